package com.talrolio.fitternity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talrolio.fitternity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 221;
  public static final String VERSION_NAME = "6.00";
  public static final Boolean isInProduction = true;
  public static final String SUCCESS_URL = "https://www.app.example/paymentsuccessandroid";
  public static final String FAILED_URL = "https://www.app.example/paymentsuccessandroid";
  public static final String VENDOR_SEARCH_ENDPOINT = "https://c1.app.example/search/vendor";
  public static final String PPS_KEYWORD_SEARCH_ENDPOINT = "https://c1.app.example/search/autosuggest/paypersession";
  public static final String PPS_ENDPOINT = "https://c1.app.example/search/paypersession";
  public static final String ROOT_URL = "https://a1.app.example";
  public static final String BASE_URL = "https://secure.payu.in";
  public static final String FIREBASE_ROOT = "https://functions.app.example";
  public static final String MERCHANT_KEY = "YOUR_PAYU_MERCHANT_KEY";
  public static final String SALT = "YOUR_PAYU_SALT";
  public static final String PAYTM_MERCHANT_KEY = "YOUR_PAYTM_MERCHANT_KEY";
  public static final String PAYTM_MERCHANT_ID = "YOUR_PAYTM_MERCHANT_ID";
  public static final String PAYTM_WEBSITE = "YOUR_PAYTM_WEBSITE";
  public static final String PAYTM_INDUSTRY_TYPE = "Retail110";
  public static final String PAYTM_CHANNEL_ID = "WAP";
  public static final String PAYTM_CHECKSUM_GEN_URL = "https://short.app.example/generatechecksum";
  public static final String PAYTM_CHECKSUM_VALIDATE_URL = "https://short.app.example/verifychecksum";
}
