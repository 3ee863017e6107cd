/*
 * Bottom sheet with a transparent theme that asks its rounded base class for an expanded dialog,
 * then shows the pay-per-session intro layout.
 */
package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrolio.fitternity.R
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class PPSIntroBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    override fun getTheme(): Int { // override the style of the dialog
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setExpandedDialog()
        // With a null container the inflated layout is returned; a non-null container gets the
        // layout attached and is returned itself.
        return inflater.inflate(R.layout.pps_intro_bottom_sheet, container)
    }
}
