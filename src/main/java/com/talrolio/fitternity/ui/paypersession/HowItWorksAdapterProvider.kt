/*
 * Creates a new HowItWorksAdapter on each invocation, usable wherever a factory is expected.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.HowItWorksAdapter

internal object HowItWorksAdapterProvider : () -> HowItWorksAdapter {
    override fun invoke(): HowItWorksAdapter = HowItWorksAdapter()
}
