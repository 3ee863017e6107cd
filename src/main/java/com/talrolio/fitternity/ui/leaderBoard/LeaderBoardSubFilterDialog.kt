/*
 * Builds a dialog of check boxes from three fields. The caller sets data, selected and listener
 * before the view is created. onViewCreated then adds one box per value, and the apply text
 * reports the checked texts. These values are held only in the fields and are not written to any
 * saved state.
 */
package com.talrolio.fitternity.ui.leaderBoard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talrolio.fitternity.R

/**
 * Picks sub-filters of one leaderboard filter: one check box per value, the given selection
 * checked; "apply" hands the checked values to the listener.
 */
class LeaderBoardSubFilterDialog : DialogFragment() {

    /**
     * The values offered, one check box each in this order. An empty list shows no boxes.
     */
    private var data: List<String> = emptyList()
    private var selected: List<String> = emptyList()
    /**
     * This default stays in use until setListener replaces it.
     */
    private var listener: (List<String>) -> Unit = LeaderBoardSubFilterDialogListener

    fun setData(data: List<String>) {
        this.data = data
    }

    fun setSelected(selected: List<String>) {
        this.selected = selected
    }

    fun setListener(listener: (List<String>) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_leaderboard_sub_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = view.findViewById<LinearLayout>(R.id.subFilterOptions)
        val boxes = data.map { value ->
            CheckBox(context).apply {
                text = value
                // Matching ignores case, so a selected "yoga" checks the box labelled "Yoga".
                isChecked = selected.any { it.equals(value, true) }
                options.addView(this)
            }
        }
        view.findViewById<TextView>(R.id.subFilterApply).setOnClickListener {
            // The listener gets a new ArrayList of the checked box texts in data order, or an
            // empty list if nothing is checked. The dialog is not dismissed here.
            listener(ArrayList(boxes.filter { it.isChecked }.map { it.text.toString() }))
        }
    }
}
