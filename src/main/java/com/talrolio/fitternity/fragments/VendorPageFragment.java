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

import io.reactivex.disposables.Disposable;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.ArrayList;

/**
 * Vendor page screen: holds the nested callback interface and the view bindings,
 * constants and state fields used by the screen.
 */
public class VendorPageFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener,
        ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    /**
     * Android log tags longer than 23 characters are rejected by isLoggable on older API levels.
     * This 18-character tag is within that limit.
     */
    private static final String TAG = "VendorPageFragment";
    private static final String RESULT = "RESULT";
    /**
     * Kept different from PAYMENT_REQUEST, WRITE_REVIEW and BOOK_TRIAL_SLOT so each returned
     * result can be matched to its origin. When a fragment passes a request code, androidx accepts
     * only values that fit in the low 16 bits (0 to 65535); 5678, 4534, 23145 and 4637 all fit.
     */
    public static final int PASS_LIST_VENDOR = 5678;
    private RateCardMembershipPlus ratecardMembershipPlus;
    /**
     * ButterKnife cannot inject private or static fields, which is why bound fields use package
     * access. They stay null until binding runs. Each id must exist in the inflated layout, or
     * binding throws. The declared type must be compatible with the view in the layout, or the
     * cast fails at bind time.
     */
    @BindView(R.id.vendor_name)
    TextView vendorName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.opening_hours)
    TextView openingHours;

    /**
     * Java defaults this to false until it is set.
     */
    private boolean bookingFlag;
    @BindView(R.id.distanceInfo)
    TextView distanceInfo;
    @BindView(R.id.data_layout)
    NestedScrollView dataLayout;
    @BindView(R.id.bookingMessage)
    TextView bookingMessage;
    /**
     * Bound from the id shimmerView under a different field name.
     */
    @BindView(R.id.shimmerView)
    ShimmerLayout shimmerLoader;
    @BindView(R.id.fake_view)
    View fakeView;
    @BindView(R.id.offerings)
    TextView offerings;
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
    @BindView(R.id.offerings_layout)
    ExpandablePanel offeringsLayout;
    @BindView(R.id.more_offerings)
    TextView moreOfferings;
    @BindView(R.id.offerings_title)
    TextView offeringsTitle;

    GridLayoutManager assuredLayout;
    GridLayoutManager fitExLayout;

    LinearLayoutManager sameCategoryVendorsLayoutManager;

    @BindView(R.id.timings_title)
    TextView timingsTitle;
    @BindView(R.id.timing_text)
    TextView timingText;
    @BindView(R.id.book_trial_vp)
    MaterialButton bookTrialVp;
    @BindView(R.id.book_layout)
    View bookLayout;
    @BindView(R.id.multiaddress_layout)
    ExpandablePanel multiaddressLayout;
    @BindView(R.id.multiaddress_recycler)
    RecyclerView multiaddressRecycler;
    @BindView(R.id.membership_layout)
    LinearLayout membershipLayout;
    CustomStaggeredLayoutManager timingLayout;
    @BindView(R.id.assuredTagIV)
    ImageView assuredTagIV;
    @BindView(R.id.exclusiveTagIV)
    SimpleDraweeView exclusiveTagIV;
    @BindView(R.id.buyMemebershipBtn)
    MaterialButton buyMemebershipBtn;
    @BindView(R.id.membership_bargain)
    View membershipBargain;
    /**
     * The field name knowMore does not follow its id, so search by the id when tracing it in the
     * layout.
     */
    @BindView(R.id.bargain_know_more)
    Button knowMore;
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
    /**
     * The field name differs from its id. Only the id links it to the layout.
     */
    @BindView(R.id.tagLaynout)
    RelativeLayout assuredTagLayout;
    @BindView(R.id.frequentlyBoughtRatexard)
    FrequentlyBoughtListSection frequentlyBoughtRatexard;
    @BindView(R.id.btnYoutube_player)
    ImageView btnYoutubePlayer;
    @BindView(R.id.videos_layout)
    View videoLayout;
    @BindView(R.id.videos_recycler)
    RecyclerView videosRecycler;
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
    /**
     * Bound by the id fitsquad_vendor_layout, which differs from the field name.
     */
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
     * Must not collide with the other request-code constants in this class. A new value must also
     * stay at or below 65535 to be accepted from a fragment.
     */
    private static final int PAYMENT_REQUEST = 4534;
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
    @BindView(R.id.vpRatecardPagerSection)
    VPRatecardPagerSection vpRatecardPagerSection ;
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


    @BindView(R.id.onePassVPCategoryListLayout)
    RelativeLayout onePassVPCategoryListLayout;
    @BindView(R.id.onePassVPClassesTitleTV)
    TextView onePassVPClassesTitleTV;
    /**
     * The field name ends in an extra "l" that the id does not have. Binding goes by the id, so
     * the field can be renamed freely, but the id must match the layout exactly.
     */
    @BindView(R.id.onePassVPComingSoonLayout)
    LinearLayout onePassVPComingSoonLayoutl;
    /**
     * The id uses "Vp" while the field uses "VP". Ids are case sensitive, so the layout must keep
     * this exact spelling.
     */
    @BindView(R.id.onePassVpComingSoonHeaderTV)
    TextView onePassVPComingSoonHeaderTV;
    @BindView(R.id.onePassVpComingSoonDescTV)
    TextView onePassVPComingSoonDescTV;
    @BindView(R.id.onePassVPDaysRecyclerView)
    RecyclerView onePassVPDaysRecyclerView;
    @BindView(R.id.onePassVPTimeSlotsRecyclerView)
    RecyclerView onePassVPTimeSlotsRecyclerView;

    /**
     * The id starts with an extra "r" that the field name lacks. The layout must declare this
     * exact id, or the bar will not be found.
     */
    @BindView(R.id.ronePassVPTimeRangeBar)
    RangeSeekBar onePassVPTimeRangeBar;

    @BindView(R.id.onePassVPTimeRangeTV)
    TextView onePassVPTimeRangeTV;

    @BindView(R.id.onePassVPWorkoutCategoriesRecyclerView)
    RecyclerView onePassVPWorkoutCategoriesRecyclerView;
    OnePassVendorPageTimeSlotsAdapter onePassVendorPageTimeSlotsAdapter;
    @BindView(R.id.onePassVendorPageLayoutSection)
    View onePassVendorPageLayoutSection;
    OnePassVendorPageCategoryListAdapter onePassVendorPageCategoryListAdapter;
    @BindView(R.id.onePassSessionMsgIconLayout)
    RelativeLayout onePassSessionMsgIconLayout;

    @BindView(R.id.onePassSessionMessageLayout)
    LinearLayout onePassSessionMessageLayout;
    @BindView(R.id.onePassSessionMsgTextView)
    TextView onePassSessionMsgTextView;
    @BindView(R.id.onePassSessionDescTextView)
    TextView onePassSessionDescTextView;



    Multiaddress multiaddress;
    private CustomStaggeredLayoutManager multiaddressRecyclerLayout;

    /**
     * Bound from no_internet_layout under the shorter field name noInternet.
     */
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
     * Java defaults this to false until it is set.
     */
    private boolean direct;
    private NetHelper netHelper;
    private OnVendorPageFragmentInteraction mListener;
    /**
     * Java defaults this to 0 until it is set, so 0 can also mean the value was never assigned.
     */
    private int locationId;
    String slug;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ModelToBook toBook;
    private String serviceId;
    /**
     * Holds an RxJava Disposable. Until it is disposed, the upstream keeps delivering to this
     * fragment.
     */
    private Disposable subscription;
    /**
     * Pending async result of the vendor page load. It yields the same model type that result
     * holds.
     */
    Future<VendorPageOutputModel> future;
    private VendorPageOutputModel result;
    private VendorPageCouponModel vendorPageCouponModel ;
    private String categorySlug;
    /**
     * Held as a String rather than a number, so arithmetic on it needs parsing first.
     */
    private String distanceInKm;
    private ControllerListener controllerListener;


    private ArrayList<Service> tempServicesList ;
    private String notificationId;
    private String id;
    private AppEventsLogger logger;
    private static final int BOOK_TRIAL_SLOT = 4637;
    private VendorPageOfferModel vendorPageOfferModelTemp;

    /**
     * Callback contract between this fragment and its host, covering scroll offset, walkthrough
     * video taps and loaded vendor data.
     */
    public interface OnVendorPageFragmentInteraction {
        /**
         * AppBarLayout reports a vertical offset of 0 when fully expanded and negative values down
         * to minus its total scroll range when collapsed. Receivers should expect values of zero
         * or below from that source.
         */
        void onScrollInteraction(int verticalOffset);
        void onWalkThroughVideoClicked();
        /**
         * Called with the loaded vendor data. Several String parameters sit next to each other, so
         * passing them in the wrong order still compiles; implementers and callers must keep this
         * exact order. reviewCount is a whole count and rating is a double, so a rating such as
         * 4.5 keeps its fraction.
         */
        void onDataReceived(int locationId, String serviceId, String slug, String vendorImage, int reviewCount, double rating,
                            boolean bookatfitternity, String fitternityActualValue, String phoneNne, String vendorName, CallInterrupt disableCallInterrupt, String vendorExpiryDate);
    }


}
