/*
 * Response to creating an order. It carries status and message, the order id and return URL, and
 * the payment parameters: app and partner ids, prepay id, nonce, timestamp and signature. Every
 * field is a string and has only a getter.
 */
package com.tornetec.android.model;

public class CreateOrder {

    private String status;
    private String message;
    private String order_id;
    private String returnurl;
    private String app_id;
    private String partner_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * Kept as a string exactly as received, like every other field here.
     */
    private String time_stamp;
    private String sign;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getReturnurl() {
        return returnurl;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getSign() {
        return sign;
    }
}
