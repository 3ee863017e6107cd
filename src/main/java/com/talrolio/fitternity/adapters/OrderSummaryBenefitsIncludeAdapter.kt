/*
 * Shows a list of strings as HTML-formatted text rows, each with an icon beside it. The icon
 * source (imgUrl or drawable) and the text color are set once on the adapter and applied to every
 * row when it is bound. Changing these properties does not update rows already on screen; only
 * rows bound afterwards use the new values. The context used by Glide is captured in
 * onCreateViewHolder, so onBindViewHolder relies on that call coming first.
 */
package com.talrolio.fitternity.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import kotlinx.android.synthetic.main.order_summary_benefits_item_layout.view.*

class OrderSummaryBenefitsIncludeAdapter : ListAdapter<String, OrderSummaryBenefitsIncludeAdapter.VHolder>(MDiffUtils()) {

    // Assigned in onCreateViewHolder, which RecyclerView always calls before binding a holder, so
    // this lateinit is set by the time onBindViewHolder reads it.
    private lateinit var context: Context

    var imgUrl: String? = null
    var drawable: Drawable? = null
    var textColor: String? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        this.context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.order_summary_benefits_item_layout, parent, false)
        )
    }


    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let {
            holder.itemView.orderSummaryBenefitsIncludeListTextTV.text = it.toHtml()

            // If both imgUrl and drawable are set, both loads target the same ImageView; Glide
            // cancels the earlier request on that view, so the drawable is what ends up shown.
            imgUrl?.let { it1 ->
                Glide.with(context)
                    .load(it1)
                    .into(holder.itemView.orderSummaryBenefitsIncludeListIV)
            }

            drawable?.let { it1 ->
                Glide.with(context)
                    .load(it1)
                    .into(holder.itemView.orderSummaryBenefitsIncludeListIV)
            }

            // The string must be in a format Color.parseColor accepts, such as "#RRGGBB".
            textColor?.let {
                holder.itemView.orderSummaryBenefitsIncludeListTextTV.setTextColor(Color.parseColor(it))
            }

        }
    }


    // Both checks use plain string equality, so a row's identity is its text; two equal strings
    // count as the same item.
    class MDiffUtils : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = newItem == oldItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = newItem == oldItem
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)
}
