/*
 * Shared string constants: the shared-preferences file name and the key for the stored user id,
 * Paytm request values and endpoints, a platform tag and the rupee sign.
 */
package com.talrolio.fitternity.payment;

public class Constants {
    public static final String SHARED_PREF = "fitternity_shared_pefs";
    /**
     * Key read by Utils.getUserId; it contains a space, so any code writing the id must use this
     * exact constant.
     */
    public static final String USER_ID = "user id";

    public static final String PAYTM_CHANNEL_ID = "WAP";
    public static final String PAYTM_INDUSTRY_TYPE = "Retail110";
    public static final String PAYTM_WEBSITE = "YOUR_PAYTM_WEBSITE";
    public static final String PAYTM_MERCHANT_ID = "YOUR_PAYTM_MERCHANT_ID";
    public static final String PAYTM_CHECKSUM_GEN_URL = "https://api.example/generatechecksum";
    public static final String PAYTM_CHECKSUM_VALIDATE_URL = "https://api.example/verifychecksum";
    public static final String ANDROID = "android";
    public static final String rs = "\u20b9";


    public static final String emiUrl = "https://api.example/displayemi";
}
