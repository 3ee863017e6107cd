/*
 * Lists vendor reviews, each with the reviewer's picture and name, a rating shown to one decimal
 * with a star icon, the comment, verification labels and a time. When a new list is submitted,
 * items are diffed with MDiffUtils. Each bind first resets the recycled views and then fills in
 * only what the review provides. When width is set, it fixes the rating card's width, and listener
 * receives the position of a row whose read-more link is tapped.
 */
package com.talrolio.fitternity.adapters.review

import android.content.Context
import android.graphics.Paint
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
import com.talrolio.fitternity.models.vendor.Reviews
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.vp_reviews_list_item_layout.view.*

class VendorPageReviewAdapter :
    ListAdapter<Reviews, VendorPageReviewAdapter.VHolder>(MDiffUtils()) {

    // Taken from the parent in onCreateViewHolder and used by Glide during binding, so a holder
    // must be created before any bind.
    private lateinit var context: Context
    var width: Int? = null

    var listener: (Int) -> Unit = {}


    class VHolder(view: View) : RecyclerView.ViewHolder(view)
    class MDiffUtils : DiffUtil.ItemCallback<Reviews>() {
        /**
         * Items count as the same only when the Reviews objects are equal, and their contents
         * count as the same when their ids are equal.
         */
        override fun areItemsTheSame(
            oldItem: Reviews,
            newItem: Reviews
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: Reviews,
            newItem: Reviews
        ): Boolean {
            return newItem.id == oldItem.id
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vp_reviews_list_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {


        width?.let {
            holder.itemView.vpReviewRatingCard.layoutParams.width = it
            holder.itemView.vpReviewRatingCard.requestLayout()
        }

        getItem(position)?.let {
            val reviewer_image = holder.itemView.imageView_reviewer
            reviewer_image.visible()
            // Cancels any image still loading from the holder's previous review so it cannot land
            // on this row, and leaves the view blank when this customer has no picture.
            Glide.with(context).clear(reviewer_image)
            holder.itemView.reviewer_name.text = null
            if (it.customer != null) {
                if (it.customer?.picture != null)
                    Glide.with(context).load(it.customer?.picture)
                        .into(holder.itemView.imageView_reviewer)
                if (it.customer?.name != null)
                    holder.itemView.reviewer_name.text = it.customer?.name

            }
            if (it.rating != null) {
                // A non-empty rating other than "0" shows with one decimal, so "4" becomes "4.0"
                // and "3.75" becomes "3.8", while an empty or "0" rating shows "--".
                if (!it.rating?.isEmpty()!! && it.rating != "0")
                    holder.itemView.textview_rating.text =
                        String.format("%.1f", it.rating?.toDouble())
                else
                    holder.itemView.textview_rating.text = "--"

                Utilities.setRatingStar(holder.itemView.reviewRatingIcon, it.rating?.toDouble())
            } else {
                Utilities.setRatingStar(holder.itemView.reviewRatingIcon, null)

            }

            holder.itemView.reviewer_comment.text = null
            if (it.description != null)
                holder.itemView.reviewer_comment.text = it.description
            holder.itemView.reviewFitternityVerifiedTV.gone()
            holder.itemView.reviewTypeTV.gone()
            // The verified label shows for any verifiedTag, but the type label shows only when
            // text1 is present.
            if (it.verifiedTag != null) {
                holder.itemView.reviewTypeTV.gone()
                it.verifiedTag?.text1?.let { type ->
                    holder.itemView.reviewTypeTV.text = type
                    holder.itemView.reviewTypeTV.visible()
                }
                holder.itemView.reviewFitternityVerifiedTV.visible()
            }
            if (it.updatedAt != null)
                holder.itemView.review_time.text = Utilities.getTime(it.updatedAt!!).toString()


            // INVISIBLE rather than gone keeps the link's space in the row whether or not it
            // shows.
            holder.itemView.reviewReadMoreTV.visibility = View.INVISIBLE

            // long comments get an underlined "read more" link
            if (holder.itemView.reviewer_comment.length() >= 95) {
                holder.itemView.reviewReadMoreTV.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                holder.itemView.reviewReadMoreTV.setOnClickListener {
                    listener.invoke(position)
                }
                holder.itemView.reviewReadMoreTV.visible()

            }
        }
    }


}
