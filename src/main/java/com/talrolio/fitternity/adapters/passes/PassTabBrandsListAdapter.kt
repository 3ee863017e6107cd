/*
 * Shows a list of brand images, one image view per Description, and sets a row's image only when
 * the image is non-null. The list is diffed by PassTabServicesInfoListAdapter.MDiffUtils, which
 * matches items by equality and compares their contents by image alone; the local MDiffUtils
 * follows the same rules.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.home.onepasspre.Description
import kotlinx.android.synthetic.main.pass_tab_brands_list_item.view.*

class PassTabBrandsListAdapter : ListAdapter<Description, PassTabBrandsListAdapter.VHolder>(
    PassTabServicesInfoListAdapter.MDiffUtils()
) {
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    // Items are the same only when they are equal; their contents are compared by image alone.
    class MDiffUtils : DiffUtil.ItemCallback<Description>() {
        override fun areItemsTheSame(oldItem: Description, newItem: Description): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Description, newItem: Description): Boolean {
            return newItem.image == oldItem.image
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pass_tab_brands_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let {
            it.image?.let { it1 -> holder.itemView.passTabBrandsItemIV.setImageURI(it1) }
        }
    }
}
