/*
 * Loads the check-ins through the presenter in onCreate, and again from the retry button. The
 * presenter reports back through showLoader, showData or showError. These toggle the loader, the
 * error layout and the empty-state view, so after an answer either the list or the error shows,
 * and the empty text shows when the list is empty.
 */
package com.talrolio.fitternity.ui.fitsquad.checkins

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.fitsquad.checkins.CheckinListResponse
import com.talrolio.fitternity.presenter.fitsquad.CheckinsContract
import com.talrolio.fitternity.presenter.fitsquad.CheckinsPresenter

/**
 * The user's FitSquad check-ins as the server lists them, with the milestones
 * reached on the way.
 */
class CheckinsActivity : BaseActivity(), CheckinsContract.View {

    /**
     * Lazy, so it is built when onCreate first calls loadCheckins.
     */
    private val presenter by lazy { CheckinsPresenter(this, this) }
    /**
     * Built by CheckinsAdapterInitializer on first use, when onCreate attaches it to the list.
     */
    private val adapter by lazy(CheckinsAdapterInitializer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkins)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Check-ins"
        findViewById<RecyclerView>(R.id.checkinsList).apply {
            layoutManager = LinearLayoutManager(this@CheckinsActivity)
            adapter = this@CheckinsActivity.adapter
        }
        // Retry runs the same load; showLoader then hides the error layout again.
        findViewById<View>(R.id.retry).setOnClickListener { presenter.loadCheckins() }
        presenter.loadCheckins()
    }

    override fun showLoader() {
        // Hides any earlier error, so that during a retry only the loader shows.
        findViewById<View>(R.id.errorLayout).gone()
        findViewById<View>(R.id.loader).visible()
    }

    override fun hideLoader() {
        findViewById<View>(R.id.loader).gone()
    }

    override fun showData(data: CheckinListResponse) {
        hideLoader()
        // A null list becomes an empty one, and the list is copied so the adapter holds its own.
        adapter.data = ArrayList(data.data ?: emptyList())
        // The empty message follows the adapter's data: zero check-ins shows it, and one or more
        // hides it.
        findViewById<View>(R.id.noCheckins).visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(error: Throwable?) {
        hideLoader()
        // A null error or message falls back to a fixed text.
        findViewById<TextView>(R.id.errorText).text = error?.message ?: "Something went wrong. Please try again."
        findViewById<View>(R.id.errorLayout).visible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
