/*
 * Shows a rounded bottom sheet built from the terms-and-conditions layout. Its body holds the
 * message rendered as HTML, and its header shows an optional title.
 */
package com.talrolio.fitternity.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog

object InfoSheetDialogHelper {
    @JvmStatic
    fun showInfo(context: Context, message: String, title: String? = null) {
        RoundedBottomSheetDialog(context).run {
            val contentView: View = View.inflate(
                context,
                R.layout.terms_conditions_bottom_dialog,
                null
            )

            val conditions: TextView = contentView.findViewById(R.id.conditions)
            val headerTxt: TextView = contentView.findViewById(R.id.title)
            val headerView: View = contentView.findViewById(R.id.titleLayout)

            // With no title, the whole header layout is hidden instead of showing empty text.
            title?.let {
                headerTxt.text = it
            } ?: run {
                headerView.gone()
            }
            conditions.text = message.toHtml()

            // The inflated view has to be set as the dialog content before show() so that the
            // sheet opens with it.
            setContentView(contentView)
            show()
        }
    }
}
