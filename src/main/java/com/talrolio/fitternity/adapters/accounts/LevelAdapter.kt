/*
 * Lists title and value pairs taken from a workout success response's streak items. Assigning
 * response feeds data, whose setter copies the items and refreshes the whole list. Each row shows
 * one item's title and value.
 */
package com.talrolio.fitternity.adapters.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.success.workoutsession.ItemsItem
import com.talrolio.fitternity.models.success.workoutsession.WorkoutSuccessResponse

class LevelAdapter : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    var data = arrayListOf<ItemsItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var response = WorkoutSuccessResponse()
        set(value) {
            field = value
            // If streak or items is null, or items is a list type other than ArrayList, the safe
            // cast yields null and the adapter falls back to an empty list.
            data = value.streak?.items as? ArrayList<ItemsItem> ?: arrayListOf()
        }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.workout_session_success_item, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<RalewayRegularNew>(R.id.title).text = data[position].title
        holder.itemView.findViewById<RalewayRegularNew>(R.id.value).text = data[position].value
    }

}
