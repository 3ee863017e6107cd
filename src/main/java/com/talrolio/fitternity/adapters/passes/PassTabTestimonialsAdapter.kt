/*
 * Shows TestimonialItem entries in a RecyclerView through ListAdapter, which diffs each submitted
 * list with MDiffUtils and calls onBindViewHolder for rows that changed. Each row comes from one
 * layout. Binding fills one image view and three text views from the item's image, name,
 * designation and text, and hides any view whose value is null, so a recycled row never keeps an
 * earlier item's content.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.TestimonialItem
import com.facebook.drawee.view.SimpleDraweeView

class PassTabTestimonialsAdapter :
    ListAdapter<TestimonialItem, PassTabTestimonialsAdapter.VHolder>(MDiffUtils()) {


    /**
     * Holds only the row view, so every bind looks up the children again with findViewById instead
     * of using cached references.
     */
    class VHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pass_tab_testimonials_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val data = getItem(position)
        // Each field follows the same pattern: a non-null value makes the view visible and then
        // fills it, and null hides the view with gone() so it takes no space in the row.
        data?.let { model ->
            model.image?.let {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.testimonialsIV).visible()
                holder.itemView.findViewById<SimpleDraweeView>(R.id.testimonialsIV).setImageURI(it)
            } ?: holder.itemView.findViewById<SimpleDraweeView>(R.id.testimonialsIV).gone()

            model.name?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.testimonialTitleTV).visible()
                holder.itemView.findViewById<RalewayMediumNew>(R.id.testimonialTitleTV).text = it
            } ?: holder.itemView.findViewById<RalewayMediumNew>(R.id.testimonialTitleTV).gone()

            model.designation?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.testimonialSubTitleTV).visible()
                holder.itemView.findViewById<RalewayRegularNew>(R.id.testimonialSubTitleTV).text = it
            } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.testimonialSubTitleTV).gone()

            model.text?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.testimonialDescTV).visible()
                holder.itemView.findViewById<RalewayRegularNew>(R.id.testimonialDescTV).text = it
            } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.testimonialDescTV).gone()
        }
    }


    /**
     * Two entries count as the same row only when they compare equal with ==. DiffUtil asks about
     * contents only for pairs already judged the same, and here it reports the contents unchanged
     * whenever the names match.
     */
    class MDiffUtils : DiffUtil.ItemCallback<TestimonialItem>() {
        override fun areItemsTheSame(
            oldItem: TestimonialItem,
            newItem: TestimonialItem
        ): Boolean = newItem == oldItem


        override fun areContentsTheSame(
            oldItem: TestimonialItem,
            newItem: TestimonialItem
        ): Boolean = newItem.name == oldItem.name


    }




}
