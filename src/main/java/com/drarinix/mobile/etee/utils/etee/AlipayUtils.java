package com.drarinix.mobile.etee.utils.etee;

/**
 * Builds the order info that Alipay's PayTask pays.
 */
public class AlipayUtils {

    /**
     * The merchant's Alipay ids and notify address, placeholders until the merchant's are set.
     */
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String SELLER = "YOUR_ALIPAY_SELLER";
    private static final String NOTIFY_URL = "YOUR_ALIPAY_NOTIFY_URL";

    /**
     * The RSA signature of the order info is made with the merchant's private key, which the app
     * does not hold; this placeholder stands in its place.
     */
    private static final String SIGN = "YOUR_ALIPAY_SIGN";

    /**
     * @param subject     the product title
     * @param body        the product description
     * @param price       the total in yuan
     * @param outTradeNo  the order number
     */
    public static String getPayInfo(String subject, String body, String price, String outTradeNo) {
        String orderInfo = "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + NOTIFY_URL + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
        return orderInfo + "&sign=\"" + SIGN + "\"&sign_type=\"RSA\"";
    }
}
