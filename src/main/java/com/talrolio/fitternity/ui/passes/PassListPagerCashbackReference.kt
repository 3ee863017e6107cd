/*
 * A callable reference with three parameters, bound to a PassListPagerFragment receiver, whose
 * invoke passes its arguments to onCashbackClick.
 */
package com.talrolio.fitternity.ui.passes

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PassListPagerCashbackReference(receiver: Any?) : FunctionReferenceImpl(3, receiver, PassListPagerFragment::class.java, "onCashbackClick", "onCashbackClick(Ljava/lang/String;ILjava/lang/String;)V", 0), Function3<String, Int, String, Any?> {
    override fun invoke(p1: String, p2: Int, p3: String) {
        (this.receiver as PassListPagerFragment).onCashbackClick(p1, p2, p3)
    }
}
