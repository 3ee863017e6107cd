/*
 * Presenter for the loyalty landing screen: it fetches the landing profile, claims a voucher from
 * a given URL, and uploads a receipt image as a multipart POST. Requests go through NetHelper or
 * Ion, and the results go back to the view. claimVoucher shows the shared progress dialog while
 * its request runs, and uploadReceipt reports progress through the view's uploadProgress.
 */
package com.talrolio.fitternity.presenter.fitsquad

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse
import com.talrolio.fitternity.models.fitsquad.LoyaltyLandingResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.FileUtils
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.JsonObject
import com.koushikdutta.ion.Ion

class FitSquadLandingPresenter(val view: FitSquadLandingContract.View, val context: Context) : FitSquadLandingContract.Presenter {

    val pdh = ProgressDialogHelper(context)
    val netHelper = NetHelper(context)

    /**
     * The loader is shown here but never hidden, so the view's showData or showError must clear
     * it. isReward goes into the query as true or false.
     */
    override fun getLoyaltyLanding(isReward: Boolean) {
        view.showLoader()
        netHelper.get(
                "${Constants.ROOT}/loyaltyprofile?isReward=${isReward}",
                LoyaltyLandingResponse::class.java,
                { view.showData(it) },
                { view.showError(it) })
    }

    override fun claimVoucher(url: String) {
        pdh.showLoader()
        netHelper.get(
                url,
                ClaimVoucherResponse::class.java,
                {
                    pdh.hideLoader()
                    // An empty voucher list still hides the dialog but shows nothing to the view.
                    if (it.voucherList.size > 0)
                        view.showVoucher(it)
                    logd("Claiming Voucher", it.toString())
                },
                {
                    pdh.hideLoader()
                    view.claimError()
                })
    }

    override fun uploadReceipt(uri: Uri?) {
        if (uri == null) {
            view.uploadFailed("Selected Image cannot be null")
            return
        }
        // A URI that FileUtils cannot resolve to a file stops the upload before any request is
        // sent.
        val file = FileUtils.getFile(context, uri)
        if (file == null) {
            view.uploadFailed("Please Select a valid Image")
            return
        }
        Ion.with(context)
                .load("POST", "${Constants.ROOT}/uploadreceiptloyalty")
                .setLogging("Uploading receipt", Log.DEBUG)
                .addHeaders(Utilities.getDefaultHeaders(context))
                .uploadProgressHandler { uploaded, total -> view.uploadProgress(uploaded.toInt(), total.toInt()); logd("Uploading :: ","$uploaded/$total uploaded") }
                .setMultipartFile("image", file)
                .asJsonObject()
                .setCallback { e, result: JsonObject? ->
                    // A missing "status" field counts as success
                    if (e == null && !(result!!.has("status") && result.get("status").asInt != 200)) {

                        // Success needs no exception and a status that is absent or exactly 200.
                        // So {"status":500} fails, while {"message":"Saved"} succeeds and shows
                        // Saved instead of this default text.
                        var message = "Receipt Uploaded Successfully. You may now claim your reward now."
                        if (result.has("message"))
                            message = result.get("message").asString

                        view.uploadSuccess(message)
                        Toast.makeText(context, "Done uploading file", Toast.LENGTH_SHORT).show()
                        logd("Upload complete", result.toString())
                    } else {
                        view.uploadFailed("Upload Failed")
                        Toast.makeText(context, "Error uploading file", Toast.LENGTH_SHORT).show()
                        e?.printStackTrace()
                    }
                }
    }

}
