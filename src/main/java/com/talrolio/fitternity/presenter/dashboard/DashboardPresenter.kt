/*
 * Builds request URLs and JSON bodies for the dashboard from values stored in shared preferences,
 * sends them through NetHelper, and passes each success or failure to the matching View callback.
 * Two flags make nearby-vendor loading and step uploading run only until they succeed. A
 * successful home load resets both flags so they can run again for the new data. Every request is
 * assigned to the sub property, whose setter also registers it for disposal, so detach() should be
 * called when the view goes away.
 */
package com.talrolio.fitternity.presenter.dashboard

import android.content.Context
import android.location.Location
import android.util.Log
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.models.home.TrendingVendors
import com.talrolio.fitternity.models.home.steps.StepsUploadResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter for the dashboard. Every request handle is also kept in a composite, so detach()
 * disposes all pending requests.
 */
class DashboardPresenter(private val view: DashboardContract.View, private val context: Context): DashboardContract.Presenter{
    companion object {
        /**
         * Preference key that records whether enabling the campaign must be retried. A failure
         * sets it true and a success sets it false, and shouldTryEnablingRelianceCampaign reads it
         * with a default of false.
         */
        const val TRY_ENABLING_RELIANCE = "TRY_ENABLING_RELIANCE"
    }

    /**
     * Set true only after a successful nearby-vendors response; while it is true,
     * loadNearByVendors returns at once.
     */
    private var nearByVendorsLoaded = false
    /**
     * Set true only when an upload returns status 200 with a health value. Each successful load()
     * clears it again.
     */
    private var stepsUploaded = false

    /**
     * Each request replaces this handle, and is also added to the composite for disposal.
     */
    private val subs = CompositeDisposable()
    private var sub: Disposable? = null
        set(value) { field = value; value?.let { subs.add(it) } }
    private val netHelper: NetHelper = NetHelper(context)
    private val prefUtils: SharedPreferenceUtils = SharedPreferenceUtils.getInstance(context)

    override fun load() {
        // The reload flag is cleared before the request is sent, so it reads false even if the
        // request then fails.
        prefUtils.setKeyValuePiar("RELOAD_HOME", false)
        // For example, the city "Mumbai" gives
        // .../customer/home/mumbai?device_type=android&app_version=6.00.
        var homeApiLink = Constants.ROOT + "/customer/home/" + prefUtils.customerCurrentCity.toLowerCase() + "?device_type=android&app_version=6.00"
        // This reads customerCurrentLattitude/Longitude, while loadNearByVendors reads
        // customerLattitude/Longitude.
        if(Utilities.isUserLocationAvailable(context)) {
            homeApiLink += ("&lat=" + prefUtils.customerCurrentLattitude)
            homeApiLink += ("&lon=" + prefUtils.customerCurrentLongitude)
        }
        val region = prefUtils.customerLocality
        if(!region.isNullOrEmpty()) {
            // Spaces become %20, so "Andheri West" is sent as Andheri%20West.
            homeApiLink += ("&selected_region=" + region!!.replace(" ", "%20"))
        }
        homeApiLink += ("&auto_detect=" + prefUtils.locationAutoDetected)

        // Success needs both a null err and a non-null home. A null home with no error goes to
        // showError as a generic RuntimeException.
        sub = netHelper.get(homeApiLink, Home::class.java) { home, err ->
            if(err == null && home != null){
                // Resetting both flags lets nearby vendors and the steps upload run again for the
                // home data that was just shown.
                nearByVendorsLoaded = false
                stepsUploaded = false
                view.showData(home)
                Log.d("Home Fragment", "fetchData: Got Response from the new netHelper :: ${Gson().toJson(home)}")
            }else{
                view.showError(err?: RuntimeException("Something Went Wrong."))
            }
        }



    }

    override fun enableRelianceCampaign() {
        val url = Constants.ROOT + "/customer/enablereliancecampaign"
        val body = JsonObject()
        // city and location are added only when non-null, so the body can be empty.
        if(prefUtils.customerCurrentCity != null) {
            body.addProperty("city", prefUtils.customerCurrentCity)
        }
        if(prefUtils.customerLocality != null) {
            body.addProperty("location", prefUtils.customerLocality)
        }

        sub = netHelper.post(url, body, JsonObject::class.java, { jsonObject ->
            view.relianceEnabled()
            prefUtils.setKeyValuePiar(TRY_ENABLING_RELIANCE, false)
            logd(javaClass.simpleName, jsonObject.toJson())
        }, { error ->
            view.errorEnablingReliance()
            // Setting the flag on failure makes a later shouldTryEnablingRelianceCampaign call
            // send the request again.
            prefUtils.setKeyValuePiar(TRY_ENABLING_RELIANCE, true)
            logd(javaClass.simpleName, error.message?:"Something Went Wrong while enabling reliance campaign for user")
        })
    }

    override fun shouldTryEnablingRelianceCampaign() {
        if(prefUtils.getBooleanValueFromKey(TRY_ENABLING_RELIANCE, false)) {
            enableRelianceCampaign()
        }
    }

    override fun loadNearByVendors() {
        // The flag is set only in the success callback, so a second call made while the first
        // request is still pending sends another request.
        if (nearByVendorsLoaded) return
        val city = prefUtils.customerCurrentCity?.replace(" ", "%20")
        val latitude = prefUtils.customerLattitude
        val longitude = prefUtils.customerLongitude

        val locality = prefUtils.customerLocality
        val region = locality?.replace(" ", "%20")

        // For example, city "Navi Mumbai", latitude 19.0 and region "Vashi" give
        // /nearbyvendors?city=Navi%20Mumbai&lat=19.0&selected_region=Vashi.
        var url = Constants.ROOT + "/nearbyvendors?" + "city=" + city
        if(!latitude.isNullOrEmpty()) {
            url += ("&lat=" + latitude)
        }
        if(!longitude.isNullOrEmpty()){
            url += ("&lon=" + longitude)
        }
        if(!region.isNullOrEmpty()) {
            url += ("&selected_region=" + region)
        }

        sub = netHelper.get(url, TrendingVendors::class.java, { result ->
            nearByVendorsLoaded = true
            view.showTrending(result)
            logd("NEARBY", result.toString())
        }, { error ->
            view.errorShowingTrending(error)
            error.printStackTrace()
        })
    }

    override fun uploadTotalSteps(steps: Long, todaySteps: Long, manualSteps: Long) {
        // Uploads at most once per successful home load. A failed or rejected upload leaves the
        // flag false, so the upload can be tried again.
        if (stepsUploaded) return
        val url = Constants.FIREBASE_ROOT + "/uploadSteps"
        val body = JsonObject()
        body.addProperty("city", prefUtils.customerCurrentCity)

        if(prefUtils.customerLocality != null){
            body.addProperty("location", prefUtils.customerLocality)
        }

        body.addProperty("total_steps", steps)
        body.addProperty("steps", todaySteps)
        body.addProperty("manual_steps", manualSteps)

        sub = netHelper.post(url, body, StepsUploadResponse::class.java, { result ->
            if (result.status == 200 && result.health != null) {
                stepsUploaded = true
                view.stepsUploaded(result.health)
            } else {
                view.errorUploadingSteps(RuntimeException(result.msg ?: "Something went wrong."))
            }
            logd("R_F_F", result.toString())
        }, { error ->
            view.errorUploadingSteps(error)
            logd("R_F_F", error.message?:"Something Went Wrong.")
            error.printStackTrace()
        })
    }

    /**
     * The caller supplies the full URL, and the response body is only logged.
     */
    override fun cancelBooking(url: String) {
        sub = netHelper.get(url, JsonObject::class.java, { result ->
            view.bookingCancelled()
            logd(javaClass.simpleName, result.toJson())
        }, { error ->
            view.errorCancellingBooking(error)
        })
    }

    /**
     * Sends the device location as lat/lon. Success needs a status field whose integer value is
     * 200.
     */
    override fun unlock(url: String, location: Location) {
        sub = netHelper.post(url, JsonObject().apply {
            addProperty("lat", location.latitude)
            addProperty("lon", location.longitude)
        }, JsonObject::class.java, { result ->
            if(result.has("status") && result["status"].asInt == 200) {
                view.passUnlocked(result, url)
            }else {
                // Unlock failures are reported through the same view callback used for booking
                // cancellation.
                view.errorCancellingBooking(RuntimeException(result["message"]?.asString?:"Something Went Wrong. Try again."))
            }
        }, { error ->
            view.errorCancellingBooking(error)
        })
    }

    override fun cancelPopup(url: String) {
        // Neither the result nor the error reaches the view; both are only logged.
        sub = netHelper.post(url, JsonObject::class.java, {result ->
            logd(javaClass.simpleName, result.toJson())
        }, { error ->
            logd(javaClass.simpleName, error.toJson())
        })
    }


    override fun detach() {
        // Disposes the latest request if it exists and is still active, then every tracked request.
        if(sub != null && sub?.isDisposed == false){
            sub?.dispose()
        }
        // clear() disposes every request added through the sub setter and leaves the composite
        // usable, so requests made after detach are still tracked.
        subs.clear()
    }

}
