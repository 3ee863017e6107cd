/*
 * Shows a modal dialog whose title, message and two buttons are driven by a `MessageDialogModel`
 * passed in at construction. In `onCreate`, each view is shown with its text when its model field
 * is present and hidden when it is absent. Each button runs its listener and then dismisses the
 * dialog, so the listeners only need setting before the user taps.
 */
package com.talrolio.fitternity.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButton
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.MessageDialogModel

class FitternityAlertDialog(context: Context,
                            private var model: MessageDialogModel) : Dialog(context) {

    /**
     * Both callbacks default to no-ops, so a button tap without a listener just closes the dialog.
     */
    var negativeListener:()->Unit = {}
    var positiveListener:()->Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.remove_coupon_dialog_layout)
        val title = model.title
        findViewById<RalewayRegularNew>(R.id.removeCouponDialogTitle).let {
            // The title is hidden when it is null or empty, while the message and buttons below
            // are hidden only on null, so an empty string shows as blank.
            if(title.isNullOrEmpty()) {
                it.gone()
            }
            else {
                it.visible()
                it.text = title
            }
        }
        model.message?.let {
            findViewById<RalewayRegularNew>(R.id.removeCouponDialogMessage).let {v->
                v.visible()
                v.text = it
            }
        } ?: findViewById<RalewayRegularNew>(R.id.removeCouponDialogMessage).gone()

        model.negativeButton?.let {
            findViewById<RalewayMediumButton>(R.id.exit_no).let {v->
                v.visible()
                v.text = it
            }
        } ?: findViewById<RalewayMediumButton>(R.id.exit_no).gone()

        model.positiveButton?.let {
            findViewById<RalewayMediumButton>(R.id.exit_yes).let {v->
                v.visible()
                v.text = it
            }
        } ?: findViewById<RalewayMediumButton>(R.id.exit_yes).gone()

        findViewById<RalewayMediumButton>(R.id.exit_no)
            .setOnClickListener { negativeListener();dismiss() }

        findViewById<RalewayMediumButton>(R.id.exit_yes)
            .setOnClickListener { positiveListener();dismiss() }
    }

}
