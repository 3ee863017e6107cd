/*
 * A one-argument callable bound to a PassListPagerFragment; invoke passes the tapped Ratecard to
 * rateCardBuyClickListener.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Ratecard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PassListPagerRateCardBuyReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, PassListPagerFragment::class.java, "rateCardBuyClickListener", "rateCardBuyClickListener(Lcom/talrolio/fitternity/models/passes/Ratecard;)V", 0), Function1<Ratecard, Any?> {
    override fun invoke(p1: Ratecard) {
        (this.receiver as PassListPagerFragment).rateCardBuyClickListener(p1)
    }
}
