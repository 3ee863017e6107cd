/*
 * Drives a bottom-sheet dialog for choosing and uploading a receipt image, while the host code
 * does the picking and uploading through callbacks. The host opens a picker from
 * imageSelectionListener and passes the result to setImage. It gets the Uri back from
 * actionListener on tap, then reports through setProgress, onErrorUploading and onSuccess. The
 * nullable uri is the shared state that gates both taps.
 */
package com.talrolio.fitternity.ui.common

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.utils.Utilities
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UploadReceiptHelper(private val context: Context) {
    /**
     * Although lazy, the dialog is created during construction because the init block calls
     * setContentView on it.
     */
    private val mBottomSheetDialog: RoundedBottomSheetDialog by lazy { RoundedBottomSheetDialog(context) }

    private val sheetView: View = LayoutInflater.from(context).inflate(R.layout.upload_receipt_layout, null)

    private val receiptMessage: TextView = sheetView.findViewById(R.id.receiptMessage)
    private val removeReceipt: ImageButton = sheetView.findViewById(R.id.removeReceipt)
    private val receipt: ImageView = sheetView.findViewById(R.id.receipt)
    private val action: Button = sheetView.findViewById(R.id.action)
    lateinit var dismissListener:()->Unit
    private val progressLayout:View = sheetView.findViewById(R.id.progressLayout)
    private val uploadingText:TextView = sheetView.findViewById(R.id.uploadingText)
    private  var uri: Uri? = null
    init {
        mBottomSheetDialog.setContentView(sheetView)
        // On show the sheet is forced fully expanded, skips the collapsed state and cannot be
        // dragged down to hide.
        mBottomSheetDialog.setOnShowListener { _ ->
            val bottomSheetBehavior = BottomSheetBehavior.from(sheetView.parent as View)
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isHideable = false
        }
        mBottomSheetDialog.setOnDismissListener {
            if(::dismissListener.isInitialized)
                dismissListener()
        }
        // Clearing uri also re-arms the image tap, since imageSelectionListener runs only while
        // uri is null.
        removeReceipt.setOnClickListener {
            uri = null
            receipt.setImageResource(R.drawable.ic_add_black_24dp)
            removeReceipt.visibility  = View.GONE
            action.isEnabled =  false
        }
    }
    fun setTitle(title:String?){
        title?.let {
            receiptMessage.text = title
        }
    }
    fun setImage(uri:Uri){
        this.uri = uri
        Glide.with(context).load(uri).into(receipt)
        action.isEnabled = true
        removeReceipt.visibility = View.VISIBLE
    }
    fun onErrorUploading(message:String?){
        removeReceipt.visibility = View.VISIBLE
        progressLayout.visibility = View.GONE
        action.visibility = View.VISIBLE
        action.isEnabled = true
    }
    fun onSuccess(){
        action.visibility = View.VISIBLE
        // Reuses the remove handler to reset the sheet, so after success the action button is
        // visible but disabled until a new image is set.
        removeReceipt.performClick()
        progressLayout.visibility = View.GONE

    }

    fun setProgress(uploaded:Int, total:Int) {
        // Updates are ignored while the sheet is hidden; uploaded 512 of total 1024 fills the bar
        // halfway.
        if(mBottomSheetDialog.isShowing){
            action.visibility = View.GONE
            progressLayout.visibility = View.VISIBLE
            progressBar.max = total
            progressBar.progress = uploaded
            uploadingText.text = "Uploaded ${Utilities.convertBytes(uploaded,2)} of ${Utilities.convertBytes(total,2)}"
            removeReceipt.visibility = View.GONE
        }

    }
    /**
     * Initialised in declaration order after the init block, so only code running after
     * construction may use it.
     */
    private val progressBar:ProgressBar = sheetView.findViewById(R.id.progressBar)
    var actionListener:(Uri)->Unit = {}
        set(value) {
            field = value
            action.setOnClickListener {
                uri?.let{
                    actionListener(it)
                }
            }
        }

    var imageSelectionListener:()->Unit = {}
        set(value) {
            field = value
            receipt.setOnClickListener {
                if(uri == null)
                    imageSelectionListener()
            }
        }

    fun show(){
        if(mBottomSheetDialog.isShowing)
            return
        mBottomSheetDialog.show()
    }
    fun dismiss(){
        if(mBottomSheetDialog.isShowing)
            mBottomSheetDialog.dismiss()
    }
}
