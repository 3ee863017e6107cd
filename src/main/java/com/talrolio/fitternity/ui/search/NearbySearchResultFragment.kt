/*
 * Shows category, brand or suggestion-driven search results as a paged list, plus a bottom-sheet
 * map with a card pager, and a keyword search box with suggestions. onViewCreated builds a
 * CategorySearchInput and asks the presenter to load it. The presenter answers through showSearch,
 * showBrands, showKeywordSearch or showError, and onReceivedResult fills searchAdapter and the
 * pager Adapter and hands the filter aggregations to the Dashboard activity. OFFSET is shared
 * state: 0 means the next response replaces what is shown, while a nonzero value appends. Filter
 * changes return through onActivityResult (request code 1) and onCovidFilterApplied. markerMap and
 * dataIndex tie map markers to pager pages.
 */
package com.talrolio.fitternity.ui.search

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.util.Pair
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.QuickBookFilterActivity
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.adapters.AutosuggestionAdapter
import com.talrolio.fitternity.adapters.SearchAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.fragments.search.MapPagerFragment
import com.talrolio.fitternity.fragments.search.SearchResultsFragment
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.keywordsearch.KeywordInput
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FreeTextInputModel
import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel
import com.talrolio.fitternity.models.rest.Result
import com.talrolio.fitternity.models.search.Aggregations
import com.talrolio.fitternity.models.search.CategorySearchInput
import com.talrolio.fitternity.models.search.CategorySearchOutput
import com.talrolio.fitternity.models.search.Geolocation
import com.talrolio.fitternity.models.search.Location
import com.talrolio.fitternity.models.search.Offset
import com.talrolio.fitternity.models.search.Request
import com.talrolio.fitternity.models.search.Result as SearchResult
import com.talrolio.fitternity.models.search.Sort
import com.talrolio.fitternity.models.search.brandsearch.BrandSearchOutput
import com.talrolio.fitternity.presenter.search.NearBySearchResultsContract
import com.talrolio.fitternity.presenter.search.NearBySearchResultsPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.DividerItemDecoration
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_nearby_search_result.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NearbySearchResultFragment : BaseFragment(), NearBySearchResultsContract.View,
        AutosuggestionAdapter.AutosuggestionListener, OnMapReadyCallback {
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Holds every result loaded across pages; its size sets where the next page starts.
     */
    var searchAdapter = SearchAdapter()
    /**
     * Pager adapter for the map sheet. It is created in setupRecycler, so it must not be used
     * before onViewCreated has run that method.
     */
    internal lateinit var adapter: Adapter
    /**
     * Sort code read by getSortType; 4 means popularity. Reloads and cleared filters set it back
     * to 4.
     */
    private var previousSelectedSorting = 4

    private var filteredCategories: List<String>? = null
    private var filteredBudget: List<String>? = null
    private var filteredSubCategories: List<String>? = null
    private var filteredSpecialFilters: List<String>? = null
    /**
     * Starts as an empty ArrayList because showFilters and the clear paths cast it to ArrayList.
     */
    private var filteredLocations: List<Location>? = ArrayList()
    private var aggregations: Aggregations? = null
    private var request: Request? = null
    /**
     * Covid and pass filter key-to-slug pairs. Outside code can read it but not replace it. It is
     * passed to Dashboard with the primary filter data, and the first entries of the aggregations
     * seed it only until isFirstTimeCovidFilterApplied turns true.
     */
    var mapCovidFilter: HashMap<String, String>? = null
        private set
    /**
     * Turns true after the first response that carries primary filter aggregations, so default
     * filters are seeded only once.
     */
    private var isFirstTimeCovidFilterApplied = false
    private var showFilterMenu = false
    private var offerFilters: List<String>? = null
    private var trialAvailable = false
    private var passType = ""
    /**
     * Category taken from the arguments, defaulting to "all". It sets the first search's category
     * and is used in vendor click tracking.
     */
    private var cat = "all"
    private val KEYWORD = "KEYWORD"
    private val SEARCH_TYPE = "SEARCH_TYPE"
    private val CATEGORY = "CATEGORY"
    private val CAMPAIGN_ID = "CAMPAIGN_ID"
    private var offeringsHeader: String? = null
    private var sessionTypeArrayList: List<String>? = null
    private var campaignId: String? = null
    private var FILTERED_CAMPAIGN = "FILTERED_CAMPAIGN"
    private var filteredCampaign = false
    private var exploringPass = false

    private var isOnePassLight = false
    private var showOnePassVPPage = true
    /**
     * CATEGORY by default. It can come from the arguments or become BRAND in
     * handleAutoSuggestionSelection. Brand searches are never paged by the scroller.
     */
    private var searchType = CATEGORY
    private var isFromOnePass = false

    /**
     * 0 means the next result replaces the list behind the full shimmer. A nonzero value makes
     * results append and shows the footer loader.
     */
    private var OFFSET: Int = 0
    /**
     * Total record count from the latest result's metadata, set to 0 when it is absent. Both
     * scroll listeners compare it with the loaded item count to decide whether to request more.
     */
    private var TOTAL_SUGGESTIONS: Int? = null
    private var city: String? = null
    /**
     * Last suggestion picked in handleAutoSuggestionSelection. Its category overrides the search
     * input's category, and the brand path reads its slug and city.
     */
    private var data: Result? = null

    private var mfreeTextInputModel: FreeTextInputModel? = null
    private var autosuggestionAdapter: AutosuggestionAdapter? = null
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var searchManager: SearchManager? = null
    /**
     * Kept parallel to the suggestion cursor. Each cursor row's _id is its index here, so a
     * suggestion position maps straight to a Result.
     */
    private var autoSuggestResults: List<Result>? = null
    private lateinit var suggestionAdapter: CursorAdapter

    private var searchInput: CategorySearchInput? = CategorySearchInput()

    /**
     * CursorAdapter needs an "_id" column; suggest_text_1 holds the keyword shown in each row.
     */
    private val columns = arrayOf("_id", "suggest_text_1")

    /**
     * Created lazily with activity!!, so it must first be used only while the fragment is
     * attached.
     */
    private val presenter: NearBySearchResultsPresenter by lazy {
        NearBySearchResultsPresenter(this, activity!!)
    }

    /**
     * markerMap maps a marker id to a result name, and dataIndex maps that name to a pager
     * position. Together they turn a tapped marker into a page. A repeated name keeps the later
     * index.
     */
    var markerMap = HashMap<String, String>()
    var dataIndex = HashMap<String, Int>()
    var mQueryString: String = ""
    private val BRAND = "brand"
    /**
     * Page size: each request asks for 20 records.
     */
    private var RESULT_OFFSET = 20

    var forbiddenCategories: List<String>? = listOf(
            "Healthy Snacks And Beverages".toLowerCase(),
            "Healthy Tiffins".toLowerCase(),
            "Dietitians and Nutritionists".toLowerCase(),
            "healthy-tiffins".toLowerCase(),
            "Healthy-Snacks-And-Beverages".toLowerCase(),
            "Dietitians-and-Nutritionists".toLowerCase())

    companion object {
        const val SEARCH_RESULT = "SEARCH_RESULT"
        private const val TAG = "NearbySearchResultFragment"

        // Returns an instance with an empty argument bundle, so onCreate keeps every default.
        fun newInstance(param1: String, param2: String) =
                NearbySearchResultFragment().apply {
                    arguments = Bundle()
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps these fields across configuration changes while the view is
        // rebuilt.
        retainInstance = true
        val bundle = arguments
        if (bundle != null) {
            if (bundle.getString(SEARCH_TYPE) != null) {
                searchType = bundle.getString(SEARCH_TYPE, CATEGORY)
            }
            // The filter menu is enabled only for category searches.
            showFilterMenu = searchType == CATEGORY
            if (bundle.getString(CAMPAIGN_ID) != null) {
                campaignId = bundle.getString(CAMPAIGN_ID, null)
            }
            if (bundle.getString("cat") != null) {
                cat = bundle.getString("cat", null)
            }
            if (bundle.getString("city") != null) {
                city = bundle.getString("city", null)
            }
            if (bundle.getStringArrayList("session_type_list") != null) {
                sessionTypeArrayList = bundle.getStringArrayList("session_type_list")
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // Initialises the Maps SDK before the layout holding map_view is inflated. Any
            // exception is caught and inflation goes on.
            MapsInitializer.initialize(activity!!)
        } catch (e: Exception) {
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nearby_search_result, container, false)
    }

    private fun getInputObject(): Any {
        return if (searchType == CATEGORY) {
            CategorySearchInput()
        } else {
            KeywordInput()
        }
    }

    // map_view needs its lifecycle calls forwarded, starting with onCreate here and continuing in
    // the overrides at the end of the class. The sheet starts hidden, and skipCollapsed makes it
    // move only between expanded and hidden.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        map_view.onCreate(savedInstanceState)
        sheetBehavior = BottomSheetBehavior.from(map_bottom_sheet)
        sheetBehavior!!.skipCollapsed = true
        sheetBehavior!!.isHideable = true
        sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        // intializing auto suggestions
        intializeAutoSuggest()
        setupRecycler()

        // searchInput already holds a fresh object here, so the non-reload call only sets an
        // offset from searchAdapter's current size and returns.
        searchInput = getCategorySearchInput(false)
        searchInput!!.category = cat
        if (sessionTypeArrayList != null) {
            searchInput!!.sessionTypeList = sessionTypeArrayList
        }

        searchManager = activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager!!.getSearchableInfo(activity!!.componentName))
        searchView.setIconifiedByDefault(false)

        // Binds suggest_text_1 to batch_text in each suggestion row. The cursor stays null until
        // keyword results arrive.
        suggestionAdapter = SimpleCursorAdapter(activity!!, R.layout.batch_selection_body,
                null,
                arrayOf<String>(columns[1]), intArrayOf(R.id.batch_text), 0)
        searchView.setSuggestionsAdapter(suggestionAdapter)
        setupListener()

        // A suggestion passed in the arguments is handled directly, and the default category load
        // below is skipped.
        if (arguments != null && arguments!!.get("AUTO_SUGGEST_DATA") != null) {
            handleAutoSuggestionSelection(arguments!!.getParcelable<Result>("AUTO_SUGGEST_DATA")!!)
            return
        }

        // The brand branch reads slug and city from data. It stores a non-empty city or falls back
        // to the saved one, and clears the saved locality. No return follows, so the category load
        // below runs too.
        if (searchType.isNotEmpty() && searchType.equals(BRAND, true)) {
            var brands_slug = data?.`object`?.slug
            var brands_city = data?.`object`?.location?.city
            if (brands_city != null && !brands_city.isEmpty()) {
                SharedPreferenceUtils.getInstance(activity).setCustomerCurrentCity(brands_city)
            } else {
                brands_city = SharedPreferenceUtils.getInstance(activity).customerCurrentCity
            }
            SharedPreferenceUtils.getInstance(activity).setCustomerLocality("")
            presenter.loadBrands(brands_slug!!, brands_city!!)

        }
        // The reload call resets OFFSET and sorting and fills offset, sort, campaign and filters
        // before the first load.
        searchInput = getCategorySearchInput(true)
        presenter.loadSearch(searchInput!!)
        super.onViewCreated(view, savedInstanceState)

    }

    override fun showSearch(data: CategorySearchOutput) {
        // Clears any brand header before a plain category result is drawn.
        searchAdapter.setBrand(null)
        shimmerCommon!!.gone()
        onReceivedResult(data)

    }

    override fun showBrands(data: BrandSearchOutput) {

        onReceivedResult(data)
    }

    /**
     * One cursor row is built per keyword result, with the row index as _id. swapCursor returns
     * the old cursor, which is closed. A null or empty list leaves the previous suggestions in
     * place.
     */
    override fun showKeywordSearch(data: FreeTextSearchOutputModel) {
        var list: List<Result>? = data.results
        if (null != list && list.isNotEmpty()) {
            autoSuggestResults = list
            var matrixCursor = MatrixCursor(columns)
            for (index in list.indices) {
                val cursor = arrayOfNulls<String>(2)
                cursor[0] = index.toString()
                cursor[1] = list[index].keyword
                matrixCursor.addRow(cursor)
            }
            suggestionAdapter.swapCursor(matrixCursor)?.close()
        }
    }


    override fun showLoader() {
        no_internet_layout.gone()
        // The first page shows the full-screen shimmer and hides the list. Later pages keep the
        // list visible and add the footer loader.
        if(OFFSET == 0) {
            if(shimmerCommon != null){
                shimmerCommon!!.startShimmerAnimation()
                shimmerCommon!!.visible()
                search_result_recycler.gone()
                newSearchMainLayout.gone()
            }
        }else{
            newSearchMainLayout.visible()
            search_result_recycler.visible()
            rl_loader.visible()
        }
    }

    override fun hideLoader() {
        shimmerCommon!!.stopShimmerAnimation()
        shimmerCommon!!.gone()
        rl_loader!!.gone()
        no_internet_layout.gone()
        newSearchMainLayout.visible()
        search_result_recycler.visible()
    }

    override fun showError(msg: String) {
        // Resets mIsLoading so a later scroll can request a page again. The message text matches
        // "No Results Found" regardless of case.
        mIsLoading = false
        newSearchMainLayout.gone()
        no_internet_layout.visible()
        search_result_recycler!!.gone()
        if (msg != null && msg.equals("No Results Found", true)) {
            textForDialog.setText("No Results Found")
            messageForDialog.setText("You can extend your search by changing the radius or the location")
        }
        // Tapping the error view runs reload(null), which also clears every filter.
        no_internet_layout.setOnClickListener {
            reload(null)
        }

    }

    /**
     * Sets the brand header and the location dialog hook. The adapter's filtered list is forwarded
     * to the pager. The nested category output is then drawn with isFromBrand set to true.
     */
    private fun onReceivedResult(brandSearchOutput: BrandSearchOutput) {
        searchAdapter.setBrand(brandSearchOutput.brand)

        searchAdapter.setShowDialog {
            it.show(childFragmentManager, "Location_Selection")
        }

        searchAdapter.setFilteredListener {
            adapter.setData(it)
        }

        if (brandSearchOutput.output != null) {
            onReceivedResult(brandSearchOutput.output!!, true)
        }
    }


    /**
     * Main render path. It takes the record total from metadata. When the total is zero, it shows
     * noCovidResult or the default message. Otherwise OFFSET 0 replaces the list and keeps
     * aggregations and request for the filter screen, while a nonzero OFFSET appends.
     */
    private fun onReceivedResult(output: CategorySearchOutput, isFromBrand: Boolean = false) {
        no_internet_layout.gone()
        mIsLoading = false
        TOTAL_SUGGESTIONS = 0
        if (output.metadata?.totalRecords != null) {
            TOTAL_SUGGESTIONS = output.metadata!!.totalRecords!!.toInt()
        }
        if (TOTAL_SUGGESTIONS != 0) {
            no_internet_layout.gone()

            if (OFFSET == 0) {
                this.aggregations = output.aggregations
                this.request = output.request
                // A nonzero total with an empty list shows a message built from the request's
                // region and radius when a region is set, and the generic message otherwise.
                if (output.results != null && output.results!!.size == 0) {

                    try {
                        if (request != null) {
                            if (request!!.location?.selectedRegion != null) {
                                if (!request!!.location?.selectedRegion.isNullOrEmpty()) {
                                    textForDialog.setText("No Results Found in ${request!!.location?.geolocation?.searchRadius} radius of ${request!!.location?.selectedRegion}. You can extend your search by changing the radius or the location.")
                                } else {
                                    textForDialog.setText("No Results Found.\nYou can extend your search by changing the radius or the location")
                                }
                            } else {
                                textForDialog.setText("No Results Found.\nYou can extend your search by changing the radius or the location")
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    messageForDialog.setText("")

                    no_internet_layout.visible()

                } else {
                    var currentLatt = ""
                    var currentLong = ""
                    // Saves the response's coordinates as strings, with a missing lat stored as
                    // "". The try keeps a missing request or location from stopping the render.
                    // lat is saved before lon is read.
                    try {
                        currentLatt = (output.request?.location?.geolocation?.lat
                                ?: "").toString()
                        SharedPreferenceUtils.getInstance(context).setCustomerCurrentLattitude(currentLatt)
                        currentLong = (output.request!!.location!!.geolocation!!.lon
                                ?: "").toString()
                        SharedPreferenceUtils.getInstance(context).setCustomerCurrentLongitude(currentLong)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (output.metadata?.offeringHeader != null) {
                        offeringsHeader = output.metadata!!.offeringHeader!!
                    }

                    search_result_recycler.setHasFixedSize(true)

                    if (null != output.results) {
                        // searchAdapter is filled only when results are non-empty. The pager below
                        // still receives the list as it came.
                        if (output.results!!.isNotEmpty()) {
                            searchAdapter.setData(output.results!!)
                        }
                    }
                    // The header needs both searchHeader and searchText; if either is missing, the
                    // header is removed.
                    if (output.metadata?.searchHeader == null || output.metadata?.searchText == null) {
                        searchAdapter.setHeaderData(null)
                    } else {
                        searchAdapter.setHeaderData(Pair<String, String>(output.metadata!!.searchHeader, output.metadata!!.searchText))
                    }

                    // The pager receives every result, and Adapter.setData drops untyped and
                    // "outlets" entries.
                    adapter.setData(output.results as ArrayList<SearchResult>)
                    result_view_pager.setCurrentItem(0, true)
                }

            } else {
                // Appends the page, then rebuilds the pager from the whole accumulated list and
                // returns it to the first card.
                searchAdapter.addData(output.results)
                adapter.setData(searchAdapter.getData() as ArrayList<SearchResult>)
                result_view_pager.setCurrentItem(0, true)
            }
            Log.d(TAG, "handleAutoSuggestionSelection: " + searchType + " :: " + Gson().toJson(output))
            searchAdapter.isFromOnePass(isFromOnePass)
            SearchResultsFragment.showOnePassVPPage = output.metadata!!.isOpVendorAvailable
            // When any primary filter aggregation exists, it is handed to Dashboard together with
            // the current map so that the map can preselect rows. Then, once only, the first covid
            // entry is seeded, e.g. data [{key "k", slug "s"}] gives mapCovidFilter {k=s}.
            if (output.aggregations != null && (output.aggregations!!.covidFilters != null || output.aggregations!!.onePassFilters != null || output.aggregations!!.assuredFilter != null)) {

                (activity as Dashboard).setPrimaryFilterData(output.aggregations!!.covidFilters,
                        output.aggregations!!.onePassFilters, output.aggregations!!.assuredFilter, mapCovidFilter)
                val covidData = output.aggregations?.covidFilters?.data
                if (covidData != null && covidData.isNotEmpty()) {
                    val key = covidData[0].key
                    val slug = covidData[0].slug
                    if (key != null && slug != null) {
                        if (!isFirstTimeCovidFilterApplied) {
                            if (mapCovidFilter == null) mapCovidFilter = HashMap<String, String>()
                            mapCovidFilter!!.put(key, slug)
                        }
                    }
                }

                // The first pass filter is seeded only when isOnePassLight is set.
                if (output.aggregations?.onePassFilters?.data != null && output.aggregations?.onePassFilters?.data!!.size > 0 && isOnePassLight) {
                    val onePassData = output.aggregations?.onePassFilters?.data
                    if (onePassData != null && onePassData.isNotEmpty() && onePassData[0].key != null && onePassData[0].slug != null) {
                        if (!isFirstTimeCovidFilterApplied) {
                            if (mapCovidFilter == null) mapCovidFilter = HashMap<String, String>()
                            val key = onePassData[0].key
                            val slug = onePassData[0].slug
                            if (key != null && slug != null) {
                                mapCovidFilter!!.put(key, slug)
                            }
                        }
                    }
                }
                val flashOfferData = output.aggregations?.flashOfferFilter?.data
                // A usable flash-offer entry only makes sure the map exists; nothing is put into
                // it.
                if (flashOfferData != null && flashOfferData.isNotEmpty() && flashOfferData[0].key != null && flashOfferData[0].slug != null) {
                    if (mapCovidFilter == null) mapCovidFilter = HashMap<String, String>()
                }

                isFirstTimeCovidFilterApplied = true
            }

            // The campaign section starts hidden. It is shown only when campaignData is present,
            // and the map button becomes invisible until hideListener brings it back.
            srpCampaignSection.visibility = View.GONE


            if(output.campaignData != null){

                srpCampaignSection.campaigns = output.campaignData
                srpCampaignSection.hideListener = {
                    fab.visibility = View.VISIBLE
                }

                // Tracks each campaign click with its url and the saved city.
                srpCampaignSection.campaignListener = { url ->

                    val clevertapTracker = CleverTapObjectModel.cleverTap()
                    clevertapTracker.eventType = "Click"
                    clevertapTracker.eventSource="VendorSRP"
                    clevertapTracker.eventInit = "campaign"
                    clevertapTracker.city = SharedPreferenceUtils.getInstance(activity).customerCurrentCity
                    clevertapTracker.url = url
                    pushCleverTap("VendorSRP", clevertapTracker, activity!!)
                }
                srpCampaignSection.visibility = View.VISIBLE
                fab.visibility = View.INVISIBLE
            }
        } else {
            // A zero total shows the server's noCovidResult text alone when present, or the
            // default title and hint otherwise.
            if (output.metadata?.noCovidResult != null && !output.metadata?.noCovidResult!!.isEmpty()) {
                messageForDialog.setText(output.metadata?.noCovidResult)
                textForDialog.gone()
                no_internet_layout.visible()
            } else {
                textForDialog.setText("No Results Found")
                messageForDialog.setText("You can extend your search by changing the radius or the location")
                no_internet_layout.visible()
            }
        }

    }


    private fun setupRecycler() {
        searchAdapter.setExploringPass(exploringPass)
        // Stable ids let the list keep item identity across data changes. The scroll listener
        // drives paging.
        searchAdapter.setHasStableIds(true)
        layoutManager = LinearLayoutManager(activity)
        search_result_recycler.layoutManager = layoutManager
        search_result_recycler.adapter = searchAdapter
        search_result_recycler.addOnScrollListener(scroller)

        // Two off-screen pages are kept, with a 10dp margin between cards. The Adapter uses
        // childFragmentManager, so the card fragments belong to this fragment.
        result_view_pager.offscreenPageLimit = 2
        result_view_pager.clipToPadding = false
        result_view_pager.clipToPadding = false
        result_view_pager.pageMargin = Utilities.convertDip2Pixels(context, 10)
        adapter = Adapter(childFragmentManager)
        result_view_pager.adapter = adapter
    }

    /**
     * Opens the map only when results exist. Expanding the sheet triggers getMapAsync in the sheet
     * callback, which leads to onMapReady and prepareMap. The action bar is hidden while the map
     * is open.
     */
    fun showOnMap() {
        if (searchAdapter.getData().size != 0) {

            fab.visibility = View.GONE
            sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            var activityCompact = (activity as AppCompatActivity)
            activityCompact.supportActionBar!!.hide()
            fab_close.visibility = View.VISIBLE

            val clevertapTracker = CleverTapObjectModel.cleverTap()
            clevertapTracker.eventSource="VendorSRP"
            clevertapTracker.eventType = "Click"
            clevertapTracker.eventInit = "map"
            pushCleverTap("VendorSRP", clevertapTracker, activity!!)
        } else {
            Toast.makeText(context, "MAP is not available at the moment.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Must run after onViewCreated has set sheetBehavior, since the callback below is registered
     * on it.
     */
    private fun setupListener() {
        fab.setOnClickListener {
            showOnMap()
        }

        fab_close.setOnClickListener {
            fab_close.visibility = View.GONE
            fab.visible()
            sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            map_view.visibility = View.VISIBLE
            (activity as AppCompatActivity).supportActionBar!!.show()

        }

        sheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Each expansion requests the map again, so markers are rebuilt from the
                    // current results.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        try {
                            map_view.getMapAsync(this@NearbySearchResultFragment)
                        } catch (e: Exception) {
                            Log.d(TAG, "onStateChanged: " + e)
                        }
                    }
                    // A hidden sheet, including one the user swipes away, goes through fab_close
                    // to restore the map button and the action bar.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        fab_close.performClick()
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // A single handler shared by every keystroke, so a new keystroke can cancel the lookup
        // still pending from the previous one.
        val mHandler = Handler()
        // Saves the filter button's visibility when the search box gains focus and restores it on
        // blur.
        var filterVisibility: Int? = null
        searchView.setOnClickListener {

        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                mQueryString = newText
                mHandler.removeCallbacksAndMessages(null)
                // debounce keyword lookups while typing
                mHandler.postDelayed(
                        {
                            Log.d("Search", "onQueryTextSubmit: $mQueryString")
                            presenter.loadKeywordSearchData(mQueryString)
                        }, 500)
                return true
            }

            // Returning true tells SearchView the submit was handled, so it does not launch its
            // default search.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })

        val mOnSuggestionListener = object : SearchView.OnSuggestionListener{
            override fun onSuggestionSelect(position: Int): Boolean {
                Utilities.hideKeyboard(activity!!)

                // Suggestion taps are ignored only when isFromOnePass is set and showOnePassVPPage
                // is false.
                if (!isFromOnePass || (isFromOnePass && showOnePassVPPage)) {

                    if (null != autoSuggestResults && autoSuggestResults!!.isNotEmpty()) {
                        handleAutoSuggestionSelection(autoSuggestResults!![position])

                    }

                    val clevertapTracker = CleverTapObjectModel.cleverTap()
                    clevertapTracker.eventSource="VendorSRP"
                    clevertapTracker.eventInit = "Search"

                    // Brand suggestions (matched regardless of case) are tracked with the brand.
                    // Any other suggestion is tracked with its vendor and category slugs when
                    // present.
                    if(autoSuggestResults!![position].objectType.equals(BRAND , true)){
                        clevertapTracker.eventInit = "brand_search"
                        clevertapTracker.brand = autoSuggestResults!![position].`object`!!.brand

                    }else {
                        clevertapTracker.eventInit = "vendor_search"
                        if (autoSuggestResults!![position].`object`!!.slug != null)
                        {
                            clevertapTracker.vendor_slug = autoSuggestResults?.get(position)?.`object`?.slug
                        }

                        if(autoSuggestResults!![position].`object`!!.category != null)
                        {
                            clevertapTracker.category_slug = autoSuggestResults?.get(position)?.`object`?.category
                        }
                    }

                    clevertapTracker.keyword =  searchView.query.toString()

                    pushCleverTap("Search", clevertapTracker, activity!!)

                    if (autoSuggestResults!=null && autoSuggestResults!!.isNotEmpty()){
                        val suggestionObject = autoSuggestResults!![position].`object`
                        if (suggestionObject != null) {
                            if (suggestionObject.equals("brand")) {
                                autoSuggestResults!![position].keyword
                            } else {
                                autoSuggestResults!![position].`object`.category
                            }
                        }
                    }

                }

                return true
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // A click goes through the same handling as a selection.
                return onSuggestionSelect(position)
            }

        }

        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The filter button is hidden while typing, and a search-focus event is tracked.
                filterVisibility = filter_button.visibility
                filter_button.visibility = View.GONE

                val clevertapTracker = CleverTapObjectModel.cleverTap()
                clevertapTracker.eventSource="VendorSRP"
                clevertapTracker.eventType = "Click"
                clevertapTracker.eventInit = "global_search"
                pushCleverTap("VendorSRP", clevertapTracker, activity!!)

            } else {
                filter_button.visibility = filterVisibility!!
            }
        }
        searchView.setOnSuggestionListener(mOnSuggestionListener)
        filter_button.setOnClickListener {
            searchView.clearFocus()
            Utilities.hideKeyboard(activity!!)
            showFilters()
        }

    }

    /**
     * Bundles the current filter state, request and aggregations for QuickBookFilterActivity,
     * whose result returns to onActivityResult under request code 1. Before the first result,
     * request is null, so request!! throws and the catch shows the toast.
     */
    fun showFilters() {

        try {
            var intent = Intent(activity, QuickBookFilterActivity::class.java)
            var bundle = Bundle()


            bundle.putString("OFFERINGS_HEADER", offeringsHeader)
            bundle.putString("CATEGORY_SEARCH_KEY", searchInput!!.category)
            bundle.putParcelableArrayList("LOCATIONS", filteredLocations as ArrayList<Location>)
            bundle.putStringArrayList("AMINITIES", filteredSubCategories as ArrayList<String>?)
            bundle.putStringArrayList("SPECIAL", filteredSpecialFilters as ArrayList<String>?)
            bundle.putStringArrayList("budget", filteredBudget as ArrayList<String>?)
            bundle.putParcelable("REQUEST", request)
            bundle.putInt("SORT_TYPE", previousSelectedSorting)
            bundle.putParcelable("QUICKBOOKFILTER", aggregations)
            bundle.putStringArrayList("OTHER_OFFER_FILTER", request!!.otherFilters as ArrayList<String>)
            bundle.putBoolean("TRIAL_AVAILABLE", request!!.isTrialAvailable)

            // FILTER_TYPE is set on the intent itself, but the bundle below is merged into the
            // same extras.
            intent.putExtra("FILTER_TYPE", 1)
            bundle.putBoolean("isFromOnePass", isFromOnePass)
            if (null != sessionTypeArrayList && sessionTypeArrayList!!.size > 0) {
                intent.putStringArrayListExtra("SESSION_TYOE", sessionTypeArrayList as ArrayList<String>)
            }

            intent.putExtras(bundle)
            startActivityForResult(intent, 1)
            val clevertapTracker = CleverTapObjectModel.cleverTap()
            clevertapTracker.eventSource="VendorSRP"
            clevertapTracker.eventType = "Click"
            clevertapTracker.eventInit = "filter"
            pushCleverTap("VendorSRP", clevertapTracker, activity!!)

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Filter is not available at the moment.", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onMapReady(gMap: GoogleMap) {
        prepareMap(gMap)
    }

    /**
     * Rebuilds markers from the current results. Untyped and "outlets" results are skipped, and
     * each geolocation of the rest gets a marker. i counts only kept results, so it matches the
     * pager's positions: e.g. [outlet A, B, C] gives B=0 and C=1.
     */
    private fun prepareMap(googleMap: GoogleMap) {
        markerMap.clear()
        googleMap.clear()
        dataIndex.clear()
        val mDataList = searchAdapter.getData()
        var i = 0
        for (data: SearchResult in mDataList) {
            result_view_pager.visible()
            if (data.type == null ||
                    data.type!!.equals("outlets", true)) {
                continue
            }
            if (data.mGeolocation != null) {
                for (geo in data.mGeolocation!!) {
                    markerMap.put(googleMap.addMarker(getMarkerOptions(getLatLong(geo), data.name!!))!!.id, data.name!!)
                }

            }
            dataIndex.put(data.name!!, i)
            i++
        }
        // Starts at the first page at zoom 12 and keeps the camera following page changes.
        setCameraPosition(googleMap)
        setViewPagerScrollListener(googleMap)

        // A marker tap resolves marker id to name to index, moves the pager there and zooms to 15.
        // Returning true stops the map's default handling, which is why the info window is shown
        // by hand.
        googleMap.setOnMarkerClickListener { marker ->
            try {
                marker!!.showInfoWindow()
                println("The slug is :: " + markerMap[marker!!.id])

                println("The Position is :: " + dataIndex[markerMap[marker!!.id]])
                val intValue = dataIndex.get(markerMap[marker!!.id])!!
                result_view_pager.setCurrentItem(dataIndex.get(markerMap[marker!!.id])!!, true)
                setCameraPosition(googleMap, intValue, 15F)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@setOnMarkerClickListener true
        }
        result_view_pager.visible()
    }


    private fun setCameraPosition(googleMap: GoogleMap) {
        setCameraPosition(googleMap, 0, 12F)

    }

    /**
     * Kept so that each prepareMap removes the previous listener before adding a new one, leaving
     * one camera listener at a time.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private fun setViewPagerScrollListener(googleMap: GoogleMap) {
        pageChangeListener?.let { result_view_pager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setCameraPosition(googleMap, position, 15F)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        result_view_pager.addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * Centres on the first geolocation of the page's result. getOrNull makes an out-of-range
     * position do nothing, and a result without geolocations leaves the camera where it is.
     */
    internal fun setCameraPosition(googleMap: GoogleMap, position: Int, zoomlavel: Float) {
        val mGeoDataList = adapter.getPageResults().getOrNull(position)?.mGeolocation
        if (mGeoDataList != null && mGeoDataList!!.isNotEmpty()) {
            val cameraPosition = CameraPosition.Builder()
                    .target(getLatLong(mGeoDataList!![0]))
                    .zoom(zoomlavel)
                    .build()
            googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition))
        }

    }

    internal fun getMarkerOptions(latLng: LatLng, title: String): MarkerOptions {
        val markerOptions = MarkerOptions().position(latLng).flat(true)
                .title(title)
        return markerOptions
    }

    internal fun getLatLong(data: Geolocation): LatLng {
        return LatLng(data.lat!!.toDouble(), data.lon!!.toDouble())
    }

    /**
     * Set true when a page request starts and false on a result or an error, so a scroll does not
     * send duplicate page requests.
     */
    private var mIsLoading = false
    private val scroller = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = recyclerView.layoutManager!!.childCount
            val totalItemCount: Int = recyclerView.layoutManager!!.itemCount
            val pastVisibleItems: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Pages only while the server reports more records than are loaded and the last
            // visible row has reached the end. E.g. 20 loaded of 57 with row 19 visible gives
            // OFFSET 20 and loadSearch(20).
            if (!mIsLoading && TOTAL_SUGGESTIONS!! > totalItemCount) {
                if (!searchType.equals(BRAND,true)) {
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (pastVisibleItems >= 0) {
                            OFFSET = recyclerView.adapter!!.getItemCount()
                            mIsLoading = true
                            presenter.loadSearch(OFFSET)
                        }
                    }
                }
            }

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Replaces the filter map and resets OFFSET so that the filtered result replaces the list.
     */
    fun onCovidFilterApplied(mapCovidFilter: HashMap<String, String>) {
        this.mapCovidFilter = mapCovidFilter
        OFFSET = 0
        presenter.loadSearch(this.mapCovidFilter!!)
    }


    /**
     * RESULT_OK applies the filter screen's choices to searchInput and restarts from the first
     * page with the list cleared. The chosen category is lowercased and saved as the preferred
     * category.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            if (data!!.hasExtra("ACTIVITIES") && null != data.extras && null != data.extras!!.getString("ACTIVITIES")) {
                searchInput!!.category = data.extras!!.getString("ACTIVITIES")!!.toLowerCase()
            }

            filteredBudget = data.extras!!.getStringArrayList("budget")
            filteredSubCategories = data.extras!!.getStringArrayList("AMINITIES")
            filteredSpecialFilters = data.extras!!.getStringArrayList("SPECIAL")
            filteredLocations = data.extras!!.getParcelableArrayList<Location>("LOCATIONS")!!
            previousSelectedSorting = data.extras!!.getInt("SORT_TYPE")
            trialAvailable = data.extras!!.getBoolean("TRIAL_AVAILABLE")
            var ppsBudget = data.extras!!.getStringArrayList("PPS_BUDGET")
            offerFilters = data.extras!!.getStringArrayList("OTHER_OFFER_FILTER")
            sessionTypeArrayList = data.extras!!.getStringArrayList("SESSION_TYOE")
            searchInput!!.isTrialAvailable = trialAvailable
            if (null != filteredSubCategories && filteredSubCategories!!.size > 0)
                searchInput!!.subcategories = filteredSubCategories
            else
                searchInput!!.subcategories = null

            if (filteredBudget != null && !filteredBudget!!.isEmpty()) {
                searchInput!!.budget = filteredBudget
            } else {
                searchInput!!.budget = null
            }
            if (null != sessionTypeArrayList && sessionTypeArrayList!!.size > 0)
                searchInput!!.sessionTypeList = sessionTypeArrayList
            searchInput!!.ppsBudget = ppsBudget

            // Special and offer filters are merged with spaces turned into hyphens, e.g. "Free
            // Trial" becomes "Free-Trial". otherFilters is replaced even when the merged list is
            // empty.
            var otherFilterArrayList = ArrayList<String>()
            if (null != filteredSpecialFilters && filteredSpecialFilters!!.size > 0) {
                for (filter in filteredSpecialFilters!!) {
                    otherFilterArrayList.add(filter.replace(" ", "-"))
                }
            }

            if (null != offerFilters && offerFilters!!.size > 0) {

                var offerFilterArray = ArrayList<String>()
                for (filter in offerFilters!!) {
                    offerFilterArray.add(filter.replace(" ", "-"))
                }
                otherFilterArrayList.addAll(offerFilterArray)
            }

            searchInput!!.otherFilters = otherFilterArrayList

            // Chosen locations become region names, and the geolocation is cleared so that the
            // search uses the regions instead.
            if (filteredLocations != null && filteredLocations!!.size > 0) {
                var regions = ArrayList<String>()
                for (x in filteredLocations!!) {
                    regions.add(x.name!!)
                }
                searchInput!!.location!!.regions = regions
                searchInput!!.location!!.geolocation = null
            }


            // A code of 0 or less leaves the current sort unchanged.
            if (previousSelectedSorting > 0) searchInput!!.sort = getSortType(previousSelectedSorting)

            OFFSET = 0
            filteredCampaign = true
            searchAdapter.clearData()
            SharedPreferenceUtils.getInstance(context).setPreferredPPSCategory(listOf(Category(searchInput!!.category, searchInput!!.category, ArrayList())))
            presenter.loadSearch(searchInput!!)

        }
        // Result code 2 clears the filters. The lists are cleared in place and the input is
        // built afresh, sorted by popularity, keeping its category when no suggestion sets one.
        if (requestCode == 1 && resultCode == 2) {
            (filteredBudget as ArrayList<String>?)?.clear()
            (filteredSubCategories as ArrayList<String>?)?.clear()
            (filteredSpecialFilters as ArrayList<String>?)?.clear()
            (filteredLocations as ArrayList<Location>?)?.clear()
            previousSelectedSorting = 4
            val category = searchInput!!.category
            searchInput = null
            searchInput = getCategorySearchInput(true)
            if (searchInput!!.category == null) searchInput!!.category = category
            OFFSET = 0
            filteredCampaign = true
            searchAdapter.clearData()
            presenter.loadSearch(searchInput!!)

        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Maps a sort code to a field and an order, starting from average_price descending. 1 gives
     * average_rating; 2 gives average_price ascending; 3 gives average_price descending; 4 and any
     * other code give the popularity string, lowercased.
     */
    private fun getSortType(sortType: Int): Sort {
        val sort = Sort()
        var field = "average_price"
        var order = "desc"
        when (sortType) {
            4 -> {
                field = resources.getString(R.string.sort_type_popularity).toLowerCase()
            }
            1 -> {
                field = "average_rating"
            }
            2 -> {
                order = "asc"
            }
            3 -> {
                field = "average_price"
            }
            else -> {
                field = resources.getString(R.string.sort_type_popularity).toLowerCase()
            }
        }
        sort.setSortfield(field)
        sort.order = order
        return sort
    }


    /**
     * With no input, it builds a fresh one, clears the list and takes session types from the field
     * or the arguments. With isReload, it resets OFFSET and sorting. Both cases then fill offset,
     * pass, campaign, sort and filters. Without isReload, only the next-page offset is set, from
     * the loaded count.
     */
    private fun getCategorySearchInput(isReload: Boolean = false): CategorySearchInput {
        if (searchInput == null) {
            searchAdapter.clearData()
            searchInput = CategorySearchInput()


            if (sessionTypeArrayList != null && sessionTypeArrayList!!.size > 0) {
                searchInput!!.sessionTypeList = sessionTypeArrayList
            } else if (arguments!!.getStringArrayList("session_type_list") != null) {

                searchInput!!.sessionTypeList = arguments!!.getStringArrayList("session_type_list")
            }
        } else if (searchInput != null && isReload) {
            OFFSET = 0
            previousSelectedSorting = 4

        } else {
            // next page: continue from the results already shown
            val offsets = Offset()
            offsets.setFrom(searchAdapter.dataSize)
            offsets.setNumberOfRecords(RESULT_OFFSET)
            searchInput!!.setOffset(offsets)
            return searchInput!!

        }

        val offsets = Offset()
        offsets.setFrom(OFFSET)
        offsets.setNumberOfRecords(RESULT_OFFSET)
        searchInput!!.setOffset(offsets)
        searchInput!!.isPass = exploringPass
        searchInput!!.campaignId = campaignId
        // A picked suggestion's category overrides the current one.
        if(data != null && data!!.`object`!=null && data!!.`object`!!.category!=null) {
            searchInput!!.category = data!!.`object`!!.category
        }
        searchInput!!.sort = getSortType(previousSelectedSorting)
        // otherFilters is reset to the special-filter list alone, without the offer filters merged
        // in onActivityResult.
        searchInput!!.otherFilters = filteredSpecialFilters
        searchInput!!.passType = passType

        return searchInput!!

    }

    /**
     * Opens the vendor page with the suggestion's city and slug, then tracks the click under the
     * current category.
     */
    private fun showVendorPage(data: Result) {

        val intent = Intent(activity!!, VendorPage::class.java)
        intent.putExtra("city", data.`object`!!.location!!.city)
        intent.putExtra("slug", data.`object`!!.slug)
        intent.putExtra("isFromOnePass", isFromOnePass)
        intent.putExtra("isFromOnePassLight", isOnePassLight)


        startActivityForResult(intent, 1410)

        val clevertapTracker = CleverTapObjectModel.cleverTap()
        clevertapTracker.eventSource="VendorSRP"
        clevertapTracker.eventType = "Click"
        clevertapTracker.eventInit = "vendor"
        clevertapTracker.category_slug = cat
        clevertapTracker.vendor_slug = data.`object`!!.slug
        clevertapTracker.id = data.`object`!!.id
        clevertapTracker.name = data.`object`!!.slug
        pushCleverTap("VendorSRP", clevertapTracker, activity!!)
    }

    /**
     * Clears the covid map and every filter list in place. The action bar stays hidden while the
     * map is open. A suggestion in extras is handled directly, a "cat" extra starts a category
     * search, and otherwise a plain reload runs.
     */
    fun reload(extras: Bundle?) {

        mapCovidFilter?.clear()
        if (filteredLocations != null) (filteredLocations as ArrayList<Location>).clear()
        if (filteredSubCategories != null) (filteredSubCategories as ArrayList<String>).clear()
        if (filteredSpecialFilters != null) (filteredSpecialFilters as ArrayList<String>).clear()
        if (filteredBudget != null) (filteredBudget as ArrayList<String>).clear()
        if (sessionTypeArrayList != null) (sessionTypeArrayList as ArrayList<String>).clear()

        if (fab_close.visibility == View.VISIBLE) {
            (activity as AppCompatActivity).supportActionBar!!.hide()
        }

        if (extras != null && extras.get("AUTO_SUGGEST_DATA") != null) {
            handleAutoSuggestionSelection(extras.getParcelable<Result>("AUTO_SUGGEST_DATA")!!)

            return
        } else if (extras != null && extras.get("cat") != null) {
            searchInput = getCategorySearchInput(true)
            searchInput!!.category = (extras.getString("cat", "all"))
            filteredCategories = listOf(searchInput!!.category)
            presenter.loadSearch(searchInput!!)
            return
        }
        searchInput = getCategorySearchInput(true)
        presenter.loadSearch(searchInput!!, true)
    }


    /**
     * Pager adapter for the map cards. It keeps only typed, non-"outlets" results, so its
     * positions match dataIndex in prepareMap.
     */
    class Adapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var data = ArrayList<SearchResult>()

        fun setData(data: List<SearchResult>) {
            this.data.clear()

            for (element in data) {
                if (element.type == null ||
                        element.type!!.equals("outlets", true)) {
                    continue
                }
                this.data.add(element)
            }
            notifyDataSetChanged()
        }

        fun getPageResults(): List<SearchResult> = data
        override fun getItem(position: Int): Fragment {
            val extras = Bundle()
            extras.putParcelable(SEARCH_RESULT, data[position])
            extras.putBoolean("isFromOnePass", false)
            extras.putBoolean("isFromOnePassLight", false)
            val mapPagerFragment = MapPagerFragment()
            mapPagerFragment.arguments = extras
            return mapPagerFragment
        }


        override fun getCount(): Int {
            return data.size
        }

        /**
         * Finds each page's result in the current list by equality. POSITION_NONE makes the pager
         * rebuild that page after notifyDataSetChanged.
         */
        override fun getItemPosition(item: Any): Int {
            val position = (item as MapPagerFragment).data
            val index = data.indexOf(position)

            if (index < 0)
                return POSITION_NONE
            else
                return index

        }
    }

    override fun suggested(data: Result?) {
        handleAutoSuggestionSelection(data!!)
    }

    private fun intializeAutoSuggest() {
        autosuggestionAdapter = AutosuggestionAdapter()
        autosuggestionAdapter!!.setListener(this)
        suggestions!!.layoutManager = LinearLayoutManager(activity!!)
        suggestions!!.adapter = autosuggestionAdapter
        suggestions.addOnScrollListener(autoSuggestPageListener)
        suggestions.addItemDecoration(DividerItemDecoration(activity!!, LinearLayoutManager.VERTICAL))
    }

    /**
     * Stores the suggestion and clears the query and focus. A vendor opens its page, a brand loads
     * by slug for the selected city, and anything else restarts a category search from offset 0.
     */
    private fun handleAutoSuggestionSelection(data: Result) {

        this.data = data
        Utilities.hideKeyboard(activity!!)
        if (searchView != null) {
            searchView!!.setQuery(null, false)
            searchView!!.clearFocus()
        }
        if (data.objectType == "vendor") {
            hideLoader()
            showVendorPage(data)
        } else if (data.objectType == BRAND) {

            suggestions!!.visibility = View.GONE
            searchType = BRAND

            presenter.loadBrands(data.`object`!!.slug, SharedPreferenceUtils.getInstance(activity!!).customerSelectedCity)

        } else {
            suggestions!!.visibility = View.GONE
            searchType = CATEGORY
            OFFSET = 0
            searchInput!!.category = data.`object`!!.category
            presenter.loadSearch(data.`object`!!.category!!)

        }


    }

    /**
     * Pages the suggestion list by setting Search.OFFSET to the loaded count and re-running the
     * current query. It uses the same mIsLoading and TOTAL_SUGGESTIONS as the result list.
     */
    private val autoSuggestPageListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = recyclerView.layoutManager!!.childCount
            val totalItemCount: Int = recyclerView.layoutManager!!.itemCount
            val pastVisibleItems: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (!mIsLoading && TOTAL_SUGGESTIONS!! > totalItemCount) {
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if (pastVisibleItems >= 0) {
                        Search.OFFSET = totalItemCount
                        presenter.loadKeywordSearchData(mQueryString)


                    }
                }
            }

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (map_view != null)
            map_view.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        if (map_view != null) {
            map_view.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (map_view != null) {
            map_view.onStart()
        }
    }

    /**
     * Pause and stop reach map_view before the fragment's own handling.
     */
    override fun onPause() {
        if (map_view != null) {
            map_view.onPause()
        }
        super.onPause()
    }

    override fun onStop() {
        if (map_view != null) {
            map_view.onStop()
        }
        super.onStop()
    }

    /**
     * map_view belongs to the view, so it is destroyed with the view. With retainInstance, the
     * fragment itself outlives it.
     */
    override fun onDestroyView() {
        if (map_view != null) {
            map_view.onDestroy()
        }
        super.onDestroyView()
    }
}
