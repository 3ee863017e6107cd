/*
 * Runs the account-selection step of login. Each public call shows the progress loader, sends one
 * request to Constants.ROOT through NetHelper, hides the loader in both the success and error
 * callbacks, and reports to the view. All request Disposables go into one CompositeDisposable that
 * detach() disposes, so requests started after detach are disposed as soon as they are added.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class EmailSelectorPresenter(private val view : EmailSelectorContract.View, context: Context) : EmailSelectorContract.Presenter {


    private val netHelper : NetHelper = NetHelper(context)
    private val sub = CompositeDisposable()
    /**
     * Resolved on the first fetchCustomerDetails call and reused after that as the af_instance_id
     * query parameter.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }
    private val pdh = ProgressDialogHelper(context)

    override fun setDefaultAccount(token: String) {

        pdh.showLoader()

        val url = "${Constants.ROOT}/setdefaultaccount?device_type=android&app_version=6.00"

        val obj = JsonObject()

        obj.addProperty("token", token)

        // The parsed JsonObject goes to view.onSuccess unchanged, because this method reads no
        // status from it.
        val disposable = netHelper.post(url, obj, JsonObject::class.java, {

            pdh.hideLoader()

            view.onSuccess(it)

        }, {

            pdh.hideLoader()

            // If the Throwable has a null message, the fixed fallback text is shown instead.
            view.onFailure(it.message ?: "Something Went Wrong. Please Try Again.")

        })

        sub.add(disposable)

    }

    override fun fetchCustomerDetails() {

        pdh.showLoader()

        val url = "${Constants.ROOT}/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"

        val disposable = netHelper.get(url, CustomerDetails::class.java, {

            pdh.hideLoader()

            // Any status other than 200 goes to onFailure with the server's message, and
            // return@get stops onCustomerDataReceived from also firing.
            if (it.status != 200){
                view.onFailure(it.message)
                return@get
            }

            view.onCustomerDataReceived(it)

        }, {

            pdh.hideLoader()

            view.onFailure()

        })

        sub.add(disposable)

    }

    override fun registerCorporateCustomer(input: CorporateMobileOtpInput) {

        pdh.showLoader()

        val url = "${Constants.ROOT}/corporatecustomerregister?device_type=android&app_version=6.00"

        val disposable = netHelper.post(url, input, CorporateVerifyOtpResponse::class.java, {

            pdh.hideLoader()

            // A null status and a non-200 status, such as 401, both end in the argument-less
            // onFailure, so only exactly 200 reaches the view's success callback.
            it.status?.let { status ->
                if (status == 200){
                    view.onCorporateCustomerRegistered(it)
                }
                else{
                    view.onFailure()
                }
            } ?: run {
                view.onFailure()
            }

        }, {

            pdh.hideLoader()

            view.onFailure()

        })

        sub.add(disposable)

    }

    override fun mergeCorporateCustomerAccount(input: CorporateMobileOtpInput) {

        pdh.showLoader()

        val url = "${Constants.ROOT}/mergecorporatecustomer?device_type=android&app_version=6.00"

        // This is set on the caller's object before the post, so the flag is serialized with the
        // request and stays true on that instance afterwards.
        input.is_merge = true

        val disposable = netHelper.post(url, input, CorporateVerifyOtpResponse::class.java, {

            pdh.hideLoader()

            it.status?.let { status ->
                if (status == 200){
                    view.onCorporateAccountsMerged(it)
                }
                else{
                    view.onFailure()
                }
            } ?: run {
                view.onFailure()
            }

        }, {

            pdh.hideLoader()

            view.onFailure()

        })

        sub.add(disposable)

    }

    override fun detach() {

        pdh.hideLoader()

        // clear() disposes pending requests, then dispose() stops the composite from accepting new
        // ones, and the guard skips this work on a repeated detach.
        if (!sub.isDisposed){
            sub.clear()
            sub.dispose()
        }

    }

}
