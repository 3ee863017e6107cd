/*
 * Turns pass home tab actions into NetHelper calls and forwards each reply or failure to the view.
 * Request bodies are Gson JsonObjects; the tab request reads the city and location from shared
 * preferences. Every call stores its Disposable in the single sub field and overwrites the
 * previous one, and detach disposes whatever sub holds at that moment.
 */
package com.talrolio.fitternity.presenter.passes.hometab

import android.content.Context
import android.location.Location
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.passes.AddMemberForPassModel
import com.talrolio.fitternity.models.passes.OnePassPostAddMemberModel
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.hometab.PassTabResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable

class PassHomePresenter(private val view: PassHomeContract.View, context: Context) : PassHomeContract.Presenter {
    private val netHelper = NetHelper(context)
    private var sub: Disposable? = null
    private val prefUtils: SharedPreferenceUtils = SharedPreferenceUtils.getInstance(context)

    /**
     * The success path calls only showData, so this method hides the loader only on failure.
     */
    override fun loadData(isRenew: Boolean) {
        view.showLoader()
         val url = Constants.ROOT + "/passtab"
        val bodyParams = JsonObject()
        bodyParams.addProperty("city", prefUtils.customerCurrentCity)
        bodyParams.addProperty("lat",  prefUtils.customerLattitude)
        bodyParams.addProperty("lon",  prefUtils.customerLongitude)
        bodyParams.addProperty("is_renew", isRenew)
        // selected_region is sent only when a locality is stored.
        if(prefUtils.customerLocality!=null)
            bodyParams.addProperty("selected_region",  prefUtils.customerLocality)

        sub = netHelper.post(url, bodyParams, PassTabResponse::class.java,
                result = { logd("TAG",it.toString()); view.showData(it) },
                error = { view.hideLoader(); view.errorLoadingData(it); it.printStackTrace() })
    }

    /**
     * A reply whose body status is not 200 still goes to tncError, with a generic message. The
     * title is passed unchanged to showTnC.
     */
    override fun loadTnC(url: String, title: String?) {
        sub = netHelper.get(url, TncResponse::class.java,
                result = {
                    if (it.status != 200) view.tncError(RuntimeException("Something Went Wrong. Please Try again.")) else view.showTnC(it, title)
                },
                error = { view.tncError(it) })
    }

    /**
     * Any successful response counts as a cancellation. The body is only logged and is not
     * checked.
     */
    override fun cancelBooking(url: String) {
        sub = netHelper.get(url, JsonObject::class.java,
                result = { view.bookingCancelled(); logd(this::class.java.simpleName, it.toJson()) },
                error = { view.errorCancellingBooking(it) })
    }

    /**
     * The unlock succeeds only when the reply has a status of 200. Otherwise the server's message,
     * or a fallback text, goes to errorCancellingBooking, which is also the callback for transport
     * errors.
     */
    override fun unlock(url: String, location: Location) {
        sub = netHelper.post(url, JsonObject().apply { addProperty("lat", location.latitude);addProperty("lon", location.longitude) }, JsonObject::class.java,
                result = {
                    if (it.has("status") && it["status"].asInt == 200)  view.passUnlocked(it, url)
                    else view.errorCancellingBooking(RuntimeException(it["message"]?.asString ?: "Something Went Wrong. Try again."))
                },
                error = { view.errorCancellingBooking(it) })
    }

    override fun addMember(addMemberForPassModel: AddMemberForPassModel, orderId: String) {
        val url = Constants.ROOT + "/addmemberingrouppass"
        val jsonObject = JsonObject()
        // toInt throws NumberFormatException for a non-numeric orderId, before any request starts.
        jsonObject.addProperty("order_id", orderId.toInt())
        jsonObject.addProperty("customer_name", addMemberForPassModel.customerName)
        jsonObject.addProperty("customer_email", addMemberForPassModel.customerEmail)
        jsonObject.addProperty("customer_phone", addMemberForPassModel.customerPhone)
        jsonObject.addProperty("gender", addMemberForPassModel.customerGender)
        // The disposable is stored in sub, so detach can cancel this request.
        sub = netHelper.post(url, jsonObject, OnePassPostAddMemberModel::class.java, {
            // onMemberAdded is called only when both data and groupPassData are present. Otherwise
            // the view gets no callback.
            it.data?.groupPassData?.let {
                view.onMemberAdded(it)

            }
        }, {
            // Failures are only logged, and nothing is logged when the throwable has no message.
            // The view gets no callback.
            it.message?.let {
                logd("error", it)
            }
        })
    }

    override fun detach() {
        // Comparing with false skips both a null sub and one that is already disposed.
        if (false == sub?.isDisposed) sub?.dispose()
    }
}
