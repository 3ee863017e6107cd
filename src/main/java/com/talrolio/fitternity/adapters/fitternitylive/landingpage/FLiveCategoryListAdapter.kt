/*
 * Shows one trainer's categories as a list of text chips, one per CategoryDetail. Each bound row
 * shows the category name in an unselected style, and a row whose item or name is null or blank is
 * hidden. Tapping a chip reports the trainer slug, category slug, trainer name and category name
 * through the listener. The callback fires only after trainerData has been assigned, which the
 * owning adapter does before submitting the list. List diffing matches items by category name.
 */
package com.talrolio.fitternity.adapters.fitternitylive.landingpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.CategoryDetail
import com.talrolio.fitternity.models.fitternitylive.Trainers

class FLiveCategoryListAdapter :
    ListAdapter<CategoryDetail, FLiveCategoryListAdapter.MViewHolder>(
        MDiffUtilCallback()
    ) {
    // MViewHolder is the name of viewholder
    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Must be assigned before taps can do anything: the click handler checks isInitialized and
     * silently ignores taps while it is unset.
     */
    lateinit var trainerData: Trainers
    /**
     * Receives, in order, trainerSlug, categorySlug, trainerName, categoryName; the default does
     * nothing until a caller replaces it.
     */
    var listenerForLiveLandingPageTrainerCategory: (String?, String?,String?,String?) -> Unit =
        { s: String?, s1: String?,s2:String?,s3:String? -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.one_pass_vendor_page_single_tv_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val view = holder.itemView
        val categoryTv = view.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)!!
        val item = getItem(position)
        // Two elvis branches cover the hidden cases: the outer one handles a null item or null
        // name, the inner one a blank name. Both call gone, so the chip takes no space.
        item?.categoryName?.let { categoryName ->
            categoryName.takeIf { it.isNotBlank() }?.let {
                categoryTv.text = it
                // Background, selected state and colour are set on every bind, so a recycled
                // holder never keeps styling applied for an earlier item.
                categoryTv.background = categoryTv.context.getDrawable(R.drawable.one_pass_vendor_page_category_list_item_bg)
                categoryTv.isSelected = false
                categoryTv.setTextColor(ContextCompat.getColor(categoryTv.context, R.color.dark_grey))
                categoryTv.visible()
                categoryTv.setOnClickListener {
                    if (::trainerData.isInitialized){
                        listenerForLiveLandingPageTrainerCategory.invoke(
                            trainerData.trainerSlug,
                            item.categorySlug,
                            trainerData.trainerName,
                            item.categoryName,
                        )
                    }
                }
            } ?: categoryTv.gone()
        } ?: categoryTv.gone()
    }

    private class MDiffUtilCallback : DiffUtil.ItemCallback<CategoryDetail>() {
        override fun areItemsTheSame(oldItem: CategoryDetail, newItem: CategoryDetail): Boolean {
            // Items are matched by name alone, so two categories sharing a name are treated as the
            // same item; a difference in any other field is caught by the equals check below.
            return oldItem.categoryName == newItem.categoryName
        }

        override fun areContentsTheSame(oldItem: CategoryDetail, newItem: CategoryDetail): Boolean {
            return (oldItem == newItem)
        }
    }
}
