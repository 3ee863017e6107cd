/*
 * Shows the refund details for one order and lets the user confirm a refund. onCreate reads
 * ORDER_ID from the intent and asks the presenter to fetch. The presenter calls back the View
 * methods, which switch between the error layout and the scrolling content. showData then fills
 * each section. The refund button opens a confirmation dialog whose positive action asks the
 * presenter to proceed. On success, a final dialog returns RESULT_OK and closes the screen.
 * orderId is the shared state behind the first fetch, the retry and the refund request.
 */
package com.talrolio.fitternity.ui.accounts

import android.app.Activity
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.adapters.accounts.RefundSummaryAdapter
import com.talrolio.fitternity.adapters.passes.manage_your_onepass.PauseMemberShipListAdapter
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.vendor.RefundAction
import com.talrolio.fitternity.models.vendor.RefundData
import com.talrolio.fitternity.models.vendor.RefundProcessSuccess
import com.talrolio.fitternity.presenter.account.RefundPresenter
import com.talrolio.fitternity.presenter.account.RefundSummaryContract
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_membership_refund.*

class MembershipRefundActivity : BaseActivity(), RefundSummaryContract.View {

    // Set only from the ORDER_ID extra. While it is null, no fetch, retry or refund request is
    // ever sent.
    private var orderId: String? = null

    // Built on first use, with this activity passed as both constructor arguments.
    private val presenter by lazy {
        RefundPresenter(this, this)
    }

    // Lazy single instances, so a second showData call after a retry rebinds the same adapters
    // rather than creating new ones.
    private val refundSummaryAdapter by lazy {
        RefundSummaryAdapter()
    }

    private val pointsAdapter by lazy {
        PointToNoteListAdapter()
    }

    private val refundStepPointsAdapter by lazy {
        PauseMemberShipListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_refund)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        if (intent != null) {
            if (intent.hasExtra("ORDER_ID")) {
                orderId = intent.getStringExtra("ORDER_ID")
            }
            // Fetches only when an order id was actually found; otherwise the screen stays in its
            // layout-default state.
            orderId?.let { presenter.fetchRefundData(it) }
        }
    }

    override fun onRefundDataSuccess(data: RefundData) {
        errorLayout.gone()
        scroller.visible()
        showData(data)
    }

    override fun onRefundDataFailure(error: String) {
        // Tapping the error layout retries the fetch
        errorLayout.setOnClickListener {
            orderId?.let { presenter.fetchRefundData(it) }
        }
        errorLayout.visible()
        scroller.gone()
    }

    override fun onProceedRefundDataSuccess(data: RefundProcessSuccess) {
        showRefundSuccessDialog(data)
    }

    override fun onProceedRefundDataFailure(error: String) {

    }

    override fun showLoader() {
        loader.visible()
    }

    override fun hideLoader() {
        loader.gone()
    }

    // Most sections follow one rule: content is shown when its field is non-null and the view is
    // gone when it is null. The exceptions are the toolbar title and the terms list, which are
    // left untouched when their fields are null.
    private fun showData(data: RefundData) {
        data.header?.let {
            toolbarTitle.text = it
        }

        data.title?.let {
            howItWorksTV.text = it
            howItWorksTV.visible()
        } ?: run {
            howItWorksTV.gone()
        }

        // Shown only when the list is non-null and non-empty. A null list or an empty list both
        // hide the steps view.
        data.refundData?.let { pointsList ->
            if (pointsList.isNotEmpty()) {
                refundStepsRV.layoutManager = LinearLayoutManager(this)
                refundStepsRV.adapter = refundStepPointsAdapter
                refundStepPointsAdapter.submitList(pointsList)
                // Style values are set on the adapter after submitList: dark grey "#212121" for
                // text and pointer, with pointer size 16.
                refundStepPointsAdapter.textColorString = "#212121"
                refundStepPointsAdapter.pointerColorString = "#212121"
                refundStepPointsAdapter.pointerSize = 16
                refundStepsRV.visible()
            } else {
                refundStepsRV.gone()
            }
        } ?: run {
            refundStepsRV.gone()
        }


        data.refundDdetails?.let { refundSummary ->
            refundSummary.header?.let {
                refundSummaryHeader.text = it
                refundSummaryHeader.visible()
            } ?: run {
                refundSummaryHeader.gone()
            }

            refundSummary.title?.let {
                refundSummaryTitle.text = it
                refundSummaryTitle.visible()
            } ?: run {
                refundSummaryTitle.gone()
            }

            // Unlike the steps list above, an empty summary list still makes the recycler visible.
            refundSummary.summary?.let { summaryList ->
                refundSummaryRecycler.layoutManager = LinearLayoutManager(this)
                refundSummaryRecycler.adapter = refundSummaryAdapter
                refundSummaryAdapter.submitList(summaryList)
                refundSummaryRecycler.visible()
            } ?: run {
                refundSummaryRecycler.gone()
            }

            refundSummary.note?.let {
                refundSummarySubText.text = it
                refundSummarySubText.visible()
            } ?: run {
                refundSummarySubText.gone()
            }

        }

        // There is no fallback branch here. A null terms object or null text leaves tncTitle and
        // refundTncRV in whatever state the layout or earlier data gave them.
        data.terms?.let { tnc ->
            tnc.title?.let {
                tncTitle.text = it
                tncTitle.visible()
            } ?: run {
                tncTitle.gone()
            }

            tnc.text?.let { pointsList ->
                refundTncRV.layoutManager = LinearLayoutManager(this)
                refundTncRV.adapter = pointsAdapter
                pointsAdapter.textColorString = "#212121"
                pointsAdapter.pointerColorString = "#212121"
                pointsAdapter.pointerSize = 16
                pointsAdapter.submitList(pointsList)
            }
        }

        // The click listener captures this action, so the confirm dialog uses the message and
        // button labels from the most recent data.
        data.refundAction?.let { action ->
            action.btnText?.let {
                refundBtn.text = it
                refundBtn.setOnClickListener {
                    showRefundConfirmDialog(action)
                }
                refundBtn.visible()
            } ?: run {
                refundBtn.gone()
            }
        }

    }

    // The title is always "Confirmation". The message and both button labels are set only when the
    // action provides them. Cancel dismisses the dialog, and confirm sends the refund request for
    // the current orderId.
    fun showRefundConfirmDialog(refundAction: RefundAction) {
        val dialogModal = MessageDialogModel()

        dialogModal.setTitle("Confirmation")

        refundAction.message?.let {
            dialogModal.setMessage(it)
        }

        refundAction.cancelBtn?.let {
            dialogModal.setNegativeButton(it)
        }

        refundAction.confirmBtn?.let {
            dialogModal.setPositiveButton(it)
        }

        val dialog = FitternityAlertDialog(this, dialogModal)
        dialog.negativeListener = {
            dialog.dismiss()
        }
        dialog.positiveListener = {
            orderId?.let {
                presenter.proceedRefundRequest(it)
            }
        }
        dialog.show()
    }


    // The title and message come from the server result, while the button text is fixed to "Okay".
    fun showRefundSuccessDialog(data: RefundProcessSuccess) {
        val dialogModal = MessageDialogModel()

        data.message?.let {
            dialogModal.setMessage(it)
        }

        data.title?.let {
            dialogModal.setTitle(it)
        }

        dialogModal.setPositiveButton("Okay")

        val dialog = FitternityAlertDialog(this, dialogModal)
        // Returns RESULT_OK to the caller and closes this screen.
        dialog.positiveListener = {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Prevents an outside tap from closing the dialog, so the user leaves through the Okay
        // button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen. The item is still passed to super either way.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
