/*
 * Shows a list of frequently asked questions fetched from a URL. The URL comes from this
 * fragment's arguments, or from the host activity's intent if the arguments lack it. The fragment
 * acts as the view for PassFaqPresenter, so the contract callbacks switch the screen between a
 * shimmer placeholder, the question list and an error layout with a retry button. The error layout
 * and the list are never shown together. The presenter is created on first use and detached when
 * the fragment is destroyed.
 */
package com.talrolio.fitternity.ui.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.FaqAdapter
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.passes.FaqResponse
import com.talrolio.fitternity.presenter.passes.PassFaqContract
import com.talrolio.fitternity.presenter.passes.PassFaqPresenter
import com.talrolio.fitternity.ui.BaseFragment
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Receives the result, error and loading callbacks of PassFaqContract.View, and owns the
 * RecyclerView that FaqAdapter fills.
 */
class PassFaqFragment : BaseFragment(), PassFaqContract.View {
    init {
        // Setting an empty Bundle during construction means the arguments always exist. Callers
        // can put FAQ_URL into it, and the lazy url below can safely use arguments!!.
        arguments = Bundle()
    }

    // Taken from the fragment arguments first, then from the hosting activity's intent
    val url by lazy {
        // The `as? String` cast gives null when the key is missing or holds a value that is not a
        // String, so the code falls through to the intent extra.
        var url = arguments!!["FAQ_URL"] as? String
        if (url == null) url = activity?.intent?.getStringExtra("FAQ_URL")
        url
    }
    /**
     * context!! needs the fragment to be attached on first access; that first access happens in
     * onViewCreated, through loadFaq.
     */
    val presenter by lazy { PassFaqPresenter(this, context!!) }
    val adapter by lazy { FaqAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pass_faq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.faqRecycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.faqRecycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.faqRecycler).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        // With no URL from either source, the presenter is never created; the user sees a toast
        // and the screen exits through finishOk.
        if (url != null) presenter.loadFaq(url!!) else {
            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show()
            finishOk()
        }
        requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
            // Retry sends the same URL to the presenter again; the callbacks then decide which
            // layout is shown.
            presenter.loadFaq(url!!)
        }
    }

    override fun showFaq(data: FaqResponse) {
        hideLoader()
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.faqRecycler).visibility = View.VISIBLE
        // A null question list becomes an empty list, so the adapter always gets a non-null list.
        adapter.data = data.questions ?: arrayListOf()
    }

    override fun error(error: Throwable) {
        hideLoader()
        requireView().findViewById<RecyclerView>(R.id.faqRecycler).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
    }

    /**
     * Hides both content views so that only the shimmer placeholder is visible while a load runs.
     */
    override fun showLoader() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.faqRecycler).visibility = View.GONE
        // The safe calls let these steps do nothing if the inflated layout has no shimmerCommon
        // view.
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.visibility = View.VISIBLE
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.startShimmerAnimation()
    }

    override fun hideLoader() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.stopShimmerAnimation()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.visibility = View.GONE
    }

    override fun onDestroy() {
        // Detaching first keeps the presenter from calling back into a fragment that is being torn
        // down.
        presenter.detach()
        super.onDestroy()
    }
}
