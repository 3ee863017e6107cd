/*
 * Forwards each Int it receives to the wrapped adapter's setPpsResultNotNullPageIndex, adding no
 * logic of its own.
 */
package com.talrolio.fitternity.ui.paypersession

class PayPerSessionAdapterSetIndex(private val adapter: PayPerSession.PayPerSessionAdapter) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        adapter.setPpsResultNotNullPageIndex(it)
    }
}
