/*
 * Shows string tags in a RecyclerView as a single-choice selector. The tag that matches selected,
 * ignoring case, gets the orange background and white text, and every other tag gets the
 * transparent background and black text. Tapping a tag makes it the selection and redraws all
 * rows, which clears the previous highlight.
 */
package com.talrolio.fitternity.adapters.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

class ReviewTagsAdapter : RecyclerView.Adapter<ReviewTagsAdapter.ViewHolder>() {
    var data: ArrayList<String> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Null means no tag is highlighted. Because matching ignores case, selecting "Yoga" also
     * highlights a "yoga" tag.
     */
    var selected: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.reviews_tags_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewTag).text = data[position]

        // Both branches set the background and the text color, since a recycled row may still
        // carry the highlight from an earlier tag.
        if(data[position].equals(selected, true)) {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewTag)
                    .setBackgroundResource(R.drawable.rectangle_border_with_orange_bg)

            holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewTag)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
        else {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewTag)
                    .setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg)

            holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewTag)
                    .setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
        }

        holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewTag)
                .setOnClickListener {
                    // position is captured when the row binds. notifyDataSetChanged rebinds every
                    // row, so each listener gets its current position again.
                    selected = data[position]
                    notifyDataSetChanged()
                }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
