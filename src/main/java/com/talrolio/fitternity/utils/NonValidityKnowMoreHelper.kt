/*
 * Shows a bottom sheet for a NonValidity item, with an image, a coloured title and an HTML
 * description in a WebView. The sheet is forced fully expanded when it opens. The context must be
 * an Activity, because its layoutInflater is used.
 */
package com.talrolio.fitternity.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.vendor.NonValidity
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetBehavior

object NonValidityKnowMoreHelper {
    @JvmStatic
    fun showInfo(context: Context, nonValidity: NonValidity) {
        RoundedBottomSheetDialog(context).run {
            val contentView: View = (context as Activity).layoutInflater.inflate(
                R.layout.non_validity_extra_info,
                null
            )

            val icon: SimpleDraweeView = contentView.findViewById(R.id.icon)
            val title: TextView = contentView.findViewById(R.id.title)
            val desc: WebView = contentView.findViewById(R.id.description)

            icon.setImageURI(nonValidity.image)
            title.text = nonValidity.title
            // titleColor must be a string that Color.parseColor accepts, such as #RRGGBB,
            // otherwise it throws.
            title.setTextColor(Color.parseColor(nonValidity.titleColor))

            setContentView(contentView)
            // The content view's parent is the sheet container only once the dialog is showing, so
            // the behaviour is looked up here. skipCollapsed makes a swipe down hide the sheet
            // instead of stopping at the collapsed state.
            setOnShowListener { dialog: DialogInterface? ->
                val bottomSheet = contentView.parent as View
                BottomSheetBehavior.from(bottomSheet).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            show()
            // The description is loaded after show() with a null base URL and must not be null.
            desc.loadDataWithBaseURL(null, nonValidity.description!!, "text/html", "utf-8", null);
        }
    }
}
