/*
 * Bound one-argument function that passes an OnePassUpSell to showUpSellDialog on the receiving
 * PassHomeFragment, for callers that accept only a function value.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpSellDialogReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "showUpSellDialog", "showUpSellDialog(Lcom/talrolio/fitternity/models/payPerSession/servicepage/OnePassUpSell;)V", 0), (OnePassUpSell) -> Any? {
    override fun invoke(onePassUpSell: OnePassUpSell) {
        (this.receiver as PassHomeFragment).showUpSellDialog(onePassUpSell)
    }
}
