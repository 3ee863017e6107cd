/*
 * Shows offer filter options as checkbox rows, each with an icon, a checkmark list of description
 * lines and an optional know-more link. data supplies the rows and selected holds the slugs of
 * checked rows. Ticking or unticking a box edits selected directly with no callback, so callers
 * read selected to learn the choice, while the know-more link hands its PopupData to listener.
 */
package com.talrolio.fitternity.adapters.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularCheckBox
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.search.OfferFilterDataItem
import com.talrolio.fitternity.models.vendor.PopupData
import com.koushikdutta.ion.Ion

class OfferFiltersAdapter : RecyclerView.Adapter<OfferFiltersAdapter.ViewHolder>() {
    /**
     * Setting copies the given items into the existing list and rebinds every row.
     */
    var data: ArrayList<OfferFilterDataItem> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    /**
     * Keeps only slugs that match a slug in data, so it must be set after data; a slug matching
     * several items is added once per match. It does not notify the adapter, so rows show the new
     * state only when next bound.
     */
    var selected = arrayListOf<String>()
        set(value) {
            field.clear()
            value.forEach { slug ->
                data.forEach { filter ->
                    if (filter.slug == slug) {
                        field.add(slug)
                    }
                }
            }
        }
    /**
     * Receives the item's PopupData when its know-more link is tapped.
     */
    var listener: (PopupData) -> Unit = {}
    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.offer_filters_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        with(holder.itemView) {
            val item = data[p]
            Ion.with(findViewById<ImageView>(R.id.offerFilterIcon)).load(item.icon)
            findViewById<RalewayRegularCheckBox>(R.id.offerFilterOption).text = item.text
            // Each description line gets a "✓ " prefix and a newline, then the trailing newline is
            // removed; for example ["Free trial", "No fee"] becomes "✓ Free trial\n✓ No fee".
            var builder = StringBuilder()
            if (!item.description.isNullOrEmpty()) {
                item.description.forEach {
                    builder.append("✓ ${it}\n")
                }
                builder.deleteCharAt(builder.length-1)
                findViewById<RalewayRegularNew>(R.id.offerFilterDescription).text = builder
                findViewById<RalewayRegularNew>(R.id.offerFilterDescription).visibility = View.VISIBLE
            } else {
                findViewById<RalewayRegularNew>(R.id.offerFilterDescription).visibility = View.GONE
            }
            // Rows without knowMore hide the link.
            item.knowMore?.let { knowMore ->
                findViewById<RalewayRegularNew>(R.id.knowMore).visibility = View.VISIBLE
                findViewById<RalewayRegularNew>(R.id.knowMore).setOnClickListener {
                    listener.invoke(knowMore)
                }
            } ?: kotlin.run {
                findViewById<RalewayRegularNew>(R.id.knowMore).visibility = View.GONE
            }
            // The listener is removed before isChecked is set, otherwise a recycled listener from
            // another row would add or remove that row's slug during binding.
            findViewById<RalewayRegularCheckBox>(R.id.offerFilterOption).setOnCheckedChangeListener(null)
            findViewById<RalewayRegularCheckBox>(R.id.offerFilterOption).isChecked = selected.contains(item.slug)
            findViewById<RalewayRegularCheckBox>(R.id.offerFilterOption).setOnCheckedChangeListener { compoundButton, p1 ->
                if (p1) selected.add(item.slug!!)
                else selected.remove(item.slug!!)
            }
        }

    }
}
