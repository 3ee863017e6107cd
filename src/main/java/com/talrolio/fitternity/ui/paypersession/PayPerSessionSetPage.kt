/*
 * Forwards each page number it receives, unchanged, to PayPerSession.setPage.
 */
package com.talrolio.fitternity.ui.paypersession

class PayPerSessionSetPage(private val payPerSession: PayPerSession) : (Int) -> Unit {
    override operator fun invoke(page: Int) {
        payPerSession.setPage(page)
    }
}
