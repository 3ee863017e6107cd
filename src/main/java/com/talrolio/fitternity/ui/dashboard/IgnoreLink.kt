package com.talrolio.fitternity.ui.dashboard

import kotlin.Unit

// Accepts a link and deliberately does nothing with it.
internal object IgnoreLink : (kotlin.String) -> Unit {
    /**
     * A singleton, so every caller shares one stateless instance.
     */
    override fun invoke( it: kotlin.String) {
    }
}
