/*
 * Singleton callback that takes a PPSAdapter.ViewHolder; invoking it leaves the holder untouched.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.PPSAdapter

object PayPerSessionAdapterShowTutorial : (PPSAdapter.ViewHolder) -> Unit {
    override operator fun invoke(holder: PPSAdapter.ViewHolder) {
    }
}
