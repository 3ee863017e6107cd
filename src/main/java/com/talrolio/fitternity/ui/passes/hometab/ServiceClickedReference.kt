/*
 * Bound one-argument function that passes a clicked Services item straight to serviceClicked on
 * the PassHomeFragment given as receiver.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.passes.hometab.Services
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ServiceClickedReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "serviceClicked", "serviceClicked(Lcom/talrolio/fitternity/models/passes/hometab/Services;)V", 0), (Services) -> Any? {
    override fun invoke(services: Services) {
        (this.receiver as PassHomeFragment).serviceClicked(services)
    }
}
