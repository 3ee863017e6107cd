/*
 * Sends a date of birth to the server and reports the result to the view. updateDob shows a
 * cancelable loader and posts a JSON body through NetHelper. It keeps the returned Disposable in
 * sub, and both callbacks hide the loader before notifying the view. Cancelling the loader calls
 * detach, which disposes sub if it is still active.
 */
package com.talrolio.fitternity.presenter.fitnessTracker

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.reactivex.disposables.Disposable

class GfitInstallHelperPresenter(private val view: GfitInstallHelperContract.View,context:Context):
        GfitInstallHelperContract.Presenter{

    private val netHelper = NetHelper(context)
    private val pdh = ProgressDialogHelper(context).apply {
        setCancelable(true)
        setOnCancelListener { detach() }
    }

    /**
     * Holds only the latest request, so a second updateDob call overwrites it without disposing
     * the first.
     */
    private var sub: Disposable? = null


    override fun updateDob(dob: String) {
        pdh.showLoader()
        val userDobApiUrl = "${Constants.ROOT}/customer/storedob"
        val dobInput = JsonObject().apply { addProperty("dob",dob) }
        logd("ERROR",dobInput.toJson())
        sub = netHelper.post(userDobApiUrl,dobInput,JsonObject::class.java,{
            pdh.hideLoader()
            // Success needs a status field equal to 200. Any other reply, such as status 400 or no
            // status, becomes a failure carrying the reply's message or a fixed fallback text.
            if(it.has("status") && it["status"].asInt == 200){
                view.dobUpdated()
            }else{
                view.dobUpdateFailed(RuntimeException(it["message"]?.asString?:"Something Went Wrong"))
            }
            logd(javaClass.simpleName,it.toJson())
        },{
            pdh.hideLoader()
            view.dobUpdateFailed(it)
        })

    }

    override fun detach() {
        sub?.apply { if(!isDisposed) dispose() }
    }

    data class Response(
        @SerializedName("status") val status:Int = 200,
        @SerializedName("msg") val message:String? = null

    )

}
