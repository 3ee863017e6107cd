/*
 * Shows one rating bar per DetailRatingsItem, with its image and text, and keeps the stars picked
 * in ratedValue by position. Setting data resets ratedValue to one 0f per item, so both lists stay
 * the same length.
 */
package com.talrolio.fitternity.adapters.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.review.DetailRatingsItem
import kotlinx.android.synthetic.main.sub_rating_bar_item.view.*

class SubRatingBarAdapter : RecyclerView.Adapter<SubRatingBarAdapter.ViewHolder>() {


    var data: ArrayList<DetailRatingsItem> = arrayListOf()
        set(value) {
            field.run {
                clear()
                addAll(value)
                // every item starts unrated
                ratedValue.clear()
                for (i in 0 until size)
                    ratedValue.add(i, 0f)
                notifyDataSetChanged()

            }

        }
    // Picked ratings, indexed like data, for example [0, 0, 0] for three unrated items.
    var ratedValue: ArrayList<Float> = arrayListOf()


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.sub_rating_bar_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.apply {
            facilityIcon.setImageURI(data[position].image)
            facilityName.setText(data[position].text)
            // Detaching the listener first stops a recycled holder's old listener, which still
            // holds its earlier position, from writing this row's rating into that other slot when
            // rating is set below.
            ratingBar.setOnRatingBarChangeListener(null)
            ratingBar.rating = ratedValue[position]
            ratingBar.setOnRatingBarChangeListener { ratingBar, fl, b ->
                ratedValue[position] = fl
            }


        }


    }
}
