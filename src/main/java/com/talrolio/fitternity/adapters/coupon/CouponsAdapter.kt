package com.talrolio.fitternity.adapters.coupon

/**
 * Adapter of the coupon list. CouponsAdapterFactory creates a fresh one on each call.
 */
class CouponsAdapter
