/*
 * Shows a list of steps, each row inflated from fitsquad_how_it_works_item with an image, a title
 * and a description. Binding hides the connector image on the last row only, so connectors appear
 * between consecutive steps.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitsquad.preregister.StepsItem
import com.facebook.drawee.view.SimpleDraweeView

class HowItWorksAdapter : RecyclerView.Adapter<HowItWorksAdapter.ViewHolder>() {

    /**
     * Replacing the list redraws every row, which also moves the hidden connector to the new last
     * row.
     */
    var data: ArrayList<StepsItem> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fitsquad_how_it_works_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Visibility is set both ways because rows are recycled; with three steps, positions 0 and
        // 1 show the connector and position 2 hides it.
        holder.itemView.findViewById<ImageView>(R.id.stepsConnector).visibility =
            if (position == itemCount - 1) View.GONE else View.VISIBLE

        // The image string is handed to the Fresco view as a URI to load.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.stepsImage).setImageURI(data[position].image)
        holder.itemView.findViewById<RalewayRegularNew>(R.id.stepsTitle).text = data[position].title
        holder.itemView.findViewById<RalewayRegularNew>(R.id.stepsDescription).text = data[position].description

    }

}
