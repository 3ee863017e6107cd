/*
 * Drives the nearby-search screen by building search requests, posting them through NetHelper and
 * handing results or errors to the View. Every category search ends in loadSearch(input,
 * isReload), which stores the request object in input. Later paging, filter and slug calls then
 * change and resend that same object. Filters from loadSearch(map) are merged into each category
 * request until a reload clears them, and setDefaultLocation rebuilds the location from stored
 * preferences before every category post.
 */
package com.talrolio.fitternity.presenter.search

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel
import com.talrolio.fitternity.models.rest.FreeTextSuggestionInputModel
import com.talrolio.fitternity.models.rest.LocationFreeSearch
import com.talrolio.fitternity.models.search.CategorySearchInput
import com.talrolio.fitternity.models.search.CategorySearchOutput
import com.talrolio.fitternity.models.search.Geolocation
import com.talrolio.fitternity.models.search.Location
import com.talrolio.fitternity.models.search.Offset
import com.talrolio.fitternity.models.search.brandsearch.BrandSearchOutput
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject

class NearBySearchResultsPresenter(private val view: NearBySearchResultsContract.View, private val context: Context) :
    NearBySearchResultsContract.Presenter {
    /**
     * Current category request. Paging and slug calls reuse and change it instead of starting
     * fresh.
     */
    private var input: CategorySearchInput? = null
    private var result: CategorySearchOutput? = null
    /**
     * Paging offset kept across loadSearch(from) calls. loadSearch() and reloads put a new Offset
     * on input instead of touching this one.
     */
    private var offset: Offset? = null
    /**
     * Extra key/value filters added to each category request body. Only a reload clears them.
     */
    private var mapFilter: HashMap<String, String>? = null
    private val netHelper: NetHelper
    private val prefUtils: SharedPreferenceUtils

    /**
     * Requests 20 records starting at from, so from = 40 asks for records from index 40 onward.
     * Category, location and filters come from the current input.
     */
    override fun loadSearch(from: Int) {

        if (this.offset == null) {
            this.offset = Offset()
        }

        if (input == null) {
            input = CategorySearchInput()
        }

        this.offset!!.from = from
        this.offset!!.numberOfRecords = 20
        input!!.offset = this.offset
        loadSearch(input!!)
    }

    override fun loadSearch(map: HashMap<String, String>) {
        mapFilter = map
        loadSearch()
    }

    /**
     * Restarts the current search at offset 0 with a page size of 20, keeping the category and any
     * filters.
     */
    override fun loadSearch() {
        if (input == null) {
            input = CategorySearchInput()
        }

        val offset = Offset()
        offset.from = 0
        offset.numberOfRecords = 20
        input!!.offset = offset

        loadSearch(input!!)
    }

    /**
     * Stores mInput as the current input. Its offset is reset to 0 with 20 records when it has
     * none or isReload is true, and a reload also drops the stored filters.
     */
    override fun loadSearch(mInput: CategorySearchInput, isReload: Boolean) {

        view.showLoader()

        if (this.input == null) {
            this.input = CategorySearchInput()
        }

        if (isReload) {
            mapFilter?.clear()
        }

        this.input = mInput

        if (this.input!!.offset == null || isReload) {
            val offset = Offset()
            offset.from = 0
            offset.numberOfRecords = 20
            this.input!!.offset = offset
        }


        // mInput and this.input are the same object here, so this location is part of the JSON
        // built from mInput below.
        setDefaultLocation(this.input!!)

        val gson = Gson()

        val se = gson.toJson(mInput)

        // Converting the model to a JsonObject lets arbitrary filter keys be added as properties.
        val je = gson.fromJson<Any>(se, JsonObjectTypeToken().type)


        // Filter entries are sent as extra top-level fields of the request body
        if (mapFilter != null && mapFilter!!.isNotEmpty()) {

            for ((key, value) in mapFilter!!) {
                (je as JsonObject).addProperty(key, value)
            }
        }




        netHelper.post(Constants.server("https://c1.app-backend.example/search/vendor?device_type=android&app_version=6.00"), je, CategorySearchOutput::class.java, { mRes ->
            view.hideLoader()

            // If offset or from is null, the empty check is skipped and the response is shown as
            // it came back.
            if (this@NearBySearchResultsPresenter.input!!.offset != null) {

                val localOffset = this@NearBySearchResultsPresenter.input!!.offset

                if (localOffset!!.from != null) {

                    val localFrom = localOffset.from

                    if (localFrom != null) {

                        // Only an empty first page counts as "no results"
                        if (localFrom == 0) {

                            if (mRes.results == null) {
                                view.showError("No Results Found")
                                return@post
                            }

                            if (mRes.results!!.isEmpty()) {
                                view.showError("No Results Found")
                                return@post
                            }
                        }
                    }
                }
            }
            result = mRes
            view.showSearch(result!!)
        }) { err -> view.hideLoader()
            Log.d("RESULT_ERR", "loadSearch: $err")
            view.showError("Something went wrong. Please try again.")
        }
    }

    /**
     * Sets the category slug on the current input and restarts at offset 0. Stored filters and
     * location still apply.
     */
    override fun loadSearch(slug: String) {

        if (input == null) {
            input = CategorySearchInput()
        }

        input!!.category = slug

        loadSearch()
    }


    /**
     * Posts an empty JSON body to the brand path built from slug and city. On failure it only
     * hides the loader and logs, with no message to the View.
     */
    override fun loadBrands(slug: String, city: String) {
        view.showLoader()
        val BRAND_URL = Constants.ROOT + "/branddetail/" + slug + "/" + city + "?device_type=android&app_version=6.00"

        netHelper.post(BRAND_URL, JsonObject(), BrandSearchOutput::class.java, { result ->
            view.hideLoader()
            view.showBrands(result)
        }) { err -> view.hideLoader()
            Log.d("RESULT_ERR", "loadSearch: $err")
        }
    }

    /**
     * The 0/15 offset is set only when searchText is not null, and the city always comes from the
     * stored selection.
     */
    override fun loadKeywordSearchData(searchText: String?) {

        val URL = Constants.ROOT + "/search/getautosuggestresults1?device_type=android&app_version=6.00"

        val inputModel = FreeTextSuggestionInputModel()

        if (searchText != null) {
            inputModel.offset = com.talrolio.fitternity.models.rest.Offset(0, 15)
        }

        inputModel.setKeyword(searchText)
        inputModel.location = (LocationFreeSearch(prefUtils.customerSelectedCity))

        val lattitude = prefUtils.customerCurrentLattitude
        if (lattitude != null) {
            val longitude = prefUtils.customerCurrentLongitude
            if (longitude != null) {
                // A stored "0.0" counts as no position, so lat "0.0" with lng "72.8" leaves the
                // request without coordinates.
                if (lattitude.isNotEmpty() && longitude.isNotEmpty() && lattitude != "0.0" && longitude != "0.0") {
                    inputModel.location.lat = java.lang.Double.parseDouble(lattitude)
                    inputModel.location.lng = java.lang.Double.parseDouble(longitude)
                }
            }
        }
        netHelper.post(URL, inputModel, FreeTextSearchOutputModel::class.java, { result ->
            view.showKeywordSearch(result)
        }) { }
    }

    /**
     * Replaces mInput.location with one built from stored preferences: city, selected region,
     * regions and a geolocation.
     */
    private fun setDefaultLocation(mInput: CategorySearchInput) {

        val mLocation = Location()

        mLocation.city = prefUtils.customerSelectedCity
        mLocation.selectedRegion = prefUtils.customerLocality

        val mRegionList = ArrayList<String>()

        val customer_locality = prefUtils.customerLocality

        if (customer_locality != null && customer_locality.isNotEmpty())

            mRegionList.add(customer_locality)


        val geo = Geolocation()

        // With both coordinates stored, regions holds the locality if there is one, otherwise an
        // empty list. The geolocation gets the parsed lat/lon and a radius string, so searchRadius
        // 5 gives "5 km".
        if (prefUtils.customerCurrentLattitude != null && prefUtils.customerCurrentLongitude != null && prefUtils.customerCurrentLattitude!!.isNotEmpty() && prefUtils.customerCurrentLongitude!!.isNotEmpty()) {

            if (mRegionList.isNotEmpty()) {
                mLocation.regions = mRegionList
            } else {
                mLocation.regions = ArrayList()
            }

            geo.lat = java.lang.Double.parseDouble(prefUtils.customerCurrentLattitude!!)
            geo.lon = java.lang.Double.parseDouble(prefUtils.customerCurrentLongitude!!)

            geo.searchRadius = prefUtils.searchRadius.toString() + " km"

        } else if (customer_locality != null && customer_locality.isNotEmpty()) {

            // Without coordinates, a non-empty locality becomes the only region and the
            // geolocation stays empty.
            val mRegions = ArrayList<String>()
            mRegions.add(prefUtils.customerLocality!!)
            mLocation.regions = mRegions
        }

        // Assigned in every branch, even when no coordinates were stored.
        mLocation.geolocation = geo

        mInput.location = mLocation
    }

    /**
     * Creates the network helper and gets the preferences instance from the constructor's context.
     */
    init {
        netHelper = NetHelper(context)
        prefUtils = SharedPreferenceUtils.getInstance(context)

    }

}
