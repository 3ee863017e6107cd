/*
 * Shows a list of guideline entries in a RecyclerView, each row with an optional image and an
 * optional title. ListAdapter diffs each submitted list with MDiffUtils and calls onBindViewHolder
 * for the rows that changed. onCreateViewHolder stores the parent's context, and the bind step
 * later hands that context to Glide, so binding relies on a holder having been created first.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CovidDGuidelineListData
import kotlinx.android.synthetic.main.vendor_page_covid_guidelines_item_layout.view.*

class CovidGuidelinesAdapter :
  ListAdapter<CovidDGuidelineListData, CovidGuidelinesAdapter.VHolder>(MDiffUtils()) {

  // Captured from the parent in onCreateViewHolder; reading it before any holder has been created
  // throws UninitializedPropertyAccessException.
  private lateinit var context: Context

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
    context = parent.context
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.vendor_page_covid_guidelines_item_layout,
      parent,
      false
    )
    return VHolder(view)
  }

  override fun onBindViewHolder(holder: VHolder, position: Int) {
    val currentItem = getItem(position)
    // A null item runs neither block below, so the row's views are left as they were.
    currentItem?.run {
      // Each field is shown when present and hidden when null, so a reused row never keeps an
      // image or title from its earlier item.
      image?.let {
        Glide.with(context).load(image).into(holder.itemView.vpCovidGuidelineItemIV)
        holder.itemView.vpCovidGuidelineItemIV.visible()
      } ?: holder.itemView.vpCovidGuidelineItemIV.gone()

      title?.let {
        holder.itemView.vpCovidGuidelineItemText.text = title
        holder.itemView.vpCovidGuidelineItemText.visible()
      } ?: holder.itemView.vpCovidGuidelineItemText.gone()
    }
  }

  class VHolder(view: View) : RecyclerView.ViewHolder(view)

  // Rows count as the same item only when the whole objects are equal, while their contents are
  // compared by title alone.
  class MDiffUtils : DiffUtil.ItemCallback<CovidDGuidelineListData>() {
    override fun areItemsTheSame(oldItem: CovidDGuidelineListData, newItem: CovidDGuidelineListData) =
      (newItem == oldItem)

    override fun areContentsTheSame(oldItem: CovidDGuidelineListData, newItem: CovidDGuidelineListData) =
      (newItem.title == oldItem.title)
  }
}
