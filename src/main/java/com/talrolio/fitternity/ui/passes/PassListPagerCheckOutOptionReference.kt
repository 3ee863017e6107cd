/*
 * A one-argument callable bound to a PassListPagerFragment; invoke passes the Offerings it
 * receives to checkOutOptionFromOffering.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Offerings
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PassListPagerCheckOutOptionReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, PassListPagerFragment::class.java, "checkOutOptionFromOffering", "checkOutOptionFromOffering(Lcom/talrolio/fitternity/models/passes/Offerings;)V", 0), Function1<Offerings, Any?> {
    override fun invoke(p1: Offerings) {
        (this.receiver as PassListPagerFragment).checkOutOptionFromOffering(p1)
    }
}
