package com.talrolio.fitternity.utils;

import com.talrolio.fitternity.BuildConfig;

public class Constants {

    /**
     * The setting that points the app at another server, e.g. "http://127.0.0.1:8080": a system
     * property. When it is set, each root keeps its path and takes that scheme, host and port.
     */
    public static final String SERVER_SETTING = "fitternity.server";

    public static final String ROOT = server(BuildConfig.ROOT_URL);
    public static final String FIREBASE_ROOT = server(BuildConfig.FIREBASE_ROOT);

    public static final Boolean isInProduction = BuildConfig.isInProduction;

    /** The customer care number; the home screens replace it with the one the server sends. */
    public static String CUSTOMER_CARE_NO = "";

    // Server paths: ids and query strings are appended by the callers.
    public static final String success_steps_url = ROOT + "/successsteps/";
    public static final String NOTIFICATION_DETAILS_ENDPOINT = "/notificationdetails/";
    public static final String MOBIKWIK_CHECK_BALANCE = ROOT + "/mobikwik/checkbalance";
    public static final String MOBIKWIK_GENERATE_OTP = ROOT + "/mobikwik/generateotp";
    public static final String MOBIKWIK_GENERATE_TOKEN = ROOT + "/mobikwik/generatetoken";
    public static final String MOBIKWIK_ADD_MONEY = ROOT + "/mobikwik/addmoney";
    public static final String MOBIKWIK_DEBIT_MONEY = ROOT + "/mobikwik/debitmoney";

    // Fragment tags.
    public static final String SELECTIONS_SCREEN_FRAGMENT_TAG = "selections_screen_fragment";
    public static final String FORGOT_PASSWORD_FRAGMENT_TAG = "forgot_password_fragment";
    public static final String RESET_SCREEN_FRAGMENT_TAG = "reset_screen_fragment";
    public static final String GALLERY_VIEW_FRAGMENT_TAG = "gallery_view_fragment";
    public static final String SINGLE_IMAGE_VIEW = "single_image_view";
    public static final String VENDOR_DETAIL_FRAGMENT_TAG = "vendor_detail_fragment";
    public static final String VENDOR_REVIEW_FRAGMENT_TAG = "vendor_review_fragment";
    public static final String VENDOR_OFFERING_FRAGMENT_TAG = "vendor_offering_fragment";
    public static final String WRITE_REVIEW_FRAGMENT_TAG = "write_review_fragment";

    // Extra keys, and the list types that travel under "ACTIVITY_TAG".
    public static final String VENDOR_ID = "vendor_id";
    public static final String VENDOR_NAME = "vendor_name";
    public static final String VENDOR_ADDRESS = "vendor_address";
    public static final String VENDOR_SLUG = "vendor_slug";
    public static final String SERVICE_ID = "service_id";
    public static final String CITY_ID = "city_id";
    public static final String REWARD_TYPE = "reward_type";
    public static final String UPCOMING_CLASS = "upcoming_class";
    public static final String MEMBERSHIP_OFFERS = "membership_offers";
    public static final String MID_OPERATION_LOGIN = "mid_operation_login";
    public static final String BACK_FROM_PREF = "back_from_pref";
    public static final String TOUR = "tour";
    public static final String isFromSearch = "isFromSearch";

    // Adapter modes.
    public static final String MORE = "more";
    public static final String RATE_CARDS = "rate_cards";

    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 101;

    public static String server(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
