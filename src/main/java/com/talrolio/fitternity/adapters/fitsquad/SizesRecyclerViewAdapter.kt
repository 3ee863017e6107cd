/*
 * Lists size labels as tappable text views, with at most one highlighted as chosen. The chosen
 * label is kept in size and the highlighted view in previouslySelected. Binding restores the
 * highlight from size, and a tap moves the highlight and updates size. Labels are compared
 * ignoring case, so with data S, M, L and size "m", the M row is bound as selected with white
 * text.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

class SizesRecyclerViewAdapter : RecyclerView.Adapter<SizesRecyclerViewAdapter.VHolder>() {
    var data = ArrayList<String>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    /**
     * Empty means no size is chosen; otherwise it holds the label of the last tapped or preset
     * size.
     */
    var size = ""
    var listener: (String) -> Unit = { _ -> }
    var previouslySelected: TextView? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sizes_recycler_item_layout, parent, false)
        return VHolder(view)
    }

    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: VHolder, position: Int) {
        holder.apply {
            itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).text = data[position]
            itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).isSelected = (size.isNotEmpty() && data[position].equals(size, ignoreCase = true))
            itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).setTextColor(if (itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).isSelected) Color.WHITE else Color.BLACK)
            // A recycled view that no longer shows the chosen size must drop out of
            // previouslySelected. Otherwise tapping it would hit the early return below and it
            // would never be highlighted.
            if (previouslySelected == itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView) && !itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).isSelected) {
                previouslySelected = null
            }
            itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).setOnClickListener {
                // Tapping the label that is already highlighted only reconfirms size.
                if (previouslySelected == itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView)) {
                    size = data[position]
                    return@setOnClickListener
                }
                if (!itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).isSelected) {
                    itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).setTextColor(Color.WHITE)
                    previouslySelected?.setTextColor(Color.BLACK)
                }
                // For example, moving from M to L turns L white and M black and sets size to L. M
                // is then deselected before L is selected and remembered.
                size = data[position]
                previouslySelected?.isSelected = false
                itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).isSelected = true
                previouslySelected = itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView)
            }


            if (size.isNotEmpty()) {
                if (data[position].equals(size, ignoreCase = true)) {
                    itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView).isSelected = true
                    previouslySelected = itemView.findViewById<RalewayRegularNew>(R.id.sizeTextView)
                }
            }
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)
}
