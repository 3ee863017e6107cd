/*
 * Lists the trainers in a group pass popup, each row showing an image, a category badge and a
 * name. As a ListAdapter, it receives lists through submitList. MDiffUtilsCallBack treats two
 * entries as the same trainer when their names match, and as unchanged when they are equal.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.passes.Passes.GroupPassPopupTrainersData
import kotlinx.android.synthetic.main.group_pass_trainers_list_item_layout.view.*

class GroupPassPopupTrainersAdapter :
    ListAdapter<GroupPassPopupTrainersData, GroupPassPopupTrainersAdapter.VHolder>(
        MDiffUtilsCallBack()
    ) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.group_pass_trainers_list_item_layout, parent, false)
        return VHolder(view)
    }

    var cardBackgroundColor: String? = null


    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // Null fields are skipped, which leaves whatever the recycled row showed before.
        getItem(position)?.run {
            image?.let {
                holder.itemView.groupPassTrainerItemIV.setImageURI(it)
            }

            category?.let {
                holder.itemView.groupPassTrainerCatTV.text =it
                // bringToFront raises the category card above its siblings in the parent, so it
                // draws on top of any that overlap it.
                holder.itemView.groupPassTrainerCatCV.bringToFront()
            }

            name?.let {
                holder.itemView.groupPassTrainerNameTV.text =it
            }

        }
    }


    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtilsCallBack : DiffUtil.ItemCallback<GroupPassPopupTrainersData>() {
        override fun areItemsTheSame(
            oldItem: GroupPassPopupTrainersData,
            newItem: GroupPassPopupTrainersData
        ): Boolean {
            // Two trainers with the same name count as one item, so DiffUtil may treat them as a
            // single row being updated.
            return newItem.name == oldItem.name
        }


        override fun areContentsTheSame(
            oldItem: GroupPassPopupTrainersData,
            newItem: GroupPassPopupTrainersData
        ): Boolean {
            // Compares the items with GroupPassPopupTrainersData's equals.
            return newItem == oldItem
        }

    }


}
