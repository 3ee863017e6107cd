/*
 * Base bottom sheet fragment whose getTheme returns BottomSheetDialogTheme, and onCreateDialog
 * passes that theme to the BottomSheetDialog it builds.
 */
package com.talrolio.fitternity.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.talrolio.fitternity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Has effect only once the dialog exists; if dialog is still null, no listener is registered.
     * When shown, the sheet opens fully expanded, and because skipCollapsed is set, a downward
     * drag hides it instead of stopping at the collapsed height.
     */
    fun setExpandedDialog() {
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
