/*
 * Lays out reward levels as a row of equal-width cells that together span the screen width less a
 * margin. Each level's label and cashback badge are coloured from its unlockColor, and its image
 * is loaded with Ion. displayMetrics and data must both be set before the first holder is built,
 * because cell sizes come from them at that moment.
 */
package com.talrolio.fitternity.adapters.upcomingticker

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.DataItem
import com.talrolio.fitternity.utils.Utilities
import com.koushikdutta.ion.Ion

class StreakAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var displayMetrics: DisplayMetrics

    var data = ArrayList<DataItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        init {
            // Width and image height are fixed once per holder, not on each bind. Example:
            // widthPixels 1080, a result of 60 for the 20 margin and 4 items give cells of 1020 /
            // 4 = 255 pixels, and the image height is 255 minus the result for 40. data.size
            // cannot be 0 here, since no holder is created while getItemCount returns 0.
            val windowWidth = displayMetrics.widthPixels-Utilities.convertDip2Pixels(itemView.context,20)
            itemView.layoutParams.width = windowWidth/data.size
            itemView.findViewById<ImageView>(R.id.image).layoutParams.height = (windowWidth/data.size)-(Utilities.convertDip2Pixels(itemView.context,40))
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.reward_level_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder.itemView.findViewById<RalewayRegularNew>(R.id.level).text = data[position].header

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // unlockColor must be a colour string such as "#RRGGBB".
        holder.itemView.findViewById<RalewayRegularNew>(R.id.level).setTextColor(Color.parseColor(data[position].unlockColor))

        val imageView = holder.itemView.findViewById<ImageView>(R.id.image)
        Ion.with(holder.itemView.context).load(data[position].url).intoImageView(imageView)

        // The cashback view's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        val drawable = holder.itemView.findViewById<RalewayRegularNew>(R.id.cashback).background as GradientDrawable
        drawable.setColor(Color.parseColor(data[position].unlockColor))

        holder.itemView.findViewById<RalewayRegularNew>(R.id.cashback).text = data[position].text
    }
}
