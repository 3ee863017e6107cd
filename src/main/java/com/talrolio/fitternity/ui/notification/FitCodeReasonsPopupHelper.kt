/*
 * Builds and shows a bottom sheet with a header, a subtitle and a list of options taken from a
 * DidntGet model. When an option is tapped, the key the adapter passes up is forwarded to the
 * caller-set listener. One dialog instance is reused, and each show call replaces its content.
 */
package com.talrolio.fitternity.ui.notification

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.notification.DidNotGetFitCodeOptionsAdapter
import com.talrolio.fitternity.models.notification.tenminutesbefore.DidntGet
import com.talrolio.fitternity.models.notification.tenminutesbefore.Options
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FitCodeReasonsPopupHelper(val context : Context) {

    /**
     * Created on first use and kept, so show and dismiss always act on the same dialog.
     */
    private val mBottomSheetDialog : BottomSheetDialog by lazy { BottomSheetDialog(context) }
    var listener : (Any) ->Unit = { }
    fun show(didntGet : DidntGet) {
        // Closes a sheet that is already open before its content is replaced.
        if (mBottomSheetDialog.isShowing){
            mBottomSheetDialog.dismiss()
        }
        // The context must be an AppCompatActivity, because the cast throws otherwise.
        val view = (context as AppCompatActivity).layoutInflater.inflate(R.layout.didnt_get_fit_code_options_dialog,null)
        val headerText : TextView = view.findViewById(R.id.titleText)
        val subTitleText = view.findViewById<TextView>(R.id.tvSubTitle)
        val optionsRecycler = view.findViewById<RecyclerView>(R.id.optionsRecycler)
        headerText.text = didntGet.header
        subTitleText.text = didntGet.subTitle
        optionsRecycler.layoutManager = LinearLayoutManager(context)
        val adapter = DidNotGetFitCodeOptionsAdapter().apply {
            // Reads the helper's listener when a tap happens, so a listener assigned after show
            // still receives keys.
            listener = { key ->
                this@FitCodeReasonsPopupHelper.listener(key)
            }
        }
        // The cast throws unless options is actually an ArrayList.
        adapter.data = didntGet.options as ArrayList<Options>
        optionsRecycler.adapter = adapter
        mBottomSheetDialog.setContentView(view)
        // Expansion waits for the show event, once the sheet container holding the view exists.
        mBottomSheetDialog.setOnShowListener { dialogInterface -> expandSheet(view,dialogInterface)  }
        mBottomSheetDialog.show()
    }

    // Opens the sheet fully expanded and keeps it from stopping at the collapsed state
    private fun expandSheet(view: View, dialogInterface: DialogInterface?) {
        // The inflated view's parent is the container that the dialog wraps it in.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun dismiss() {
        if (mBottomSheetDialog.isShowing){
            mBottomSheetDialog.dismiss()
        }
    }
}
