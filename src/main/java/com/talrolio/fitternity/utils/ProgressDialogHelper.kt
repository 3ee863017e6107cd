/*
 * Keeps one TransparentProgressDialog to show and hide as a loader. It is created eagerly and
 * rebuilt in showLoader if missing.
 */
package com.talrolio.fitternity.utils

import android.content.Context
import android.content.DialogInterface

class ProgressDialogHelper (var context: Context) {
    private var tpd: TransparentProgressDialog? = TransparentProgressDialog(context)

    init {
        // After any cancel or dismiss, cancelable is reset to false, so setCancelable(true) lasts
        // for a single showing only.
        tpd!!.setOnCancelListener {
            tpd?.setCancelable(false)
        }
        tpd!!.setOnDismissListener {
            tpd?.setCancelable(false)
        }
    }

    fun showLoader() {
        tpd ?: run {
            tpd = TransparentProgressDialog(context)
        }
        // Showing again while already visible dismisses first, which fires the reset above.
        if (tpd!!.isShowing)
            tpd!!.dismiss()
        tpd!!.show()
    }

    fun hideLoader() {
        tpd ?: return
        if (tpd!!.isShowing)
            tpd!!.dismiss()
    }

    fun setCancelable(cancelable: Boolean) {
        tpd!!.setCancelable(cancelable)
        if (!cancelable)
            tpd!!.setOnCancelListener(null)
    }

    /**
     * This replaces the init cancel listener, so only the dismiss listener still resets
     * cancelable.
     */
    fun setOnCancelListener(cancelListener: (DialogInterface) -> Unit) {
        tpd!!.setOnCancelListener {
            cancelListener(it)
        }
    }
}
