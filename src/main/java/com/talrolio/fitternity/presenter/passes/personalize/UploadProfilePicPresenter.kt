/*
 * Uploads a profile picture as a multipart request through Ion and separately posts a
 * PersonalizationInput through NetHelper. Both requests go to the same onepasscustomerupdate
 * endpoint and pass their outcomes to the view. Both store their Disposable in the shared sub, so
 * dialog cancellation and detach dispose whichever request ran last. Only fetchData shows the
 * progress dialog; the picture upload reports progress through view.uploadProgress instead.
 */
package com.talrolio.fitternity.presenter.passes.personalize

import android.content.Context
import android.net.Uri
import android.util.Log

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOnePassResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.FileUtils
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.Utilities
import com.koushikdutta.ion.Ion

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UploadProfilePicPresenter(private val view: UploadProfilePicContract.View, private val context: Context) : UploadProfilePicContract.Presenter {
    private lateinit var sub: Disposable
    private val netHelper = NetHelper(context)
    private val pdh: ProgressDialogHelper = ProgressDialogHelper(context).apply {
        setCancelable(true)
        setOnCancelListener {
            sub.dispose()
        }
    }

    override fun uploadPicture(uri: Uri) {
        // FileUtils turns the Uri into the File that is sent as the multipart part named image.
        val file = FileUtils.getFile(context, uri)
        val url = "${Constants.ROOT}/onepasscustomerupdate"

        // The Ion future is wrapped in an Observable that subscribes on the io scheduler and is
        // observed on the main thread, so the result callbacks run there. The Long progress counts
        // are narrowed to Int for the view.
        sub = Observable.fromFuture(Ion.with(context)
                .load("POST", url)
                .setLogging("Uploading Profile Pic", Log.DEBUG)
                .addHeaders(Utilities.getDefaultHeaders(context))
                .uploadProgressHandler { uploaded, total ->
                    view.uploadProgress(uploaded.toInt(),total.toInt())
                    logd("Uploading :: ", "$uploaded/$total uploaded")
                }.setMultipartFile("image", file)
                .`as`(PersonalizeOnePassResponse::class.java)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            logd("UPP", it.toString())
            // Only status 200 counts as success, and it calls the no-argument picUploaded. Any
            // other status sends the server message if there is one; a null response or null
            // status sends the generic text.
            if (it != null) {
                if (it.status != null) {
                    if (it.status == 200) {
                        view.picUploaded()
                    } else {
                        if (it.message != null) {
                            view.picUploadFailed(it.message!!)
                        } else {
                            view.picUploadFailed("Upload failed")

                        }
                    }
                }else{
                    view.picUploadFailed("Upload failed")

                }

            } else {
                view.picUploadFailed("Upload failed")

            }

        }, {
            // Any error from the future ends in the same generic message, and the throwable is not
            // passed to the view.
            view.picUploadFailed("Upload failed")
        })

    }

    override fun fetchData(obj: PersonalizationInput) {
        pdh.showLoader()
        val url = "${Constants.ROOT}/onepasscustomerupdate"
        // Success needs status 200 and non-null personalizeOPData. Anything else reaches
        // errorUploading with the server message or the fallback text.
        sub = netHelper.post(url, obj, PersonalizeOnePassResponse::class.java, { res ->
            pdh.hideLoader()
            if (res.status != null && res.status == 200 && res.personalizeOPData != null) {
                view.showData(res.personalizeOPData)
            } else {
                view.errorUploading(RuntimeException(res.message ?: "Something Went Wrong. Please Try again."))
            }
        }, {
            pdh.hideLoader()
            view.errorUploading(RuntimeException(it.message ?: "Something Went Wrong. Please Try again."))
        })

    }

    override fun detach() {
        // Guards against detach being called before either request has assigned sub.
        if (::sub.isInitialized && !sub.isDisposed)
            sub.dispose()

    }


}
