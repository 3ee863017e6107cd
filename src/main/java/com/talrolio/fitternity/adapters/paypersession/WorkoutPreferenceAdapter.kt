/*
 * Binds workout categories into cards through ListAdapter, which diffs each submitted list with
 * MDiffUtilsCallback. Each card shows its image, and shows its title and text only when they are
 * not empty. isActive picks between grey colors with no click, and green and orange colors with a
 * click that passes the item's sessionType to listener.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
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
import com.talrolio.fitternity.models.payPerSession.WorkoutCategoryItem
import kotlinx.android.synthetic.main.workout_preference_list_item.view.*

class WorkoutPreferenceAdapter : ListAdapter<WorkoutCategoryItem, WorkoutPreferenceAdapter.VHolder>(MDiffUtilsCallback()) {


    /**
     * reference to parent context, used for resolving colors
     */
    lateinit var context: Context



    // Receives the sessionType of a clicked active card; the default does nothing.
    var listener: (String) -> Unit = {}


    // Stores the parent's context for the color lookups in onBindViewHolder, which relies on a
    // holder having been created before any bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder = VHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.workout_preference_list_item, parent, false)
    ).also { context = parent.context }


    override fun onBindViewHolder(holder: VHolder, position: Int) {


        val item = getItem(position) ?: return

        /**
         * item image
         **/
        item.image?.let { holder.itemView.workoutPreferenceItemIV.setImageURI(it) }


        /**
         * item title
         **/
        if (!item.title.isNullOrEmpty()) {
            // Shown again explicitly because a recycled holder may have been hidden for an empty
            // title.
            holder.itemView.workoutPrefTitleTV.visible()
            holder.itemView.workoutPrefTitleTV.text = item.title
        } else {
            holder.itemView.workoutPrefTitleTV.gone()
        }


        /**
         * item text
         **/
        if (!item.text.isNullOrEmpty()) {
            holder.itemView.workoutPrefSkuTV.visible()
            holder.itemView.workoutPrefSkuTV.text = item.text
        } else {
            holder.itemView.workoutPrefSkuTV.gone()
        }


        /**
         * item is_active
         **/
        holder.itemView.setOnClickListener(null)
        item.isActive?.let {
            // When isActive is null, colors stay as the holder was last bound and no click listener is set.
            if (!it) {

                /**
                 * not active:
                 * disabled colors and no click listener
                 */
                holder.itemView.workoutPrefSkuTV.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                holder.itemView.setOnClickListener(null)
                holder.itemView.workoutPreferenceCV.strokeColor = ContextCompat.getColor(context, R.color.grey)
                holder.itemView.workoutPrefTitleTV.setTextColor(ContextCompat.getColor(context, R.color.grey))


            } else {


                holder.itemView.workoutPrefSkuTV.setBackgroundColor(ContextCompat.getColor(context, R.color.mat_green))
                // A click on an item whose sessionType is null does nothing.
                holder.itemView.setOnClickListener { item.sessionType?.let { it1 -> listener.invoke(it1) } }
                holder.itemView.workoutPreferenceCV.strokeColor = ContextCompat.getColor(context, R.color.mat_orange)
                holder.itemView.workoutPrefTitleTV.setTextColor(ContextCompat.getColor(context, R.color.mat_orange))


            }
        }


    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtilsCallback : DiffUtil.ItemCallback<WorkoutCategoryItem>() {
        /**
         * Both checks use ==, so an item that no longer matches by == is treated as removed and
         * re-added rather than changed in place.
         */
        override fun areItemsTheSame(oldItem: WorkoutCategoryItem, newItem: WorkoutCategoryItem): Boolean = newItem == oldItem
        override fun areContentsTheSame(oldItem: WorkoutCategoryItem, newItem: WorkoutCategoryItem): Boolean = newItem == oldItem
    }

}
