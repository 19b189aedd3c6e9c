package com.tornetec.android.utils.alipay;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * Builds Alipay's order-info string and signs it (RSA with SHA1). The app ships no merchant key:
 * the partner/seller ids below are placeholders and the signing key pair is generated here on
 * first use, so the signature is well-formed but belongs to no merchant.
 */
public class AliSignUtils {
    private static final String PARTNER = "PLACEHOLDER_PARTNER_ID";
    private static final String SELLER = "PLACEHOLDER_SELLER_ID";
    private static KeyPair keyPair;

    /**
     * @param subject    product name
     * @param body       product description
     * @param price      amount in yuan
     * @param orderNo    the server's order id (out_trade_no)
     * @param notifyUrl  the server's Alipay notify url
     */
    public String getOrderInfo(String subject, String body, String price, String orderNo, String notifyUrl) {
        return "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + orderNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
    }

    /**
     * Base64 of the SHA1withRSA signature of content (the caller URL-encodes it).
     */
    public String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(getKeyPair().getPrivate());
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    private static synchronized KeyPair getKeyPair() throws Exception {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }
}
