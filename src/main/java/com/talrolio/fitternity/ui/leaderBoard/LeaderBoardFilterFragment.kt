/*
 * Shows leaderboard filters, lets the user adjust the selection and returns it to the calling
 * activity. The full list and the preselected filters are each parsed from JSON. Each is read
 * first from the fragment arguments, then from the activity intent, and falls back to an empty
 * list. Both lists are given to the adapter in onViewCreated. Apply serializes the adapter's
 * selection under "FILTERS" and finishes with RESULT_OK, while the reset menu item calls
 * adapter.reset().
 */
package com.talrolio.fitternity.ui.leaderBoard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.leaderBoard.FilterAdapter
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.leaderBoard.FilterItem
import com.talrolio.fitternity.ui.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LeaderBoardFilterFragment : BaseFragment() {
    val adapter = FilterAdapter()

    /**
     * The argument result is kept only if the parsed list is an ArrayList; otherwise the intent
     * extra is tried. `arguments!!` relies on the Bundle set in init.
     */
    val filters by lazy {
        (arguments!!.get("FILTERS") as? String)?.let {
            Gson().fromJson<List<FilterItem>>(
                it,
                object : TypeToken<List<FilterItem>>() {}.type
            )
        } as? ArrayList<FilterItem>
            ?: (activity?.intent?.getStringExtra("FILTERS")?.let {
                Gson().fromJson<ArrayList<FilterItem>>(

                    it,
                    object : TypeToken<ArrayList<FilterItem>>() {}.type
                )
            }) ?: arrayListOf<FilterItem>()
    }


    private val selectedFilters by lazy {
        (arguments!!.get("SELECTED_FILTERS") as? String)?.let {
            Gson().fromJson<List<FilterItem>>(
                it,
                object : TypeToken<List<FilterItem>>() {}.type
            )
        } as? ArrayList<FilterItem>
            ?: (activity?.intent?.getStringExtra("SELECTED_FILTERS")?.let {
                Gson().fromJson<ArrayList<FilterItem>>(
                    it,
                    object : TypeToken<ArrayList<FilterItem>>() {}.type

                )
            })
            ?: arrayListOf<FilterItem>()
    }

    /**
     * Ensures arguments is never null for the lazy parsers, even when the caller supplies no
     * Bundle.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so this fragment receives the reset menu item in onOptionsItemSelected.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_leaderboard_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy lists are first parsed here, after the fragment is attached, so the activity
        // intent is reachable.
        adapter.data = filters
        adapter.selectedFilters = selectedFilters
        // Dialogs requested by the adapter are shown through the child fragment manager under the
        // tag "S".
        adapter.showDialogListener = {
            it.show(childFragmentManager, "S")
        }
        requireView().findViewById<RecyclerView>(R.id.filterRecycler)
            .setAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.filterRecycler)
            .setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RalewayRegularNew>(R.id.apply)
            .setOnClickListener {
                val intent = Intent()
                // The result uses the same "FILTERS" key as the input, but it holds only the
                // selection.
                intent.putExtra("FILTERS", adapter.getSelection().toJson())
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.reset -> {
                adapter.reset()
            }
        }
        // The super result is returned even for reset, so that item is not reported as handled
        // here.
        return super.onOptionsItemSelected(item)
    }
}
