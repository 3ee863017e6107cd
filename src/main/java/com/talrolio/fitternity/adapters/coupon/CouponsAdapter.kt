package com.talrolio.fitternity.adapters.coupon

/**
 * Adapter of the coupon list. CouponListFragmentAdapter2 creates a fresh one on each call.
 */
class CouponsAdapter
