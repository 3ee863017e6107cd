/*
 * Draws a row of milestones, each with its title, check-in count, description and a progress bar.
 * A milestone's enabled flag chooses between the reached and not-reached images and text colours.
 * If the host sets displayMetrics before any rows are created, each row is sized to a fixed share
 * of the screen width.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.fitsquad.postregister.MilestoneData
import kotlinx.android.synthetic.main.milestone_progress_item.view.*

class MilestonesAchievedAdapter : RecyclerView.Adapter<MilestonesAchievedAdapter.ViewHolder>() {

    // The setter copies the given items into the adapter's own list, then redraws every row.
    var data: ArrayList<MilestoneData> = arrayListOf()
        set(value) {
            field.clear()

            field.addAll(value)
            notifyDataSetChanged()
        }

    // This must be set before the first holders are created; holders made earlier keep the
    // layout's own width.
    lateinit var displayMetrics: DisplayMetrics

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.milestone_progress_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.milestoneTitle.text = data[position].title
        holder.itemView.numberOfCheckins.text = data[position].count.toString()
        // On API 24 and up the two-argument setProgress animates the change; older versions set
        // the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.itemView.progressBar.setProgress(data[position].progress, true)
        } else {
            holder.itemView.progressBar.progress = data[position].progress
        }
        holder.itemView.checkinsDescription.text = data[position].description


        // The last milestone's row hides its progress bar; every other row shows one.
        if (position == itemCount.minus(1)) {
            holder.itemView.progressBar.visibility = View.GONE
        } else {
            holder.itemView.progressBar.visibility = View.VISIBLE
        }

        // The enabled flag chooses the reached image with white text, or the not-reached image
        // with black text.
        if (data[position].enabled) {
            holder.itemView.milestoneImage.setImageResource(R.drawable.milestone_progress_reached)
            holder.itemView.numberOfCheckins.setTextColor(Color.WHITE)
            holder.itemView.checkinsDescription.setTextColor(Color.WHITE)
        } else {
            holder.itemView.milestoneImage.setImageResource(R.drawable.milestone_progress_not_reached)
            holder.itemView.numberOfCheckins.setTextColor(Color.BLACK)
            holder.itemView.checkinsDescription.setTextColor(Color.BLACK)
        }
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        init {
            // The isInitialized check avoids reading an unset lateinit. The width is the screen
            // width divided by 2.5, e.g. 1080 px gives 432 px, so about two and a half rows fit on
            // screen.
            if (this@MilestonesAchievedAdapter::displayMetrics.isInitialized) {
                itemView.layoutParams.width = (displayMetrics.widthPixels / 2.5).toInt()
            }
        }

    }
}
