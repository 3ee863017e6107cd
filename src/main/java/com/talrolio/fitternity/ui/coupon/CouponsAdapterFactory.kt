/*
 * Supplies a fresh CouponsAdapter on every call wherever a () -> CouponsAdapter is expected.
 */
package com.talrolio.fitternity.ui.coupon

import com.talrolio.fitternity.adapters.coupon.CouponsAdapter

object CouponsAdapterFactory : () -> CouponsAdapter {
    override fun invoke(): CouponsAdapter {
        return CouponsAdapter()
    }
}
