/*
 * Lists service info rows, each made of an optional text and an optional icon image taken from a
 * Description. Each part is shown when its field is non-null and hidden otherwise, so a recycled
 * row never shows a text or icon from an earlier binding. Items are diffed through MDiffUtils,
 * matched by equality with their contents compared by image only.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.onepasspre.Description
import kotlinx.android.synthetic.main.pass_tab_services_info_list_item.view.*

class PassTabServicesInfoListAdapter : ListAdapter<Description, PassTabServicesInfoListAdapter.VHolder>(MDiffUtils()) {
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<Description>() {
        override fun areItemsTheSame(oldItem: Description, newItem: Description): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Description, newItem: Description): Boolean {
            return newItem.image == oldItem.image
        }
    }

    // Captured from the parent in onCreateViewHolder and used there for inflating the row layout.
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(context).inflate(R.layout.pass_tab_services_info_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let {
            // The text is shown only when present, converted with the toHtml extension before it
            // is set on the view.
            if (it.text != null) {
                holder.itemView.passTabServiceInfoItemTV.visible()
                it.text?.let {
                    holder.itemView.passTabServiceInfoItemTV.text = it.toHtml()
                }
            } else {
                holder.itemView.passTabServiceInfoItemTV.gone()
            }
            // Same show-or-hide rule as the text, applied to the icon loaded with setImageURI.
            if (it.image != null) {
                holder.itemView.passTabServiceInfoItemIconIV.visible()
                it.image?.let { it1 -> holder.itemView.passTabServiceInfoItemIconIV.setImageURI(it1) }
            } else {
                holder.itemView.passTabServiceInfoItemIconIV.gone()
            }
        }
    }
}
