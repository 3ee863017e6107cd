/*
 * Stateless singleton factory: each invoke builds a new CouponListAdapter, so two calls never
 * return the same instance.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.CouponListAdapter
import kotlin.jvm.internal.Lambda

internal object CouponListAdapterProvider : Lambda<CouponListAdapter>(0), () -> CouponListAdapter {
    override fun invoke(): CouponListAdapter {
        return CouponListAdapter()
    }
}
