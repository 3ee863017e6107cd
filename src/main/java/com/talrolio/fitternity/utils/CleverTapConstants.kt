/*
 * Defines the string values for analytics events as compile-time constants on a companion object,
 * so callers read them as CleverTapConstants.NAME without creating an instance. The constants fall
 * into loose blocks by prefix: EVENT_ values name screens and features, EVENT_PROFILE_ values name
 * profile fields, EVENT_SOURCE_ values name origins, EVENT_TYPE_ values name action kinds, and
 * EVENT_INIT_ values name page elements. The file holds no logic and no mutable state; it only
 * declares values. Many values repeat across blocks, and some differ only in letter case. The
 * value, not the constant name, decides what a string comparison matches.
 */
package com.talrolio.fitternity.utils

/**
 * The class body is empty apart from its companion, so an instance carries no state and every
 * constant is reached through the class name; because each is a const val, its value is inlined
 * into the calling code at compile time.
 */
class CleverTapConstants {
    companion object {
        const val EVENT_RATE_APP = "RateApp"
        const val EVENT_INIT = "EventInit"
        /**
         * "Reward" is also the value of EVENT_SOURCE_REWARD, so a received string equal to
         * "Reward" cannot show which of the two constants produced it.
         */
        const val EVENT_REWARD = "Reward"
        const val EVENT_ABOUT_US = "AboutUs"
        const val EVENT_HOME_PAGE = "HomePage"
        const val EVENT_FOOTER_TAB = "FooterTab"
        const val EVENT_ONEPASS = "Onepass"
        const val EVENT_POST_REVIEW = "PostReview"
        const val EVENT_FIT_CASH = "FitCash"
        const val EVENT_FIT_TV = "FitTv"
        const val EVENT_FIT_SQUAD = "FitSquad"
        const val EVENT_APPLY_PROMO = "ApplyPromo"
        const val EVENT_BANNER_CAMPAIGN = "BannerCampaign"
        const val EVENT_SERVICE_PAGE = "ServicePage"
        const val EVENT_VENDOR_PAGE = "VendorPage"
        const val EVENT_VENDOR_SRP = "VendorSRP"
        const val EVENT_ACCOUNT_PAGE = "AccountPage"
        /**
         * EVENT_SEARCH and EVENT_TYPE_SEARCH both hold "Search"; code that checks one of them with
         * equals also accepts the other.
         */
        const val EVENT_SEARCH = "Search"
        const val EVENT_MY_REVIEWS = "MyReviews"
        /**
         * "MyFavourites" is held by three constants: this one, EVENT_SOURCE_MMY_FAVOURITES and
         * EVENT_SOURCE_MY_FAVORITES. Any of the three can be used wherever the string is compared,
         * and they give identical results.
         */
        const val EVENT_MY_FAVOURITE = "MyFavourites"
        const val EVENT_SIGN_IN = "SignIn"
        const val EVENT_MY_SESSION_PACKS = "MySessionPacks"
        const val EVENT_MY_MEMBERSHIPS = "MyMemberships"
        const val EVENT_MY_BOOKINGS = "MyBookings"
        /**
         * These two values contain a space, unlike the other event names here, so splitting such a
         * string on whitespace yields two words, e.g. "Profile Update" becomes "Profile" and
         * "Update".
         */
        const val EVENT_PROFILE_UPDATE = "Profile Update"
        const val EVENT_PROFILE_CREATION = "Profile Creation"
        const val EVENT_LOCATION_SEARCH = "LocationSearch"
        const val EVENT_REFER_N_EARN = "ReferNEarn"


        /**
         * This block mixes the plain capitalised profile field labels (Name, Email, Identity,
         * Phone, Gender, City, Locality) with three further event values, GlobalSearch,
         * ForgotPassword and QRCodeScan; the value "GlobalSearch" recurs in
         * EVENT_SOURCE_GLOBAL_SEARCH.
         */
        const val EVENT_PROFILE_NAME = "Name"
        const val EVENT_PROFILE_EMAIL = "Email"
        const val EVENT_PROFILE_IDENTITY = "Identity"
        const val EVENT_PROFILE_PHONE = "Phone"
        const val EVENT_PROFILE_GENDER = "Gender"
        const val EVENT_PROFILE_CITY = "City"
        const val EVENT_PROFILE_LOCALITY = "Locality"
        const val EVENT_GLOBAL_SEARCH = "GlobalSearch"
        const val EVENT_SOURCE_FORGET_PASSWORD_OTP_VERIFY = "ForgotPasswordOTPVerify"
        const val EVENT_SOURCE_FORGET_PASSWORD = "ForgotPassword"
        const val EVENT_QR_CODE_SCAN = "QRCodeScan"


        /**
         * Source values here are mostly PascalCase, but "promocode" and "rateapp_popup" are lower
         * case. String equals is case-sensitive, so "PromoCode" would not match
         * EVENT_SOURCE_APPLY_PROMO_CODE.
         */
        const val EVENT_SOURCE_LOGIN_MANAGER = "LoginManager"
        const val EVENT_SOURCE_LOGIN = "Login"
        const val EVENT_SOURCE_REWARD = "Reward"
        const val EVENT_SOURCE_ACCOUNT_PAGE = "AccountPage"
        const val EVENT_SOURCE_OTP_VERIFY = "OTPVerify"
        const val EVENT_SOURCE_APPLY_PROMO_CODE = "promocode"
        const val EVENT_SOURCE_WALKTHROUGH = "Walkthrough"
        const val EVENT_SOURCE_MOBILE_VERIFY = "MobileVerify"
        const val EVENT_SOURCE_ABOUT_US = "AboutUs"
        const val EVENT_SOURCE_RATE_APP_POPUP = "rateapp_popup"
        const val EVENT_SOURCE_REVIEW_SUCCESS_PAGE = "SessionReviewSuccessPage"

        /**
         * "EventType", "EventSource" and "EventName" appear nowhere else in the file, so none of
         * them collides with a value from the grouped blocks. EVENT_INIT's "EventInit" is a
         * separate string.
         */
        const val EVENT_TYPE = "EventType"
        const val EVENT_SOURCE = "EventSource"
        const val EVENT_NOTIFICATION = "Notification"
        const val EVENT_NAME = "EventName"
        /**
         * EVENT_PUSH_NOTIFICATION equals EVENT_SOURCE_PUSH_NOTIF, and EVENT_UPLOAD_RECEIPT equals
         * EVENT_INIT_UPLOAD_RECEIPT, so each pair is interchangeable in any string comparison.
         */
        const val EVENT_PURCHASE_BOOKING = "Purchase"
        const val EVENT_PUSH_NOTIFICATION = "PushNotification"
        const val EVENT_UPLOAD_RECEIPT = "upload_receipt"


        /**
         * Type values mix capitalised words (Search, Click, Success, Initiated, Scan) with lower
         * snake case. EVENT_TYPE_CLAIMED's "claimed" is also the value of EVENT_INIT_CLAIMED.
         */
        const val EVENT_TYPE_SEARCH = "Search"
        const val EVENT_TYPE_CLICK = "Click"
        const val EVENT_TYPE_SUCCESS = "Success"
        const val EVENT_TYPE_INITIATED =  "Initiated"
        const val EVENT_TYPE_REGISTRATION =  "registration"
        const val EVENT_TYPE_CLAIMED =  "claimed"
        const val EVENT_TYPE_SCAN =  "Scan"
        const val EVENT_TYPE_DATE_CHANGED =  "date_changed"
        const val EVENT_TYPE_UPGRADE =  "upgrade"
        const val EVENT_TYPE_RENEWED =  "renewed"
        const val EVENT_TYPE_REVIEWED =  "reviewed"
        const val EVENT_TYPE_FIT_CASH_DONE = "fitcash_done"

        const val EVENT_COUPON_PAGE = "CouponsPage"
        /**
         * EVENT_PPS_SRP and EVENT_SOURCE_PPS_SRP both hold "PPSSRP", so choosing one over the
         * other changes nothing at runtime.
         */
        const val EVENT_PPS_SRP = "PPSSRP"
        const val EVENT_SOURCE_PPS_SRP = "PPSSRP"


        /**
         * Several source values match an EVENT_ name exactly, e.g. "VendorPage", "VendorSRP",
         * "ServicePage", "HomePage", "FitTv", "MyBookings" and "ReferNEarn". Each value must keep
         * its exact letters, because callers compare the string itself; renaming a constant is
         * harmless, while editing its value changes what matches.
         */
        const val EVENT_SOURCE_BOOKING_PAGE = "BookingSummary"
        const val EVENT_SOURCE_FITNESS_ACTIVITIES = "FitnessActivities"
        const val EVENT_SOURCE_VENDOR_PAGE = "VendorPage"
        const val EVENT_SOURCE_VENDOR_SRP = "VendorSRP"
        const val EVENT_SOURCE_SERVICE_PAGE = "ServicePage"
        const val EVENT_SOURCE_PRODUCT_SUGGESTION = "ProductSuggesions"
        const val EVENT_SOURCE_FITCASH_SUGGESTIONS = "FitcashSuggesions"
        const val EVENT_SOURCE_MMY_FAVOURITES = "MyFavourites"
        const val EVENT_SOURCE_BLOCK_SCREEN = "BlockScreen"
        const val EVENT_SOURCE_PUSH_NOTIF = "PushNotification"
        const val EVENT_SOURCE_MY_SESSION_PACK_DETAIL = "MySessionPackDetail"
        const val EVENT_SOURCE_MY_SESSION_PACKS = "MySessionPacks"
        const val EVENT_SOURCE_REFER_N_EARN = "ReferNEarn"
        const val EVENT_SOURCE_MY_BOOKING = "MyBookings"
        const val EVENT_SOURCE_MY_FAVORITES = "MyFavourites"
        const val EVENT_SOURCE_REPEAT_BOOKING = "RepeateBooking"
        const val EVENT_SOURCE_BOOKING_DETAIL = "BookingDetail"
        const val EVENT_SOURCE_HOME_PAGE = "HomePage"
        const val EVENT_SOURCE_SUCCESS_PAGE = "SuccessPage"
        const val EVENT_SOURCE_FIT_TV = "FitTv"

        const val EVENT_SOURCE_FIT_TV_DETAIL = "FitTvDetail"
        const val EVENT_SOURCE_GLOBAL_SEARCH = "GlobalSearch"
        const val EVENT_SOURCE_ONEPASS_DETAIL = "OnepassDetail"
        const val EVENT_SOURCE_ONEPASS = "Onepass"
        const val EVENT_SOURCE_FIT_CASH = "FitCash"
        const val EVENT_SOURCE_FIT_SQUAD = "FitSquad"

        /**
         * This block is lower snake case. "memberships" and "membership" differ only by the final
         * letter, so they stay distinct under equals but both pass startsWith("membership").
         * EVENT_SOURCE_MEMBERSHIP equals EVENT_INIT_MEMBERSHIP.
         */
        const val EVENT_SOURCE_MEMBERSHIPS = "memberships"
        const val EVENT_SOURCE_MEMBERSHIP = "membership"
        const val EVENT_SOURCE_FIT_SQUAD_REWARD = "fitsquad_reward"
        const val EVENT_SOURCE_FIT_SQUAD_REGISTRATION = "fitsquad_registration"
        const val EVENT_SOURCE_MEMBERSHIP_PAGE = "membership_page"


        /**
         * "PPS" and EVENT_INIT_PPS's "pps" differ only in case: equals returns false, while
         * equals(other, ignoreCase = true) returns true.
         */
        const val EVENT_SOURCE_PPS = "PPS"


        /**
         * These four values contain a plus sign. If one is placed unescaped into a form-encoded
         * query string, the "+" decodes back as a space, so "a+2d" would read as "a 2d".
         */
        const val EVENT_SOURCE_A_PLUS_2D = "a+2d"
        const val EVENT_SOURCE_A_PLUS_7D = "a+7d"
        const val EVENT_SOURCE_A_PLUS_14D = "a+14d"
        const val EVENT_SOURCE_A_PLUS_30M = "a+30m"



        /**
         * This is the only lowerCamel value in the file and is shared with no other constant.
         */
        const val CLEVERTAP_OBJECT_MODEL = "cleverTapObjectModel"

        //RateApp
        const val EVENT_INIT_RATE_NOW = "rate_now"

        //Initiated Section Constants
        const val EVENT_INIT_BANNER = "banner"
        /**
         * The initiated block is lower snake case except "LITE" and "PRIME". Some values repeat
         * elsewhere; for example "claimed", "explore", "promocode", "membership", "upload_receipt"
         * and "onepass" each belong to two constants.
         */
        const val EVENT_INIT_CATEGORY = "category"
        const val EVENT_INIT_CATEGORY_VIEW_ALL = "category_viewall"
        const val EVENT_INIT_VENDOR = "vendor"
        const val EVENT_INIT_NEAR_ME = "nearme"
        const val EVENT_INIT_VENDOR_VIEW_ALL = "vendor_viewall"
        const val EVENT_INIT_FIT_TV_VIEW_ALL = "fittv_viewall"
        const val EVENT_INIT_FIT_TV_DETAIL = "fittv_detail"
        const val EVENT_INIT_PPS_VIEW_ALL = "pps_viewall"
        const val EVENT_INIT_PPS_CARD = "pps_card"
        const val EVENT_INIT_PLAY_VIDEO = "play_video"
        const val EVENT_INIT_VENDOR_BANNER = "vendor_banner"
        const val EVENT_INIT_WALLET = "wallet"
        const val EVENT_INIT_VENDOR_CARD = "vendor_card"
        const val EVENT_INIT_TAG = "tag"
        const val EVENT_INIT_BRAND_SEARCH = "brand_search"
        const val EVENT_INIT_VENDOR_SEARCH = "vendor_search"
        const val EVENT_INIT_SERVICE_SEARCH = "service_search"
        const val EVENT_INIT_TOP_CHIPS = "top_chip"
        const val EVENT_INIT_HOME = "home"
        const val EVENT_INIT_FREEZE_MEMBERSHIP = "freeze_membership"
        const val EVENT_INIT_CLAIM = "claim"
        const val EVENT_INIT_CLAIMED = "claimed"
        const val EVENT_INIT_UPGRADE_MEMBERSHIP = "upgrade_membership"
        const val EVENT_INIT_RENEW_MEMBERSHIP = "renew_membership"
        const val EVENT_INIT_BUY_MEMBERSHIP = "buy_membership"
        const val EVENT_INIT_BUY_NOW = "buy_now"
        const val EVENT_INIT_RENEW_PASS = "renew_pass"
        const val EVENT_INIT_CANCEL_PASS = "cancel_onepass"
        const val EVENT_INIT_MANAGE_PASS = "manage_onepass"
        const val EVENT_INIT_COVID_PRECAUTION = "covid_precaution"
        const val EVENT_INIT_COVID_KNOW_MORE = "covid_know_more"
        const val EVENT_INIT_BUY_ONEPASS = "buy_onepass"
        const val EVENT_INIT_RENEW_NOW = "renew_now"
        /**
         * EVENT_INIT_ONE_PASS further down holds the same "onepass". In a Kotlin when, branches
         * are checked in order and the first match wins, so a branch on either constant shadows a
         * later branch on the other.
         */
        const val EVENT_INIT_ONEPASS = "onepass"
        const val EVENT_INIT_ONEPASS_DETAIL = "onepass_detail"
        const val EVENT_INIT_ONEPASS_KNOWMORE = "onepass_knowmore"
        const val EVENT_INIT_ONEPASS_GET_NOW = "onepass_getnow"
        const val EVENT_INIT_ONEPASS_SLIDE = "onepass_slide"
        const val EVENT_INIT_ONEPASS_SLIDE_GET_NOW = "onepass_slide_get_now"
        const val EVENT_INIT_ONE_PASS_BRANDING = "onepass_branding"
        const val EVENT_INIT_ABOUT_PASS_EXPAND = "about_pass_expand"
        const val EVENT_INIT_ABOUT_PASS_COLLAPSE = "about_pass_collaps"
        const val EVENT_INIT_PASS_FOOTER_ACTION = "footer_action"
        const val EVENT_INIT_PASS_SUCCESS = "pass_success"
        const val EVENT_INIT_READ_LESS = "readless"
        const val EVENT_INIT_READ_MORE = "readmore"
        const val EVENT_INIT_GALLERY = "gallery"
        const val EVENT_INIT_LOCATION = "location"
        const val EVENT_INIT_MAP = "map"
        const val EVENT_INIT_MAP_DIRECTION = "map_direction"
        const val EVENT_INIT_PASS = "pass"
        const val EVENT_INIT_CAMPAIGN = "campaign"
        const val EVENT_INIT_CAMPAIGN_POPUP_CANCEL = "campaign_popup_cancel"
        const val EVENT_INIT_SUBMIT = "submit"
        const val EVENT_INIT_START_DATE_INFO = "startdate_info"
        const val EVENT_INIT_END_DATE_INFO = "enddate_info"
        const val EVENT_INIT_REFUND_INFO = "refund_info"
        const val EVENT_INIT_SERVICE_INFO = "service_info"
        const val EVENT_INIT_SESSION_INFO = "session_info"
        const val EVENT_INIT_SESSION_ITEM = "session_item"
        const val EVENT_INIT_FREEZE_INFO = "freeze_info"
        const val EVENT_INIT_EMI_INFO = "emi_info"
        const val EVENT_INIT_CASHBACK_INFO = "cashback_info"
        const val EVENT_INIT_ASSURED_INFO = "assured_info"
        const val EVENT_INIT_BOOK = "book"
        const val EVENT_INIT_BOOK_SESSION = "book_session"
        const val EVENT_INIT_EXISTING_ADDRESS = "existing_address"
        const val EVENT_INIT_UPDATE_ADDRESS = "update_address"
        const val EVENT_INIT_GROUP_PASS = "grouppass"
        const val EVENT_INIT_GROUP_PASS_LEARN_MORE = "grouppass_learnmore"
        const val EVENT_INIT_GROUP_PASS_BUY = "grouppass_buy"
        /**
         * These two values are upper case, so "lite" or "Prime" would not equal them under a
         * case-sensitive comparison.
         */
        const val EVENT_INIT_PASS_LITE = "LITE"
        const val EVENT_INIT_PRIME = "PRIME"
        const val EVENT_INIT_ONE_PASS = "onepass"

        const val EVENT_INIT_POPULAR_VENDOR = "popular_vendor"
        const val EVENT_INIT_STAY_FIT_AT_HOME = "stay_fit_at_home"
        const val EVENT_INIT_AT_HOME = "at_home"

        const val EVENT_INIT_CHAT_WITH_US = "chatwithus"
        const val EVENT_INIT_HELP = "help"
        const val EVENT_INIT_HELP_CHAT = "help_chat"
        const val EVENT_INIT_FAQ = "faq"
        const val EVENT_INIT_HOW_IT_WORKS = "how_it_works"
        const val EVENT_INIT_TIMINGS = "timings"
        const val EVENT_INIT_POINTS_TO_NOTE = "points_to_note"
        const val EVENT_INIT_CALL = "call"
        const val EVENT_INIT_EMAIL = "email"
        const val EVENT_INIT_APPLY = "apply"
        const val EVENT_INIT_NOT_NOW = "not_now"
        const val EVENT_INIT_MORE_SLOT = "more_slots"
        const val EVENT_INIT_FILTER = "filter"
        const val EVENT_INIT_RECENT_SEARCHED = "recent_searched"
        const val EVENT_INIT_FILTER_APPLIED = "filter_applied"
        const val EVENT_INIT_FAVOURITE = "favourite"
        const val EVENT_INIT_UN_FAVORITE = "unfavourite"
        const val EVENT_INIT_FAVOURITE_ITEM = "favourite_item"
        const val EVENT_INIT_CHANGE_DATE = "change_date"
        const val EVENT_INIT_BOOKINGS = "bookings"
        const val EVENT_INIT_TRIAL = "trial"
        const val EVENT_INIT_BATCH_SHEDULE = "batch_shedule"
        const val EVENT_INIT_PASS_PLANS = "pass_plans"
        const val EVENT_INIT_RATECARD_EXPAND = "ratecard_expand"
        const val EVENT_INIT_RATECARD_COLLAPSED = "ratecard_collaps"
        /**
         * The value "footer_campaign_popup" ends with EVENT_INIT_CAMPAIGN_POPUP's
         * "campaign_popup", so a contains or endsWith test on "campaign_popup" matches both
         * values, while equals matches only one.
         */
        const val EVENT_INIT_VP_FOTTER_CQAMPAIGN_POPUP = "footer_campaign_popup"
        const val EVENT_INIT_ALL_AMENITIES = "all_amenities"
        const val EVENT_INIT_CANT_MAKE_IT = "can_not_make_it"
        const val EVENT_INIT_COUPON_APPLIED = "coupon_applied"
        const val EVENT_INIT_COUPON_REMOVED = "coupon_removed"

        const val EVENT_INIT_CAMPAIGN_POPUP = "campaign_popup"


        const val EVENT_INIT_DATE = "date"
        /**
         * "explore" equals EVENT_INIT_EXPLORE, so once a string is received, the vendor-page use
         * and the general use give the same string.
         */
        const val EVENT_INIT_VENDOR_PAGE_EXPLORE = "explore"
        const val EVENT_INIT_VENDOR_PAGE_COVID_GUIDELINES = "covid_guidlines"
        const val EVENT_INIT_VENDOR_PAGE_RECOMMENDE_VENDOR = "recommende_vendor"
        const val EVENT_INIT_FILTER_RESET = "filter_reset"
        const val EVENT_INIT_CODE_APPLIED = "code_applied"
        const val EVENT_INIT_CODE_REMOVED = "code_removed"


        const val EVENT_INIT_ADD_MEMBER = "add_member"
        const val EVENT_INIT_PROCEED_TO_PAY = "proceed_to_pay"
        const val EVENT_INIT_WRITE_REVIES = "write_reviews"
        const val EVENT_INIT_REVIEW = "review"
        const val EVENT_INIT_REVIEWS = "reviews"
        const val EVENT_INIT_VP_BRANDING = "membership_branding"
        const val EVENT_INIT_VIEW_REWARD = "view_reward"
        const val EVENT_INIT_ADD_FIT_CASH = "add_fitcash"
        const val EVENT_INIT_QUICK_SLOT = "quick_slot"
        const val EVENT_INIT_QR_CODE = "qrcode"
        const val EVENT_INIT_SHARE = "share"
        const val EVENT_INIT_SHARE_LINK = "share_link"
        const val EVENT_INIT_COPY_CODE = "copycode"
        const val EVENT_INIT_VIRTUAL_TOUR = "virtual_tour"
        const val EVENT_INIT_LOG_OUT = "logout"
        const val EVENT_INIT_RESUMED = "resumed"
        const val EVENT_INIT_PAUSED = "paused"
        const val EVENT_INIT_SESSION_PACKS = "sessionpacks"
        const val EVENT_INIT_MEMBERSHIP_SUCCESS = "membership_success"
        const val EVENT_INIT_MEMBERSHIP_ITEM = "membership_item"
        const val EVENT_INIT_ABOUT_US = "aboutus"
        const val EVENT_INIT_PRIVACY_POLICY = "privacypolicy"
        const val EVENT_INIT_TERMS = "terms"
        const val EVENT_INIT_CHECKOUT_STUDIO = "checkout_studio"
        const val EVENT_INIT_UPLOAD_RECEIPT = "upload_receipt"
        const val EVENT_INIT_RESEND = "resend"
        const val EVENT_INIT_IN_STUDIO = "in_studio"
        /**
         * "promocode" equals EVENT_SOURCE_APPLY_PROMO_CODE, so the same string appears whether the
         * constant is used as a source or as an initiated label.
         */
        const val EVENT_INIT_PROMO_CODE = "promocode"
        const val EVENT_INIT_NOTIFICATION = "notification"
        const val EVENT_INIT_VIDEO_CARD = "video_card"
        const val EVENT_INIT_EXPLORE = "explore"
        const val EVENT_INIT_VIEW_ALL_BOOKING = "viewall_bookings"
        const val EVENT_INIT_UPCOMING_BOOK_NOW = "upcoming_book_now"
        const val EVENT_INIT_FLASH_OFFER = "flash_offer"
        const val EVENT_INIT_UPCOMMING_BOOKING = "upcoming_booking"
        const val EVENT_INIT_REPEAT_BOOKING = "repeat_booking"
        const val EVENT_INIT_SIGNUP = "signup"
        const val EVENT_INIT_LOGIN = "login"
        const val EVENT_INIT_FACEBOOK = "facebook"
        const val EVENT_INIT_CULT_VIEW_ALL_BRANDS = "cult_view_all_brands"
        const val EVENT_INIT_CULT_PAGE_BUY_NOW = "cult_page_buy_now"
        const val EVENT_INIT_CULT_OTHER_BRANCH = "cult_other_branch"
        const val EVENT_INIT_CULT_LOCATION_CHANGE = "cult_location_change"
        const val EVENT_INIT_CULT_BUY_NOW = "cult_buy_now"
        const val EVENT_INIT_CULT_PASS_SUCCESS = "cult_pass_success"
        const val EVENT_INIT_ACCOUNT = "account"
        /**
         * "membership" equals EVENT_SOURCE_MEMBERSHIP, and EVENT_INIT_MEMBERSHIP_SUCCESS and
         * EVENT_INIT_MEMBERSHIP_ITEM both start with it.
         */
        const val EVENT_INIT_MEMBERSHIP = "membership"
        const val EVENT_INIT_BOOKING_TAB = "booking_tab"
        const val EVENT_INIT_VERIFY = "verify"
        const val EVENT_INIT_GET_OTP = "get_otp"
        const val EVENT_INIT_FORGOT_PASSWORD = "forgot_password"
        const val EVENT_INIT_PROFILE = "profile"
        /**
         * "reward" and EVENT_REWARD's "Reward" differ only in the first letter's case. Traced:
         * "reward" == "Reward" is false, and "reward".equals("Reward", ignoreCase = true) is true.
         */
        const val EVENT_INIT_REWARDS = "reward"
        const val EVENT_INIT_BOOKING_DETAIL = "booking_detail"
        const val EVENT_INIT_ADD_ADDRESS = "add_address"

        const val EVENT_INIT_SELECTED_CITY = "select_city"
        const val EVENT_INIT_SEARCHED_CITY = "search_city"
        const val EVENT_INIT_AUTO_DETECT = "auto_detect"
        const val EVENT_INIT_FIT_SQUAD = "fitsquad"
        const val EVENT_INIT_STEP_COUNTER =  "step_counter"
        const val EVENT_INIT_STREAK =  "streak"
        const val EVENT_INIT_CHALLENGE =  "challenge"

        const val EVENT_INIT_FIT_CASH_SUCCESS =  "fitcash_success"
        const val EVENT_INIT_PPS =  "pps"
        /**
         * "fittv" is a prefix of "fittv_viewall" and "fittv_detail", so a startsWith("fittv")
         * check accepts all three; only equals separates them.
         */
        const val EVENT_INIT_FIT_TV =  "fittv"
        const val EVENT_INIT_FLIVE_OPTION =  "flive_option"
        const val EVENT_INIT_FLIVE_VIEW_MORE =  "flive_viewmore"
        const val EVENT_INIT_FLIVE_VIEW_LESS =  "flive_viewless"
        const val EVENT_INIT_GLOBAL_SEARCH = "global_search"

        const val EVENT_INIT_SCAN_QR =  "scan_qr"
        const val EVENT_INIT_MOBILE =  "mobile"
        const val EVENT_INIT_DIET_PLAN =  "dietplan"
        const val EVENT_INIT_VP_CHECKOUT_BENEFITS =  "checkout_benefits"

        const val EVENT_INIT_RENEW =  "renew"
        /**
         * "rateapp" is also the prefix of EVENT_SOURCE_RATE_APP_POPUP's "rateapp_popup", and it
         * differs from EVENT_RATE_APP's "RateApp" only in case.
         */
        const val EVENT_INIT_RATE_APP =  "rateapp"
        const val EVENT_INIT_REFER_EARN =  "reffer_n_earn"
        const val EVENT_INIT_REGISTRATION_DONE =  "registration_done"

        const val EVENT_INIT_EDIT_MEMBER_REQUEST =  "edit_member_request"
        const val EVENT_INIT_MEMBER_ADDED =  "member_added"
        const val EVENT_INIT_QR_SCAN =  "qr_scan"
        const val EVENT_INIT_AVAIL_BENEFITS =  "avail_benefits"
        const val EVENT_INIT_DESC_READ_MORE =  "description_read_more"
        const val EVENT_INIT_PRIVILLEGES_VIEW_MORE =  "privileges_viewmore"
        const val EVENT_INIT_PRIVILLEGES_VIEW_LESS =  "privileges_viewless"
        const val EVENT_INIT_OFFERS =  "offers"
        const val EVENT_INIT_REFUND_CLAIMED =  "refund_claimed"
        const val EVENT_INIT_CONTINUE_BOOKING =  "continue_booking"
        const val EVENT_INIT_BOOKING_SUCCESS =  "booking_success"
        const val EVENT_INIT_INVITE =  "invite"
        const val EVENT_INIT_AWESOME =  "awesome"
        const val EVENT_INIT_LIKE =  "like"
        /**
         * This value includes parentheses and begins with "unlock_session", which is
         * EVENT_INIT_MY_BOOKING_UNLOCK_SESSION's value. A startsWith("unlock_session") test
         * therefore accepts both, while equals accepts only one.
         */
        const val EVENT_INIT_UNLOCK_SESSION_POPUP =  "unlock_session(popup)"
        const val EVENT_INIT_SLOT =  "slot"

        const val EVENT_INIT_TNC = "tnc"
        const val EVENT_INIT_BOOKING_ITEM = "booking_item"
        const val EVENT_INIT_SUBMIT_REVIEW = "submit_review"
        const val EVENT_INIT_SERVICE = "service"
        const val EVENT_INIT_SKIP = "skip"


        const val EVENT_INIT_REQUEST_ASSISTANCE = "request_assistance"
        const val EVENT_INIT_MY_BOOKING_JOIN_SESSION = "join_session"
        const val EVENT_INIT_MY_BOOKING_UNLOCK_SESSION = "unlock_session"
        const val EVENT_INIT_MY_BOOKING_CANCEL_SESSION = "cencel_session"
        const val EVENT_INIT_ATTENDED = "attended"
        const val EVENT_INIT_DID_NOT_ATTENDED = "did_not_attended"
        const val EVENT_INIT_TRAINER_DETAIL = "trainer_detail"
        const val EVENT_INIT_REBOOK = "rebook"

        const val EVENT_INIT_UPSELL_OPTIONS_POPUP = "upsell_option_popup"
        const val EVENT_INIT_UPSELL_PROCEED = "upsell_proceed"
        const val EVENT_INIT_UPSELL_RED_POPUP = "upsell_red_popup"
        const val EVENT_INIT_UPSELL_VIRTUAL_POPUP = "upsell_virtual_popup"
        const val EVENT_INIT_UPSELL_VENDOR_POPUP = "upsell_vendor_popup"
        const val EVENT_INIT_UPSELL_PAGE = "upsell_page"



        /**
         * "personaltraining" is the prefix of the next value, "personaltraining_knowmore", so a
         * prefix test on the first value also accepts the second.
         */
        const val EVENT_INIT_PERSONAL_TRAINING =  "personaltraining"
        const val EVENT_INIT_PERSONAL_TRAINING_KNOW_MORE =  "personaltraining_knowmore"
        const val EVENT_INIT_ANNOUNCEMENT=  "announcement"

        /**
         * The last constant in the companion; like the others, it is inlined wherever it is
         * referenced, so changing its value takes effect only once the callers are recompiled.
         */
        const val EVENT_INIT_PRODUCT_VERTICAL = "product_verticle"

    }

}
