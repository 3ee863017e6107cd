/*
 * Lists items made of an optional icon and an optional coloured text, and passes an item's url to
 * listener when its row is tapped. Setting data replaces the list and redraws all rows. Each bind
 * shows or hides the icon and the text for that item, so recycled rows do not keep a previous
 * item's views.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.OnePassAwesomeItem
import com.koushikdutta.ion.Ion

class OnePassAwesomeAdapter : RecyclerView.Adapter<OnePassAwesomeAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which runs before any bind, so the colour lookup in
     * onBindViewHolder finds it set.
     */
    private lateinit var context: Context
    /**
     * The setter copies the given items into the existing list and refreshes every row.
     */
    var data = ArrayList<OnePassAwesomeItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var listener : (String) -> Unit = {}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.one_pass_awesome_item_layout, parent, false)
        return OnePassAwesomeAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OnePassAwesomeAdapter.ViewHolder, position: Int) {
        val item = data[position]

        item.icon?.let {
            // Ion loads the icon from the given string into the image view.
            Ion.with(holder.itemView.findViewById<ImageView>(R.id.onePassAwesomeItemIV))
                    .load(it)

            holder.itemView.findViewById<ImageView>(R.id.onePassAwesomeItemIV).visible()
        }?:run {
            holder.itemView.findViewById<ImageView>(R.id.onePassAwesomeItemIV).gone()
        }

        item.text?.let {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvOnePassAwesomeItemTV).text = it
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvOnePassAwesomeItemTV).visible()

            // Without a textColor the text falls back to colorPrimary, so a reused row does not
            // keep another item's colour. Color.parseColor throws IllegalArgumentException on a
            // string it cannot parse.
            item.textColor?.let{
                holder.itemView.findViewById<RalewayRegularNew>(R.id.tvOnePassAwesomeItemTV).setTextColor(Color.parseColor(it))
            }?:run{
                holder.itemView.findViewById<RalewayRegularNew>(R.id.tvOnePassAwesomeItemTV).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvOnePassAwesomeItemTV).visible()
        }?:run{
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvOnePassAwesomeItemTV).gone()
        }

        // The listener runs only for items with a url; tapping a row without one does nothing.
        holder.itemView.setOnClickListener {
            item.url?.let(listener)
        }

    }
}
