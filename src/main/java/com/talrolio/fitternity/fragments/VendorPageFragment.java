/*
 * Shows one vendor's detail page. onCreate reads the vendor id, slug and launch flags from the
 * host activity's intent. loadData builds a detail URL and fetches it through NetHelper; on
 * success it stores the parsed VendorPageOutputModel in result, rebuilds the shared toBook model
 * and calls setupViews, which fills each section and wires its callbacks. Most callbacks read
 * result again when tapped, then start another screen, open a bottom sheet or log an event through
 * pushCleverTap. The booking paths (bookTrial, showBookService, buyMembership, onBuytListener)
 * fill a booking model and launch slot selection or booking screens, and onActivityResult reloads
 * the page when several of those screens report back.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.adapters.passes.OnePassVendorPageCategoryListAdapter;
import com.talrolio.fitternity.adapters.passes.OnePassVendorPageTimeSlotsAdapter;
import com.talrolio.fitternity.adapters.passes.VendorDateListSelectionAdapter;
import com.talrolio.fitternity.adapters.vendorpage.VendorPageAssistantSection;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Multiaddress;
import com.talrolio.fitternity.models.vendor.CallInterrupt;
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore;
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus;
import com.talrolio.fitternity.models.vendor.Service;
import com.talrolio.fitternity.models.vendor.VendorPageCouponModel;
import com.talrolio.fitternity.models.vendor.VendorPageOfferModel;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.CultVPAmmenitiesSecton;
import com.talrolio.fitternity.ui.VendorPage.FrequentlyBoughtListSection;
import com.talrolio.fitternity.ui.VendorPage.VPBenefitsNeewSection;
import com.talrolio.fitternity.ui.VendorPage.VPCampaignTimerSection;
import com.talrolio.fitternity.ui.VendorPage.VPCovidGuidelinesSection;
import com.talrolio.fitternity.ui.VendorPage.VPCultRatecardSection;
import com.talrolio.fitternity.ui.VendorPage.VPExploreSection;
import com.talrolio.fitternity.ui.VendorPage.VPOffersBenefitsCampaignSection;
import com.talrolio.fitternity.ui.VendorPage.VPRatecardPagerSection;
import com.talrolio.fitternity.ui.VendorPage.VPWalkinSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageBenefitsSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageBrandSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageTimingSection;
import com.talrolio.fitternity.ui.VendorPage.WhatIsCultPassSection;
import com.talrolio.fitternity.ui.VendorPage.WhyBuyThroughFitterSection;
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection;
import com.talrolio.fitternity.ui.dashboard.VPFitnessCentresNearYouSection;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.view.CustomStaggeredLayoutManager;
import com.talrolio.fitternity.view.ExpandablePanel;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.jaygoo.widget.RangeSeekBar;
import com.koushikdutta.async.future.Future;
import butterknife.ButterKnife;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.MultiAddressVPAdapter;
import com.talrolio.fitternity.adapters.TimingsVPAdapter;
import com.talrolio.fitternity.adapters.TrendingVendorsAdaptor;
import com.talrolio.fitternity.adapters.VendorVideoAdapter;
import com.talrolio.fitternity.adapters.dashboard.FLiveCoachListAdapter;
import com.talrolio.fitternity.adapters.dashboard.FLiveOffersListAdapter;
import com.talrolio.fitternity.adapters.dashboard.FLivePersonalTrainerListAdapter;
import com.talrolio.fitternity.adapters.fitsquad.RewardsPartnersAdapter;
import com.talrolio.fitternity.adapters.vendorpage.FitExAdapter;
import com.talrolio.fitternity.adapters.vendorpage.VendorPageOffersAdapter;
import com.talrolio.fitternity.models.passes.OnePassVPServiceCategory;
import com.talrolio.fitternity.models.passes.Options;
import com.talrolio.fitternity.models.passes.VPDayModel;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.ui.VendorPage.WhyChooseCultSection;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog;
import com.talrolio.fitternity.ui.paypersession.PPSIntroBottomSheetFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.view.ItemDecorationGridColumns;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.Gson;
import com.talrolio.fitternity.common.FacebookDynamicAdsEvent;
import com.talrolio.fitternity.utils.AppIndexUtil;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.gson.JsonObject;
import com.bumptech.glide.Glide;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.CampaignActivity;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.models.passes.OnePassSessionMessage;
import com.talrolio.fitternity.models.search.brandsearch.StripeData;
import com.talrolio.fitternity.models.vendor.Fitsquad;
import com.talrolio.fitternity.models.vendor.Ratecard;
import com.talrolio.fitternity.models.vendor.RecommendedVendor;
import com.talrolio.fitternity.models.vendor.Renewal;
import com.talrolio.fitternity.ui.VendorPage.FitSquadKnowMoreBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.VPFooterCampaignBottomDialog;
import com.talrolio.fitternity.ui.VendorPage.VendorPageCovidGuidelinesDialog;
import com.talrolio.fitternity.ui.common.ShowBiggerImageActivity;
import com.talrolio.fitternity.ui.dashboard.DashboardCategorySelectionActivity;
import com.talrolio.fitternity.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.Ion;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.models.home.NearByVendor;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.talrolio.fitternity.adapters.review.VendorPageReviewAdapter;
import com.talrolio.fitternity.models.vendor.Reviews;
import com.talrolio.fitternity.ui.VendorPage.CultTrialPassActivity;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.HealthyTiffinsTrialActivity;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.activities.OfflineActivity;
import com.talrolio.fitternity.gcm.NotificationHelper;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.models.vendor.AttachedPassSummary;
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits;
import com.talrolio.fitternity.models.vendor.NonValidity;
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade;
import com.talrolio.fitternity.ui.passes.PassListActivity;
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment;
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity;
import com.talrolio.fitternity.ui.review.UserReview;
import com.talrolio.fitternity.ui.slotselection.SlotSelectionActivity;
import com.talrolio.fitternity.utils.NonValidityKnowMoreHelper;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.models.passes.OnePassVPService;
import com.talrolio.fitternity.models.passes.OnePassVPTimings;
import com.talrolio.fitternity.models.passes.OnePassVendorClasses;
import com.talrolio.fitternity.models.vendor.Photo;
import com.talrolio.fitternity.models.vendor.VendorPagePhotosResponse;
import com.talrolio.fitternity.payment.EMIListActivity;
import com.jaygoo.widget.OnRangeChangedListener;
import com.talrolio.fitternity.models.payPerSession.output.LiveSearchHeader;
import com.talrolio.fitternity.models.vendor.VendorShut;
import com.talrolio.fitternity.models.vendor.VendorStripeData;
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog;
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity;
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards;
import com.talrolio.fitternity.adapters.HintAdapter;
import com.talrolio.fitternity.ui.VendorPage.ExtendedValidityInfoBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.FlexiMembershipInfoBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.ServicesInfoBottomSheet;
import com.talrolio.fitternity.ui.membership.PPSBottomSheet;
import com.talrolio.fitternity.ui.membership.UpsellNonValidityBottomSheet;
import com.talrolio.fitternity.ui.paypersession.ServicePage;

import io.reactivex.disposables.Disposable;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.ArrayList;
import java.util.List;
import java.net.HttpURLConnection;
import kotlin.Unit;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.HashMap;
import java.util.Map;

/**
 * Vendor page screen: holds the nested callback interface and the view bindings,
 * constants and state fields used by the screen.
 *
 * Shows one vendor's details. It reloads when connectivity returns and reports scroll offsets and
 * image interactions to the host activity.
 *
 * Screen fragment for one vendor. It loads the vendor detail, fills the views, reports header data
 * to the listener and builds the booking model from the same response.
 *
 * Vendor details screen: timings, reviews, map link, booking button and pay-per-session banner.
 * Every setup method reads from result, and setupReviews and setupListeners call
 * result.getFinder() without a null check, so result must be loaded before they run.
 *
 * Vendor detail screen. It fills the live-class section and the shutdown strip, and routes the
 * toolbar book button to a cult trial, a custom link, a service dialog, a membership purchase or a
 * trial booking. It also sends a CleverTap event with source "VendorPage" for most clicks.
 *
 * Vendor page screen. It wires the rate card pager, the assistance section and the frequently
 * bought section to bottom sheets, navigation and analytics events.
 */
public class VendorPageFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener,
        ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    private static final String TAG = "VendorPageFragment";
    private static final String RESULT = "RESULT";
    /**
     * Same value that setOnePassBannerLayout uses as the request code and as the viaVendor extra
     * when it opens the pass list; onActivityResult reloads the page when that request returns
     * RESULT_OK.
     */
    public static final int PASS_LIST_VENDOR = 5678;
    /**
     * Set by the buy listeners of the rate card pager and the frequently bought section just
     * before buyMembership runs, which forwards it to the booking screen when it is non-null. It
     * keeps its last value between purchases.
     */
    private RateCardMembershipPlus ratecardMembershipPlus;
    @BindView(R.id.vendor_name)
    TextView vendorName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.opening_hours)
    TextView openingHours;

    /**
     * Read from the Bookingflag intent extra. Together with direct it makes checkAndStartBooking
     * start a booking as soon as the page data arrives.
     */
    private boolean bookingFlag;
    @BindView(R.id.distanceInfo)
    TextView distanceInfo;
    /**
     * Scroll container for every section. loadData hides it while a request runs, and checkRates
     * and scrollToMemeberships scroll inside it.
     */
    @BindView(R.id.data_layout)
    NestedScrollView dataLayout;
    @BindView(R.id.bookingMessage)
    TextView bookingMessage;
    /**
     * Placeholder animation shown by showLoader while data loads and stopped by hideLoader.
     */
    @BindView(R.id.shimmerView)
    ShimmerLayout shimmerLoader;
    /**
     * Shown together with the walkthrough video and hidden when the video is tapped or a load
     * starts; the host can also set it through setFakeViewVisibility.
     */
    @BindView(R.id.fake_view)
    View fakeView;
    @BindView(R.id.offerings)
    TextView offerings;
    /**
     * Opens the map for the vendor's coordinates. setupAddressInfo hides it for a few vendor
     * types.
     */
    @BindView(R.id.view_map)
    TextView viewMap;
    @BindView(R.id.more_timings)
    TextView moreTimings;
    @BindView(R.id.open_today_layout)
    LinearLayout openTodayLayout;
    @BindView(R.id.read_all_reviews)
    MaterialButton readAllReviews;
    @BindView(R.id.open_status)
    TextView openStatus;
    @BindView(R.id.today_opening_value)
    TextView todayOpeningValue;
    /**
     * Expandable timings panel; setupListeners swaps its handle text between more and less and
     * logs a timings event on each toggle.
     */
    @BindView(R.id.timings_layout)
    ExpandablePanel timingsLayout;
    @BindView(R.id.timings_recycler)
    RecyclerView timingsRecycler;
    @BindView(R.id.timings_content)
    LinearLayout timingsContent;
    @BindView(R.id.reviews_layout)
    LinearLayout reviewsLayout;
    @BindView(R.id.reviews_title)
    TextView reviewsTitle;
    /**
     * Expandable offerings panel. setupViews hides it first and shows it again only when the
     * joined offerings text is not blank.
     */
    @BindView(R.id.offerings_layout)
    ExpandablePanel offeringsLayout;
    @BindView(R.id.more_offerings)
    TextView moreOfferings;
    @BindView(R.id.offerings_title)
    TextView offeringsTitle;

    GridLayoutManager assuredLayout;
    /**
     * Two-column grid for the exclusive-offers recycler, built in onViewCreated.
     */
    GridLayoutManager fitExLayout;

    /**
     * Horizontal list manager for the nearby vendors of the same category.
     */
    LinearLayoutManager sameCategoryVendorsLayoutManager;

    @BindView(R.id.timings_title)
    TextView timingsTitle;
    @BindView(R.id.timing_text)
    TextView timingText;
    @BindView(R.id.book_trial_vp)
    MaterialButton bookTrialVp;
    @BindView(R.id.book_layout)
    View bookLayout;
    /**
     * Expandable list of the vendor's other addresses, shown only when the vendor has two or more.
     */
    @BindView(R.id.multiaddress_layout)
    ExpandablePanel multiaddressLayout;
    @BindView(R.id.multiaddress_recycler)
    RecyclerView multiaddressRecycler;
    @BindView(R.id.membership_layout)
    LinearLayout membershipLayout;
    /**
     * Single-column layout manager with scrolling turned off, attached to the timings list by
     * setupTimingRecycler.
     */
    CustomStaggeredLayoutManager timingLayout;
    @BindView(R.id.assuredTagIV)
    ImageView assuredTagIV;
    @BindView(R.id.exclusiveTagIV)
    SimpleDraweeView exclusiveTagIV;
    @BindView(R.id.buyMemebershipBtn)
    MaterialButton buyMemebershipBtn;
    @BindView(R.id.membership_bargain)
    View membershipBargain;
    @BindView(R.id.bargain_know_more)
    Button knowMore;
    /**
     * Reused by showSlots and buyMembership. Each of them builds a new event model into this field
     * and passes it to the next screen as the cleverTapObjectModel extra.
     */
    private CleverTapObjectModel cleverTapObjectModel;

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.banner_book_button)
    TextView bannerBookButton;
    @BindView(R.id.availableTV)
    TextView availableTV;
    @BindView(R.id.buttonsOrTextTV)
    TextView buttonsOrTextTV;

    @BindView(R.id.fitsquad_title)
    TextView fitsquadTitle;

    /**
     * Brand section that lists other outlets of the same brand; setupViews sizes its cards from
     * the screen width and the number of outlets.
     */
    @BindView(R.id.vendorPageBrandSection)
    VendorPageBrandSection vendorPageBrandSection;

    @BindView(R.id.fitsquadOneLiner)
    TextView fitsquadOneLiner;
    @BindView(R.id.fitsquad_subtitle)
    TextView fitsquadSubtitle;
    @BindView(R.id.fitsquad_image)
    ImageView fitsquadImage;
    @BindView(R.id.fitsquad_header)
    TextView fitsquadHeader;
    @BindView(R.id.fitsquad_description)
    TextView fitsquadDescription;
    @BindView(R.id.fitsquad_reward_title)
    TextView fitsquadRewardTitle;
    @BindView(R.id.fitsquad_reward_recycler)
    RecyclerView fitsquadRewardRecycler;
    @BindView(R.id.fitsquad_checkout_button)
    TextView fitsquadCheckout;
    @BindView(R.id.tagLaynout)
    RelativeLayout assuredTagLayout;
    /**
     * Section for rate cards flagged as frequently bought. It has its own buy, book and custom
     * link listeners, set in setListenersForRatecard.
     */
    @BindView(R.id.frequentlyBoughtRatexard)
    FrequentlyBoughtListSection frequentlyBoughtRatexard;
    @BindView(R.id.btnYoutube_player)
    ImageView btnYoutubePlayer;
    @BindView(R.id.videos_layout)
    View videoLayout;
    @BindView(R.id.videos_recycler)
    RecyclerView videosRecycler;
    /**
     * Horizontal manager for the vendor video list, created in onViewCreated.
     */
    private LinearLayoutManager videosLayoutManager;

    @BindView(R.id.vendorShutMessageTv)
    TextView vendorShutMessageTv;
    @BindView(R.id.relativeLayout_over_youtube_thumbnail)
    RelativeLayout relativeLayoutOverYoutubeThumbnail;
    @BindView(R.id.playOverVideoLayout)
    LinearLayout playOverVideoLayout;
    @BindView(R.id.renewButton)
    TextView renewButton;
    @BindView(R.id.renewHeader)
    TextView renewHeader;
    @BindView(R.id.renewTitle)
    TextView renewTitle;
    @BindView(R.id.renewLayout)
    View renewLayout;
    /**
     * Strip shared by the shut message and the stripe data. setupViews fills it from only one of
     * the two sources, so they never both write to it in one pass.
     */
    @BindView(R.id.vendorShutStripLayout)
    LinearLayout vendorShutStripLayout;
    @BindView(R.id.stripeLayout)
    RelativeLayout stripeLayout;
    @BindView(R.id.onePassBannerLayout)
    RelativeLayout onePassBannerLayout;
    @BindView(R.id.onePaasBannerTextView)
    TextView onePaasBannerTextView;
    @BindView(R.id.onePassGetButton)
    Button onePassGetButton;
    @BindView(R.id.onePassImageView)
    ImageView onePassImageView;
    @BindView(R.id.onePassOnlyGymAvailableText)
    TextView onePassOnlyGymAvailableText;
    @BindView(R.id.firstSession)
    TextView firstSession;
    @BindView(R.id.otherOptionsHeader)
    TextView otherOptionsHeader;
    @BindView(R.id.otherOffersIcon)
    SimpleDraweeView otherOffersIcon;
    @BindView(R.id.otherOffersTitle)
    TextView otherOffersTitle;
    @BindView(R.id.otherOffersDescription)
    TextView otherOffersDescription;
    @BindView(R.id.buyOtherOffers)
    TextView buyOtherOffers;
    @BindView(R.id.other_offers_layout)
    LinearLayout otherOffersLayout;
    @BindView(R.id.fitsquad_vendor_layout)
    View fitsquadlayout;


    @BindView(R.id.brandHeader)
    TextView brandHeader;
    @BindView(R.id.brandTitle)
    TextView brandTitle;
    @BindView(R.id.brandSubTitle)
    TextView brandSubTitle;
    @BindView(R.id.fLiveHeader)
    View fLiveHeader;
    @BindView(R.id.fliveCoachesRv)
    RecyclerView fliveCoachesRv;
    @BindView(R.id.fliveOfferingsRv)
    RecyclerView fliveOfferingsRv;
    @BindView(R.id.flivePersonalTrainersRv)
    RecyclerView flivePersonalTrainersRv;
    @BindView(R.id.fliveViewMoreTv)
    TextView fliveViewMoreTv;
    @BindView(R.id.fliveLayout)
    View fliveLayout;
    @BindView(R.id.vpCashbackAndOfferIV)
    ImageView vpCashbackAndOfferIV;
    @BindView(R.id.vpCashbackAndOfferTV)
    TextView vpCashbackAndOfferTV;
    @BindView(R.id.vpCashbackAndOfferCV)
    MaterialCardView vpCashbackAndOfferCV;
    @BindView(R.id.vpCashbackAndOfferKnowMoreTV)
    TextView vpCashbackAndOfferKnowMoreTV;
    @BindView(R.id.onePassDescTextView)
    TextView onePassDescTextView;
    @BindView(R.id.fitExImage)
    ImageView fitExImage;
    @BindView(R.id.fitExclusiveTitle)
    TextView fitExclusiveTitle;
    @BindView(R.id.fitExclusiveSubTitle)
    TextView fitExclusiveSubTitle;
    @BindView(R.id.fitExRecycler)
    RecyclerView fitExRecycler;
    @BindView(R.id.fitExclusiveLayout)
    View fitExclusiveLayout;
    @BindView(R.id.divider_one)
    View dividerOne;
    @BindView(R.id.divider_two)
    View dividerTwo;
    @BindView(R.id.sameCategoryTitle)
    TextView sameCategoryTitle;
    @BindView(R.id.sameCategoryDescription)
    TextView sameCategoryDescription;
    @BindView(R.id.sameCategoryRecycler)
    RecyclerView sameCategoryRecycler;
    @BindView(R.id.sameCategoryLayout)
    View sameCategoryLayout;
    @BindView(R.id.fitsquad_know_more_button)
    Button fitsquadKnowMore;
    @BindView(R.id.whatIsCultPassSection)
    WhatIsCultPassSection whatIsCultPassSection;
    @BindView(R.id.flashOffersFeatures)
    TextView flashOffersFeatures;
    @BindView(R.id.flashFeaturesDivider)
    View flashFeaturesDivider;
    @BindView(R.id.flashOfferKnowMore)
    TextView flashOfferKnowMore;
    /**
     * Same value as the request code that isPendingPayment uses for the pending payment screen.
     * onActivityResult reloads the page for that request whatever the result code.
     */
    private static final int PAYMENT_REQUEST = 4534;
    /**
     * Same value as the request code onReviewClicked uses for the review screen; a RESULT_OK
     * answer reloads the page.
     */
    private static final int WRITE_REVIEW = 23145;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAreaLayout)
    LinearLayout tvAreaLayout;

    @BindView(R.id.vpCouponCodeMainLayout)
    LinearLayout vpCouponCodeMainLayout;
    @BindView(R.id.vpCouponSelectedLay)
    LinearLayout vpCouponSelectedLay;
    @BindView(R.id.vpAssistanceSection)
    VendorPageAssistantSection vpAssistanceSection;

    public CovidePrecautionsKnowMore covidePrecautionsKnowMore;

    @BindView(R.id.vpCampaignYimerSection)
    VPCampaignTimerSection vpCampaignYimerSection;


    @BindView(R.id.campaignStripLayout)
    LinearLayout campaignStripLayout;
    @BindView(R.id.campaignImageView)
    ImageView campaignImageView;
    @BindView(R.id.campaignMsgTV)
    TextView campaignMsgTV;

    @BindView(R.id.whyBuyThroughFitterSection)
    WhyBuyThroughFitterSection whyBuyThroughFitterSection ;

    @BindView(R.id.vpReviewsRV)
    RecyclerView vpReviewsRV;
    @BindView(R.id.vpReviewRatingCard)
    MaterialCardView vpReviewRatingCard ;
    @BindView(R.id.vpRatingCard)
    MaterialCardView vpRatingCard ;
    @BindView(R.id.vendorPageRatingIcon)
    TextView vendorPageRatingIcon;
    @BindView(R.id.vendorReviewPageRatingIcon)
    TextView vendorReviewPageRatingIcon;
    @BindView(R.id.vpOffersBenefitsSection)
    VPOffersBenefitsCampaignSection vpOffersBenefitsSection;
    @BindView(R.id.vendorPageTimingSection)
    VendorPageTimingSection vendorPageTimingSection ;
    @BindView(R.id.vendorPageAmenitiesSection)
    CultVPAmmenitiesSecton vendorPageAmenitiesSection;
    @BindView(R.id.vpBenefitsNewSection)
    VPBenefitsNeewSection vpBenefitsNewSection;
    @BindView(R.id.ppsHeader)
    TextView ppsHeader ;
    @BindView(R.id.ppsSubHeader)
    TextView ppsSubHeader ;
    @BindView(R.id.vpWalkinSection)
    VPWalkinSection vpWalkinSection ;
    @BindView(R.id.vpCultRatecardSection)
    VPCultRatecardSection cultRatecardSection ;
    @BindView(R.id.vpCovidGuidelineSection)
    VPCovidGuidelinesSection vpCovidGuidelineSection ;
    @BindView(R.id.vpExploreSection)
    VPExploreSection vpExploreSection ;
    @BindView(R.id.membershipBenefitsSection)
    VendorPageBenefitsSection membershipBenefitsSection ;
    @BindView(R.id.categoriesLayout)
    DashboardDiscoverSection categoriesLayout ;
    @BindView(R.id.fitnessCentresNearYoyLayout)
    VPFitnessCentresNearYouSection fitnessCentresNearYoyLayout;
    /**
     * Pager of services and their rate cards. setupViews shows it only when the vendor has at
     * least one service, and scrollToMemeberships scrolls to it.
     */
    @BindView(R.id.vpRatecardPagerSection)
    VPRatecardPagerSection vpRatecardPagerSection ;
    /**
     * Rebuilt every time setOnePassVPTimingsListAdapter runs; each new instance starts with
     * dateSelectedPosition as the chosen day.
     */
    VendorDateListSelectionAdapter vendorDateListSelectionAdapter;

    @BindView(R.id.vendorPageOfferAppliedLayout)
    LinearLayout vendorPageOfferAppliedLayout;

    @BindView(R.id.vendorPageOfferApplied)
    ImageView vendorPageOfferApplied;

    @BindView(R.id.vendorPageOfferPercentTV)
    TextView vendorPageOfferPercentTV;

    @BindView(R.id.vendorPageOfferTextTV)
    TextView vendorPageOfferTextTV;

    @BindView(R.id.vendorPageOfferNotesTV)
    TextView vendorPageOfferNotesTV;

    @BindView(R.id.vendorPageReviewCountTV)
    TextView vendorPageReviewCountTV;

    @BindView(R.id.vendorPageOfferViewMoreButton)
    TextView vendorPageOfferViewMoreButton;
    @BindView(R.id.obHeaderIconIV)
    ImageView obHeaderIconIV;
    @BindView(R.id.obHeaderTV)
    TextView obHeaderTV;
    @BindView(R.id.obHeader2TV)
    TextView obHeader2TV;
    @BindView(R.id.obHomeHeaderSkuTV)
    TextView obHomeHeaderSkuTV;
    @BindView(R.id.obHomeViewAllTV)
    TextView obHomeViewAllTV;


    // onepass vp
    @BindView(R.id.onePassVPCategoryListLayout)
    RelativeLayout onePassVPCategoryListLayout;
    @BindView(R.id.onePassVPClassesTitleTV)
    TextView onePassVPClassesTitleTV;
    @BindView(R.id.onePassVPComingSoonLayout)
    LinearLayout onePassVPComingSoonLayoutl;
    @BindView(R.id.onePassVpComingSoonHeaderTV)
    TextView onePassVPComingSoonHeaderTV;
    @BindView(R.id.onePassVpComingSoonDescTV)
    TextView onePassVPComingSoonDescTV;
    @BindView(R.id.onePassVPDaysRecyclerView)
    RecyclerView onePassVPDaysRecyclerView;
    @BindView(R.id.onePassVPTimeSlotsRecyclerView)
    RecyclerView onePassVPTimeSlotsRecyclerView;

    @BindView(R.id.ronePassVPTimeRangeBar)
    RangeSeekBar onePassVPTimeRangeBar;

    @BindView(R.id.onePassVPTimeRangeTV)
    TextView onePassVPTimeRangeTV;

    @BindView(R.id.onePassVPWorkoutCategoriesRecyclerView)
    RecyclerView onePassVPWorkoutCategoriesRecyclerView;
    /**
     * Created by setOnePassVPServicesListAdapter. onDateSelected and onTimeRangeSet call it
     * directly, so a service list has to be set before a day or range can be picked.
     */
    OnePassVendorPageTimeSlotsAdapter onePassVendorPageTimeSlotsAdapter;
    @BindView(R.id.onePassVendorPageLayoutSection)
    View onePassVendorPageLayoutSection;
    /**
     * Horizontal category list for the pass section. Selecting a category sends that category's
     * services and timings back through the two listeners set in setUpOnePassVendorPageClasses.
     */
    OnePassVendorPageCategoryListAdapter onePassVendorPageCategoryListAdapter;
    @BindView(R.id.onePassSessionMsgIconLayout)
    RelativeLayout onePassSessionMsgIconLayout;

    @BindView(R.id.onePassSessionMessageLayout)
    LinearLayout onePassSessionMessageLayout;
    @BindView(R.id.onePassSessionMsgTextView)
    TextView onePassSessionMsgTextView;
    @BindView(R.id.onePassSessionDescTextView)
    TextView onePassSessionDescTextView;



    /**
     * Address handed in by the caller, converted in onCreate. When present, the map button uses
     * its coordinates instead of the vendor's own lat and lon, reading longitude at index 0 and
     * latitude at index 1.
     */
    Multiaddress multiaddress;
    /**
     * Single-column layout manager with scrolling on, used for the other-addresses list.
     */
    private CustomStaggeredLayoutManager multiaddressRecyclerLayout;

    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternet;

    @BindView(R.id.expandL)
    LinearLayout expandL;
    @BindView(R.id.expandML)
    LinearLayout expandML;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    @BindView(R.id.textForDialog)
    TextView textForDialog;

    @BindView(R.id.messageForDialog)
    TextView messageForDialog;

    /**
     * Read from the DIRECT intent extra; only with bookingFlag also true does checkAndStartBooking
     * act.
     */
    private boolean direct;
    /**
     * Request helper created in onCreateView, so it exists before any connectivity callback can
     * call loadData.
     */
    private NetHelper netHelper;
    /**
     * Host callback, set in onAttach and cleared in onDetach. loadData and onOffsetChanged check
     * it for null before using it.
     */
    private OnVendorPageFragmentInteraction mListener;
    /**
     * Location id from the LOCATION_ID extra. Zero, the default, means loadData leaves out the
     * location_id parameter.
     */
    private int locationId;
    /**
     * Vendor slug used as the path segment of the detail URL and in share text and events. It may
     * come from a deep link, be "default", or come from the slug intent extra.
     */
    String slug;
    /**
     * Toolbar fetched from the VendorPage host in onAttach.
     */
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * toBook is one shared object that every booking flow changes in place. Fields a flow does not
     * set, such as a coupon or rate card, carry over from any earlier flow.
     * Shared booking state. The book and buy listeners write the order summary and the min and max
     * dates into it before booking or buying, so it must be non-null by then.
     */
    private ModelToBook toBook;
    /**
     * Held as a String. It starts as the SERVICE_ID extra and is sent as service_id; the book
     * buttons overwrite it with the call-for-action rate card's service id and then turn it back
     * into a number with Integer.parseInt.
     */
    private String serviceId;
    /**
     * Connectivity subscription. onResume creates it when it is missing or disposed, and onDestroy
     * disposes it.
     */
    private Disposable subscription;
    /**
     * Pending detail request; networkDisconnected cancels it when the network drops before any
     * data has loaded.
     */
    Future<VendorPageOutputModel> future;
    /**
     * showSearch, showVendorPage and the video click read result.getFinder() without a null check,
     * so result must be loaded first.
     * The listeners below call result.getFinder() without null checks, so result and its finder
     * must be loaded before any section can fire a callback.
     */
    private VendorPageOutputModel result;
    private VendorPageCouponModel vendorPageCouponModel ;
    /**
     * Category from the CATEGORY_SEARCH_KEY extra. loadData sends it hyphenated and in lower case;
     * a non-null empty value makes validateManualOrder return true.
     */
    private String categorySlug;
    /**
     * Distance text from the DISTANCE extra, shown next to the address; null hides the label.
     */
    private String distanceInKm;
    /**
     * Fresco listener kept by setFitAssuredIcon so the icon is resized once its image has been
     * fetched.
     */
    private ControllerListener controllerListener;


    private ArrayList<Service> tempServicesList ;
    /**
     * Notification id from the notif_id extra, sent to the server as notification_id when it is
     * not empty.
     */
    private String notificationId;
    /**
     * Numeric vendor id, from the VENDOR_ID extra or from an all-digit deep link value; sent as
     * vendor_id when set.
     */
    private String id;
    private AppEventsLogger logger;
    /**
     * Same value as the request code showSlots uses for slot selection. onActivityResult takes the
     * returned booking model back and reloads when this request returns RESULT_OK.
     */
    private static final int BOOK_TRIAL_SLOT = 4637;
    private VendorPageOfferModel vendorPageOfferModelTemp;

    /**
     * Callback contract between this fragment and its host, covering scroll offset, walkthrough
     * video taps and loaded vendor data.
     * Implemented by the host activity. onAttach rejects any context that does not implement it.
     */
    public interface OnVendorPageFragmentInteraction {
        /**
         * Receives the app bar's vertical offset unchanged from onOffsetChanged.
         */
        void onScrollInteraction(int verticalOffset);
        /**
         * Called from the walkthrough thumbnail's click handler before the video player is
         * started.
         */
        void onWalkThroughVideoClicked();
        /**
         * Called with the loaded vendor data. Several String parameters sit next to each other, so
         * passing them in the wrong order still compiles; implementers and callers must keep this
         * exact order. reviews is a whole count and rating is a double, so a rating such as
         * 4.5 keeps its fraction.
         */
        void onDataReceived(int vendorId, String coverImage, String color, String title, int reviews, double rating,
                            boolean bookmarked, String phone, String offerIcon, String vendorTagUrl, CallInterrupt callInterrupt, String playOverVideoUrl);
    }

    @BindView(R.id.whyChoosCultSection)
    WhyChooseCultSection whyChooseCultSection;

    @BindView(R.id.youtube_thumbnail)
    YouTubeThumbnailView youtubeThumbnail;

    /**
     * Tag lists for the single image viewer; setupViews resets it to an empty list on every load
     * and onSingleImageView hands it on.
     */
    List<List<String>> tagList = new ArrayList<>();

    @BindView(R.id.write_review_vp)
    TextView writeReviewVp;
    /**
     * Coupon code forwarded to slot selection and to the booking model. It starts empty, and only
     * a non-empty value is passed on.
     */
    private String couponCodeText = "";
    /**
     * Id handed to the coupon list adapter when the offers sheet opens, so the adapter can match
     * it against its offers.
     */
    private String couponId = "";
    private boolean isSweatSaleOfferExpended = false;
    private String stripSaleKnowMoreLink = null;
    /**
     * The three live-section adapters are final and created once, so a reload reuses them and only
     * resubmits their lists.
     */
    private final FLiveOffersListAdapter fLiveOffersAdapter = new FLiveOffersListAdapter();
    private final FLivePersonalTrainerListAdapter fLivePersonalTrainerAdapter = new FLivePersonalTrainerListAdapter();
    private final FLiveCoachListAdapter fLiveCoachAdapter = new FLiveCoachListAdapter();
    VendorVideoAdapter videoAdapter = new VendorVideoAdapter(slug);
    /**
     * Adapter for nearby vendors of the same category; setupViews gives it the list and attaches
     * it to its recycler.
     */
    TrendingVendorsAdaptor sameCategoryVendorsAdapter = new TrendingVendorsAdaptor();
    FitExAdapter fitExAdapter = new FitExAdapter();
    /**
     * Reward partner logos for the squad section, shown in a three-column grid.
     */
    RewardsPartnersAdapter partnersAdapter = new RewardsPartnersAdapter();

    /**
     * One instance kept for the fragment's lifetime. The know-more listener shows it only when it
     * is neither added nor visible, so repeated taps do not stack copies.
     */
    private final PPSIntroBottomSheetFragment ppsIntro = new PPSIntroBottomSheetFragment();
    /**
     * Week timings list, attached to the timings recycler by setupTimingRecycler.
     */
    TimingsVPAdapter timingAdapter = new TimingsVPAdapter();
    /**
     * Other-addresses list, filled by setupAddressInfo when the vendor has more than one address.
     */
    MultiAddressVPAdapter multiAddressAdapter = new MultiAddressVPAdapter();
    /**
     * Photo URLs fetched by showAllPhotos. Each fetch clears and refills it, and onClick opens one
     * of them by position.
     */
    List<String> imageLists = new ArrayList<>();
    private String travelTimeUrl = "https://maps.googleapis.com/maps/api/directions/json?origin=%s,%s&destination=%s,%s&mode=driving&key=YOUR_MAPS_API_KEY";
    private boolean isRemove = false;
    private boolean isFirstTimeOpenPage = true;
    /**
     * Whole-hour bounds of the time range bar, 0 to 24, set by onTimeRangeChanged from the
     * selected day's min and max times.
     */
    int minHour = 0;
    int maxHour = 0;
    /**
     * Date string of the chosen day, handed to the slot adapter by onDateSelected.
     */
    String selectedDate = "";
    /**
     * Index of the chosen day. New day adapters start from it, so rebuilding the day list keeps
     * the same selection.
     */
    int dateSelectedPosition = 0;
    List<OnePassVPServiceCategory> onePassVPServiceCategory = new ArrayList<>();
    /**
     * Day last chosen in the pass section; its min, max and current times drive the range bar.
     */
    VPDayModel selectedVpDayModel = new VPDayModel();
    /**
     * Set from the isFromOnePass extra; when true loadData uses the classes endpoint instead of
     * the detail endpoint.
     */
    private boolean isFromOnePass = false;
    /**
     * Chooses the onepass_lite query over the pass query inside the classes endpoint; it has no
     * effect unless isFromOnePass is also true.
     */
    private boolean isFromOnePassLight = false;
    /**
     * Title shown over the range bar. onDateSelected builds it from the latest timings header plus
     * the chosen day's header, e.g. "Slots for" and "Today" give "Slots for Today".
     */
    private String onePassVendorPageDateTitle = "";
    /**
     * Header of the latest timings list, kept until a day is chosen and then copied into
     * onePassVendorPageDateTitle.
     */
    private String onePassVendorPageDateTitleTemp = "";
    /**
     * Gym-only flag from the pass classes data. When true, the category list and range bar are
     * hidden and the day's gym text is shown instead of slots.
     */
    private boolean isOnlyGyms = false;
    private final String allDayWorkAvailStr;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor; this one
     * only assigns the final string field.
     */
    public VendorPageFragment() {
        allDayWorkAvailStr = "";
    }

    /**
     * Reads every launch parameter from the host activity's intent, so the fragment must be
     * attached to an activity whose intent holds them; a missing extra leaves null, 0 or false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with result and toBook, across configuration changes instead of
        // creating a new fragment.
        setRetainInstance(true);
        // Lets the fragment add its own items to the options menu.
        setHasOptionsMenu(true);
        id = getActivity().getIntent().getStringExtra(Constants.VENDOR_ID);
        Intent intent = getActivity().getIntent();
        // Deep link opens carry their values in the extras bundle rather than in the named extras
        // read below.
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            Bundle extras = intent.getExtras();
            // deep links carry either a numeric vendor id or a slug
            String vid = extras.getString("vid");
            if (vid != null) {
                // Only all-digit values count as ids: "123" becomes id and "my-gym" becomes slug.
                if (vid.matches("[0-9]+")) {
                    id = vid;
                } else {
                    slug = vid;
                }
            }
            // With neither value, the vendorName extra is used as slug. When only the id is known,
            // slug becomes "default" so the detail URL still has a path segment.
            if (id == null && slug == null) {
                slug = extras.getString("vendorName");
            } else if (slug == null) {
                slug = "default";
            }
        }
        // Runs for ordinary opens, and for deep links that left slug null because vendorName was
        // missing too.
        if (slug == null) {
            slug = getActivity().getIntent().getStringExtra("slug");
        }
        // These extras feed the optional query parameters of the detail URL and the direct booking
        // check.
        categorySlug = getActivity().getIntent().getStringExtra("CATEGORY_SEARCH_KEY");
        locationId = getActivity().getIntent().getIntExtra("LOCATION_ID", 0);
        distanceInKm = getActivity().getIntent().getStringExtra("DISTANCE");
        direct = getActivity().getIntent().getBooleanExtra("DIRECT", false);
        bookingFlag = getActivity().getIntent().getBooleanExtra("Bookingflag", false);
        // Address chosen on the search screen, if the caller sent one.
        com.talrolio.fitternity.models.search.Multiaddress searchAddress = getActivity()
                .getIntent().getParcelableExtra(Constants.VENDOR_ADDRESS);
        // converts the search model address into the rest model type through JSON
        multiaddress = new Gson().fromJson(new Gson().toJson(searchAddress), Multiaddress.class);
        serviceId = getActivity().getIntent().getStringExtra(Constants.SERVICE_ID);
        notificationId = getActivity().getIntent().getStringExtra("notif_id");
        isFromOnePass = getActivity().getIntent().getBooleanExtra("isFromOnePass", false);
        isFromOnePassLight = getActivity().getIntent().getBooleanExtra("isFromOnePassLight", false);
    }

    /**
     * Acts only before the first successful load: it cancels the pending request and shows the
     * offline layout. Once result is set, losing the network leaves the page as it is.
     */
    @Override
    public void networkDisconnected() {
        if (result == null) {
            if (future != null)
                future.cancel();
            noInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While no data has loaded, each reconnect starts loadData again and hides the offline layout.
     */
    @Override
    public void networkConnected() {
        if (result == null) {
            loadData(slug);
            noInternet.setVisibility(View.GONE);
        }
    }

    /**
     * Restores a result saved by onSaveInstanceState before the views are bound, so the
     * connectivity callbacks treat the page as already loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            result = savedInstanceState.getParcelable("RESULT");
        }
        View view = inflater.inflate(R.layout.fragment_vendor_page, container, false);
        // Binds every @BindView field to the inflated layout; until this runs those fields are
        // null.
        ButterKnife.bind(this, view);
        netHelper = new NetHelper(getContext());
        return view;
    }

    /**
     * Sets up layout managers, adapters and the offers button before any data arrives; everything
     * that depends on the response waits for setupViews.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Facebook app events logger for this context.
        logger = AppEventsLogger.newLogger(getContext());
        assuredLayout = new GridLayoutManager(getActivity(), 3);
        assuredLayout.setAutoMeasureEnabled(true);
        // Vendor videos scroll sideways in one row.
        videosLayoutManager = new LinearLayoutManager(getActivity());
        videosLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        videosRecycler.setLayoutManager(videosLayoutManager);
        videosRecycler.setAdapter(videoAdapter);
        sameCategoryVendorsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        sameCategoryRecycler.setLayoutManager(sameCategoryVendorsLayoutManager);

        // DISTANCE arrives as text, so "2.5" shows as "2.5 kms away".
        if (distanceInKm != null)
            distanceInfo.setText(distanceInKm + " kms away");
        else
            distanceInfo.setVisibility(View.GONE);
        // Spacing of one divider height between two grid columns, used by the exclusive-offers
        // grid below.
        ItemDecorationGridColumns itemDecoration = new ItemDecorationGridColumns(getResources().getDimensionPixelSize(R.dimen.md_divider_height), 2);

        fitExLayout = new GridLayoutManager(getContext(), 2);
        fitExRecycler.setAdapter(fitExAdapter);
        fitExRecycler.setLayoutManager(fitExLayout);
        // The grid sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        fitExRecycler.setNestedScrollingEnabled(false);
        fitExRecycler.addItemDecoration(itemDecoration);

        // Reward partner logos appear three per row.
        fitsquadRewardRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        fitsquadRewardRecycler.setAdapter(partnersAdapter);
        fitsquadRewardRecycler.setNestedScrollingEnabled(false);

        // Both lists get their layout managers and adapters now so setupViews only has to hand
        // them data.
        setupTimingRecycler();

        setupMultiAddressRecycler();

        // Opens the coupon list sheet. It reads the coupon model from result without a null check,
        // and setupViews shows the coupon layout only when that model exists.
        vendorPageOfferViewMoreButton.setOnClickListener(view1 -> {
            if (getActivity() != null) {
                BottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(getActivity());
                View sheetView = getActivity().getLayoutInflater().inflate(R.layout.coupon_offer_list_bottom_dialog, null);
                RecyclerView rvCouponList = sheetView.findViewById(R.id.rvCouponList);
                TextView header = (TextView) sheetView.findViewById(R.id.title);
                header.setText(result.getFinder().getVendorPageCouponModel().getHeader());
                rvCouponList.setLayoutManager(new LinearLayoutManager(getActivity()));
                VendorPageOffersAdapter vendorPageOffersAdapter = new VendorPageOffersAdapter();


                // The adapter takes an ArrayList, so the offers list is passed through a raw cast.
                vendorPageOffersAdapter.setData((ArrayList) result.getFinder().getVendorPageCouponModel().getVendorPageOfferModel());
                // The current couponId goes to the adapter along with the offers.
                vendorPageOffersAdapter.setCouponId(couponId);
                vendorPageOffersAdapter.setCouponListener(new VendorPageOffersAdapter.CouponApplyListener() {
                    @Override
                    public void onCouponApplied(VendorPageOfferModel vendorPageOfferModel, boolean isApplied) {
                        // Applying a coupon only closes the sheet; the rate card variant of the
                        // callback does nothing.
                        mBottomSheetDialog.dismiss();

                    }

                    @Override
                    public void onCouponApplied(Options rateCard, boolean isApplied) {

                    }
                });
                rvCouponList.setAdapter(vendorPageOffersAdapter);

                mBottomSheetDialog.setContentView(sheetView);
                // Once shown, the sheet is expanded fully and skips its collapsed state, so the
                // whole list is visible at once.
                mBottomSheetDialog.setOnShowListener(dialog -> {
                    View bottomSheet = (View) sheetView.getParent();
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                });
                mBottomSheetDialog.show();

                // Two events per tap: an offers click from the vendor page, then an initiated
                // event under the coupons page name.
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("offers");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(result.getFinder().getId().toString());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());


                CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel1.setEventSource("VendorPage");
                cleverTapObjectModel1.setEventType("Initiated");
                pushCleverTap("CouponsPage", cleverTapObjectModel1, getActivity());

            }

        });
    }


    /**
     * Returns without data because the share text needs the vendor's title. It shares a plain-text
     * message with the vendor link through the system chooser, then logs a share event.
     */
    public void shareVendor() {
        if (result == null) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String defaultString = "Check out " + result.getFinder().getTitle() + " on Fitternity! ";
        // The link ends with slug, so a deep link that fell back to "default" shares that value.
        sendIntent.putExtra(Intent.EXTRA_TEXT, defaultString + "http://vendors.example/" + slug);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getActivity().getResources().getText(R.string.choose)));


        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("VendorPage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("share");
        cleverTapObjectModel.setVendor_slug(slug);
        cleverTapObjectModel.setId(result.getFinder().getId().toString());
        cleverTapObjectModel.setName(result.getFinder().getTitle());
        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        float density = getActivity().getResources().getDisplayMetrics().density;
    }

    /**
     * Fills the vendor name, address text and area label. With a list of addresses the first one
     * supplies the address and area; without one the HTML contact address and the location name
     * are used.
     */
    private void setupAddressInfo(Finder finder) {

        vendorName.setText(finder.getTitle());
        // The address list may be null or empty; both go to the contact address branch.
        if (finder.getMultiaddresses() != null && finder.getMultiaddresses().size() > 0) {

            address.setText(
                    String.format("%s, %s, %s, %s",
                            finder.getMultiaddresses().get(0).getLine1(),
                            finder.getMultiaddresses().get(0).getLine2(),
                            finder.getMultiaddresses().get(0).getLine3(),
                            finder.getMultiaddresses().get(0).getLandmark()));
            // The area label counts the other addresses: three addresses whose first line3 is
            // "Central" give "Central + 2 more", and one address gives just "Central".
            tvArea.setText(Utilities.getNameCase(finder.getMultiaddresses().get(0).getLine3()) + (finder.getMultiaddresses().size() - 1 > 0 ? " + " + (finder.getMultiaddresses().size() - 1) + " more" : ""));
            // The expandable list of other locations appears only with two or more addresses.
            if (finder.getMultiaddresses().size() > 1) {
                multiAddressAdapter.setMultiaddressList(finder.getMultiaddresses());
                multiaddressLayout.setVisibility(View.VISIBLE);
            } else {
                multiaddressLayout.setVisibility(View.GONE);
            }
        } else {

            // The contact address is HTML, so it is parsed before display.
            address.setText(Html.fromHtml(finder.getContact().getAddress()));
            // Same suffix rule using location tags: four tags give "<location> + 3 more".
            // getLocationtags() has to be non-null here.
            tvArea.setText(Utilities.getNameCase(finder.getLocation().getName()) + (finder.getLocationtags().size() - 1 > 0 ? " + " + (finder.getLocationtags().size() - 1) + " more" : ""));
            multiaddressLayout.setVisibility(View.GONE);
        }

        // The map link is hidden for types containing "healthy" or equal, ignoring case, to the
        // nutrition or personal trainer types. Nothing here shows it again.
        if (finder.getType() != null && (finder.getType().contains("healthy") ||
                finder.getType().equalsIgnoreCase("dietitians and nutritionists") ||
                finder.getType().equalsIgnoreCase("personaltrainer"))) {
            viewMap.setVisibility(View.GONE);
        }


    }


    /**
     * After the interface check, the context is cast to VendorPage to fetch its collapsing
     * toolbar, so a host that implements the interface but is not a VendorPage fails with
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnVendorPageFragmentInteraction) {
            mListener = (OnVendorPageFragmentInteraction) context;
            collapsingToolbarLayout = ((VendorPage) context).getCollapsingToolbarLayout();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnVendorPageFragmentInteraction");
        }

    }

    /**
     * Drops the host reference so callbacks arriving after detach do not reach the old activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Saves result under "RESULT"; it may still be null if the first load has not finished.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("RESULT", result);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stops the connectivity listener registered in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.dispose();
    }

    /**
     * Registers for connectivity changes only when no live subscription exists, so resuming
     * repeatedly does not add listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (subscription == null || subscription.isDisposed())
            subscription = Utilities.subscribeNetworkListener(getActivity(), this);
    }

    /**
     * Forwards the app bar offset to the host, which may have detached.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mListener != null) {
            mListener.onScrollInteraction(verticalOffset);
        }
    }

    /**
     * Collapses the host toolbar, then adds the gallery over the container and onto the back stack
     * so Back returns to this page. The gallery calls onClick here when an image is tapped.
     */
    @Override
    public void onGalleryView(List<String> imageUrl, String vendorName) {
        if (getActivity() != null && getActivity() instanceof VendorPage) {
            ((VendorPage) getActivity()).expandToolbar(false);
        }
        // Passing this as the image click target lets a tap in the gallery open the single image
        // view.
        GalleryViewFragment galleryViewFragment = GalleryViewFragment.newInstance(imageUrl, vendorName);
        galleryViewFragment.setImgClick(this);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, galleryViewFragment, Constants.GALLERY_VIEW_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Same as the gallery path but for one image at index, with tagList passed along.
     */
    @Override
    public void onSingleImageView(List<String> imageUrl, int index, String vendorName) {
        if (getActivity() != null && getActivity() instanceof VendorPage) {
            ((VendorPage) getActivity()).expandToolbar(false);
        }

        SingleImageFragment singleImageFragment = SingleImageFragment.newInstance(imageUrl, index, vendorName);
        singleImageFragment.setTagList(tagList);

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, singleImageFragment, Constants.SINGLE_IMAGE_VIEW)
                .addToBackStack(null)
                .commit();

    }

    /**
     * Gallery tap: opens the image at position from imageLists, which showAllPhotos filled before
     * the gallery opened.
     */
    @Override
    public void onClick(int position) {
        onSingleImageView(imageLists, position, result.getFinder().getTitle());
    }

    /**
     * Only expansions made by the user adjust scrolling; programmatic ones are ignored.
     */
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }

    /**
     * Hides the content and both book buttons while the request runs, builds the URL and fetches
     * it. A body whose status is 200 becomes result and fills the page; any other outcome, for a
     * deep-linked open with a udl_url, hands that URL to Chrome and closes the screen.
     */
    private void loadData(String slug) {
        // The shimmer shows until the success path calls hideLoader or the error callback does.
        showLoader();
        dataLayout.setVisibility(View.GONE);
        ((VendorPage) getActivity()).setBookBtnVisibility(View.GONE);
        bookTrialVp.setVisibility(View.GONE);
        fakeView.setVisibility(View.GONE);
        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();

        String url;
        // Pass flows use the classes endpoint with only the slug and one flag; onepass_lite wins
        // over pass when both extras are set.
        if (isFromOnePass) {
            if (isFromOnePassLight) {
                url = Constants.ROOT + "/finderclassesdetials/" + slug + "?onepass_lite=true";
            } else {
                url = Constants.ROOT + "/finderclassesdetials/" + slug + "?pass=true";
            }
        } else {
            // The default endpoint appends each optional parameter only when it is set; e.g. id
            // "42" and locationId 7 give
            // ...?device_type=android&app_version=6.00&vendor_id=42&location_id=7. A null slug
            // becomes "default" in the path.
            url = Constants.ROOT + "/finderdetail/app/" + (slug == null ? "default" : slug) + "?device_type=android&app_version=6.00";
            if (id != null) {
                url += "&vendor_id=" + id;
            }
            // Spaces become hyphens and letters lower case, so "Yoga Studio" is sent as
            // "yoga-studio". Values are appended without URL encoding.
            if (categorySlug != null && !TextUtils.isEmpty(categorySlug)) {
                url += "&category_slug=" + categorySlug.replaceAll(" ", "-").toLowerCase();
            }

            if (locationId != 0) {
                url += "&location_id=" + locationId;
            }

            if (serviceId != null && !TextUtils.isEmpty(serviceId)) {
                url += "&service_id=" + serviceId;
            }

            if (notificationId != null && !TextUtils.isEmpty(notificationId)) {
                url += "&notification_id=" + notificationId;
            }
        }

        // Both callbacks are Kotlin lambdas, which is why each returns Unit.INSTANCE.
        netHelper.get(url, JsonObject.class, res -> {
            Gson gson = new Gson();

            // Gson returns null for a null JSON element, which falls to the outer else below.
            VendorPageOutputModel vendorPageOutputModel = gson.fromJson(res, VendorPageOutputModel.class);
            if (vendorPageOutputModel != null) {
                // Success is decided by the status field inside the body, not only by the HTTP
                // call succeeding.
                if (vendorPageOutputModel.getStatus() == HttpURLConnection.HTTP_OK) {
                    // Logs a view-content event for Facebook dynamic ads with the vendor's slug,
                    // title and type.
                    FacebookDynamicAdsEvent.logViewContentEvent(vendorPageOutputModel.getFinder().getSlug(),
                            vendorPageOutputModel.getFinder().getTitle(),
                            vendorPageOutputModel.getFinder().getType());
                    // result is set before makeToBookObject and setupViews because both read it.
                    result = vendorPageOutputModel;
                    makeToBookObject();
                    // Content and book buttons return only on success; setupBooTrialButton inside
                    // setupViews may hide the buttons again.
                    dataLayout.setVisibility(View.VISIBLE);
                    ((VendorPage) getActivity()).setBookBtnVisibility(View.VISIBLE);
                    bookTrialVp.setVisibility(View.VISIBLE);
                    setupViews(result);
                    hideLoader();
                    // The host gets null when there is no play-over video.
                    String playOverVideoUrl = result.getFinder().getPlayOverVideo() != null ? result.getFinder().getPlayOverVideo().getUrl() : null;
                    if (mListener != null) {
                        // color is a fixed string; a missing review count or rating becomes 0.
                        // Phone separators are unified: ";", ":" and "/" become commas, so
                        // "111;222" turns into "111,222". getContact() and its phone must be
                        // non-null.
                        mListener.onDataReceived(result.getFinder().getId(),
                                result.getFinder().getCoverimage(),
                                "0xFFAAEE",
                                result.getFinder().getTitle(),
                                result.getFinder().getReviewCount() == null ? 0 : result.getFinder().getReviewCount(),
                                result.getFinder().getAverageRating() == null ? 0.0 : result.getFinder().getAverageRating().doubleValue(),
                                result.getFinder().isBookmarked(),
                                result.getFinder().getContact().getPhone().replaceAll("[;:/]", ","),
                                result.getFinder().getOfferIcon(),
                                result.getFinder().getVendorTagUrl(),
                                result.getFinder().getCallInterrupt(),
                                playOverVideoUrl
                        );
                    }
                    // Adds the vendor's title and slug to the app index.
                    indexVendor();
                } else {
                    // A failed status only matters for deep-linked opens: the udl_url is sent to
                    // the Chrome package, and the activity finishes whether or not Chrome could
                    // take it.
                    if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                        if (getActivity().getIntent().hasExtra("udl_url")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getIntent().getStringExtra("udl_url")));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Limiting the intent to Chrome raises ActivityNotFoundException when
                            // Chrome is missing, which the catch turns into a plain finish.
                            intent.setPackage("com.android.chrome");
                            try {
                                getActivity().startActivity(intent);
                                getActivity().finish();
                            } catch (ActivityNotFoundException exception1) {
                                getActivity().finish();
                            }
                        }
                    }
                }
            } else {
                // Same fallback when the body did not parse into a model.
                if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                    if (getActivity().getIntent().hasExtra("udl_url")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getIntent().getStringExtra("udl_url")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            startActivity(intent);
                            getActivity().finish();
                        } catch (ActivityNotFoundException exception1) {
                            getActivity().finish();
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }, error -> {
            // Request failure: same deep link fallback, then the offline layout with error text.
            // Everything sits inside try, so a failure while handling it, such as getActivity()
            // being null after detach, is only logged.
            try {
                if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                    if (getActivity().getIntent().hasExtra("udl_url")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getIntent().getStringExtra("udl_url")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            startActivity(intent);
                            getActivity().finish();
                        } catch (ActivityNotFoundException exception1) {
                            getActivity().finish();
                        }
                    }
                }
                hideLoader();
                textForDialog.setText("OOPS!");
                messageForDialog.setText("Some Error Occurred. \n Please try again.");
                noInternet.setVisibility(View.VISIBLE);
                error.printStackTrace();
                Log.e("VEN_PAG", error.getMessage());

                System.out.println(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Adds this vendor's title and slug to the app's search index.
     */
    private void indexVendor() {
        AppIndexUtil.indexVendor(result.getFinder().getTitle(), result.getFinder().getSlug());
    }

    /**
     * Starts a fresh booking model on every successful load, so details left by an earlier booking
     * flow are dropped. getCategory() and getContact() must be non-null.
     */
    private void makeToBookObject() {
        toBook = new ModelToBook(getActivity());
        toBook.setFinderId(result.getFinder().getId());
        toBook.setFinderName(result.getFinder().getTitle());
        toBook.setCategoryId(result.getFinder().getCategory().getId());
        toBook.setFinderAddress(result.getFinder().getContact().getAddress());
        toBook.setFinderId(result.getFinder().getId());
        toBook.setFinderType(result.getFinder().getType());
        // Marks bookings started from this screen with the init source "vendor".
        toBook.setInitSource("vendor");
    }

    /**
     * Fills every section from one response. Most blocks show a section when its data exists and
     * hide it otherwise, so a reload with less data also hides sections that were shown before.
     */
    private void setupViews(VendorPageOutputModel model) {
        Finder finder = model.getFinder();
        setupAddressInfo(finder);
        // The host builds its footer buttons only when the response lists at least one.
        if (model.getMorebuttons() != null && model.getMorebuttons().size() > 0) {
            ((VendorPage) getActivity()).setupFooterButton(model);
        }
        // The strip shows whenever the campaign object exists; image, text and background colour
        // are each applied only when sent.
        if (model.getWomenCampaign() != null) {
            campaignStripLayout.setVisibility(View.VISIBLE);
            if (model.getWomenCampaign().getImage() != null) {
                Ion.with(campaignImageView)
                        .load(model.getWomenCampaign().getImage());
            }
            if (model.getWomenCampaign().getText() != null) {
                campaignMsgTV.setText(model.getWomenCampaign().getText());
            }
            // Color.parseColor throws IllegalArgumentException on an unknown colour format, which
            // would stop setupViews here.
            if (model.getWomenCampaign().getBgColor() != null) {
                campaignStripLayout.setBackgroundColor(Color.parseColor(model.getWomenCampaign().getBgColor()));
            }
            if (model.getWomenCampaign().getTextColor() != null) {
                campaignMsgTV.setTextColor(Color.WHITE);
            }
        } else {
            campaignStripLayout.setVisibility(View.GONE);
        }

        // The flash offer card is filled from the finder before the video and offerings sections.
        setupOtherOffers(finder);

        // Without a play-over video the overlay and fake view are hidden; with one, any exception
        // from setupWalkthrough is caught so the rest of setupViews still runs.
        if (finder.getPlayOverVideo() == null) {
            playOverVideoLayout.setVisibility(View.GONE);
            fakeView.setVisibility(View.GONE);
        } else {
            try {
                setupWalkthrough(finder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hidden first; only a non-blank offerings text shows it again.
        offeringsLayout.setVisibility(View.GONE);

        // Offerings are joined with "|"; a blank result keeps the panel hidden.
        if (!Utilities.getSymbolSeparatedString(finder.getOfferings(), "|", false).trim().isEmpty()) {
            offerings.setText(Utilities.getSymbolSeparatedString(finder.getOfferings(), "|", false));
            // The panel is rebuilt after the text changes so its expand handling matches the new
            // content.
            offeringsLayout.reInflate();
            expandL.setVisibility(View.GONE);
            moreOfferings.setVisibility(View.GONE);
            // More than two lines shows the expand handle and "more" label; exactly one line
            // shrinks the collapsed height to 14; two lines keeps the default height.
            if (offerings.getLineCount() > 2) {
                expandL.setVisibility(View.VISIBLE);
                moreOfferings.setVisibility(View.VISIBLE);

            } else if (offerings.getLineCount() == 1) {
                offeringsLayout.setCollapsedHeight(14);
            }
            offeringsLayout.setVisibility(View.VISIBLE);


        }

        offeringsTitle.setVisibility(View.GONE);
        // The title shows when a title exists and the offerings list is non-empty; getOfferings()
        // must be non-null here.
        if (finder.getOfferingsTitle() != null && !finder.getOfferings().isEmpty()) {
            offeringsTitle.setText(Html.fromHtml(finder.getOfferingsTitle()));
            offeringsTitle.setVisibility(View.VISIBLE);

        }

        if (finder.getAssured() != null && finder.getAssured().getAssuredData() != null) {
            finder.getAssured().getAssuredData().isEmpty();
        }

        // Image tags start empty on each load.
        tagList = new ArrayList<>();


        // The membership layout is hidden here; checkRates still scrolls to it.
        membershipLayout.setVisibility(View.GONE);

        //=======  VENDOR SHUT STRIP   =============//

        if (model != null) {
            // The host shows a safety image when the response carries precautions.
            if (model.getCovidPrecautions() != null) {
                ((VendorPage) getActivity()).setSafetyImage(model.getCovidPrecautions());
            }

            // Stripe data takes priority; the shut strip is filled only when no stripe data is
            // sent, since both use the same strip views.
            if (model.getVendorStripeData() != null) {
                setVendorStripData(model.getVendorStripeData());
            } else {
                setUpVendorShutStripSection(model.getVendorShut());
            }
        }


        //=======  REVIEW DATA   =============//

        setupBooTrialButton();
        // Listeners read result when tapped, so they are attached after result is set and after
        // the book button's look is decided.
        setupListeners();
        setupReviewsSummary(finder.getReviews().size(), finder.getAverageRating());
        // The review list and read-all text need at least one review. With none, the button asks
        // for a first review and is disabled.
        if (finder.getReviews().size() > 0) {
            setupReviews(finder.getReviews());
            readAllReviews.setText("Read All Reviews (" + finder.getReviewCount() + ")");
        } else {
            reviewsLayout.setVisibility(View.GONE);
            readAllReviews.setText("Be the first one to review");
            readAllReviews.setEnabled(false);
        }

        //=======  FITTERNITY BARAGAIN DATA   =============//
        if (finder.getMembership() != null) {
            // The bargain shows unless membership equals "disable", ignoring case, or the response
            // turns the bargain off. A null membership leaves its visibility as it was.
            if (!finder.getMembership().equalsIgnoreCase("disable") && model.isShowMembershipBargain()) {
                membershipBargain.setVisibility(View.VISIBLE);
            } else {
                membershipBargain.setVisibility(View.GONE);
            }
        }

        //=======  FITTERNITY VIDEO   =============//
        if (finder.getVideos() != null && finder.getVideos().size() != 0) {
            // Each tap opens the in-app player dialog for that video id and logs a play_video
            // event.
            videoLayout.setVisibility(View.VISIBLE);
            videoAdapter.setVideos(finder.getVideos());
            // The listener gets the tapped video's id.
            videoAdapter.setListener(s -> {
                YouTubePlayerDialog ytPlayer = new YouTubePlayerDialog();
                ytPlayer.setVideoId(s);
                ytPlayer.show(getChildFragmentManager(), "YTPD");
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("play_video");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(model.getFinder().getId().toString());
                cleverTapObjectModel.setName(model.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
            });
        } else
            videoLayout.setVisibility(View.GONE);


        // Hidden first; only a non-empty nearby list shows it.
        fitnessCentresNearYoyLayout.setVisibility(View.GONE);
        if (model.getRecommendedVendor() != null && model.getRecommendedVendor().getNearByVendor() != null && !model.getRecommendedVendor().getNearByVendor().isEmpty()) {
            // Cards are two thirds of the screen wide: 1080 px gives 720.
            float width = Utils.getScreenWidth(getActivity()) / 1.5f;
            fitnessCentresNearYoyLayout.setWidth(Math.round(width));
            fitnessCentresNearYoyLayout.setData(model.getRecommendedVendor());
            // A tapped centre opens its own vendor page through showVendorPage.
            fitnessCentresNearYoyLayout.setListener(vendor -> {
                showVendorPage(vendor);
                return Unit.INSTANCE;
            });
            // View all leaves for search with category "all".
            fitnessCentresNearYoyLayout.setViewAllListener(() -> {
                showSearch("all", null, false, null);
                return Unit.INSTANCE;
            });
            fitnessCentresNearYoyLayout.setVisibility(View.VISIBLE);
        }

        // Needs a non-empty nearby list; the description row appears only when sent.
        if (model.getNearbySameCategoryVendors() != null &&
                model.getNearbySameCategoryVendors().getNearByVendor() != null &&
                !model.getNearbySameCategoryVendors().getNearByVendor().isEmpty()) {

            RecommendedVendor vendor = model.getNearbySameCategoryVendors();
            sameCategoryTitle.setText(vendor.getTitle());
            if (vendor.getDescription() != null) {
                sameCategoryDescription.setText(vendor.getDescription());
                sameCategoryDescription.setVisibility(View.VISIBLE);
            } else
                sameCategoryDescription.setVisibility(View.GONE);

            // Nearby vendors of the same category go into the horizontal list.
            sameCategoryVendorsAdapter.setNearByVendors(vendor.getNearByVendor());
            sameCategoryVendorsAdapter.setEventName(333);
            sameCategoryRecycler.setAdapter(sameCategoryVendorsAdapter);

            sameCategoryLayout.setVisibility(View.VISIBLE);
        } else
            sameCategoryLayout.setVisibility(View.GONE);

        //=======  FIT EXCLUSIVE DATA   =============//
        if (model.getFitEx() != null) {
            // Exclusive offers card: image, titles and grid data from getFitEx().
            Ion.with(fitExImage)
                    .load(model.getFitEx().getImage());
            fitExclusiveTitle.setText(model.getFitEx().getTitle());
            fitExclusiveSubTitle.setText(model.getFitEx().getSubTitle());
            fitExAdapter.setData(model.getFitEx().getData());
            // The session button appears only with a button title and opens session booking.
            if (model.getFitEx().getButtonTitle() != null) {
                firstSession.setText(model.getFitEx().getButtonTitle());
                firstSession.setOnClickListener(view -> showBookService());
                firstSession.setVisibility(View.VISIBLE);
            } else {
                firstSession.setVisibility(View.GONE);
            }
            fitExclusiveLayout.setVisibility(View.VISIBLE);
        } else
            fitExclusiveLayout.setVisibility(View.GONE);


        //=======  STRIP DATA   =============//
        if (model.getStripeData() != null) {
            // Header, title and subtitle are HTML, converted with the toHtml extension.
            StripeData stripeData = model.getStripeData();
            brandHeader.setText(ExtensionsKt.toHtml(stripeData.getHeader()));
            brandTitle.setText(ExtensionsKt.toHtml(stripeData.getTitle()));
            brandSubTitle.setText(ExtensionsKt.toHtml(stripeData.getSubTitle()));
            stripeLayout.setVisibility(View.VISIBLE);
        } else {
            stripeLayout.setVisibility(View.GONE);
        }

        //=======  FIT SQUAD DATA   =============//
        if (model.getFitsquad() != null) {
            // Image and header show only when sent; the other texts are set from HTML.
            Fitsquad fitsquad = model.getFitsquad();
            if (fitsquad.getImage() != null) {
                fitsquadImage.setVisibility(View.VISIBLE);
                Ion.with(fitsquadImage)
                        .load(fitsquad.getImage());
            } else {
                fitsquadImage.setVisibility(View.GONE);
            }
            if (fitsquad.getHeader() != null) {
                fitsquadHeader.setText(fitsquad.getHeader());
                fitsquadHeader.setVisibility(View.VISIBLE);
            } else
                fitsquadHeader.setVisibility(View.GONE);
            fitsquadTitle.setText(ExtensionsKt.toHtml(fitsquad.getTitle()));
            fitsquadSubtitle.setText(ExtensionsKt.toHtml(fitsquad.getSubtitle()));
            fitsquadDescription.setText(ExtensionsKt.toHtml(fitsquad.getDescription()));
            fitsquadRewardTitle.setText(ExtensionsKt.toHtml(fitsquad.getRewardTitle()));
            if (fitsquad.getRewardImages() != null) {
                partnersAdapter.setData((ArrayList) fitsquad.getRewardImages());
            }
            // Without popup data the know-more button keeps its text but gets no click action;
            // without the button data it is hidden.
            if (fitsquad.getKnowMoreButton() != null) {
                fitsquadKnowMore.setText(ExtensionsKt.toHtml(fitsquad.getKnowMoreButton().getText()));
                if (fitsquad.getKnowMoreButton().getPopup() != null)
                    fitsquadKnowMore.setOnClickListener(v -> {
                        FitSquadKnowMoreBottomSheet bottomSheet = new FitSquadKnowMoreBottomSheet();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("POP_UP", fitsquad.getKnowMoreButton().getPopup());
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(getActivity().getSupportFragmentManager(), "KNOW_MORE");
                    });
            } else
                fitsquadKnowMore.setVisibility(View.GONE);
            // Checkout opens the linked image full screen.
            if (fitsquad.getCheckout() != null) {
                fitsquadCheckout.setText(ExtensionsKt.toHtml(fitsquad.getCheckout().getText()));
                fitsquadCheckout.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), ShowBiggerImageActivity.class);
                    intent.putExtra("URL", fitsquad.getCheckout().getImageLink());
                    startActivity(intent);
                });
                fitsquadCheckout.setVisibility(View.VISIBLE);
            } else
                fitsquadCheckout.setVisibility(View.GONE);
            // The whole squad block shows whenever the response has squad data.
            fitsquadlayout.setVisibility(View.VISIBLE);
        } else
            fitsquadlayout.setVisibility(View.GONE);

        //=======  RENEW DATA   =============//
        if (model.getRenewal() != null) {
            // Renewal block: tapping the button opens AccountHolderActivity with CAPTURE_TYPE
            // "renewalCallback", the callback header and the vendor id, then logs a renew_now
            // event.
            Renewal renewal = model.getRenewal();
            renewHeader.setText(ExtensionsKt.toHtml(renewal.getHeader()));
            renewTitle.setText(ExtensionsKt.toHtml(renewal.getTitle()));
            renewButton.setText(renewal.getButtonTitle());
            // The click handler keeps finder and model from this load.
            renewButton.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AccountHolderActivity.class);
                intent.putExtra("MESSAGE", renewal.getCallbackHeader());
                intent.putExtra("FINDER_ID", finder.getId());
                intent.putExtra("CAPTURE_TYPE", "renewalCallback");
                intent.putExtra("FRAGMENT_NAME", 96);
                startActivity(intent);
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("renew_now");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(model.getFinder().getId().toString());
                cleverTapObjectModel.setName(model.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

            });
            renewLayout.setVisibility(View.VISIBLE);
        } else
            renewLayout.setVisibility(View.GONE);

        //=======  FIT SQUAD ONE LINER   =============//
        if (model.getFinder().getFitsquadOneLiner() != null) {
            // One-liner text is HTML.
            fitsquadOneLiner.setText(ExtensionsKt.toHtml(model.getFinder().getFitsquadOneLiner()));
            fitsquadOneLiner.setVisibility(View.VISIBLE);
        } else
            fitsquadOneLiner.setVisibility(View.GONE);

        // The pass banner follows the attached pass summary.
        setOnePassBannerLayout(finder);


        //-------REVIEW FOR SHORT VENDOR PAGE------------------------
        if (model.getFinder().getReviewCount() != null) {
            // A positive count shows "N Reviews" underlined, zero shows "Write a Review", and null
            // leaves the text untouched.
            if (model.getFinder().getReviewCount() > 0) {
                vendorPageReviewCountTV.setText(model.getFinder().getReviewCount() + " Reviews");
                vendorPageReviewCountTV.setPaintFlags(vendorPageReviewCountTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                vendorPageReviewCountTV.setText("Write a Review");
            }
        }

        // Both rating widgets accept null for vendors without a rating.
        if (model.getFinder().getAverageRating() != null) {
            Utilities.setRatingCard(vpRatingCard, model.getFinder().getAverageRating());
            Utilities.setRating(vendorPageRatingIcon, model.getFinder().getAverageRating());
        } else {
            Utilities.setRatingCard(vpRatingCard, null);
            Utilities.setRating(vendorPageRatingIcon, null);

        }

        //--photos count-----
        ((VendorPage) getActivity()).setPhotoCount(model.getFinder().getPhotoCount());

        // The coupon row shows only when the vendor has a coupon model, which the offers button
        // reads.
        if (finder.getVendorPageCouponModel() != null) {
            vpCouponCodeMainLayout.setVisibility(View.VISIBLE);

        } else {
            vpCouponCodeMainLayout.setVisibility(View.GONE);
        }


        //-------REVIEW FOR SHORT VENDOR PAGE-------------------------
        vendorPageReviewCountTV.setOnClickListener(view -> {
            // A count of zero, or none, opens review writing; any other count opens the full
            // review list.
            if(model.getFinder().getReviewCount()==null || model.getFinder().getReviewCount()==0){
                onReviewClicked();
            }
            else {
                onAllReviewsClicked();
            }
        });


        //-------ONE PASS SECTION-------------------------
        if (model.getFinder().getOnePassVendorClasses() != null) {
            // With an all-classes entry, setAllCategories puts a combined "all" tab first.
            // Otherwise a non-empty category list is shown as it is and may switch to gym-only
            // mode; getCategoryList() must be non-null for that check.
            if (model.getFinder().getOnePassVendorClasses().getAllClasses() != null) {
                onePassVendorPageLayoutSection.setVisibility(View.VISIBLE);
                setUpRangeSeekBar();
                setAllCategories(model.getFinder().getOnePassVendorClasses());
            } else if (model.getFinder().getOnePassVendorClasses().getCategoryList().size() > 0) {
                onePassVendorPageLayoutSection.setVisibility(View.VISIBLE);

                // Gym-only mode has to be known before the timings list is built, because that
                // step hides or shows the pass views by it.
                isOnlyGyms = model.getFinder().getOnePassVendorClasses().getOnePassVPOnlyGyms();
                setUpRangeSeekBar();
                setUpOnePassVendorPageClasses(model.getFinder().getOnePassVendorClasses());
            }

        }

        // Both branches below parse getBackgroundColor() for the text colour when one is sent.
        // Color.parseColor throws on an unknown format.
        if (model.getFinder().getOnePassSessionMessage() != null) {
            // The message block shows whenever the session message exists.
            onePassSessionMessageLayout.setVisibility(View.VISIBLE);
            OnePassSessionMessage onePassSessionMessage = model.getFinder().getOnePassSessionMessage();
            // When a background colour is sent, the layout uses the navigationBarColor resource.
            if (onePassSessionMessage.getBackgroundColor() != null) {
                onePassSessionMessageLayout.setBackgroundColor(getResources().getColor(R.color.navigationBarColor));
            }
            // The max count is shown as text; without it the infinity_icon_string resource is
            // shown.
            if (onePassSessionMessage.getMaxCount() != null) {
                onePassSessionMsgTextView.setVisibility(View.VISIBLE);
                onePassSessionMsgTextView.setText(onePassSessionMessage.getMaxCount());
                if (onePassSessionMessage.getBackgroundColor() != null)
                    onePassSessionMsgTextView.setTextColor(Color.parseColor(onePassSessionMessage.getBackgroundColor()));
            } else {
                onePassSessionMsgTextView.setVisibility(View.VISIBLE);
                onePassSessionMsgTextView.setText(getString(R.string.infinity_icon_string));
                if (onePassSessionMessage.getBackgroundColor() != null)
                    onePassSessionMsgTextView.setTextColor(Color.parseColor(onePassSessionMessage.getBackgroundColor()));
            }
            // Description text is set only when sent; otherwise the earlier text stays.
            if (onePassSessionMessage.getMessage() != null) {
                onePassSessionDescTextView.setText(onePassSessionMessage.getMessage());
            }
        }

        //--------ONEPASS COMING SOON----------------------------------------
        if (model.getFinder().getOnePassVPComingSoon() != null) {
            // Title and description are read from finder, the same object as model.getFinder().
            onePassVPComingSoonLayoutl.setVisibility(View.VISIBLE);
            if (model.getFinder().getOnePassVPComingSoon().getTitle() != null) {
                onePassVPComingSoonHeaderTV.setText(finder.getOnePassVPComingSoon().getTitle());
            }
            if (model.getFinder().getOnePassVPComingSoon().getText() != null) {
                onePassVPComingSoonDescTV.setVisibility(View.VISIBLE);
                onePassVPComingSoonDescTV.setText(finder.getOnePassVPComingSoon().getText());
            } else
                onePassVPComingSoonDescTV.setVisibility(View.GONE);
        } else
            onePassVPComingSoonLayoutl.setVisibility(View.GONE);

        //---------FLIVE SECTION--------------------------------------------
        setUpFLiveSection(model.getFitternityLive());

        //--------cashback and offer--------------------
        if (finder.getMembershipBranding() != null) {
            // Text colour defaults to #212121 when not sent; the card background changes only when
            // a colour is sent.
            if (finder.getMembershipBranding().getText() != null) {
                vpCashbackAndOfferTV.setText(Html.fromHtml(finder.getMembershipBranding().getText()));
                if (finder.getMembershipBranding().getTextColor() != null) {
                    vpCashbackAndOfferTV.setTextColor(Color.parseColor(finder.getMembershipBranding().getTextColor()));
                } else {
                    vpCashbackAndOfferTV.setTextColor(Color.parseColor("#212121"));
                }
                vpCashbackAndOfferTV.setVisibility(View.VISIBLE);
            } else {
                vpCashbackAndOfferTV.setVisibility(View.GONE);
            }

            if (finder.getMembershipBranding().getBgColor() != null) {
                vpCashbackAndOfferCV.setCardBackgroundColor(Color.parseColor(finder.getMembershipBranding().getBgColor()));
            }
            // The know-more link opens the info URL only when one exists and logs a
            // membership_branding event with whichever vendor fields are set.
            if (finder.getMembershipBranding().getInfoBtnText() != null) {
                vpCashbackAndOfferKnowMoreTV.setText(finder.getMembershipBranding().getInfoBtnText());
                vpCashbackAndOfferKnowMoreTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                vpCashbackAndOfferKnowMoreTV.setOnClickListener(view -> {
                    if (finder.getMembershipBranding().getInfoUrl() != null) {
                        Intent intent = new Intent(getActivity(), CampaignActivity.class);
                        intent.putExtra("CAMPAIGN_URL", finder.getMembershipBranding().getInfoUrl());
                        startActivity(intent);
                        CleverTapObjectModel cleverTapObjectModel;
                        cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventInit("membership_branding");
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        if (finder.getSlug() != null) {
                            cleverTapObjectModel.setVendor_slug(finder.getSlug());
                        }
                        if (finder.getId() != null) {
                            cleverTapObjectModel.setId(finder.getId() + "");
                        }
                        if (finder.getTitle() != null) {
                            cleverTapObjectModel.setName(finder.getTitle());
                        }
                        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    }
                });
                vpCashbackAndOfferKnowMoreTV.setVisibility(View.VISIBLE);
            } else {
                vpCashbackAndOfferKnowMoreTV.setVisibility(View.GONE);
            }
            vpCashbackAndOfferCV.setVisibility(View.VISIBLE);
        } else {
            vpCashbackAndOfferCV.setVisibility(View.GONE);
        }


        //------WHY BUY THROUGH FITTER---------------------------
        if (model.getExtraServices() != null) {
            // Extra-services card width: one card gets screen/1.07, two get screen/2.2 (1080 →
            // about 491), three get screen/3.4, four or more get screen/3.6. Three or more also
            // switch the section to vertical. Without a data list the width stays the full screen.
            float cardWidth;

            int screenWidth = Utils.getScreenWidth(getActivity());

            // Turns the int screen width into a float through its string form.
            cardWidth = Float.valueOf(screenWidth + "");
            if (model.getExtraServices().getData() != null) {
                if (model.getExtraServices().getData().size() == 1) {
                    cardWidth = screenWidth / 1.07f;
                    whyBuyThroughFitterSection.setVertical(false);
                } else if (model.getExtraServices().getData().size() == 2) {
                    cardWidth = screenWidth / 2.2f;
                    whyBuyThroughFitterSection.setVertical(false);
                } else if (model.getExtraServices().getData().size() == 3) {
                    cardWidth = screenWidth / 3.4f;
                    whyBuyThroughFitterSection.setVertical(true);
                } else {
                    cardWidth = screenWidth / 3.6f;
                    whyBuyThroughFitterSection.setVertical(true);
                }
            }
            whyBuyThroughFitterSection.setVisibility(View.VISIBLE);
            whyBuyThroughFitterSection.setCardWidth(cardWidth);
            whyBuyThroughFitterSection.setWhyBuyThroughFitter(model.getExtraServices());
            // A tapped item's URL opens in the in-app web view.
            whyBuyThroughFitterSection.setListener(url -> {
                //code to show webview
                Utils.openWebView(getActivity(), url);
                return Unit.INSTANCE;
            });
        } else {
            whyBuyThroughFitterSection.setVisibility(View.GONE);
        }


        //------BRAND SECTION---------------------------
        if (model.getBrand() != null) {
            // Brand card sizes: one outlet is screen/1.07 wide and half as tall; two are
            // screen/2.2 wide and 32 taller than wide; more are screen/2.4, so 1080 gives 450 wide
            // and 482 high.
            float vendorWidth, vendorHeight;

            int screenWidth = Utils.getScreenWidth(getActivity());
            if (model.getBrand().getBrandFinder() != null) {
                if (model.getBrand().getBrandFinder().size() == 1) {
                    vendorWidth = screenWidth / 1.07f;
                    vendorHeight = vendorWidth / 2.0f;
                } else if (model.getBrand().getBrandFinder().size() == 2) {
                    vendorWidth = screenWidth / 2.2f;
                    vendorHeight = vendorWidth + 32.0f;
                } else {
                    vendorWidth = screenWidth / 2.4f;
                    vendorHeight = vendorWidth + 32.0f;
                }
                // The opened vendor's slug and title go to the section with the brand data.
                if (model.getFinder() != null && model.getFinder().getSlug() != null)
                    vendorPageBrandSection.setOpenedVendorSlug(model.getFinder().getSlug());

                if (model.getFinder() != null && model.getFinder().getTitle() != null)
                    vendorPageBrandSection.setOpenedVendorName(model.getFinder().getTitle());

                vendorPageBrandSection.setWidth(Math.round(vendorWidth));
                vendorPageBrandSection.setHeight(Math.round(vendorHeight));
                vendorPageBrandSection.setBrand(model.getBrand());
                if (model.getFinder() != null && model.getFinder().getSlug() != null)
                    vendorPageBrandSection.setOpenedVendorSlug(model.getFinder().getSlug());

                if (model.getFinder() != null && model.getFinder().getTitle() != null)
                    vendorPageBrandSection.setOpenedVendorName(model.getFinder().getTitle());
                // Tapping another outlet opens a new VendorPage for its slug.
                vendorPageBrandSection.setItemClickListener(slug -> {
                    Intent intent = new Intent(getActivity(), VendorPage.class);
                    intent.putExtra("slug", slug);
                    startActivity(intent);
                    return Unit.INSTANCE;
                });
                vendorPageBrandSection.setVisibility(View.VISIBLE);
            } else {
                vendorPageBrandSection.setVisibility(View.GONE);
            }
        } else {
            vendorPageBrandSection.setVisibility(View.GONE);
        }

        //------BUY MEMBERSHIP BUTTON----------------------
        if (model.getVendorCallForAction() != null) {
            // Button and separator text show only with a first call-for-action label; the button
            // scrolls to the rate card pager.
            if (model.getVendorCallForAction().getCallForActionButton1() != null) {
                buttonsOrTextTV.setVisibility(View.VISIBLE);
                buyMemebershipBtn.setVisibility(View.VISIBLE);
                buyMemebershipBtn.setText(model.getVendorCallForAction().getCallForActionButton1());
                buyMemebershipBtn.setOnClickListener(view -> {
                    scrollToMemeberships();
                });

            } else {
                buttonsOrTextTV.setVisibility(View.GONE);
                buyMemebershipBtn.setVisibility(View.GONE);
            }
        } else {
            buttonsOrTextTV.setVisibility(View.GONE);
            buyMemebershipBtn.setVisibility(View.GONE);
        }


        if (model.getFinder() != null) {

            // Both tag images are hidden first; the shared tag layout appears when either one has
            // an image to load.
            assuredTagLayout.setVisibility(View.GONE);
            exclusiveTagIV.setVisibility(View.GONE);

            // The exclusive tag needs the flag to be true and an image URL.
            if (model.getFinder().getFlags() != null && model.getFinder().getFlags().getExclusive_partner() != null) {
                if (model.getFinder().getFlags().getExclusive_partner()) {
                    if (model.getFinder().getExclusivePartner() != null && model.getFinder().getExclusivePartner().getImage() != null) {
                        Glide.with(getActivity()).load(model.getFinder().getExclusivePartner().getImage()).into(exclusiveTagIV);
                        assuredTagLayout.setVisibility(View.VISIBLE);
                        exclusiveTagIV.setVisibility(View.VISIBLE);
                    }
                }
            }

            assuredTagIV.setVisibility(View.GONE);

            // The assured tag shows when it has an image; tapping it opens the info URL, with the
            // tag title when sent, and logs an assured_info event.
            if (model.getFinder().getAssuredTag() != null) {
                if (model.getFinder().getAssuredTag().getImage() != null) {
                    Glide.with(getActivity()).load(model.getFinder().getAssuredTag().getImage()).into(assuredTagIV);
                    assuredTagLayout.setVisibility(View.VISIBLE);
                    assuredTagIV.setVisibility(View.VISIBLE);
                }
                if (model.getFinder().getAssuredTag().getInfoUrl() != null) {
                    assuredTagIV.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), CampaignActivity.class);
                        if (model.getFinder().getAssuredTag().getTitle() != null)
                            intent.putExtra("CAMPAIGN_TITLE", model.getFinder().getAssuredTag().getTitle());
                        intent.putExtra("CAMPAIGN_URL", model.getFinder().getAssuredTag().getInfoUrl());
                        startActivity(intent);

                        CleverTapObjectModel cleverTapObjectModel = new CleverTapObjectModel();
                        cleverTapObjectModel.setEventInit("assured_info");
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        if (model.getFinder() != null) {
                            if (model.getFinder().getSlug() != null) {
                                cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                            }
                            if (model.getFinder().getTitle() != null) {
                                cleverTapObjectModel.setName(model.getFinder().getTitle());
                            }
                            if (model.getFinder().getId() != null) {
                                cleverTapObjectModel.setId(model.getFinder().getId() + "");
                            }
                            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                        }
                    });
                }
            }

            // Membership benefits header; its checkout link opens in CampaignActivity and logs a
            // checkout_benefits event.
            if (model.getMembershipsHeader() != null) {
                membershipBenefitsSection.setData(model.getMembershipsHeader());
                membershipBenefitsSection.setCheckoutBenefitsListener(s -> {
                    Intent intent = new Intent(getActivity(), CampaignActivity.class);
                    intent.putExtra("CAMPAIGN_URL", s);
                    getActivity().startActivity(intent);
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    cleverTapObjectModel.setName(model.getFinder().getTitle());
                    cleverTapObjectModel.setEventInit("checkout_benefits");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("VendorPage");
                    pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

                    return Unit.INSTANCE;
                });
                membershipBenefitsSection.setVisibility(View.VISIBLE);
            } else
                membershipBenefitsSection.setVisibility(View.GONE);

            // The timer section shows whenever the campaign exists, but taps open the campaign
            // sheet only when popup data is sent.
            if (model.getTimerCampaign() != null) {
                vpCampaignYimerSection.setCampaign(model.getTimerCampaign());
                if (model.getTimerCampaign().getPopup() != null) {
                    vpCampaignYimerSection.setOnClickListener(view -> {
                        VPFooterCampaignBottomDialog dialog = new VPFooterCampaignBottomDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("popupData", model.getTimerCampaign().getPopup());
                        dialog.setArguments(bundle);
                        dialog.show(getChildFragmentManager(), "");
                    });
                }
                vpCampaignYimerSection.setVisibility(View.VISIBLE);
            } else {
                vpCampaignYimerSection.setVisibility(View.GONE);

            }

            // The host shows the footer campaign.
            if (model.getFooterCampaign() != null) {
                ((VendorPage) getActivity()).setFooterCampaign(model.getFooterCampaign());
            }

            // The why-choose section follows its model.
            if (model.getFinder().getWhyChooseCultBlackModel() != null) {
                whyChooseCultSection.setWhyCult(model.getFinder().getWhyChooseCultBlackModel());
                whyChooseCultSection.setVisibility(View.VISIBLE);
            } else {
                whyChooseCultSection.setVisibility(View.GONE);
            }

            // Buying from the subscription rate cards goes to onBuytListener, which builds its own
            // booking model.
            if (model.getFinder().getCultSubscription() != null) {
                cultRatecardSection.setRatecard(model.getFinder().getCultSubscription());
                cultRatecardSection.setBuyListener(ratecard -> {
                    onBuytListener(ratecard);
                    return Unit.INSTANCE;
                });
                cultRatecardSection.setVisibility(View.VISIBLE);
            } else {
                cultRatecardSection.setVisibility(View.GONE);
            }
            // Hidden first; the click opens the guidelines sheet only when popup data exists.
            vpCovidGuidelineSection.setVisibility(View.GONE);


            if (model.getCovid_guidline() != null) {
                vpCovidGuidelineSection.setData(model.getCovid_guidline());
                vpCovidGuidelineSection.setOnClickListener(view -> {
                    if (model.getCovid_guidline().getPopupData() != null) {
                        VendorPageCovidGuidelinesDialog campaignBottomFragment = new VendorPageCovidGuidelinesDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("covidGuidelineData", model.getCovid_guidline().getPopupData());
                        campaignBottomFragment.setArguments(bundle);
                        campaignBottomFragment.show(getChildFragmentManager(), "");

                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventInit("covid_guidlines");
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    }
                });
                vpCovidGuidelineSection.setVisibility(View.VISIBLE);
            }

            // The what-is section shows only with data.
            whatIsCultPassSection.setVisibility(View.GONE);

            if (model.getFinder().getWhatisCultPassModel() != null) {
                whatIsCultPassSection.setData(model.getFinder().getWhatisCultPassModel());
                whatIsCultPassSection.setVisibility(View.VISIBLE);
            }

            // Only the first timing popup entry is shown, and the section gets the child fragment
            // manager to open its own dialogs.
            vendorPageTimingSection.setVisibility(View.GONE);
            if (model.getFinder().getVendorPageTimingPopupData() != null && model.getFinder().getVendorPageTimingPopupData().size() > 0) {
                vendorPageTimingSection.fragmentManager = getChildFragmentManager();
                vendorPageTimingSection.setData(model.getFinder().getVendorPageTimingPopupData().get(0));
                vendorPageTimingSection.setVisibility(View.VISIBLE);
            }
            vendorPageAmenitiesSection.setVisibility(View.GONE);

            // Amenities section; the all-amenities callback logs an event classifying the vendor.
            if (model.getFinder().getAmenities() != null) {
                vendorPageAmenitiesSection.setData(model.getFinder().getAmenities());
                vendorPageAmenitiesSection.setFragmentManager(getChildFragmentManager());
                vendorPageAmenitiesSection.setAllAmenitiesListener(() -> {
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    if (model.getFinder().getTitle() != null) {
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                    }
                    if (model.getFinder().getSlug() != null) {
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    }
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("all_amenities");
                    // vendor_type follows is_integrated_vendor when it is set.
                    if (model.getFinder().getFlags() != null) {
                        if (model.getFinder().getFlags().is_integrated_vendor() != null) {
                            if (model.getFinder().getFlags().is_integrated_vendor()) {
                                cleverTapObjectModel.setVendor_type("integrated");
                            } else {
                                cleverTapObjectModel.setVendor_type("non-integrated");
                            }
                        }

                        // Sub-type rule: assured when that flag is non-null, whatever its value;
                        // otherwise a subscription gives a gym tier, where gold overrides black
                        // because it is checked last; otherwise marketplace.
                        if (model.getFinder().getFlags().getFitternity_assured() != null) {
                            cleverTapObjectModel.setVendor_sub_type("assured");
                        } else if (model.getFinder().getCultSubscription() != null) {
                            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                            if (model.getFinder().getFlags().getCultpass_black_gym() != null && model.getFinder().getFlags().getCultpass_black_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                            }
                            if (model.getFinder().getFlags().getCultpass_gold_gym() != null && model.getFinder().getFlags().getCultpass_gold_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                            }
                        } else {
                            cleverTapObjectModel.setVendor_sub_type("marketplace");
                        }
                    }
                    pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

                    return Unit.INSTANCE;
                });
                vendorPageAmenitiesSection.setVisibility(View.VISIBLE);
            }

            vpWalkinSection.setVisibility(View.GONE);
            // Walk-in section shows only with data.
            if (model.getWalkin_data() != null) {
                vpWalkinSection.setData(model.getWalkin_data());
                vpWalkinSection.setVisibility(View.VISIBLE);
            }

            vpExploreSection.setVisibility(View.GONE);
            if (model.getExploreData() != null) {
                // Calls the two-argument showSearch, which reads city and region from header as a
                // URI, uses token as the event name, and finishes the activity before this
                // listener logs its own explore event.
                vpExploreSection.setExploreListener((header, token) -> {
                    showSearch(header, token);

                    // Same type and sub-type rule as the amenities event.
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    if (model.getFinder().getTitle() != null) {
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                    }
                    if (model.getFinder().getSlug() != null) {
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    }
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("explore");
                    if (model.getFinder().getFlags() != null) {
                        if (model.getFinder().getFlags().is_integrated_vendor() != null) {
                            if (model.getFinder().getFlags().is_integrated_vendor()) {
                                cleverTapObjectModel.setVendor_type("integrated");
                            } else {
                                cleverTapObjectModel.setVendor_type("non-integrated");
                            }
                        }
                        if (model.getFinder().getFlags().getFitternity_assured() != null) {
                            cleverTapObjectModel.setVendor_sub_type("assured");
                        } else if (model.getFinder().getCultSubscription() != null) {
                            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                            if (model.getFinder().getFlags().getCultpass_black_gym() != null && model.getFinder().getFlags().getCultpass_black_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                            }
                            if (model.getFinder().getFlags().getCultpass_gold_gym() != null && model.getFinder().getFlags().getCultpass_gold_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                            }
                        } else {
                            cleverTapObjectModel.setVendor_sub_type("marketplace");
                        }
                    }
                    pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    return Unit.INSTANCE;
                });
                vpExploreSection.setData(model.getExploreData());
                vpExploreSection.setVisibility(View.VISIBLE);
            }

            // Hidden first; shown with the category list.
            categoriesLayout.setVisibility(View.GONE);
            if (model.getCategories() != null) {
                categoriesLayout.setVendorPage(true);
                categoriesLayout.setCategoryList(model.getCategories());
                // Logs a category event with the tapped header, then leaves for search. The event
                // is logged only when flags exist.
                categoriesLayout.setCategoryClickListener((header, token, aBoolean, category) -> {
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    if (model.getFinder().getTitle() != null) {
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                    }
                    if (model.getFinder().getSlug() != null) {
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    }
                    // The event category is a one-item list holding the tapped header.
                    List<String> category1 = new ArrayList<>();
                    category1.add(header);
                    cleverTapObjectModel.setCategory(category1);
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("category");
                    if (model.getFinder().getFlags() != null) {
                        if (model.getFinder().getFlags().is_integrated_vendor() != null) {
                            if (model.getFinder().getFlags().is_integrated_vendor()) {
                                cleverTapObjectModel.setVendor_type("integrated");
                            } else {
                                cleverTapObjectModel.setVendor_type("non-integrated");
                            }
                        }

                        if (model.getFinder().getFlags().getFitternity_assured() != null) {
                            cleverTapObjectModel.setVendor_sub_type("assured");
                        } else if (model.getFinder().getCultSubscription() != null) {
                            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                            if (model.getFinder().getFlags().getCultpass_black_gym() != null && model.getFinder().getFlags().getCultpass_black_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                            }
                            if (model.getFinder().getFlags().getCultpass_gold_gym() != null && model.getFinder().getFlags().getCultpass_gold_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                            }
                        } else {
                            cleverTapObjectModel.setVendor_sub_type("marketplace");
                        }
                        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    }
                    showSearch(header, token, aBoolean, category);
                    return Unit.INSTANCE;
                });
                // Opens the full category picker with request code 11, only when tags exist;
                // onActivityResult handles the chosen name.
                categoriesLayout.setViewAllCategoriesListener((category, header) -> {
                    if (model.getCategories() != null && model.getCategories().getCategorytags() != null && model.getCategories().getCategorytags().size() > 0) {
                        Intent intent = new Intent(getActivity(), DashboardCategorySelectionActivity.class);
                        intent.putParcelableArrayListExtra("categoryList", (ArrayList<? extends Parcelable>) model.getCategories().getCategorytags());
                        intent.putExtra("categoryListTitle", header);
                        startActivityForResult(intent, 11);
                    }
                    return Unit.INSTANCE;
                });
                categoriesLayout.setVisibility(View.VISIBLE);
            }

            // Request-callback section; its listener is set with the rate card listeners.
            vpAssistanceSection.setVisibility(View.GONE);
            if (model.getAssistanceData() != null) {
                vpAssistanceSection.setAssistantData(model.getAssistanceData());
                vpAssistanceSection.setVisibility(View.VISIBLE);
            }

            vpOffersBenefitsSection.setVisibility(View.GONE);
            // Campaign taps log a campaign event under the VendorSRP name with the action URL;
            // item taps open the footer campaign sheet with that item's popup data.
            if (model.getOffersBenefitsCampaignsList() != null) {
                vpOffersBenefitsSection.setData(model.getOffersBenefitsCampaignsList());
                vpOffersBenefitsSection.setCampaignListener(action -> {
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventInit("campaign");
                    cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    cleverTapObjectModel.setVendor_id(model.getFinder().getId() + "");
                    cleverTapObjectModel.setName(model.getFinder().getTitle());
                    cleverTapObjectModel.setUrl(action);
                    pushCleverTap("VendorSRP", cleverTapObjectModel, getActivity());
                    return Unit.INSTANCE;
                });
                vpOffersBenefitsSection.setListener(popupData -> {
                    VPFooterCampaignBottomDialog campaignBottomFragment = new VPFooterCampaignBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("popupData", popupData);
                    campaignBottomFragment.setArguments(bundle);
                    campaignBottomFragment.show(getChildFragmentManager(), "");
                    return Unit.INSTANCE;
                });
                vpOffersBenefitsSection.setVisibility(View.VISIBLE);
            }

            // Know-more benefits show only with data.
            vpBenefitsNewSection.setVisibility(View.GONE);
            if (model.getKnowMoreData() != null) {
                vpBenefitsNewSection.setData(model.getKnowMoreData());
                vpBenefitsNewSection.setVisibility(View.VISIBLE);
            }

            //---------RATECARD SECTION--------------------------------
            vpRatecardPagerSection.setVisibility(View.GONE);
            // Hidden unless the vendor has services; the listeners for both rate card sections are
            // attached only in that case.
            if (model.getFinder().getServices() != null && model.getFinder().getServices().size() > 0) {
                vpRatecardPagerSection.fm = getChildFragmentManager();
                // Listeners are set before the services so the pager's cards are built with them
                // in place.
                setListenersForRatecard();
                if(model.getFinder().getFrequently_brought_img()!=null){
                    vpRatecardPagerSection.setFrequentlyBoughtImg(model.getFinder().getFrequently_brought_img());
                }
                // The pager gets the original services; the frequently bought list below works on
                // a copy.
                vpRatecardPagerSection.setServices(model.getFinder().getServices());
                // Hidden unless at least one flagged rate card is found.
                frequentlyBoughtRatexard.setVisibility(View.GONE);

                // deep copy of the services so that setting the service on a ratecard leaves the originals untouched
                Gson gson = new Gson();
                String servicestr = gson.toJson(model.getFinder().getServices());
                List<Service> services = new ArrayList<>();
                Type type = new TypeToken<ArrayList<Service>>() {
                }.getType();
                services = gson.fromJson(servicestr, type);

                List<Service> tempServices = new ArrayList<>();
                List<Ratecard> frequentlyBoughtRatecard = new ArrayList<>();
                // Collects every rate card flagged frequently bought, in service order, and links
                // each to its copied service; e.g. service A with cards 1 (flagged) and 2, and
                // service B with card 3 (flagged), give [1, 3].
                for (int i = 0; i < services.size(); i++) {
                    Service service = new Service();
                    service = services.get(i);
                    for (int j = 0; j < services.get(i).getRatecard().size(); j++) {
                        // Flags and the flag value may each be null; both count as not flagged.
                        if (services.get(i).getRatecard().get(j).getFlags() != null && services.get(i).getRatecard().get(j).getFlags().getFrequently_bought() != null &&
                                services.get(i).getRatecard().get(j).getFlags().getFrequently_bought()) {
                            Ratecard ratecard = services.get(i).getRatecard().get(j);
                            ratecard.setService(services.get(i));
                            frequentlyBoughtRatecard.add(ratecard);
                        }
                    }
                }
                // More than one card narrows each to screen/1.1, so 1080 gives 982.
                if (frequentlyBoughtRatecard.size() > 0) {
                    if(frequentlyBoughtRatecard.size()>1){
                        frequentlyBoughtRatexard.setWidth(Math.round(Utils.getScreenWidth(getActivity()) / 1.1f));
                    }
                    // A custom title replaces the section's default only when sent.
                    if (model.getFinder().getFrequently_brought_title() != null) {
                        frequentlyBoughtRatexard.setTitle(model.getFinder().getFrequently_brought_title());
                    }

                    frequentlyBoughtRatexard.setRateecards(frequentlyBoughtRatecard);
                    frequentlyBoughtRatexard.setVisibility(View.VISIBLE);
                }


                vpRatecardPagerSection.setVisibility(View.VISIBLE);
            }


        }
    }




    /**
     * Leaves the page for search. Pass users get city and locality saved to preferences, then
     * either a new Search screen when opened from the dashboard or a deep link result for the
     * caller; other users return cat, city, region and a physical session type. Every path
     * finishes the activity.
     */
    public void showSearch(String cat, String region, Boolean isFinal , String eventInit) {
        // Pass users hand the vendor's city and locality to search through preferences rather than
        // extras.
        if (SharedPreferenceUtils.getInstance(getActivity()).isOnePassUser()) {
            if ((result.getFinder().getCity() != null) && (result.getFinder().getCity().getSlug() != null)) {
                SharedPreferenceUtils.getInstance(getActivity()).setCustomerCurrentCity(result.getFinder().getCity().getSlug());
            }

            if ((result.getFinder().getLocation() != null) && (result.getFinder().getLocation().getSlug() != null)) {
                SharedPreferenceUtils.getInstance(getActivity()).setCustomerLocality(result.getFinder().getLocation().getSlug());
            }

            // From the dashboard this starts Search directly and returns before the analytics
            // event below.
            if (getActivity().getIntent().getBooleanExtra("isFromDashboard", false)) {
                Intent in = new Intent(getActivity(), Search.class);
                in.putExtra("cat", cat);
                startActivity(in);
                getActivity().finish();
                return;
            } else {

                // The caller receives a deep link result; the data URI ends with the category or
                // "all".
                Intent resultIntent = new Intent();
                resultIntent.putExtra("is_deep_link_flag", true);
                // An empty cat becomes "all": the path ends in /search/all.
                Uri path = Uri.parse("ftrnty://ftrnty.com/search/" + (!cat.isEmpty() ? cat : "all"));
                resultIntent.setData(path);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        } else {
            // Non-pass users return plain extras; an empty cat is also sent as "all".
            Intent resultIntent = new Intent();
            if (!cat.isEmpty()) {
                resultIntent.putExtra("cat", cat);
            }  else {
                resultIntent.putExtra("cat", "all");
            }

            if ((result.getFinder().getCity() != null) && (result.getFinder().getCity().getSlug() != null)) {
                resultIntent.putExtra("city", result.getFinder().getCity().getSlug());
            }

            if ((result.getFinder().getLocation() != null) && (result.getFinder().getLocation().getSlug() != null)) {
                resultIntent.putExtra("region", result.getFinder().getLocation().getSlug());
            }

            // Search is limited to physical sessions through a one-item list.
            ArrayList<String> sessionType = new ArrayList<String>();
            sessionType.add("physical");
            resultIntent.putStringArrayListExtra("session_type_list", sessionType);

            getActivity().setResult(Activity.RESULT_OK, resultIntent);
            getActivity().finish();
        }

        // Logs a category event from the vendor page with the vendor's slug, title and the
        // category when set.
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventInit("category");
        model.setEventSource("VendorPage");
        if (result.getFinder().getSlug() != null) {
            model.setVendor_slug(result.getFinder().getSlug());
        }

        if (result.getFinder().getTitle() != null) {
            model.setName(result.getFinder().getTitle());
        }

        if (cat != null) {
            List<String> categoryList = new LinkedList<>();
            categoryList.add(cat);
            model.setCategory(categoryList);
        }

        pushCleverTap("VendorPage", model, getActivity());
    }

    /**
     * Fills the flash offer card: header defaults to "Flash Offer", title and icon show only when
     * sent, and the description is HTML or empty.
     */
    private void setupOtherOffers(Finder finder) {
        if(finder.getOtherOffers()==null)
            otherOffersLayout.setVisibility(View.GONE);
        else {

            otherOptionsHeader.setText(finder.getOtherOffers().getHeader()!=null?finder.getOtherOffers().getHeader():"Flash Offer");
            if(finder.getOtherOffers().getTitle()!=null && !finder.getOtherOffers().getTitle().isEmpty()) {
                otherOffersTitle.setText(finder.getOtherOffers().getTitle());
                otherOffersTitle.setVisibility(View.VISIBLE);
            } else otherOffersTitle.setVisibility(View.GONE);

            otherOffersDescription.setText(finder.getOtherOffers().getDescription()!=null?Html.fromHtml(finder.getOtherOffers().getDescription()):"");
            if(finder.getOtherOffers().getIcon() != null) {
                otherOffersIcon.setImageURI(finder.getOtherOffers().getIcon());
                otherOffersIcon.setVisibility(View.VISIBLE);
            }
            else otherOffersIcon.setVisibility(View.GONE);

            // Features become a check-marked list: the loop builds one coloured tick line per
            // feature followed by a line-break tag.
            if(finder.getOtherOffers().getFeatures()!=null && !finder.getOtherOffers().getFeatures().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for(String s : finder.getOtherOffers().getFeatures()) {
                    stringBuilder.append("<font color='#389d4f'>\u2713</> ").append(s).append("<br/>");
                }
                // Removes the last five characters, which are the final line-break tag, so no
                // blank line trails the list; ["A", "B"] ends up as two lines.
                stringBuilder.delete(stringBuilder.length()-5, stringBuilder.length());
                // The compact HTML mode is only available from API 24; older versions use the
                // one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    flashOffersFeatures.setText(Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_COMPACT));
                else
                    flashOffersFeatures.setText(Html.fromHtml(stringBuilder.toString()));
                flashOffersFeatures.setVisibility(View.VISIBLE);
                flashFeaturesDivider.setVisibility(View.VISIBLE);
            } else {
                flashFeaturesDivider.setVisibility(View.GONE);
                flashOffersFeatures.setVisibility(View.GONE);
            }

            // Know more opens the non-validity explanation when that rate card exists.
            if(finder.getOtherOffers().getNonValidityRateCard()!=null) {
                flashOfferKnowMore.setVisibility(View.VISIBLE);
                flashOfferKnowMore.setOnClickListener(v -> knowMoreAboutNonValidity(finder.getOtherOffers().getNonValidityRateCard()));
            } else flashOfferKnowMore.setVisibility(View.GONE);

            // The buy button needs text, type, service id and rate card id; without all four it is
            // hidden.
            if(finder.getOtherOffers().getButtonText()!=null && finder.getOtherOffers().getType()!=null
                    && finder.getOtherOffers().getServiceId()!=null && finder.getOtherOffers().getRatecardId()!=null) {
                buyOtherOffers.setText(finder.getOtherOffers().getButtonText());
                buyOtherOffers.setVisibility(View.VISIBLE);
                // Non-membership offers book a trial for the offer's service; membership offers
                // buy that rate card.
                if(!finder.getOtherOffers().getType().equalsIgnoreCase("membership")) {
                    buyOtherOffers.setOnClickListener(v -> bookTrial(finder.getOtherOffers().getServiceId()));
                } else {
                    buyOtherOffers.setOnClickListener(v -> {
                        // paymentEnable starts at "1" and changes only when the offer's service
                        // has batches and contains the rate card. batchList stays null when the
                        // service has no batches.
                        String paymentEnable = "1";
                        ArrayList<BatchList> batchList = null;
                        // getServices() must be non-null; the loop stops at the first service with
                        // matching id and batches.
                        for (Service service : finder.getServices()) {
                            if (service.getId().equals(finder.getOtherOffers().getServiceId()) && service.getBatches() != null) {
                                batchList = new ArrayList<>(service.getBatches());
                                for (Ratecard ratecard : service.getRatecard()) {
                                    if (ratecard.getId().equals(finder.getOtherOffers().getRatecardId())) {
                                        paymentEnable = ratecard.getDirectPaymentEnable();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // Calls the ten-argument overload directly, with no validity type,
                        // benefits or rate card.
                        buyMembership(finder.getOtherOffers().getServiceId(), "", finder.getOtherOffers().getRatecardId(), finder.getOtherOffers().getAmount(), batchList, paymentEnable, null, null, null, null);
                    });
                }
            } else buyOtherOffers.setVisibility(View.GONE);

            otherOffersLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens another vendor page by slug with the customer's saved city, after logging a
     * recommende_vendor event. Without a slug the new page gets only the city.
     */
    private void showVendorPage(NearByVendor nearby) {
        Intent intent = new Intent(getActivity(), VendorPage.class);
        intent.putExtra("city", SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentCity());
        if (nearby.getSlug() != null) {
            intent.putExtra("slug", nearby.getSlug());
        }

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventInit("recommende_vendor");
        model.setEventSource("VendorPage");
        if (result.getFinder().getSlug() != null) {
            model.setVendor_slug(result.getFinder().getSlug());
        }

        if (result.getFinder().getTitle() != null) {
            model.setName(result.getFinder().getTitle());
        }

        // Same type and sub-type rule as the other vendor events.
        if (result.getFinder().getFlags() != null) {
            if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor()) {
                    model.setVendor_type("integrated");
                }
                else {
                    model.setVendor_type("non-integrated");
                }
            }

            if (result.getFinder().getFlags().getFitternity_assured() != null) {
                model.setVendor_sub_type("assured");
            } else if (result.getFinder().getCultSubscription() != null) {
                model.setVendor_sub_type("cult-gx-gym");
                if(result.getFinder().getFlags().getCultpass_black_gym() != null && result.getFinder().getFlags().getCultpass_black_gym()) {
                    model.setVendor_sub_type("cult-elite-gym");
                }
                if(result.getFinder().getFlags().getCultpass_gold_gym() != null && result.getFinder().getFlags().getCultpass_gold_gym()) {
                    model.setVendor_sub_type("cult-pro-gym");
                }
            } else {
                model.setVendor_sub_type("marketplace");
            }
            pushCleverTap("VendorPage", model, getActivity());
        }

        pushCleverTap("VendorPage", model, getActivity());

        // The new page starts after the event calls.
        startActivity(intent);
    }

    /**
     * Loads a thumbnail for the play-over video and sets a click that plays it. The video id is
     * the v query parameter when present, e.g. a query v=abc gives abc, or else the first path
     * segment, so a path /abc also gives abc.
     */
    private void setupWalkthrough(Finder finder) {
        // The thumbnail and its overlay become visible only once a thumbnail has loaded; load
        // errors leave them as they were.
        YouTubeThumbnailLoader.OnThumbnailLoadedListener listener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                youTubeThumbnailView.setVisibility(View.VISIBLE);
                relativeLayoutOverYoutubeThumbnail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

            }
        };

        // The same key serves the thumbnail API and the standalone player.
        String googleApiKey = getContext().getResources().getString(R.string.google_api_key);
        // getPlayOverVideo() is non-null here because setupViews calls this only in that case.
        Uri uri = Uri.parse(finder.getPlayOverVideo().getUrl());
        try {
            String videoId;
            if (uri.getQueryParameter("v") != null) {
                videoId = uri.getQueryParameter("v");
            } else {
                // A URL without path segments throws here, which the catch below logs.
                videoId = uri.getPathSegments().get(0);
            }
            // Successful initialisation loads the thumbnail through the YouTube loader; on failure
            // the standard hqdefault image for the id is loaded with Ion instead.
            youtubeThumbnail.initialize(googleApiKey, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    // The bitmap is cleared before the new thumbnail arrives.
                    youTubeThumbnailLoader.setVideo(videoId);
                    youTubeThumbnailView.setImageBitmap(null);
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(listener);
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                    Ion.with(youTubeThumbnailView.getContext())
                            .load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg")
                            .intoImageView(youTubeThumbnailView);
                }
            });

            // Tap order: tell the host, hide the fake view, choose a player, then log a
            // virtual_tour event. mListener is used without a null check here.
            youtubeThumbnail.setOnClickListener(v -> {
                mListener.onWalkThroughVideoClicked();
                fakeView.setVisibility(View.GONE);
                // Player choice: the standalone player when the app and its API service are ready,
                // else the app's play intent when one resolves, else the in-app dialog.
                if (YouTubeIntents.isYouTubeInstalled(v.getContext())) {

                    // YouTube app is installed; use the standalone player if its API service is available

                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(v.getContext()) == YouTubeInitializationResult.SUCCESS) {
                        // createVideoIntent arguments: start at 0 ms, autoplay on and lightbox
                        // mode on. v.getContext() has to be an Activity for the cast.
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) v.getContext(), googleApiKey, videoId, 0, true, true);
                        v.getContext().startActivity(intent);
                    } else {

                        // No suitable version of the API. Fall back to the generic intent.

                        if (YouTubeIntents.canResolvePlayVideoIntent(v.getContext())) {
                            v.getContext().startActivity(YouTubeIntents.createPlayVideoIntent(v.getContext(), videoId));
                        } else {

                            YouTubePlayerDialog dialog = new YouTubePlayerDialog();
                            dialog.setVideoId(videoId);
                            dialog.show(getChildFragmentManager(), "YTPD");

                        }
                    }
                } else {

                    // YouTube is not installed, so the player is shown inside the app.

                    YouTubePlayerDialog dialog = new YouTubePlayerDialog();
                    dialog.setVideoId(videoId);
                    dialog.show(getChildFragmentManager(), "YTPD");
                }



                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("virtual_tour");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(result.getFinder().getId().toString());
                cleverTapObjectModel.setName(result.getFinder().getTitle());

                pushCleverTap("VendorPage",cleverTapObjectModel,getActivity());
            });
            // Overlay and fake view show as soon as the handler is set, before any thumbnail
            // arrives.
            playOverVideoLayout.setVisibility(View.VISIBLE);
            fakeView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Styles both book buttons, this fragment's and the host toolbar's, from the call-for-action
     * data. Returns at once before data is loaded. A button shows only with a non-empty label and
     * the enabled flag; otherwise both hide with the book layout.
     */
    public void setupBooTrialButton(){

        if(result == null){
            return;
        }
        // Without call-for-action data only the book layout is hidden; the buttons keep their
        // previous state.
        if(result.getVendorCallForAction() != null){
            if(result.getVendorCallForAction().getCallForActionButton() != null){
                if(!TextUtils.isEmpty(result.getVendorCallForAction().getCallForActionButton()))
                {
                    // Label, text colour and background are copied to both the in-page button and
                    // the host's toolbar button.
                    if(result.getVendorCallForAction().isButtonEnabled()){
                        ((VendorPage)getActivity()).setBookBtnVisibility(View.VISIBLE);
                        bookTrialVp.setVisibility(View.VISIBLE);
                        bookLayout.setVisibility(View.VISIBLE);
                        ((VendorPage)getActivity()).setBookBtnText(result.getVendorCallForAction().getCallForActionButton());
                        bookTrialVp.setText(result.getVendorCallForAction().getCallForActionButton());
                        // Colour strings go through Color.parseColor, which throws on a malformed
                        // value.
                        if(result.getVendorCallForAction().getButtonTextColor() != null){
                            ((VendorPage)getActivity()).setBookBtnTextColor(result.getVendorCallForAction().getButtonTextColor());
                            bookTrialVp.setTextColor(Color.parseColor(result.getVendorCallForAction().getButtonTextColor()));
                        }
                        // Without a button colour both buttons fall back to the
                        // vp_book_btn_bg_color resource, and the host gets #0A9BA5 as a string.
                        if(result.getVendorCallForAction().getButtonColor() != null){
                            bookTrialVp.setBackgroundColor(Color.parseColor(result.getVendorCallForAction().getButtonColor()));
                            ((VendorPage)getActivity()).setBookBtnBgColor(result.getVendorCallForAction().getButtonColor());
                            bookTrialVp.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(result.getVendorCallForAction().getButtonColor())));
                        }else{
                            bookTrialVp.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.vp_book_btn_bg_color));
                            ((VendorPage)getActivity()).setBookBtnBgColor("#0A9BA5");
                            bookTrialVp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(),R.color.vp_book_btn_bg_color));
                        }
                    }else{
                        bookLayout.setVisibility(View.GONE);
                        ((VendorPage)getActivity()).setBookBtnVisibility(View.GONE);
                        bookTrialVp.setVisibility(View.GONE);
                    }
                }else{
                    bookLayout.setVisibility(View.GONE);
                    ((VendorPage)getActivity()).setBookBtnVisibility(View.GONE);
                    bookTrialVp.setVisibility(View.GONE);
                }
            }else{
                bookTrialVp.setVisibility(View.GONE);
                ((VendorPage)getActivity()).setBookBtnVisibility(View.GONE);
                bookLayout.setVisibility(View.GONE);
            }
            // A separate buttonBGColor, when sent, replaces the colour just applied, whether or
            // not the button is visible.
            if(result.getVendorCallForAction().getButtonBGColor() != null){
                bookTrialVp.setBackgroundColor(Color.parseColor(result.getVendorCallForAction().getButtonBGColor()));
                ((VendorPage)getActivity()).setBookBtnBgColor(result.getVendorCallForAction().getButtonBGColor());
                bookTrialVp.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(result.getVendorCallForAction().getButtonBGColor())));
            }
            // The booking message shows only when call-for-action text exists and the action
            // description is non-empty, and then the book layout is made visible as well.
            if(result.getVendorCallForAction().getCallForActionText() != null){
                if(!TextUtils.isEmpty(result.getActionDescription())){
                    bookingMessage.setVisibility(View.VISIBLE);
                    bookingMessage.setText(result.getActionDescription());
                    bookLayout.setVisibility(View.VISIBLE);
                }else{
                    bookingMessage.setVisibility(View.GONE);
                }
            }
            // Message text colour and layout background apply whenever sent.
            if(result.getVendorCallForAction().getTextColor() != null){
                bookingMessage.setTextColor(Color.parseColor(result.getVendorCallForAction().getTextColor()));
            }
            if(result.getVendorCallForAction().getBgColor() != null){
                bookLayout.setBackgroundColor(Color.parseColor(result.getVendorCallForAction().getBgColor()));
            }
        } else {
            bookLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Loads an icon through a Fresco controller and, once the final image arrives, sets the view's
     * height to match the image's aspect ratio. A null or empty URL hides the view.
     */
    private void setFitAssuredIcon(String fitAssuredIcon1, SimpleDraweeView fitAssuredIcon) {
        if(fitAssuredIcon1 != null && !TextUtils.isEmpty(fitAssuredIcon1)){
            controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable anim) {
                    // A null ImageInfo means no image data, so sizing is skipped.
                    if (imageInfo == null) {
                        return;
                    }
                    // keep the view's width and scale its height to the image's aspect ratio
                    fitAssuredIcon.getLayoutParams().height = fitAssuredIcon.getLayoutParams().width * imageInfo.getHeight() / imageInfo.getWidth();
                    // With width 300 and a 200×100 image, height becomes 300 × 100 / 200 = 150;
                    // integer arithmetic drops any fraction. A new layout pass is then requested.
                    fitAssuredIcon.requestLayout();
                    fitAssuredIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    FLog.e(getClass(), throwable, "Error loading %s", id);
                }
            };
            // The URI is logged at debug level.
            Uri fitic = Uri.parse(fitAssuredIcon1);
            Log.d("Uri", fitic.toString());
            // setOldController lets Fresco reuse the previous controller; the listener on the new
            // controller does the resizing.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(fitAssuredIcon.getController())
                    .setControllerListener(controllerListener)
                    .setUri(fitic)
                    .build();
            fitAssuredIcon.setImageURI(fitic);
            fitAssuredIcon.setVisibility(View.VISIBLE);
            fitAssuredIcon.setController(controller);
        }else{
            fitAssuredIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows today's hours and open status when both opening and closing hours are non-empty, e.g.
     * "6 AM to 10 PM"; otherwise the today row, opening hours and timings panel are hidden.
     */
    private void setupTimings(Finder finder) {
        if (finder.getTodayOpeningHour() != null && !TextUtils.isEmpty(finder.getTodayOpeningHour()) && finder.getTodayClosingHour() != null && !TextUtils.isEmpty(finder.getTodayClosingHour())) {
            timingsLayout.setVisibility(View.VISIBLE);
            todayOpeningValue.setText(finder.getTodayOpeningHour() + " to " + finder.getTodayClosingHour());
            openTodayLayout.setVisibility(View.VISIBLE);
            // Both the badge background and its text follow isOpenNow().
            openStatus.setBackgroundResource(finder.isOpenNow() ? R.drawable.open : R.drawable.closed);
            openStatus.setText(finder.isOpenNow() ? "Open Now" : "Closed");
        } else {
            openTodayLayout.setVisibility(View.GONE);
            openingHours.setVisibility(View.GONE);
            timingsLayout.setVisibility(View.GONE);
        }


        // Gyms with exactly one service and a week list show the list in the recycler; gyms with
        // several services show the HTML timing text; gyms without a week list hide the panel.
        // Other types show the HTML text.
        if (finder.getType() != null) {
            if (finder.getType().equalsIgnoreCase("gyms")) {


                // getServices() and getOpenCloseHourForWeek() must be non-null for gyms.
                if (finder.getServices().size() == 1 && finder.getOpenCloseHourForWeek().size() > 0) {
                    timingAdapter.setTimings(finder.getOpenCloseHourForWeek());
                    timingsRecycler.setVisibility(View.VISIBLE);
                    timingText.setVisibility(View.GONE);
                    timingsLayout.setVisibility(View.GONE);
                } else if (finder.getOpenCloseHourForWeek().size() > 0) {
                    timingsRecycler.setVisibility(View.GONE);
                    timingText.setText(Html.fromHtml(finder.getInfo().getTiming()));
                    timingText.setVisibility(View.VISIBLE);
                    timingsLayout.setVisibility(View.VISIBLE);
                } else {
                    timingsLayout.setVisibility(View.GONE);
                }

            } else {
                // getInfo() must be non-null for these types.
                timingsRecycler.setVisibility(View.GONE);
                timingText.setText(Html.fromHtml(finder.getInfo().getTiming()));
                timingText.setVisibility(View.VISIBLE);
                timingsLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the horizontal review cards; tapping one opens the full review list at that card's
     * position.
     */
    private void setupReviews(List<Reviews> reviews) {

        VendorPageReviewAdapter adapter = new VendorPageReviewAdapter();
        vpReviewsRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports the tapped position, passed on unchanged.
        adapter.setListener(integer -> {
            onAllReviewsClicked(integer);
            return Unit.INSTANCE;
        });
        // Title shows the total count when known, e.g. "Reviews (12)".
        if (result.getFinder().getReviewCount() != null) {
            reviewsTitle.setText("Reviews (" + result.getFinder().getReviewCount() + ")");
        } else {
            reviewsTitle.setText("Reviews");
        }


        // Same null handling as the short rating card in setupViews.
        if (result.getFinder().getAverageRating() != null) {
            Utilities.setRatingCard(vpReviewRatingCard, result.getFinder().getAverageRating());
            Utilities.setRating(vendorReviewPageRatingIcon, result.getFinder().getAverageRating());

        } else {
            Utilities.setRatingCard(vpReviewRatingCard, null);
            Utilities.setRating(vendorReviewPageRatingIcon, null);
        }
        int screenWidth = Utils.getScreenWidth(getActivity());
        // With more than one review each card is screen/1.2 wide (1080 → 900) and at most four
        // cards are shown; a single review keeps the adapter's default width.
        if (reviews.size() > 1) {
            int width = Math.round((float) screenWidth / 1.2f);
            List<Reviews> subList;
            // Copies only the first four reviews into a new list.
            if (reviews.size() > 4) {
                subList = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    subList.add(reviews.get(i));
                }
            } else {
                subList = reviews;
            }

            adapter.setWidth(width);
            adapter.submitList(subList);
        } else {
            adapter.submitList(reviews);
        }
        vpReviewsRV.setAdapter(adapter);

    }

    /**
     * Wires handlers that read result when tapped. The book button is routed by priority: a trial
     * pass first, then a custom link, then the booked-trials status, which chooses between
     * membership and session or membership and trial.
     */
    private void setupListeners() {

        viewMap.setOnClickListener(view -> {
            try {
                // A caller-supplied address wins over the vendor's coordinates; its coordinate
                // list holds longitude at index 0 and latitude at 1.
                String lat = multiaddress == null ? result.getFinder().getLat() : multiaddress.getGeometry().getCoordinates().get(1);
                String lon = multiaddress == null ? result.getFinder().getLon() : multiaddress.getGeometry().getCoordinates().get(0);
                // The pin is labelled with the title, e.g. geo:0,0?q=19.1,72.8(Name).
                String geoUriString = "geo:0,0?q=" + lat + "," + lon + "(" + result.getFinder().getTitle() + ")";
                Uri geoUri = Uri.parse(geoUriString);
                Intent goMap = new Intent(Intent.ACTION_VIEW, geoUri);
                // The intent is limited to Google Maps; if that app is missing resolveActivity
                // returns null and nothing opens, but the event is still logged.
                goMap.setPackage("com.google.android.apps.maps");

                if (goMap.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(goMap);
                }
                CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                cleverTap.setEventSource("VendorPage");
                cleverTap.setEventType("Click");
                cleverTap.setEventInit("map_direction");
                cleverTap.setVendor_slug(slug);
                cleverTap.setId(result.getFinder().getId().toString());
                cleverTap.setName(result.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTap, getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Offerings handle switches between the more and less strings.
        offeringsLayout.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_offerings)).setText(R.string.less);
            }

            @Override
            public void onCollapse(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_offerings)).setText(R.string.more);
            }
        });

        // Expanding and collapsing timings both log the same timings event.
        timingsLayout.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_timings)).setText(R.string.less);
                CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                cleverTap.setEventSource("VendorPage");
                cleverTap.setEventType("Click");
                cleverTap.setEventInit("timings");
                cleverTap.setVendor_slug(slug);
                cleverTap.setId(result.getFinder().getId().toString());
                cleverTap.setName(result.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTap, getActivity());
            }

            @Override
            public void onCollapse(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_timings)).setText(R.string.more);
                CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                cleverTap.setEventSource("VendorPage");
                cleverTap.setEventType("Click");
                cleverTap.setEventInit("timings");
                cleverTap.setVendor_slug(slug);
                cleverTap.setId(result.getFinder().getId().toString());
                cleverTap.setName(result.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTap, getActivity());
            }
        });

        // Address handle switches between show and hide texts for other locations.
        multiaddressLayout.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_addresses)).setText(R.string.hide_other_locations);
            }

            @Override
            public void onCollapse(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_addresses)).setText(R.string.other_locations);
            }
        });


        // Opens the review list, then logs a reviews event.
        readAllReviews.setOnClickListener(v -> {
            onAllReviewsClicked();
            CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
            cleverTap.setEventSource("VendorPage");
            cleverTap.setEventType("Click");
            cleverTap.setEventInit("reviews");
            cleverTap.setVendor_slug(slug);
            cleverTap.setId(result.getFinder().getId().toString());
            cleverTap.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTap, getActivity());
        });

        // Starts the review flow, which asks for login when needed, then logs write_reviews.
        writeReviewVp.setOnClickListener(v -> {
            onReviewClicked();
            CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
            cleverTap.setEventSource("VendorPage");
            cleverTap.setEventType("Click");
            cleverTap.setEventInit("write_reviews");
            cleverTap.setVendor_slug(slug);
            cleverTap.setId(result.getFinder().getId().toString());
            cleverTap.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTap, getActivity());
        });


        // A trial pass sends the tap to CultTrialPassActivity with the pass data and vendor id.
        if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getCult_trial() != null) {
            bookTrialVp.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), CultTrialPassActivity.class);
                intent.putExtra("cultTrialData", result.getVendorCallForAction().getCult_trial());
                intent.putExtra("finderId", result.getFinder().getId());
                startActivity(intent);
            });

        } else if (result.getFinder().getCustomLink() != null && !result.getFinder().getCustomLink().isEmpty()) {
            // Custom link: the tap opens the link; the book_session event below is logged while
            // the listener is being set up.
            bookTrialVp.setOnClickListener(view -> openCustomLink(result.getFinder().getCustomLink()));

            CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
            cleverTap.setEventSource("VendorPage");
            cleverTap.setEventType("Click");
            cleverTap.setEventInit("book_session");
            cleverTap.setVendor_slug(slug);
            cleverTap.setId(String.valueOf(result.getFinder().getId()));
            cleverTap.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTap, getActivity());

        } else {
            // Trials already booked: with a call-for-action rate card the tap buys it at the
            // special price when positive, else the list price; without one it opens session
            // booking.
            if (result.isTrialsBookedStatus()) {
                bookTrialVp.setOnClickListener(view -> {
                    if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                        // serviceId keeps its previous value when the rate card has none;
                        // Integer.parseInt below needs it to be a number.
                        if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                            serviceId = "" + result.getVendorCallForAction().getRatecard().getServiceId();
                        }
                        int selectedID = result.getVendorCallForAction().getRatecard().getId() != 0 ? result.getVendorCallForAction().getRatecard().getId() : 0;
                        // e.g. special price 0 and price 4000 give 4000; special 3500 gives 3500.
                        int amount = result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0
                                ? result.getVendorCallForAction().getRatecard().getSpecialPrice() : result.getVendorCallForAction().getRatecard().getPrice();
                        String ratecardName = result.getVendorCallForAction().getRatecard().getServiceName() != null ? result.getVendorCallForAction().getRatecard().getServiceName() : null;
                        String type = result.getVendorCallForAction().getRatecard().getType() != null ? result.getVendorCallForAction().getRatecard().getType() : null;
                        // The validity type goes to the eleven-argument overload, which drops
                        // batches for extended validity.
                        buyMembership(Integer.parseInt(serviceId), ratecardName, selectedID, amount, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                                null, type, null, null, result.getVendorCallForAction().getRatecard());
                    } else {
                        // Session booking logs book_session with the workout session type and the
                        // vendor's type and sub-type.
                        showBookService();
                        CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                        cleverTap.setEventSource("VendorPage");
                        cleverTap.setEventType("Click");
                        cleverTap.setEventInit("book_session");
                        cleverTap.setVendor_slug(slug);
                        cleverTap.setId(String.valueOf(result.getFinder().getId()));
                        cleverTap.setName(result.getFinder().getTitle());
                        cleverTap.setWorkout_type("workout session");
                        if (result.getFinder().getFlags() != null) {
                            if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                                if (result.getFinder().getFlags().is_integrated_vendor()) {
                                    cleverTap.setVendor_type("integrated");
                                } else {
                                    cleverTap.setVendor_type("non-integrated");
                                }
                            }

                            if (result.getFinder().getFlags().getFitternity_assured() != null) {
                                if (result.getFinder().getFlags().getFitternity_assured()) {
                                    cleverTap.setVendor_sub_type("assured");
                                } else {
                                    cleverTap.setVendor_sub_type("marketplace");
                                }
                            } else {
                                cleverTap.setVendor_sub_type("marketplace");
                            }
                        }

                        pushCleverTap("VendorPage", cleverTap, getActivity());
                    }

                });
            } else {

                // No trial booked yet: same membership path, but the rate card's min and max dates
                // and service name are also written into toBook. Without a rate card it books a
                // trial.
                bookTrialVp.setOnClickListener(view -> {
                    if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                        if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                            serviceId = "" + result.getVendorCallForAction().getRatecard().getServiceId();
                        }
                        int selectedID = result.getVendorCallForAction().getRatecard().getId() != 0 ? result.getVendorCallForAction().getRatecard().getId() : 0;
                        int amount = result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0
                                ? result.getVendorCallForAction().getRatecard().getSpecialPrice() : result.getVendorCallForAction().getRatecard().getPrice();
                        String ratecardName = result.getVendorCallForAction().getRatecard().getServiceName() != null ? result.getVendorCallForAction().getRatecard().getServiceName() : null;
                        String type = result.getVendorCallForAction().getRatecard().getType() != null ? result.getVendorCallForAction().getRatecard().getType() : null;
                        // Dates arrive as numeric strings; Long.valueOf throws on anything else.
                        if (result.getVendorCallForAction().getRatecard().getMinDate() != null) {
                            toBook.setMinDate(Long.valueOf(result.getVendorCallForAction().getRatecard().getMinDate()));
                        }
                        if (result.getVendorCallForAction().getRatecard().getMaxDate() != null) {
                            toBook.setMaxDate(Long.valueOf(result.getVendorCallForAction().getRatecard().getMaxDate()));
                        }
                        if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                            toBook.setServiceName(result.getVendorCallForAction().getRatecard().getServiceName());
                        }
                        buyMembership(Integer.parseInt(serviceId), ratecardName, selectedID, amount, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                                null, type, null, null, result.getVendorCallForAction().getRatecard());
                    } else {
                        // A trial logs trial with manualtrial as the workout type. Here the
                        // assured flag's value decides assured versus marketplace.
                        bookTrial();
                        CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                        cleverTap.setEventSource("VendorPage");
                        cleverTap.setEventType("Click");
                        cleverTap.setEventInit("trial");
                        cleverTap.setVendor_slug(slug);
                        cleverTap.setId(String.valueOf(result.getFinder().getId()));
                        cleverTap.setName(result.getFinder().getTitle());
                        cleverTap.setWorkout_type("manualtrial");
                        if (result.getFinder().getFlags() != null) {
                            if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                                if (result.getFinder().getFlags().is_integrated_vendor()) {
                                    cleverTap.setVendor_type("integrated");
                                } else {
                                    cleverTap.setVendor_type("non-integrated");
                                }
                            }
                            if (result.getFinder().getFlags().getFitternity_assured() != null) {
                                if (result.getFinder().getFlags().getFitternity_assured()) {
                                    cleverTap.setVendor_sub_type("assured");
                                } else {
                                    cleverTap.setVendor_sub_type("marketplace");
                                }
                            } else {
                                cleverTap.setVendor_sub_type("marketplace");
                            }
                        }
                        pushCleverTap("VendorPage", cleverTap, getActivity());
                    }
                });
            }
        }
        // Direct booking, if requested by the intent, starts after the listeners are ready.
        checkAndStartBooking();

        // The pay-per-session banner needs getPpsContent() to be non-null for vendors with the
        // pay-as-you-go flag.
        if (result.getFinder().isPayAsYouGo()) {
            ppsHeader.setText(result.getFinder().getPpsContent().getHeaderOne());
            availableTV.setText(result.getFinder().getPpsContent().getHeaderTwo());
            ppsSubHeader.setText(result.getFinder().getPpsContent().getHeaderThree());
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // The banner button opens session booking.
        bannerBookButton.setOnClickListener(view -> {
            showBookService();
        });

        // Know more opens a sheet with a call button that dials the number resource through the
        // host and logs a call event.
        knowMore.setOnClickListener(view -> {
            if (getActivity() != null) {
                BottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(getActivity());
                View popupView = getActivity().getLayoutInflater().inflate(R.layout.privileges_dialog, null);
                popupView.findViewById(R.id.call_us).setOnClickListener(view1 -> {
                    if (getActivity() instanceof VendorPage) {
                        ((VendorPage) getActivity()).callPhoneNumber(getActivity().getResources().getString(R.string.number));
                    }
                    CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                    cleverTap.setEventSource("VendorPage");
                    cleverTap.setEventType("Click");
                    cleverTap.setEventInit("call");
                    cleverTap.setVendor_slug(slug);
                    cleverTap.setId(result.getFinder().getId().toString());
                    cleverTap.setName(result.getFinder().getTitle());
                    pushCleverTap("VendorPage", cleverTap, getActivity());
                });
                mBottomSheetDialog.setContentView(popupView);
                // The sheet opens fully expanded.
                mBottomSheetDialog.setOnShowListener(dialog ->
                        BottomSheetBehavior.from((View) popupView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED));
                mBottomSheetDialog.show();
            }
        });
    }


    /**
     * Opens the review listing screen for this vendor's review endpoint.
     */
    private void onAllReviewsClicked() {

        Intent intent = new Intent(getContext(), AccountHolderActivity.class);
        // FRAGMENT_NAME picks the screen shown inside AccountHolderActivity.
        intent.putExtra("FRAGMENT_NAME", 4);
        intent.putExtra("ENDPOINT", "/reviewlisting/" + result.getFinder().getId());
        intent.putExtra("TITLE", result.getFinder().getTitle());
        startActivity(intent);
    }

    /**
     * Same listing, opened at the tapped review's position.
     */
    private void onAllReviewsClicked(int position) {

        Intent intent = new Intent(getContext(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", 4);
        intent.putExtra("ENDPOINT", "/reviewlisting/" + result.getFinder().getId());
        intent.putExtra("position", position);
        intent.putExtra("TITLE", result.getFinder().getTitle());
        startActivity(intent);
    }


    /**
     * True sends a booking to the trial flow instead of session booking. A manual flag of "1",
     * commercial type 0 or an empty category slug each give true; a null slug never does. e.g.
     * flag "0", type 2 and slug "yoga" give false.
     */
    private boolean validateManualOrder(Finder finder) {
        // With no manual flag the same two other checks decide.
        if (finder.getManualTrialEnabled() != null && !finder.getManualTrialEnabled().isEmpty()) {
            if (finder.getManualTrialEnabled().equalsIgnoreCase("1") || (finder.getCommercialType() != null && finder.getCommercialType() == 0))
                return true;
            if (categorySlug != null && categorySlug.isEmpty())
                return true;
        } else {
            if ((finder.getCommercialType() != null && finder.getCommercialType() == 0) || (categorySlug != null && categorySlug.isEmpty())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only when both DIRECT and Bookingflag were true: books a session if trials were already
     * booked, else a trial. The loader shown here is hidden again at the end of bookTrial.
     */
    private void checkAndStartBooking() {
        if (direct && bookingFlag) {
            showLoader();
            if (result.isTrialsBookedStatus()) {
                showBookService();
            } else {
                bookTrial();
            }
        }
    }


    /**
     * Logged-in users (id above 0) open the review screen with request code 23145, so a RESULT_OK
     * reload follows; others get a login prompt.
     */
    public void onReviewClicked() {
        int userId = SharedPreferenceUtils.getInstance(getActivity()).getUserId();

        if (userId > 0) {

            Intent intent = new Intent(getActivity(), UserReview.class);
            intent.putExtra("REVIEW_DETAILS_URL", result.getFinder().getReviewUrl());
            intent.putExtra("EventSource", "HomePage");
            // The same value as WRITE_REVIEW.
            startActivityForResult(intent, 23145);


        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Login Required");
            builder.setMessage("Please Login to publish a Review.");
            // Login starts the landing screen on its login page with the mid-operation flag, and
            // clears the from-account preference first.
            builder.setPositiveButton("Login", (dialogInterface, i) -> {
                Intent nextActivity = new Intent(getActivity(), LandingScreenActivity.class);
                // NEW_TASK with CLEAR_TOP brings an existing landing screen to the top and removes
                // what was above it.
                nextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                nextActivity.putExtra("OPEN_LOGIN_PAGE", true);
                nextActivity.putExtra(Constants.MID_OPERATION_LOGIN, true);
                SharedPreferenceUtils.getInstance(getActivity()).setFromAccount(false);
                getActivity().startActivity(nextActivity);
                dialogInterface.dismiss();
            });
            builder.setNegativeButton("Later", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            final AlertDialog dialog = builder.create();
            // show() is wrapped so a failure to show the dialog is only logged.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Trial with no specific service and auto flows allowed.
     */
    private void bookTrial() {
        bookTrial(0);
    }


    /**
     * Trial for one service with auto flows allowed.
     */
    private void bookTrial(int serviceId) {
        bookTrial(serviceId, false);
    }

    // skipAuto sends the booking to the offline page instead of the auto or healthy tiffin flows
    private void bookTrial(int serviceId, final boolean skipAuto) {

        // A pending payment shows its dialog and stops the booking.
        if (isPendingPayment())
            return;
        // Every trial flow starts with the payment gateway flag set.
        toBook.setWithpg(true);
        Map<String, String> eventData = new HashMap<>();
        // Auto slot booking needs: category id other than 42 and 45; manual flag unset, or not "1"
        // with at least one service; type gyms or fitnessstudios; and skipAuto false. Because &&
        // binds tighter than ||, a null manual flag qualifies even with no services.
        if (result.getFinder().getCategory().getId() != 42 && result.getFinder().getCategory().getId() != 45
                && (result.getFinder().getManualTrialEnabled() == null || !result.getFinder().getManualTrialEnabled().equals("1") && result.getFinder().getServices().size() != 0)
                && (result.getFinder().getType().equalsIgnoreCase("gyms") || result.getFinder().getType().equalsIgnoreCase("fitnessstudios")) && !skipAuto) {
            toBook.setType("booktrials");
            toBook.setSuccessType("booktrial");
            eventData.put("type", "auto");
            // Zero means no service, so any service id left by an earlier flow is cleared.
            if (serviceId != 0) {
                toBook.setServiceId(serviceId);
            } else toBook.setServiceId(null);
            // Promotional notification label and id, when set, travel with the booking.
            if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
                toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
            }
            if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
                toBook.setNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
            }
            // Slot selection returns through onActivityResult with request code 4637.
            showSlots();

        } else if (result.getFinder().getCategory().getId() != null && result.getFinder().getCategory().getId() == 42 && !result.getFinder().getManualTrialEnabled().equals("1") && result.getFinder().getServices().size() != 0 && result.getFinder().getType().equalsIgnoreCase("healthytiffins") && !skipAuto) {
            // Category 42 vendors of type healthytiffins, with at least one service and no manual
            // flag, use the tiffin trial screen with toBook and the finder.
            // getManualTrialEnabled() must be non-null here.
            toBook.setType("healthytiffintrail");
            toBook.setSuccessType("healthytiffintrial");
            Bundle bundle = new Bundle();
            bundle.putParcelable("TO_BOOK", toBook);
            bundle.putParcelable("vendor", result.getFinder());
            Intent trialActivty = new Intent(getActivity(), HealthyTiffinsTrialActivity.class);

            trialActivty.putExtras(bundle);
            startActivity(trialActivty);

        } else {
            // Every other case is an offline booking; both manual flags equal to "1" mark it
            // manualauto, otherwise manual.
            if ((result.getFinder().getManualTrialEnabled() != null && result.getFinder().getManualTrialEnabled().equals("1")) && (result.getFinder().getManualTrialAuto() != null && result.getFinder().getManualTrialAuto().equals("1"))) {
                eventData.put("type", "manualauto");
                toBook.setSuccessType("manualautotrial");
            } else {
                toBook.setSuccessType("manualtrial");
                eventData.put("type", "manual");
            }
            Intent offlineActivity = new Intent(getActivity(), OfflineActivity.class);
            offlineActivity.putExtra("finderId", result.getFinder().getId());
            offlineActivity.putExtra("finderName", result.getFinder().getTitle());
            offlineActivity.putExtra("VendorTitle", result.getFinder().getTitle());
            offlineActivity.putExtra("TO_BOOK", toBook);
            // cityId is the city object's string form from String.valueOf.
            offlineActivity.putExtra("cityId", String.valueOf(result.getFinder().getCity()));
            startActivity(offlineActivity);
        }

        // Hides the loader that checkAndStartBooking may have shown.
        if (shimmerLoader != null && shimmerLoader.getVisibility() == View.VISIBLE)
            hideLoader();
    }


    /**
     * Opens slot selection with toBook, the coupon code and squad data, using request code 4637; a
     * RESULT_OK answer gives the booking model back and reloads.
     */
    private void showSlots() {
        Intent slotSelectionActivity = new Intent(getActivity(), SlotSelectionActivity.class);
        // Slot selection gets the vendor slug inside the booking model.
        toBook.setFinderSlug(result.getFinder().getSlug());
        slotSelectionActivity.putExtra("TO_BOOK", toBook);
        if (couponCodeText != null && !couponCodeText.isEmpty()) {
            slotSelectionActivity.putExtra("vpOfferCodeKey", couponCodeText);
        }
        // The FinderSlug and ServiceSlug extras carry whatever ServicePageFragment's getters
        // return.
        slotSelectionActivity.putExtra("FinderSlug", ServicePageFragment.getFINDERSLUG());
        slotSelectionActivity.putExtra("ServiceSlug", ServicePageFragment.getSERVICESLUG());
        // Squad checkout summary and know-more data go along when the vendor has them.
        if (result.getFitsquad() != null) {
            slotSelectionActivity.putExtra("CHECKOUT_SUMMARY", result.getFitsquad().getCheckoutSummary());
            slotSelectionActivity.putExtra("KNOW_MORE", result.getFitsquad().getKnowMoreButton());
        }

        cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");

        // The event source is inherited from the caller's EventSource extra when present.
        if (getActivity().getIntent().hasExtra("EventSource")) {
            cleverTapObjectModel.setEventSource(getActivity().getIntent().getStringExtra("EventSource"));
        } else {
            cleverTapObjectModel.setEventSource("VendorPage");
        }

        if (toBook.getFinderId() != null) {
            cleverTapObjectModel.setId(toBook.getFinderId() + "");
        }
        cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
        cleverTapObjectModel.setName(toBook.getFinderName());
        cleverTapObjectModel.setService_name(toBook.getServiceName());

        // Rate card id and coupon code are added only when set.
        if (toBook.getRateCardId() != null)
            cleverTapObjectModel.setRate_card_id(toBook.getRateCardId().toString());

        if (toBook.getCouponCode() != null) {
            cleverTapObjectModel.setCoupon_code(toBook.getCouponCode());
        }
        slotSelectionActivity.putExtra("cleverTapObjectModel", cleverTapObjectModel);
        startActivityForResult(slotSelectionActivity, 4637);

    }

    /**
     * Ignored once the fragment has lost its activity.
     */
    private void knowMoreAboutNonValidity(NonValidity nonValidity) {
        if (getActivity() != null)
            NonValidityKnowMoreHelper.showInfo(getActivity(), nonValidity);
    }

    /**
     * Web URLs with isExternal=true open in an external viewer with that parameter removed; other
     * web URLs are wrapped into the app's campaign deep link with the URL encoded; anything else
     * is opened as it is.
     */
    private void openCustomLink(String url) {
        String tempUrl = url;
        // startsWith("http") already covers https.
        if (tempUrl.startsWith("http") || tempUrl.startsWith("https")) {
            if (tempUrl.contains("isExternal")) {
                // isExternal is compared ignoring case, so "TRUE" also opens outside the app.
                if (Utils.getRequestParams(tempUrl).getQueryParameter("isExternal").equalsIgnoreCase("true")) {
                    Uri.Builder builder = new Uri.Builder();
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Utils.getRefinedUrl(url, "isExternal"));
                    startActivity(i);
                    return;
                } else tempUrl = "ftrnty://ftrnty.com/campaign?url=".concat(Uri.encode(url));
            } else tempUrl = "ftrnty://ftrnty.com/campaign?url=".concat(Uri.encode(url));
        }
        // The final link, wrapped or not, goes out as a VIEW intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(tempUrl));
        startActivity(intent);
    }

    /**
     * Extended validity rate cards drop the batch list, matched ignoring case; every other type
     * passes its batches through.
     */
    private void buyMembership(int serviceId, String serviceName, int rateCardId, int amount, List<BatchList> batchList, String withpg, String serviceDuration, String validityType, MembershipRegularBenefits membershipRegularBenefits, VPMembershipProUpgrade vpMembershipProUpgrade, Ratecard ratecard) {
        if (validityType != null && validityType.equalsIgnoreCase("extended validity")) {
            buyMembership(serviceId, serviceName, rateCardId, amount, null, withpg, serviceDuration, membershipRegularBenefits, vpMembershipProUpgrade, ratecard);
        } else {
            buyMembership(serviceId, serviceName, rateCardId, amount, batchList, withpg, serviceDuration, membershipRegularBenefits, vpMembershipProUpgrade, ratecard);
        }
    }

    /**
     * Fills the shared toBook with this purchase and opens BookingActivity. Type is
     * healthytiffinmembership for that vendor type, else memberships; withpg is true only for "1".
     */
    private void buyMembership(int serviceId, String serviceName, int rateCardId, int amount, List<BatchList> batchList, String withpg, String serviceDuration, MembershipRegularBenefits membershipRegularBenefits, VPMembershipProUpgrade vpMembershipProUpgrade, Ratecard ratecard) {
        // A pending payment shows its dialog and blocks the purchase.
        if (isPendingPayment())
            return;
        Intent bookingActivity = new Intent(getActivity(), BookingActivity.class);
        // The notification id comes straight from the intent, so it may be null.
        toBook.setNotificationId(getActivity().getIntent().getStringExtra("notif_id"));
        toBook.setAmount(amount);
        toBook.setFinderId(result.getFinder().getId());
        toBook.setMembershipFlag(true);
        toBook.setFinderSlug(result.getFinder().getSlug());
        toBook.setFinderName(result.getFinder().getTitle());
        toBook.setRateCardId(rateCardId);
        toBook.setServiceId(serviceId);
        toBook.setServiceName(serviceName);
        toBook.setFinderType(result.getFinder().getType());
        toBook.setFinderAddress(result.getFinder().getContact().getAddress());
        // getType() must be non-null.
        toBook.setType((result.getFinder().getType().equalsIgnoreCase("healthytiffins")) ? "healthytiffinmembership" : "memberships");
        // Batches may be null, as for extended validity.
        toBook.setBatchList(batchList);
        toBook.setServiceDuration(serviceDuration);
        // e.g. "1" gives true, while "0", "" and null give false.
        toBook.setWithpg((withpg != null && !TextUtils.isEmpty(withpg)) && (withpg.equalsIgnoreCase("1")));
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
            toBook.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
        }
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
            toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
        }
        // Success type: memberships with the gateway get membershipwithpg, any other membership
        // gets manualmembership whatever the manual flag says.
        if (toBook.getType().equalsIgnoreCase("healthytiffinmembership"))
            toBook.setSuccessType("healthytiffinmembership");
        else if (toBook.getType().equalsIgnoreCase("memberships")) {
            if (toBook.isWithpg()) {
                toBook.setSuccessType("membershipwithpg");
            } else if (result.getFinder().getManualTrialEnabled() != null && result.getFinder().getManualTrialEnabled().equals("1"))
                toBook.setSuccessType("manualmembership");
            else if (!toBook.isWithpg())
                toBook.setSuccessType("manualmembership");
        }
        // A non-empty coupon code is added; an empty one leaves any earlier code in toBook.
        if (couponCodeText != null && !couponCodeText.isEmpty()) {
            toBook.setCouponCode(couponCodeText);
        }
        // The booking model is attached after all of its fields are set.
        bookingActivity.putExtra("TO_BOOK", toBook);
        if (result.getFitsquad() != null) {
            bookingActivity.putExtra("CHECKOUT_SUMMARY", result.getFitsquad().getCheckoutSummary());
            bookingActivity.putExtra("KNOW_MORE", result.getFitsquad().getKnowMoreButton());
        }

        // Membership-plus data goes along only when a buy listener stored some.
        if (ratecardMembershipPlus != null)
            bookingActivity.putExtra("rateCardMembershipPlus", ratecardMembershipPlus);
        else ratecardMembershipPlus = null;

        // Event built the same way as in showSlots, with the rate card id always set.
        cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");
        if (getActivity().getIntent().hasExtra("EventSource")) {
            cleverTapObjectModel.setEventSource(getActivity().getIntent().getStringExtra("EventSource"));
        } else {
            cleverTapObjectModel.setEventSource("VendorPage");
        }
        if (toBook.getFinderId() != null) {
            cleverTapObjectModel.setId(toBook.getFinderId() + "");
        }
        cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
        cleverTapObjectModel.setName(toBook.getFinderName());
        cleverTapObjectModel.setService_name(toBook.getServiceName());
        cleverTapObjectModel.setRate_card_id(toBook.getRateCardId().toString());

        if (toBook.getCouponCode() != null) {
            cleverTapObjectModel.setCoupon_code(toBook.getCouponCode());
        }
        // Optional benefit, upgrade, campaign and summary extras are added only when present.
        if (membershipRegularBenefits != null)
            bookingActivity.putExtra("membershipBenefits", membershipRegularBenefits);
        if (vpMembershipProUpgrade != null)
            bookingActivity.putExtra("membershipPro", vpMembershipProUpgrade);
        bookingActivity.putExtra("cleverTapObjectModel", cleverTapObjectModel);
        if (result.getBookingSummaryCampaign() != null) {
            bookingActivity.putExtra("bookingSummaryCampaign", result.getBookingSummaryCampaign());
        }

        if (ratecard != null && ratecard.getMembershipSummaryInfo() != null) {
            bookingActivity.putExtra("bookingSummaryInfo", ratecard.getMembershipSummaryInfo());
        }
        startActivity(bookingActivity);

    }


    /**
     * Manual-order vendors go to the trial flow; others book a session with no service (0).
     */
    private void showBookService() {
        if (validateManualOrder(result.getFinder())) {
            bookTrial();

        } else {
            showBookService(0);
        }
    }

    /**
     * Sets toBook up as a workout session for serviceId and opens slot selection, unless a payment
     * is pending.
     */
    private void showBookService(int serviceId) {
        if (isPendingPayment())
            return;
        toBook.setType("workout-session");
        toBook.setSuccessType("workoutsession");
        // Zero here means no particular service.
        toBook.setServiceId(serviceId);
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
            toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
        }
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
            toBook.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
        }
        showSlots();
    }

    /**
     * Returns true, after showing a Pay Now dialog, when the response carries a pending payment.
     * Pay Now opens the payment screen with request code 4534, and any result from that screen
     * reloads the page.
     */
    private boolean isPendingPayment() {
        if (result.getPendingPayment() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ThemeOverlay_AppCompat_Dialog);
            builder.setMessage(result.getPendingPayment().getMessage());
            builder.setTitle(result.getPendingPayment().getHeader());
            // The trial id identifies which payment to settle.
            builder.setPositiveButton("Pay Now", (dialogInterface, i) -> {

                Intent intent = new Intent(getContext(), PendingPaymentActivity.class);
                intent.putExtra("TRIAL_ID", result.getPendingPayment().getTrialId());
                startActivityForResult(intent, 4534);

            });

            builder.create().show();
            return true;
        } else return false;
    }

    /**
     * One column with scrolling off for timings.
     */
    private void setupTimingRecycler() {
        timingLayout = new CustomStaggeredLayoutManager(getContext(), 1);
        timingLayout.setScrollEnabled(false);
        timingsRecycler.setLayoutManager(timingLayout);
        timingsRecycler.setAdapter(timingAdapter);

    }


    /**
     * One column with scrolling on for the address list.
     */
    private void setupMultiAddressRecycler() {
        multiaddressRecyclerLayout = new CustomStaggeredLayoutManager(getContext(), 1);
        multiaddressRecyclerLayout.setScrollEnabled(true);
        multiaddressRecycler.setLayoutManager(multiaddressRecyclerLayout);
        multiaddressRecycler.setAdapter(multiAddressAdapter);

    }

    /**
     * Shows the pass banner with image, texts and button when a summary exists; the button opens
     * the pass list with request code 5678, and RESULT_OK reloads the page.
     */
    private void setOnePassBannerLayout(Finder finder) {
        if (finder.getAttachedPassSummary() != null) {
            onePassBannerLayout.setVisibility(View.VISIBLE);
            AttachedPassSummary summary = finder.getAttachedPassSummary();
            Glide.with(getActivity()).load(summary.getImage()).into(onePassImageView);
            onePassDescTextView.setText(summary.getDescription());
            onePaasBannerTextView.setText(summary.getText());
            onePassGetButton.setText(summary.getButton_text());
            onePassGetButton.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), PassListActivity.class);
                intent.putExtra("INDEX", 0);
                intent.putExtra("viaVendor", 5678);
                startActivityForResult(intent, 5678);
            });
        } else {
            onePassBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for the host: booked trials lead to session booking, otherwise a trial.
     */
    public void callInterruptBookHandler() {
        if (result.isTrialsBookedStatus()) {
            showBookService();
        } else {
            bookTrial();
        }
    }

    /**
     * Scrolls the content to the membership layout.
     */
    public void checkRates() {
        ExtensionsKt.scrollToView(dataLayout, membershipLayout);
    }

    public void setFakeViewVisibility(int visibility) {
        fakeView.setVisibility(visibility);
    }


    /**
     * Reloads after slot selection (4637, OK), pending payment (4534, any result), review (23145,
     * OK) and the pass list (5678, OK). Request 11 with a chosen category name leaves for search
     * and logs a category event.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4637 && resultCode == Activity.RESULT_OK) {
            // Without data nothing is reloaded.
            if (data == null) return;
            // The slot screen may return an updated booking model; the vendor slug is written back
            // into it.
            toBook = data.hasExtra("TO_BOOK") ? data.getParcelableExtra("TO_BOOK") : toBook;
            toBook.setFinderSlug(result.getFinder().getSlug());
            VerifyOtpOutputModel response = null;
            if (data.hasExtra("OTP Verification")) {
                response = data.getParcelableExtra("OTP Verification");
            }
            int action = data.getIntExtra("ACTION", 0);
            System.out.println("action is :: " + action);
            // Reload refreshes trial and payment status after booking.
            loadData(slug);
        }
        if (requestCode == 4534) {
            loadData(slug);
        }
        if (requestCode == 23145 && resultCode == Activity.RESULT_OK) {
            loadData(slug);
        }
        if (requestCode == 5678 && resultCode == Activity.RESULT_OK) {
            loadData(slug);
        }
        // Category picker result from the view-all button.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            if (data.hasExtra("name")) {
                // Leaves for search with the chosen name; this finishes the activity before the
                // event below is logged.
                showSearch(data.getStringExtra("name"), null, false, "VendorPage");
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                if (result.getFinder().getTitle() != null) {
                    cleverTapObjectModel.setName(result.getFinder().getTitle());
                }
                if (result.getFinder().getSlug() != null) {
                    cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
                }
                List<String> stringArrayList = new ArrayList<>();
                stringArrayList.add(data.getStringExtra("name"));
                cleverTapObjectModel.setCategory(stringArrayList);
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("category");

                if (result.getFinder().getFlags() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                        if (result.getFinder().getFlags().is_integrated_vendor()) {
                            // its integrated
                            cleverTapObjectModel.setVendor_type("integrated");
                        } else {
                            // non-integrated
                            cleverTapObjectModel.setVendor_type("non-integrated");
                        }
                    }

                    if (result.getFinder().getFlags().getFitternity_assured() != null) {
                        cleverTapObjectModel.setVendor_sub_type("assured");
                    } else if (result.getFinder().getCultSubscription() != null) {
                        cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                        if (result.getFinder().getFlags().getCultpass_black_gym() != null && result.getFinder().getFlags().getCultpass_black_gym()) {
                            cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                        }
                        if (result.getFinder().getFlags().getCultpass_gold_gym() != null && result.getFinder().getFlags().getCultpass_gold_gym()) {
                            cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                        }
                    } else {
                        cleverTapObjectModel.setVendor_sub_type("marketplace");
                    }
                }
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
            }
        }
    }

    /**
     * The loader is both shown and animated; hideLoader reverses both.
     */
    private void showLoader() {
        shimmerLoader.setVisibility(View.VISIBLE);
        shimmerLoader.startShimmerAnimation();
    }

    private void hideLoader() {
        shimmerLoader.setVisibility(View.GONE);
        shimmerLoader.stopShimmerAnimation();
    }

    /**
     * Fetches the photo list from the vendor's photos URL, replaces imageLists and opens the
     * gallery. Nothing happens without data or a photos URL.
     */
    public void showAllPhotos() {
        if (result != null && result.getFinder() != null && result.getFinder().getPhotosUrl() != null && !result.getFinder().getPhotosUrl().isEmpty()) {

            String photosUrl = result.getFinder().getPhotosUrl();

            netHelper.get(photosUrl, VendorPagePhotosResponse.class, response -> {
                // The response status is compared as the string "200".
                if (response.getStatus().equals("200")) {
                    List<Photo> photoList = response.getResponse().getPhotosList();
                    // Cleared first so the list matches this response alone.
                    imageLists.clear();
                    for (Photo p : photoList) {
                        imageLists.add(p.getUrl());
                    }
                    // The gallery opens only while bookTrialVp is still bound.
                    if (null != bookTrialVp) {
                        onGalleryView(imageLists, vendorName.getText().toString());
                    }
                }

                return Unit.INSTANCE;
            }, error -> {
                try {
                    textForDialog.setText("OOPS!");
                    messageForDialog.setText("Some Error Occurred. \n Please try again.");
                    noInternet.setVisibility(View.VISIBLE);
                    error.printStackTrace();
                    Log.e("VEN_PAG", error.getMessage());
                    System.out.println(error.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }


    /**
     * Logs emi_info and opens the EMI list. amount must be an integer string; Integer.parseInt
     * throws on "999.50".
     */
    private void openEmiListActivity(String amount, String ServiceName, String duration_value, String duration_type, int rateCardId) {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("VendorPage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("emi_info");
        cleverTapObjectModel.setVendor_slug(slug);
        cleverTapObjectModel.setId(result.getFinder().getId().toString());
        cleverTapObjectModel.setName(result.getFinder().getTitle());
        cleverTapObjectModel.setService_name(ServiceName);
        // service_id in the event is the fragment's serviceId field, not a parameter.
        cleverTapObjectModel.setService_id(serviceId);
        cleverTapObjectModel.setRate_card_id(String.valueOf(rateCardId));
        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
        Intent intent = new Intent(getActivity(), EMIListActivity.class);
        intent.putExtra("finderId", "" + result.getFinder().getId());
        intent.putExtra("isFromVendor", true);
        intent.putExtra("AMOUNT", Integer.parseInt(amount));
        intent.putExtra("finder_name", result.getFinder().getTitle());
        intent.putExtra("DURATION", duration_value);
        intent.putExtra("DURATION_TYPE", duration_type);
        intent.putExtra("service_name", ServiceName);
        startActivity(intent);
    }

    /**
     * Shows the header and a horizontal category list whose adapter is created with selected
     * position 2. Picking a category sends its services and timings through the two listeners,
     * which rebuild the slot and day lists.
     */
    private void setUpOnePassVendorPageClasses(OnePassVendorClasses classes) {
        if (classes.getCategoryList() != null && classes.getCategoryList().size() > 0) {
            if (classes.getHeader() != null && !classes.getHeader().isEmpty()) {
                onePassVPClassesTitleTV.setText(classes.getHeader());
            }
            if (classes.getCategoryList() != null && classes.getCategoryList().size() > 0) {
                int selectedPosition = 2;
                onePassVendorPageCategoryListAdapter = new OnePassVendorPageCategoryListAdapter(selectedPosition, getActivity());
                onePassVendorPageCategoryListAdapter.setData(classes.getCategoryList());
                LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                onePassVPWorkoutCategoriesRecyclerView.setLayoutManager(lLayout);
                onePassVPWorkoutCategoriesRecyclerView.setAdapter(onePassVendorPageCategoryListAdapter);
                // Services rebuild the slot list; timings rebuild the day list.
                onePassVendorPageCategoryListAdapter.setServiceDataListener((onePassVPServices, header) -> {
                    setOnePassVPServicesListAdapter(onePassVPServices, header);

                });
                onePassVendorPageCategoryListAdapter.setTimingListener(onePassVPTimings -> {
                    setOnePassVPTimingsListAdapter(onePassVPTimings);
                });
            }
        }
    }

    /**
     * Rebuilds the day list with cells of screen width divided by the number of days, starting at
     * dateSelectedPosition. Gym-only vendors then hide the categories and range bar and show the
     * gym text.
     */
    private void setOnePassVPTimingsListAdapter(OnePassVPTimings onePassVPTimings) {
        if (onePassVPTimings.getVPDayModels() != null && onePassVPTimings.getVPDayModels().size() > 0) {
            // The header is kept until a day is chosen.
            onePassVendorPageDateTitleTemp = onePassVPTimings.getHeader();
            LinearLayoutManager layoutManagerOfDays = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            onePassVPDaysRecyclerView.setLayoutManager(layoutManagerOfDays);
            // e.g. 1080 px and 7 days give cells 154 px wide.
            vendorDateListSelectionAdapter = new VendorDateListSelectionAdapter(getActivity(), dateSelectedPosition, getCellDimensions(onePassVPTimings.getVPDayModels().size(), 0), true);
            vendorDateListSelectionAdapter.setData(onePassVPTimings.getVPDayModels());
            onePassVPDaysRecyclerView.setAdapter(vendorDateListSelectionAdapter);
            vendorDateListSelectionAdapter.setDateSelecteListener(this::onDateSelected);
            if (isOnlyGyms) {

                onePassVPCategoryListLayout.setVisibility(View.GONE);
                onePassOnlyGymAvailableText.setVisibility(View.VISIBLE);
                onePassVPWorkoutCategoriesRecyclerView.setVisibility(View.GONE);
                onePassVPTimeRangeBar.setVisibility(View.GONE);

            } else {

                onePassVPCategoryListLayout.setVisibility(View.VISIBLE);
                onePassOnlyGymAvailableText.setVisibility(View.GONE);
                onePassVPWorkoutCategoriesRecyclerView.setVisibility(View.VISIBLE);
                onePassVPTimeRangeBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Slot list with cells a quarter of the screen minus 8, e.g. 1080 → 262. Skipped for gym-only
     * vendors and empty lists.
     */
    private void setOnePassVPServicesListAdapter(List<OnePassVPService> services, String header) {
        if (null != services && !isOnlyGyms && services.size() > 0) {
            LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
            onePassVPTimeSlotsRecyclerView.setLayoutManager(lLayout);
            onePassVendorPageTimeSlotsAdapter = new OnePassVendorPageTimeSlotsAdapter(getActivity(), getCellDimensions(4, 8));
            onePassVendorPageTimeSlotsAdapter.setData((ArrayList<OnePassVPService>) services);
            onePassVPTimeSlotsRecyclerView.setAdapter(onePassVendorPageTimeSlotsAdapter);

        }
    }

    /**
     * Title becomes the timings header plus the day header. Gym-only mode only shows the day's gym
     * text; otherwise the slot list starts from the current hour when it lies strictly between min
     * and max, else from min.
     */
    private void onDateSelected(VPDayModel vpModel, int position) {
        onePassVendorPageDateTitle = onePassVendorPageDateTitleTemp;
        onePassVendorPageDateTitle += " " + vpModel.getHeader();

        onePassVPTimeRangeTV.setText(onePassVendorPageDateTitle);
        if (isOnlyGyms) {
            onePassOnlyGymAvailableText.setText(vpModel.getGymWorkoutText());

        } else {
            // The day, its date and its position are remembered so a later rebuild keeps them.
            selectedVpDayModel = vpModel;
            selectedDate = vpModel.getDate();
            dateSelectedPosition = position;
            if (vpModel.getCurrentTime() != null) {
                // Times are whole-hour strings: min 6, max 22 and current 14 start at 14; current
                // 23 starts at 6.
                if (Integer.parseInt(vpModel.getCurrentTime()) > Integer.parseInt(vpModel.getMinTime()) && Integer.parseInt(vpModel.getCurrentTime()) < Integer.parseInt(vpModel.getMaxTime())) {
                    onePassVendorPageTimeSlotsAdapter.setDate(selectedDate, selectedVpDayModel.getCurrentTime(), vpModel.getMaxTime());
                } else {
                    onePassVendorPageTimeSlotsAdapter.setDate(selectedDate, selectedVpDayModel.getMinTime(), vpModel.getMaxTime());
                }
            } else {
                onePassVendorPageTimeSlotsAdapter.setDate(selectedDate, selectedVpDayModel.getMinTime(), vpModel.getMaxTime());
            }
            // The range bar is then reset for the chosen day.
            onTimeRangeChanged(selectedVpDayModel.getMinTime(), selectedVpDayModel.getMaxTime(), selectedVpDayModel.getCurrentTime());
        }

    }

    /**
     * Sets the bar to the day's hours. The third setRange argument, the minimum gap between
     * thumbs, is 0.99 for a one-hour span, 1.5 for two hours and 2.4 for longer spans.
     */
    private void onTimeRangeChanged(String min, String max, String selectedHour) {
        // min and max must be integer strings.
        minHour = Integer.parseInt(min);
        maxHour = Integer.parseInt(max);
        if (maxHour - minHour == 1) {
            onePassVPTimeRangeBar.setRange(Float.parseFloat("" + minHour), Float.parseFloat("" + max), (float) 0.99);
        } else if (maxHour - minHour == 2) {
            onePassVPTimeRangeBar.setRange(Float.parseFloat("" + minHour), Float.parseFloat("" + max), (float) 1.5);
        } else {
            onePassVPTimeRangeBar.setRange(Float.parseFloat("" + minHour), Float.parseFloat("" + max), (float) 2.4);
        }

        // A selected hour strictly inside the range puts the left thumb there; otherwise both
        // thumbs sit at the ends. Labels use twelve-hour text.
        if (selectedHour != null) {
            if (Integer.parseInt(selectedHour) > minHour && Integer.parseInt(selectedHour) < maxHour) {
                onePassVPTimeRangeBar.setProgress(Integer.parseInt(selectedHour), maxHour);
                onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(Integer.parseInt(selectedHour)));
                onePassVPTimeRangeBar.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(maxHour));

            } else {
                onePassVPTimeRangeBar.setProgress(Float.parseFloat("" + minHour), Float.parseFloat("" + max));
                onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(minHour));
                onePassVPTimeRangeBar.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(maxHour));
            }
        } else {
            onePassVPTimeRangeBar.setProgress(Float.parseFloat("" + minHour), Float.parseFloat("" + max));
            onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(minHour));
            onePassVPTimeRangeBar.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(maxHour));
        }

        // The listener is replaced on every call, so only the latest day's range is handled.
        onePassVPTimeRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Labels follow the thumbs while dragging, rounded to whole hours: 13.6 shows "2
                // pm".
                view.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(Math.round(leftValue)));
                view.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(Math.round(rightValue)));

                // the chosen range is applied only once the finger is lifted
                view.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Each range change installs a new touch listener holding the latest
                        // values, so lifting the finger applies the last left and right values and
                        // consumes the event.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                onTimeRangeSet(leftValue, rightValue);
                                return true;
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

    }


    /**
     * Rounds both thumbs to whole hours, e.g. 6.4 and 21.7 become "6" and "22", and filters the
     * slot list.
     */
    private void onTimeRangeSet(float leftValue, float rightValue) {
        int left = Math.round(leftValue);
        int right = Math.round(rightValue);
        onePassVendorPageTimeSlotsAdapter.onTimeRangeChanged("" + left, "" + right);
    }


    /**
     * Splits the screen width into grids cells, takes offset from each and centres them; e.g. 1080
     * with 2 grids and offset 2 gives 538. Integer division drops any remainder.
     */
    private LinearLayout.LayoutParams getCellDimensions(int grids, int offset) {
        int width = Utils.getScreenWidth(getActivity()) / grids;
        width = width - offset;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Builds an "all" tab: collects every category's services into the all-classes entry and puts
     * it first, so [Yoga(3), HIIT(2)] becomes [All(5), Yoga, HIIT]. The object passed in is
     * changed in place.
     */
    private void setAllCategories(OnePassVendorClasses oPVC) {
        ArrayList<OnePassVPServiceCategory> newList = new ArrayList<>();
        ArrayList<OnePassVPService> allServices = new ArrayList<>();
        for (int i = 0; i < oPVC.getCategoryList().size(); i++) {
            allServices.addAll(oPVC.getCategoryList().get(i).getServices());
        }
        // The all-classes entry's services are replaced, not appended to.
        oPVC.getAllClasses().setServices(allServices);
        newList.add(oPVC.getAllClasses());
        newList.addAll(oPVC.getCategoryList());
        oPVC.setCategoryList(newList);
        setUpOnePassVendorPageClasses(oPVC);
    }

    /**
     * 0 and 24 give 12 am, 12 gives 12 pm, 1 to 11 are am, and 13 to 23 lose 12 and are pm: 18
     * gives 6 pm.
     */
    private String getTwelveHourFormatForSeekBar(int time) {
        if (time == 0 || time == 24) {
            return "12 am";
        } else if (time == 12) {
            return "12 pm";
        } else if (time < 12) {
            return "" + time + " am";
        } else {
            time = time - 12;
            return "" + time + " pm";
        }
    }

    /**
     * Bold thumb labels formatted without decimals, so values read as whole hours.
     */
    private void setUpRangeSeekBar() {
        onePassVPTimeRangeBar.getRightSeekBar().setTypeface(Typeface.DEFAULT_BOLD);
        onePassVPTimeRangeBar.getLeftSeekBar().setTypeface(Typeface.DEFAULT_BOLD);
        onePassVPTimeRangeBar.getRightSeekBar().setIndicatorTextDecimalFormat("0");
        onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0");
    }

    /**
     * The header row needs icon, both headers and SKU text. Offerings and trainer lists show when
     * non-empty, and coaches start hidden behind a VIEW MORE toggle. The whole section shows
     * whenever live data exists.
     */
    private void setUpFLiveSection(LiveSearchHeader liveHeaderData) {

        if (liveHeaderData != null) {

            // Hidden until all four header fields are present.
            fLiveHeader.setVisibility(View.GONE);

            if (liveHeaderData.getIcon() != null && liveHeaderData.getHeader1() != null && liveHeaderData.getHeader2() != null && liveHeaderData.getSkuText() != null) {

                fLiveHeader.setVisibility(View.VISIBLE);

                Ion.with(obHeaderIconIV).load(liveHeaderData.getIcon());
                obHeaderTV.setText(liveHeaderData.getHeader1());
                // Header colours are parsed only when sent.
                if (liveHeaderData.getHeaderColor1() != null) {
                    obHeaderTV.setTextColor(Color.parseColor(liveHeaderData.getHeaderColor1()));
                }

                obHeader2TV.setText(liveHeaderData.getHeader2());

                if (liveHeaderData.getHeaderColor2() != null) {
                    obHeader2TV.setTextColor(Color.parseColor(liveHeaderData.getHeaderColor2()));
                }

                obHomeHeaderSkuTV.setText(liveHeaderData.getSkuText());
            }

            if (liveHeaderData.getOfferings() != null && liveHeaderData.getOfferings().size() != 0) {
                fliveOfferingsRv.setAdapter(fLiveOffersAdapter);
                // Two cells per row with 2 px taken from each.
                fLiveOffersAdapter.setCellDimensions(getCellDimensions(2, 2));
                fLiveOffersAdapter.setItemClickListener((link, title) -> {
                    handleFliveBrandingItemClick(link, title);
                    return Unit.INSTANCE;
                });
                fLiveOffersAdapter.submitList(liveHeaderData.getOfferings());
                fliveOfferingsRv.setVisibility(View.VISIBLE);
            } else {
                fliveOfferingsRv.setVisibility(View.GONE);
            }

            if (liveHeaderData.getPersonalTrainings() != null && liveHeaderData.getPersonalTrainings().size() != 0) {
                flivePersonalTrainersRv.setAdapter(fLivePersonalTrainerAdapter);
                fLivePersonalTrainerAdapter.setCellDimensions(getCellDimensions(2, 2));
                fLivePersonalTrainerAdapter.setItemClickListener((link, title) -> {
                    handleFliveBrandingItemClick(link, title);
                    return Unit.INSTANCE;
                });
                fLivePersonalTrainerAdapter.submitList(liveHeaderData.getPersonalTrainings());
                flivePersonalTrainersRv.setVisibility(View.VISIBLE);
            } else {
                flivePersonalTrainersRv.setVisibility(View.GONE);
            }

            if (liveHeaderData.getCoaches() != null && liveHeaderData.getCoaches().size() != 0) {
                fliveCoachesRv.setAdapter(fLiveCoachAdapter);
                fLiveCoachAdapter.setCellDimensions(getCellDimensions(2, 2));
                fLiveCoachAdapter.setItemClickListener((link, title) -> {
                    handleFliveBrandingItemClick(link, title);
                    return Unit.INSTANCE;
                });
                fLiveCoachAdapter.submitList(liveHeaderData.getCoaches());
                // Coaches stay hidden until the toggle is pressed.
                fliveCoachesRv.setVisibility(View.GONE);
                fliveViewMoreTv.setText("VIEW MORE");
                fliveViewMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                fliveViewMoreTv.setVisibility(View.VISIBLE);

                // The toggle reads its state from its own text, so the text must stay VIEW MORE or
                // VIEW LESS, compared ignoring case.
                fliveViewMoreTv.setOnClickListener(view -> {
                    if (fliveViewMoreTv.getText().toString().equalsIgnoreCase("VIEW MORE")) {
                        fliveViewMoreTv.setText("VIEW LESS");
                        fliveViewMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                        fliveCoachesRv.setVisibility(View.VISIBLE);

                        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
                        model.setEventSource("VendorPage");
                        model.setEventType("Click");
                        model.setEventInit("flive_viewmore");
                        model.setVendor_slug(slug);
                        model.setId(result.getFinder().getId().toString());
                        model.setName(result.getFinder().getTitle());
                        pushCleverTap("VendorPage", model, getActivity());

                    } else if (fliveViewMoreTv.getText().toString().equalsIgnoreCase("VIEW LESS")) {
                        fliveViewMoreTv.setText("VIEW MORE");
                        fliveViewMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                        fliveCoachesRv.setVisibility(View.GONE);

                        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
                        model.setEventSource("VendorPage");
                        model.setEventType("Click");
                        model.setEventInit("flive_viewless");
                        model.setVendor_slug(slug);
                        model.setId(result.getFinder().getId().toString());
                        model.setName(result.getFinder().getTitle());
                        pushCleverTap("VendorPage", model, getActivity());
                    }
                });

            } else {
                fliveCoachesRv.setVisibility(View.GONE);
                fliveViewMoreTv.setVisibility(View.GONE);
            }

            fliveLayout.setVisibility(View.VISIBLE);

        } else {
            fliveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logs flive_option with the link title, then: "/pps" sets the live class filter to online and
     * opens the PPS deep link, "/vod" opens the live landing screen, and anything else goes
     * through openCustomLink.
     */
    private void handleFliveBrandingItemClick(String link, String linkTitle) {
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventSource("VendorPage");
        model.setEventType("Click");
        model.setEventInit("flive_option");
        model.setVendor_slug(slug);
        model.setId(result.getFinder().getId().toString());
        model.setName(result.getFinder().getTitle());
        model.setTitle(linkTitle);
        pushCleverTap("VendorPage", model, getActivity());

        if (link.equalsIgnoreCase("/pps")) {
            SharedPreferenceUtils.getInstance(getActivity()).setLiveClassFilter("online");
            openPps(link);
        } else if (link.equalsIgnoreCase("/vod")) {
            Intent intent = new Intent(getContext(), FLiveLandingPageActivity.class);
            intent.putExtra("EventSource", "VendorPage");
            startActivity(intent);
        } else {
            openCustomLink(link);
        }
    }

    private void openPps(String ppsLink) {

        Intent intent = new Intent();
        intent.putExtra("isLiveStream", true);
        intent.setData(Uri.parse("ftrnty://ftrnty.com" + ppsLink));
        getActivity().startActivity(intent);

    }

    /**
     * Joins non-empty line1 and line2 with a blank line, e.g. "Closed" and "Reopens soon" become
     * "Closed\n\nReopens soon"; with only line2 the text starts with the blank line. Nothing to
     * show hides the strip.
     */
    private void setUpVendorShutStripSection(VendorShut vendorShutData) {
        if (vendorShutData != null) {

            String msgStr = "";

            if (vendorShutData.getLine1() != null && !vendorShutData.getLine1().isEmpty()) {
                msgStr += vendorShutData.getLine1();
            }

            if (vendorShutData.getLine2() != null && !vendorShutData.getLine2().isEmpty()) {
                msgStr += "\n\n" + vendorShutData.getLine2();
            }

            if (!msgStr.isEmpty()) {

                // Colour errors are caught, so a bad colour keeps the current one and the message
                // still shows.
                if (vendorShutData.getTextColor() != null) {
                    try {
                        vendorShutMessageTv.setTextColor(Color.parseColor(vendorShutData.getTextColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (vendorShutData.getBgColor() != null) {
                    try {
                        vendorShutStripLayout.setBackgroundColor(Color.parseColor(vendorShutData.getBgColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                vendorShutMessageTv.setText(msgStr);
                vendorShutStripLayout.setVisibility(View.VISIBLE);
            } else {
                vendorShutStripLayout.setVisibility(View.GONE);
            }

        } else {
            vendorShutStripLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the safety measures dialog with the given details.
     */
    public void showCovidPrecautionsDialog(CovidePrecautionsKnowMore covidePrecautionsKnowMore) {
        CovidSafetyMeasuresDialog covidSafetyMeasuresDialog = new CovidSafetyMeasuresDialog();
        covidSafetyMeasuresDialog.setCovidKnowMore(covidePrecautionsKnowMore);
        covidSafetyMeasuresDialog.show(getChildFragmentManager(), "Safety Measures");
    }

    /**
     * Logs cashback_info with the rate card, then opens the details URL in the in-app web view.
     */
    public void onCashbackClicked(String cashbackDetUrl, String rateCardName, int rateCardId) {

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventSource("VendorPage");
        model.setEventType("Click");
        model.setEventInit("cashback_info");
        model.setVendor_slug(slug);
        model.setId(result.getFinder().getId().toString());
        model.setName(result.getFinder().getTitle());
        model.setService_name(rateCardName);
        model.setService_id(serviceId);
        model.setRate_card_id(String.valueOf(rateCardId));
        pushCleverTap("VendorPage", model, getActivity());
        Utils.openWebView(getActivity(), cashbackDetUrl);
    }

    /**
     * Scrolls to the rate card pager's y position inside the content; the pager must be laid out
     * for that value to be meaningful.
     */
    public void scrollToMemeberships() {
        dataLayout.smoothScrollTo(0, Math.round(vpRatecardPagerSection.getY()));
    }

    /**
     * Shows the stripe text with optional text and background colours. Null text hides the strip.
     */
    public void setVendorStripData(VendorStripeData vendorStripData) {
        if (vendorStripData.getText() != null) {
            vendorShutMessageTv.setText(vendorStripData.getText());
            vendorShutStripLayout.setVisibility(View.VISIBLE);

            if (vendorStripData.getTextColor() != null)
                vendorShutMessageTv.setTextColor(Color.parseColor(vendorStripData.getTextColor()));

            // An empty background string is skipped.
            if (vendorStripData.getBackground() != null && !vendorStripData.getBackground().isEmpty())
                vendorShutStripLayout.setBackgroundColor(Color.parseColor(vendorStripData.getBackground()));

        } else {
            vendorShutStripLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same routing as the in-page book button, decided at tap time from the current result. The
     * event built here is logged only on the custom link and booked-session paths.
     */
    public void onToolbarBookBtnClicked() {
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventSource("VendorPage");
        // Marks the event as coming from the call-for-action button.
        model.setFooter_action_type("call_for_action_button");

        if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getCult_trial() != null) {
            // cult trial pass
            model.setEventInit("trial");
            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor()) {
                        model.setVendor_type("integrated");
                    } else {
                        model.setVendor_type("non-integrated");
                    }
                }
                // Here black is checked first, so a gym flagged both gets cult-elite-gym; with
                // neither flag it is cult-gx-gym.
                if (result.getFinder().getFlags().getCultpass_black_gym() != null && result.getFinder().getFlags().getCultpass_black_gym()) {
                    model.setVendor_sub_type("cult-elite-gym");
                } else if (result.getFinder().getFlags().getCultpass_gold_gym() != null && result.getFinder().getFlags().getCultpass_gold_gym()) {
                    model.setVendor_sub_type("cult-pro-gym");
                } else {
                    model.setVendor_sub_type("cult-gx-gym");
                }
            }
            // The trial pass screen gets the pass data and vendor id.
            Intent action = new Intent(getActivity(), CultTrialPassActivity.class);
            action.putExtra("cultTrialData", result.getVendorCallForAction().getCult_trial());
            action.putExtra("finderId", result.getFinder().getId());
            startActivity(action);

        } else if (result.getFinder().getCustomLink() != null && !result.getFinder().getCustomLink().isEmpty()) {
            openCustomLink(result.getFinder().getCustomLink());
            model.setEventInit("book_session");
            model.setVendor_slug(slug);
            model.setId(String.valueOf(result.getFinder().getId()));
            model.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", model, getActivity());
        } else if (result.isTrialsBookedStatus()) {
            //trials already booked
            if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                //book membership only
                String vendorName = null, memberShipType = null;
                int rateCardIdValue = 0;
                int price = 0;
                // serviceId keeps its previous value when the rate card has none; Integer.parseInt
                // below needs a number.
                if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                    serviceId = result.getVendorCallForAction().getRatecard().getServiceId() + "";
                }

                if (result.getVendorCallForAction().getRatecard().getId() != 0) {
                    rateCardIdValue = result.getVendorCallForAction().getRatecard().getId();
                }
                // Special price when positive, else the list price.
                if (result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0) {
                    price = result.getVendorCallForAction().getRatecard().getSpecialPrice();
                } else {
                    price = result.getVendorCallForAction().getRatecard().getPrice();
                }
                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    vendorName = result.getVendorCallForAction().getRatecard().getServiceName();
                }
                if (result.getVendorCallForAction().getRatecard().getType() != null) {
                    memberShipType = result.getVendorCallForAction().getRatecard().getType();
                }
                if (result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo() != null) {
                    result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo();
                }
                // Regular benefits go to the booking screen when sent.
                MembershipRegularBenefits membershipRegularBenefits = null;
                if (result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits() != null) {
                    membershipRegularBenefits = result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits();
                }


                // Buys through the eleven-argument overload so extended validity types drop
                // batches.
                buyMembership(Integer.parseInt(serviceId), vendorName, rateCardIdValue, price, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                        null, memberShipType, membershipRegularBenefits, null, result.getVendorCallForAction().getRatecard());

            } else {
                //show book service dialog
                showBookService();

                model.setEventInit("book_session");
                model.setVendor_slug(slug);
                model.setId(String.valueOf(result.getFinder().getId()));
                model.setName(result.getFinder().getTitle());
                model.setWorkout_type("workout session");
                if (result.getFinder().getFlags() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                        if (result.getFinder().getFlags().is_integrated_vendor()) {
                            model.setVendor_type("integrated");
                        } else {
                            model.setVendor_type("non-integrated");
                        }
                    }
                    if (result.getFinder().getFlags().getFitternity_assured() != null) {
                        if (result.getFinder().getFlags().getFitternity_assured()) {
                            model.setVendor_sub_type("assured");
                        } else {
                            model.setVendor_sub_type("marketplace");
                        }
                    } else {
                        model.setVendor_sub_type("marketplace");
                    }
                }
                pushCleverTap("VendorPage", model, getActivity());
            }

        } else {
            //Called when buymembership button is clicked or book trial is clicked
            if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                //book membership only
                String vendorName = null, memberShipType = null;
                int rateCardIdValue = 0;
                int price = 0;
                if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                    serviceId = result.getVendorCallForAction().getRatecard().getServiceId() + "";
                }

                if (result.getVendorCallForAction().getRatecard().getId() != 0) {
                    rateCardIdValue = result.getVendorCallForAction().getRatecard().getId();
                }
                if (result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0) {
                    price = result.getVendorCallForAction().getRatecard().getSpecialPrice();
                } else {
                    price = result.getVendorCallForAction().getRatecard().getPrice();
                }
                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    vendorName = result.getVendorCallForAction().getRatecard().getServiceName();
                }
                if (result.getVendorCallForAction().getRatecard().getType() != null) {
                    memberShipType = result.getVendorCallForAction().getRatecard().getType();
                }

                // The unbooked path also copies the date range and service name into toBook before
                // buying.
                if (result.getVendorCallForAction().getRatecard().getMinDate() != null) {
                    toBook.setMinDate(Long.valueOf(result.getVendorCallForAction().getRatecard().getMinDate()));
                }
                if (result.getVendorCallForAction().getRatecard().getMaxDate() != null) {
                    toBook.setMaxDate(Long.valueOf((result.getVendorCallForAction().getRatecard().getMaxDate())));
                }
                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    toBook.setServiceName(result.getVendorCallForAction().getRatecard().getServiceName());
                }

                if (result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo() != null) {
                    result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo();
                }
                MembershipRegularBenefits membershipRegularBenefits = null;
                if (result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits() != null) {
                    membershipRegularBenefits = result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits();
                }


                buyMembership(Integer.parseInt(serviceId), vendorName, rateCardIdValue, price, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                        null, memberShipType, membershipRegularBenefits, null, result.getVendorCallForAction().getRatecard());
            } else {
                // Without a rate card the toolbar button books a trial.
                bookTrial();
            }
        }
    }

    /**
     * Logs a footer campaign popup event; the host calls it when that campaign is opened.
     */
    public void footerCampaignClickEvent() {
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setVendor_slug(result.getFinder().getSlug());
        model.setName(result.getFinder().getTitle());
        model.setEventInit("footer_campaign_popup");
        model.setEventType("Click");
        model.setEventSource("VendorPage");
        pushCleverTap("VendorPage", model, getActivity());
    }

    /**
     * Buys a subscription pass through a new ModelToBook instead of the shared toBook, filling
     * customer details from saved preferences and the pass id and start-date range from the rate
     * card. The parameter result hides the field, so this.result is the page data.
     */
    private void onBuytListener(CultVPSubscriptionRatecards result) {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

        ModelToBook tbb = new ModelToBook(getActivity());
        if (this.result.getFinder() != null) {
            if (this.result.getFinder().getId() != null) {
                tbb.setFinderId(this.result.getFinder().getId());
                cleverTapObjectModel.setVendor_id("" + this.result.getFinder().getId());
            }

            if (this.result.getFinder().getTitle() != null)
                tbb.setFinderName(this.result.getFinder().getTitle());
        }
        // Each saved customer field is copied only when it is non-null.
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserName() != null)
            tbb.setCustomerName(SharedPreferenceUtils.getInstance(getActivity()).getUserName());
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserEmail() != null)
            tbb.setCustomerEmail(SharedPreferenceUtils.getInstance(getActivity()).getUserEmail());
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserMob() != null)
            tbb.setCustomerPhone(SharedPreferenceUtils.getInstance(getActivity()).getUserMob());
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserGender() != null)
            tbb.setGender(SharedPreferenceUtils.getInstance(getActivity()).getUserGender());
        // Start-date range of the pass, when the rate card sends one.
        if (result.getMin_start_date() != null)
            tbb.setMinDate(result.getMin_start_date());
        if (result.getMax_start_date() != null)
            tbb.setMaxDate(result.getMax_start_date());
        // Pass id also names the rate card in the event.
        if (result.getCult_pass_id() != null) {
            tbb.setCultPassId(result.getCult_pass_id());
            cleverTapObjectModel.setRate_card_id("" + result.getCult_pass_id());
            cleverTapObjectModel.setName(result.getTitle());
        }

        // The buy_now event is logged only when flags exist; the booking screen opens either way.
        if (this.result.getFinder().getFlags() != null) {
            if (this.result.getFinder().getFlags().is_integrated_vendor()) {
                cleverTapObjectModel.setVendor_type("integrated");
            } else {
                cleverTapObjectModel.setVendor_type("non-integrated");
            }
            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
            if (this.result.getFinder().getFlags().getCultpass_black_gym() != null && this.result.getFinder().getFlags().getCultpass_black_gym()) {
                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
            }
            if (this.result.getFinder().getFlags().getCultpass_gold_gym() != null && this.result.getFinder().getFlags().getCultpass_gold_gym()) {
                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
            }
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventInit("buy_now");
            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

        }

        // Marks this booking as a pass purchase.
        tbb.setType("cultpass");

        tbb.setFinderSlug(this.result.getFinder().getSlug());


        // Upgrade, membership-plus and pass type go along when present.
        Intent i = new Intent(getActivity(), BookingActivity.class);
        if (result.getMembershipProUpgrade() != null)
            i.putExtra("membershipPro", result.getMembershipProUpgrade());
        if (result.getRateCardMembershipPlus() != null)
            i.putExtra("rateCardMembershipPlus", result.getRateCardMembershipPlus());
        if (result.getPass_type() != null && !result.getPass_type().isEmpty())
            i.putExtra("cultpassType", result.getPass_type());
        i.putExtra("TO_BOOK", tbb);
        startActivity(i);


    }

    /*
     Hands the city and region of the given url on to the search page
     */
    public void showSearch(String searchString, String eventInit) {
        // Parses searchString as a URI, so a value ending in ?city=x&region=y yields x and y, and
        // missing parameters stay null. Non-pass users return them to the caller; pass users from
        // the dashboard open Search; other pass users save them in preferences and return an empty
        // result.
        Uri url = Uri.parse(searchString);
        String city = url.getQueryParameter("city") != null ? url.getQueryParameter("city") : null;
        String region = url.getQueryParameter("region") != null ? url.getQueryParameter("region") : null;
        if (!SharedPreferenceUtils.getInstance(getActivity()).isOnePassUser()) {
            Intent intent = new Intent();
            if (city != null) intent.putExtra("city", city);
            if (region != null) intent.putExtra("region", region);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // The dashboard path returns before the analytics event.
            if (getActivity().getIntent().getBooleanExtra("isFromDashboard", false)) {
                Intent intent = new Intent(getActivity(), Search.class);
                if (city != null) intent.putExtra("city", city);
                if (region != null) intent.putExtra("region", region);
                startActivity(intent);
                getActivity().finish();
                return;
            } else {
                // The caller gets an empty OK result; the city and region travel through
                // preferences.
                Intent intent = new Intent();
                if (city != null)
                    SharedPreferenceUtils.getInstance(getActivity()).setCustomerCurrentCity(city);
                if (region != null)
                    SharedPreferenceUtils.getInstance(getActivity()).setCustomerLocality(region);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }

        // Event named by eventInit with the vendor's slug and title when set.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit(eventInit);
        cleverTapObjectModel.setEventSource("VendorPage");
        if (result.getFinder().getSlug() != null)
            cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
        if (result.getFinder().getTitle() != null)
            cleverTapObjectModel.setName(result.getFinder().getTitle());
        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

    }

    /**
     * Attaches the callbacks of the rate card pager, the assistance section and the frequently
     * bought section. The book and buy callbacks write into the shared toBook, so a load must have
     * completed first.
     */
    private void setListenersForRatecard() {

        // Shows the batch schedule for a service; the event's id is the service id, not the vendor
        // id.
        vpRatecardPagerSection.setShowScheeduleListener((batchLists, serviceName, serviceId) -> {
            ScheduleDialog scheduleDialog = new ScheduleDialog();
            scheduleDialog.setBatches((List<BatchList>) batchLists);
            scheduleDialog.setServiceName(serviceName);
            scheduleDialog.show(getActivity().getSupportFragmentManager(), "SCHEDULE_DIALOG");


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("batch_shedule");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setId(String.valueOf(serviceId));
            cleverTapObjectModel.setName(this.result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

            return Unit.INSTANCE;
        });

        // Request-callback tap: opens AccountHolderActivity with CAPTURE_TYPE
        // "request-callback-vendor-page", the assistance header and vendor id, then logs
        // request_assistance.
        vpAssistanceSection.setListener(() -> {
            Intent request_cb = new Intent(getContext(), AccountHolderActivity.class);
            request_cb.putExtra("MESSAGE", result.getAssistanceData().getHeader());
            request_cb.putExtra("FINDER_ID", result.getFinder().getId());
            request_cb.putExtra("CAPTURE_TYPE", "request-callback-vendor-page");
            request_cb.putExtra("FRAGMENT_NAME", 96);
            startActivity(request_cb);

            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

            if (result.getFinder().getTitle() != null)
            cleverTapObjectModel.setName(result.getFinder().getTitle());

            if (result.getFinder().getSlug() != null)
            cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());

            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("request_assistance");

            // Same type and sub-type rule as the amenities event.
            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() == true)
                    {
                        cleverTapObjectModel.setVendor_type("integrated");
                    } else {
                        cleverTapObjectModel.setVendor_type("non-integrated");
                    }
                }

                if (result.getFinder().getFlags().getFitternity_assured() != null) {
                    cleverTapObjectModel.setVendor_sub_type("assured");
                } else if (result.getFinder().getCultSubscription() != null) {
                    cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");

                    if (result.getFinder().getFlags().getCultpass_black_gym() != null
                            && result.getFinder().getFlags().getCultpass_black_gym()) {
                        cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                    }

                    if (result.getFinder().getFlags().getCultpass_gold_gym() != null
                            && result.getFinder().getFlags().getCultpass_gold_gym()) {
                        cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                    }
                } else {
                    cleverTapObjectModel.setVendor_sub_type("marketplace");
                }
            }
            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());



            return Unit.INSTANCE;
        });

        // Opens the services info sheet with the section's data as attached_pass_info.
        vpRatecardPagerSection.setServiceInfoListener(templete -> {
            ServicesInfoBottomSheet servicesInfoBottomSheet = ServicesInfoBottomSheet.newInstance();
            Bundle b = new Bundle();
            b.putParcelable("attached_pass_info", templete);
            servicesInfoBottomSheet.setArguments(b);
            servicesInfoBottomSheet.show(getActivity().getSupportFragmentManager(), "Services Info");
            return Unit.INSTANCE;
        });

        // Upsell sheet built from the block's three sections and header.
        vpRatecardPagerSection.setNonValidityUpsellListener(block -> {
            UpsellNonValidityBottomSheet upsellBottomSheet = new UpsellNonValidityBottomSheet();
            upsellBottomSheet.setSection1(block.getSection1());
            upsellBottomSheet.setSection2(block.getSection2());
            upsellBottomSheet.setSection3(block.getSection3());
            upsellBottomSheet.setHeader(block.getHeader());
            // The chosen rate card's order summary goes into toBook before buying.
            upsellBottomSheet.setListener(ratecard -> {
                toBook.setOrderSummary(ratecard.getOrderSummary());
                // Price is the special price unless that is 0, then the list price: price 5000 and
                // special 0 give 5000. Service name and duration are empty strings.
                buyMembership(ratecard.getServiceId(), "", ratecard.getId(),
                        ratecard.getSpecialPrice() == 0? ratecard.getPrice(): ratecard.getSpecialPrice(),
                        null, ratecard.getDirectPaymentEnable(),
                        "", null, null, null);
                return Unit.INSTANCE;
            });
            // The sheet is shown only while attached to an activity.
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
                upsellBottomSheet.show(getActivity().getSupportFragmentManager(), "PPS_BOTTOM_SHEET");
            return Unit.INSTANCE;
        });

        // The PPS sheet opens the service page only when both slugs are non-empty.
        vpRatecardPagerSection.setPpsItemListener(ratecard -> {
            PPSBottomSheet ppsBottomSheet = new PPSBottomSheet();
            ppsBottomSheet.setListener((finderSlug, serviceSlug) -> {
                if (!finderSlug.isEmpty() && !serviceSlug.isEmpty()) {
                    Intent ppsActivity = new Intent(getContext(), ServicePage.class);
                    ppsActivity.putExtra(ServicePageFragment.getFINDERSLUG(), finderSlug);
                    ppsActivity.putExtra(ServicePageFragment.getSERVICESLUG(), serviceSlug);
                    startActivity(ppsActivity);
                }
                return Unit.INSTANCE;
            });
            
            // The sheet reads its rate card from the RATE_CARD argument.
            Bundle b = new Bundle();
            b.putParcelable("RATE_CARD", ratecard);
            ppsBottomSheet.setArguments(b);
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
                ppsBottomSheet.show(getActivity().getSupportFragmentManager(), "PPS_BOTTOM_SHEET");
            return Unit.INSTANCE;
        });

        // The intro sheet is shared, so it is shown only if not already added or visible.
        vpRatecardPagerSection.setPpsKnowMoreListener(() -> {
            if (!ppsIntro.isAdded() && !ppsIntro.isVisible())
                ppsIntro.show(getChildFragmentManager(), "PPS_INTRO");
            return Unit.INSTANCE;
        });

        // flexiValidity picks the flexi membership sheet, otherwise the extended validity sheet;
        // both read info from POP_UP.
        vpRatecardPagerSection.setPpsExtendedInfoListener( (info, flexiValidity) -> {
            if(flexiValidity){
                FlexiMembershipInfoBottomSheet bottomSheet = new FlexiMembershipInfoBottomSheet();
                Bundle b = new Bundle();
                b.putParcelable("POP_UP", info);
                bottomSheet.setArguments(b);
                bottomSheet.show(getActivity().getSupportFragmentManager(), "Flexi_Membership");
            } else{
                ExtendedValidityInfoBottomSheet validityInfoBottomSheet = new ExtendedValidityInfoBottomSheet();
                Bundle b = new Bundle();
                b.putParcelable("POP_UP", info);
                validityInfoBottomSheet.setArguments(b);
                validityInfoBottomSheet.show(getActivity().getSupportFragmentManager(), "Extended_Validity");
            }
            return Unit.INSTANCE;
        });

        // Shows the service's extra info list in a fully expanded sheet and logs service_info with
        // the service name.
        vpRatecardPagerSection.setExtraInfoListener((service, index) -> {
            if (getActivity() != null) {

                final BottomSheetDialog bottomSheetDialog = new RoundedBottomSheetDialog(getActivity());
                View child = getActivity().getLayoutInflater().inflate(R.layout.extra_info_bottom_sheet, null);
                RecyclerView rv_extra_info = child.findViewById(R.id.hint_recycler);
                HintAdapter hintAdapter = new HintAdapter();
                hintAdapter.setExtraInfos(service.getExtraInfo());
                rv_extra_info.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_extra_info.setAdapter(hintAdapter);
                bottomSheetDialog.setContentView(child);
                // The sheet opens fully expanded and skips the collapsed state.
                bottomSheetDialog.setOnShowListener(dialog -> {
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) child.getParent());
                    bottomSheetBehavior.setSkipCollapsed(true);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                });
                bottomSheetDialog.show();


                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("service_info");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(String.valueOf(result.getFinder().getId()));
                cleverTapObjectModel.setName(this.result.getFinder().getTitle());
                cleverTapObjectModel.setService_name(service.getServiceName());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());


            }
            return Unit.INSTANCE;
        });

        // Non-validity info opens the same explanation as the flash offer card.
        vpRatecardPagerSection.setNonValidityInfoListener(validity -> {
            knowMoreAboutNonValidity(validity);
            return Unit.INSTANCE;
        });


        // The section's five values are passed to openEmiListActivity in the order received.
        vpRatecardPagerSection.setEmiInfoListener((imageURL, finderName, rateCardId, price, totalPayMode) -> {
            openEmiListActivity(imageURL, finderName, rateCardId, price, totalPayMode);
            return Unit.INSTANCE;
        });

        // The three values go to onCashbackClicked as the URL, rate card name and rate card id.
        vpRatecardPagerSection.setCashbackListener((cashBack, type, isVendorIntegrated) -> {
            onCashbackClicked(cashBack, type, isVendorIntegrated);
            return Unit.INSTANCE;
        });

        // The lambda's toBook is the section's order summary and hides the field, hence
        // VendorPageFragment.this.toBook. Booked trials or direct booking go through the
        // manual-order check to a trial or a session for serviceId; otherwise a trial with isTrial
        // used as skipAuto.
        vpRatecardPagerSection.setOnBookListener((serviceId, directBookingEnabled, isTrial, toBook, rateCardId, serviceName) -> {


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("book_session");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setName(this.result.getFinder().getTitle());


            // The order summary is stored before any booking screen reads toBook.
            VendorPageFragment.this.toBook.setOrderSummary(toBook);
            if (result.isTrialsBookedStatus() || directBookingEnabled) {
                if (validateManualOrder(result.getFinder())) {
                    bookTrial();
                } else {
                    showBookService(serviceId);
                }
                cleverTapObjectModel.setWorkout_type("workout session");
            } else {
                // isTrial true skips the auto slot flow and goes to the offline trial page.
                bookTrial(serviceId, isTrial);
                cleverTapObjectModel.setWorkout_type("manualtrial");
            }
            // Ids are added after booking starts; the event is then logged.
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(rateCardId));


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());



            return Unit.INSTANCE;
        });

        // Custom links from a rate card open through openCustomLink.
        vpRatecardPagerSection.setOnCustomLinkListener(url -> {
            openCustomLink(url);
            return Unit.INSTANCE;
        });

        // Stores the order summary and membership-plus, then dates: the valid-date pair, when both
        // values are non-empty, overrides minDate and maxDate. Dates that do not parse are logged
        // and skipped.
        vpRatecardPagerSection.setOnBuyListener((serviceId, serviceName, ratecardId, price, batchLists, directPaymentEnabled, detail, extraDetail, orderSummary, ratecardMembershipPlus,
                                                 minDate, maxDate, isMetFromValidDate, isMetFromValidDate1, benefits, exclusiveBenefittesModel, ratecard) -> {
            VendorPageFragment.this.toBook.setOrderSummary(orderSummary);
            VendorPageFragment.this.ratecardMembershipPlus = ratecardMembershipPlus;
            // Both values must be non-empty before either is parsed.
            if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(minDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(maxDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(isMetFromValidDate) && !TextUtils.isEmpty(isMetFromValidDate1)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(isMetFromValidDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(isMetFromValidDate1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Goes through the eleven-argument overload so extended validity drops the batches.
            VendorPageFragment.this.buyMembership(serviceId, serviceName, ratecardId, price, (List<BatchList>) batchLists, directPaymentEnabled, detail, extraDetail, benefits, exclusiveBenefittesModel, ratecard);


            // The buy_membership event is logged after the booking screen is started.
            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("buy_membership");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(ratecardId));


            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() == true)
                    {
                        cleverTapObjectModel.setVendor_type("integrated");
                    } else {
                        cleverTapObjectModel.setVendor_type("non-integrated");
                    }
                }

                // Here the assured flag's value decides: true gives assured, false or null gives
                // marketplace.
                if (result.getFinder().getFlags().getFitternity_assured() != null) {
                    if (result.getFinder().getFlags().getFitternity_assured() == true)
                        cleverTapObjectModel.setVendor_sub_type("assured");
                    else
                        cleverTapObjectModel.setVendor_sub_type("marketplace");
                } else {
                    cleverTapObjectModel.setVendor_sub_type("marketplace");
                }
            }


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());


            return Unit.INSTANCE;
        });


        // Same handling as the pager's buy listener, for the frequently bought cards.
        frequentlyBoughtRatexard.setOnBuyListener((serviceId, serviceName, ratecardId, price, batchLists, directPaymentEnabled, detail, extraDetail, orderSummary, ratecardMembershipPlus,
                                                   minDate, maxDate, isMetFromValidDate, isMetFromValidDate1, benefits, exclusiveBenefittesModel, ratecard) -> {
            // The same shared booking state as the pager path, so the last buy wins.
            VendorPageFragment.this.toBook.setOrderSummary(orderSummary);
            VendorPageFragment.this.ratecardMembershipPlus = ratecardMembershipPlus;
            if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(minDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(maxDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(isMetFromValidDate) && !TextUtils.isEmpty(isMetFromValidDate1)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(isMetFromValidDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(isMetFromValidDate1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            VendorPageFragment.this.buyMembership(serviceId, serviceName, ratecardId, price, (List<BatchList>) batchLists, directPaymentEnabled, detail, extraDetail, benefits, exclusiveBenefittesModel, ratecard);


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("buy_membership");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(ratecardId));


            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() == true)
                    {
                        cleverTapObjectModel.setVendor_type("integrated");
                    } else {
                        cleverTapObjectModel.setVendor_type("non-integrated");
                    }
                }

                if (result.getFinder().getFlags().getFitternity_assured() != null) {
                    if (result.getFinder().getFlags().getFitternity_assured() == true)
                        cleverTapObjectModel.setVendor_sub_type("assured");
                    else
                        cleverTapObjectModel.setVendor_sub_type("marketplace");
                } else {
                    cleverTapObjectModel.setVendor_sub_type("marketplace");
                }
            }


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

            return Unit.INSTANCE;
        });


        // Custom links from a frequently bought card open the same way.
        frequentlyBoughtRatexard.setOnCustomLinkListener(url -> {
            openCustomLink(url);
            return Unit.INSTANCE;
        });


        // Same routing as the pager's book listener, for frequently bought cards.
        frequentlyBoughtRatexard.setOnBookListener((serviceId, directBookingEnabled, isTrial, toBook, rateCardId, serviceName) -> {


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("book_session");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setName(this.result.getFinder().getTitle());


            // The section's order summary goes into the shared booking model before routing.
            VendorPageFragment.this.toBook.setOrderSummary(toBook);
            if (result.isTrialsBookedStatus() || directBookingEnabled) {
                if (validateManualOrder(result.getFinder())) {
                    bookTrial();
                } else {
                    showBookService(serviceId);
                }
                cleverTapObjectModel.setWorkout_type("workout session");
            } else {
                bookTrial(serviceId, isTrial);
                cleverTapObjectModel.setWorkout_type("manualtrial");
            }
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(rateCardId));


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());



            return Unit.INSTANCE;
        });
    
    }

    private void setupReviewsSummary(int vendorId, Double rating) {
    }

    /**
     * Collapsing a group needs no handling.
     */
    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    public void setBookButton(Button button) {
    }


}
