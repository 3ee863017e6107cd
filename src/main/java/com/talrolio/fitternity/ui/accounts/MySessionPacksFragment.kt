/*
 * Shows the user's booked session packs as a paged list fed by SessionPacksPresenter, which
 * reports back through showLoading, showData and showError. The scroll listener and these
 * callbacks share mIsLoading, offset and noMoreData to decide when the next page is requested and
 * when paging stops. Tapping a pack opens its order details, or else a booking, slot-selection or
 * vendor page chosen by its buttonType, and each path pushes analytics events first or after.
 * Returning from a booking screen, or from details with RESULT_OK, reloads the list from offset
 * zero.
 */
package com.talrolio.fitternity.ui.accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.OrderDetailsActivity
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.adapters.accounts.SessionPacksAdapter
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.home.SessionPacks
import com.talrolio.fitternity.presenter.account.SessionPacksContract
import com.talrolio.fitternity.presenter.account.SessionPacksPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.paypersession.ServicePage
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment
import com.talrolio.fitternity.ui.slotselection.SlotSelectionActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import kotlinx.android.synthetic.main.fragment_my_session_packs.*

class MySessionPacksFragment : BaseFragment(), SessionPacksContract.View {
    // Created on first use with context!!, so the first access must happen while attached; that
    // first access is load() in onViewCreated.
    private val presenter by lazy { SessionPacksPresenter(this, context!!) }
    // A fragment property, so it outlives the view; when the view is made again, load() sets
    // offset to zero so the first reply replaces the old items instead of appending.
    private val adapter by lazy { SessionPacksAdapter() }
    // True from load() or showLoading until showData or showError; while true, the scroll listener
    // requests nothing.
    private var mIsLoading: Boolean = false
    // Position of the first item of the page being requested; zero means the reply replaces the
    // list, anything else means it is appended.
    private var offset = 0
    // Set once a page comes back empty and cleared on every reload, so scrolling stops asking for
    // pages past the end.
    private var noMoreData: Boolean = false
    // DETAILS_PAGE and BOOK_REQUEST tell onActivityResult which screen returned, since each reacts
    // differently.
    private val DETAILS_PAGE = 4312
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_session_packs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh one per view: a layout manager stays bound to the RecyclerView it was first set on.
        sessionPackRecycler.layoutManager = LinearLayoutManager(context)
        adapter.listener = {
            booking(it)
        }
        adapter.detailsListener = {
            showDetails(it)
        }
        sessionPackRecycler.adapter = adapter
        load()
        // Loads the next page once the end of the list is reached
        sessionPackRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = sessionPackRecycler.layoutManager
                val visibleItemCount = layoutManager?.childCount ?: 0
                val totalItemCount = layoutManager?.itemCount ?: 0
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Fires when the last item is on screen: with 5 children visible, the first at
                // position 15 and 20 items in total, 5 + 15 >= 20 passes. The check on
                // firstVisibleItemPosition rules out the -1 returned when nothing is laid out.
                if (!mIsLoading && !noMoreData && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                ) {
                    // Next page starts right after the last loaded item, for example offset 20
                    // when 20 items are shown.
                    offset = adapter.itemCount
                    presenter.loadData(offset)
                }
            }
        })
    }

    // Resets paging state before the request; only the default of zero is ever passed.
    private fun load(offset: Int = 0) {
        mIsLoading = true
        this.offset = offset
        noMoreData = false
        presenter.loadData(offset)
    }

    override fun showLoading() {
        mIsLoading = true
        errorLayout.visibility = View.GONE
        // An empty list or a reload from zero gets the full-screen shimmer; appending a page only
        // shows the smaller page shimmer below the existing items.
        if (adapter.itemCount == 0 || offset == 0) {
            sessionPackRecycler.visibility = View.GONE
            shimmerCommon.visibility = View.VISIBLE
            shimmerCommon.startShimmerAnimation()
        } else {
            shimmerPage.visibility = View.VISIBLE
            shimmerPage.startShimmerAnimation()
        }
    }

    override fun showError(title: String, message: String) {
        mIsLoading = false
        hideLoader()
        // With items already shown, a failed page load only hides the loaders and leaves the list
        // as it is.
        if (adapter.itemCount == 0) {
            sessionPackRecycler.visibility = View.GONE
            textForDialog.text = title
            messageForDialog.text = message
            errorLayout.visibility = View.VISIBLE
            // Tapping the error area asks the presenter for the first page again.
            errorLayout.setOnClickListener {
                presenter.loadData(0)
            }
        }
    }

    override fun showData(data: ArrayList<SessionPacks>) {
        mIsLoading = false
        hideLoader()
        errorLayout.visibility = View.GONE
        sessionPackRecycler.visibility = View.VISIBLE
        // An empty page is checked first, so it only marks the end and never clears or appends;
        // otherwise offset zero or an empty adapter replaces the items and any later page appends.
        when {
            data.size == 0 -> noMoreData = true
            adapter.itemCount == 0 || offset == 0 -> adapter.setData(data)
            else -> adapter.addData(data)
        }
        // An empty first reply with nothing displayed turns into the empty-state message, shown
        // through the error layout with a blank title.
        if (data.size == 0 && adapter.itemCount == 0) showError(
            "",
            "Seems like you've not booked any sessions pack!"
        )
    }

    private fun hideLoader() {
        shimmerCommon.stopShimmerAnimation()
        shimmerCommon.visibility = View.GONE
        shimmerPage.stopShimmerAnimation()
        shimmerPage.visibility = View.GONE
    }

    private val BOOK_REQUEST = 2314
    // When the pack carries a beforeStartMessage and the fragment is attached, the action waits
    // for the OK button; without a message, or without a context, it runs at once.
    fun booking(sessionPack: SessionPacks) {
        val beforeStartMessage = sessionPack.beforeStartMessage
        val context = context
        if (beforeStartMessage != null && context != null) {
            context.alert(
                title = "Session Pack",
                message = beforeStartMessage,
                okButtonText = "OK",
                positive = {
                    reactToSessionPackAction(sessionPack)
                }
            )
        } else {
            reactToSessionPackAction(sessionPack)
        }
    }

    private fun showDetails(sessionPack: SessionPacks) {
        // Two events go out, a Click with eventInit session_item and then an Initiated one, both
        // before the details screen opens; activity!! requires the fragment to be attached.
        val cleverTapObject = CleverTapObjectModel.cleverTap()
        cleverTapObject.eventSource = "MySessionPacks"
        cleverTapObject.eventType = "Click"
        cleverTapObject.eventInit = "session_item"
        cleverTapObject.workout_type = sessionPack.sessionType
        cleverTapObject.id = sessionPack.finderId.toString()
        cleverTapObject.name = sessionPack.finderName
        cleverTapObject.service_name = sessionPack.serviceName
        cleverTapObject.service_slug = sessionPack.service?.slug
        cleverTapObject.vendor_slug = sessionPack.finder?.slug
        pushCleverTap("MySessionPacks", cleverTapObject, activity!!)

        val details = CleverTapObjectModel.cleverTap()
        details.eventSource = "MySessionPacks"
        details.eventType = "Initiated"
        details.workout_type = sessionPack.sessionType
        details.id = sessionPack.finderId.toString()
        details.name = sessionPack.finderName
        details.service_name = sessionPack.serviceName
        details.service_slug = sessionPack.service?.slug
        details.vendor_slug = sessionPack.finder?.slug

        pushCleverTap("MySessionPacks", details, activity!!)

        val intent = Intent(activity, OrderDetailsActivity::class.java)
        // The subscription code is what the details screen receives as its order id.
        intent.putExtra("ORDER_ID", sessionPack.subscriptionCode)
        intent.putExtra("EventSource", "MySessionPackDetail")
        intent.putExtra("EventName", "MySessionPacks")
        startActivityForResult(intent, DETAILS_PAGE)

    }

    // Picks the destination from buttonType, ignoring case: book opens the service page, schedule
    // opens slot selection, and any other value, null included, opens the vendor page as a
    // renewal.
    private fun reactToSessionPackAction(sessionPack: SessionPacks) {
        val cleverTapObject = CleverTapObjectModel.cleverTap()
        cleverTapObject.eventType = "Click"
        cleverTapObject.eventSource = "MySessionPacks"
        cleverTapObject.workout_type = sessionPack.sessionType
        cleverTapObject.id = sessionPack.finderId.toString()
        cleverTapObject.name = sessionPack.finderName
        cleverTapObject.service_name = sessionPack.serviceName
        cleverTapObject.service_slug = sessionPack.service?.slug
        cleverTapObject.vendor_slug = sessionPack.finder?.slug
        if (sessionPack.buttonType.equals("book", true)) {
            cleverTapObject.eventInit = "book"
            val intent = Intent(context, ServicePage::class.java)
            intent.putExtra(ServicePageFragment.FINDERSLUG, sessionPack.finder?.slug)
            intent.putExtra(ServicePageFragment.SERVICESLUG, sessionPack.service?.slug)
            intent.putExtra("session_type", sessionPack.sessionType)
            startActivityForResult(intent, BOOK_REQUEST)
        } else if (sessionPack.buttonType.equals("schedule", true)) {
            cleverTapObject.eventInit = "book"
            val intent = Intent(activity, SlotSelectionActivity::class.java)
            val book = ModelToBook(context)
            // finderId!! throws if the pack has no finder id, so schedule packs must carry one.
            book.finderId = sessionPack.finderId!!
            book.serviceId = sessionPack.serviceId
            book.type = "workout-session"
            // successType is set to the same value as type.
            book.successType = book.type
            intent.putExtra("TO_BOOK", book as Parcelable)
            startActivityForResult(intent, BOOK_REQUEST)
        } else {
            cleverTapObject.eventInit = "renew"
            val intent = Intent(context, VendorPage::class.java)
            intent.putExtra("slug", sessionPack.finder?.slug)
            intent.putExtra("finder_name", sessionPack.finderName)
            intent.putExtra(Constants.SERVICE_ID, sessionPack.serviceId)
            intent.putExtra("EventSource", "MySessionPacks")
            startActivityForResult(intent, BOOK_REQUEST)
        }
        // The Click event is pushed after the chosen screen is started, with the eventInit that
        // branch set.
        pushCleverTap("MySessionPacks", cleverTapObject, activity!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A booking screen triggers a reload whatever its result; the details screen only on
        // RESULT_OK. Both call the presenter directly instead of load(), so mIsLoading is not set
        // here.
        when (requestCode) {
            BOOK_REQUEST -> {
                offset = 0
                noMoreData = false
                presenter.loadData(0)
            }
            DETAILS_PAGE -> if (resultCode == Activity.RESULT_OK) {
                offset = 0
                noMoreData = false
                presenter.loadData(0)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Detached with the view, so no reply reaches the views once they are gone. A view made
        // again loads again in onViewCreated.
        presenter.detach()
        super.onDestroyView()
    }
}
