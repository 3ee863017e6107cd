/*
 * Shows the account page: it fetches the customer's details from the server, fills the header,
 * OnePass card, streak row and corporate section from them, and sends each menu tap to another
 * screen after logging analytics events. fetchData drives the screen. It shows the shimmer loader,
 * calls the customer-detail endpoint through netHelper, and on success stores the response in
 * details, runs setupLayout and wires the OnePassBought callbacks; on failure it shows a retry
 * panel that calls fetchData again. Taps arrive through selectOptions, bound by ButterKnife, or
 * through onItemClicked from the more-items dialog, and both reach the same show helpers. Screens
 * started for a result return through onActivityResult, which uses the request code to refetch,
 * reload the dashboard, mark QR attendance or go on to booking a pass.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.appsflyer.AppsFlyerLib;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.activities.MyMembershipActivity;
import com.talrolio.fitternity.activities.MyTrialsActivity;
import com.talrolio.fitternity.activities.WalletSummaryActivity;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.custom.OnePassBought;
import com.talrolio.fitternity.gcm.NotifUtils;
import com.talrolio.fitternity.gcm.NotificationHelper;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.home.onepasspost.OnePassPost;
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse;
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass;
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell;
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData;
import com.talrolio.fitternity.models.payPerSession.servicepage.UpsellCaptureData;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.barcode.Barcode;
import com.talrolio.fitternity.ui.fitsquad.FitSquadActivity;
import com.talrolio.fitternity.ui.login.CorporateEmailAddressOtpActivity;
import com.talrolio.fitternity.ui.login.CorporateMergeSuccessfullDialog;
import com.talrolio.fitternity.ui.passes.manage_your_onepass.ManageYourOnePassActivity;
import com.talrolio.fitternity.ui.paypersession.OnePassServiceUpsellBottomDialog;
import com.talrolio.fitternity.ui.paypersession.ServiceUpsellInfoActivity;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.talrolio.fitternity.utils.barcode.BarCodeHelper;
import com.talrolio.fitternity.utils.barcode.BarcodeCallbackHelper;
import com.talrolio.fitternity.view.RoundedImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

import kotlin.Unit;

/**
 * Implements the more-items dialog's Listener, so the dialog can return one of the int case ids
 * declared below through onItemClicked.
 */
public class AccountFragment extends BaseFragment implements AccountMoreItemsDialogFragment.Listener {
    private boolean loading = false;
    /**
     * Case ids. Many are sent as the FRAGMENT_NAME extra to AccountHolderActivity, and the
     * more-items dialog returns them to onItemClicked.
     */
    public static final int FAVORITES = 0;
    public static final int BOOKINGS = 1;
    public static final int MEMBERSHIP = 2;
    public static final int REWARDS = 3;
    public static final int WALLET = 4;
    public static final int REVIEWS = 4;
    public static final int TRANSFORMATION = 5;
    public static final int OFFERS = 6;
    public static final int NOTIFICATION = 7;
    public static final int SETTINGS = 8;
    public static final int ABOUT_US = 9;
    public static final int PROFILE = 10;
    public static final int PROMO = 11;
    public static final int REFER = 12;
    public static final int MORE_ITEMS = 13;
    public static final int SESSION_PACKS = 93;
    public static final int OFFER_TERMS = 92;
    public static final int RTC = 96;
    public static final int DIET = 97;
    public static final int PRIVACY_POLICY = 98;
    public static final int RATE_APP = 99;
    public static final int FITNESS_TRACKER = 95;
    public static final int EDIT_PROFILE = 55;
    /**
     * Request code sent with the login screen. When the result is RESULT_OK and an access token is
     * now stored, onActivityResult refetches the details.
     */
    public static final int LOGIN_REQUEST_CODE = 2315;
    public static final int STREAK = 23;
    boolean loggedIn = false;
    @BindView(R.id.profile_pic)
    RoundedImageView userPic;
    @BindView(R.id.contact_name)
    TextView userName;
    @BindView(R.id.contact_city)
    TextView userCity;
    @BindView(R.id.more_item)
    LinearLayout moreItems;
    @BindView(R.id.about_us_item)
    LinearLayout aboutUs;
    @BindView(R.id.rate_app_item)
    LinearLayout rateApp;
    @BindView(R.id.login_item)
    LinearLayout login;
    @BindView(R.id.diet_item)
    LinearLayout dietItems;
    @BindView(R.id.scan_qr_item)
    LinearLayout scanQrCode;
    @BindView(R.id.invite_friends_item)
    LinearLayout inviteFriends;
    @BindView(R.id.myPassesItem)
    LinearLayout myPassesItem;
    @BindView(R.id.onePassTitle)
    TextView onePassTitle;
    @BindView(R.id.onePassBought)
    OnePassBought onePassBought;
    @BindView(R.id.passPreLayout)
    LinearLayout passPreLayout;
    @BindView(R.id.fitSquadLayout)
    LinearLayout fitSquadItem;
    @BindView(R.id.streakImage)
    SimpleDraweeView streakImage;
    @BindView(R.id.no_internet)
    RelativeLayout noInternet;
    @BindView(R.id.streakHeader)
    TextView streakHeader;
    @BindView(R.id.streakSubHeader)
    TextView streakSubHeader;
    @BindView(R.id.streakLayout)
    RelativeLayout streakLayout;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.messageForDialog)
    TextView messageForDialog;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    /**
     * Placeholder shown in userPic while setupLayout loads the remote profile picture.
     */
    @BindDrawable(R.drawable.contact_default_icon)
    Drawable placeholder;
    /**
     * City most recently read from preferences in setupLayout and shown, capitalised, in userCity.
     */
    String mCity;
    @BindView(R.id.passNewTagIV)
    ImageView passNewTagIV;
    @BindView(R.id.activateCorporateLayout)
    LinearLayout activateCorporateLayout;
    @BindView(R.id.corporateNewTag)
    ImageView corporateNewTag;
    @BindView(R.id.coroporateActivationSevtion)
    RelativeLayout coroporateActivationSevtion;
    @BindView(R.id.corporateActivatedLayout)
    RelativeLayout corporateActivatedLayout;
    @BindView(R.id.corporateActivatedEmailTV)
    TextView corporateActivatedEmailTV;

    /**
     * Read from the arguments in onCreate. onCreateView opens refer-and-earn while it is true and
     * then clears it. Because the instance is retained, a later view re-creation sees false and
     * does not open it again.
     */
    private boolean isReferAndEarnNotif = false;

    /**
     * Views shown only to a logged-in user. setupLayout sets this list and loggedOutItems to
     * opposite visibilities through VISIBILITY.
     */
    @BindViews({R.id.wallet_item,R.id.refer_item,R.id.logout_item,R.id.account_header_layout, R.id.more_item, R.id.diet_item, R.id.streakLayout, R.id.scan_qr_item})
    List<View> loggedInUserItems;
    /**
     * Views shown only when no user is logged in; setupLayout sets them to the opposite of
     * loggedInUserItems.
     */
    @BindViews({R.id.rate_app_item, R.id.about_us_item, R.id.privacy_policy})
    List<View> loggedOutItems;

    /**
     * The last successful customer-detail response. It is null until fetchData first succeeds, and
     * setupLayout and the corporate block read it.
     */
    CustomerDetails details;
    /**
     * Created once in onCreate. With the retained instance it lasts across view re-creation.
     */
    NetHelper netHelper;
    @BindView(R.id.shimmerLayout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.parent_view)
    View parentView;
    private BarCodeHelper barCodeHelper;

    /**
     * Neither parameter is stored and the bundle is left empty, so an instance built here always
     * has isReferAndEarnNotif false.
     */
    public static AccountFragment newInstance(String param1, String param2) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the refer-and-earn flag from the arguments when any exist. A missing key defaults to
     * false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isReferAndEarnNotif = getArguments().getBoolean("isReferAndEarnNotification", false);
        }
        // Keeps this object, and so details, netHelper and the cleared refer flag, when the host
        // activity is re-created; only the view is rebuilt.
        setRetainInstance(true);
        netHelper = new NetHelper(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each call binds fresh views, builds a new barCodeHelper and refetches the details, so the
     * page is reloaded whenever its view is re-created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Binds every @BindView, @BindViews and @BindDrawable field and the @OnClick handlers. It
        // must come before fetchData, which uses the shimmer and error views at once.
        ButterKnife.bind(this, view);
        // Created before any scan can return. onActivityResult for request BARCODE uses it to mark
        // attendance. A failure shows a toast, and success shows an alert with the server's
        // message.
        barCodeHelper = new BarCodeHelper(getContext(), new BarcodeCallbackHelper() {
            @Override
            public void error(Throwable exception) {
                super.error(exception);
                Toast.makeText(AccountFragment.this.getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void attendanceMarked(AttendedResponse response) {
                super.attendanceMarked(response);
                ExtensionsKt.alert(AccountFragment.this.getContext(), "Thank You", response.getMessage(), "OK", "", null, null, true, null);
            }
        });
        // The refer check runs after fetchData starts. The network reply comes later, so
        // refer-and-earn opens while the page is still loading.
        fetchData();
        // referAndEarn reads the flag as true while building its intent. It is cleared only
        // afterwards, so the extra goes out as true.
        if (isReferAndEarnNotif) {
            referAndEarn();
            isReferAndEarnNotif = false;
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls showLoader before checking the token. With no stored access token no request is made
     * and the loader stays up.
     */
    private void fetchData() {
        showLoader();
        String accessToken = SharedPreferenceUtils.getInstance(
                getContext()).getAccessToken();
        // Both a null token and an empty token skip the request.
        if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
            String device_type = "android";
            String appVersion = "6.00";
            // The AppsFlyer install id for this activity is passed on as the af_instance_id query
            // value.
            String appsflyerID = AppsFlyerLib.getInstance().getAppsFlyerUID(getActivity());
            // The query always carries device type, app version, install id and
            // onepass_required=true. The values are joined into the string as they are.
            String url = Constants.ROOT + "/getcustomerdetail?" + "device_type=" + device_type + "&app_version=" + appVersion
                    + "&af_instance_id=" + appsflyerID + "&onepass_required=" + "true";
            // The callback gets either a parsed CustomerDetails or an exception. The success
            // branch needs no exception and a non-null body; anything else goes to the retry
            // panel. It returns Unit.INSTANCE because the callback is a Kotlin function type.
            netHelper.get(url, CustomerDetails.class, (details, exc) -> {
                if (exc == null && details != null) {
                    // Assigned before setupLayout runs, because setupLayout reads this.details to
                    // decide whether to show the streak row.
                    this.details = details;
                    hideLoader();
                    // Stores the customer before setupLayout, which takes the name, image id and
                    // city from SharedPreferenceUtils rather than from details.
                    Utilities.storeUserInfo(getActivity(), details.getCustomer());
                    // Sends the push token only while the SENT_TOKEN_TO_SERVER flag is unset. The
                    // default false means a missing flag also triggers the call.
                    if (!SharedPreferenceUtils.getInstance(getContext()).getPrefs().getBoolean("SENT_TOKEN_TO_SERVER", false)) {
                        NotifUtils.sendGCMRegIdToServer(getActivity());
                    }
                    setupLayout();
                    // The diet and QR rows follow the server flags on every fetch, overriding the
                    // visibility setupLayout gave them through loggedInUserItems.
                    if (details.getCustomer().isShowMyDiet()) {
                        dietItems.setVisibility(View.VISIBLE);
                    } else {
                        dietItems.setVisibility(View.GONE);
                    }
                    if (details.getCustomer().isShowQRCode()) {
                        scanQrCode.setVisibility(View.VISIBLE);
                    } else {
                        scanQrCode.setVisibility(View.GONE);
                    }
                    // The OnePass check just below sets this row's visibility again: a null
                    // OnePassPost hides it and any other value shows it.
                    myPassesItem.setVisibility (details.getCustomer ().getShowPass ()? View.VISIBLE:View.GONE);

                    if(details.getCustomer().getOnePassPost()== null){
                        myPassesItem.setVisibility(View.GONE);
                    }else {

                        // With a pass present the title reads OnePass, the bought card is shown
                        // and the pre-purchase layout is hidden.
                        onePassTitle.setText("OnePass");
                        myPassesItem.setOnClickListener(v -> {
                        });
                        myPassesItem.setVisibility(View.VISIBLE);
                        onePassBought.setVisibility(View.VISIBLE);
                        passPreLayout.setVisibility(View.GONE);
                    }
                    // Passed on even when it is null, so the card always holds whatever the latest
                    // response carried.
                    onePassBought.setOnePassPost(details.getCustomer().getOnePassPost());

                    // On a book tap, hands off to the dashboard through openPPasWithOnePassActive,
                    // then logs one event under both Onepass and AccountPage. The pass type is
                    // chosen in order: a session type equal to "online" gives virtual; otherwise
                    // non-null group data gives group; otherwise a header2 containing RED or red
                    // gives red; anything else gives lite. For example, session type "offline", no
                    // group data and header2 "OnePass RED" give red.
                    onePassBought.setBookBtnListener(onePassActive -> {
                        openPPasWithOnePassActive(onePassActive);
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventSource("AccountPage");
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("book");
                        if(onePassBought.getOnePassPost().getSessionType().equals("online")){
                            cleverTapObjectModel.setOnepass_type("virtual");
                        }else {
                            if(onePassBought.getOnePassPost().getGroupPassData() !=null){
                                cleverTapObjectModel.setOnepass_type("group");
                            }else {
                                if(onePassBought.getOnePassPost().getHeader2().contains("RED") || onePassBought.getOnePassPost().getHeader2().contains("red")) {
                                    cleverTapObjectModel.setOnepass_type("red");
                                }else{
                                    cleverTapObjectModel.setOnepass_type("lite");
                                }
                            }
                        }
                        // The order id comes from the card's current post, which is the one set
                        // from this response.
                        cleverTapObjectModel.setOrder_id(onePassBought.getOnePassPost().getPassOrderId());
                        pushCleverTap("Onepass", cleverTapObjectModel, getActivity());
                        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
                        return Unit.INSTANCE;
                    });
                    // Forwards the manage data and post from the card to manageOnePass, which
                    // opens the manage screen and logs the tap.
                    onePassBought.setManageOnePassListener((manageData,onePassPostData) -> {
                        manageOnePass(manageData,onePassPostData);
                        return Unit.INSTANCE;
                    });

                    // The card supplies a ready intent. Starting it under 14235 routes its result
                    // to the booking branch of onActivityResult, which books only when all four
                    // expected extras come back.
                    onePassBought.setRenewListener(upsellFragment -> {
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventSource("AccountPage");
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("renew_pass");
                        cleverTapObjectModel.setOrder_id(onePassBought.getOnePassPost().getPassOrderId());
                        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
                        startActivityForResult(upsellFragment, 14235);
                        return Unit.INSTANCE;
                    });

                    // Chat details and the upsell listener are set up only when a OnePass post
                    // exists.
                    if(details.getCustomer().getOnePassPost() != null){
                        // Each link of footer, managePass, manageData, data and the inner footer
                        // is null-checked in order; if any link is null, setChatDetails is not
                        // called.
                        if(details.getCustomer().getOnePassPost().getFooter() != null && details.getCustomer().getOnePassPost().getManagePass() != null && details.getCustomer().getOnePassPost().getManagePass().getManageData() != null && details.getCustomer().getOnePassPost().getManagePass().getManageData().getData() != null && details.getCustomer().getOnePassPost().getManagePass().getManageData().getData().getFooter() != null ){
                            onePassBought.setChatDetails(details.getCustomer().getOnePassPost().getManagePass().getManageData().getData().getFooter().getChat_details());
                        }
                        onePassBought.setEventSource("AccountPage");
                        // The order id is read from the response captured by this callback when
                        // the upsell is requested, and is handed to showUpSellDialog for its renew
                        // event.
                        onePassBought.setShowUpsellDialogListener(onePassUpsell -> {
                            showUpSellDialog(onePassUpsell,details.getCustomer().getOnePassPost().getPassOrderId());
                            return Unit.INSTANCE;
                        });
                    }

                    // Streak text and image are set only when a level exists. For a logged-in user
                    // setupLayout has already hidden streakLayout when the level is null.
                    if (details.getLevel() != null) {
                        streakHeader.setText(details.getLevel().getHeader());
                        streakSubHeader.setText(details.getLevel().getSubHeader());
                        streakImage.setImageURI(details.getLevel().getImage());
                    }
                    // Only the success branch makes the content visible.
                    parentView.setVisibility(View.VISIBLE);

                    // The customer type is compared ignoring case, so "Corporate" also matches.
                    // Corporate customers see the activated layout, their corporate email and
                    // passNewTagIV; other types see the activation section. A null type runs
                    // neither branch and leaves the three views as they were.
                    if (this.details.getCustomer ()!=null && this.details.getCustomer ().getCustomerType ()!=null)
                    {
                        if (this.details.getCustomer ().getCustomerType ().equalsIgnoreCase ("corporate"))
                        {
                            coroporateActivationSevtion.setVisibility (View.GONE);
                            corporateActivatedLayout.setVisibility (View.VISIBLE);
                            passNewTagIV.setVisibility (View.VISIBLE);
                            corporateActivatedEmailTV.setText (this.details.getCustomer ().getCorporate_email ());
                        }
                        else
                        {
                            coroporateActivationSevtion.setVisibility (View.VISIBLE);
                            corporateActivatedLayout.setVisibility (View.GONE);
                            passNewTagIV.setVisibility (View.GONE);
                        }
                    }
                    // Runs on every successful fetch, after the layout is filled.
                    Dashboard.showWalletInfoMessage(getActivity());


                } else {
                    hideLoader();
                    textForDialog.setText("Something Went Wrong.");
                    messageForDialog.setText("Tap to retry. \nError :: " + (exc != null ? exc.getMessage() : ""));
                    noInternet.setVisibility(View.VISIBLE);
                    noInternet.setOnClickListener(v -> {
                        fetchData();
                    });
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Hides the shimmer and stops its animation. It is called on both the success and the failure
     * path.
     */
    private void hideLoader() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
    }

    /**
     * Also hides the error panel, so a retry shows only the loader until the new reply arrives.
     */
    private void showLoader() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        noInternet.setVisibility(View.GONE);
    }

    /**
     * A stored user id of -1 is treated as logged out: only loggedOutItems are shown. Any other id
     * shows the logged-in rows and hides the login row.
     */
    private void setupLayout() {

        if (SharedPreferenceUtils.getInstance(getContext()).getUserId() == -1) {
            ViewCollections.set(loggedInUserItems, VISIBILITY, false);
            ViewCollections.set(loggedOutItems, VISIBILITY, true);
        } else {
            ViewCollections.set(loggedInUserItems, VISIBILITY, true);
            ViewCollections.set(loggedOutItems, VISIBILITY, false);
            login.setVisibility(View.GONE);
            // Its only caller is fetchData's success branch, after details is set, so the row is
            // hidden exactly when the fetched response has no level.
            if (details != null && details.getLevel() == null) {
                streakLayout.setVisibility(View.GONE);
            } else {
                streakLayout.setVisibility(View.VISIBLE);
            }
            // A non-empty stored "user image" value is used as a Graph API user id to build a
            // large-picture address. Picasso loads that address into userPic, showing the
            // placeholder meanwhile. A missing or empty value leaves userPic unchanged.
            String fbid = SharedPreferenceUtils.getInstance(getContext())
                    .getValueFromKey("user image");
            if (fbid != null && !fbid.equals("")) {
                String url = "https://graph.facebook.com/" + fbid + "/picture?type=large";
                Picasso.get().load(url).placeholder(placeholder).into(userPic);

            }
            // The name is set only when preferences hold one, so userName keeps its old text
            // otherwise.
            if (SharedPreferenceUtils.getInstance(getContext()).getUserName() != null) {
                updateUserName();
            }
            // The city stored in preferences is capitalised by Utilities.capitalizeString before
            // display.
            mCity = SharedPreferenceUtils.getInstance(getContext()).getCustomerSelectedCity();
            userCity.setText(Utilities.capitalizeString(mCity));
        }
    }

    private void updateUserName() {
        userName.setText(SharedPreferenceUtils.getInstance(getContext())
                .getUserName());
    }

    /**
     * Single handler for the listed rows. Rows also offered by the more-items dialog call the same
     * helpers, so they log the same events and open the same screens from either entry point.
     */
    @OnClick({R.id.favorites_item, R.id.my_bookings_item, R.id.membership_item, R.id.diet_item, R.id.promo_item, R.id.reviews_item, R.id.rewards_item, R.id.wallet_item,
            R.id.refer_item, R.id.transformation_diary_item, R.id.offers_item, R.id.notifications_item, R.id.settings_item, R.id.logout_item, R.id.account_header_layout, R.id.rate_app_item, R.id.privacy_policy,
            R.id.chat_item, R.id.more_item, R.id.streakLayout, R.id.scan_qr_item, R.id.session_packs_item, R.id.myPassesItem, R.id.fitSquadLayout, R.id.activateCorporateLayout})
    public void selectOptions(View view) {

        // Shared intent for the cases that open AccountHolderActivity with a FRAGMENT_NAME extra
        // inline. The other cases ignore it.
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        switch (view.getId()) {

            case R.id.fitSquadLayout:
                startFitSquad();
                break;

            case R.id.privacy_policy:
                privacyPolicy();
                break;

            case R.id.promo_item:
                showPromo();
                break;

            // Logs the profile tap, then opens AccountHolderActivity with PROFILE (10).
            case R.id.account_header_layout:
                // Declared in this case but in scope for the rest of the switch, so the chat,
                // logout and diet cases assign it without declaring it again.
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource ("AccountPage");
                cleverTapObjectModel.setEventType ("Click");
                cleverTapObjectModel.setEventInit ("profile");
                pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
                intent.putExtra("FRAGMENT_NAME", AccountFragment.PROFILE);
                getActivity().startActivity(intent);
                break;
            case R.id.rate_app_item:
                rateApp();
                break;
            case R.id.refer_item:
                referAndEarn();
                break;

            // Logs the chatwithus tap, then hands over to Utilities.showChat.
            case R.id.chat_item:
                cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource ("AccountPage");
                cleverTapObjectModel.setEventType ("Click");
                cleverTapObjectModel.setEventInit ("chatwithus");
                pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
                Utilities.showChat(getContext());
                break;
            case R.id.reviews_item:
                showReviews();
                break;
            case R.id.rewards_item:
                showRewards();
                break;
            case R.id.notifications_item:
                showNotification();
                break;
            case R.id.more_item:
                moreItems();
                break;
            case R.id.scan_qr_item:
                scanQrCode();
                break;
            case R.id.session_packs_item:
                showMySessionPacks();
                break;
            case R.id.favorites_item:
                showFavorites();
                break;
            // The logout event is pushed before Utils.logout runs.
            case R.id.logout_item:
                cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource ("AccountPage");
                cleverTapObjectModel.setEventType ("Click");
                cleverTapObjectModel.setEventInit ("logout");
                pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
                Utils.logout(getContext());
                break;
            // Logs the diet tap and opens AccountHolderActivity with DIET (97).
            case R.id.diet_item:
                cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource ("AccountPage");
                cleverTapObjectModel.setEventType ("Click");
                cleverTapObjectModel.setEventInit ("dietplan");
                pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
                intent.putExtra("FRAGMENT_NAME", AccountFragment.DIET);
                getActivity().startActivity(intent);
                break;
            case R.id.my_bookings_item:
                showMyBookings();
                break;
            case R.id.membership_item:
                showMyMemberships();
                break;
            case R.id.wallet_item:
                showWallet();
                break;
            // Opens AccountHolderActivity with STREAK (23) and logs no event.
            case R.id.streakLayout:
                intent.putExtra("FRAGMENT_NAME", AccountFragment.STREAK);
                getActivity().startActivity(intent);
                break;

            case R.id.activateCorporateLayout:
                openActivateCorporateEmail();
                break;
        }
    }

    /**
     * Follows the pattern most helpers use: a Click event under AccountPage with an action name,
     * then an Initiated event under the feature's own name, then the screen.
     */
    private void startFitSquad() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("AccountPage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("fitsquad");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource("AccountPage");
        cleverTapObjectModel1.setEventType("Initiated");
        pushCleverTap("FitSquad", cleverTapObjectModel1, getActivity());
        startActivity(new Intent(getContext(), FitSquadActivity.class));
    }

    /**
     * Request BARCODE. A result with data is handed to barCodeHelper and logged as a QR scan.
     */
    private void scanQrCode() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("qrcode");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
        Intent intent = new Intent(getContext(), Barcode.class);
        intent.putExtra("EventSource", "AccountPage");
        startActivityForResult(intent, BarCodeHelper.BARCODE);
    }

    /**
     * Shown on the child fragment manager with this fragment as listener, so a choice comes back
     * through onItemClicked.
     */
    private void moreItems() {
        AccountMoreItemsDialogFragment fragment = new AccountMoreItemsDialogFragment();
        fragment.setListener(this);
        fragment.show(getChildFragmentManager(), "MORE_ITEMS");
    }

    /**
     * Logs a click and an Initiated event under ReferNEarn. It then starts AccountHolderActivity
     * with REFER (12) through the host activity's startActivityForResult under request 11, so the
     * result goes to the activity's onActivityResult. The current isReferAndEarnNotif value goes
     * along as an extra.
     */
    private void referAndEarn() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("AccountPage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("reffer_n_earn");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource("AccountPage");
        cleverTapObjectModel1.setEventType("Initiated");
        pushCleverTap("ReferNEarn", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REFER);
        intent.putExtra("isReferAndEarnNotif", isReferAndEarnNotif);
        getActivity().startActivityForResult(intent, 11);
    }
    /**
     * Unlike most rows, the wallet opens WalletSummaryActivity directly instead of going through
     * AccountHolderActivity.
     */
    private void showWallet() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("wallet");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("FitCash", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), WalletSummaryActivity.class);
        startActivity(intent);
    }

    /**
     * Logs under Reward, then opens AccountHolderActivity with REWARDS (3).
     */
    private void showRewards() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("reward");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("Reward", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REWARDS);
        getActivity().startActivity(intent);
    }

    /**
     * Logs under ApplyPromo, then opens AccountHolderActivity with PROMO (11).
     */
    private void showPromo() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("promocode");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());


        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("ApplyPromo", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.PROMO);
        getActivity().startActivity(intent);
    }

    /**
     * Logs under MyReviews, then opens AccountHolderActivity with REVIEWS.
     */
    private void showReviews() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("reviews");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("MyReviews", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REVIEWS);
        getActivity().startActivity(intent);
    }

    /**
     * Logs under MySessionPacks and opens AccountHolderActivity with SESSION_PACKS (93) through
     * the fragment's own startActivity.
     */
    private void showMySessionPacks() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("sessionpacks");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("MySessionPacks", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", SESSION_PACKS);
        startActivity(intent);
    }

    /**
     * Logs under MyMemberships, then opens MyMembershipActivity directly.
     */
    private void showMyMemberships() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("membership");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("MyMemberships", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), MyMembershipActivity.class);
        startActivity(intent);
    }

    /**
     * Starts bookings under request 123. A RESULT_OK return makes onActivityResult reload the
     * dashboard fragments.
     */
    private void showMyBookings() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("bookings");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
        Intent intent = new Intent(getActivity(), MyTrialsActivity.class);
        intent.putExtra("EventSource", "AccountPage");
        startActivityForResult(intent, 123);
    }

    /**
     * Both events are logged whether or not a user is logged in. After that, a user id of -1 opens
     * the login dialog instead of the favourites screen.
     */
    private void showFavorites() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("favourite");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("MyFavourites", cleverTapObjectModel1, getActivity());

        if (SharedPreferenceUtils.getInstance(getContext()).getUserId() != -1) {
            Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
            intent.putExtra("FRAGMENT_NAME", AccountFragment.FAVORITES);
            startActivity(intent);
        } else {
            Utilities.callLoginDialog(getActivity());
        }
    }

    /**
     * Reached only from onItemClicked with FITNESS_TRACKER (95). It logs step_counter and opens
     * AccountHolderActivity.
     */
    private void showFitnessTracker() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("AccountPage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("step_counter");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.FITNESS_TRACKER);
        startActivity(intent);
    }

    /**
     * Opens AccountHolderActivity with NOTIFICATION (7) and logs no event.
     */
    private void showNotification() {
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.NOTIFICATION);
        getActivity().startActivity(intent);
    }

    /**
     * The RateApp dialog goes on the activity's fragment manager, not the child one, and gets its
     * event source before it is shown.
     */
    private void rateApp() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("rateapp");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        RateApp rateApp = new RateApp();
        rateApp.eventSource = "AccountPage";
        rateApp.show(getActivity().getSupportFragmentManager(), "RATE_APP");
    }

    /**
     * Logs the tap, then opens the privacy page in-app through openUrlInApp with its title.
     */
    private void privacyPolicy() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("privacypolicy");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        openUrlInApp("https://www.gymhub.example/privacy-policy?mobile_app=true", "Privacy Policy");
    }

    /**
     * Reached only from onItemClicked with OFFER_TERMS (92). It logs terms and opens the
     * offer-usage page in-app.
     */
    private void offerTerms() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("terms");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        openUrlInApp("https://www.gymhub.example/offer-usage?mobile_app=true", "Terms & Conditions");
    }

    /**
     * Puts the web address, as given, after url= in the app's own campaign deep link, and sends it
     * with ACTION_VIEW so a matching in-app screen can open it. The title goes with it as
     * CAMPAIGN_TITLE.
     */
    private void openUrlInApp(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("gymhub://gymhub.example/campaign?url=" + url));
        intent.putExtra("CAMPAIGN_TITLE", title);
        startActivity(intent);
    }

    /**
     * about_us_item has its own binding instead of appearing in selectOptions' list, and it leads
     * to the same showAboutUs the more-items dialog uses.
     */
    @OnClick(R.id.about_us_item)
    public void onAboutUsClicked(View view) {
        showAboutUs();
    }

    /**
     * Logs under AboutUs, then opens AccountHolderActivity with ABOUT_US (9).
     */
    private void showAboutUs() {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource ("AccountPage");
        cleverTapObjectModel.setEventType ("Click");
        cleverTapObjectModel.setEventInit ("aboutus");
        pushCleverTap("AccountPage", cleverTapObjectModel, getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource ("AccountPage");
        cleverTapObjectModel1.setEventType ("Initiated");
        pushCleverTap("AboutUs", cleverTapObjectModel1, getActivity());
        Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.ABOUT_US);
        getActivity().startActivity(intent);
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing landing screen, and
     * OPEN_LOGIN_PAGE asks it for the login page. The from-account flag is set true first and is
     * cleared again in onResume. The intent is started through the host activity with
     * LOGIN_REQUEST_CODE.
     */
    @OnClick(R.id.login_item)
    public void onLoginClicked(View view) {
        Intent intent = new Intent(getActivity(),
                LandingScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("OPEN_LOGIN_PAGE", true);
        SharedPreferenceUtils.getInstance(getActivity()).setFromAccount(true);
        getActivity().startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /**
     * Clears the flag set in onLoginClicked each time this fragment is back in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferenceUtils.getInstance(getActivity()).setFromAccount(false);
    }

    /**
     * Maps dialog ids to the same helpers selectOptions uses. An id with no case runs no helper.
     */
    @Override
    public void onItemClicked(int caseId) {
        switch (caseId) {
            case AccountFragment.FAVORITES:
                showFavorites();
                break;
            case AccountFragment.BOOKINGS:
                showMyBookings();
                break;
            case AccountFragment.MEMBERSHIP:
                showMyMemberships();
                break;
            case AccountFragment.REVIEWS:
                showReviews();
                break;
            case AccountFragment.REWARDS:
                showRewards();
                break;
            case AccountFragment.PROMO:
                showPromo();
                break;
            case AccountFragment.NOTIFICATION:
                showNotification();
                break;
            case AccountFragment.ABOUT_US:
                showAboutUs();
                break;
            case AccountFragment.RATE_APP:
                rateApp();
                break;
            case AccountFragment.PRIVACY_POLICY:
                privacyPolicy();
                break;
            case AccountFragment.OFFER_TERMS:
                offerTerms();
                break;
            case AccountFragment.SESSION_PACKS:
                showMySessionPacks();
                break;
            case AccountFragment.FITNESS_TRACKER:
                showFitnessTracker();
                break;
        }
        System.out.println("Click hua :: " + caseId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each request code is checked in its own if with no else, and super is called last for every
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refetches only when login returned RESULT_OK and a non-empty token is now stored.
        if (requestCode == LOGIN_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {

            String accessToken = SharedPreferenceUtils.getInstance(
                    getActivity()).getAccessToken();
            if (accessToken == null || TextUtils.isEmpty(accessToken)) {
                // Login not done successfully

            } else {
                fetchData();
            }
        }

        // After corporate email activation, refetches the details so the corporate section
        // switches to the activated layout. It then shows the merge dialog and has the host
        // Dashboard reload its fragments; the cast needs Dashboard to be the host activity.
        if (requestCode == 133 && resultCode == Activity.RESULT_OK) {
            // corporate email activation back
            fetchData ();
            new CorporateMergeSuccessfullDialog (getActivity ()).show ();
            ((Dashboard)getActivity ()).reloadFragments (true);
        }
        // A scan with no data is ignored. Otherwise the helper marks attendance and its callback
        // shows the outcome, and a qr_scan event is logged under QRCodeScan.
        if (requestCode == BarCodeHelper.BARCODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Barcode Scanned
                barCodeHelper.getUnMarkedAttendance(data);
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource ("AccountPage");
                cleverTapObjectModel.setEventType ("Scan");
                cleverTapObjectModel.setEventInit ("qr_scan");
                pushCleverTap("QRCodeScan", cleverTapObjectModel, getActivity());
            }
        }

        // Books only when all four extras are present. pass_id defaults to 0 when missing, and is
        // turned into a string here and parsed back in proceedToBookPass. For example, 57 becomes
        // "57", then 57.
        if(requestCode == 14235 && resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra("pass_id") && data.hasExtra("onePassUpsellextra")
                && data.hasExtra("passUpsellCapture") && data.hasExtra("ratecard_id")){
            int pass_id = data.getIntExtra("pass_id",0);
            String ratecard_id = data.getStringExtra("ratecard_id");
            PassRateCardData passRateCardData = data.getParcelableExtra("onePassUpsellextra");
            UpsellCaptureData upsellCaptureData = data.getParcelableExtra("passUpsellCapture");
            proceedToBookPass(upsellCaptureData,passRateCardData, pass_id +"");
        }

        // Result of the manage-pass screen started by manageOnePass: on RESULT_OK the dashboard
        // fragments are reloaded.
        if(requestCode == 982 && resultCode == Activity.RESULT_OK){
            ((Dashboard)getActivity ()).reloadFragments (true);
        }
        // Result of the bookings screen started by showMyBookings: on RESULT_OK the dashboard
        // fragments are reloaded.
        if(requestCode == 123 && resultCode == Activity.RESULT_OK){
            ((Dashboard)getActivity ()).reloadFragments (true);
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the upsell sheet in renew mode. Proceeding logs renew_pass with the order id and
     * starts ServiceUpsellInfoActivity under 14235, the same code the card's renew listener uses,
     * so both paths end in the booking branch of onActivityResult. The onePassUpsellextra extra is
     * added only when the sheet holds an upsell.
     */
    private void showUpSellDialog(OnePassUpSell onePassUpSell,String orderId) {
        OnePassServiceUpsellBottomDialog onePassServiceUpsellBottomDialog = new OnePassServiceUpsellBottomDialog();
        onePassServiceUpsellBottomDialog.setRenew(true);
        onePassServiceUpsellBottomDialog.setOnePassUpsell(onePassUpSell);
        onePassServiceUpsellBottomDialog.setProceedWithRenewUpsellListener(() -> {
                    CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel1.setEventSource("AccountPage");
                    cleverTapObjectModel1.setEventType("Click");
                    cleverTapObjectModel1.setEventInit("renew_pass");
                    cleverTapObjectModel1.setOrder_id(orderId);
                    pushCleverTap("AccountPage", cleverTapObjectModel1, getActivity());

                    Intent intent = new Intent(getActivity(), ServiceUpsellInfoActivity.class);
                    intent.putExtra("onePassUpsell", onePassUpSell);
                    if (onePassServiceUpsellBottomDialog.getOnePassUpsell() != null)
                        intent.putExtra("onePassUpsellextra", onePassServiceUpsellBottomDialog.getOnePassUpsell());
                    startActivityForResult(intent, 14235);
                    return Unit.INSTANCE;
                }
        );
        onePassServiceUpsellBottomDialog.show(getChildFragmentManager(), "Upsell");
    }


    /**
     * Builds the booking model field by field, skipping null values. The pass id comes first from
     * the rate card, then a non-empty pass_id string replaces it: rate card 12 and pass_id "57"
     * give 57. A non-numeric pass_id makes Integer.parseInt throw NumberFormatException.
     * upsellCaptureData must be non-null, since its getters are called without a check.
     */
    private void proceedToBookPass(UpsellCaptureData upsellCaptureData, PassRateCardData item, String pass_id) {
        ModelToBook toBook = new ModelToBook(getActivity());
        if(item != null && item.getPassId() != null) {
            toBook.setPassId(item.getPassId());
        }
        if(pass_id != null && !pass_id.isEmpty()){
            toBook.setPassId(Integer.parseInt(pass_id));
        }
        if(upsellCaptureData.getName() != null) {
            toBook.setServiceName(upsellCaptureData.getName());
        }
        if(upsellCaptureData.getServiceId() != null) {
            toBook.setServiceId(upsellCaptureData.getServiceId());
        }
        if(upsellCaptureData.getFinderId() != null) {
            toBook.setFinderId(upsellCaptureData.getFinderId());
        }
        if(item != null && item.getPrice() != null) {
            toBook.setAmount(item.getPrice());
        }
        // Every booking from this page is of type pass and goes with a payment gateway.
        toBook.setType("pass");
        toBook.setWithpg(true);

        // The promotional notification id and label are read from NotificationHelper's static
        // fields and attached only when they are non-empty.
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
            toBook.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
        }
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
            toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
        }
        if(upsellCaptureData.getServiceSlug() != null){
            toBook.setServiceSlug(upsellCaptureData.getServiceSlug());
        }
        if( upsellCaptureData.getFinderSlug() != null){
            toBook.setFinderSlug(upsellCaptureData.getFinderSlug());
        }
        proceed(toBook,item);
    }
    /**
     * Opens BookingActivity with the model under TO_BOOK. The max_users and passType extras are
     * added only when the rate card has them. passRateCardData must be non-null, because its
     * getters are called directly.
     */
    private void proceed(ModelToBook toBook,PassRateCardData passRateCardData) {
        Intent intent = new Intent(getActivity(), BookingActivity.class);
        intent.putExtra("TO_BOOK", toBook);
        if (passRateCardData.getMaxUsers() != null) {
            intent.putExtra("max_users", passRateCardData.getMaxUsers());
        }
        if (passRateCardData.getOnepassType() != null) {
            intent.putExtra("passType", passRateCardData.getOnepassType());
        }
        startActivity(intent);

    }


    /**
     * Delegates to the host Dashboard's dashboardListener, passing onePassActive as the second
     * argument. A host that is not a Dashboard throws ClassCastException.
     */
    public void openPPasWithOnePassActive(Boolean onePassActive) {
        ((Dashboard) getActivity()).dashboardListener(true, onePassActive, false, false);
    }

    /**
     * Opens the corporate email screen in attach mode under request 133, whose RESULT_OK branch in
     * onActivityResult refetches and reloads.
     */
    public void openActivateCorporateEmail()
    {
        Intent intent = new Intent (getActivity (),CorporateEmailAddressOtpActivity.class);
        intent.putExtra ("type","attach");
        startActivityForResult (intent,133);
    }

    /**
     * Starts the manage screen under 982 before logging. The pass type comes from header2 by
     * whole-string, case-insensitive match: virtual, group, RED as red, anything else lite. For
     * example, "Red" gives red, but "OnePass RED" gives lite, unlike the contains test in the book
     * listener. post must be non-null.
     */
    private void manageOnePass (ManagePass managePass,OnePassPost post){
        Intent intent = new Intent(getActivity(),ManageYourOnePassActivity.class);
        intent.putExtra("manage_pass_bundle",managePass);
        startActivityForResult(intent, 982);

        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("Onepass");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("manage_onepass");
        if(post.getHeader2().equalsIgnoreCase("virtual")) {
            cleverTapObjectModel.setOnepass_type("virtual");
        } else   if(post.getHeader2().equalsIgnoreCase("group")){
            cleverTapObjectModel.setOnepass_type("group");
        }else if(post.getHeader2().equalsIgnoreCase("RED")) {
            cleverTapObjectModel.setOnepass_type("red");
        }else {
            cleverTapObjectModel.setOnepass_type("lite");
        }
        cleverTapObjectModel.setOrder_id(post.getPassOrderId());
        pushCleverTap("Onepass", cleverTapObjectModel, getActivity());

    }

    /**
     * ButterKnife Setter used with ViewCollections.set: true makes each view VISIBLE and false
     * makes it GONE. The index argument is not used.
     */
    private static final Setter<View, Boolean> VISIBILITY = (view, value, index) -> {
        if(value) {
            view.setVisibility(View.VISIBLE);
        }
        if(!value) {
            view.setVisibility(View.GONE);
        }
    };
}
