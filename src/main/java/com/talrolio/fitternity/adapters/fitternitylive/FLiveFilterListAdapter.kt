/*
 * Shows trainers or categories as filter radio buttons, one button per item whose name is not
 * blank. When a row is bound, the adapter checks its button by comparing the item's name with the
 * matching selection field. Tapping a button passes the item and its position to
 * listenerFilterCategorySelection. Tapping a trainer also records it as selectedTrainer. reset
 * empties every selection field and redraws all rows.
 */
package com.talrolio.fitternity.adapters.fitternitylive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularRadioButton
import com.talrolio.fitternity.models.fitternitylive.CategoryDetail
import com.talrolio.fitternity.models.fitternitylive.TrainerDetail

class FLiveFilterListAdapter : ListAdapter<Any, FLiveFilterListAdapter.MViewHolder>(MDiffUtilCallback()) {

    /**
     * Receives the tapped item and the adapter position captured when the row was bound; the
     * default does nothing, so a caller must assign it before taps have any effect.
     */
    var listenerFilterCategorySelection: (Any, Int) -> Unit = { _, _ -> }
    var serviceSelectedPosition: Int = -1
    var trainerSelectedPosition: Int = -1
    /**
     * Matched by categoryName, ignoring case, to decide which category row is checked; within this
     * adapter only reset assigns it.
     */
    var selectedService: CategoryDetail? = null
    var selectedTrainer: TrainerDetail? = null

    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.flive_filter_item, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val currentItem = getItem(position)
        // An item that is neither TrainerDetail nor CategoryDetail is bound without any change to
        // the row.
        if (currentItem is TrainerDetail) {
            val rbFilterItem = holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.filterItemRB)
            when {
                // A null, empty or whitespace-only name hides the button with gone, so the row
                // takes no space.
                currentItem.trainerName.isNullOrBlank().not() -> {
                    rbFilterItem.text = currentItem.trainerName
                    rbFilterItem.visible()
                    rbFilterItem.setOnClickListener {
                        selectedTrainer = currentItem
                        listenerFilterCategorySelection(currentItem, position)
                    }
                }
                else -> rbFilterItem.gone()
            }
            // The checked state is set on every bind, hidden rows included, so a recycled button
            // is re-evaluated; the match ignores case, so a selected trainer named "Zumba" checks
            // a row named "zumba".
            rbFilterItem.isChecked = (selectedTrainer != null) && currentItem.trainerName != null &&
                selectedTrainer!!.trainerName.equals(currentItem.trainerName, true)
        } else if (currentItem is CategoryDetail) {
            val rbFilterItem = holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.filterItemRB)
            when {
                currentItem.categoryName.isNullOrBlank().not() -> {
                    rbFilterItem.text = currentItem.categoryName!!
                    rbFilterItem.visible()
                    rbFilterItem.setOnClickListener {
                        listenerFilterCategorySelection(currentItem, position)
                    }
                }
                else -> rbFilterItem.gone()
            }
            rbFilterItem.isChecked = (selectedService != null) && currentItem.categoryName != null &&
                selectedService!!.categoryName.equals(currentItem.categoryName, true)
        }
    }

    /**
     * Rows count as the same only when both items are the same one of the two types and have equal
     * names; any other pair, such as a trainer against a category, counts as a new item.
     */
    private class MDiffUtilCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            var areItemsTheSame = false
            if (oldItem is CategoryDetail && newItem is CategoryDetail) areItemsTheSame =
                oldItem.categoryName == newItem.categoryName
            if (oldItem is TrainerDetail && newItem is TrainerDetail) areItemsTheSame =
                oldItem.trainerName == newItem.trainerName
            return areItemsTheSame
        }

        /**
         * Contents are compared with equals, so two same-named items that differ in any other
         * field still get their row rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            var areContentsTheSame = false
            if (oldItem is CategoryDetail && newItem is CategoryDetail) areContentsTheSame = oldItem == newItem
            if (oldItem is TrainerDetail && newItem is TrainerDetail) areContentsTheSame = oldItem == newItem
            return areContentsTheSame
        }
    }

    /**
     * Sets every selection field back to its empty value and rebinds every row; with a null
     * selection, the checked test is false, so all buttons end up unchecked.
     */
    fun reset() {
        serviceSelectedPosition = -1
        trainerSelectedPosition = -1
        selectedService = null
        selectedTrainer = null
        notifyDataSetChanged()
    }
}
