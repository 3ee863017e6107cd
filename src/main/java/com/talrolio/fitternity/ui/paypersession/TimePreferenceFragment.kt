/*
 * Shows time-preference categories fetched by a presenter and passes the user's pick to a listener
 * set by the host. Once the view exists, it wires the recycler to the adapter and asks the
 * presenter to load data for the argument session type, or null when none was given. Retry and
 * reload make that same call. The presenter answers through showLoading, showData or showError,
 * which switch between the loader, the main layout and the no-results layout. If no category has a
 * non-zero count, showData skips the list and calls the listener with a null item.
 */
package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.TimePrefAdapter
import com.talrolio.fitternity.models.payPerSession.timepref.CategoriesItem
import com.talrolio.fitternity.models.payPerSession.timepref.TimePrefResponse
import com.talrolio.fitternity.presenter.paypersession.TimePreferenceContract
import com.talrolio.fitternity.presenter.paypersession.TimePreferencePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import kotlinx.android.synthetic.main.fragment_time_preference.view.*

class TimePreferenceFragment : BaseFragment(),TimePreferenceContract.View {

    // Built on first use; context!! throws if the fragment is not attached by then.
    val presenter:TimePreferencePresenter by lazy {
        TimePreferencePresenter(this, context!!)
    }

    val adapter:TimePrefAdapter by lazy {
        TimePrefAdapter()
    }

    val layoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    // Stays empty when the "categoryName" argument is missing, and is sent to the listener with
    // each pick.
    private var categoryName:String = ""
    // Null is passed straight to loadData when the argument is absent.
    private var sessionType:String? = null


    private val prefUtils: SharedPreferenceUtils by lazy {
        SharedPreferenceUtils.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            if (getString("categoryName")!=null)
            categoryName = getString("categoryName") as String
            if (getString("session_type")!=null)
                sessionType = getString("session_type")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_time_preference, container, false)
    }

    // The default does nothing. It is called with the tapped item and categoryName, or with null
    // and an empty string when every category count is zero or null.
    var listener:((CategoriesItem?,String)->Unit) = { item, cat->}

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().timeRecycler.layoutManager = LinearLayoutManager(activity)
        requireView().timeRecycler.adapter = adapter

        // The map gets the tapped name, or "NO_NAME" when it is null, and the first stored
        // preferred category's name, or an empty string when none is stored.
        adapter.listener = { item ->
            listener.invoke(item, categoryName)
            val map = HashMap<String, String?>()
            val timings = item.name
            map["timings"] = if (timings!= null) timings else "NO_NAME"
            val finderCategory =
                if (prefUtils!!.getPreferredPPSCategory()!=null && prefUtils!!.getPreferredPPSCategory().size>0) prefUtils!!.getPreferredPPSCategory()?.get(0)?.name else ""
            map["finder_category"] = finderCategory
        }

        requireView().retry.setOnClickListener {
            sessionType?.let {
                presenter.loadData(it)
            }?:run {
                presenter.loadData(null)
            }
        }

        // First load; retry and reload repeat this same null-or-session-type choice.
        sessionType?.let {
            presenter.loadData(it)
        }?:run {
            presenter.loadData(null)
        }
    }

    // Detaches the presenter before the fragment itself is destroyed.
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    fun reload() {
        sessionType?.let {
            presenter.loadData(it)
        }?:run {
            presenter.loadData(null)
        }
    }

    override fun showData(data:TimePrefResponse) {
        requireView().header.text = data.header
        requireView().subHeader.text = data.subHeader

        // Counts categories whose count is non-null and not zero. For example, counts 0, null and
        // 3 give catCount 1.
        var catCount = 0
        data.categories.forEach {
            if (it.count?.toInt()!=0 && it.count!=null)
                catCount++
        }
        if (catCount == 0)
        {
            // The loader and layout visibility are left unchanged in this branch.
            listener.invoke(null,"")
        }
        else
        {
            SharedPreferenceUtils.getInstance(context).setPreferredPPSTime(true)
            hideLoader()
            requireView().noResultsLayout.visibility = View.GONE
            requireView().mainLayout.visibility = View.VISIBLE
            // The cast throws ClassCastException unless categories is an ArrayList at runtime.
            adapter.data = data.categories as ArrayList<CategoriesItem>
        }


    }

    override fun showLoading() {
        showLoader()
        requireView().noResultsLayout.visibility = View.GONE
        requireView().mainLayout.visibility = View.GONE
    }

    override fun showError() {
        hideLoader()
        requireView().mainLayout.visibility = View.GONE
        requireView().noResultsLayout.visibility = View.VISIBLE
    }

    // requireView throws once the view is gone, so the catch turns a late call into a no-op.
    fun showLoader() {
        try{
            requireView().shimmerCommon.visibility = View.VISIBLE
            requireView().shimmerCommon.startShimmerAnimation()
        } catch (e: java.lang.Exception){
            // view may not be available; loader is optional
        }
    }

    fun hideLoader() {
        try {
            requireView().shimmerCommon.stopShimmerAnimation()
            requireView().shimmerCommon.visibility = View.GONE
        } catch (e: java.lang.Exception){
            // view may not be available; loader is optional
        }

    }
}
