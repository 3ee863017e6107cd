/*
 * Shows the sticky bottom buttons, one per VPMoreButtons entry, and reports taps through
 * btnListener. As a ListAdapter, it takes new lists through submitList and uses MDiffUtils to work
 * out which rows changed. Each bind hides the button first and shows it again only when the entry
 * has text. It applies the entry's background and text colours when they are present.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VPMoreButtons
import com.google.android.material.button.MaterialButton

class VPBottomStickyBtnAdapter :
    ListAdapter<VPMoreButtons, VPBottomStickyBtnAdapter.VHolder>(MDiffUtils()) {

    /**
     * Does nothing by default, so taps have no effect until a caller assigns a handler. The click
     * lambda reads this property at tap time, so a handler assigned later also applies to rows
     * already bound.
     */
    var btnListener: (VPMoreButtons) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vp_bottom_sticky_btns_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        getItem(position)?.let { res ->

            holder.itemView.findViewById<MaterialButton>(R.id.vpBottomStickButtton).gone()

            // An entry with null text leaves the button hidden by the gone() call above, so it
            // cannot be tapped.
            res.text?.let { btnText ->

                holder.itemView.findViewById<MaterialButton>(R.id.vpBottomStickButtton).text = btnText

                // The colour strings go straight to Color.parseColor, which accepts forms such as
                // "#RRGGBB".
                res.bg_color?.let {
                    holder.itemView.findViewById<MaterialButton>(R.id.vpBottomStickButtton).backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(it))
                }

                res.color?.let {
                    holder.itemView.findViewById<MaterialButton>(R.id.vpBottomStickButtton).setTextColor(Color.parseColor(it))
                }

                // Each bind replaces the click listener, so a reused button reports the entry it
                // now shows.
                holder.itemView.findViewById<MaterialButton>(R.id.vpBottomStickButtton).setOnClickListener {
                    btnListener(res)
                }

                holder.itemView.findViewById<MaterialButton>(R.id.vpBottomStickButtton).visible()
            }

        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<VPMoreButtons>() {

        /**
         * Two entries count as the same item only when they are equal by ==. Contents are then
         * compared by key alone.
         */
        override fun areItemsTheSame(oldItem: VPMoreButtons, newItem: VPMoreButtons): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: VPMoreButtons, newItem: VPMoreButtons): Boolean {
            return newItem.key == oldItem.key
        }
    }
}
