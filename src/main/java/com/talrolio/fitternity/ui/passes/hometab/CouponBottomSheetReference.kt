/*
 * Bound two-argument function that hands a string and a list of Options to showCouponBottomSheet
 * on the PassHomeFragment passed in as receiver.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.passes.Options
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CouponBottomSheetReference(receiver: Any) : FunctionReferenceImpl(2, receiver, PassHomeFragment::class.java, "showCouponBottomSheet", "showCouponBottomSheet(Ljava/lang/String;Ljava/util/List;)V", 0), (String, List<Options>) -> Any? {
    override fun invoke(str: String, list: List<Options>) {
        (this.receiver as PassHomeFragment).showCouponBottomSheet(str, list)
    }
}
