/*
 * Shows a voucher in a bottom sheet, filling the header, coupon texts and image from voucher into
 * an inflated layout. Callers set voucher, and optionally dismissListener, before calling show.
 * The dialog is created once and reused, so each show replaces its content and show listener.
 * Calling show while the sheet is visible closes it instead, so show acts as a toggle.
 */
package com.talrolio.fitternity.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.notification.tenminutesbefore.Voucher
import com.talrolio.fitternity.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowVoucherHelper constructor(private val context: Context) {

    /**
     * Created on first use and reused by every later show and dismiss.
     */
    private val mBottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(context)
    }

    lateinit var voucher: Voucher

    /**
     * Optional. It is attached only if assigned before show is called.
     */
    lateinit var dismissListener: () -> Unit

    fun show() {

        // The toggle case: a second show while visible just closes the sheet and rebuilds nothing.
        if (mBottomSheetDialog.isShowing) {
            mBottomSheetDialog.dismiss()
            return
        }

        // Without a voucher nothing is shown; the call only logs and returns.
        if (!this::voucher.isInitialized) {
            logd(javaClass.simpleName, "Voucher Data Needs to be initialize")
            return
        }

        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent because setContentView attaches it to the dialog afterwards.
        val vwBottomSheet: View = layoutInflater.inflate(
            R.layout.unlocked_voucher_bottom_sheet_dialog,
            null
        )


        val tvHeader = vwBottomSheet.findViewById<TextView>(R.id.voucherHeader)
        val tvSubHeader = vwBottomSheet.findViewById<TextView>(R.id.voucherSubHeader)
        val voucherTitle = vwBottomSheet.findViewById<TextView>(R.id.voucherTitle)
        val voucherSubTitle = vwBottomSheet.findViewById<TextView>(R.id.voucherSubTitle)
        val voucherTextSupporting = vwBottomSheet.findViewById<TextView>(R.id.voucherSupportingText)
        val imageView = vwBottomSheet.findViewById<SimpleDraweeView>(R.id.voucherImage)
        val tvTnC = vwBottomSheet.findViewById<TextView>(R.id.tvTnC)
        val tvTermsTV = vwBottomSheet.findViewById<TextView>(R.id.tcText)

        tvHeader.text = toHtml(voucher.header)
        tvSubHeader.text = toHtml(voucher.subHeader)
        voucherTitle.text = toHtml(voucher.couponTitle)
        voucherSubTitle.text = toHtml(voucher.couponText)
        imageView.setImageURI(voucher.couponImage)
        voucherTextSupporting.text = toHtml(voucher.couponSubtext)

        // Each optional terms field is hidden when null so it takes no space. tnc is rendered as
        // HTML, while termsText is set as plain text.
        if (voucher.tnc != null) {
            tvTnC.text = toHtml(voucher.tnc)
            tvTnC.visibility = View.VISIBLE
        } else {
            tvTnC.visibility = View.GONE
        }

        if (voucher.termsText != null) {
            tvTermsTV.text = voucher.termsText
            tvTermsTV.visibility = View.VISIBLE
        } else {
            tvTermsTV.visibility = View.GONE
        }

        mBottomSheetDialog.setContentView(vwBottomSheet)
        mBottomSheetDialog.setOnShowListener {
            // BottomSheetBehavior is read from the container the dialog wraps around the content,
            // not from the content view itself.
            val parent = vwBottomSheet.parent as View

            val bottomSheetBehavior = BottomSheetBehavior.from(parent)


            // The peek height is 280dp when termsText is present and 270dp otherwise, converted to
            // pixels for this context.
            if (voucher.termsText != null) {
                bottomSheetBehavior.peekHeight = Utilities.convertDip2Pixels(context, 280)

            } else {
                bottomSheetBehavior.peekHeight = Utilities.convertDip2Pixels(context, 270)
            }
        }

        // Because the dialog is reused, a listener attached by an earlier show stays in place even
        // if this branch is skipped.
        if (this::dismissListener.isInitialized) {
            mBottomSheetDialog.setOnDismissListener {
                dismissListener()
            }
        }

        mBottomSheetDialog.show()
    }

    /**
     * Does nothing while the sheet is hidden. Reading mBottomSheetDialog here creates the dialog
     * if show was never called.
     */
    fun dismiss() {
        if (mBottomSheetDialog.isShowing) {
            mBottomSheetDialog.dismiss()
        }
    }
}
