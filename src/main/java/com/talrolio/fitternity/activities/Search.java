/*
 * Runs the vendor search screen. It turns typed text, deep-link extras and picks from other
 * screens into a Result, and shows that Result in a SearchResultsFragment hosted in
 * R.id.container. onCreate binds the views, then intializeAutoSuggest and setupListener, and only
 * then handleIntent, because handleIntent may already run a search that touches those views. While
 * the user types, the text is debounced into POST requests for suggestions, which feed a
 * cursor-backed dropdown. Picking a suggestion goes through handleAutoSuggestionSelection, which
 * stores the Result in the shared field data. From there it either opens a vendor page or runs
 * search(), which creates the results fragment or reloads it. The location screen and the vendor
 * page return through onActivityResult, which searches again from that same stored data.
 */
package com.talrolio.fitternity.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.AutosuggestionAdapter;
import com.talrolio.fitternity.custom.AnnouncementSectionLayout;
import com.talrolio.fitternity.fragments.search.SearchResultsFragment;
import com.talrolio.fitternity.models.home.Announcements;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchOutputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FreeTextInputModel;
import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel;
import com.talrolio.fitternity.models.rest.FreeTextSuggestionInputModel;
import com.talrolio.fitternity.models.rest.LocationFreeSearch;
import com.talrolio.fitternity.models.rest.Location____;
import com.talrolio.fitternity.models.rest.Object_;
import com.talrolio.fitternity.models.rest.Offset;
import com.talrolio.fitternity.models.rest.Result;
import com.talrolio.fitternity.models.search.AssuredFilter;
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore;
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog;
import com.talrolio.fitternity.ui.search.CovidFilterDialog;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.DividerItemDecoration;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.TypefaceSpan;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Search extends BaseActivity {

    private static final String TAG = Search.class.getSimpleName();
    public static final String CAMPAIGN_ID = "CAMPAIGN_ID";
    public static final String EXPLORING_PASS = "EXPLORING_PASS";
    public static final String SEARCH_TYPE = "SEARCH_TYPE";
    public static final String KEYWORD = "KEYWORD";
    public static final String CATEGORY = "CATEGORY";
    /**
     * Page size sent with every suggestion request, paired with OFFSET in the Offset model built
     * in getAutoSuggestResultInput.
     */
    public static final Integer RESULT_OFFSET = Integer.valueOf(15);
    /**
     * Static, so one value is shared by every Search instance and survives this activity being
     * recreated within the same process. The scroll listener sets it to the current item count to
     * ask for the next page.
     */
    public static Integer OFFSET = Integer.valueOf(0);
    public static String FILTERED_CAMPAIGN = "FILTERED_CAMPAIGN";
    /**
     * Boxed and null until assigned. While it is null, the scroll listener's paging condition is
     * false and no further page is requested.
     */
    private Integer TOTAL_SUGGESTIONS;
    private final String BRAND = "brand";
    /**
     * CursorAdapter needs a column named "_id". The second column is the one SimpleCursorAdapter
     * maps onto R.id.batch_text in onCreate.
     */
    private final String[] columns = {"_id", "suggest_text_1"};
    private final boolean showFilter = false;
    private boolean isFromOnePass = false, isOnePassLight = false;
    private String passType = "";

    private Handler mHandler;
    private SearchView searchView;
    private SearchManager searchManager;
    private boolean selectingValue;
    private String mQueryString;
    private CursorAdapter suggestionAdapter;
    private boolean mIsLoading=false;
    private final boolean noMoreData = false;

    private NetHelper netHelper;
    private AutosuggestionAdapter autosuggestionAdapter;
    private List<Result> autoSuggestResults;
    LinearLayoutManager autoSuggestLayout;
    /**
     * The selection the screen currently shows. It starts as an empty Result whose object is null,
     * and handleAutoSuggestionSelection replaces it. The PPS button, toggleMenuVisibility and the
     * location result (request 1234) all read from it.
     */
    Result data = new Result();
    private int filterVisibility;
    /**
     * Holds the last search kind, CATEGORY or BRAND in this class. The filter button logic
     * compares it against KEYWORD.
     */
    String searchType = CATEGORY;

    /**
     * Categories for which the switch-to-PPS button is hidden. Each entry is listed both as a
     * lowercase display name and as a lowercase hyphenated slug, so a lowercased category in
     * either form matches.
     */
    List<String> forbiddenCategories = Arrays.asList("Healthy Snacks And Beverages".toLowerCase(),
            "Healthy Tiffins".toLowerCase(),
            "Dietitians and Nutritionists".toLowerCase(),
            "healthy-tiffins".toLowerCase(),
            "Healthy-Snacks-And-Beverages".toLowerCase(),
            "Dietitians-and-Nutritionists".toLowerCase()
    );
    /**
     * eventSource comes from the launching intent and is later overwritten when a suggestion is
     * tapped. category is set only by the deep-link path in handleIntent, and is read by
     * showVendorPage and searchNewLocation for event data.
     */
    public String eventSource = "", category = "";
    private boolean isAssuredFilter = false;

    private boolean isFlashOfferFilter = false;

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.filterBtn)
    ImageView filterBtn;
    @BindView(R.id.switchToPPS)
    TextView switchToPPS;
    @BindView(R.id.search_location_value)
    TextView searchLocationValue;
    @BindView(R.id.searchFilterLayout)
    View searchFilterLayout;
    @BindView(R.id.searchKeyLayout)
    View searchKeyLayout;
    @BindView(R.id.filterButton)
    ImageButton filterButton;
    @BindView(R.id.announcementSectionLayout)
    AnnouncementSectionLayout announcementSectionLayout;
    @BindView(R.id.suggestions)
    RecyclerView suggestions;
    @BindView(R.id.backButton)
    ImageView backButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an access token the user is sent to MainActivity. The return stops onCreate
        // before setContentView, so no view or listener below is set up.
        if(SharedPreferenceUtils.getInstance(Search.this).getAccessToken()==null){
            Intent intent = new Intent(Search.this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Only a String extra equal to "true" turns the flag on. A Boolean true extra does not
        // match, because Boolean.equals("true") is false.
        if (getIntent().hasExtra("assured_filter")) {
            if (getIntent().getExtras().get("assured_filter").equals("true")) {
                isAssuredFilter = true;
            }
        }

        if (getIntent().hasExtra("is_flash_sale")) {
            if (getIntent().getExtras().get("is_flash_sale").equals("true")) {
                isFlashOfferFilter = true;
            }
        }


        eventSource = getIntent().getStringExtra("EventSource");
        // ButterKnife.bind must follow setContentView, since the @BindView fields are looked up in
        // the inflated layout.
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        CharSequence title = TypefaceSpan.getStringWithFont(this,"Search");
        getSupportActionBar().setTitle(title);

        searchView = findViewById(R.id.searchView);
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the SearchView to this activity's searchable configuration; iconified-by-default
        // false keeps the text field expanded.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        mHandler = new Handler(getMainLooper());
        // Starts with a null cursor. getAutoSuggestResults later swaps in a MatrixCursor with one
        // row per suggestion.
        suggestionAdapter = new SimpleCursorAdapter(this,
                R.layout.batch_selection_body,
                null,
                new String[]{"suggest_text_1"},
                new int[]{R.id.batch_text},
                0
        );
        searchView.setSuggestionsAdapter(suggestionAdapter);

        netHelper = new NetHelper(this);

        // Both calls must come before handleIntent. handleIntent can reach
        // handleAutoSuggestionSelection, which uses searchView, suggestions and filterButton.
        intializeAutoSuggest();
        setupListener();
        handleIntent(getIntent());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });




        // Builds an event model with the launch source and passes it to pushCleverTap. It adds the
        // "cat" extra as category slug when present.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource(eventSource);
        cleverTapObjectModel.setEventType("Initiated");

        if(getIntent()!=null && getIntent().hasExtra("cat")){
            cleverTapObjectModel.setCategory_slug(getIntent().getStringExtra("cat"));
        }

        pushCleverTap("VendorSRP",cleverTapObjectModel);


    }

    /**
     * Hides the banner and also turns off the preference, so showCovidAnnouncement keeps it hidden
     * on later calls.
     */
    public void hideCovidAnnouncmentSection() {
        SharedPreferenceUtils.getInstance(this).enableCovidAnnouncmentVendorSrp(false);
        announcementSectionLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both the toolbar home item and the back button item hide the keyboard before going back;
        // the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            Utilities.hideKeyboard(this);
            onBackPressed();
        }
        if (item.getItemId() == R.id.backButton) {
            Utilities.hideKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller receives the city and locality currently stored in preferences. Each is added
        // only when it is non-null and non-empty, and the result is always RESULT_OK.
        Intent returnIntent = new Intent();
        if ((SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity() != null) && (!SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity().isEmpty())) {
            returnIntent.putExtra("city", SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity());
        }
        if ((SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality() != null) && (!SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality().isEmpty())) {
            returnIntent.putExtra("locality", SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality());
        }
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    private void intializeAutoSuggest() {
        autosuggestionAdapter = new AutosuggestionAdapter();
        // A pick from the RecyclerView list is tagged with its own event source before it goes
        // down the same selection path as the dropdown.
        autosuggestionAdapter.setListener(result -> {
            eventSource = "ProductSuggesions";
            handleAutoSuggestionSelection(result);
        });
        autoSuggestLayout = new LinearLayoutManager(this);

        suggestions.setLayoutManager(autoSuggestLayout);
        suggestions.setAdapter(autosuggestionAdapter);
        // Scroll listener that pages suggestions; see autoSuggestPageListener at the end of the
        // class.
        suggestions.addOnScrollListener(autoSuggestPageListener);
        suggestions.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void setupListener() {

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    // Returning true tells SearchView the submit is handled, so it does not fire
                    // its own search intent. Results come only from picking a suggestion.
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(final String s) {

                        // Stored in a field so the delayed runnable reads the latest text when it
                        // runs, not the text of the keystroke that scheduled it.
                        mQueryString = s;

                        // Debounce: only fetch suggestions once typing pauses
                        mHandler.removeCallbacksAndMessages(null);
                        // Each keystroke clears pending callbacks and schedules a new one 500 ms
                        // later. For example, typing "yo" and then "yog" 300 ms apart sends only
                        // one request, for "yog", 500 ms after the last key.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "onQueryTextSubmit: " + mQueryString);
                                //Get autosuggestions
                                getAutoSuggestResults(mQueryString);
                            }
                        }, 500);
                        return true;
                    }

                });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The filter button's visibility is saved on focus and put back on blur. A second
                // focus without a blur in between would save GONE.
                if (hasFocus) {
                    filterVisibility = filterButton.getVisibility();
                    filterButton.setVisibility(View.GONE);
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventSource("VendorSRP");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("global_search");

                    pushCleverTap("VendorSRP",cleverTapObjectModel);
                } else {
                    filterButton.setVisibility(filterVisibility);
                }
            }
        });

        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // With a OnePass launch, a pick is ignored unless the results fragment's static
                // showOnePassVPPage flag is set; true is returned in both cases so SearchView does
                // nothing more.
                Utilities.hideKeyboard(Search.this);
                if(isFromOnePass && !SearchResultsFragment.showOnePassVPPage) {
                    return true;
                }

                // Cursor row positions match list indexes, because getAutoSuggestResults writes
                // row i from results.get(i). The position therefore selects the same Result in
                // autoSuggestResults.
                handleAutoSuggestionSelection(autoSuggestResults.get(position));
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorSRP");
                cleverTapObjectModel.setEventInit("Search");


                // The event's init value ends up as "brand_search" for brand types, compared
                // ignoring case, and "vendor_search" for everything else. Vendor and category
                // slugs are added only when non-null.
                if(autoSuggestResults.get(position).getObjectType().equalsIgnoreCase("brand")){
                    cleverTapObjectModel.setEventInit("brand_search");
                    cleverTapObjectModel.setBrand(autoSuggestResults.get(position).getObject().getBrand());
                }else{
                    cleverTapObjectModel.setEventInit("vendor_search");
                    if(autoSuggestResults.get(position).getObject().getSlug()!=null){
                        cleverTapObjectModel.setVendor_slug(autoSuggestResults.get(position).getObject().getSlug());
                    }
                    if(autoSuggestResults.get(position).getObject().getCategory()!=null){
                        cleverTapObjectModel.setCategory_slug(autoSuggestResults.get(position).getObject().getCategory());
                    }
                }
                cleverTapObjectModel.setKeyword(searchView.getQuery().toString());

                pushCleverTap("Search",cleverTapObjectModel);

                String selectedKeyword = autoSuggestResults.get(position).getObjectType().equalsIgnoreCase("brand")
                        ? autoSuggestResults.get(position).getKeyword()
                        : autoSuggestResults.get(position).getObject().getCategory();

                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // A click goes through the same path as a select.
                return onSuggestionSelect(position);
            }
        });


        switchToPPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.clearFocus();
                Utilities.hideKeyboard(Search.this);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the current selection's category as both the slug and the name query
                // parameter of the PPS deep link. This activity then finishes, so going back skips
                // the search screen.
                intent.setData(Uri.parse("ftrnty://ftrnty.com/pps?slug="+data.getObject().getCategory()+"&name="+data.getObject().getCategory()+"&switchToPPS=true"));
                startActivity(intent);
                finish();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.clearFocus();
                Utilities.hideKeyboard(Search.this);

                // Filters belong to the results fragment. Nothing happens if the container holds
                // another fragment or none.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null && fragment instanceof SearchResultsFragment) {

                    ((SearchResultsFragment) fragment).showFilters();
                }
            }
        });

    }

    /**
     * Only the location label is updated; the keyword argument is not used here, and a null
     * location leaves the label unchanged.
     */
    public void setToolbarTexts(String searchKeyword, String searchLocation) {
        if (searchLocation != null){
            searchLocationValue.setText(Utilities.getNameCase(searchLocation));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

        // Each flag is read only when present, so a later intent without the extra keeps the
        // earlier value.
        if (intent.hasExtra("isFromOnePass")) {
            isFromOnePass = intent.getBooleanExtra("isFromOnePass", false);
        }

        if (intent.hasExtra("isOnePassLight")) {
            isOnePassLight = intent.getBooleanExtra("isOnePassLight", false);
        }

        if (intent.hasExtra("passType")) {
            passType = intent.getStringExtra("passType");
        }

        // A search action carries a ready Result under "AUTO_SUGGEST_DATA"; its location area
        // becomes the label before it is handled like a picked suggestion.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            Result data = intent.getParcelableExtra("AUTO_SUGGEST_DATA");
            setToolbarTexts(data.getKeyword(), data.getObject().getLocation().getArea());
            handleAutoSuggestionSelection(data);

        } else {

            // Reads the flag and extras from the intent argument, so onNewIntent and a
            // vendor-page result are handled with their own extras.
            boolean isDeeplink = intent.getBooleanExtra("is_deep_link_flag",false);

            if (isDeeplink) {

                String customerCurrentCity = null, customerLocality = null, category = null, special_tag = null;
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The region extra drives the locality. Without it, the stored customer
                    // locality is cleared in preferences, so the label below falls back to the
                    // city.
                    if (bundle.getString("city") != null) {
                        customerCurrentCity = bundle.getString("city", null);
                    }
                    if (bundle.getString("region") != null) {
                        customerLocality = bundle.getString("region", null);
                    } else {
                        SharedPreferenceUtils.getInstance(Search.this).setCustomerLocality(null);
                    }
                }

                if (customerCurrentCity == null) {
                    customerCurrentCity = SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity();
                }

                // This check comes after the city fallback, so a missing bundle still reads
                // preferences first before showing the toast and finishing.
                if (bundle == null) {
                    Toast.makeText(this, "Not sufficient data. Try again.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                exploringPass = Boolean.parseBoolean(bundle.getString("explore_pass"));
                campaignId = bundle.getString("campaign");

                // The "category" extra wins over "cat". Query parameters on the intent's data URI
                // override both. For example, a URI with category=yoga replaces a bundle category
                // of gym.
                if (bundle.getString("category") != null) {
                    category = bundle.getString("category");
                } else {
                    category = bundle.getString("cat");
                }
                if(bundle.get("special_tag") != null){
                    special_tag = bundle.getString("special_tag");
                }

                if(intent.getData() != null && intent.getData().getQuery() != null){
                    if(intent.getData().getQueryParameter("category") != null){
                        category = intent.getData().getQueryParameter("category");
                    }
                    if(intent.getData().getQueryParameter("special_tag") != null) {
                        special_tag = intent.getData().getQueryParameter("special_tag").replace("-", " ");
                    }
                }

                // With neither a category nor a brand the search falls back to "all", which is
                // stored as an empty category on the object.
                if(category == null && bundle.getString("brand") == null){
                    category = "all";
                }


                if (category != null) {

                    this.category = category;
                    // "%20" is turned into a space for both keyword and category. For example,
                    // "Yoga%20Classes" becomes "Yoga Classes".
                    data.setKeyword(category.replaceAll("%20", " "));
                    data.setObject(new Object_());
                    data.getObject().setCategory(category.equalsIgnoreCase("all") ? "" : category.replaceAll("%20", " "));
                    data.getObject().setLocation(new Location____());
                    selectingValue = false;

                    // Label shows the locality when it is non-empty, otherwise the city, both
                    // passed through getNameCase.
                    searchLocationValue.setText((customerLocality == null || customerLocality.isEmpty()) ? Utilities.getNameCase(customerCurrentCity) : Utilities.getNameCase(customerLocality));


                    if (bundle.getString("region") != null) {
                        data.getObject().getLocation().setArea(bundle.getString("region"));
                    }
                    if (bundle.getString("city") != null) {
                        data.getObject().getLocation().setCity(bundle.getString("city"));
                    }
                    if(special_tag != null){
                        data.getObject().setOtherFilters(Arrays.asList(special_tag.split(",")));
                    }


                    searchType = CATEGORY;
                    // A deep-linked category always runs a category search directly, without going
                    // through handleAutoSuggestionSelection, so toggleMenuVisibility is not called
                    // on this path.
                    search(CATEGORY, data);

                } else {
                    //Brand search


                    String brand = bundle.getString("brand");

                    if (brand != null) {

                        data.setKeyword(brand.replaceAll("%20", " "));
                        data.setObject(new Object_());
                        data.getObject().setCategory("");
                        data.getObject().setLocation(new Location____());


                        // The brand name, with "%20" turned into spaces, doubles as the slug. The
                        // city extra fills both city and area.
                        data.getObject().setSlug(brand.replaceAll("%20", " "));

                        if (bundle.getString("city") != null) {
                            data.getObject().getLocation().setCity(bundle.getString("city"));
                            data.getObject().getLocation().setArea(bundle.getString("city"));
                        }

                        data.setObjectType("brand");
                        setToolbarTexts(data.getKeyword(), data.getObject().getLocation().getCity());

                        // Object type "brand" sends this through the BRAND branch of
                        // handleAutoSuggestionSelection.
                        handleAutoSuggestionSelection(data);

                    }
                }



            } else{

                    // This branch reads extras from getIntent(), the activity's current intent,
                    // not from the intent argument.
                    if (getIntent().hasExtra("explore_pass")) {
                        exploringPass = getIntent().getBooleanExtra("explore_pass", false);
                    }

                    String customerLocality = SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality();
                    String customerCurrentCity = SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity();
                    // Defaults to "all", then "cat" and then "category" override it in that order,
                    // so "category" wins when both exist.
                    String category = "all";
                    if (getIntent().hasExtra("cat")) {
                        category = getIntent().getStringExtra("cat");
                    }
                    if (getIntent().hasExtra("category")) {
                        category = getIntent().getStringExtra("category");
                    }

                    if (getIntent().hasExtra("campaign")) {
                        campaignId = getIntent().getStringExtra("campaign");
                    }

                    if (category != null) {

                        data.setKeyword(category.replaceAll("%20", " "));
                        data.setObject(new Object_());
                        data.getObject().setCategory(category.equalsIgnoreCase("all") ? "" : category.replaceAll("%20", " "));
                        data.getObject().setLocation(new Location____());
                        selectingValue = false;

                        searchLocationValue.setText((customerLocality == null || customerLocality.isEmpty()) ? Utilities.getNameCase(customerCurrentCity) : Utilities.getNameCase(customerLocality));


                        searchType = CATEGORY;
                        search(CATEGORY, data);

                    }
            }
        }
    }

    private FreeTextSuggestionInputModel getAutoSuggestResultInput(String queryString) {

        // A null query yields null, and the caller then skips the request.
        if (queryString != null) {

            FreeTextSuggestionInputModel autoSuggestResultInput = new FreeTextSuggestionInputModel();
            // Offset is built from the shared static OFFSET and the page size 15.
            autoSuggestResultInput.setOffset(new Offset(OFFSET, RESULT_OFFSET));
            autoSuggestResultInput.setKeyword(queryString);
            // City is the selected city from preferences. Coordinates are added only when
            // Utilities reports a user location, and pass fields are added only for a non-empty
            // passType.
            autoSuggestResultInput.setLocation(new LocationFreeSearch(SharedPreferenceUtils.getInstance(Search.this).getCustomerSelectedCity()));

            if (Utilities.isUserLocationAvailable(Search.this)) {
                autoSuggestResultInput.getLocation().setLat(Double.valueOf(SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentLattitude()));
                autoSuggestResultInput.getLocation().setLng(Double.valueOf(SharedPreferenceUtils.getInstance(Search.this).getCustomerLongitude()));
            }
            autoSuggestResultInput.setPass(isFromOnePass);
            autoSuggestResultInput.setOnePassLite(isOnePassLight);
            if(passType != null && !passType.isEmpty()){
                autoSuggestResultInput.setPassType(passType);
            }

            return autoSuggestResultInput;

        }
        return null;
    }


    private void getAutoSuggestResults(String query) {

        String url = Constants.ROOT + "/search/getautosuggestresults1?device_type=android&app_version=6.00";

        final FreeTextSuggestionInputModel autoSuggestResultInput = getAutoSuggestResultInput(query);
        if (autoSuggestResultInput == null) return;

        Log.d(TAG, "getAutoSuggestResults: url :: " + url);
        Log.d(TAG, "getAutoSuggestResults: input :: " + new Gson().toJson(autoSuggestResultInput));

        // Set before the request and cleared in both callbacks, so the scroll listener does not
        // start a second page while one is in flight.
        mIsLoading=true;

        netHelper.post(url, autoSuggestResultInput, FreeTextSearchOutputModel.class, new Function1<FreeTextSearchOutputModel, Unit>() {

            @Override
            public Unit invoke(FreeTextSearchOutputModel freeTextSearchOutputModel) {
                // Kept so the dropdown's row positions can be mapped back to Result objects in
                // onSuggestionSelect.
                autoSuggestResults = freeTextSearchOutputModel.getResults();
                Log.d(TAG, "getAutoSuggestResults: result :: " + new Gson().toJson(freeTextSearchOutputModel));
                mIsLoading=false;

                // Each row is (index as string, keyword). For example, results [Gold Gym, Gold
                // Yoga] give the rows ("0", Gold Gym) and ("1", Gold Yoga).
                MatrixCursor matrixCursor = new MatrixCursor(columns);
                for (int i = 0; i < freeTextSearchOutputModel.getResults().size(); i++) {
                    matrixCursor.addRow(new String[]{String.valueOf(i), freeTextSearchOutputModel.getResults().get(i).getKeyword()});
                }
                // swapCursor returns the previous cursor without closing it, so it is closed here
                // to free it.
                Cursor oldCursor = suggestionAdapter.swapCursor(matrixCursor);
                if (oldCursor != null) oldCursor.close();

                return Unit.INSTANCE;

            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                mIsLoading=false;
                Log.d(TAG, "getAutoSuggestResults: " + throwable.getMessage());
                return Unit.INSTANCE;
            }
        });
    }

    private void handleAutoSuggestionSelection(Result data) {


        // Stored before anything else, because search, toggleMenuVisibility and later
        // onActivityResult calls read this.data.
        this.data = data;

        Utilities.hideKeyboard(this);
        selectingValue = true;
        if (searchView != null) {
            // Clears the typed text without submitting it and drops focus, which also lets the
            // focus listener restore the filter button.
            searchView.setQuery(null, false);
            searchView.clearFocus();
        }

        // The object type must be non-null, since a switch on a null String throws
        // NullPointerException. Types other than "vendor" and "brand" run a category search.
        switch (data.getObjectType()) {
            case "vendor":
                showVendorPage(data);
                // When launched from another search origin, picking a vendor also closes this
                // screen after the vendor page is started.
                if(getIntent().getBooleanExtra("OTHER_SEARCH_ORIGIN", false)) {
                    finish();
                }
                break;
            case "brand":
                // The suggestion list is hidden and the results container shown before searching,
                // so the fragment replaces the list on screen.
                suggestions.setVisibility(View.GONE); container.setVisibility(View.VISIBLE);
                searchType = BRAND;
                search(BRAND, data);
                if(getIntent().getBooleanExtra("OTHER_SEARCH_ORIGIN", false)) {
                    setResult(RESULT_OK);
                }
                break;
            default:
                suggestions.setVisibility(View.GONE); container.setVisibility(View.VISIBLE);
                searchType = CATEGORY;
                search(CATEGORY, data);
                if(getIntent().getBooleanExtra("OTHER_SEARCH_ORIGIN", false)) {
                    setResult(RESULT_OK);
                }
                break;
        }

        toggleMenuVisibility();
    }

    private void search(String searchType, Result data) {
        search(searchType, data, false);
    }

    /**
     * radius_changed is passed both in the arguments and to reload, so the fragment can tell a
     * radius change from a new query.
     */
    private void search(String searchType, Result data, boolean radius_changed) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("AUTOSUGGEST_DATA", data);
        bundle.putString(SEARCH_TYPE, searchType);
        bundle.putString(CAMPAIGN_ID, campaignId);
        bundle.putBoolean(EXPLORING_PASS, exploringPass);
        bundle.putBoolean("RADIUS_CHANGED", radius_changed);

        // Session types from the launching intent are passed on to every search.
        if(getIntent().hasExtra("session_type_list")){
            bundle.putStringArrayList("session_type_list",getIntent().getStringArrayListExtra("session_type_list"));
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Any other fragment in the container is replaced by a new SearchResultsFragment. The
        // flash-sale and assured flags are added as a filter map only when at least one is set,
        // and only on this creation path.
        if (fragment == null || !(fragment instanceof SearchResultsFragment)) {
            getSupportFragmentManager().popBackStack();
            fragment = new SearchResultsFragment();
            bundle.putBoolean(FILTERED_CAMPAIGN, false);
            bundle.putBoolean("isFromOnePass", isFromOnePass);
            bundle.putBoolean("isOnePassLight", isOnePassLight);
            bundle.putString("passType", passType);
            HashMap<String, Object> map = new HashMap<>();
            if (isFlashOfferFilter) {
                map.put("is_flash_sale", true);
            }
            if (isAssuredFilter) {
                map.put("assuredFilterFlag", true);
            }
            if (!map.isEmpty()) {
                ((SearchResultsFragment) fragment).setMapCovidFilter((HashMap) map);
            }

            fragment.setArguments(bundle);
        } else {
            // An existing results fragment keeps its arguments; the new values are merged over
            // them and it reloads. FILTERED_CAMPAIGN is true only on this path.
            bundle.putBoolean(FILTERED_CAMPAIGN, true);
            fragment.getArguments().putAll(bundle);
            ((SearchResultsFragment) fragment).reload(radius_changed);
        }

        // commitNowAllowingStateLoss runs the transaction at once and does not throw if state was
        // already saved, for example when this runs from onActivityResult.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "SEARCH_RESULT").commitNowAllowingStateLoss();
    }

    /**
     * Category-only variant of search. It creates the fragment if the container is empty,
     * otherwise merges arguments and reloads a SearchResultsFragment. Campaign and pass extras are
     * not added here.
     */
    private void searchByCategory(Result data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AUTOSUGGEST_DATA", data);
        bundle.putString(SEARCH_TYPE, CATEGORY);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new SearchResultsFragment();
            fragment.setArguments(bundle);
        } else {
            fragment.getArguments().putAll(bundle);
            if (fragment instanceof SearchResultsFragment)
                ((SearchResultsFragment) fragment).reload();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "SEARCH_RESULT").commitNowAllowingStateLoss();
    }

    private void searchKeyword(final Result data) {

        FreeTextInputModel freeTextInputModel = new FreeTextInputModel();

        if (Utilities.isUserLocationAvailable(Search.this)) {
            freeTextInputModel.setLat(Double.valueOf(SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentLattitude()));
            freeTextInputModel.setLon(Double.valueOf(SharedPreferenceUtils.getInstance(Search.this).getCustomerLongitude()));
        }

        freeTextInputModel.setKey(Utilities.getFormattedText(data.getKeyword()));
        freeTextInputModel.setLocation(Utilities.getFormattedText(data.getObject().getLocation().getCity()));
        freeTextInputModel.setFrom(0);

        // Category is sent as a one-item list and regions as a single empty string.
        List<String> category = Collections.singletonList(data.getObject().getCategory());
        List<String> regions = Collections.singletonList("");


        freeTextInputModel.setCategory(category);
        freeTextInputModel.setRegions(regions);

        // The object's brand id must be a numeric string; Integer.parseInt throws
        // NumberFormatException otherwise.
        List<Integer> brands = new ArrayList<>(Arrays.asList(Integer.parseInt(data.getObject().getBrandId())));
        freeTextInputModel.setBrandIds(brands);


        String url = Constants.ROOT + "/keywordsearchwebv1?device_type=android&app_version=6.00";
        Log.d(TAG, "handleAutoSuggestionSelection: url :: " + url);
        Log.d(TAG, "handleAutoSuggestionSelection: input :: " + new Gson().toJson(freeTextInputModel));


        netHelper.post(url, freeTextInputModel, FilterSearchOutputModel.class, new Function1<FilterSearchOutputModel, Unit>() {
            @Override
            public Unit invoke(FilterSearchOutputModel freeTextOutputModel) {
                // On success the container is made to hold a fragment, but the response itself is
                // only logged.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment == null) fragment = new SearchResultsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "SEARCH_RESULT").commitNowAllowingStateLoss();
                Log.d(TAG, "handleAutoSuggestionSelection: brandSearch :: " + new Gson().toJson(freeTextOutputModel));
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                Log.d(TAG, "handleAutoSuggestionSelection: " + throwable.getMessage());
                return Unit.INSTANCE;
            }
        });
    }

    private void showVendorPage(Result data) {
        // Request code 1110 brings the vendor page's result back into handleIntent through
        // onActivityResult.
        Intent intent = new Intent(this, VendorPage.class);
        intent.putExtra("city", data.getObject().getLocation().getCity());
        intent.putExtra("slug", data.getObject().getSlug());
        intent.putExtra("isFromOnePass", isFromOnePass);
        intent.putExtra("isFromOnePassLight", isOnePassLight);
        intent.putExtra("EventSource", eventSource);

        if(getIntent().getBooleanExtra("OTHER_SEARCH_ORIGIN", false)) {
            intent.putExtra("isFromDashboard", true);
        }
        startActivityForResult(intent, 1110);

        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("VendorSRP");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("vendor");
        // Category slug is the field set by the deep-link path, so it stays empty for other
        // launches.
        cleverTapObjectModel.setCategory_slug(this.category);
        cleverTapObjectModel.setVendor_slug(data.getObject().getSlug());
        cleverTapObjectModel.setId(data.getObject().getId());
        cleverTapObjectModel.setName(data.getObject().getSlug());

        pushCleverTap("VendorSRP",cleverTapObjectModel);
    }

    @OnClick({R.id.searchKeyLayout})
    public void searchNewLocation(View view){
        if(view instanceof LinearLayout){

        }else if(view instanceof RelativeLayout){

        }
        searchView.clearFocus();
        Utilities.hideKeyboard(Search.this);
        // Request code 1234 returns here. onActivityResult then searches again with either the
        // radius change or the new location.
        Intent intent = new Intent(this, SearchLocationActivity.class);
        intent.putExtra(Constants.isFromSearch, true);
        startActivityForResult(intent, 1234);

        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventSource("VendorSRP");
        cleverTapObjectModel.setEventInit("location");

        // An empty category field adds no slug. The "cat" extra is used only when the field is
        // null.
        if(category != null){
            if(!category.isEmpty()){
                cleverTapObjectModel.setCategory_slug(category);
            }
        }else if(getIntent()!=null && getIntent().hasExtra("cat")){
            cleverTapObjectModel.setCategory_slug(getIntent().getStringExtra("cat"));
        }
        pushCleverTap("VendorSRP",cleverTapObjectModel);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result for request 4321 is passed on unchanged to this activity's caller, and this
        // activity finishes.
        if (requestCode == 4321 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }

        // The vendor page's returned intent is handled like a new launch intent, so it can carry
        // deep-link extras for a new search.
        if (requestCode == 1110 && resultCode == RESULT_OK && data != null) {
            handleIntent(data);
        }

        // The else branch belongs to this request-1234 check, so super also runs for the 4321 and
        // 1110 results.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            // The search kind is recomputed from the stored selection's object type; anything but
            // "brand" becomes CATEGORY.
            searchType = BRAND.equalsIgnoreCase(this.data.getObjectType()) ? BRAND : CATEGORY;
            searchView.setQuery("", false);
            searchView.clearFocus();


            // A radius change re-runs the same selection with its location kept and the radius
            // flag passed to the fragment.
            if (data.getBooleanExtra("RADIUS_CHANGED", false)) {
                search(searchType, this.data, true);
            } else {
                // Clearing city, area and coordinates leaves the location to whatever preferences
                // now hold. For brand searches, city and area are refilled from the stored current
                // city.
                this.data.getObject().getLocation().setCity(null);
                this.data.getObject().getLocation().setArea(null);
                this.data.getObject().getLocation().setLat(null);
                this.data.getObject().getLocation().setLong(null);
                // The label becomes "locality,city", e.g. "Bandra,Mumbai". With a null or empty
                // locality, the label is the city alone, e.g. "Mumbai".
                String customerLocality = SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality() + "," + SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity();
                if (SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality() == null || SharedPreferenceUtils.getInstance(Search.this).getCustomerLocality().isEmpty())
                    customerLocality = SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity();

                if (searchType.equals(BRAND)) {
                    this.data.getObject().getLocation().setCity(SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity());
                    this.data.getObject().getLocation().setArea(SharedPreferenceUtils.getInstance(Search.this).getCustomerCurrentCity());
                }
                setToolbarTexts(null, customerLocality);
                search(searchType, this.data);

                // The location picker's returned intent is passed back as this activity's result.
                setResult(RESULT_OK, data);
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    private void toggleMenuVisibility() {

        // The PPS button shows only when the selection has an object with a non-null category
        // whose lowercase form is not in forbiddenCategories. For example, "Healthy Tiffins" is
        // hidden and "Yoga" is shown; the empty category from "all" is shown too.
        if(this.data == null)
        {
            switchToPPS.setVisibility(View.GONE);
        }else if(this.data != null){
            if(this.data.getObject() != null){
                if(this.data.getObject().getCategory() != null){
                    if(forbiddenCategories.contains(this.data.getObject().getCategory().toLowerCase())){
                        switchToPPS.setVisibility(View.GONE);
                    }else{
                        switchToPPS.setVisibility(View.VISIBLE);
                    }
                }else{
                    switchToPPS.setVisibility(View.GONE);
                }
            }else{
                switchToPPS.setVisibility(View.GONE);
            }
        }else {
            switchToPPS.setVisibility(View.GONE);
        }

        // The filter button shows for any selection unless the search kind is KEYWORD.
        if(this.data != null && !searchType.equalsIgnoreCase(KEYWORD)){
            filterButton.setVisibility(View.VISIBLE);
        }else{
            filterButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called with values from outside this class. The category is matched as given against the
     * lowercase list, so only lowercase input matches, and a null searchType throws. Unlike the
     * private overload, this one also hides the filter button for BRAND.
     */
    public void toggleMenuVisibility(String searchType, String category) {
        if(forbiddenCategories.contains(category)){
            switchToPPS.setVisibility(View.GONE);
        }else{
            switchToPPS.setVisibility(View.VISIBLE);
        }

        if(!searchType.equalsIgnoreCase(KEYWORD) && !searchType.equalsIgnoreCase(BRAND)){
            filterButton.setVisibility(View.VISIBLE);
        }else{
            filterButton.setVisibility(View.GONE);
        }

    }

    public void showCovidPrecautionsDialog(CovidePrecautionsKnowMore covidKnowMoere) {
        CovidSafetyMeasuresDialog covidSafetyMeasuresDialog = new CovidSafetyMeasuresDialog();
        covidSafetyMeasuresDialog.setCovidKnowMore(covidKnowMoere);
        covidSafetyMeasuresDialog.show(getSupportFragmentManager(), "Safety Measures");
    }

    public void showCovidAnnouncement(boolean isShowBanner, Announcements announcements) {
        // The banner needs all three conditions: the show flag, the preference still enabled, and
        // non-null announcements. With null announcements and the first two true, visibility is
        // left unchanged.
        if (isShowBanner) {
            if (SharedPreferenceUtils.getInstance(this).isCovidAnnouncmentVendorSrpEnabled()) {
                if (announcements != null) {

                    announcementSectionLayout.setVisibility(View.VISIBLE);
                    announcementSectionLayout.setCloseBtnNeeded(true);
                    announcementSectionLayout.setAnnouncementSectionData(announcements);

                    // Tapping the banner opens the precautions dialog only when the announcement
                    // has know-more data.
                    announcementSectionLayout.setOnClickListener(v -> {
                        if (announcements.getKnowMoere() != null) {
                            showCovidPrecautionsDialog(announcements.getKnowMoere());

                        }

                    });

                    // The close button hides the banner and disables the preference, so it stays
                    // hidden on later calls.
                    announcementSectionLayout.setCloseButtonListener(view -> {
                        hideCovidAnnouncmentSection();
                        SharedPreferenceUtils.getInstance(this).enableCovidAnnouncmentVendorSrp(false);
                        return Unit.INSTANCE;
                    });

                }
            }else{
                announcementSectionLayout.setVisibility(View.GONE);

            }
        } else {
            announcementSectionLayout.setVisibility(View.GONE);

        }

    }


    public void showCovidFilter(AssuredFilter covidFilter, AssuredFilter inePassFilter, AssuredFilter assuredFilter) {

        // Only makes the button visible and sets its click listener; the dialog and its content
        // are built fresh on each tap.
        filterBtn.setVisibility(View.VISIBLE);
        filterBtn.setOnClickListener(v -> {

            CovidFilterDialog covidFilterDialog = new CovidFilterDialog(this);
            Window window = covidFilterDialog.getWindow();
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            // Anchors the dialog at the top end without dimming the screen behind it, shifted 100
            // pixels down from the top.
            windowAttributes.gravity = Gravity.TOP|Gravity.END;
            windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowAttributes.y = 100;
            window.setAttributes(windowAttributes);

            // Each section is reset to null first and set only when its filter has non-empty data,
            // so empty filters leave no stale section.
            covidFilterDialog.setCovidFilters(null);
            if (covidFilter != null &&  covidFilter.getData() != null &&  !covidFilter.getData().isEmpty()) {
                covidFilterDialog.setCovidFilters(covidFilter);
            }
            covidFilterDialog.setInePassFilter(null);
            if (inePassFilter != null && inePassFilter.getData() != null &&  !inePassFilter.getData().isEmpty()) {
                covidFilterDialog.setInePassFilter(inePassFilter);
            }
            covidFilterDialog.setAssuredFilter(null);
            if (assuredFilter != null && assuredFilter.getData() != null &&  !assuredFilter.getData().isEmpty()) {
                covidFilterDialog.setAssuredFilter(assuredFilter);
            }
            // Re-reads the OnePass-light flag from the current intent before building the map.
            if (getIntent().hasExtra("isOnePassLight")) {
                isOnePassLight = getIntent().getBooleanExtra("isOnePassLight", false);
            }
            if (isOnePassLight) {
                HashMap<String, String> map = new HashMap<>();
                map.put("onepass_filter", "" + isOnePassLight);
                covidFilterDialog.setMap(map);
            }

            // A non-empty filter map from a results fragment is passed to the dialog after the
            // OnePass map, so it is the last map set.
            for(Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SearchResultsFragment) {
                    if(((SearchResultsFragment) fragment).getMapCovidFilter() != null && !((SearchResultsFragment) fragment).getMapCovidFilter().isEmpty()) {
                     covidFilterDialog.setMap(((SearchResultsFragment) fragment).getMapCovidFilter());
                    }
                }
            }
            covidFilterDialog.show();

            // An applied filter is forwarded to each SearchResultsFragment attached to the
            // fragment manager.
            covidFilterDialog.setFilterListener(covidFilter1 -> {
                if(getSupportFragmentManager().getFragments() != null && !getSupportFragmentManager().getFragments().isEmpty()) {
                    for(Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof SearchResultsFragment) {
                            ((SearchResultsFragment) fragment).onCovidFilterApplied(covidFilter1);
                        }
                    }
                }
                return Unit.INSTANCE;
            });


        });

    }
    public void hideCovidFilterBtn() {

        filterBtn.setVisibility(View.GONE);
    }


    private final RecyclerView.OnScrollListener autoSuggestPageListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Counts come from the layout manager, which must be a LinearLayoutManager for the
            // cast below.
            int visible = recyclerView.getLayoutManager().getChildCount();
            int total = recyclerView.getLayoutManager().getItemCount();
            int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Load the next page of suggestions once the end of the list is reached
            if (!mIsLoading && TOTAL_SUGGESTIONS != null && ((TOTAL_SUGGESTIONS > total)) && (visible + firstVisible >= total) && (firstVisible >= 0)) {
                OFFSET = total;
                getAutoSuggestResults(mQueryString);
            }
        }
    };

    /**
     * Set from intent extras in handleIntent and put into every search bundle, as null or false
     * when absent.
     */
    private String campaignId = null;
    private boolean exploringPass = false;
}
