/*
 * Shows a bottom-sheet list of check-in options from a CheckinData and passes the option the user
 * picks to listener. show() fills the title, the subtitle and a RecyclerView, turns each entry
 * into an Options for DidNotGetFitCodeOptionsAdapter, and opens one shared dialog fully expanded.
 * dismiss() closes that dialog.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.notification.DidNotGetFitCodeOptionsAdapter
import com.talrolio.fitternity.models.barcode.CheckinData
import com.talrolio.fitternity.models.notification.tenminutesbefore.Options
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CheckinReasonsPopupHelper(val context: Context) {

    /**
     * One dialog is created on first use and reused by every show() and dismiss() call.
     */
    private val mBottomSheetDialog by lazy {
        RoundedBottomSheetDialog(context)}

    var listener: (Any) -> Unit = {}

    fun show(checkinData: CheckinData) {
        // Closing a visible sheet first lets show() replace its content with the new data.
        if (mBottomSheetDialog.isShowing)
            mBottomSheetDialog.dismiss()

        // The context must be an AppCompatActivity, or this cast throws.
        val view = (context as AppCompatActivity).layoutInflater.inflate(R.layout.didnt_get_fit_code_options_dialog, null)
        val dialogHeader = view.findViewById<TextView>(R.id.title)
        val dialogSubtitle = view.findViewById<TextView>(R.id.subTitle)
        val recyclerView = view.findViewById<RecyclerView>(R.id.optionsRecycler)

        dialogHeader.text = checkinData.header
        dialogSubtitle.text = checkinData.subTitle
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = DidNotGetFitCodeOptionsAdapter()
        adapter.listener = {
            listener(it)
        }
        adapter.data = checkinData.data.map { Options(text = it.text, url = it.url ) } as ArrayList<Options>
        recyclerView.adapter = adapter

        mBottomSheetDialog.setContentView(view)
        // Runs once the sheet is attached, when view.parent is the sheet container; expanding with
        // the collapsed state skipped stops it opening at half height.
        mBottomSheetDialog.setOnShowListener {
            val bottomSheet = view.parent as View
            val behavior = BottomSheetBehavior.from( bottomSheet)
            behavior.setSkipCollapsed(true)
            behavior.setState( BottomSheetBehavior.STATE_EXPANDED)
        }
        mBottomSheetDialog.show()
    }

    fun dismiss() {
        if (mBottomSheetDialog.isShowing)
            mBottomSheetDialog.dismiss()
    }
}
