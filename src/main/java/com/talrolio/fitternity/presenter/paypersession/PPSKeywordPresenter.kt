/*
 * Sends a pay-per-session keyword autosuggest search and passes the response or the failure to the
 * view. Each loadData call refills one reused KeywordInput with the session filter, keyword,
 * location and offset. It then disposes any earlier in-flight request and posts the new one, so
 * only the latest keyword's result reaches the view. setDefaultLocation builds the location from
 * saved preferences, and onDetach disposes the last request.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.models.payPerSession.Geo
import com.talrolio.fitternity.models.payPerSession.Location
import com.talrolio.fitternity.models.payPerSession.keywordsearch.KeywordInput
import com.talrolio.fitternity.models.payPerSession.keywordsearch.KeywordResponse
import com.talrolio.fitternity.models.rest.Offset
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.koushikdutta.async.future.Future

import io.reactivex.disposables.Disposable

class PPSKeywordPresenter(
    var view: PPSKeywordContract.View,
    var context: Context
) : PPSKeywordContract.Presenter {

    private val prefUtils = SharedPreferenceUtils.getInstance(context)
    private val netHelper = NetHelper(context)
    /**
     * Shared across calls, so a location set by an earlier call can carry over to later ones.
     */
    private val input = KeywordInput()
    lateinit var sub: Disposable
    lateinit var future: Future<KeywordResponse>

    override fun loadData(key : String) {
        input.sessionType = SharedPreferenceUtils.getInstance(context).liveClassFilter
        input.keyword = key
        setDefaultLocation(input)
        input.offset = Offset(Search.OFFSET, Search.RESULT_OFFSET)
        if (this::future.isInitialized && !future.isDone) {
            future.cancel()
        }
        // Disposing the previous request when the user types quickly stops a stale response from
        // overwriting newer results.
        if (this::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
        sub = netHelper.post(
            Constants.server("https://c1.api.example/search/autosuggest/paypersession?device_type=android&app_version=6.00"),
            input,
            KeywordResponse::class.java,
            {
                Log.d("Result:", "" + it.toString())
                // A null response body throws here instead of reaching the view.
                view.showData(it!!)
            },
            {
                view.showError(it)
            })


    }

    // Uses the current coordinates when known, otherwise the saved locality
    private fun setDefaultLocation(input: KeywordInput) {

        // An input that already has a non-empty region list keeps its location unchanged.
        if (input.location?.regions != null && !input.location!!.regions!!.isEmpty()) {
            return
        }

        val default = Location()
        default.city = prefUtils.customerSelectedCity
        default.selectedRegion = prefUtils.customerLocality

        val geo = Geo()
        // Coordinates are used only when both latitude and longitude are non-null and non-empty.
        // Otherwise the locality branch runs.
        if (prefUtils.customerCurrentLattitude != null && prefUtils.customerCurrentLongitude != null && prefUtils.customerCurrentLattitude.length > 0 && prefUtils.customerCurrentLongitude.length > 0) {

            // An empty region list means the next call fails the check above and rebuilds the
            // location from fresh coordinates.
            default.regions = ArrayList()
            geo.lat = prefUtils.customerCurrentLattitude
            geo.lon = prefUtils.customerCurrentLongitude
            // For example, a searchRadius of 5 is sent as "5 km".
            geo.radius = "${prefUtils.searchRadius} km"
            default.geo = geo

        } else {
            val location = prefUtils.customerLocality
            if (location.length > 0) {
                // A non-empty locality becomes a one-item region list. Later calls then return
                // early and reuse it, even if the preferences change.
                default.regions = arrayListOf(location)
            }
        }

        // This assignment runs in both branches, so the locality path still sends a Geo with none
        // of its fields set here.
        default.geo = geo
        input.location = default
    }

    override fun onDetach() {
        // Guards against onDetach being called before any loadData has assigned the lateinit
        // field.
        if (this::sub.isInitialized) {
            if (!sub.isDisposed) {
                sub.dispose()
            }
        }
    }

}
