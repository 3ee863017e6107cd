/*
 * Loads a pending order on first creation and hands it to PurchaseSummary in the container. The
 * presenter reports back through showLoading, showData and showError. On data, the fragment gets
 * both the raw order and the booking that processBookData builds from it; on any error, the screen
 * shows a toast and closes. The action-bar title is set through the same onFragmentInteraction
 * callback that child fragments call.
 */
package com.talrolio.fitternity.ui.pendingpayment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.fragments.booking.BookingShareDetailFragment
import com.talrolio.fitternity.fragments.booking.PurchaseSummary
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel
import com.talrolio.fitternity.presenter.pendingpayment.PendingPaymentContract
import com.talrolio.fitternity.presenter.pendingpayment.PendingPaymentPresenter
import com.talrolio.fitternity.utils.TypefaceSpan

/**
 * Resumes the payment of an order left unpaid ("TRIAL_ID"): loads its captured data and shows
 * the purchase summary for it, from where it is paid as any other order. The summary sets the
 * result (RESULT_OK once paid) and finishes this screen.
 */
class PendingPaymentActivity : BaseActivity(), PendingPaymentContract.View, BookingShareDetailFragment.OnFragmentInteractionListener {

    private val presenter by lazy { PendingPaymentPresenter(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_payment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onFragmentInteraction("Pending Payment")
        // This runs only on a fresh start: after recreation the fragment manager restores
        // PurchaseSummary, and loading again would replace it. A missing TRIAL_ID is sent as an
        // empty string.
        if (savedInstanceState == null) presenter.load(intent.getStringExtra("TRIAL_ID") ?: "")
    }

    override fun showLoading() {
        findViewById<View>(R.id.loader).visibility = View.VISIBLE
    }

    override fun showData(data: TempOrderOutputModel) {
        findViewById<View>(R.id.loader).visibility = View.GONE
        // A response without data is handled as an error, which shows a toast and finishes the
        // screen.
        val orderData = data.data ?: return showError(RuntimeException("Something went wrong. Please try again"))
        val summary = PurchaseSummary()
        summary.arguments = Bundle().apply {
            putParcelable("TO_BOOK", presenter.processBookData(orderData))
            putParcelable("TEMP_ORDER_DATA", orderData)
        }
        // commitAllowingStateLoss is used because this runs from a load callback that can arrive
        // after the activity state is saved, where commit would throw.
        supportFragmentManager.beginTransaction().replace(R.id.container, summary, "PurchaseSummary").commitAllowingStateLoss()
    }

    override fun showError(error: Throwable) {
        findViewById<View>(R.id.loader).visibility = View.GONE
        Toast.makeText(this, error.message ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onFragmentInteraction(title: String) {
        supportActionBar?.title = TypefaceSpan.getStringWithFont(this, title)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }
}
