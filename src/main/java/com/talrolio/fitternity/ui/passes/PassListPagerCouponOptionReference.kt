/*
 * A one-argument callable bound to a PassListPagerFragment; invoke passes the selected Options to
 * couponOptionSelected.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Options
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PassListPagerCouponOptionReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, PassListPagerFragment::class.java, "couponOptionSelected", "couponOptionSelected(Lcom/talrolio/fitternity/models/passes/Options;)V", 0), Function1<Options, Any?> {
    override fun invoke(p1: Options) {
        (this.receiver as PassListPagerFragment).couponOptionSelected(p1)
    }
}
