/*
 * Lists slots as tappable time labels in a RecyclerView. Tapping a label turns that slot into JSON
 * with Gson and returns it as the activity result under "SLOT_SELECTED" with RESULT_OK. It then
 * closes the hosting activity, so the list must be shown in an AppCompatActivity that was started
 * for a result.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.payPerSession.servicepage.slot.SlotsItem
import com.google.gson.Gson

class ServiceSlotsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Assigning replaces the contents of the backing list and redraws every row.
     */
    var data: ArrayList<SlotsItem> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.service_slots_item, parent, false
            )
        )

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // slotTime is shown as given, with no formatting.
        holder.itemView.findViewById<RalewayMediumNew>(R.id.slot).text = (data[position].slotTime)

        // Return the chosen slot as JSON to the calling activity and close it
        holder.itemView.findViewById<RalewayMediumNew>(R.id.slot).setOnClickListener {
            val intent = Intent()
            intent.putExtra("SLOT_SELECTED", Gson().toJson(data[position]))
            (holder.itemView.context as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
            // finishAfterTransition exists only from Lollipop on, so older devices fall back to a
            // plain finish and the result set above is delivered either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) (holder.itemView.context as AppCompatActivity).finishAfterTransition()
            else (holder.itemView.context as AppCompatActivity).finish()
        }

    }
}
