/*
 * Sends a customer's invoice form to the server as a multipart POST and reports the outcome to a
 * view. uploadFormData shows loading, then builds an Ion request with the same form fields in both
 * branches; it attaches an "image" part only when a file is given. The Ion future is wrapped in an
 * RxJava Observable, waited on off the main thread and delivered on it. In both result lambdas,
 * hideLoading runs before the success or failure callback.
 */
package com.talrolio.fitternity.presenter.notification

import android.content.Context
import android.util.Log
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.notification.CustomerInvoiceFormDataInput
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.JsonObject
import com.koushikdutta.ion.Ion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The constructor takes the view first and the context second, the reverse of
 * AbandonedCartNotifPresenter.
 */
class CustomerInvoiceFormDataPresenter(private val view: CustomerInvoiceFormDataContract.View, private val context: Context) : CustomerInvoiceFormDataContract.Presenter {
    private val netHelper: NetHelper = NetHelper(context)
    private val pdh: ProgressDialogHelper = ProgressDialogHelper(context)

    /**
     * showLoading runs on the calling thread before the request is built. Each result lambda calls
     * hideLoading, so success and error both close the loading state.
     */
    override fun uploadFormData(input: CustomerInvoiceFormDataInput, file: File?) {
        view.showLoading()
        // A null file selects the second branch, which sends the same parameters without an image
        // part. A field change must be made in both branches to keep them in step. customer_id is
        // filled from input._id, the same value sent as _id. address is turned into a JSON string
        // with toJson only when it is non-null.
        if(file!=null){
            // fromFuture waits for Ion's future when subscribed. That wait happens on the io
            // scheduler, and results are delivered on the main thread.
            Observable.fromFuture(
                    Ion.with(context)
                            .load("POST", Constants.ROOT + "/customerInvoiceFormData")
                            .setLogging("Upload Receipt", Log.DEBUG)
                            .addHeaders(Utilities.getDefaultHeaders(context))
                            .setMultipartParameter("name", input.name)
                            .setMultipartParameter("email", input.email)
                            .setMultipartParameter("mobile", input.mobile)
                            .setMultipartParameter("_id", input._id)
                            .setMultipartParameter("collection_id", input.collection_id)
                            .setMultipartParameter("finder_name", input.finder_name)
                            .setMultipartParameter("customer_id", input._id)
                            .setMultipartParameter("purchase_date", input.purchase_date)
                            .setMultipartParameter("amount", input.amount)
                            .setMultipartParameter("gift_img", input.gift_img)
                            .setMultipartParameter("upload_receipt", input.upload_receipt)
                            .setMultipartParameter("notification_day", input.notification_day)
                            .setMultipartParameter("gift", input.gift)
                            .setMultipartParameter("gym_name",input.gym_name)
                            .setMultipartParameter("finder_city",input.finder_city)
                            .setMultipartParameter("membership_duration",input.membership_duration)
                            .setMultipartParameter("contact_no",input.contact_no)
                            .setMultipartParameter("address",input.address?.let { toJson(it) })
                            .setMultipartParameter("finder_id",input.finder_id)
                            .setMultipartFile("image",file)
                            .addMultipartParts()
                            .`as`(JsonObject::class.java)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // observeOn puts this lambda on the main thread, so the view can be updated
                // directly.
                result->
                view.hideLoading()
                // Logs the whole server response under the tag UPP before passing it on.
                logd("UPP",result.toString())
                // The JsonObject reaches the view unchecked: any body that parses as JSON counts
                // as success here, whatever fields it holds.
                view.uploadFormDataSuccess(result)
            },{
                // A failed request, or a body that cannot be parsed as a JsonObject, makes the
                // future fail and arrives here.
                error->
                view.hideLoading()
                // The view receives the error message, or an empty one if there is none.
                view.uploadFormDataFailure(error.message ?: "")
            })
        }else{
            // The no-file branch builds the same request without setMultipartFile and
            // addMultipartParts.
            Observable.fromFuture(
                    Ion.with(context)
                            .load("POST", Constants.ROOT + "/customerInvoiceFormData")
                            .setLogging("Upload Receipt", Log.DEBUG)
                            .addHeaders(Utilities.getDefaultHeaders(context))
                            .setMultipartParameter("name", input.name)
                            .setMultipartParameter("email", input.email)
                            .setMultipartParameter("mobile", input.mobile)
                            .setMultipartParameter("_id", input._id)
                            .setMultipartParameter("collection_id", input.collection_id)
                            .setMultipartParameter("finder_name", input.finder_name)
                            .setMultipartParameter("customer_id", input._id)
                            .setMultipartParameter("purchase_date", input.purchase_date)
                            .setMultipartParameter("amount", input.amount)
                            .setMultipartParameter("gift_img", input.gift_img)
                            .setMultipartParameter("upload_receipt", input.upload_receipt)
                            .setMultipartParameter("notification_day", input.notification_day)
                            .setMultipartParameter("gift", input.gift)
                            .setMultipartParameter("gym_name",input.gym_name)
                            .setMultipartParameter("finder_city",input.finder_city)
                            .setMultipartParameter("membership_duration",input.membership_duration)
                            .setMultipartParameter("contact_no",input.contact_no)
                            .setMultipartParameter("address",input.address?.let { toJson(it) })
                            .setMultipartParameter("finder_id",input.finder_id)
                            .`as`(JsonObject::class.java)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Result handling mirrors the file branch: hide loading, log the response, then
                // pass the JSON on unchecked.
                result->
                view.hideLoading()
                logd("UPP",result.toString())
                view.uploadFormDataSuccess(result)
            },{
                error->
                view.hideLoading()
                view.uploadFormDataFailure(error.message ?: "")
            })

        }

    }
}
