/*
 * Shows a list of CategoryItem rows, each with an icon and a name, and passes a tapped row's item
 * to listener. The caller replaces the contents by assigning data and may also set baseUrl and
 * noData. baseUrl decides how the icon is loaded, and noData turns every tap into an alert instead
 * of a selection. Binding checks these lateinit fields with isInitialized, so the list can be
 * shown before they are set.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.showAlert
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.payPerSession.categorypref.CategoryItem
import com.facebook.drawee.view.SimpleDraweeView
import com.koushikdutta.ion.Ion

class CategoryPrefAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var baseUrl: String
    var listener: (categoryItem: CategoryItem) -> Unit = {}
    /**
     * The setter copies the given items into the adapter's own list rather than keeping the
     * caller's list, then redraws every row.
     */
    var data = ArrayList<CategoryItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Set from the parent in each onCreateViewHolder call, while binding reads
     * holder.itemView.context instead.
     */
    lateinit var context: Context
    lateinit var noData: NoData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.category_pref_item, parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // With baseUrl set, image is treated as a file name, so a base of B and an image of
            // yoga gives Byoga.png; without it, image is handed to Ion as it stands.
            if (::baseUrl.isInitialized)
                holder.itemView.findViewById<SimpleDraweeView>(R.id.categoryIcon).setImageURI(
                    Uri.parse(baseUrl + data[position].image + ".png"),
                    holder.itemView.context
                )
            else
                Ion.with(holder.itemView.findViewById<SimpleDraweeView>(R.id.categoryIcon)).load(data[position].image)
        } catch (e: Exception) {
            // A failed image load is only logged, so the name below is still bound.
            e.printStackTrace()
        }
        holder.itemView.findViewById<RalewayRegularNew>(R.id.categoryName).text = data[position].name

        with(holder.itemView) {
            setOnClickListener {
                // The qualified reference is needed because inside with(itemView) the receiver is
                // the View, not the adapter.
                if (this@CategoryPrefAdapter::noData.isInitialized) {
                    // Falls back to a fixed message and an empty title when the NoData fields are
                    // null.
                    showAlert(
                        holder.itemView.context, noData.message
                            ?: "Currently, we do not provide service in this city", "OK", null,
                        null, "", noData.title ?: "", true, null
                    )
                    return@setOnClickListener
                }
                // Marks the tapped name as white text on an orange background before the item is
                // handed to listener.
                findViewById<RalewayRegularNew>(R.id.categoryName).setTextColor(Color.parseColor("#ffffff"))
                findViewById<RalewayRegularNew>(R.id.categoryName).setBackgroundColor(Color.parseColor("#f7a81e"))
                // position is captured when the row is bound, so the item passed is whatever sits
                // at that index in data at tap time.
                listener(data[position])

            }
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
