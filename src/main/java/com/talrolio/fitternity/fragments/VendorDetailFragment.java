/*
 * Shows one vendor's detail page and sends the user's actions on it to the host activity.
 * onCreateView starts the vendor request by city and slug, and the reply comes back to
 * onEvent(VendorDetailOutputModelNew). If any service has a workout session schedule, the schedule
 * for up to two days is requested first; each schedule reply goes through setUpUpComingClass.
 * callToFillData then clears and refills the shared lists and builds every section: header,
 * rating, offering tags, photos, membership offers, reviews and upcoming sessions. Taps become
 * OnFragmentInteractionListener or OnImagesInteractionCallback calls, booking intents, or bookmark
 * requests whose results also arrive as bus events.
 */
package com.talrolio.fitternity.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookTrialSlotActivity;
import com.talrolio.fitternity.activities.HealthyTiffinsTrialActivity;
import com.talrolio.fitternity.activities.OfflineActivity;
import com.talrolio.fitternity.activities.ViewAllServicesActivity;
import com.talrolio.fitternity.adapters.MemberShipAndOffersAdapter;
import com.talrolio.fitternity.adapters.MembershipOffersPagerAdapter;
import com.talrolio.fitternity.adapters.ReviewsPagerAdapter;
import com.talrolio.fitternity.adapters.UpcomingClassesPagerAdapter;
import com.talrolio.fitternity.adapters.VendorReviewsAdapter;
import com.talrolio.fitternity.adapters.VendorUpComingClassesAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.event.BookMarkAdded;
import com.talrolio.fitternity.event.BookMarkRemoved;
import com.talrolio.fitternity.event.WriteReviewCallbackEvent;
import com.talrolio.fitternity.models.CirclePageIndicator.CirclePageIndicator;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.models.UpcomingClassesOutputModel;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.VendorOfferingDetailModel;
import com.talrolio.fitternity.models.booking.OnlineBookingObject;
import com.talrolio.fitternity.models.rest.Ratecard;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.DialogUtils;
import com.talrolio.fitternity.utils.HtmlTagHandler;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.view.ExpandableHeightGridView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * Acts as the listener for the membership, upcoming-session and review pager pages, which reach it
 * through their static mListener fields; onDestroy clears those fields when they still point here.
 * The map click callback is implemented but has an empty body.
 */
public class VendorDetailFragment extends BaseFragment implements View.OnClickListener,
        MembershipOffersPagerFragment.OnFragmentInteractionListener,
        UpcomingClassesPagerFragment.OnFragmentInteractionListener, ReviewsPagerFragment.OnFragmentInteractionListener,
        GoogleMap.OnMapClickListener {
    /**
     * Request code passed with the CALL_PHONE permission request; onRequestPermissionsResult
     * compares against it, with the Integer unboxed for the == test.
     */
    private static final Integer CALL_PERMISSION_ACCESS_CODE = 1;
    private static final String GOTO_MEMBERSHIP_KEY = "GOTO_MEMBERSHIP";
    /**
     * Argument keys: newInstance stores its first string under CITY and its second under SLUG, and
     * initDataFetch sends both values to getVendorDetails.
     */
    private static final String CITY = "param1";
    private static final String SLUG = "param2";
    /**
     * newInstance sets this so it exists before the view is built; onCreateView replaces it with
     * the attached activity, which is the value every later request and toast uses.
     */
    private Context mContext;
    /**
     * Looked up by id in initviews rather than bound by ButterKnife; of the four, only mReviewLyt
     * is changed later, when callToFillData has no rating to show.
     */
    View mReviewLyt;
    View mFeedbackLyt;
    View mMembershipLyt;
    View mUpcomingLyt;
    @BindView(R.id.vendor_background)
    ImageView mVendorBackgroundView;
    @BindView(R.id.vendor_add_remove_favourite_icon)
    ImageView mVendorFavouriteIcon;
    @BindView(R.id.vendor_add_remove_favourite)
    LinearLayout mVendorFavouriteView;
    @BindView(R.id.location_tag)
    TextView mVendorLocation;
    @BindView(R.id.write_review)
    Button mWriteReview;
    @BindView(R.id.vendor_rating)
    TextView mVendorRating;
    @BindView(R.id.tvDistance)
    TextView distance;
    @BindView(R.id.lyt_offerings1)
    RelativeLayout offeringslayout;
    @BindView(R.id.header_name)
    TextView mHeaderName;
    @BindView(R.id.tv_write_review)
    TextView tvWriteReview;
    @BindView(R.id.vendor_name)
    TextView mVendorNameView;
    @BindView(R.id.vendor_address)
    TextView mVendorAddress;
    @BindView(R.id.vendor_address_more)
    TextView vendorAddressMore;
    @BindView(R.id.vendor_address_layout)
    RelativeLayout mVendorAddressLayout;
    @BindView(R.id.rbOverAllRating)
    RatingBar vendorRatingBar;
    @BindView(R.id.viewpager_review)
    ViewPager viewReviews;
    @BindView(R.id.viewpager_upcoming_classes)
    ViewPager viewPagerUpcomingClasses;
    @BindView(R.id.viewpager_membership_offers)
    ViewPager viewPagerMembershipOffers;
    @BindView(R.id.membership_grid)
    ExpandableHeightGridView mMembershipView;
    @BindView(R.id.reviews_grid)
    ExpandableHeightGridView mReviewsView;
    @BindView(R.id.vendor_upcoming_classes)
    ExpandableHeightGridView mUpComingClassesView;
    @BindView(R.id.blur_background)
    ImageView mMainGalleryView;
    @BindView(R.id.vendor_main_content)
    RelativeLayout mMainContentLayout;
    @BindView(R.id.vendor_details_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.offer_more)
    TextView mMoreOffer;
    @BindView(R.id.review_head)
    TextView mReviewHeadView;
    @BindView(R.id.vendor_upcoming_classes_more)
    TextView mUpcomingClassMore;
    @BindView(R.id.vendor_review_more)
    TextView mVendorReviewViewAll;
    @BindView(R.id.vendor_membership_more)
    TextView mMembershipMoreView;
    @BindView(R.id.vendor_call_number)
    LinearLayout mVendorCallView;
    @BindView(R.id.vendor_location_track)
    TextView mVendorLocationView;
    @BindView(R.id.reviews_view_pager)
    RelativeLayout reviewsVP;
    @BindView(R.id.lyt_upcomingclasses_main_pager)
    RelativeLayout upcomingSessionsVP;
    @BindView(R.id.layout_membership_pager)
    RelativeLayout membershipOffersVP;

    @BindView(R.id.view_all_upper)
    TextView viewAllUpcoming;
    @BindView(R.id.view_all_upper_membership)
    TextView viewAllMembership;
    @BindView(R.id.view_all_upper_review)
    TextView viewAllReviews;
    @BindView(R.id.membership_offers_header)
    TextView memberShipOfferHeader;

    @BindView(R.id.vendor_review_view)
    LinearLayout mRatingTagView;
    @BindView(R.id.cloak)
    RelativeLayout cloak;
    @BindView(R.id.vendor_review_overall_rating)
    TextView mOverAllRating;
    @BindView(R.id.over_all_rating_layout)
    LinearLayout mOverAllLayoutView;
    @BindView(R.id.view_vendor)
    RelativeLayout vendorView;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.seperator)
    View seperatorRating;
    @BindView(R.id.llImages)
    RelativeLayout photosLayout;
    @BindView(R.id.hsv)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.book_trial_vendor)
    Button mBookTrialButton;
    @BindView(R.id.vendor_detail_back)
    ImageView mBackIconClickView;
    @BindView(R.id.circlepageIndicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.circlepageIndicator1)
    CirclePageIndicator mIndicator1;
    @BindView(R.id.circlepageIndicator2)
    CirclePageIndicator mIndicator2;
    /**
     * Photo thumbnails filled by prepareOfferingPageData according to the photo count; image4 and
     * the "more" tile are used only when there are four or more photos.
     */
    @BindView(R.id.image1)
    public ImageView fitnessVendorImages1;
    @BindView(R.id.image2)
    public ImageView fitnessVendorImages2;
    @BindView(R.id.image3)
    public ImageView fitnessVendorImages3;
    @BindView(R.id.more_image)
    public ImageView fitnessVendorImages4;
    @BindView(R.id.view_more_image)
    public FrameLayout fitnessVendorlayout;
    @BindView(R.id.view_more_text)
    public TextView fitnessVendorText;
    @BindView(R.id.view_more_text_count)
    public TextView fitnessVendorTextCount;
    @BindView(R.id.info)
    TextView tvInfo;
    @BindView(R.id.tv_noOfPhotos)
    public TextView noOfPhotos;
    @BindView(R.id.button_share)
    ImageView mShare;
    boolean bookSession;
    /**
     * Vendor coordinates kept as the strings from the response; they start empty, and the
     * navigation tap does nothing until both are non-empty.
     */
    public String mLatitude;
    public String mLongitude;
    /**
     * Date, as dd-MM-yyyy, stamped on every UpcomingClassModel built from a schedule reply;
     * onCreateView sets it to today, and the second schedule request moves it to tomorrow before
     * that request is sent.
     */
    public String mDateCalled;
    Handler handler;
    /**
     * All list fields are created in the constructor and only cleared and refilled afterwards, so
     * callers never see null lists.
     */
    ArrayList<String> mArrayList;
    List<String> mOfferingTagList;
    List<String> mInfoTagList;
    List<VendorDetailOutputModelNew.Review> mReviewList;
    /**
     * Offers shown in the pager and grid: one entry per service that has a membership or package
     * ratecard, or, when the vendor has no services, one entry per finder-level ratecard.
     */
    List<MembershipAndOffersModel> mMemberShipOffersList;
    /**
     * One entry per service whatever its ratecards are; startBookTrial hands this list to the
     * online booking object, and a non-empty list is what first sets isOnline.
     */
    List<MembershipAndOffersModel> mAllMemberShipOffersList;
    /**
     * First slot not yet passed of each schedule, for the summary pager; mUpcomingClassListMore
     * below holds every slot not yet passed, for the full list.
     */
    List<UpcomingClassModel> mUpcomingClassesList;
    List<UpcomingClassModel> mUpcomingClassListMore;
    List<String> mGalleryList;
    /**
     * Rating category names paired by position with mRatingValues; both go to
     * Utilities.setReviews, and the names alone go to the write-review screen.
     */
    List<String> mDetailRating;
    List<Double> mRatingValues;
    /**
     * Built by prepareOfferingPageData on each fill and passed whole to viewAllOffering when the
     * offer_more view is tapped.
     */
    VendorOfferingDetailModel mVendorOfferingDetailList;
    /**
     * Set in setUpBackgroundImage from the response; when true, the book button and the
     * booking-flag path open the sessions list instead of starting a trial.
     */
    boolean isTrialBooked;
    /**
     * Stays null until getMapAsync delivers the map; setupMap uses this to decide whether to wait
     * or place the marker.
     */
    private GoogleMap googleMap;
    MapView mMapView;
    private String mCity;
    private String mSlug;
    private String mTitle;
    private String mRating;
    private String mLocation;
    private String mVendorId;
    /**
     * Starts empty; callToFillData may set it from the response, and a null or empty value hides
     * the call button.
     */
    private String mContactNumber = "";
    /**
     * When set, the dial string becomes the number, a comma and this extension; a comma in a tel:
     * URI is the dialler's pause.
     */
    private String mExtensionNumber;
    private String mAddress;
    private String mCategoryId;
    private String imageUrl;
    /**
     * When it holds "buy_membership", callToFillData ends by tapping the membership "more" view so
     * the offers open without a user tap.
     */
    private String mBuyMembershipFlag;
    private int mCityId;
    /**
     * Holds 999 until the response arrives. After that, 0 hides the book button and the upcoming
     * sessions, and 0 or 2 make isOnline false.
     */
    private int mCommercialType = 999;
    private boolean GOTO_MEMBERSHIP;
    /**
     * One-shot request to open the review screen after the first fill; openReview clears it, so
     * later fills do not reopen it.
     */
    private boolean mOpenReview;
    /**
     * True once offers have been built from finder-level ratecards; the adapters then get the
     * Constants.RATE_CARDS flag instead of an empty one.
     */
    private Boolean mServiceEmpty = false;
    /**
     * Decides in startBookTrial between the online slot screen and the offline or meal-trial
     * screens.
     */
    private Boolean isOnline = false;
    /**
     * When true, the page content stays hidden behind the cloak and the first successful response
     * leads straight to trial booking.
     */
    private Boolean mBookingFlag = false;
    /**
     * Counts schedule requests already made, so at most two days are fetched in the life of this
     * fragment. A written review sets it to 2, so the refetch keeps the sessions already shown.
     */
    private Integer mCountToCallUpcomingClassAPI = 0;
    /**
     * Set in onAttachToContext and cleared in onDetach; most listener calls below sit in try
     * blocks, which catch the exception a tap would raise after detach.
     */
    private OnFragmentInteractionListener mListener;
    OnImagesInteractionCallback onImagesInteractionCallback;
    private final EventBus bus = EventBus.getDefault();
    private Toolbar mToolbar;
    private FragmentManager mFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ViewGroup mContainer;
    private LayoutInflater mInflater;
    /**
     * Last response with status 200; the view-all taps check it for null before building intents
     * from it.
     */
    private VendorDetailOutputModelNew vendorDetailOutputModelNew;

    /**
     * Set when any service in a response has a non-empty workout session schedule; nothing in this
     * class sets it back to false.
     */
    Boolean flagToCallUpcomingClass = false;

    /**
     * Creating every list here keeps the clear and addAll calls below free of null checks. The
     * coordinates and date start empty until the response or onCreateView sets them.
     */
    public VendorDetailFragment() {
        mOfferingTagList = new ArrayList<>();
        mInfoTagList = new ArrayList<>();
        mReviewList = new ArrayList<>();
        mMemberShipOffersList = new ArrayList<>();
        mAllMemberShipOffersList = new ArrayList<>();
        mUpcomingClassesList = new ArrayList<>();
        mUpcomingClassListMore = new ArrayList<>();
        mGalleryList = new ArrayList<>();
        mDetailRating = new ArrayList<>();
        mRatingValues = new ArrayList<>();
        mLatitude = "";
        mLongitude = "";
        mDateCalled = "";
    }

    /**
     * The context is stored in the new fragment and must implement
     * OnImagesInteractionCallback. The cast below throws ClassCastException otherwise.
     */
    public static VendorDetailFragment newInstance(Context context,
                                                   String param1,
                                                   String param2,
                                                   boolean goto_membership,
                                                   Boolean mBookingflag,
                                                   boolean openReview,
                                                   String id,
                                                   String buyMembershipNow) {
        VendorDetailFragment fragment = new VendorDetailFragment();
        // Stored directly because the arguments Bundle holds only the plain values; onCreateView
        // overwrites it with the attached activity.
        fragment.mContext = context;
        Bundle args = new Bundle();
        args.putString(CITY, param1);
        args.putString(SLUG, param2);
        args.putBoolean(GOTO_MEMBERSHIP_KEY, goto_membership);
        args.putBoolean("Bookingflag", mBookingflag);
        args.putBoolean("open_vendor_review", openReview);
        args.putString("vendor_id", id);
        args.putString("BUY_MEMBERSHIP", buyMembershipNow);
        fragment.setArguments(args);
        fragment.onImagesInteractionCallback = (OnImagesInteractionCallback) context;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read once, in onCreate, so the fields hold them before onCreateView
        // starts the request that uses mCity and mSlug.
        if (getArguments() != null) {
            mCity = getArguments().getString(CITY);
            mSlug = getArguments().getString(SLUG);
            mBuyMembershipFlag = getArguments().getString("BUY_MEMBERSHIP");
            GOTO_MEMBERSHIP = getArguments().getBoolean(GOTO_MEMBERSHIP_KEY, false);
            // The presence check keeps the false default when the key is missing; newInstance
            // always writes it.
            if (getArguments().containsKey("Bookingflag")) {
                mBookingFlag = getArguments().getBoolean("Bookingflag");
            }
            mOpenReview = getArguments().getBoolean("open_vendor_review");
            mVendorId = getArguments().getString("vendor_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_vendor_detail, container, false);
        ButterKnife.bind(this, view);
        // Created on the main looper here, though the scroll in focusOnView uses a Handler of its
        // own.
        handler = new Handler(Looper.getMainLooper());
        mContainer = container;
        // In booking mode the vendor view is replaced by the cloak, so the page is not shown while
        // onEvent sends the user on to booking.
        if (mBookingFlag) {
            vendorView.setVisibility(View.GONE);
            cloak.setVisibility(View.VISIBLE);
        } else {
            cloak.setVisibility(View.GONE);
        }
        mInflater = inflater;
        mDateCalled = LocalDate.now().toString("dd-MM-yyyy");
        mContext = getActivity();
        initviews(view);
        noOfPhotos.setVisibility(View.VISIBLE);
        mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mMapView = (MapView) view.findViewById(R.id.mapView);
        // MapView needs the host's lifecycle calls forwarded to it; onResume, onPause, onLowMemory
        // and onDestroy below do the same for the later stages.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        try {
            // Any exception from map initialisation is only logged, so the rest of the page still
            // loads.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Click listeners are set before the request starts; the handlers read fields that are
        // filled only when the response arrives, and the view-all taps check for the response
        // first.
        initSetup();
        initDataFetch();
        // Builds a plain-text share intent from the title and slug as they are at tap time, shown
        // through the system chooser.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                String text = "Check out " + mTitle + " on ExampleApp! ";
                share.putExtra(Intent.EXTRA_TEXT, text + "http://share.example/" + mSlug);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, getResources().getText(
                        R.string.choose)));
            }
        });
        return view;
    }

    /**
     * Simulates taps on both write-review views; each one runs the write_review case of onClick,
     * which checks the vendor id and login before opening the review screen.
     */
    private void openReview(boolean openReview) {
        if (openReview) {
            mWriteReview.performClick();
            tvWriteReview.performClick();
        }
        mOpenReview = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView must get its destroy call so the map releases its resources along with the
        // fragment.
        mMapView.onDestroy();
        // The pager pages' static listeners let go of this fragment; pages set them again in
        // onResume.
        if (MembershipOffersPagerFragment.mListener == this) MembershipOffersPagerFragment.mListener = null;
        if (ReviewsPagerFragment.mListener == this) ReviewsPagerFragment.mListener = null;
        if (UpcomingClassesPagerFragment.mListener == this) UpcomingClassesPagerFragment.mListener = null;
    }

    /**
     * Shows the filled or empty bookmark icon. The stored ids and the vendor id are both wrapped
     * in commas, so for stored "5,112" the test string ",5,112," contains ",112," but not ",12,".
     * A user id of -1, meaning no login, leaves the icon unchanged.
     */
    private void initFavIcon() {
        if (SharedPreferenceUtils.getInstance(
                getActivity()).getUserId() != -1) {
            if (mVendorId != null && SharedPreferenceUtils.getInstance(
                    getActivity()).getBookmarkIds() != null) {
                if (!("," + SharedPreferenceUtils.getInstance(
                        getActivity()).getBookmarkIds() + ",").contains(
                        "," + mVendorId + ",")) {
                    mVendorFavouriteIcon.setImageResource(R.drawable.favorite_icon);
                } else {
                    mVendorFavouriteIcon.setImageResource(R.drawable.marked_favorite_icon);
                }
            }
        }
    }

    private void initviews(View view) {
        mReviewLyt = view.findViewById(R.id.lyt_rating_view);
        mFeedbackLyt = view.findViewById(R.id.lyt_feedback_reviews);
        mMembershipLyt = view.findViewById(R.id.lyt_membership_offers);
        mUpcomingLyt = view.findViewById(R.id.lyt_upcomingclasses_main);
    }

    /**
     * Posting the scroll lets the current layout pass finish first. The membership "more" view's
     * on-screen y position is then used as the scroll target.
     */
    private final void focusOnView() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int[] location = {0, 0};
                mMembershipMoreView.getLocationOnScreen(location);
                mScrollView.smoothScrollTo(0, location[1]);
            }
        });
    }

    /**
     * Routes the header, call, bookmark, review, offer and booking views to this class's onClick;
     * the three "view all" views get their own listeners below.
     */
    private void initSetup() {
        mBackIconClickView.setOnClickListener(this);
        mVendorLocationView.setOnClickListener(this);
        mVendorCallView.setOnClickListener(this);
        mVendorFavouriteView.setOnClickListener(this);
        mVendorReviewViewAll.setOnClickListener(this);
        mMoreOffer.setOnClickListener(this);
        mMembershipMoreView.setOnClickListener(this);
        mUpcomingClassMore.setOnClickListener(this);
        mWriteReview.setOnClickListener(this);
        tvWriteReview.setOnClickListener(this);
        mMainGalleryView.setOnClickListener(this);
        mBookTrialButton.setOnClickListener(this);
        viewAllUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workoutIntent = new Intent(getActivity(), ViewAllServicesActivity.class);
                // The tap is ignored until a response with a positive vendor id is stored, so the
                // intent never carries an empty id.
                if (vendorDetailOutputModelNew != null && vendorDetailOutputModelNew.getFinder() != null && vendorDetailOutputModelNew.getFinder().getId() > 0) {
                    workoutIntent.putExtra("Service_type", "workoutsession");
                    workoutIntent.putExtra("VendorId", vendorDetailOutputModelNew.getFinder().getId());
                    workoutIntent.putExtra(Constants.VENDOR_NAME, mTitle);
                    workoutIntent.putExtra(Constants.VENDOR_ADDRESS, mAddress);
                    workoutIntent.putExtra(Constants.CITY_ID, String.valueOf(mCityId));
                    workoutIntent.putExtra("COMM_TYPE", mCommercialType);
                    startActivity(workoutIntent);
                }

            }
        });
        viewAllMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workoutIntent = new Intent(getActivity(), ViewAllServicesActivity.class);
                if (vendorDetailOutputModelNew != null && vendorDetailOutputModelNew.getFinder() != null && vendorDetailOutputModelNew.getFinder().getId() > 0) {
                    workoutIntent.putExtra("VendorId", vendorDetailOutputModelNew.getFinder().getId());
                    workoutIntent.putExtra("Service_type", "membership");
                    // The field always holds the ArrayList made in the constructor, and ArrayList
                    // is Serializable, so the cast succeeds.
                    workoutIntent.putExtra(Constants.MEMBERSHIP_OFFERS, (Serializable) mMemberShipOffersList);
                    workoutIntent.putExtra(Constants.VENDOR_ID, vendorDetailOutputModelNew.getFinder().getId());
                    workoutIntent.putExtra("COMM_TYPE", mCommercialType);
                    workoutIntent.putExtra(Constants.VENDOR_NAME, mTitle);
                    workoutIntent.putExtra("ACTIVITY_TAG", Constants.MEMBERSHIP_OFFERS);
                    workoutIntent.putExtra("category id", mCategoryId);
                    // The category slug needs getCategory() to be non-null in the stored response.
                    workoutIntent.putExtra("cat", vendorDetailOutputModelNew.getFinder().getCategory().getSlug());
                    startActivity(workoutIntent);
                }
            }
        });

        viewAllReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the full review list and the title to the host; it runs without the try
                // used by the other view-all paths.
                mListener.viewAllReview(mReviewList, mTitle);
            }
        });


    }

    /**
     * The loader stays up until the onEvent handler for the vendor response hides it.
     */
    private void initDataFetch() {
        loader.setVisibility(View.VISIBLE);
        String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
        ApiManager.getInstance(mContext)
                .getVendorDetails(accessToken, mCity, mSlug);
    }

    /**
     * Receives the vendor response from the bus. Only status 200 fills the page; any other status
     * shows a retry toast. The ids and commercial type are stored first because
     * setUpBackgroundImage and startBookTrial parse mCategoryId and read mCommercialType.
     */
    public void onEvent(final VendorDetailOutputModelNew vendorDetailOutputModelNew) {
        loader.setVisibility(View.GONE);
        if (vendorDetailOutputModelNew.getStatusfinder() == 200) {
            mMainContentLayout.setVisibility(View.VISIBLE);
            this.vendorDetailOutputModelNew = vendorDetailOutputModelNew;
            Log.d("VENDOR_DETAIL", "");

            // getId() and getCategoryId() are turned into strings here; startBookTrial and
            // setUpBackgroundImage parse them back to integers.
            mVendorId = vendorDetailOutputModelNew.getFinder().getId().toString();
            mCategoryId = vendorDetailOutputModelNew.getFinder().getCategoryId().toString();
            mTitle = vendorDetailOutputModelNew.getFinder().getTitle();
            mCityId = vendorDetailOutputModelNew.getFinder().getCityId();
            mCommercialType = vendorDetailOutputModelNew.getFinder().getCommercialType();

            initFavIcon();
            // The coordinates are parsed as doubles, so a missing or non-numeric value throws
            // before the rest of the page fills.
            setupMap(Double.parseDouble(vendorDetailOutputModelNew.getFinder().getLat()), Double.parseDouble(vendorDetailOutputModelNew.getFinder().getLon()));

            // The scan stops at the first service with a non-empty schedule; one such service is
            // enough to make the page fetch upcoming sessions first.
            for (VendorDetailOutputModelNew.Service service : vendorDetailOutputModelNew.getFinder().getServices()) {
                if (service.getWorkoutSessionSchedule() != null && service.getWorkoutSessionSchedule().size() != 0) {
                    flagToCallUpcomingClass = true;
                    break;
                }
            }

            // callToFillData runs before the isTrialBooked test because setUpBackgroundImage,
            // called from it, is what sets isTrialBooked from the response. In this path the
            // schedule is never requested, so the upcoming sessions section stays hidden.
            if (mBookingFlag) {
                callToFillData(this.vendorDetailOutputModelNew);
                if (isTrialBooked) {
                    Toast.makeText(mContext, "You've already availed a Trail. Please book a session instead.", Toast.LENGTH_SHORT).show();
                    viewAllUpcoming.performClick();
                } else {
                    startBookTrial();
                }
            } else {
                // Without a schedule there is nothing to fetch, so the page fills at once;
                // otherwise the fill waits until callUpcomingClassAPI has finished its requests.
                if (flagToCallUpcomingClass) callUpcomingClassAPI();
                else callToFillData(this.vendorDetailOutputModelNew);
            }

            // The customer's stored position and the vendor's position, both strings, are parsed
            // with Float.valueOf and passed to distFrom; a result of 3.47 is shown as "3.47 km
            // away".
            String dist = distFrom(Float.valueOf(SharedPreferenceUtils.getInstance(mContext).getCustomerCurrentLattitude()),
                    Float.valueOf(SharedPreferenceUtils.getInstance(mContext).getCustomerCurrentLongitude()),
                    Float.valueOf(vendorDetailOutputModelNew.getFinder().getLat()),
                    Float.valueOf(vendorDetailOutputModelNew.getFinder().getLon()))
                    + " km away";
            distance.setText(dist);
            distance.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);
        } else {
            Toast.makeText(mContext, "Please try again later.", Toast.LENGTH_SHORT).show();
            loader.setVisibility(View.GONE);
        }

    }

    // Fetches today's schedule first, then the following day's; afterwards fills the page.
    private void callUpcomingClassAPI() {
        // The counter orders the requests: 0 sends today's request, 1 sends tomorrow's, and 2 or
        // more means both were tried, so the page fills with whatever the lists hold.
        if (mCountToCallUpcomingClassAPI < 2) {
            loader.setVisibility(View.VISIBLE);
            if (mCountToCallUpcomingClassAPI == 0) {
                mCountToCallUpcomingClassAPI += 1;

                ApiManager.getInstance(mContext)
                        .getParticularDaySchedule(mVendorId, LocalDate.now().toString("dd-MM-yyyy"));
            } else {
                // The counter is 1 at this point, so plusDays(1) gives tomorrow. mDateCalled
                // changes before the request, so the slots built from this reply carry tomorrow's
                // date.
                String dateNext = LocalDate.now().plusDays(mCountToCallUpcomingClassAPI).toString("dd-MM-yyyy");
                mDateCalled = dateNext;
                mCountToCallUpcomingClassAPI += 1;
                ApiManager.getInstance(mContext)
                        .getParticularDaySchedule(mVendorId, dateNext);
            }
        } else {
            loader.setVisibility(View.GONE);
            callToFillData(vendorDetailOutputModelNew);
        }
    }

    /**
     * Receives a day's schedule reply; setUpUpComingClass then decides whether to ask for the next
     * day or fill the page.
     */
    public void onEvent(List<UpcomingClassesOutputModel> upomingClassOuputList) {
        loader.setVisibility(View.GONE);
        setUpUpComingClass(upomingClassOuputList);
    }

    /**
     * Rebuilds every section from the response. The lists are cleared first, so a refill after a
     * written review replaces entries rather than adding to them. This runs after the vendor
     * reply, after a schedule reply with an open slot, or after both schedule requests.
     */
    private void callToFillData(VendorDetailOutputModelNew vendorOutputModel) {


        loader.setVisibility(View.VISIBLE);
        // Keeps at most one decimal: 4.26 becomes "4.3" and 4.0 becomes "4". Default-locale
        // symbols may give a comma separator, which setUpBackgroundImage turns back into a dot
        // before parsing.
        DecimalFormat decimalFormat = new DecimalFormat("###.#");
        mReviewList.clear();
        mDetailRating.clear();
        mRatingValues.clear();
        mTitle = vendorOutputModel.getFinder().getTitle();
        mCityId = vendorOutputModel.getFinder().getCityId();
        mAddress = vendorOutputModel.getFinder().getContact().getAddress();
        mLocation = vendorOutputModel.getFinder().getLocation().getName();
        mRating = decimalFormat.format(vendorOutputModel.getFinder().getAverageRating());
        imageUrl = vendorOutputModel.getFinder().getCoverimage();
        setUpBackgroundImage();
        // Gives the host the city id, title and address as soon as they are known, before the
        // sections are built.
        mListener.updateVendorInfo(String.valueOf(mCityId), mTitle, mAddress);
        // Filling review data
        if (vendorOutputModel.getFinder().getCategory().getDetailRating() != null) {
            mDetailRating.addAll(vendorOutputModel.getFinder().getCategory().getDetailRating());


        }
        if (vendorOutputModel.getFinder().getReviews() != null) {
            mReviewList.addAll(vendorOutputModel.getFinder().getReviews());
        }
        if (vendorOutputModel.getFinder().getDetailRatingSummaryAverage() != null) {
            mRatingValues.addAll(vendorOutputModel.getFinder().getDetailRatingSummaryAverage());
        }

        // The overall rating is the plain mean of the category averages: values 4.0, 3.0 and 5.0
        // sum to 12 and give 4.0. With no values the division is 0/0, which gives NaN; the size
        // test further down is checked first, so NaN is never shown.
        double ratingSum = 0;
        for (int k = 0; k < mRatingValues.size(); k++) {
            ratingSum = ratingSum + mRatingValues.get(k);
        }


        if (mReviewList != null && mReviewList.size() != 0) {
            mWriteReview.setText("Write a Review");

        } else {
            mWriteReview.setText("Be The First One To Review");

        }
        Integer total_ratings_count = mReviewList.size();
        double over_vendor_rating = ratingSum / mRatingValues.size();

        mOfferingTagList.clear();
        mInfoTagList.clear();
        // Turns the service HTML into short tags. List and paragraph tags are dropped, their
        // closing tags become full stops, and the text is split on full stops with empty pieces
        // skipped: "<ul><li>Yoga</li><li>Zumba</li></ul>" gives "Yoga" and "Zumba".
        String service = vendorOutputModel.getFinder().getInfo().getService();

        if (service != null && !service.isEmpty()) {
            String htmlString = service;
            htmlString = htmlString.replaceAll("<ul>", "");
            htmlString = htmlString.replaceAll("</ul>", "");
            htmlString = htmlString.replaceAll("<li>", "");
            htmlString = htmlString.replaceAll("</li>", ".");
            htmlString = htmlString.replaceAll("<p>", "");
            htmlString = htmlString.replaceAll("</p>", ".");
            htmlString = htmlString.replaceAll("&nbsp;", "");
            htmlString = htmlString.replaceAll("&nbsp;Body", "");
            htmlString = htmlString.replaceAll("&amp;", "");

            String[] serviceDescription = htmlString.split("\\.");
            for (int i = 0; i < serviceDescription.length; i++) {
                if (!serviceDescription[i].equals(""))
                    mInfoTagList.add(serviceDescription[i]);
            }
        }

        // Sorted by ascending length, so the shortest tags come first, ahead of the limited row
        // built in prepareOfferingPageData.
        Collections.sort(mInfoTagList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.length() - rhs.length();
            }
        });

        for (VendorDetailOutputModelNew.Offering offering : vendorOutputModel.getFinder().getOfferings()) {
            mOfferingTagList.add(offering.getName());
        }

        // Runs after the info tags are built and sorted, because the offering model it creates
        // takes mInfoTagList.
        prepareOfferingPageData(vendorOutputModel.getFinder().getLogo(), vendorOutputModel);

        // The number from getOzonetelno is used when present, with its extension if it has one.
        // Otherwise the contact phone is used with every ';', ':' and '/' turned into a comma, so
        // "111;222" becomes "111,222" and callPhoneNumber offers both numbers.
        if (vendorOutputModel.getFinder().getContact().getPhone() != null && vendorOutputModel.getFinder().getContact().getPhone() != "") {
            if (vendorOutputModel.getFinder().getOzonetelno() != null) {
                mContactNumber = vendorOutputModel.getFinder().getOzonetelno().getPhoneNumber();
                if (vendorOutputModel.getFinder().getOzonetelno().getExtension() != null) {
                    mExtensionNumber = vendorOutputModel.getFinder().getOzonetelno().getExtension();
                }
            } else {
                mContactNumber = vendorOutputModel.getFinder().getContact().getPhone().replaceAll("[;\\://]", ",");
            }

        }
        if (mContactNumber == null || mContactNumber.equals("") || mContactNumber.isEmpty()) {
            mVendorCallView.setVisibility(View.GONE);
        }

        // If reading the coordinates throws, both become "0"; that keeps them non-empty, so the
        // navigation tap stays active.
        try {
            mLatitude = vendorOutputModel.getFinder().getLat();
            mLongitude = vendorOutputModel.getFinder().getLon();
        } catch (Exception e) {
            mLatitude = "0";
            mLongitude = "0";
        }
        //Filling membership offers
        int directPaymentEnabled = 0;

        mMemberShipOffersList.clear();
        mAllMemberShipOffersList.clear();
        // Offers come from the services' own ratecards when any services exist, and otherwise from
        // the finder-level ratecards.
        if (vendorOutputModel.getFinder().getServices() != null && vendorOutputModel.getFinder().getServices().size() > 0) {

            int validity = 0;
            String duration = "";
            String durationType = "";
            String validityType = "";

            for (VendorDetailOutputModelNew.Service service1 : vendorOutputModel.getFinder().getServices()) {
                List<com.talrolio.fitternity.models.rest.Ratecard> allratecard = new ArrayList<>();
                List<com.talrolio.fitternity.models.rest.Ratecard> list = new ArrayList<>();
                // Reset for each service. A discount of -1 means no special price; priceInside and
                // splPrice hold the service's first matching ratecard.
                int splPrice = 0, priceInside = 0, serviceCityId = 0;
                int discountPrice = -1;
                int discountPriceInside = -1;
                directPaymentEnabled = 0;
                if (service1 != null) {
                    int ratecardCount = 0;
                    for (VendorDetailOutputModelNew.Ratecard_ ratecard : service1.getRatecards()) {
                        // Only membership and package ratecards, in any letter case, become
                        // offers; other types are skipped.
                        if (ratecard.getType().equalsIgnoreCase("membership") || ratecard.getType().equalsIgnoreCase("packages")) {
                            // The first matching ratecard gives the service-level price, special
                            // price, duration, validity and direct-payment flag; later ratecards
                            // only add their own entries to the list.
                            if (ratecardCount == 0) {
                                if (!ratecard.getSpecialPrice().isEmpty()) {
                                    splPrice = Integer.parseInt(ratecard.getSpecialPrice().trim());
                                }

                                // The price must be a plain integer after trimming; anything else
                                // throws NumberFormatException and stops the fill.
                                priceInside = Integer.parseInt(ratecard.getPrice().trim());
                                duration = ratecard.getDuration();
                                durationType = ratecard.getDuration_type();
                                validity = ratecard.getValidity();
                                validityType = ratecard.getValidity_type();
                                ratecardCount = ratecardCount + 1;
                                if (!ratecard.getDirectPaymentEnable().equals("0")) {
                                    directPaymentEnabled = 1;
                                }
                                serviceCityId = vendorOutputModel.getFinder().getCityId();
                            } else {
                                if (!ratecard.getSpecialPrice().isEmpty()) {

                                }
                            }
                            Log.d("Getting ratecard detail", "Duration" + duration + " " + durationType + "validity" + validity + " " + validityType
                                    + " splprice : " + splPrice + " priceInside : " + priceInside);


                            // Discount is the truncated percentage off the list price: 2000 with a
                            // special price of 1500 gives 25, and 1999 with 1500 gives 24.96,
                            // truncated to 24.
                            if (splPrice != 0) {
                                discountPrice = (int) ((priceInside - splPrice) * 100.0F / priceInside);
                            }

                            // Each ratecard's own discount comes from its own price and special price.
                            int ratecardSplPrice = ratecard.getSpecialPrice().isEmpty() ? 0 : Integer.parseInt(ratecard.getSpecialPrice().trim());
                            discountPriceInside = -1;
                            if (ratecardSplPrice != 0) {
                                int ratecardPrice = Integer.parseInt(ratecard.getPrice().trim());
                                // A ratecard priced 1000 with a special price of 800 gets 20,
                                // whatever the service's first ratecard gives.
                                discountPriceInside = (int) ((ratecardPrice - ratecardSplPrice) * 100.0F / ratecardPrice);
                            }

                            // Each offer ratecard carries the vendor id, service id and name,
                            // title, city and address, so the booking screens can use it without
                            // going back to the response.
                            com.talrolio.fitternity.models.rest.Ratecard membershipRatecard =
                                    new com.talrolio.fitternity.models.rest.Ratecard(ratecard.getOrder(), ratecard.getType(), ratecard.getDuration(), ratecard.getDays(),
                                            ratecard.getSessions(),
                                            ratecard.getPrice().trim(), ratecard.getSpecialPrice().trim(), ratecard.getRemarks(), ratecard.getShowOnFitmania()
                                            , ratecard.getDirectPaymentEnable(), discountPriceInside, mVendorId, service1.getId(),
                                            service1.getName(), mTitle, serviceCityId, mAddress, service1.getWorkoutSessionSchedule(), ratecard.getId());
                            membershipRatecard.setDuration_type(ratecard.getDuration_type());
                            membershipRatecard.setValidity(ratecard.getValidity());
                            membershipRatecard.setValidity_type(ratecard.getValidity_type());
                            list.add(membershipRatecard);


                        }
                    }
                }
                // Repeats the service-level discount after the loop, with the same formula and the
                // first matching ratecard's prices.
                if (splPrice != 0) {
                    discountPrice = (int) ((priceInside - splPrice) * 100.0F / priceInside);
                }

                // Only a service with at least one membership or package ratecard reaches the
                // visible offers; the list built just below gets an entry for every service.
                if (list.size() != 0) {
                    mMemberShipOffersList.add(new MembershipAndOffersModel(service1.getId(),
                            service1.getName(),
                            service1.getLat(),
                            service1.getLon(),
                            list,
                            duration,
                            durationType,
                            validity,
                            validityType,
                            String.valueOf(priceInside),
                            String.valueOf(splPrice),
                            discountPrice,
                            service1.getServiceTrainer(),
                            service1.getTiming(),
                            service1.getShortDescription(),
                            directPaymentEnabled == 1,
                            serviceCityId,
                            service1.getWorkoutSessionSchedule()));
                }
                mAllMemberShipOffersList.add(new MembershipAndOffersModel(service1.getId(),
                        service1.getName(),
                        service1.getLat(),
                        service1.getLon(),
                        allratecard,
                        duration,
                        durationType,
                        validity,
                        validityType,
                        String.valueOf(priceInside),
                        String.valueOf(splPrice),
                        discountPrice,
                        service1.getServiceTrainer(),
                        service1.getTiming(),
                        service1.getShortDescription(),
                        directPaymentEnabled == 1,
                        serviceCityId,
                        service1.getWorkoutSessionSchedule()));
            }


        } else if (mMemberShipOffersList.size() == 0) {
            // The fallback builds one offer for each finder-level ratecard, using service id -1
            // and coordinates "0".
            mServiceEmpty = true;
            Integer categoryCityId = vendorOutputModel.getFinder().getCityId();
            for (VendorDetailOutputModelNew.Ratecard ratecard : vendorOutputModel.getFinder().getRatecards()) {
                Integer duration = 0;
                Integer splPrice = 0;
                Integer discountPrice = -1;
                String validity = "";

                if (!ratecard.getSpecialPrice().isEmpty()) {
                    splPrice = Integer.parseInt(ratecard.getSpecialPrice().trim());
                }

                // Thousands separators are removed before parsing, so "1,500" becomes 1500.
                Integer actualPrice = Integer.parseInt(ratecard.getPrice().replace(",", ""));

                if (splPrice != 0) {
                    discountPrice = (int) ((actualPrice - splPrice) * 100.0F / actualPrice);
                }

                List<Ratecard> list = new ArrayList<>();
                Ratecard ratecardt = new Ratecard(ratecard.getOrder(), "",
                        ratecard.getDuration(), duration, discountPrice, ratecard.getPrice(), ratecard.getSpecialPrice(),
                        "", "", ratecard.getDirectPaymentEnable(), discountPrice, mVendorId,
                        -1, ratecard.getServiceName(), mTitle, categoryCityId, mAddress, null, 0);
                list.add(ratecardt);
                directPaymentEnabled = 0;
                // The direct-payment flag holds for any value other than "0".
                if (!ratecard.getDirectPaymentEnable().equals("0")) {
                    directPaymentEnabled = 1;
                }
                mMemberShipOffersList.add(new MembershipAndOffersModel(-1, ratecard.getServiceName(),
                        "0", "0", list,
                        ratecard.getDuration(),
                        "",
                        0,
                        validity,
                        String.valueOf(actualPrice),
                        String.valueOf(splPrice),
                        discountPrice,
                        null,
                        null,
                        null,
                        directPaymentEnabled == 1,
                        categoryCityId,
                        null));
            }
        }
        // Online booking needs at least one service, and then is turned off again for commercial
        // types 0 and 2 or a manual flag of "1"; the override must come second to win.
        if (mAllMemberShipOffersList.size() > 0) {
            isOnline = true;
        }
        if (vendorOutputModel.getFinder().getCommercialType() == 0 || vendorOutputModel.getFinder().getCommercialType() == 2
                || (vendorOutputModel.getFinder().getManualEnabled() != null && vendorOutputModel.getFinder().getManualEnabled().equalsIgnoreCase("1"))) {
            isOnline = false;
        }
        //Filing review Data
        if (total_ratings_count != 0) {
            mReviewHeadView.setVisibility(View.VISIBLE);
            seperatorRating.setVisibility(View.VISIBLE);
            mReviewHeadView.setText(total_ratings_count.toString() + " Reviews");
        } else {
            mReviewHeadView.setVisibility(View.GONE);
            seperatorRating.setVisibility(View.GONE);
        }

        //---Rating
        if (mRatingValues.size() == 0 || over_vendor_rating < 0.5) {
            mReviewLyt.setVisibility(View.GONE);
        } else {
            mOverAllRating.setText(decimalFormat.format(over_vendor_rating));
            Utilities.setReviews(mContext, mInflater, mContainer, mRatingTagView, mDetailRating, mRatingValues);
        }


        if (mMemberShipOffersList.size() == 0) {
            membershipOffersVP.setVisibility(View.GONE);
        } else {
            String serviceServiceTrainerOrRateCardFlag = "";
            if (mServiceEmpty) {
                serviceServiceTrainerOrRateCardFlag = Constants.RATE_CARDS;
            }

            // A category slug containing "healthy" changes only the header and button text of this
            // section.
            if (vendorOutputModel.getFinder().getCategory().getSlug().contains("healthy")) {
                memberShipOfferHeader.setText("Offers");
                viewAllMembership.setText("View All Offers");
            }
            membershipOffersVP.setVisibility(View.VISIBLE);
            // The page indicator is hidden for a single offer and shown for two or more.
            if (mMemberShipOffersList.size() == 1) {
                mIndicator1.setVisibility(View.GONE);
            } else {
                mIndicator1.setVisibility(View.VISIBLE);
            }
            // The pager adapter gets this fragment as its callback, and its pages call
            // buyMembership and viewAllMembershipOffersCards back through it. The grid below uses
            // the same list, so pager positions match list indices.
            MembershipOffersPagerAdapter offersPagerAdapter = new MembershipOffersPagerAdapter(getChildFragmentManager(), mMemberShipOffersList,
                    mContext, serviceServiceTrainerOrRateCardFlag, mCategoryId, mCommercialType, this);
            viewPagerMembershipOffers.setAdapter(offersPagerAdapter);
            mIndicator1.setViewPager(viewPagerMembershipOffers);

            MemberShipAndOffersAdapter memberShipAndOffersAdapter = new MemberShipAndOffersAdapter(mMemberShipOffersList, mContext, serviceServiceTrainerOrRateCardFlag, mCategoryId, mCommercialType);
            mMembershipView.setExpanded(true);
            mMembershipView.setAdapter(memberShipAndOffersAdapter);
            viewPagerMembershipOffers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }


        //filling reviews
        if (mReviewList.size() == 0) {
            reviewsVP.setVisibility(View.GONE);
        } else {
            reviewsVP.setVisibility(View.VISIBLE);
            // The lower "view all" link is shown only for six or more reviews.
            if (mReviewList.size() < 6) {
                mVendorReviewViewAll.setVisibility(View.GONE);
            }
            if (mReviewList.size() == 1) {
                mIndicator2.setVisibility(View.GONE);
            } else {
                mIndicator2.setVisibility(View.VISIBLE);
            }
            ReviewsPagerAdapter reviewsPagerAdapter = new ReviewsPagerAdapter(getChildFragmentManager(), mContext, mReviewList, this);
            viewReviews.setAdapter(reviewsPagerAdapter);
            mIndicator2.setViewPager(viewReviews);
            VendorReviewsAdapter vendorReviewsAdapter = new VendorReviewsAdapter(mContext, mReviewList);
            mReviewsView.setExpanded(true);
            mReviewsView.setAdapter(vendorReviewsAdapter);
            // Tapping one review in the grid opens the review screen with a one-item list holding
            // just that review.
            mReviewsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<VendorDetailOutputModelNew.Review> single_review = new ArrayList<VendorDetailOutputModelNew.Review>();
                    single_review.add(mReviewList.get(i));
                    mListener.viewAllReview(single_review, mTitle);
                }
            });
        }

        //Filling upcomingsession section
        if (mUpcomingClassesList.size() == 0 || vendorOutputModel.getFinder().getCommercialType() == 0) {
            upcomingSessionsVP.setVisibility(View.GONE);
        } else {
            upcomingSessionsVP.setVisibility(View.VISIBLE);
            if (mUpcomingClassesList.size() == 1) {
                mIndicator.setVisibility(View.GONE);
            } else {
                mIndicator.setVisibility(View.VISIBLE);
            }
            UpcomingClassesPagerAdapter upcomingClassesPagerAdapter = new UpcomingClassesPagerAdapter(getChildFragmentManager(), mContext, mUpcomingClassesList, this);
            viewPagerUpcomingClasses.setAdapter(upcomingClassesPagerAdapter);
            mIndicator.setViewPager(viewPagerUpcomingClasses);
            mUpComingClassesView.setExpanded(true);
            VendorUpComingClassesAdapter vendorUpComingClassesAdapter =
                    new VendorUpComingClassesAdapter(mContext, mUpcomingClassesList);
            mUpComingClassesView.setAdapter(vendorUpComingClassesAdapter);
            vendorUpComingClassesAdapter.notifyDataSetChanged();

        }

        loader.setVisibility(View.GONE);
        // Runs after the sections are built, so the review screen opens over a filled page.
        openReview(mOpenReview);
        //Show layer with membership offers
        if (GOTO_MEMBERSHIP) {
            focusOnView();
            mMembershipMoreView.performClick();
        }
        // The host activity's intent can ask for the offers to open at once through the
        // STOP_LAYER_STATUS extra.
        if (getActivity().getIntent().getBooleanExtra("STOP_LAYER_STATUS", false)) {
            mMembershipMoreView.performClick();
        }
        if (mBuyMembershipFlag != null && mBuyMembershipFlag.equals("buy_membership")) {
            mMembershipMoreView.performClick();
        }
    }

    /**
     * Builds the session lists from one day's reply. Every slot not yet passed goes into the full
     * list, and the first such slot of each schedule goes into the summary list.
     * upcomingClassModel is kept across schedules, so it is still null at the end only when the
     * whole day has no open slot; that case asks for the next day. With today and tomorrow both
     * empty, the third call fills the page and the section is hidden.
     */
    private void setUpUpComingClass(List<UpcomingClassesOutputModel> upomingClassOuputList) {
        mUpcomingClassesList.clear();
        mUpcomingClassListMore.clear();
        UpcomingClassModel upcomingClassModel = null;

        for (UpcomingClassesOutputModel upcomingClassesOutputModel : upomingClassOuputList) {
            // k limits the summary to one slot per schedule; flag records that this schedule
            // produced it.
            int k = 0;
            Boolean flag = false;
            for (UpcomingClassesOutputModel.Slot sl : upcomingClassesOutputModel.getSlots()) {
                if (sl.getPassed() == false) {
                    if (k == 0) {
                        upcomingClassModel = new UpcomingClassModel(upcomingClassesOutputModel.getId(),
                                upcomingClassesOutputModel.getFinderId(),
                                upcomingClassesOutputModel.getName(),
                                upcomingClassesOutputModel.getWeekday(),
                                sl.getStartTime(),
                                sl.getStartTime24HourFormat(),
                                sl.getEndTime(),
                                sl.getEndTime24HourFormat(),
                                sl.getSlotTime(),
                                sl.getLimit(),
                                sl.getPrice(),
                                sl.getTotalbookcnt(),
                                sl.getGoingcnt(),
                                sl.getCancelcnt(),
                                sl.getStatus(),
                                sl.getPassed(),
                                sl.getRatecardId(), mDateCalled);
                        flag = true;
                        k = k + 1;
                    }
                    mUpcomingClassListMore.add(new UpcomingClassModel(upcomingClassesOutputModel.getId(),
                            upcomingClassesOutputModel.getFinderId(),
                            upcomingClassesOutputModel.getName(),
                            upcomingClassesOutputModel.getWeekday(),
                            sl.getStartTime(),
                            sl.getStartTime24HourFormat(),
                            sl.getEndTime(),
                            sl.getEndTime24HourFormat(),
                            sl.getSlotTime(),
                            sl.getLimit(),
                            sl.getPrice(),
                            sl.getTotalbookcnt(),
                            sl.getGoingcnt(),
                            sl.getCancelcnt(),
                            sl.getStatus(),
                            sl.getPassed(),
                            sl.getRatecardId(), mDateCalled));
                }

            }

            if (flag) {
                mUpcomingClassesList.add(upcomingClassModel);
            }

        }
        if (upcomingClassModel == null) {
            callUpcomingClassAPI();
        } else {
            callToFillData(vendorDetailOutputModelNew);
        }
    }

    /**
     * Fills the header. The cover image loads through Picasso with a placeholder and is skipped
     * when there is no image name. The HTML address is shown as trimmed plain text, and tapping it
     * opens a dialog with the full text; with no address the address layout is hidden.
     */
    private void setUpBackgroundImage() {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get()
                    .load("http://images.example/f/c/" + imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(mVendorBackgroundView);
        }

        mVendorNameView.setText(mTitle);
        if (mAddress != null && !mAddress.isEmpty() && !mAddress.equals("")) {
            mVendorAddress.setText(Html.fromHtml(mAddress, null, new HtmlTagHandler()).toString().trim());
            mVendorAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage(Html.fromHtml(mAddress, null, new HtmlTagHandler()).toString().trim());
                    AlertDialog dialog = alertDialog.create();
                    dialog.show();
                }
            });

        } else {
            mVendorAddressLayout.setVisibility(View.GONE);
        }
        // The "more" view shows the same address dialog; any exception while building it is only
        // logged.
        vendorAddressMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage(Html.fromHtml(mAddress, null, new HtmlTagHandler()).toString().trim());
                    AlertDialog dialog = alertDialog.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mVendorLocation.setText(Utilities.capitalizeString(mLocation));
        // mRating comes from the one-decimal format, so an average of 0.04 becomes "0" and hides
        // the rating.
        if (mRating != null && !mRating.equals("0")) {
            mVendorRating.setVisibility(View.VISIBLE);
            vendorRatingBar.setVisibility(View.VISIBLE);
            seperatorRating.setVisibility(View.VISIBLE);
            mVendorRating.setText(mRating);
            // Layer index 2 of the rating bar's layered drawable is tinted with the selected
            // colour using SRC_ATOP.
            LayerDrawable stars = (LayerDrawable) vendorRatingBar.getProgressDrawable();
            stars.getDrawable(2)
                    .setColorFilter(mContext.getResources().getColor(R.color.selected_button_color), PorterDuff.Mode.SRC_ATOP);
            // The comma is replaced because the formatter may use the locale's comma, which
            // Float.parseFloat rejects.
            vendorRatingBar.setRating(Float.parseFloat(mRating.replace(',', '.')));
            vendorRatingBar.setClickable(false);
        } else {
            mVendorRating.setVisibility(View.GONE);
            vendorRatingBar.setVisibility(View.GONE);
            seperatorRating.setVisibility(View.GONE);
        }
        mBookTrialButton.setVisibility(View.VISIBLE);
        // mCategoryId is set in onEvent before callToFillData calls this, so the parse has a value
        // to work on.
        Integer categoryId = Integer.parseInt(mCategoryId);
        // Button rules: commercial type 0 hides it, categories 10 and 40 hide it, 42 and 45 get
        // their own labels, and the rest get a trial label, or "Book a Session" once a trial is
        // booked.
        if (vendorDetailOutputModelNew.getFinder().getCommercialType() == 0) {
            mBookTrialButton.setVisibility(View.GONE);
        } else {
            if (categoryId == 10 || categoryId == 40) {
                mBookTrialButton.setVisibility(View.GONE);
            } else {
                if (categoryId == 42) {
                    mBookTrialButton.setText("Book a Trial Meal");
                } else if (categoryId == 45) {
                    mBookTrialButton.setText("Book a Trial Pack");
                } else {
                    Boolean isFreeTrail = false;

                    // A facility with slug "free-trial" makes the label say free trial.
                    for (VendorDetailOutputModelNew.Facility facility : vendorDetailOutputModelNew.getFinder().getFacilities()) {
                        if (facility.getSlug().equals("free-trial"))
                            isFreeTrail = true;
                    }

                    isTrialBooked = vendorDetailOutputModelNew.isTrialsBooked();
                    if (isFreeTrail) {
                        mBookTrialButton.setText(isTrialBooked ? "Book a Session" : "Book a Free Trial");
                    } else
                        mBookTrialButton.setText(isTrialBooked ? "Book a Session" : "Book a Trial");
                }
            }
        }


        // For categories 42 and 45 the location button is hidden and the header changes. The book
        // button is shown again only for 42 with a non-zero commercial type, and hidden for 45.
        if (categoryId == 42 || categoryId == 45 || categoryId.equals(42) || categoryId.equals(45)) {
            mVendorLocationView.setVisibility(View.GONE);
            mHeaderName.setText(R.string.packages_healthy_tiffins);

            if (categoryId != 45 && !categoryId.equals(45) && vendorDetailOutputModelNew.getFinder().getCommercialType() != 0) {
                mBookTrialButton.setVisibility(View.VISIBLE);
            } else {
                mBookTrialButton.setVisibility(View.GONE);
            }
        } else {
            mHeaderName.setText(R.string.membership_offers);
        }
    }

    /**
     * Builds the offering model and the summary tags, about text and photo strip. About text is
     * split at a character followed by a blank line: "A.\n\nB.\n\nC" gives "A" as the intro and
     * "BC" as the rest. An about text with no such break gives one item, or none if it is empty.
     */
    private void prepareOfferingPageData(String logo, VendorDetailOutputModelNew vendorOutputModel
    ) {
        String htmlAbouFull = vendorOutputModel.getFinder().getInfo().getAbout();
        String htmlAbout = Html.fromHtml(htmlAbouFull).toString();
        String[] aboutList = htmlAbout.split(".\n\n");
        List<String> aboutUsList = new ArrayList<>();
        if (aboutList.length > 1) {
            aboutUsList.add(aboutList[0]);
            StringBuilder aboutUs = new StringBuilder();
            for (int i = 1; i < aboutList.length; i++) {
                aboutUs.append(aboutList[i]);
            }
            if (aboutUs.length() != 0) {
                aboutUsList.add(aboutUs.toString());
            }

        } else if (!aboutList[0].isEmpty()) {
            aboutUsList.add(aboutList[0]);
        }


        // mGalleryList is refilled here, and the image tap callbacks pass it to the host.
        mGalleryList.clear();
        for (VendorDetailOutputModelNew.Photo photo : vendorOutputModel.getFinder().getPhotos()) {
            mGalleryList.add(photo.getUrl());
        }
        String tmimgString = vendorOutputModel.getFinder().getInfo().getTiming().replaceAll("<strong>", "<b>");
        String timingString = tmimgString.replaceAll("</strong>", "</b>");
        // Additional info is turned into plain text, its blank lines are removed, and it is split
        // into sentences at ". ".
        String[] additionalList = Html.fromHtml(vendorOutputModel.getFinder().getInfo()
                .getAdditionalInfo()).toString().replaceAll("\n\n", "").split("\\. ");

        mVendorOfferingDetailList = new VendorOfferingDetailModel(mInfoTagList,
                aboutUsList,
                logo,
                mGalleryList,
                timingString,
                additionalList);
        List<String> mTagList = mVendorOfferingDetailList.getTagList();
        // A HorizontalScrollView accepts only one direct child, so the old row must be removed
        // before a refill adds the new one.
        horizontalScrollView.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // At most three tags are shown in the row; the full list stays in the offering model for
        // the view-all screen.
        if (mTagList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                linearLayout.addView(Utilities.getTagView(mTagList.get(i), getActivity()));
            }
        } else {
            for (String s : mTagList) {
                linearLayout.addView(Utilities.getTagView(s, getActivity()));
            }
        }
        horizontalScrollView.addView(linearLayout);
        // The first about item, the intro, is the only one shown on this page.
        if (mVendorOfferingDetailList.getAboutList() != null) {
            if (mVendorOfferingDetailList.getAboutList().size() != 0) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(mVendorOfferingDetailList.getAboutList().get(0));
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        }

        // The offerings section is hidden only when there is neither about text nor any tag.
        if (mVendorOfferingDetailList.getAboutList().size() == 0 && mTagList.size() == 0) {
            offeringslayout.setVisibility(View.GONE);
        } else {
            offeringslayout.setVisibility(View.VISIBLE);
        }
        // With four or more photos the first three get thumbnails and the fourth fills the "more"
        // tile. Exactly four shows it at full opacity; with more it is dimmed and labelled, so
        // seven photos give "+3" and "PHOTOS(7)".
        if (vendorOutputModel.getFinder().getPhotos().size() >= 4) {
            fitnessVendorImages1.setVisibility(View.VISIBLE);
            fitnessVendorImages2.setVisibility(View.VISIBLE);
            fitnessVendorImages3.setVisibility(View.VISIBLE);
            fitnessVendorlayout.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(0).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages1);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(1).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages2);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(2).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages3);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(3).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages4);
            if (vendorOutputModel.getFinder().getPhotos().size() == 4) {
                fitnessVendorText.setVisibility(View.GONE);
                fitnessVendorTextCount.setVisibility(View.GONE);
                noOfPhotos.setText("PHOTOS(" + vendorOutputModel.getFinder().getPhotos().size() + ")");
                fitnessVendorImages4.setAlpha(1.0f);
            } else {
                fitnessVendorText.setVisibility(View.VISIBLE);
                fitnessVendorTextCount.setVisibility(View.VISIBLE);
                fitnessVendorImages4.setAlpha(.5f);
                noOfPhotos.setText("PHOTOS(" + vendorOutputModel.getFinder().getPhotos().size() + ")");
                fitnessVendorTextCount.setText("+" + (vendorOutputModel.getFinder().getPhotos().size() - 4));
                fitnessVendorText.setText("Photos");
            }

            // A thumbnail tap opens that photo's index in the gallery viewer, and the tile opens
            // the whole gallery. Each call is wrapped in try, so an exception from it, such as a
            // missing callback, is only logged.
            fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 0, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fitnessVendorImages2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 1, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fitnessVendorImages3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 2, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fitnessVendorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onGalleryView(mGalleryList, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (vendorOutputModel.getFinder().getPhotos().size() == 3) {
            // With three, two or one photo, only that many thumbnails are shown and the "more"
            // tile is hidden.
            fitnessVendorImages1.setVisibility(View.VISIBLE);
            fitnessVendorImages2.setVisibility(View.VISIBLE);
            fitnessVendorImages3.setVisibility(View.VISIBLE);
            fitnessVendorlayout.setVisibility(View.GONE);
            noOfPhotos.setText("PHOTOS(" + vendorOutputModel.getFinder().getPhotos().size() + ")");
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(0).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages1);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(1).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages2);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(2).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages3);

            fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 0, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fitnessVendorImages2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 1, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fitnessVendorImages3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 2, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (vendorOutputModel.getFinder().getPhotos().size() == 2) {
            fitnessVendorImages1.setVisibility(View.VISIBLE);
            fitnessVendorImages2.setVisibility(View.VISIBLE);
            fitnessVendorImages3.setVisibility(View.GONE);
            fitnessVendorlayout.setVisibility(View.GONE);
            noOfPhotos.setText("PHOTOS(" + vendorOutputModel.getFinder().getPhotos().size() + ")");
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(0).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages1);
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(1).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages2);

            fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 0, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fitnessVendorImages2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 1, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (vendorOutputModel.getFinder().getPhotos().size() == 1) {
            fitnessVendorImages1.setVisibility(View.VISIBLE);
            fitnessVendorImages2.setVisibility(View.GONE);
            fitnessVendorImages3.setVisibility(View.GONE);
            fitnessVendorlayout.setVisibility(View.GONE);
            // A single photo uses the singular label, "PHOTO(1)".
            noOfPhotos.setText("PHOTO(" + vendorOutputModel.getFinder().getPhotos().size() + ")");
            Picasso.get()
                    .load("http://images.example/f/g/thumbs/" + vendorOutputModel.getFinder().getPhotos().get(0).getUrl())
                    .placeholder(R.drawable.imageplaceholder).into(fitnessVendorImages1);
            fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onImagesInteractionCallback.onSingleImageView(mGalleryList, 0, vendorOutputModel.getFinder().getAlias());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (vendorOutputModel.getFinder().getPhotos().size() == 0) {
            // With no photos the whole photo section is hidden.
            photosLayout.setVisibility(View.GONE);
            fitnessVendorImages1.setVisibility(View.GONE);
            fitnessVendorImages2.setVisibility(View.GONE);
            fitnessVendorImages3.setVisibility(View.GONE);
            fitnessVendorlayout.setVisibility(View.GONE);
        }

    }

    /**
     * Forwards the URI only while a listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The bookmark ids are read again from shared preferences on each resume, so the icon reflects
     * them when the page returns to view.
     */
    @Override
    public void onResume() {
        super.onResume();
        initFavIcon();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * onAttachToContext runs from here. The Activity overload adds a call only below API 23, and
     * the isRegistered test there keeps a second call from registering the fragment on the bus
     * twice.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * The host must implement OnFragmentInteractionListener, or attach fails with a
     * ClassCastException naming it. Registering on the bus here is what lets the onEvent methods
     * receive responses.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // A restored fragment did not come through newInstance, so the host is taken here.
        if (activity instanceof OnImagesInteractionCallback)
            onImagesInteractionCallback = (OnImagesInteractionCallback) activity;
        if (!EventBus.getDefault().isRegistered(this))
            bus.register(this);
    }

    /**
     * Unregistering stops bus events from reaching the fragment once it has no activity, and
     * mListener becomes null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        bus.unregister(this);
    }

    /**
     * When the map is not ready yet, the method asks for it and calls itself again from onMapReady
     * with the same coordinates. Once the map exists it adds a rose marker and animates the camera
     * to zoom 12 on the vendor.
     */
    private void setupMap(final double lat, final double lon) {
        if (googleMap == null) {
            // the map is delivered asynchronously; place the marker once it is ready
            mMapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    googleMap = map;
                    setupMap(lat, lon);
                }
            });
            return;
        }
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(lat, lon))
                .title("Hello Maps");
        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
        googleMap.addMarker(options);
        CameraPosition cameraPosition = new CameraPosition.Builder().target(
                new LatLng(lat, lon)).zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(cameraPosition));
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Called by an offer page; the pager's current position indexes mMemberShipOffersList, which
     * is the list the pager adapter was built from.
     */
    @Override
    public void buyMembership() {
        mListener.buyMembership(mMemberShipOffersList.get(viewPagerMembershipOffers.getCurrentItem()), mCategoryId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vendor_add_remove_favourite:
                try {
                    final int mUserId = SharedPreferenceUtils.getInstance(
                            getActivity()).getUserId();
                    // A user id of -1 means no login, so the login dialog is shown instead. Null
                    // bookmark ids are first stored as "", so the comma-wrapped test used in
                    // initFavIcon can run. The loader stays up until a BookMarkAdded,
                    // BookMarkRemoved or String event arrives.
                    if (mUserId != -1) {
                        if (SharedPreferenceUtils.getInstance(getActivity()).getBookmarkIds() == null)
                            SharedPreferenceUtils.getInstance(getActivity()).setBookmarkIds("");
                        if (mVendorId != null && SharedPreferenceUtils.getInstance(
                                getActivity()).getBookmarkIds() != null) {
                            if (!("," + SharedPreferenceUtils.getInstance(
                                    getActivity()).getBookmarkIds() + ",").contains(
                                    "," + mVendorId + ",")) {
                                loader.setVisibility(View.VISIBLE);
                                ApiManager.getInstance(getActivity())
                                        .addBookmarks(String.valueOf(mUserId), mVendorId);
                            } else {
                                loader.setVisibility(View.VISIBLE);
                                ApiManager.getInstance(getActivity())
                                        .removeBookmarks(String.valueOf(mUserId), mVendorId);
                            }
                        }
                    } else {
                        Utilities.callLoginDialog(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_write_review:
            case R.id.write_review:
                // Opening the review screen needs a vendor id from the response and a logged-in
                // user; without an id a retry toast is shown.
                final int mUserId = SharedPreferenceUtils.getInstance(
                        getActivity()).getUserId();
                if (mVendorId != null && !mVendorId.isEmpty()) {
                    if (mUserId != -1) {
                        mListener.writeReviewFragment(mDetailRating, mVendorId, mTitle, mAddress);
                    } else {
                        Utilities.callLoginDialog(getActivity());
                    }
                } else {
                    Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.vendor_upcoming_classes_more:
                try {
                    mListener.viewAllUpcomingClasses(mUpcomingClassListMore, mVendorId, mTitle,
                            mAddress, String.valueOf(mCityId), mCommercialType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.vendor_review_more:
                try {
                    mListener.viewAllReview(mReviewList, mTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.vendor_membership_more:
                try {
                    mListener.viewAllMembershipOffersCards(mMemberShipOffersList, mTitle, mVendorId, mCommercialType, mCategoryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.offer_more:
                try {
                    mListener.viewAllOffering(mVendorOfferingDetailList, mTitle, mCategoryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Back finishes the whole host activity rather than popping this fragment.
            case R.id.vendor_detail_back:
                getActivity().finish();
                break;
            case R.id.vendor_call_number:
                callPhoneNumber();
                break;
            case R.id.vendor_location_track:
                try {
                    // Launches turn-by-turn navigation in the Google Maps app. When that app is
                    // missing, startActivity throws ActivityNotFoundException, which the catch
                    // logs.
                    if (mLatitude != null && mLongitude != null && !mLongitude.equals("") && !mLatitude.equals("")) {
                        Uri uri = Uri.parse("google.navigation:q=" + mLatitude + "," + mLongitude);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.google.android.apps.maps");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.book_trial_vendor:
                // The loader is hidden right after startBookTrial because startActivity returns at
                // once; the next screen opens on its own.
                if (isTrialBooked) {
                    viewAllUpcoming.performClick();
                } else {
                    try {
                        loader.setVisibility(View.VISIBLE);
                        startBookTrial();
                        loader.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * ACTION_DIAL only fills in the dialler, so no CALL_PHONE permission is needed. With an
     * extension the two are joined by a pause comma. Otherwise "" shows a toast, "111,222" opens
     * the number picker, and a single number is dialled directly.
     */
    private void callPhoneNumber() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (mExtensionNumber != null) {
            intent.setData(Uri.parse("tel:" + mContactNumber + "," + mExtensionNumber));
            startActivity(intent);
        } else {
            String[] multiNumber = mContactNumber.split(",");
            if (mContactNumber.equals(""))
                Toast.makeText(mContext, "No number detected.", Toast.LENGTH_SHORT).show();
            else if (multiNumber.length > 1) {
                callOptionMenuPicker(intent, multiNumber);
            } else {
                intent.setData(Uri.parse("tel:" + multiNumber[0]));
                startActivity(intent);
            }
        }

    }


    /**
     * Called by an offer page's view-all; it goes to the same host call as the membership "more"
     * view.
     */
    @Override
    public void viewAllMembershipOffersCards() {
        try {
            mListener.viewAllMembershipOffersCards(mMemberShipOffersList, mTitle, mVendorId, mCommercialType, mCategoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by a session page's view-all; it passes every slot not yet passed, not just the
     * summary slots.
     */
    @Override
    public void viewAllUpcomingClassesCards() {

        try {
            mListener.viewAllUpcomingClasses(mUpcomingClassListMore, mVendorId, mTitle, mAddress, String.valueOf(mCityId), mCommercialType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the first address line of the first Geocoder result; an IOException gives an empty
     * string.
     */
    private String getAddressFromLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(getActivity());

        String address = "";
        try {
            address = geocoder
                    .getFromLocation(latLng.latitude, latLng.longitude, 1).get(0).getAddressLine(0);
        } catch (IOException e) {
        }

        return address;
    }

    /**
     * Called by a review page; it sends the full review list without the try used by the other
     * view-all paths.
     */
    @Override
    public void viewAllReviewsCards() {
        mListener.viewAllReview(mReviewList, mTitle);
    }

    /**
     * The host must implement this, and onAttachToContext enforces it. Most section and button
     * actions of the page are carried out by these calls.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void viewAllOffering(VendorOfferingDetailModel vendorOfferingDetailList, String vendorTitle, String categoryId);

        void writeReviewFragment(List<String> detailRating, String id, String title, String address);

        void viewAllReview(List<VendorDetailOutputModelNew.Review> reviewslist, String mVendorTitle);

        void viewAllUpcomingClasses(List<UpcomingClassModel> upcomingclasses, String vendorId,
                                    String vendorName, String vendorAddress, String cityId, int commType);

        void viewAllMembershipOffersCards(List<MembershipAndOffersModel> membership, String vendorTitle, String vendorId,
                                          int commercialType, String categoryId);

        void buyMembership(MembershipAndOffersModel membership, String vendorTitle);

        void updateVendorInfo(String cityId, String vendorTitle, String vendorAddress);

        void onGalleryView(List<String> mGalleryList, String vendorAlias);
    }

    /**
     * Builds a titleless dialog with a header row and one row per number. A tap dials the trimmed
     * number through the shared intent, replacing any earlier data, and closes the dialog. The
     * width is 95% of the screen, so a 1080 px wide display gives 1026 px.
     */
    private void callOptionMenuPicker(final Intent intent, final String[] multiNumber) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View textView = mInflater.inflate(R.layout.pick_number_text_layout, mContainer, false);
        params.setMargins(0, 20, 0, 0);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        for (int i = 0; i < multiNumber.length; i++) {
            View phoneNumLayout = mInflater.inflate(R.layout.number_picker_layout, mContainer, false);
            final TextView textView1 = (TextView) phoneNumLayout.findViewById(R.id.num_to_dial);
            textView1.setText(multiNumber[i]);
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String string = textView1.getText().toString();
                    intent.setData(Uri.parse("tel:" + string.trim()));
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            linearLayout.addView(phoneNumLayout, params);
        }
        dialog.setContentView(linearLayout);
        dialog.setCancelable(true);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.95);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }

    /**
     * Returns true when CALL_PHONE is already granted; otherwise it asks for it and returns false,
     * and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkAccountsPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PERMISSION_ACCESS_CODE);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        Log.d("TAG", "onRequestPermissionsResult:" + requestCode);
        // An empty results array counts as a denial here; only a grant for the call request code
        // dials.
        if (requestCode == CALL_PERMISSION_ACCESS_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneNumber();

            } else {
                DialogUtils.confirmationDialog(mContext,
                        "Call Permission Denied.");
                Log.d("TAG", "GET_ACCOUNTS Permission Denied.");
            }
        }
    }

    /**
     * A successful bookmark add hides the loader and shows the filled icon.
     */
    public void onEvent(BookMarkAdded bookMarkAdded) {
        loader.setVisibility(View.GONE);
        mVendorFavouriteIcon.setImageResource(R.drawable.marked_favorite_icon);
    }

    /**
     * Any String posted on the bus lands here as a failure: the loader is hidden and a generic
     * error toast is shown.
     */
    public void onEvent(String event) {
        loader.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
    }

    public void onEvent(BookMarkRemoved bookMarkRemoved) {
        loader.setVisibility(View.GONE);
        mVendorFavouriteIcon.setImageResource(R.drawable.favorite_icon);
    }

    /**
     * The three getters return null until a successful response has set the fields.
     */
    public String getVendorName() {
        return mTitle;
    }

    public String getVendorId() {
        return mVendorId;
    }

    public String getVendorAddress() {
        return mAddress;
    }

    /**
     * Implemented by the host passed to newInstance; the thumbnail taps use it to open one photo
     * or the whole gallery.
     */
    public interface OnImagesInteractionCallback {
        void onSingleImageView(List<String> mGallery, int position, String vendorAlias);

        void onGalleryView(List<String> mGallery, String vendorAlias);
    }

    /**
     * Chooses the booking screen. Online booking outside categories 42 and 45 opens the slot
     * screen with every service's offers. Category 42 opens the meal-trial screen with the whole
     * response. Everything else opens the offline booking screen. mCategoryId must come from a
     * response, since it is parsed as an integer here.
     */
    private void startBookTrial() {
        loader.setVisibility(View.VISIBLE);
        if (isOnline && Integer.parseInt(mCategoryId) != 42 && Integer.parseInt(mCategoryId) != 45) {
            OnlineBookingObject onlineObject = new OnlineBookingObject();
            onlineObject.setFinderId(mVendorId);
            onlineObject.setFinderName(mTitle);
            onlineObject.setCategoryId(mCategoryId);
            onlineObject.setCommercialType(mCommercialType);
            onlineObject.setList(mAllMemberShipOffersList);
            if (mAddress != null) {
                onlineObject.setVendorAddress(mAddress);
            }
            Intent trialSlotIntent = new Intent(getActivity(), BookTrialSlotActivity.class);
            trialSlotIntent.putExtra("onlineObject", onlineObject);
            trialSlotIntent.putExtra("booktrials", "booktrials");
            trialSlotIntent.putExtra("cityId", mCityId);
            trialSlotIntent.putExtra("VendorId", mVendorId);
            // the slot screen books through this, as the newer vendor page's trial does
            ModelToBook toBook = new ModelToBook(getActivity());
            // The vendor id was made from the response's numeric id in onEvent, so Integer.valueOf
            // can parse it back.
            toBook.setFinderId(Integer.valueOf(mVendorId));
            toBook.setFinderName(mTitle);
            toBook.setFinderAddress(mAddress);
            toBook.setCategoryId(Integer.valueOf(mCategoryId));
            toBook.setFinderSlug(mSlug);
            toBook.setType("booktrials");
            toBook.setSuccessType("booktrial");
            toBook.setWithpg(true);
            trialSlotIntent.putExtra("TO_BOOK", toBook);
            startActivity(trialSlotIntent);
        } else {
            if (mCategoryId != null && Integer.parseInt(mCategoryId) == 42) {
                Bundle bundle = new Bundle();
                // putSerializable accepts only a Serializable value, so the response model must
                // implement Serializable for this line to compile.
                bundle.putSerializable("vendor", vendorDetailOutputModelNew);
                Intent intent = new Intent(getActivity(), HealthyTiffinsTrialActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent bookTrialIntent = new Intent(getActivity(), OfflineActivity.class);
                bookTrialIntent.putExtra("finderId", mVendorId);
                bookTrialIntent.putExtra("finderName", mTitle);
                bookTrialIntent.putExtra("VendorTitle", mTitle);
                bookTrialIntent.putExtra("cityId", String.valueOf(mCityId));

                startActivity(bookTrialIntent);
            }
        }
    }

    /**
     * A written review refetches the vendor details. Every list is cleared when the page is
     * refilled, so the new review is not shown twice.
     */
    public void onEvent(WriteReviewCallbackEvent writeReviewCallbackEvent) {
        loader.setVisibility(View.GONE);
        if (writeReviewCallbackEvent.isWrittenReview()) {
            mCountToCallUpcomingClassAPI = 2;
            initDataFetch();
        }
    }

    // Haversine distance in kilometres, rounded to two decimals
    public float distFrom(float lat1, float lng1, float lat2, float lng2) {
        // The radius is in metres, so the arc length is divided by 1000 below to give kilometres.
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        float dist = (float) (earthRadius * c / 1000);
        // US symbols force a dot separator, which Float.valueOf needs. A distance of 3.14159
        // formats to "3.14" and returns 3.14f, and 5.0 formats to "5" and returns 5.0f.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.valueOf(df.format(dist));
    }


}
