/*
 * Applies an activity result to a PPSViewFragment. Non-null data reloads the fragment with a newly
 * constructed PPSInput, and null data resets it.
 */
package com.talrolio.fitternity.ui.paypersession

import android.content.Intent

import com.talrolio.fitternity.models.payPerSession.PPSInput

class PayPerSessionActivityResult(private val data: Intent?) : (PPSViewFragment) -> Unit {
    override operator fun invoke(it:PPSViewFragment) {
        if (data != null)
            it.loadTheData(PPSInput())
        else
            it.reset()
    }
}
