/*
 * A non-cancellable dialog in the TransparentProgressDialog style. It shows a horizontally
 * centered loading indicator layout.
 */
package com.talrolio.fitternity.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.talrolio.fitternity.R
import com.wang.avi.AVLoadingIndicatorView

class TransparentProgressDialog(context: Context) : Dialog(context, R.style.TransparentProgressDialog) {
    /**
     * This is assigned in onCreate, so reading it before the first show throws.
     */
    lateinit var am: AVLoadingIndicatorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = window!!.attributes
        params.gravity = Gravity.CENTER_HORIZONTAL
        window!!.attributes = params
        setTitle(null)
        // onCreate runs on the first show. These calls therefore override any earlier
        // setCancelable or cancel listener, including those set by ProgressDialogHelper.
        setCancelable(false)
        setOnCancelListener(null)
        val layout = LayoutInflater.from(context).inflate(R.layout.transparent_progress_dialog, null)
        am = layout.findViewById(R.id.am)

        setContentView(layout)
    }
}
