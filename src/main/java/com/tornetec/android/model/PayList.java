/*
 * Nests a single Results object, not a list, under a message and a status. Results holds a boolean
 * closeOtherPay and a list of Pay options. None of the three classes assigns its fields, so each
 * value stays null, 0 or false until code in this package or reflection fills it.
 */
package com.tornetec.android.model;

import java.util.List;

public class PayList {

    String message;
    String status;
    Results results;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Results getResults() {
        return results;
    }

    public static class Results {

        /**
         * This is a primitive boolean, so isCloseOtherPay returns false when the value was never
         * set.
         */
        boolean closeOtherPay;
        List<Pay> pay;

        public boolean isCloseOtherPay() {
            return closeOtherPay;
        }

        public List<Pay> getPay() {
            return pay;
        }

        public static class Pay {

            int pay_type;
            int value;
            int type;
            String pay_id;
            /**
             * price and price_org are doubles, but discount is a String. Numeric use of discount
             * needs a conversion first.
             */
            double price;
            double price_org;
            String discount;
            String content;

            String pay_typename;

            public String getPay_typename() {
                return pay_typename;
            }

            public String getContent() {
                return content;
            }

            public String getDiscount() {
                return discount;
            }

            public String getPay_id() {
                return pay_id;
            }

            public int getPay_type() {
                return pay_type;
            }

            public double getPrice() {
                return price;
            }

            public double getPrice_org() {
                return price_org;
            }

            public int getType() {
                return type;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
