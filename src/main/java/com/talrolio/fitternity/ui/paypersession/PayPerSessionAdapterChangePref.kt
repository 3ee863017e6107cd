/*
 * Singleton no-argument callback; calling it leaves all state unchanged.
 */
package com.talrolio.fitternity.ui.paypersession

object PayPerSessionAdapterChangePref : () -> Unit {
    override operator fun invoke() {
    }
}
