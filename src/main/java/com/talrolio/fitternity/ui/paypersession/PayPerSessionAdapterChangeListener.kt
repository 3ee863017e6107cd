/*
 * Singleton no-argument callback whose invocation performs no action and returns nothing.
 */
package com.talrolio.fitternity.ui.paypersession

object PayPerSessionAdapterChangeListener : () -> Unit {
    override operator fun invoke() {
    }
}
