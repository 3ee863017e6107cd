package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.GalleryAdapter;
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
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.passes.OnePassVPServiceCategory;
import com.talrolio.fitternity.models.passes.Options;
import com.talrolio.fitternity.models.passes.VPDayModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Multiaddress;
import com.talrolio.fitternity.models.vendor.CallInterrupt;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.models.vendor.VendorPageOfferModel;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.WhyChooseCultSection;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog;
import com.talrolio.fitternity.ui.paypersession.PPSIntroBottomSheetFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.view.ExpandablePanel;
import com.talrolio.fitternity.view.ItemDecorationGridColumns;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.koushikdutta.async.future.Future;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one vendor's details. It reloads when connectivity returns and reports scroll offsets and
 * image interactions to the host activity.
 */
public class VendorPageFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.view_map)
    TextView viewMap;

    @BindView(R.id.vendor_name)
    TextView vendorName;

    @BindView(R.id.distanceInfo)
    TextView distanceInfo;

    @BindView(R.id.noInternet)
    RelativeLayout noInternet;

    @BindView(R.id.whyChoosCultSection)
    WhyChooseCultSection whyChooseCultSection;

    @BindView(R.id.videos_recycler)
    RecyclerView videosRecycler;

    @BindView(R.id.youtube_thumbnail)
    YouTubeThumbnailView youtubeThumbnail;

    @BindView(R.id.fitExRecycler)
    RecyclerView fitExRecycler;

    @BindView(R.id.fitsquad_reward_recycler)
    RecyclerView fitsquadRewardRecycler;

    @BindView(R.id.multiaddress_layout)
    ExpandablePanel multiaddressLayout;

    @BindView(R.id.vendorPageOfferViewMoreButton)
    TextView vendorPageOfferViewMoreButton;

    private boolean bookingFlag;
    private String categorySlug;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private boolean direct;
    private String distanceInKm;
    GridLayoutManager fitExLayout;
    Future<VendorPageOutputModel> future;
    private String id;
    private int locationId;
    private AppEventsLogger logger;
    Multiaddress multiaddress;
    private NetHelper netHelper;
    private String notificationId;
    private String serviceId;
    String slug;
    private Disposable subscription;

    List<List<String>> tagList = new ArrayList<>();

    private VendorPageOutputModel result;

    @BindView(R.id.write_review_vp)
    TextView writeReviewVp;


    @BindView(R.id.sameCategoryRecycler)
    RecyclerView sameCategoryRecycler;

    private String couponCodeText = "";
    private String couponId = "";
    private boolean isSweatSaleOfferExpended = false;
    private String stripSaleKnowMoreLink = null;
    private final FLiveOffersListAdapter fLiveOffersAdapter = new FLiveOffersListAdapter();
    private final FLivePersonalTrainerListAdapter fLivePersonalTrainerAdapter = new FLivePersonalTrainerListAdapter();
    private final FLiveCoachListAdapter fLiveCoachAdapter = new FLiveCoachListAdapter();
    VendorVideoAdapter videoAdapter = new VendorVideoAdapter(slug);
    TrendingVendorsAdaptor sameCategoryVendorsAdapter = new TrendingVendorsAdaptor();
    FitExAdapter fitExAdapter = new FitExAdapter();
    RewardsPartnersAdapter partnersAdapter = new RewardsPartnersAdapter();
    private final PPSIntroBottomSheetFragment ppsIntro = new PPSIntroBottomSheetFragment();
    TimingsVPAdapter timingAdapter = new TimingsVPAdapter();
    MultiAddressVPAdapter multiAddressAdapter = new MultiAddressVPAdapter();
    List<String> imageLists = new ArrayList<>();
    private String travelTimeUrl = "https://maps.googleapis.com/maps/api/directions/json?origin=%s,%s&destination=%s,%s&mode=driving&key=YOUR_MAPS_API_KEY";
    private boolean isRemove = false;
    private boolean isFirstTimeOpenPage = true;
    int minHour = 0;
    int maxHour = 0;
    String selectedDate = "";
    int dateSelectedPosition = 0;
    List<OnePassVPServiceCategory> onePassVPServiceCategory = new ArrayList<>();
    VPDayModel selectedVpDayModel = new VPDayModel();
    private boolean isFromOnePass = false;
    private boolean isFromOnePassLight = false;
    private String onePassVendorPageDateTitle = "";
    private String onePassVendorPageDateTitleTemp = "";
    private boolean isOnlyGyms = false;
    private final String allDayWorkAvailStr;

    public VendorPageFragment() {
        allDayWorkAvailStr = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps result, future and subscription across configuration changes,
        // and onCreate does not run again for it. So the intent is parsed once per retained
        // fragment.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        id = getActivity().getIntent().getStringExtra(Constants.VENDOR_ID);
        Intent intent = getActivity().getIntent();
        // Deep-link extras replace the vendor id read above. A vid of digits only becomes the id;
        // anything else, including an empty string, becomes the slug. For example, "1234" sets id
        // and "some-vendor" sets slug.
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            Bundle extras = intent.getExtras();
            // deep links carry either a numeric vendor id or a slug
            String vid = extras.getString("vid");
            if (vid != null) {
                if (vid.matches("[0-9]+")) {
                    id = vid;
                } else {
                    slug = vid;
                }
            }
            // The vendorName fallback can itself be null. In that case the plain "slug" extra
            // below is the last source.
            if (id == null && slug == null) {
                slug = extras.getString("vendorName");
            } else if (slug == null) {
                // If an id is known but no slug is, slug gets the literal "default", so the "slug"
                // extra read below is skipped for these deep links.
                slug = "default";
            }
        }
        if (slug == null) {
            slug = getActivity().getIntent().getStringExtra("slug");
        }
        categorySlug = getActivity().getIntent().getStringExtra("CATEGORY_SEARCH_KEY");
        // A missing location extra leaves locationId at 0.
        locationId = getActivity().getIntent().getIntExtra("LOCATION_ID", 0);
        distanceInKm = getActivity().getIntent().getStringExtra("DISTANCE");
        direct = getActivity().getIntent().getBooleanExtra("DIRECT", false);
        bookingFlag = getActivity().getIntent().getBooleanExtra("Bookingflag", false);
        com.talrolio.fitternity.models.search.Multiaddress searchAddress = getActivity()
                .getIntent().getParcelableExtra(Constants.VENDOR_ADDRESS);
        // converts the search model address into the rest model type through JSON
        multiaddress = new Gson().fromJson(new Gson().toJson(searchAddress), Multiaddress.class);
        serviceId = getActivity().getIntent().getStringExtra(Constants.SERVICE_ID);
        notificationId = getActivity().getIntent().getStringExtra("notif_id");
        isFromOnePass = getActivity().getIntent().getBooleanExtra("isFromOnePass", false);
        isFromOnePassLight = getActivity().getIntent().getBooleanExtra("isFromOnePassLight", false);
    }

    @Override
    public void networkDisconnected() {
        // Connectivity changes matter only until the first result arrives. Once result is set,
        // losing the network leaves the loaded page on screen.
        if (result == null) {
            if (future != null)
                future.cancel();
            noInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void networkConnected() {
        // This retries the load on every reconnect for as long as result is still null, and it
        // always uses slug, not id.
        if (result == null) {
            loadData(slug);
            noInternet.setVisibility(View.GONE);
        }
    }

    GridLayoutManager assuredLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This restores the vendor data saved under "RESULT" in onSaveInstanceState. The two keys
        // must stay identical.
        if (savedInstanceState != null) {
            result = savedInstanceState.getParcelable("RESULT");
        }
        View view = inflater.inflate(R.layout.fragment_vendor_page, container, false);
        // Every @BindView field is null until this bind runs. View setup therefore belongs in
        // onViewCreated or later.
        ButterKnife.bind(this, view);
        netHelper = new NetHelper(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger = AppEventsLogger.newLogger(getContext());
        // A three-column grid; it is not attached to any recycler in this method.
        assuredLayout = new GridLayoutManager(getActivity(), 3);
        assuredLayout.setAutoMeasureEnabled(true);
        videosLayoutManager = new LinearLayoutManager(getActivity());
        videosLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        videosRecycler.setLayoutManager(videosLayoutManager);
        videosRecycler.setAdapter(videoAdapter);
        sameCategoryVendorsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        sameCategoryRecycler.setLayoutManager(sameCategoryVendorsLayoutManager);

        // The distance string is shown as passed. For example, "2.5" becomes "2.5 kms away". With
        // no distance extra, the label is hidden.
        if (distanceInKm != null)
            distanceInfo.setText(distanceInKm + " kms away");
        else
            distanceInfo.setVisibility(View.GONE);
        // The column count 2 must match the span count of fitExLayout, or the spacing lands on the
        // wrong items.
        ItemDecorationGridColumns itemDecoration = new ItemDecorationGridColumns(getResources().getDimensionPixelSize(R.dimen.md_divider_height), 2);

        fitExLayout = new GridLayoutManager(getContext(), 2);
        fitExRecycler.setAdapter(fitExAdapter);
        fitExRecycler.setLayoutManager(fitExLayout);
        // Nested scrolling is off so the grid does not scroll by itself and moves with the page's
        // outer scroll instead.
        fitExRecycler.setNestedScrollingEnabled(false);
        fitExRecycler.addItemDecoration(itemDecoration);

        fitsquadRewardRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        fitsquadRewardRecycler.setAdapter(partnersAdapter);
        fitsquadRewardRecycler.setNestedScrollingEnabled(false);

        setupTimingRecycler();

        setupMultiAddressRecycler();

        // The sheet is built from result's finder coupon model. It only has content after the
        // vendor data has loaded. couponId is passed so the adapter knows which coupon is
        // currently applied.
        vendorPageOfferViewMoreButton.setOnClickListener(view1 -> {
            if (getActivity() != null) {
                BottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(getActivity());
                View sheetView = getActivity().getLayoutInflater().inflate(R.layout.coupon_offer_list_bottom_dialog, null);
                RecyclerView rvCouponList = sheetView.findViewById(R.id.rvCouponList);
                TextView header = (TextView) sheetView.findViewById(R.id.title);
                header.setText(result.getFinder().getVendorPageCouponModel().getHeader());
                rvCouponList.setLayoutManager(new LinearLayoutManager(getActivity()));
                VendorPageOffersAdapter vendorPageOffersAdapter = new VendorPageOffersAdapter();


                vendorPageOffersAdapter.setData((ArrayList) result.getFinder().getVendorPageCouponModel().getVendorPageOfferModel());
                vendorPageOffersAdapter.setCouponId(couponId);
                vendorPageOffersAdapter.setCouponListener(new VendorPageOffersAdapter.CouponApplyListener() {
                    @Override
                    public void onCouponApplied(VendorPageOfferModel vendorPageOfferModel, boolean isApplied) {
                        mBottomSheetDialog.dismiss();

                    }

                    @Override
                    public void onCouponApplied(Options rateCard, boolean isApplied) {

                    }
                });
                rvCouponList.setAdapter(vendorPageOffersAdapter);

                mBottomSheetDialog.setContentView(sheetView);
                // The parent of sheetView is the dialog's sheet container. Expanding it on show
                // opens the offer list at full height instead of the peek height. skipCollapsed
                // makes a downward drag hide the sheet instead of stopping at peek.
                mBottomSheetDialog.setOnShowListener(dialog -> {
                    View bottomSheet = (View) sheetView.getParent();
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                });
                mBottomSheetDialog.show();

                // Two events go out per tap: a VendorPage click tagged "offers" with the vendor
                // slug and id, then a CouponsPage "Initiated" event.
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
     * Nothing is shared until vendor data is loaded. The message is the vendor title line followed
     * by a link built from slug.
     */
    public void shareVendor() {
        if (result == null) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String defaultString = "Check out " + result.getFinder().getTitle() + " on Fitternity! ";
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

    private void setupAddressInfo(Finder finder) {

        vendorName.setText(finder.getTitle());
        if (finder.getMultiaddresses() != null && finder.getMultiaddresses().size() > 0) {

            address.setText(
                    String.format("%s, %s, %s, %s",
                            finder.getMultiaddresses().get(0).getLine1(),
                            finder.getMultiaddresses().get(0).getLine2(),
                            finder.getMultiaddresses().get(0).getLine3(),
                            finder.getMultiaddresses().get(0).getLandmark()));
            // Only the first address is shown in full. The suffix counts the rest: three addresses
            // give "Area + 2 more", and a single address gives no suffix.
            tvArea.setText(Utilities.getNameCase(finder.getMultiaddresses().get(0).getLine3()) + (finder.getMultiaddresses().size() - 1 > 0 ? " + " + (finder.getMultiaddresses().size() - 1) + " more" : ""));
            // The expandable address list appears only when there is more than one address.
            if (finder.getMultiaddresses().size() > 1) {
                multiAddressAdapter.setMultiaddressList(finder.getMultiaddresses());
                multiaddressLayout.setVisibility(View.VISIBLE);
            } else {
                multiaddressLayout.setVisibility(View.GONE);
            }
        } else {

            address.setText(Html.fromHtml(finder.getContact().getAddress()));
            // Without multiaddresses, the area suffix counts location tags instead. For example,
            // four tags give " + 3 more".
            tvArea.setText(Utilities.getNameCase(finder.getLocation().getName()) + (finder.getLocationtags().size() - 1 > 0 ? " + " + (finder.getLocationtags().size() - 1) + " more" : ""));
            multiaddressLayout.setVisibility(View.GONE);
        }

        // "healthy" is matched case-sensitively anywhere in the type, while the other two types
        // must match whole but ignoring case. This method only ever hides the map link; it never
        // shows it again.
        if (finder.getType() != null && (finder.getType().contains("healthy") ||
                finder.getType().equalsIgnoreCase("dietitians and nutritionists") ||
                finder.getType().equalsIgnoreCase("personaltrainer"))) {
            viewMap.setVisibility(View.GONE);
        }


    }

    private LinearLayoutManager videosLayoutManager;
    LinearLayoutManager sameCategoryVendorsLayoutManager;

    private OnVendorPageFragmentInteraction mListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnVendorPageFragmentInteraction and must also be a VendorPage,
        // because of the cast on the next line. Any other host fails at attach.
        if (context instanceof OnVendorPageFragmentInteraction) {
            mListener = (OnVendorPageFragmentInteraction) context;
            collapsingToolbarLayout = ((VendorPage) context).getCollapsingToolbarLayout();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnVendorPageFragmentInteraction");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes onOffsetChanged stop forwarding scroll offsets after detach.
        mListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("RESULT", result);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This disposes the subscription created in onResume.
        subscription.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new network subscription is made only when none exists or the old one is disposed, so
        // repeated resumes do not stack listeners.
        if (subscription == null || subscription.isDisposed())
            subscription = Utilities.subscribeNetworkListener(getActivity(), this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mListener != null) {
            mListener.onScrollInteraction(verticalOffset);
        }
    }

    /**
     * Implemented by the host activity. onAttach rejects any context that does not implement it.
     */
    public interface OnVendorPageFragmentInteraction {

        void onWalkThroughVideoClicked();

        void onScrollInteraction(int appBarOffset);

        void onDataReceived(int id, String title, String finderSlug, String countryName, int countryId, double averageRating, boolean isContracted, String contractType, String reason, String celebrityName, CallInterrupt callModel, String extra);
    }

    @Override
    public void onGalleryView(List<String> imageUrl, String vendorName) {
        if (getActivity() != null && getActivity() instanceof VendorPage) {
            ((VendorPage) getActivity()).expandToolbar(false);
        }
        GalleryViewFragment galleryViewFragment = GalleryViewFragment.newInstance(imageUrl, vendorName);
        galleryViewFragment.setImgClick(this);
        // The gallery is added on top, not replaced, and put on the back stack. Back therefore
        // pops it and reveals the vendor page, which stays underneath.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, galleryViewFragment, Constants.GALLERY_VIEW_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSingleImageView(List<String> imageUrl, int index, String vendorName) {
        if (getActivity() != null && getActivity() instanceof VendorPage) {
            ((VendorPage) getActivity()).expandToolbar(false);
        }

        // The fragment's tag list is handed to the single-image view alongside the images.
        SingleImageFragment singleImageFragment = SingleImageFragment.newInstance(imageUrl, index, vendorName);
        singleImageFragment.setTagList(tagList);

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, singleImageFragment, Constants.SINGLE_IMAGE_VIEW)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void onClick(int position) {
        // The gallery adapter reports only a position. The image list and vendor title come from
        // this fragment, so result must already be loaded.
        onSingleImageView(imageLists, position, result.getFinder().getTitle());
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser) {
        // The scroll adjustment runs only for expansions the user made, not for programmatic ones.
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }
}
