/*
 * Contract for the loyalty landing screen. The presenter loads landing data, optionally in reward
 * mode, uploads a receipt from a possibly null Uri, and claims vouchers. The view receives the
 * data, upload progress and outcomes, voucher results and claim errors.
 */
package com.talrolio.fitternity.presenter.fitsquad

import android.net.Uri
import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse
import com.talrolio.fitternity.models.fitsquad.LoyaltyLandingResponse

interface FitSquadLandingContract {

    interface Presenter{
        fun getLoyaltyLanding(isReward:Boolean = false)
        fun uploadReceipt(uri: Uri?)
        fun claimVoucher(url: String)
    }
    interface View{
        fun showLoader()
        fun hideLoader()
        fun showData(data: LoyaltyLandingResponse)
        fun showError(error:Throwable)
        fun uploadSuccess(message: String?)
        fun uploadFailed(message: String?)
        fun claimError(message: String? = null)
        /**
         * Receives the amount uploaded so far together with the total, letting the view show the
         * upload as a fraction.
         */
        fun uploadProgress(uploaded: Int,total: Int)
        fun showVoucher(data: ClaimVoucherResponse)
    }
}
