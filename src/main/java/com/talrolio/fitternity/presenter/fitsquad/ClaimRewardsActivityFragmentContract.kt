/*
 * Links a reward-claim screen with its presenter. Submitting customer details yields a success
 * flag and message, while claiming a voucher from a URL yields either the voucher response or an
 * error text.
 */
package com.talrolio.fitternity.presenter.fitsquad

import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse

interface ClaimRewardsActivityFragmentContract {
    interface Presenter{
        /**
         * size, landMark and rewardId may be left out and then take their default values.
         */
        fun onSubmitButtonClicked(name: String, contactNo: String, email: String,address:String, pinCode: String, customerInfoApiType: String, size:String = "", landMark:String = "", rewardId:String = "")
        fun claimVoucher(url: String)
    }
     interface View{
         fun showDataOnSubmitButtonSuccess(isSuccess:Boolean, succesMessage:String)
         fun showError(error:Throwable?)
         fun claimVoucherSuccess(result: ClaimVoucherResponse)
         fun showClaimVoucherError(error: String )
    }
}
