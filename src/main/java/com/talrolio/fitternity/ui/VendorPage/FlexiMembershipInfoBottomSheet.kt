/*
 * Shows a bottom sheet that explains flexible membership, using the PopupData stored in the
 * arguments under "POP_UP". The header is set as plain text and the description is rendered as
 * HTML.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.PopupData
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class FlexiMembershipInfoBottomSheet : RoundedBottomSheetDialogFragment() {

    init {
        arguments = Bundle()
    }

    /**
     * Lazy: it throws on first read in onViewCreated if the entry is missing or has another type.
     */
    val data by lazy { arguments!!.get("POP_UP") as PopupData }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setExpandedDialog()
        return inflater.inflate(R.layout.flexi_membership_info_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are looked up in onViewCreated rather than cached. The cast fails if the
        // layout's view is not a RalewayRegularNew.
        val header: RalewayRegularNew = requireView().findViewById(R.id.header)
        header.text = data.header

        val description: RalewayRegularNew = requireView().findViewById(R.id.description)
        // Only the description goes through toHtml, so markup in the header would appear as
        // literal text.
        description.text = data.text.toHtml()

    }
}
