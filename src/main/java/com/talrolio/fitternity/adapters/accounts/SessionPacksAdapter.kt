/*
 * Shows session packs in a RecyclerView from a list the adapter owns, which callers replace with
 * setData or extend with addData, and both redraw every row. Each bind copies the pack's texts
 * into the row's views. It shows the action button only when there is a button title, and the
 * instructor line only when both its title and duration are present. A tap on the button goes to
 * listener and a tap anywhere else on the row goes to detailsListener; both callbacks default to
 * doing nothing.
 */
package com.talrolio.fitternity.adapters.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.SessionPacks

class SessionPacksAdapter : RecyclerView.Adapter<SessionPacksAdapter.ViewHolder>() {

    /**
     * Only setData and addData change this list, so getItemCount and every bind read from it.
     */
    val data = arrayListOf<SessionPacks>()
    var listener: (SessionPacks) -> Unit = {}
    var detailsListener: (SessionPacks) -> Unit = {}

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown.
     */
    fun setData(value: ArrayList<SessionPacks>) {
        data.clear()
        data.addAll(value)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current packs, and notifyDataSetChanged rebinds all rows, not just the new
     * ones.
     */
    fun addData(data: ArrayList<SessionPacks>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.session_packs_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            findViewById<RalewayRegularNew>(R.id.finderName).text = data[position].title
            findViewById<RalewayRegularNew>(R.id.validityKey).text = data[position].validText
            findViewById<RalewayRegularNew>(R.id.validityValue).text = data[position].validDate

            // A null or empty buttonTitle hides the button, and any other value shows it again,
            // because a recycled row may have hidden it.
            if (data[position].buttonTitle.isNullOrEmpty())
                findViewById<RalewayMediumButtonNew>(R.id.interactButton).visibility = View.GONE
            else {
                findViewById<RalewayMediumButtonNew>(R.id.interactButton).text = data[position].buttonTitle
                findViewById<RalewayMediumButtonNew>(R.id.interactButton).visibility = View.VISIBLE
            }

            findViewById<RalewayRegularNew>(R.id.totalSessionCount).text = data[position].totalSessionText
            findViewById<RalewayRegularNew>(R.id.subscriptionCodeTitle).text = data[position].subscriptionText
            // A null subscriptionCode gives null text, which a TextView shows as empty.
            findViewById<RalewayRegularNew>(R.id.subscriptionCode).text = data[position].subscriptionCode?.toString()
            findViewById<RalewayRegularNew>(R.id.sessionsLeft).text = data[position].sessionsLeft
            findViewById<RalewayRegularNew>(R.id.sessionsLeftText).text = data[position].leftText
            findViewById<RalewayRegularNew>(R.id.address).text = data[position].finderAddress

            // The lambda keeps the position from this bind and reads the pack at that index from
            // data when the button is tapped.
            findViewById<RalewayMediumButtonNew>(R.id.interactButton).setOnClickListener {
                listener(data[position])
            }

            // Instructor line is shown only when both title and duration are present
            data[position].let { data ->
                data.insTitle?.let { title ->
                    data.insDuration?.let { duration ->
                        findViewById<RalewayLightNew>(R.id.sessionpackInsTV).visible()
                        // For example, a title "Trainer" and a duration "60 min" show as "Trainer
                        // 60 min".
                        findViewById<RalewayLightNew>(R.id.sessionpackInsTV).text = title + " " + duration
                    }?: findViewById<RalewayLightNew>(R.id.sessionpackInsTV).gone()
                }?: findViewById<RalewayLightNew>(R.id.sessionpackInsTV).gone()
            }
        }
        // Set on the whole row, so taps outside the button go to detailsListener, while the
        // button's own listener takes its taps.
        holder.itemView.setOnClickListener {
            detailsListener(data[position])
        }
    }

    /**
     * Holds no view references, so every bind looks its views up again through findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
