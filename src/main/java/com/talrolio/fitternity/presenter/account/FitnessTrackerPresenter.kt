/*
 * Carries out the fitness tracker contract by sending requests through NetHelper and passing
 * results to the view. loadData fetches data for the stored city. uploadTotalSteps posts step
 * counts, and after one success it ignores further calls for the life of this instance.
 * enableRelianceCampaign posts city and location, then stores in preferences whether the last
 * attempt failed. Each request overwrites sub, so only the most recent call's disposable is kept.
 */
package com.talrolio.fitternity.presenter.account

import android.content.Context

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.accounts.fitnesstracker.FitnessTrackerResponse
import com.talrolio.fitternity.models.home.steps.StepsUploadResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

class FitnessTrackerPresenter(
    private val view: FitnessTrackerContract.View,
    context: Context
) : FitnessTrackerContract.Presenter {

    /**
     * Set only after an upload returns health data and never reset, so any later upload from this
     * presenter is skipped.
     */
    private var stepsUploaded = false

    /**
     * Built on first use from the constructor's context, as is prefUtils below.
     */
    private val netHelper: NetHelper by lazy { NetHelper(context) }
    private val prefUtils: SharedPreferenceUtils by lazy { SharedPreferenceUtils.getInstance(context) }

    private var sub: Disposable? = null

    override fun loadData() {
        val url = Constants.ROOT + "/healthobject?city=" + prefUtils.customerCurrentCity

        sub = netHelper.get(url, FitnessTrackerResponse::class.java, {
            // A 200 status shows the data. Any other status passes the server message, or a
            // default text, to view.error.
            if (it.status == 200) {
                view.showData(it)
            } else view.error(RuntimeException(it.message ?: "Something Went Wrong."))
        }, {
            it.printStackTrace()
            view.error(RuntimeException("Something Went Wrong. Try again."))
        })
    }

    override fun uploadTotalSteps(steps: Long, todaySteps: Long, manualSteps: Long) {

        if (stepsUploaded) return

        val url = Constants.FIREBASE_ROOT + "/uploadSteps"
        val json = JsonObject()
        prefUtils.customerCurrentCity.let {
            json.addProperty("city", it)
        }

        prefUtils.getCustomerLocality().let {
            // location is added only when a locality is stored. Without one, the request goes out
            // with no location key.
            if (it != null) {
                json.addProperty("location", it)
            }
        }
        json.addProperty("total_steps", steps)
        json.addProperty("steps", todaySteps)
        json.addProperty("manual_steps", manualSteps)

        sub = netHelper.post(url, json, StepsUploadResponse::class.java, {
            // The upload counts as done only when the status is 200 and health is present. A 200
            // without health is still reported as an error.
            if (it.status == 200 && it.health != null) {
                stepsUploaded = true
                view.stepsUploaded(it.health!!)
            } else {
                view.errorUploadingSteps(RuntimeException(it.msg ?: "Something went wrong."))
            }
            logd("R_F_F", it.toString())
        }, {
            view.errorUploadingSteps(it)
            logd("R_F_F", it.message ?: "Something Went Wrong.")
            it.printStackTrace()
        })

    }

    override fun enableRelianceCampaign() {

        val url = Constants.ROOT + "/customer/enablereliancecampaign"

        val json = JsonObject()

        prefUtils.customerCurrentCity?.let { json.addProperty("city", it) }
        prefUtils.customerLocality?.let { json.addProperty("location", it) }

        // The reply is read as a raw JsonObject and is used only for logging. Any successful
        // response counts as enabled.
        sub = netHelper.post(url, json, JsonObject::class.java, {
            view.relianceEnabled()
            // The flag is stored false on success and true on failure, so it records whether the
            // last attempt failed.
            prefUtils.setKeyValuePiar("TRY_ENABLING_RELIANCE", false)
            logd(this::class.java.simpleName, it.toJson())
        }, {
            view.errorEnablingReliance()
            prefUtils.setKeyValuePiar("TRY_ENABLING_RELIANCE", true)
            logd(this::class.java.simpleName, it.message ?: "Something Went Wrong while enabling reliance campaign for user")
        })

    }
}
