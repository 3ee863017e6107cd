/*
 * Lets a caller report a selected Options value through a plain one-argument function, which calls
 * couponOptionSelected on the bound PassHomeFragment.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.passes.Options
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CouponOptionSelectedReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "couponOptionSelected", "couponOptionSelected(Lcom/talrolio/fitternity/models/passes/Options;)V", 0), (Options) -> Any? {
    override fun invoke(options: Options) {
        (this.receiver as PassHomeFragment).couponOptionSelected(options)
    }
}
