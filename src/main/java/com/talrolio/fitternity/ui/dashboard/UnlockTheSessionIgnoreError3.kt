package com.talrolio.fitternity.ui.dashboard

import kotlin.Unit

/**
 * Error callback that ignores any throwable it is given.
 */
internal object UnlockTheSessionIgnoreError3 : (kotlin.Throwable) -> Unit {
    override fun invoke( it: kotlin.Throwable) {
    }
}
