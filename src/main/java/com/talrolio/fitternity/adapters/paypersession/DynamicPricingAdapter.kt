/*
 * Shows one card per Slots group, with its image, title and price, and nests a
 * QuickBookSlotsRecyclerAdapter in each card for that group's slot items. A tap on a slot goes
 * straight to listener. The nested "more" action becomes a call to moreListener with the group's
 * slotType. layoutType picks a horizontal row or a two-column grid for the nested list, and limit
 * is both passed down to the nested adapter and used to toggle a spacer view in each card.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.servicepage.Slots
import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.facebook.drawee.view.SimpleDraweeView

class DynamicPricingAdapter : RecyclerView.Adapter<DynamicPricingAdapter.ViewHolder>() {
    companion object {
        const val HORIZONTAL_LAYOUT = 0
        const val GRID_LAYOUT = 1
    }

    /**
     * data has no custom setter, so after replacing or changing it the caller must notify the
     * adapter itself.
     */
    var data: ArrayList<Slots> = ArrayList()
    var listener: (slotsItem: SlotsItem) -> Unit = {}
    /**
     * Compared with HORIZONTAL_LAYOUT and GRID_LAYOUT each time a card is bound.
     */
    var layoutType: Int = 0
    var moreListener: (slotType: Int) -> Unit = {}
    /**
     * Passed to every nested slot adapter on bind, and the setter redraws all cards so they pick
     * up the new value.
     */
    var limit: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicPricingAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dynamic_pricing_item, parent, false)).apply {
            // Decided once per holder at creation, not on bind: limit 0 shows fakeView, and any
            // other value hides it.
            if (limit == 0) {
                itemView.findViewById<View>(R.id.fakeView).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.fakeView).visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: DynamicPricingAdapter.ViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<SimpleDraweeView>(R.id.image).setImageURI(data[position].image)
            findViewById<RalewayRegularNew>(R.id.title).text = data[position].title
            findViewById<RalewayMediumNew>(R.id.price).text = data[position].price

            // A new nested adapter is built on every bind, so it receives the listener, slot items
            // and limit current at that moment.
            findViewById<RecyclerView>(R.id.slotsRecycler).adapter = QuickBookSlotsRecyclerAdapter().apply {
                listener = this@DynamicPricingAdapter.listener
                data = this@DynamicPricingAdapter.data[position].data
                limit = this@DynamicPricingAdapter.limit
                // Reports the outer group's slotType, or -1 when that is null.
                moreListener = {
                    this@DynamicPricingAdapter.moreListener(this@DynamicPricingAdapter.data[position].slotType ?: -1)
                }
            }
            // Horizontal mode gives a single scrolling row of slots, and grid mode lays them out
            // two per row.
            if (layoutType == HORIZONTAL_LAYOUT) {
                findViewById<RecyclerView>(R.id.slotsRecycler).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            } else if (layoutType == GRID_LAYOUT) {
                findViewById<RecyclerView>(R.id.slotsRecycler).layoutManager = GridLayoutManager(context, 2)
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
