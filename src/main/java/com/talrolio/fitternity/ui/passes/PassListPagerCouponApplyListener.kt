/*
 * Reacts when a coupon is applied to or removed from a pass option chosen in a bottom sheet: it
 * updates the fragment's rate cards, then closes the sheet.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.adapters.vendorpage.VendorPageOffersAdapter
import com.talrolio.fitternity.models.passes.Options
import com.talrolio.fitternity.models.vendor.VendorPageOfferModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class PassListPagerCouponApplyListener internal constructor(
    private val fragment: PassListPagerFragment,
    private val bottomSheet: BottomSheetDialog
) : VendorPageOffersAdapter.CouponApplyListener {
    override fun onCouponApplied(optionOfPass: Options, isRemove: Boolean) {
        fragment.setRateCardAfterAppliedCouponCode(optionOfPass, isRemove)
        // The group-pass rate card is updated only when the fragment's data has a group pass.
        if (fragment.data.groupPass != null)
            fragment.setGroupPassRatecardAfterCoupon(isRemove, optionOfPass)
        // The sheet closes after both updates, whether the coupon was applied or removed.
        bottomSheet.dismiss()
    }

    /**
     * This overload for vendor-page offers takes no action.
     */
    override fun onCouponApplied(
        vendorPageOfferModel: VendorPageOfferModel,
        isRemove: Boolean
    ) {
    }
}
