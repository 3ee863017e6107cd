/*
 * Shows challenge images from a list diffed by ListAdapter and reports taps as the challenge's url
 * and slug. It can optionally apply one shared LinearLayout.LayoutParams to every row. Items count
 * as the same only when fully equal, while content equality compares only challengeSlug.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.home.ChallengeDataItem
import kotlinx.android.synthetic.main.dashboard_challenge_item_layout.view.*

class DashboardChallengeAdapter : ListAdapter<ChallengeDataItem, DashboardChallengeAdapter.VHolder>(MDiffUtilsCallback()) {
    // When set, the same params object is assigned to every bound row's itemView; when null, rows
    // keep the params from the inflated layout.
    var llp: LinearLayout.LayoutParams? = null;
    // Called with the tapped item's url and its challengeSlug, which may be null.
    var clickListener: (url: String, challangeSlug: String?) -> Unit = { _: String, _: String? -> }
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(context).inflate(
                R.layout.dashboard_challenge_item_layout,
                parent,
                false
            )
        )
    }

    class MDiffUtilsCallback : DiffUtil.ItemCallback<ChallengeDataItem>() {
        override fun areItemsTheSame(
            oldItem: ChallengeDataItem,
            newItem: ChallengeDataItem
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: ChallengeDataItem,
            newItem: ChallengeDataItem
        ): Boolean {
            return newItem.challengeSlug == oldItem.challengeSlug
        }
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            if (llp != null) {
                holder.itemView.layoutParams = llp
            }

            item.appImage?.let {
                holder.itemView.challengeIV.setImageURI(it)
            }
            holder.itemView.setOnClickListener {
                // Reads the position at tap time rather than bind time, so the item is the one
                // currently shown in this row; NO_POSITION means the holder is no longer tied to
                // an item, and the tap is ignored.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // Items without a url produce no callback.
                getItem(pos).url?.let {
                    clickListener.invoke(it, getItem(pos).challengeSlug)
                }
            }

        }
    }


    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
