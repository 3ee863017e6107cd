/*
 * Builds the pay-per-session search request from the caller's input plus stored user preferences,
 * posts it, and hands the response to the view. Every loadData overload funnels into
 * loadData(input, callback), which stores the input so the other overloads can reuse and adjust
 * it. Those overloads therefore need an earlier call with an input or date, or the lateinit access
 * throws.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import android.util.Log
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.Geo
import com.talrolio.fitternity.models.payPerSession.Location
import com.talrolio.fitternity.models.payPerSession.PPSInput
import com.talrolio.fitternity.models.payPerSession.output.PPSResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable

class PPSPresenter(val view: PPSContract.View, val context: Context) : PPSContract.Presenter {

    private val netHelper = NetHelper(context)
    private val prefUtils = SharedPreferenceUtils.getInstance(context)
    /**
     * Holds only the most recent search request; each new search replaces it, and onDetach
     * disposes whichever is current.
     */
    lateinit var sub: Disposable
    lateinit var input: PPSInput
    /**
     * Last full response with its results list emptied; paged responses never update it.
     */
    var result: PPSResponse? = null
    /**
     * 0 makes the request use the today time preference; any other value uses the budget time
     * preference.
     */
    var position: Int = 0

    override fun loadData() {
        // Clearing location makes setDefaultLocation rebuild it from the stored city and
        // coordinates, and offset 0 restarts from the first page.
        input.location = null
        input.offset.from = 0
        loadData(input)
    }

    override fun loadData(date : String) {
        val input=PPSInput(date)
        loadData(input)
    }

    override fun loadData(map: HashMap<String, String>) {
        input.covidFilterMap = map
        loadData(input)
    }

    override fun loadData(from: Int) {
        input.offset.from = from
        // The callback path skips showData and result, so a page requested with from = 20 is
        // appended through addMoreData instead of replacing the list.
        loadData(input) { view.addMoreData(it) }
    }

    override fun loadData(input: PPSInput, callback: ((PPSResponse) -> Unit)?) {
        this.input = input
        view.showLoading()
        setDefaultLocation(input)
        input.category = prefUtils.getPreferredPPSCategory() as ArrayList<Category>?
        input.priceRange = prefUtils.getPreferredPPSBudget() as? ArrayList<String>
        input.timeTag=if(position==0){
            prefUtils.getPreferredTimeToday()
        }else{
            prefUtils.getPreferredTimeBudget()
        }
        input.onePassAvailable=prefUtils.onePassFilter
        input.sessionType=prefUtils.liveClassFilter

        this.input=input
        // needNextPage is sent as true only on the very first search, while the stored flag is
        // still unset; the flag is saved at once, so every later request sends null.
        input.needNextPage=null
        val ppsCheckedForPageResult =
            SharedPreferenceUtils.getInstance(context).isPpsCheckedForPageResult
        if (!ppsCheckedForPageResult) {
            input.needNextPage = true
            SharedPreferenceUtils.getInstance(context).isPpsCheckedForPageResult =
                true
        }
        input.city = SharedPreferenceUtils.getInstance(context).getPpsLivetreamCity()?.slug

        val json = input.toJson()
        val gson = Gson()
        // Re-parsing the serialized input into a JsonObject lets a filter key that PPSInput does
        // not declare be added below.
        val hm: JsonObject = gson.fromJson(json, object : TypeToken<JsonObject>() {}.type)

        if (SharedPreferenceUtils.getInstance(context).ppsCovidFilterKey != null
            && SharedPreferenceUtils.getInstance(context).ppsCovidFilterKey.isNotEmpty() && SharedPreferenceUtils.getInstance(
                context
            ).ppsCovidFilterValue != null && SharedPreferenceUtils.getInstance(
                context
            ).ppsCovidFilterValue.isNotEmpty()
        ) {
            // Added only when both the stored key and value are non-empty; addProperty replaces a
            // member of the same name.
            hm.addProperty(SharedPreferenceUtils.getInstance(context).ppsCovidFilterKey, SharedPreferenceUtils.getInstance(context).ppsCovidFilterValue)
        }

        sub = netHelper.post(Constants.server("https://c1.fitness-api.example/search/paypersession"), hm, PPSResponse::class.java, {
            Log.d("Result:", it.toString())
            if (callback != null) {
                callback(it)
                return@post
            }
            view.showData(it)
            result = it.copy(results = ArrayList())
        }, {
            view.showError(it)
        })
    }

    /**
     * Keeps a location that already has regions. Otherwise stored coordinates win: with lat and
     * lon both non-empty and searchRadius 5, regions is empty and geo gets radius "5 km". Without
     * coordinates, the locality, if non-empty, becomes the only region and geo stays blank.
     */
    private fun setDefaultLocation(input: PPSInput) {
        if (input.location?.regions?.isNotEmpty() == true) return
        val location = Location()
        location.city = prefUtils.customerSelectedCity
        location.selectedRegion = prefUtils.customerLocality
        val geo = Geo()

        if (prefUtils.customerCurrentLattitude != null && prefUtils.customerCurrentLongitude != null) {
            if (!prefUtils.customerCurrentLattitude.isNullOrEmpty() && !prefUtils.customerCurrentLongitude.isNullOrEmpty()) {
                location.regions = ArrayList()
                geo.lat = prefUtils.customerCurrentLattitude
                geo.lon = prefUtils.customerCurrentLongitude
                geo.radius=prefUtils.searchRadius.toString()+" km"
                location.geo = geo
                input.location = location
                return
            }
        }
        if (prefUtils.customerLocality.isNotEmpty()) {
            location.regions = arrayListOf(prefUtils.customerLocality)
        }
        location.geo = geo
        input.location = location
    }


    override fun cancelPopup(url: String) {
        // sub keeps the search request, so onDetach still disposes it. The result is only logged.
        netHelper.post(url, JsonObject::class.java, {
            logd(this::class.java.simpleName, it.toJson())
        }, {
            logd(this::class.java.simpleName, it.toJson())
        })
    }

    override fun onDetach() {
        // The isInitialized check avoids an exception when no request was ever made.
        if (::sub.isInitialized && !sub.isDisposed)
            sub.dispose()
    }
}
