/*
 * Renders an FBottomInfoDialog as a bottom sheet with a title text, a list of message points and a
 * note. Each part is filled from data and switched with visible() or gone(), depending on whether
 * its field is null. onViewCreated reads data only once, so callers must assign it before the view
 * is created; later changes are not redrawn.
 */
package com.talrolio.fitternity.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.models.home.FBottomDiaLOGModel
import com.talrolio.fitternity.models.home.FBottomInfoDialog
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import kotlinx.android.synthetic.main.layout_info_bottom_sheet.view.*

class FitternityInfoBottomSheetDialog() : RoundedBottomSheetDialogFragment() {

    // Read only inside onViewCreated, so a value set after the view exists never reaches the
    // screen.
    var data: FBottomInfoDialog = FBottomInfoDialog()
    var cancelListener : () -> Unit = {}
    var continueListener : ((data : FBottomDiaLOGModel) -> Unit) = {}

    // With a non-null container and no attachToRoot flag, LayoutInflater attaches the layout to
    // container and returns container instead of the inflated root.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setExpandedDialog()
        return inflater.inflate(R.layout.layout_info_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(data.title != null) {
            requireView().fBottomInfoTV.text = data.title
            requireView().fBottomInfoTV.visible()
        }  else {
            requireView().fBottomInfoTV.gone()
        }

        if(data.message != null) {
            val pointerListAdapter = PointToNoteListAdapter()
            // Colour resource IDs are passed here, not resolved colour ints, and the point size is
            // 12.
            pointerListAdapter.pointerColor = R.color.raisin_black
            pointerListAdapter.textColor = R.color.raisin_black
            pointerListAdapter.pointerSize = 12

            requireView().fBottomInfoRV.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = pointerListAdapter.apply {
                    this.pointerColor
                }
            }
            // The !! depends on the null check at the top of this branch, because data is a
            // mutable var and cannot be smart-cast.
            pointerListAdapter.submitList(data.message!!)

            requireView().fBottomInfoRV.visible()
        }  else {
            requireView().fBottomInfoRV.gone()
        }

        if(data.note != null) {
            requireView().fBottomInfoNoteTV.text = data.note
            requireView().fBottomInfoNoteTV.visible()
        }  else {
            requireView().fBottomInfoNoteTV.gone()
        }
    }

    // Supplies the transparent bottom-sheet style as this dialog's theme.
    override fun getTheme(): Int = R.style.BottomSheetDialogThemeTransparent
}
