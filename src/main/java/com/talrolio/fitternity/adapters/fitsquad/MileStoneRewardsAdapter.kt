/*
 * Shows a row of images that Ion loads from the URL strings in data, each in a
 * milestone_rewards_item view. If displayMetrics is set before a holder is created, the image
 * width is fixed to a third of the screen width, so three items span the screen.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.koushikdutta.ion.Ion

class MileStoneRewardsAdapter(var color: String?) : RecyclerView.Adapter<MileStoneRewardsAdapter.ViewHolder>() {

    /**
     * Must be assigned before holders are created for the width rule to apply.
     */
    lateinit var displayMetrics: DisplayMetrics

    var data: ArrayList<String> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {

            // Holders created while displayMetrics is unset keep the width from the layout; a
            // 1080-pixel-wide screen gives 360-pixel images.
            if (::displayMetrics.isInitialized) {

                val itemWidth = displayMetrics.widthPixels / 3
                itemView.findViewById<ImageView>(R.id.image).layoutParams.width = itemWidth

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.milestone_rewards_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Ion fetches the URL and places the result into this row's image view.
        Ion.with(holder.itemView.findViewById<ImageView>(R.id.image)).load(data[position])

    }
}
