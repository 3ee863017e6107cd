/*
 * A one-argument callable bound to a PassListPagerFragment; invoke passes a
 * Passes.GroupPassLearnMore to showLearnMoreDialog.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Passes
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PassListPagerLearnMoreReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, PassListPagerFragment::class.java, "showLearnMoreDialog", "showLearnMoreDialog(Lcom/talrolio/fitternity/models/passes/Passes\$GroupPassLearnMore;)V", 0), Function1<Passes.GroupPassLearnMore, Any?> {
    override fun invoke(p1: Passes.GroupPassLearnMore) {
        (this.receiver as PassListPagerFragment).showLearnMoreDialog(p1)
    }
}
