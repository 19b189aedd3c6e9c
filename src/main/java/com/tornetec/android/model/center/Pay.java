/*
 * Describes one payment option with ids and type codes, a content text, price and price_org, a
 * value and a discount kept as text; PayList holds a list of these.
 */
package com.tornetec.android.model.center;

public class Pay {
    int pay_id;
    int type;
    int pay_type;
    String content;
    /**
     * Both prices are doubles, so cent amounts may not be stored exactly.
     */
    double price;
    double price_org;
    int value;
    String discount;

    public int getPay_id() {
        return pay_id;
    }

    public int getType() {
        return type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_org() {
        return price_org;
    }

    public int getValue() {
        return value;
    }

    public String getDiscount() {
        return discount;
    }
}
