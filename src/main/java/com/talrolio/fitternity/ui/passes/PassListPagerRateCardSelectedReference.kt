/*
 * A four-argument callable bound to a PassListPagerFragment receiver; invoke passes the Ratecard,
 * Offerings, String and Int, in that order, to rateCardSelected.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Offerings
import com.talrolio.fitternity.models.passes.Ratecard
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PassListPagerRateCardSelectedReference(receiver: Any?) : FunctionReferenceImpl(4, receiver, PassListPagerFragment::class.java, "rateCardSelected", "rateCardSelected(Lcom/talrolio/fitternity/models/passes/Ratecard;Lcom/talrolio/fitternity/models/passes/Offerings;Ljava/lang/String;I)V", 0), Function4<Ratecard, Offerings, String, Int, Any?> {
    override fun invoke(p1: Ratecard, p2: Offerings, p3: String, p4: Int) {
        (this.receiver as PassListPagerFragment).rateCardSelected(p1, p2, p3, p4)
    }
}
