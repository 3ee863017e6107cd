/*
 * Lists the info entries of a group pass popup, each with an icon, a coloured title and a
 * description. As a ListAdapter, it gets new lists through submitList, and MDiffUtilsCallBack
 * decides which rows change. Two entries count as the same item when their titles match, and as
 * unchanged when they are equal.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.passes.Passes.GroupPassPopupInfo
import kotlinx.android.synthetic.main.group_pass_info_list_item_layout.view.*

class GroupPassInfoListAdapter
    : ListAdapter<GroupPassPopupInfo, GroupPassInfoListAdapter.VHolder>(MDiffUtilsCallBack()) {


    private var context: Context? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.group_pass_info_list_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // Each field is applied only when it is non-null, so a null field leaves the recycled
        // row's earlier icon, title, colour or text in place.
        getItem(position)?.run itemLet@{

            icon?.let {
                // The icon string is parsed as a Uri and loaded through the image view's
                // setImageURI.
                holder.itemView.groupPassInfoIconIV.setImageURI(Uri.parse(it))

            }

            title?.let {
                holder.itemView.groupPassInfoTitleTV.text = it
            }

            titleColor?.let {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException during binding for a string it cannot parse.
                holder.itemView.groupPassInfoTitleTV.setTextColor(
                    Color.parseColor(
                        it
                    )
                )
            }

            text?.let {
                holder.itemView.groupPassInfoDescTV.text = it
            }
        }
    }


    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtilsCallBack : DiffUtil.ItemCallback<GroupPassPopupInfo>() {
        override fun areItemsTheSame(
            oldItem: GroupPassPopupInfo,
            newItem: GroupPassPopupInfo
        ): Boolean {
            return newItem.title == oldItem.title
        }


        override fun areContentsTheSame(
            oldItem: GroupPassPopupInfo,
            newItem: GroupPassPopupInfo
        ): Boolean {
            // Compares the items with GroupPassPopupInfo's equals.
            return newItem == oldItem
        }

    }


}
