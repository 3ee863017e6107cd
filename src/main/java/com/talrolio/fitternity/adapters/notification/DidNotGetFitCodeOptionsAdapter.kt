/*
 * A RecyclerView adapter that lists option rows, each showing the option's text. Tapping the
 * reason text passes the option's url to listener. Assigning data refills the list and redraws
 * every row.
 */
package com.talrolio.fitternity.adapters.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.notification.tenminutesbefore.Options
import kotlinx.android.synthetic.main.didnt_get_fit_code_options_item.view.*

class DidNotGetFitCodeOptionsAdapter: RecyclerView.Adapter<DidNotGetFitCodeOptionsAdapter.ViewHolder>() {

    // The setter copies into the same list and notifies a full refresh.
    var data = ArrayList<Options>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Receives the tapped option's url; the default does nothing.
    var listener: (String) -> Unit = {}

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.didnt_get_fit_code_options_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.reason.text = data[position].text

        holder.itemView.reason.setOnClickListener {
            // A null url becomes an empty string, so listener always gets a non-null value.
            listener.invoke(data[position].url ?: "")
        }
    }
}
