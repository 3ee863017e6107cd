/*
 * Shows a leaderboard fetched by a presenter and switches the screen between a shimmer loader, the
 * list content and an error or "still building" layout. onViewCreated wires the recycler and
 * starts an unfiltered load, and the presenter then calls back showLoader, showData, showError and
 * hideLoader. Each response replaces the available and selected filter lists, which are sent as
 * JSON to the LeaderBoardFilter activity. The list that activity returns is parsed back and
 * triggers a filtered reload. The showFilter flag decides whether the filter menu item is visible,
 * and invalidateOptionsMenu makes the menu re-read it.
 */
package com.talrolio.fitternity.ui.leaderBoard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.leaderBoard.LeaderBoardAdapter
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.leaderBoard.FilterItem
import com.talrolio.fitternity.models.leaderBoard.LeaderBoardResponse
import com.talrolio.fitternity.models.leaderBoard.LeaderboardFilterInput
import com.talrolio.fitternity.presenter.leaderBoard.LeaderBoardContract
import com.talrolio.fitternity.presenter.leaderBoard.LeaderBoardPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.fragment_leader_board.*

class LeaderBoardFragment : BaseFragment(), LeaderBoardContract.View {
    // These are intent extra keys, and FILTERS is used both to send the available filters and to
    // read the chosen filters back from the result.
    companion object {
        const val SELECTED_FILTER: String = "SELECTED_FILTERS"
        const val FILTERS: String = "FILTERS"
    }
    private var shareMessage: String? = null
    // Starts false, so the filter menu item stays hidden until a response carries filters, and
    // nothing in this class sets it back to false.
    private var showFilter: Boolean = false
    // onActivityResult reacts only to results carrying this request code.
    val FILTERS_REQUEST = 1234 // The request code


    private val PERMISSION_STORAGE = 1947
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    val adapter: LeaderBoardAdapter by lazy { LeaderBoardAdapter() }
    // Built on first access with context!!, so the first use must happen while the fragment is
    // attached; onViewCreated is the first caller.
    val presenter: LeaderBoardPresenter by lazy { LeaderBoardPresenter(this, context!!) }
    private var selectedFilter: ArrayList<FilterItem> = arrayListOf()
    var filters: ArrayList<FilterItem> = arrayListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_leader_board, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaderBoardRecycler.layoutManager = layoutManager
        leaderBoardRecycler.adapter = adapter
        shareFab.setOnClickListener {
            Utils.shareIt(leaderBoardRecycler, shareMessage)
        }
        retry.setOnClickListener { presenter.loadData() }
        // Both this first call and the retry button load without filter input.
        presenter.loadData()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_filter)
        // The safe call covers a menu that has no filter item.
        item?.isVisible = showFilter
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            val intent = Intent(context, LeaderBoardFilter::class.java)
            intent.putExtra(FILTERS, filters.toJson())
            intent.putExtra(SELECTED_FILTER,selectedFilter.toJson())
            startActivityForResult(intent,FILTERS_REQUEST)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILTERS_REQUEST ) {

            // A cancelled result or missing data is ignored, so the board already shown stays as
            // it is.
            if (resultCode === Activity.RESULT_OK && data != null){
                val stringExtra = data.getStringExtra(FILTERS)!!
                val gson = Gson()
                // The TypeToken keeps the generic element type, so Gson builds FilterItem objects
                // rather than generic maps.
                val type = object : TypeToken<ArrayList<FilterItem>>() {}.type
                val list = gson.fromJson<ArrayList<FilterItem>>(stringExtra,type)
                val input = LeaderboardFilterInput(list)
                presenter.loadData(input)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun showData(data: LeaderBoardResponse) {
        hideLoader()
        leaderBoardRecycler.visibility = View.VISIBLE
        // The title is applied only when the host activity is a LeaderBoard.
        data.data?.title?.let {
            if (activity is LeaderBoard) {
                (activity  as LeaderBoard).setToolbarTitle(it)
            }
        }
        // While the board is still being built, the message goes into the error layout and retry
        // stays hidden because nothing failed; filters are stored but the menu item is not
        // switched on.
        if (data.data != null && data.data!!.isBuildingLeaderboard) {
            val leaderBoardData = data.data!!
            // For example, a noResultTitle "A" and a noResultText "B" give "A\n B".
            noResultsText.text = leaderBoardData.noResultTitle + "\n " + leaderBoardData.noResultText
            noResultsSubText.text = leaderBoardData.remarks
            errorLayout.visibility = View.VISIBLE
            selectedFilter = data.data!!.selectedFilters
            filters = data.data!!.filters
            mainContent.visibility = View.GONE
            retry.visibility = View.GONE
        } else {
            errorLayout.visibility = View.GONE
            adapter.leaderBoardResponse = data
             // Null data gives empty lists, which keeps the filter item hidden unless an earlier
             // response already enabled it.
             selectedFilter = data.data?.selectedFilters ?: arrayListOf()
            filters = data.data?.filters ?: arrayListOf()
            if (filters.isNotEmpty()) {
                showFilter = true
                activity?.invalidateOptionsMenu()
            }
            shareMessage = data.data?.shareInfo
            mainContent.visibility = View.VISIBLE
        }
    }

    override fun showError(error: Throwable) {
        mainContent.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        retry.visibility = View.VISIBLE
        // Uses the lists kept from an earlier response, so after a failed filtered load the user
        // can still pick other filters.
        if (filters.isNotEmpty() && selectedFilter.isNotEmpty()) {
            showFilter = true
            activity?.invalidateOptionsMenu()
        }
        hideLoader()
    }

    override fun showLoader() {
        mainContent.visibility = View.GONE
        errorLayout.visibility = View.GONE
        shimmerCommon?.visibility = View.VISIBLE
        shimmerCommon?.startShimmerAnimation()
    }

    override fun hideLoader() {
        shimmerCommon?.stopShimmerAnimation()
        shimmerCommon?.visibility = View.GONE
    }

    override fun onDestroy() {
        // Detaching in onDestroy keeps presenter callbacks from reaching a destroyed fragment.
        presenter.detach()
        super.onDestroy()
    }
}
