/*
 * Shows vendor search results for a category, keyword or brand search, both as a paged list and as
 * a map with a swipeable card pager, and runs the requests that fill them. fetchData picks the
 * request by searchType. A brand search goes to fetchBrandPage. Other searches post a JSON body
 * from getCategorySearchInput or getKeywordSearchInput, with the mapCovidFilter entries merged in.
 * Both routes end in onReceivedResult or onReceivedError. OFFSET, searchInput and mIsLoading are
 * the shared paging state: OFFSET 0 means a fresh result set that replaces the list, any other
 * value appends, and a null searchInput makes the next category request rebuild its body from
 * scratch. The filter screen result, reload and onCovidFilterApplied each reset this state before
 * fetching again, and markerMap and dataIndex keep map markers and pager pages in step.
 */
package com.talrolio.fitternity.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.QuickBookFilterActivity;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.adapters.SearchAdapter;
import com.talrolio.fitternity.adapters.vendorpage.VPOffersBenefitsCampaignsLayout;
import com.talrolio.fitternity.models.payPerSession.Category;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FreeTextInputModel;
import com.talrolio.fitternity.models.rest.Result;
import com.talrolio.fitternity.models.search.Aggregations;
import com.talrolio.fitternity.models.search.CategorySearchInput;
import com.talrolio.fitternity.models.search.CategorySearchOutput;
import com.talrolio.fitternity.models.search.Geolocation;
import com.talrolio.fitternity.models.search.Location;
import com.talrolio.fitternity.models.search.Offset;
import com.talrolio.fitternity.models.search.Request;
import com.talrolio.fitternity.models.search.Sort;
import com.talrolio.fitternity.models.search.brandsearch.BrandSearchOutput;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.TypefaceSpan;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public class SearchResultsFragment extends BaseFragment {

    private static final String TAG = "SearchResultsFragment";
    /**
     * Bundle key under which Adapter.getItem hands each result to its MapPagerFragment page.
     */
    public static final String SEARCH_RESULT = "SEARCH_RESULT";
    /**
     * Written from each category response's metadata (isOpVendorAvailable). Because it is static,
     * the latest response's value is shared by every instance of this fragment and by any code
     * that reads it.
     */
    public static boolean showOnePassVPPage = true;
    @BindView(R.id.search_result_recycler)
    RecyclerView searchResultRecycler;
    @BindView(R.id.map_bottom_sheet)
    LinearLayout mapBottomSheet;
    @BindView(R.id.fab_close)
    FloatingActionButton fabClose;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.result_view_pager)
    ViewPager resultViewPager;
    @BindView(R.id.srp_campaign_section)
    VPOffersBenefitsCampaignsLayout srpCampaignSection;

    @BindView(R.id.map)
    FloatingActionButton map;

    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.text_for_dialog)
    TextView textForDialog;
    @BindView(R.id.message_for_dialog)
    TextView messageForDialog;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;

    @BindView(R.id.rl_loader)
    RelativeLayout rlLoader;

    @BindView(R.id.ltsLoadingLayout)
    ShimmerLayout shimmerLoader;

    /**
     * Pager adapter behind the map cards. It holds only the results with a non-null type other
     * than "outlets", so its indexes can differ from the list's.
     */
    Adapter adapter;
    /**
     * List adapter holding every loaded result. Its size is the starting offset for the next
     * category page, and prepareMap reads its data to place markers.
     */
    SearchAdapter searchAdapter = new SearchAdapter();
    /**
     * Filled by prepareMap and onPageSelected. A marker click uses it to find the result name,
     * then dataIndex turns that name into a pager page.
     */
    Map<String, String> markerMap = new HashMap<>();
    /**
     * Rebuilt by prepareMap only. onPageSelected leaves it intact, so marker clicks still resolve
     * after a page change.
     */
    Map<String, Integer> dataIndex = new HashMap<>();
    /**
     * Every entry is lowercased when the list is built, and each name appears twice: once with
     * spaces and once hyphenated.
     */
    List<String> forbiddenCategories = Arrays.asList("Healthy Snacks And Beverages".toLowerCase(), "Healthy Tiffins".toLowerCase(), "Dietitians and Nutritionists".toLowerCase(),
            "healthy-tiffins".toLowerCase(), "Healthy-Snacks-And-Beverages".toLowerCase(), "Dietitians-and-Nutritionists".toLowerCase());
    Unbinder unbinder;
    private NetHelper netHelper;
    private String searchType;
    private String offeringsHeader;
    private Result data;
    private boolean exploringPass;
    private String campaignId;
    private CategorySearchInput searchInput;
    private Request request;
    /**
     * OFFSET is the start index of the page being requested, and 0 marks a first page.
     * TOTAL_SUGGESTIONS stays null until the first response, then holds the server's total record
     * count.
     */
    private Integer OFFSET = 0, TOTAL_SUGGESTIONS;
    /**
     * Number of records asked for per category page: 20.
     */
    private final Integer RESULT_OFFSET = 20;
    /**
     * Set at the start of fetchData and cleared when a response or error arrives, so the scroll
     * listener never starts a second request while one is in flight.
     */
    private boolean mIsLoading = false;
    /**
     * The filter lists below are sent to the filter screen by showFilters and replaced from its
     * result in onActivityResult.
     */
    private List<String> filteredSubCategories = new ArrayList<>();
    private List<String> filteredSpecialFilters = new ArrayList<>();
    private final List<String> filteredCategories = new ArrayList<>();
    /**
     * Index of the chosen sort, mapped by getSortType. The default, 4, means popularity.
     */
    private int previousSelectedSorting = 4;
    private boolean showFilterMenu = false;
    private ArrayList<String> filteredBudget = new ArrayList<>();
    private ArrayList<String> sessionTypeArrayList = new ArrayList<>();

    /**
     * Once true, later responses no longer add the first covid, one-pass or flash-offer filter
     * entry to mapCovidFilter, so filters the user changed are not re-added on every page.
     */
    private boolean isFirstTimeCovidFilterApplied=false;
    private Aggregations aggregations;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Key/value pairs merged into the top level of every non-brand request body, overwriting any
     * field of the same name.
     */
    private HashMap<String, String> mapCovidFilter;
    /**
     * Keyword request body. It is kept between pages so a later page reuses it with only the
     * offset changed.
     */
    private FreeTextInputModel mfreeTextInputModel;

    public HashMap<String, String> getMapCovidFilter() {
        return mapCovidFilter;
    }

    /**
     * Only stores the map. The new filters apply on the next fetch; onCovidFilterApplied is the
     * path that also resets paging and fetches.
     */
    public void setMapCovidFilter(HashMap<String, String> mapCovidFilter) {
        this.mapCovidFilter = mapCovidFilter;
    }

    RecyclerView.LayoutManager layoutManager;
    // Loads the next page once the list is scrolled to its end
    private final RecyclerView.OnScrollListener scroller = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Paging runs only when no request is in flight and the server reported more records
            // than the list holds. Before the first response TOTAL_SUGGESTIONS is null, so nothing
            // is fetched.
            if (!mIsLoading && TOTAL_SUGGESTIONS != null && TOTAL_SUGGESTIONS > totalItemCount) {
                // Brand results never page. Example: with 20 items loaded and 5 visible from
                // position 15, 5 + 15 = 20 reaches the total, so the next page is requested if
                // TOTAL_SUGGESTIONS is above 20.
                if (!searchType.equalsIgnoreCase("brand") && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    // The next page starts at the number of items already loaded. With 20 items
                    // loaded, the keyword body asks from 20.
                    OFFSET = recyclerView.getAdapter().getItemCount();
                    fetchData();
                }
            }
        }
    };
    private List<String> offerFilters;
    private List<Location> filteredLocations = new ArrayList<>();
    private boolean filteredCampaign = false;
    private boolean isFromOnePass = false;
    private boolean trialAvailable;

    /**
     * Starting with an empty bundle means getArguments returns non-null even when the creator adds
     * nothing. The argument checks in onCreate and reload depend on that.
     */
    public SearchResultsFragment() {
        setArguments(new Bundle());
    }

    private boolean isFilter = false;
    private boolean isOnePassLight = false;
    private String passType = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments give the first values. Intent extras on the host activity then override the
        // search type, and the intent's city and region are written to preferences before any
        // request reads them.
        if (getArguments() != null) {
            data = getArguments().getParcelable("AUTOSUGGEST_DATA");
            searchType = getArguments().getString("SEARCH_TYPE", null);
            if (getActivity().getIntent() != null) {
                if (getActivity().getIntent().hasExtra("SEARCH_TYPE")) {
                    searchType = getActivity().getIntent().getStringExtra("SEARCH_TYPE");
                }
                if (getActivity().getIntent().hasExtra("city")) {
                    SharedPreferenceUtils.getInstance(getActivity()).setCustomerCurrentCity(getActivity().getIntent().getStringExtra("city"));
                }
                if (getActivity().getIntent().hasExtra("region")) {
                    SharedPreferenceUtils.getInstance(getActivity()).setCustomerLocality(getActivity().getIntent().getStringExtra("region"));
                }
            }
            // searchType must be non-null by this point, from either the argument or the intent.
            // Only CATEGORY searches get the filter menu.
            showFilterMenu = searchType.equals("CATEGORY");
            campaignId = getArguments().getString("CAMPAIGN_ID", null);
            exploringPass = getArguments().getBoolean("EXPLORING_PASS", false);
            isFromOnePass = getArguments().getBoolean("isFromOnePass", false);
            isOnePassLight = getArguments().getBoolean("isOnePassLight", false);
            // passType is copied into the category request body by getCategorySearchInput.
            passType= getArguments().getString("passType");
        }
        netHelper = new NetHelper(getContext());
        // Registers for options-menu callbacks and asks the activity to rebuild its menu so the
        // search type's menu items appear.
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A MapView needs its host to forward lifecycle calls, starting with onCreate here. The
        // onResume, onPause, onLowMemory, onSaveInstanceState and destroy overrides below forward
        // the rest.
        mapView.onCreate(savedInstanceState);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map sheet starts hidden. Skipping the collapsed state means it moves only between
        // hidden and expanded.
        sheetBehavior = BottomSheetBehavior.from(mapBottomSheet);
        sheetBehavior.setSkipCollapsed(true);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The adapters must exist before fetchData, because the response writes into them.
        // setupListener needs sheetBehavior, which is assigned just above.
        setupRecycler();
        setupListener();
        fetchData();
    }

    /**
     * Builds the brand detail request. The brand slug and city come from the autosuggest result,
     * and intent extras override either one.
     */
    private void fetchBrandPage() {
        String brand = data.getObject().getSlug();
        String city = null;
        if (data.getObject().getLocation().getCity() != null) {
            city = data.getObject().getLocation().getCity();
        }
        if (getActivity().getIntent().hasExtra("brand")) {
            brand = getActivity().getIntent().getStringExtra("brand");
        }
        if (getActivity().getIntent().hasExtra("city")) {
            city = getActivity().getIntent().getStringExtra("city");
        }

        // Only a non-empty city replaces the stored current city. The stored locality is always
        // cleared, so a brand page is not narrowed to an area.
        if (city != null && !city.isEmpty()) {
            SharedPreferenceUtils.getInstance(getActivity()).setCustomerCurrentCity(city);
        }

        SharedPreferenceUtils.getInstance(getActivity()).setCustomerLocality("");

        ((Search) getActivity()).setToolbarTexts(null, city);

        // The brand and city go in as path segments. Both requests add the same device_type and
        // app_version query.
        String URL = Constants.ROOT + "/branddetail/" + brand + "/" + city + "?device_type=android&app_version=6.00";
        netHelper.post(
                URL,
                new JsonObject(),
                BrandSearchOutput.class,
                output -> {
                    // A missing body or missing output becomes an exception here instead of
                    // reaching onReceivedResult.
                    if (output == null || output.getOutput() == null) throw new RuntimeException("No Results");
                    onReceivedResult(output);
                    return Unit.INSTANCE;
                }, error -> {
                    onReceivedError(error);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Opens the filter screen with the current filter state, and onActivityResult reads the picks
     * back under request code 1. Any failure while building the intent shows a toast instead, for
     * example when request is still null because no category page has arrived.
     */
    public void showFilters() {
        try {
            Intent intent = new Intent(getActivity(), QuickBookFilterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OFFERINGS_HEADER", offeringsHeader);
            bundle.putString("CATEGORY_SEARCH_KEY", searchInput.getCategory());
            // These casts expect ArrayList instances. The initial fields are ArrayLists, and
            // onActivityResult replaces them with bundle lists.
            bundle.putParcelableArrayList("LOCATIONS", (ArrayList<? extends Parcelable>) filteredLocations);
            bundle.putStringArrayList("AMINITIES", (ArrayList<String>) filteredSubCategories);
            bundle.putStringArrayList("SPECIAL", (ArrayList<String>) filteredSpecialFilters);
            bundle.putStringArrayList("budget", filteredBudget);
            bundle.putParcelable("REQUEST", request);
            bundle.putInt("SORT_TYPE", previousSelectedSorting);
            bundle.putParcelable("QUICKBOOKFILTER", aggregations);
            bundle.putStringArrayList("OTHER_OFFER_FILTER", (ArrayList<String>) request.getOtherFilters());
            bundle.putBoolean("TRIAL_AVAILABLE", request.isTrialAvailable());
            intent.putExtra("FILTER_TYPE", 1);
            bundle.putBoolean("isFromOnePass", isFromOnePass);

            // Session types are sent only when some are set. onActivityResult reads the same key
            // back, so the two spellings must match.
            if (this.sessionTypeArrayList != null && this.sessionTypeArrayList.size() > 0) {
                intent.putExtra("SESSION_TYOE", sessionTypeArrayList);
            }

            intent.putExtras(bundle);

            startActivityForResult(intent, 1);

            // Records the filter click as an analytics event with source VendorSRP.
            CleverTapObjectModel cleverTapEventObj = CleverTapObjectModel.Companion.cleverTap();
            cleverTapEventObj.setEventSource("VendorSRP");
            cleverTapEventObj.setEventType("Click");
            cleverTapEventObj.setEventInit("filter");
            pushCleverTap("VendorSRP", cleverTapEventObj, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Filter is not available at the moment.", Toast.LENGTH_SHORT).show();
        }

    }

    private void setupListener() {
        // The map button opens the sheet. The callback below shows markers when the sheet expands
        // and tidies the screen when it hides.
        map.setOnClickListener(view -> showOnMap());
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // Hiding the sheet by dragging runs the same close handler as the close
                        // button, so the close button hides, the map button returns and the
                        // toolbar shows again.
                        fabClose.performClick();
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Markers are rebuilt from the current list each time the sheet expands,
                        // so results loaded since the last opening also appear.
                        mapView.getMapAsync(map -> prepareMap(map));
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        fabClose.setOnClickListener(view -> {
            fabClose.setVisibility(View.GONE);
            // When this handler runs from the STATE_HIDDEN callback, the sheet is already hidden
            // and setting the state again changes nothing.
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            map.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        });
    }

    /**
     * The map opens only when the list has results. It expands the sheet, hides the toolbar and
     * map button, and shows the close button.
     */
    public void showOnMap() {
        if (searchAdapter != null && searchAdapter.getData().size() != 0) {
            map.setVisibility(View.GONE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            fabClose.setVisibility(View.VISIBLE);
            CleverTapObjectModel cleverTapEventObj = CleverTapObjectModel.Companion.cleverTap();
            cleverTapEventObj.setEventSource("VendorSRP");
            cleverTapEventObj.setEventType("Click");
            cleverTapEventObj.setEventInit("map");
            pushCleverTap("VendorSRP", cleverTapEventObj, getActivity());
        } else {
            Toast.makeText(getContext(), "MAP is not available at the moment.", Toast.LENGTH_LONG).show();
        }
    }

    private void setupRecycler() {
        // Stable ids let the RecyclerView keep item views across the data changes made by setData
        // and addData.
        searchAdapter.setExploringPass(exploringPass);
        searchAdapter.setHasStableIds(true);
        layoutManager = new LinearLayoutManager(getActivity());
        searchResultRecycler.setLayoutManager(layoutManager);
        searchResultRecycler.setAdapter(searchAdapter);
        searchResultRecycler.addOnScrollListener(scroller);

        // Two cards stay loaded on each side of the current one. With padding clipping off and a
        // 10dp page margin, the neighbouring cards can show beside it.
        resultViewPager.setOffscreenPageLimit(2);
        resultViewPager.setClipToPadding(false);
        resultViewPager.setPageMargin(Utilities.convertDip2Pixels(getContext(), 10));

        // Pager pages are fragments inside this fragment, so they need the child fragment manager.
        adapter = new Adapter(getChildFragmentManager());

        resultViewPager.setAdapter(adapter);
    }
    private void fetchData() {
        // The flag is set before the brand branch, so brand requests also block the scroll
        // listener until they finish.
        mIsLoading = true;
        if (searchType != null && searchType.equalsIgnoreCase("brand")) {
            fetchBrandPage();
            return;
        }
        // Clears any brand header left from a brand result, since this request is a category or
        // keyword search.
        searchAdapter.setBrand(null);
        String url = getUrl();
        Object inputObject = getInputObject();

        try {
            Gson gson = new Gson();
            // Going through JSON text to a JSONObject lets each mapCovidFilter pair be added as a
            // top-level field. The object is then parsed back into the Gson JsonObject that
            // NetHelper posts.
            String requestString = gson.toJson(inputObject);
            JSONObject jsonObject = new JSONObject(requestString);

            if (mapCovidFilter != null && !mapCovidFilter.isEmpty()) {
                for (Map.Entry<String, String> map : mapCovidFilter.entrySet()) {
                    jsonObject.put(map.getKey(), map.getValue());
                }
            }
            try {
                // A first page gets the full shimmer that hides the list. Later pages show only
                // the smaller loader, so loaded items stay visible.
                if (OFFSET == 0) showLoader();
                else rlLoader.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "handleAutoSuggestionSelection: url :: " + url);
            Log.d(TAG, "handleAutoSuggestionSelection: input :: " + gson.toJson(inputObject));
            netHelper.post(
                    url,
                    gson.fromJson(jsonObject.toString(), JsonObject.class),
                    CategorySearchOutput.class,
                    output -> {
                        onReceivedResult(output);
                        return Unit.INSTANCE;
                    }, error -> {
                        onReceivedError(error);
                        return Unit.INSTANCE;
                    }
            );
        } catch (Exception e) {
            // Failures while building the body are printed, and no request is sent.
            e.printStackTrace();
        }


    }

    /**
     * Shows the error view with a generic message and clears mIsLoading so a later scroll or
     * reload can try again. The try covers views that have been unbound after onDestroyView.
     */
    private void onReceivedError(Throwable error) {
        try {
            hideLoader();
            textForDialog.setText("Something Went Wrong.");
            textForDialog.setVisibility(View.VISIBLE);
            messageForDialog.setText("You can extend your search by changing the radius or the location");

            errorView.setVisibility(View.VISIBLE);
            mIsLoading = false;
            Log.d(TAG, "handleAutoSuggestionSelection: " + error.getMessage());
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brand responses set the brand header and its two callbacks, then go through the category
     * path with the nested output. The filtered listener rebuilds the pager from the list the
     * adapter reports.
     */
    private void onReceivedResult(BrandSearchOutput output) {
        searchAdapter.setBrand(output.getBrand());
        searchAdapter.setShowDialog(fragment -> fragment.show(getChildFragmentManager(), "Location_Selection"));
        searchAdapter.setFilteredListener(list -> adapter.setData(list));
        if (output.getOutput() != null) onReceivedResult(output.getOutput());
    }


    private void onReceivedResult(CategorySearchOutput output) {

        // The loader is hidden and the flag cleared first, so a response that returns early still
        // ends the loading state.
        hideLoader();

        mIsLoading = false;
        // The total is stored before the view check below, so the paging state is current even
        // when the view is already gone.
        TOTAL_SUGGESTIONS = output.getMetadata().getTotalRecords();
        // errorView is null once ButterKnife has unbound the view. Nothing can be shown then, so
        // the response stops here.
        if (errorView == null) return;

        // With zero records, the server's noCovidResult text is shown alone if it is non-empty.
        // Otherwise a fixed No Results Found title and hint are shown.
        if (TOTAL_SUGGESTIONS == 0) {
            boolean isResultAvailable =false;
            if (output.getMetadata().getNoCovidResult() != null) {
                if (!output.getMetadata().getNoCovidResult().isEmpty())
                {
                    isResultAvailable = true;
                }
            }
            if (isResultAvailable)
            {
                messageForDialog.setText(output.getMetadata().getNoCovidResult());
                textForDialog.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }else
                {
                    textForDialog.setText("No Results Found");
                    textForDialog.setVisibility(View.VISIBLE);
                    messageForDialog.setText("You can extend your search by changing the radius or the location");
                    errorView.setVisibility(View.VISIBLE);
                }
            return;
        }
            errorView.setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            if (activity instanceof Search) {
                Search search = (Search) activity;
                search.toggleMenuVisibility(searchType, getSearchTerm());
            }
            // A first page replaces the aggregations, request, list and pager. A later page
            // appends to the list, and the pager is rebuilt from the whole list.
            if (OFFSET == 0) {
                aggregations = output.getAggregations();
                request = output.getRequest();
                // This branch covers a response that reports records but carries no results. The
                // message names the search radius and region when the request has a selected
                // region.
                if (output.getResults().size() == 0) {
                    try {
                        if (request != null && request.getLocation() != null && request.getLocation().getSelectedRegion() != null && !request.getLocation().getSelectedRegion().isEmpty()) {
                            textForDialog.setText("No Results Found in " + request.getLocation().getGeolocation().getSearchRadius() + " radius of " + request.getLocation().getSelectedRegion() + ". You can extend your search by changing the radius or the location.");
                        } else
                            textForDialog.setText("No Results Found.\nYou can extend your search by changing the radius or the location");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    messageForDialog.setText("");
                    textForDialog.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // Writes the searched region, city and returned coordinates to
                        // preferences, with an empty string for a missing coordinate. Failures
                        // here are printed and do not stop the list from being filled.
                        Utilities.setLocation(getContext(), searchInput.getLocation().getSelectedRegion(), searchInput.getLocation().getCity());
                        String lat = "";
                        if(output.getRequest().getLocation().getGeolocation().getLat()!=null) {
                            lat = String.valueOf(output.getRequest().getLocation().getGeolocation().getLat());
                        }
                        SharedPreferenceUtils.getInstance(getContext()).setCustomerCurrentLattitude(lat);

                        String longi = "";
                        if(output.getRequest().getLocation().getGeolocation().getLon()!=null) {
                            longi = String.valueOf(output.getRequest().getLocation().getGeolocation().getLon());
                        }
                        SharedPreferenceUtils.getInstance(getContext()).setCustomerCurrentLongitude(longi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    offeringsHeader = output.getMetadata().getOfferingHeader();

                    searchResultRecycler.setHasFixedSize(true);
                    searchAdapter.setData(output.getResults());

                    // The list header shows only when both the search header and the search text
                    // are present. Otherwise any previous header is removed.
                    if (output.getMetadata().getSearchHeader() != null && output.getMetadata().getSearchText() != null)
                        searchAdapter.setHeaderData(new Pair<String, String>(output.getMetadata().getSearchHeader(), output.getMetadata().getSearchText()));
                    else
                        searchAdapter.setHeaderData(null);
                    adapter.setData(output.getResults());
                    resultViewPager.setCurrentItem(0,true);
                }
            } else {
                searchAdapter.addData(output.getResults());
                // The pager is given the entire list, not just the new page. Adapter.setData
                // clears and refilters it, so page indexes stay in line with the list order.
                adapter.setData(searchAdapter.getData());
            }

            Log.d(TAG, "handleAutoSuggestionSelection: " + searchType + " :: " + new Gson().toJson(output));
            searchAdapter.isFromOnePass(isFromOnePass);
            if (output.getMetadata().isOpVendorAvailable()){
                showOnePassVPPage = true;
            }else {
                showOnePassVPPage = false;
            }

            if (output.getAggregations() != null) {
                // The filter button is hidden when the covid, one-pass and assured aggregations
                // are all absent, and shown with those three groups otherwise.
                if ((output.getAggregations().getCovidFilters() == null) && (output.getAggregations().getOnePassFilters() == null) && (output.getAggregations().getAssuredFilter() == null))
                    ((Search) getActivity()).hideCovidFilterBtn();
                else {
                    ((Search) getActivity()).showCovidFilter(output.getAggregations().getCovidFilters(), output.getAggregations().getOnePassFilters(), output.getAggregations().getAssuredFilter());
                    // On the first response only, the first covid filter entry's key and slug are
                    // added to mapCovidFilter. fetchData then merges them into the next request.
                    if (output.getAggregations().getCovidFilters() != null && output.getAggregations().getCovidFilters().getData() != null && !output.getAggregations().getCovidFilters().getData().isEmpty()
                            && output.getAggregations().getCovidFilters().getData().get(0).getKey() != null && output.getAggregations().getCovidFilters().getData().get(0).getSlug() != null
                    && !isFirstTimeCovidFilterApplied){
                        if (mapCovidFilter == null)mapCovidFilter = new HashMap<>();
                        mapCovidFilter.put(output.getAggregations().getCovidFilters().getData().get(0).getKey(),output.getAggregations().getCovidFilters().getData().get(0).getSlug());
                    }
                    // For a one-pass light search, the first one-pass filter entry is added.
                    // searchInput is cleared and the search is fetched again at once, so the
                    // category request is rebuilt with that key merged in.
                    if (output.getAggregations().getOnePassFilters() != null && output.getAggregations().getOnePassFilters().getData() != null && output.getAggregations().getOnePassFilters().getData().size () >0 && isOnePassLight
                            && output.getAggregations().getOnePassFilters().getData().get(0).getKey() != null && output.getAggregations().getOnePassFilters().getData().get(0).getSlug() != null
                            && !isFirstTimeCovidFilterApplied){
                        if (mapCovidFilter == null)mapCovidFilter = new HashMap<>();
                        mapCovidFilter.put(output.getAggregations().getOnePassFilters().getData().get(0).getKey(), output.getAggregations().getOnePassFilters().getData().get(0).getSlug());
                        searchInput = null;
                        fetchData();
                    }
                    // The first flash-offer filter entry is added the same way, also only on the
                    // first response.
                    if (output.getAggregations().getFlashOfferFilter() != null &&
                            output.getAggregations().getFlashOfferFilter().getData() != null
                            && !output.getAggregations().getFlashOfferFilter().getData().isEmpty() &&
                            output.getAggregations().getFlashOfferFilter().getData().get(0).getKey() != null
                            && output.getAggregations().getFlashOfferFilter().getData().get(0).getSlug() != null
                            && !isFirstTimeCovidFilterApplied)
                    {
                        if (mapCovidFilter == null)mapCovidFilter = new HashMap<>();
                        mapCovidFilter.put(output.getAggregations().getFlashOfferFilter().getData().get(0).getKey(), output.getAggregations().getFlashOfferFilter().getData().get(0).getSlug());
                    }
                    // Set only when aggregations exist and at least one of the three filter groups
                    // is present. Until then, each response can still add the defaults.
                    isFirstTimeCovidFilterApplied = true;
                }
            }else
                ((Search) getActivity()).hideCovidFilterBtn();

        ((Search) getActivity()).showCovidAnnouncement(output.getMetadata().isAnnouncementStatus(), output.getMetadata().getAnnouncements());
        // The campaign section shows only when the response has campaign data. While it shows, the
        // map button is invisible, and the hide listener brings the button back.
        srpCampaignSection.setVisibility(View.GONE);
        if (output.getCampaignData() != null) {
            srpCampaignSection.setCampaigns(output.getCampaignData());
            srpCampaignSection.setCampaignListener(url->{
                CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
                model.setEventType("Click");
                model.setEventSource("VendorSRP");
                model.setEventInit("campaign");
                model.setCity(SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentCity());
                model.setUrl(url);
                pushCleverTap("VendorSRP", model, getActivity());
                return Unit.INSTANCE;
            });
            srpCampaignSection.setHideListener(()->{
                map.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            });
            srpCampaignSection.setVisibility(View.VISIBLE);
            map.setVisibility(View.INVISIBLE);
        }
    }

    private Object getInputObject() {
        // Only the exact string CATEGORY selects the category body, while fetchData matches brand
        // case-insensitively. Every other type is sent as a keyword search.
        return searchType.equals("CATEGORY") ? getCategorySearchInput() : getKeywordSearchInput();
    }

    private String getUrl() {
        // Category searches post to the vendor search endpoint, and all other types post to the
        // keyword endpoint under Constants.ROOT.
        return (searchType.equals("CATEGORY") ? Constants.server("https://c1.example/search/vendor") : Constants.ROOT + "/keywordsearchwebv1") + "?device_type=android&app_version=6.00";
    }

    /**
     * Returns the term the activity uses to adjust its menu. For CATEGORY searches it is the
     * lowercased category, or the searchInput category once a body exists; otherwise it is the
     * keyword, or the keyword body's key.
     */
    private String getSearchTerm() {
        if (searchType.equals("CATEGORY")) {
            return (searchInput == null) ? data.getObject().getCategory().toLowerCase() : searchInput.getCategory();
        } else {
            return mfreeTextInputModel==null? data.getKeyword() : mfreeTextInputModel.getKey();
        }
    }

    /**
     * A null searchInput means a fresh search. The list is cleared and a new first-page body is
     * built from the autosuggest data, arguments and preferences. An existing body is reused with
     * only its offset moved forward.
     */
    private CategorySearchInput getCategorySearchInput() {
        if (searchInput == null) {
            searchAdapter.clearData();
            searchInput = new CategorySearchInput();

            // A non-empty session type list from the filter screen takes priority. Otherwise the
            // session_type_list argument is used when present.
            if (sessionTypeArrayList != null){
                if (sessionTypeArrayList.size() > 0) {
                    searchInput.setSessionTypeList(sessionTypeArrayList);
                } else if (getArguments().getStringArrayList("session_type_list") != null)
                    searchInput.setSessionTypeList(getArguments().getStringArrayList("session_type_list"));
            } else if (getArguments().getStringArrayList("session_type_list") != null)
                searchInput.setSessionTypeList(getArguments().getStringArrayList("session_type_list"));


            Offset offset = new Offset();
            // Page window: start at OFFSET and ask for 20 records, so a fresh search with OFFSET 0
            // asks for records 0 to 19.
            offset.setFrom(OFFSET);
            offset.setNumberOfRecords(RESULT_OFFSET);
            searchInput.setOffset(offset);


            searchInput.setPass(exploringPass);
            searchInput.setCampaignId(campaignId);
            searchInput.setCategory(data.getObject().getCategory().toLowerCase());

            Sort sort = new Sort();
            sort.setSortfield("popularity");
            sort.setOrder("desc");

            searchInput.setSort(sort);
            // Special filters carried by the autosuggest data are added to filteredSpecialFilters
            // without duplicates. searchInput gets that same list object.
            if (this.data.getObject().getOtherFilters() != null && this.data.getObject().getOtherFilters().size() > 0) {
                for (String filter : this.data.getObject().getOtherFilters()) {
                    if (!this.filteredSpecialFilters.contains(filter)) this.filteredSpecialFilters.add(filter);
                }
            }
            searchInput.setOtherFilters(filteredSpecialFilters);

            final Location location = new Location();
            // City and area come from the autosuggest location when present, and from the stored
            // current city and locality otherwise.
            location.setCity(data.getObject().getLocation().getCity() != null ? data.getObject().getLocation().getCity().toLowerCase() : SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentCity().toLowerCase());
            location.setSelectedRegion(data.getObject().getLocation().getArea() != null ? data.getObject().getLocation().getArea() : SharedPreferenceUtils.getInstance(getContext()).getCustomerLocality());

            final Geolocation geolocation = new Geolocation();
            // Non-zero coordinates on the autosuggest location give a radius search around them,
            // with the stored radius plus "km", so a stored 5 becomes "5km".
            if (data.getObject().getLocation().getLat() != null && data.getObject().getLocation().getLong() != null && data.getObject().getLocation().getLat() != 0d && data.getObject().getLocation().getLong() != 0d) {
                Geolocation geolocation1 = new Geolocation();
                geolocation1.setLat(data.getObject().getLocation().getLat());
                geolocation1.setLon(data.getObject().getLocation().getLong());
                geolocation1.setSearchRadius(SharedPreferenceUtils.getInstance(getContext()).getSearchRadius() + "km");
                location.setGeolocation(geolocation1);
            } else if (data.getObject().getLocation().getLat() != null && data.getObject().getLocation().getLong() != null && (data.getObject().getLocation().getLat() == 0d || data.getObject().getLocation().getLong() == 0d)) {
                location.setRegions(new ArrayList<>(Arrays.asList(location.getSelectedRegion())));
                location.getRegions().remove("");
            } else if (Utilities.isUserLocationAvailable(getActivity())) {
                Geolocation geolocation1 = new Geolocation();
                geolocation1.setLat(Double.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentLattitude()));
                geolocation1.setLon(Double.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentLongitude()));
                geolocation1.setSearchRadius(SharedPreferenceUtils.getInstance(getContext()).getSearchRadius() + "km");
                location.setGeolocation(geolocation1);
                location.setRegions(new ArrayList<>());
            } else {
                geolocation.setLat(null);
                geolocation.setLon(null);
                location.setRegions(new ArrayList<>(Arrays.asList(location.getSelectedRegion())));
                location.getRegions().remove("");
            }
            searchInput.setLocation(location);
            searchInput.setPassType(passType);
            return searchInput;
        } else {
            final Offset offset = new Offset();
            // The next page starts at the number of results the list already holds. With 40
            // loaded, it asks for records 40 to 59.
            offset.setFrom(searchAdapter.getDataSize());
            offset.setNumberOfRecords(RESULT_OFFSET);
            searchInput.setOffset(offset);
            return searchInput;
        }
    }

    /**
     * The title is the category through getNameCase, or All Fitness Options for "all" or an empty
     * category, then " - " and the first selected region, or the city when there are no regions.
     */
    private void setToolbarTitle() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(TypefaceSpan.getStringWithFont(getActivity(), (!searchInput.getCategory().equalsIgnoreCase("all") && !searchInput.getCategory().isEmpty() ? Utilities.getNameCase(searchInput.getCategory()) : "All Fitness Options") + " - " + (searchInput.getLocation().getRegions().size() == 0 ? Utilities.getNameCase(searchInput.getLocation().getCity()) : Utilities.getNameCase(searchInput.getLocation().getRegions().get(0)))));

    }

    /**
     * A body is created only on a first page. Each call overwrites its key, location and start
     * offset and resets the category and region lists to empty.
     */
    private FreeTextInputModel getKeywordSearchInput() {
        if (mfreeTextInputModel == null && OFFSET == 0)
            mfreeTextInputModel = new FreeTextInputModel();
        mfreeTextInputModel.setKey(Utilities.getFormattedText(data.getKeyword()));
        mfreeTextInputModel.setLocation(Utilities.getFormattedText(data.getObject().getLocation().getCity()));
        mfreeTextInputModel.setFrom(OFFSET);
        mfreeTextInputModel.setCategory(new ArrayList<>());
        mfreeTextInputModel.setRegions(new ArrayList<>());
        // A brand id narrows the keyword search to that brand and to the city as its only region.
        // parseInt expects a numeric id.
        if (data.getObject().getBrandId() != null) {
            mfreeTextInputModel.setBrandIds(new ArrayList<>(Arrays.asList(Integer.parseInt(data.getObject().getBrandId()))));
            mfreeTextInputModel.setRegions(new ArrayList<>(Arrays.asList(Utilities.getFormattedText(data.getObject().getLocation().getCity()))));
        }
        // Device coordinates are attached only when a stored user location is available.
        if (Utilities.isUserLocationAvailable(getActivity())) {
            mfreeTextInputModel.setLat(Double.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentLattitude()));
            mfreeTextInputModel.setLon(Double.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentLongitude()));
        }
        return mfreeTextInputModel;
    }

    public void reload() {
        reload(false);
    }

    /**
     * From the quick-book flow, an existing body keeps its filters and takes only the current
     * stored radius. Any other reload drops the body so it is rebuilt. Both paths restart at
     * offset 0 with an empty list and reread the arguments before fetching.
     */
    public void reload(boolean fromQuickbook) {
        if (getArguments() != null) {
            filteredCampaign = getArguments().getBoolean(Search.FILTERED_CAMPAIGN, false);
            if (fromQuickbook && searchInput != null) {
                if (searchInput.getLocation().getGeolocation() != null)
                    searchInput.getLocation().getGeolocation().setSearchRadius(SharedPreferenceUtils.getInstance(getContext()).getSearchRadius() + "km");
            } else
                searchInput = null;
            OFFSET = 0;
            searchAdapter.clearData();
            data = getArguments().getParcelable("AUTOSUGGEST_DATA");
            searchType = getArguments().getString("SEARCH_TYPE", null);
            fetchData();
        }
    }

    public boolean isBottomSheetShowing() {
        // The map counts as showing only in the expanded state, the one showOnMap sets.
        return sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void hideBottomSheet() {
        // Closing goes through the close button's handler, so the button, the map button and the
        // toolbar are all restored together.
        fabClose.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the filter screen applies the returned filters to the existing
        // searchInput. A new category, if returned, also changes the toolbar.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("ACTIVITIES") && data.getExtras() != null && data.getExtras().getString("ACTIVITIES") != null) {
                if (getActivity() != null && getActivity() instanceof Search) {
                    ((Search) getActivity()).setToolbarTexts(data.getExtras().getString("ACTIVITIES"), null);
                }
                this.searchInput.setCategory(data.getExtras().getString("ACTIVITIES").toLowerCase());
                this.isFilter = data.getBooleanExtra("isFilter", false);
            }
            this.filteredBudget = data.getExtras().getStringArrayList("budget");
            this.filteredSubCategories = data.getExtras().getStringArrayList("AMINITIES");
            this.filteredSpecialFilters = data.getExtras().getStringArrayList("SPECIAL");
            this.filteredLocations = data.getExtras().getParcelableArrayList("LOCATIONS");
            this.previousSelectedSorting = data.getExtras().getInt("SORT_TYPE");
            this.trialAvailable = data.getExtras().getBoolean("TRIAL_AVAILABLE");
            ArrayList<String> filteredPayPerSessionBudget = data.getExtras().getStringArrayList("PPS_BUDGET");
            this.offerFilters = data.getExtras().getStringArrayList("OTHER_OFFER_FILTER");
            this.sessionTypeArrayList =  data.getExtras().getStringArrayList("SESSION_TYOE");
            this.searchInput.setTrialAvailable(trialAvailable);
            // An empty or missing selection is stored as null. A plain Gson instance skips null
            // fields, so that filter is left out of the request.
            if (this.filteredSubCategories != null && this.filteredSubCategories.size() > 0) {
                this.searchInput.setSubcategories(this.filteredSubCategories);
            } else {
                this.searchInput.setSubcategories(null);
            }
            if (this.filteredBudget != null && this.filteredBudget.size() > 0) {
                this.searchInput.setBudget(this.filteredBudget);
            } else {
                this.searchInput.setBudget(null);
            }
            // Session types are replaced only by a non-empty list, so an empty return keeps the
            // earlier choice.
            if (this.sessionTypeArrayList != null && this.sessionTypeArrayList.size() > 0) {
                this.searchInput.setSessionTypeList(this.sessionTypeArrayList);
            }

            this.searchInput.setPpsBudget(filteredPayPerSessionBudget);
            // Special filters come first, then offer filters, each with spaces replaced by
            // hyphens, so "Free Trial" is sent as "Free-Trial".
            List<String> otherFilters = new ArrayList<>();
            if (this.filteredSpecialFilters != null && this.filteredSpecialFilters.size() > 0) {
                for (String filter : this.filteredSpecialFilters) {
                    otherFilters.add(filter.replace(" ", "-"));
                }
            }
            if (offerFilters != null && offerFilters.size() > 0) {
                List<String> offer = new ArrayList();
                for (String filter : offerFilters) {
                    offer.add(filter.replace(" ", "-"));
                }
                otherFilters.addAll(offer);
            }

            this.searchInput.setOtherFilters(otherFilters);
            // Picked locations switch the search to those regions by name. The geolocation is
            // removed, so no radius search is sent.
            if (this.filteredLocations != null && this.filteredLocations.size() > 0) {
                List<String> regions = new ArrayList<>();
                for (Location location : filteredLocations) {
                    regions.add(location.getName());
                }
                this.searchInput.getLocation().setRegions(regions);
                this.searchInput.getLocation().setGeolocation(null);
            }
            // A sort is set only for a positive index. Otherwise the existing sort is kept.
            if (previousSelectedSorting > 0) {
                this.searchInput.setSort(getSortType(previousSelectedSorting));
            }
            // Paging restarts and the list is emptied. searchInput is non-null, so fetchData only
            // moves its offset to the list size, which is now 0. The chosen category is also
            // stored as the preferred pay-per-session category.
            OFFSET = 0;
            filteredCampaign = true;
            searchAdapter.clearData();
            SharedPreferenceUtils.getInstance(getContext()).setPreferredPPSCategory(Collections.singletonList(new Category(searchInput.getCategory(), searchInput.getCategory(), new ArrayList<>())));
            fetchData();
        }
        // Result code 2 from the filter screen clears all filters and the sort. With searchInput
        // null, the next body is rebuilt from the autosuggest data, and the toolbar returns to its
        // category.
        if (requestCode == 1 && resultCode == 2) {
            this.filteredBudget.clear();
            this.filteredSubCategories.clear();
            this.filteredSpecialFilters.clear();
            this.filteredLocations.clear();
            this.previousSelectedSorting = 4;
            this.searchInput = null;
            OFFSET = 0;
            filteredCampaign = true;
            searchAdapter.clearData();
            if (getActivity() != null && getActivity() instanceof Search) {
                ((Search) getActivity()).setToolbarTexts(this.data.getObject().getCategory().toLowerCase(), null);
            }
            fetchData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps the sort index: 1 is rating descending, 2 is price ascending, 3 is price descending,
     * and 4 or any other value is the popularity string resource, lowercased, descending.
     */
    private Sort getSortType(int selected) {
        Sort sort = new Sort();
        String order = "desc", type = null;
        switch (selected) {
            case 1:
                type = "average_rating";
                break;
            case 2:
                type = "average_price";
                order = "asc";
                break;
            case 3:
                type = "average_price";
                break;
            case 4:
                type = getResources().getString(R.string.sort_type_popularity).toLowerCase();
                break;
            default:
                type = getResources().getString(R.string.sort_type_popularity).toLowerCase();
        }
        sort.setSortfield(type);
        sort.setOrder(order);
        return sort;
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super and unbind. Unbinding sets the bound view fields to
        // null, which is why later callbacks check views or catch exceptions.
        if (mapView != null)
            mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null)
            mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The NullPointerException that MapView.onDestroy can throw here is logged and ignored, so
        // super.onDestroy still runs.
        if (mapView != null)
            try {
                mapView.onDestroy();
            } catch (NullPointerException e) {
                Log.e(TAG, "Error while attempting MapView.onDestroy(), ignoring exception", e);
            }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    /**
     * Clears both lookups and places markers for the pager's results. It then starts the camera on
     * the first card at zoom 12, keeps the map in step with pager swipes, and makes marker taps
     * select the matching card.
     */
    private void prepareMap(GoogleMap googleMap) {
        markerMap.clear();
        dataIndex.clear();
        int i = 0;
        for (com.talrolio.fitternity.models.search.Result result : searchAdapter.getData()) {
            // Markers are placed only for results with a non-null type other than "outlets", the
            // ones the pager holds. Each marker id maps to the result name, and the name maps to
            // the index among those results, its pager page. A repeated name keeps the later index.
            if (result.getType() != null && !result.getType().equalsIgnoreCase("outlets")) {
                if (result.getMGeolocation() != null) {
                    for (Geolocation geolocation : result.getMGeolocation()) {
                        markerMap.put(
                                googleMap.addMarker(getMarkerOptions(getLatLong(geolocation), result.getName())).getId(),
                                result.getName()
                        );
                    }
                }
                dataIndex.put(result.getName(), i++);
            }
        }
        setCameraPosition(googleMap);
        setViewPagerScrollListener(googleMap);
        // A tap moves the pager to the result's card and zooms to 15. A name missing from
        // dataIndex throws on unboxing, which is caught. Returning true consumes the tap, so
        // Google Maps does not do its own camera move.
        googleMap.setOnMarkerClickListener(marker -> {
            try {
                marker.showInfoWindow();
                System.out.println("The slug is :: " + markerMap.get(marker.getId()));
                System.out.println("The Position is :: " + dataIndex.get(markerMap.get(marker.getId())));
                int val = dataIndex.get(markerMap.get(marker.getId()));
                resultViewPager.setCurrentItem(dataIndex.get(markerMap.get(marker.getId())), true);
                setCameraPosition(googleMap, val, 15);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });

    }

    private void setCameraPosition(GoogleMap googleMap) {
        // The initial view centres on the first pager card at zoom 12.
        setCameraPosition(googleMap, 0, 12f);
    }

    /**
     * The position indexes the pager's list. Only the first geolocation of that result is used,
     * and nothing moves when it has none or the pager has no such page.
     */
    private void setCameraPosition(GoogleMap googleMap, int position, float zoom) {
        if (position < adapter.getData().size() && adapter.getData().get(position).getMGeolocation() != null && adapter.getData().get(position).getMGeolocation().size() > 0) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(getLatLong(adapter.getData().get(position).getMGeolocation().get(0))).zoom(zoom).build()));
        }
    }

    private void setViewPagerScrollListener(GoogleMap googleMap) {
        // Earlier listeners are removed first, so expanding the sheet again does not stack
        // listeners that point at an older map.
        resultViewPager.clearOnPageChangeListeners();
        resultViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change clears all markers and shows only the selected result's markers,
                // with info windows open. markerMap is rebuilt for them and dataIndex is left
                // unchanged.
                googleMap.clear();
                markerMap.clear();
                if (adapter.getData().get(position).getMGeolocation() != null) {
                    for (Geolocation geolocation : adapter.getData().get(position).getMGeolocation()) {
                        Marker marker = googleMap.addMarker(getMarkerOptions(getLatLong(geolocation), adapter.getData().get(position).getName()));
                        marker.showInfoWindow();
                        markerMap.put(marker.getId(), adapter.getData().get(position).getName());
                    }
                }
                setCameraPosition(googleMap, position, 15);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private MarkerOptions getMarkerOptions(LatLng latLng, String title) {
        return new MarkerOptions()
                .position(latLng)
                .flat(true)
                .title(title);
    }

    private LatLng getLatLong(Geolocation geolocation) {
        // Geolocation values must be non-null here for the LatLng to be built.
        return new LatLng(geolocation.getLat(), geolocation.getLon());
    }

    /**
     * Builds one MapPagerFragment per result. Pages the pager no longer needs can be destroyed
     * with their state saved.
     */
    class Adapter extends FragmentStatePagerAdapter {

        private final List<com.talrolio.fitternity.models.search.Result> data = new ArrayList<>();

        Adapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * Keeps only results with a non-null type other than "outlets", the same rule prepareMap
         * uses, so pager indexes match dataIndex.
         */
        public void setData(List<com.talrolio.fitternity.models.search.Result> data) {
            this.data.clear();
            for (com.talrolio.fitternity.models.search.Result result : data) {
                if (result.getType() != null && !result.getType().equalsIgnoreCase("outlets")) {
                    this.data.add(result);
                }
            }
            notifyDataSetChanged();
        }

        public List<com.talrolio.fitternity.models.search.Result> getData() {
            return data;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its result and the one-pass flags from the enclosing fragment.
            bundle.putParcelable(SEARCH_RESULT, data.get(position));
            bundle.putBoolean("isFromOnePass", isFromOnePass);
            bundle.putBoolean("isFromOnePassLight", isOnePassLight);
            Fragment fragment = new MapPagerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages whose result is still in the list keep their current index. Any other page
            // returns POSITION_NONE, so the pager removes it. The match uses the Result type's
            // equals.
            com.talrolio.fitternity.models.search.Result currentData = ((MapPagerFragment) object).getData();
            int position = this.data.indexOf(currentData);
            if (position >= 0) {
                return position;
            } else {
                return POSITION_NONE;
            }
        }
    }

    private void showLoader() {
        // Does nothing before the view is bound or after it is unbound, because the shimmer field
        // is null then.
        if (shimmerLoader != null) {
            shimmerLoader.startShimmerAnimation();
            shimmerLoader.setVisibility(View.VISIBLE);
            searchResultRecycler.setVisibility(View.GONE);
        }
    }

    private void hideLoader() {
        // Undoes both loaders and shows the list again. The try covers views that are already
        // unbound.
        try {
            shimmerLoader.setVisibility(View.GONE);
            shimmerLoader.stopShimmerAnimation();
            rlLoader.setVisibility(View.GONE);
            searchResultRecycler.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCovidFilterApplied(HashMap<String, String> mapCovidFilter) {
        // Replaces the merged filters and discards the request body. With OFFSET 0, the next fetch
        // rebuilds the first page and clears the list.
        this.mapCovidFilter = mapCovidFilter;
        searchInput = null;
        OFFSET = 0;
        fetchData();
    }
}
