/*
 * Supplies the chip layout and white background resources for every chip in a ChipView, whatever
 * its position or selected state. onLayout copies each chip's text into its inflated TextView.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talrolio.fitternity.R
import com.plumillonforge.android.chipview.Chip
import com.plumillonforge.android.chipview.ChipViewAdapter

class VPSecondaryAmenitiesAdapter(context: Context) : ChipViewAdapter(context) {
    override fun getLayoutRes(position: Int): Int = R.layout.vp_secondary_amenities_item_layout

    override fun getBackgroundRes(position: Int): Int = R.color.white

    override fun getBackgroundColor(position: Int): Int = R.color.white

    override fun getBackgroundColorSelected(position: Int): Int  = R.color.white

    override fun onLayout(view: View?, position: Int) {
        val chipVi: Chip = getChip(position)
        // Both lookups are null-safe, so a null view or a layout without that TextView leaves the
        // chip unchanged.
        view?.findViewById<TextView>(R.id.cultVpAmenitiesSecItemTV)?.text = chipVi.text
    }
}
