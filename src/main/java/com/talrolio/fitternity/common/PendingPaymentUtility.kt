/*
 * Opens the pending-payment screen for one trial and expects a result back. The context passed to
 * payNow must be an Activity, or the cast throws ClassCastException.
 */
package com.talrolio.fitternity.common

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity

object PendingPaymentUtility {


    /**
     * The request code that the calling activity matches in onActivityResult.
     */
    @JvmStatic
    val PAYMENT_REQUEST = 5382


    @JvmStatic
    fun payNow(context: Context, trialId: String) {
        val intent = Intent(context, PendingPaymentActivity::class.java)
        intent.putExtra("TRIAL_ID", trialId)
        (context as Activity).startActivityForResult(intent, PAYMENT_REQUEST)
    }
}
