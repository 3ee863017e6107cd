/*
 * Shows the leaderboard filter list, one row per FilterItem, each with a nested list driven by a
 * FilterSubAdapter held in subAdapters at the same index as data. Setting data replaces every
 * sub-adapter, so selectedFilters must be set after data; it matches headers against the current
 * data and pushes values into the matching sub-adapters. A row headed "cities" (any case) gets a
 * search field that filters its sub-adapter. getSelection reads the chosen values back out of the
 * sub-adapters.
 */
package com.talrolio.fitternity.adapters.leaderBoard

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButton
import com.talrolio.fitternity.models.CustomFont.RalewayMediumEditText
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.leaderBoard.FilterItem
import com.talrolio.fitternity.ui.leaderBoard.LeaderBoardSubFilterDialog
import com.talrolio.fitternity.utils.Utilities

class FilterAdapter : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    /**
     * The pool is shared by every row's nested RecyclerView, so item views are reused across rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Passed on to each sub-adapter during bind, so it must be set before rows are bound.
     */
    var showDialogListener: (LeaderBoardSubFilterDialog) -> Unit = {}

    var data = ArrayList<FilterItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            // Rebuilt with exactly one sub-adapter per data entry, keeping the index pairing that
            // bind, filter and getSelection rely on.
            subAdapters.clear()
            for (i in 0 until field.size) {
                subAdapters.add(FilterSubAdapter())
            }
            notifyDataSetChanged()
        }

    var selectedFilters = ArrayList<FilterItem>()
        set(value) {
            field.clear()
            field.addAll(value)

            for (item in value) {
                for (i in data.indices) {
                    // The match is case-sensitive. An item with no matching header is kept in
                    // selectedFilters but reaches no sub-adapter, and a later duplicate header
                    // overwrites an earlier one.
                    if (data[i].header.equals(item.header, ignoreCase = false)) {
                        subAdapters[i].selection = item.values
                    }
                }
            }
            notifyDataSetChanged()
        }

    /**
     * Clears the selections in the sub-adapters only. selectedFilters keeps its contents, and no
     * notify is issued here.
     */
    fun reset() {
        for (adapter in subAdapters) {
            adapter.selection = ArrayList()
        }
    }

    private val subAdapters = ArrayList<FilterSubAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.leader_board_filter_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val header = holder.itemView.findViewById<RalewayRegularNew>(R.id.header)
        header.text = data[position].header?.capitalize()

        // The same sub-adapter is reused on every rebind, so its selection and filter survive when
        // the row scrolls away.
        val adapter = subAdapters[position]
        adapter.data = data[position].values
        adapter.showDialogListener = showDialogListener
        adapter.subHeader = data[position].subHeader

        holder.itemView.findViewById<RecyclerView>(R.id.recycler).setRecycledViewPool(viewPool)
        holder.itemView.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.itemView.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // Search
        holder.searchWatcher?.let { holder.itemView.findViewById<RalewayMediumEditText>(R.id.search).removeTextChangedListener(it) }
        // The previous bind's watcher is removed first. Otherwise a recycled holder would keep
        // filtering the sub-adapter of its old position.
        holder.searchWatcher = null
        // This check ignores case, unlike the header match in selectedFilters.
        if (data[position].header.equals("cities", true)) {
            holder.itemView.findViewById<RelativeLayout>(R.id.searchFieldLayout).setOnClickListener {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.header).visibility = View.GONE
            }

            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // position is the value captured at bind time. Empty text restores the full
                    // list and hides the clear button.
                    if (s == null || s.isEmpty()) clearFilter(position, holder)
                    else filter(holder, position, s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            holder.searchWatcher = watcher
            holder.itemView.findViewById<RalewayMediumEditText>(R.id.search).addTextChangedListener(watcher)

            // Returning true consumes every editor action, not only DONE.
            holder.itemView.findViewById<RalewayMediumEditText>(R.id.search).setOnEditorActionListener({ v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utilities.hideKeyboard(holder.itemView.findViewById<RalewayMediumEditText>(R.id.search).context)
                }
                true
            })

            // Clearing the text also fires the watcher, so clearFilter can run twice; it is only
            // resetting state, so the repeat is harmless.
            holder.itemView.findViewById<RalewayMediumButton>(R.id.clear).setOnClickListener {
                holder.itemView.findViewById<RalewayMediumEditText>(R.id.search).setText("")
                clearFilter(position, holder)
            }

            holder.itemView.findViewById<RelativeLayout>(R.id.searchFieldLayout).visibility = View.VISIBLE
        } else {
            // Non-city rows hide the search field, because recycled holders may still show it from
            // an earlier city bind.
            holder.itemView.findViewById<RelativeLayout>(R.id.searchFieldLayout).visibility = View.GONE
        }
    }

    private fun filter(holder: ViewHolder, position: Int, s: Editable) {
        subAdapters[position].filter(s.toString())
        holder.itemView.findViewById<RalewayMediumButton>(R.id.clear).visibility = View.VISIBLE
    }

    private fun clearFilter(position: Int, holder: ViewHolder) {
        subAdapters[position].clearFilter()
        holder.itemView.findViewById<RalewayMediumButton>(R.id.clear).visibility = View.GONE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var searchWatcher: TextWatcher? = null
    }

    /**
     * Only sub-adapters with a non-empty selection contribute, and each selection list is copied.
     * For example, with headers [cities, gyms] and only gyms holding [x], the result is
     * [FilterItem(gyms, [x])].
     */
    fun getSelection(): ArrayList<FilterItem> {
        val selections = ArrayList<FilterItem>()
        for (i in subAdapters.indices) {
            if (subAdapters[i].selection.isNotEmpty()) {
                selections.add(FilterItem(data[i].header, ArrayList(subAdapters[i].selection)))
            }
        }
        return selections
    }
}
