/*
 * Submits a customer's contact and address details to claim a reward, and fetches voucher claims,
 * showing a progress dialog around each request. Both methods use the lazily built NetHelper and
 * hide the dialog in every callback before informing the view. A submission is judged by the
 * status field of the JSON reply. A voucher claim counts as successful only when the response
 * lists at least one voucher.
 */
package com.talrolio.fitternity.presenter.fitsquad

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse
import com.talrolio.fitternity.models.rewards.RewardCaptureInputModel
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.google.gson.JsonObject

class ClaimRewardsActivityFragmentPresenter(private val view: ClaimRewardsActivityFragmentContract.View,  context: Context) : ClaimRewardsActivityFragmentContract.Presenter {
    val pdh = ProgressDialogHelper(context)

    override fun onSubmitButtonClicked(name: String, contactNo: String, email: String,address:String, pinCode: String, customerInfoApiType: String, size: String, landMark: String, rewardId: String ) {
        pdh.showLoader()
        var bodyPart = JsonObject()
        // A rewardId of "0" means no specific reward, so myreward_id is sent without a value. Any
        // other id passes through unchanged.
        var id = if(rewardId =="0") "" else rewardId
        // The reward type and id travel as query parameters, while the body carries only the
        // customer details.
        val URL = "${Constants.ROOT}/customer/capturemyreward?device_type=android&app_version=5.32&reward_type=${customerInfoApiType}&myreward_id=${id}"
        val  rewardCaptureInputModel= RewardCaptureInputModel()
        rewardCaptureInputModel.apply {
            customerAddress = Address(address,landMark,pinCode)
            customerName = name
            customerEmail = email
            customerPhone = contactNo
            tshirtSize = size
        }
        netHelper.post(URL,rewardCaptureInputModel,JsonObject::class.java,{
            pdh.hideLoader()
            if(it["status"].asInt==200){
                // toString on a JSON element returns its JSON text, so a string message keeps its
                // surrounding quotes.
                var mess = it["message"].toString()
                view.showDataOnSubmitButtonSuccess(true,mess)
            }else{
                view.showDataOnSubmitButtonSuccess(false,"")
            }
        },{
            pdh.hideLoader()
            view.showError(it)
        })
    }

    /**
     * Built on first use, so it is ready whichever method runs first, even though it is declared
     * after onSubmitButtonClicked.
     */
    private val netHelper by lazy { NetHelper(context) }


    override fun claimVoucher(url : String){
        pdh.showLoader()
        netHelper.get<ClaimVoucherResponse>(url,ClaimVoucherResponse::class.java,{
            pdh.hideLoader()
            // An empty voucher list counts as a refusal, and the server's message is shown
            // instead.
            if (it.voucherList.size > 0 ){
                view.claimVoucherSuccess(it)
            }else{
                view.showClaimVoucherError((it.message))
            }
            logd("Claiming Voucher",it.toString())
        },{
            pdh.hideLoader()
            view.showError(it)
        })
    }
}
