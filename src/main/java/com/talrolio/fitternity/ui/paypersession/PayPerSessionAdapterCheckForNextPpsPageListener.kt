/*
 * Singleton callback that takes a page number as Int; its body does nothing.
 */
package com.talrolio.fitternity.ui.paypersession

object PayPerSessionAdapterCheckForNextPpsPageListener : (Int) -> Unit {
    override operator fun invoke(it: Int) {
    }
}
