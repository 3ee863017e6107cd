/*
 * Shows the corporate activation dialog, whose OK button runs listener and then dismisses it.
 */
package com.talrolio.fitternity.ui.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.talrolio.fitternity.R
import com.google.android.material.button.MaterialButton

class CorporateMergeSuccessfullDialog(context: Context) : Dialog(context) {

    /**
     * Defaults to a no-op, so OK only dismisses the dialog unless a caller sets this before the
     * click.
     */
    var listener:(()->Unit) = {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.corporate_activated_dialog_layout)
        findViewById<MaterialButton>(R.id.corporateSuccesOkDialog).setOnClickListener {
            listener()
            dismiss()
        }
    }
}
