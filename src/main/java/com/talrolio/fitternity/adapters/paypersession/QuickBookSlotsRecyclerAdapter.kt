/*
 * Shows session slots as tappable cells. In the normal mode the list can be capped at limit slots
 * plus a trailing "+N More" cell. In isFLive mode at most three cells are shown, and the third
 * becomes an underlined "View N More" link. Callers set data, limit, isFLive and
 * singleSessionMessage, and setting data or limit rebinds every cell. getItemViewType picks SLOTS
 * or MORE from limit, onCreateViewHolder styles the cell by that type, and onBindViewHolder fills
 * the text and click handlers. Tapping a slot sends its SlotsItem to listener, and tapping a more
 * cell calls moreListener.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.talrolio.fitternity.utils.Utilities

import kotlinx.android.synthetic.main.service_slots_item.view.*

class QuickBookSlotsRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View type for an ordinary slot cell, compared in both onCreateViewHolder and
    // onBindViewHolder.
    val SLOTS = 1
    // View type for the cell at or past index limit, styled orange with white text.
    val MORE = 2


    val ONE_PASS_VP_CATEGORY = 3

    // The setter copies the given entries into the existing backing list instead of keeping the
    // caller's list, then rebinds all cells.
    var data = ArrayList<SlotsItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var listener: (data: SlotsItem) -> Unit = {}
    var moreListener: () -> Unit = {}
    // Zero or less turns the cap off. When positive and data is longer, only the first limit slots
    // plus one more cell are counted.
    var limit = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Captured from the parent in onCreateViewHolder. The isFLive bind branch dereferences it with
    // !!, so it relies on a holder having been created first.
    var context: Context? = null

    var isFLive: Boolean = false

    // Text shown on the single full-width cell when isFLive is set and data holds exactly one
    // slot.
    var singleSessionMessage: String? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        var holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.service_slots_item, parent, false))
        // Compact sizing (110 by 35 dp, 11 sp text) applies for any positive limit, even when the
        // list is short enough that no more cell appears.
        if (limit > 0) {
            holder.itemView.slot.layoutParams.width = Utilities.convertDip2Pixels(holder.itemView.context, 110)
            holder.itemView.slot.layoutParams.height = Utilities.convertDip2Pixels(holder.itemView.context, 35)
            holder.itemView.slot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
        }

        // Colours are fixed once per holder. Because view types keep the two kinds apart, a
        // recycled holder keeps the style of its type.
        if (viewType == MORE) {
            holder.itemView.slot.setBackgroundResource(R.drawable.dynamic_pricing_item_background_orange)
            holder.itemView.slot.setTextColor(Color.WHITE)

        } else {
            holder.itemView.slot.setBackgroundResource(R.drawable.dynamic_pricing_item_background)
            holder.itemView.slot.setTextColor(Color.parseColor("#53b7b7"))

        }
        return holder
    }


    override fun getItemCount(): Int {
        // Example: limit 4 with 10 slots, not isFLive, gives 5 cells, the fifth being the more
        // cell. isFLive ignores limit and shows at most 3 cells.
        if (limit > 0 && data.size > limit && !isFLive) {
            return limit + 1
        } else if (isFLive) {
            if (data.size > 3) {
                return 3
            } else {
                return data.size
            }
        } else {
            return data.size
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFLive) {
            // A lone slot stretches to full width and shows singleSessionMessage instead of its
            // start time.
            if (data.size == 1) {
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                holder.itemView.layoutParams = params
                val params1 = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT
                )
                holder.itemView.slot.layoutParams = params1
                holder.itemView.slot.setPadding(0, 20, 0, 20)
                holder.itemView.slot.gravity = Gravity.CENTER
                holder.itemView.slot.text = singleSessionMessage
                holder.itemView.slot.background = context!!.getDrawable(R.drawable.flive_service_slot_bg)
                holder.itemView.slot.setOnClickListener {
                    listener(data[position])
                }
            } else {
                // Position 2 exists only when data has at least three slots, so it takes the third
                // slot's place. With 7 slots it reads "View 5 More", counting every slot not
                // shown.
                if (position == 2) {
                    holder.itemView.slot.setBackgroundColor(context!!.getColor(android.R.color.transparent))
                    holder.itemView.slot.text = "View More"
                    if (data.size > 2) {
                        holder.itemView.slot.text = "View ${data.size - 2} More"
                    }
                    holder.itemView.slot.setPaintFlags(holder.itemView.slot.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                    holder.itemView.slot.setOnClickListener {
                        moreListener()
                    }
                } else {
                    holder.itemView.slot.background = context!!.getDrawable(R.drawable.flive_service_slot_bg)
                    holder.itemView.slot.text = data[position].startTime
                    // The underline set on the link cell is cleared here, because holders are
                    // reused across positions.
                    holder.itemView.slot.setPaintFlags(holder.itemView.slot.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                    holder.itemView.slot.setOnClickListener {
                        listener(data[position])
                    }
                }
            }
        } else if (getItemViewType(position) == SLOTS) {
            // Slot cells outside isFLive show slotTime, whereas isFLive cells show startTime.
            holder.itemView.slot.text = data[position].slotTime
            holder.itemView.slot.setOnClickListener {
                listener(data[position])
            }
        } else {
            // Example: limit 4 with 10 slots reads "+6 More", counting every slot past the cap.
            holder.itemView.slot.text = "+${data.size - limit} More"
            holder.itemView.slot.setOnClickListener {
                moreListener()
            }
        }
    }

    // With limit at least 1, any index from limit on is MORE. Since the count stops at limit + 1,
    // only the last cell qualifies. This also drives styling in isFLive mode.
    override fun getItemViewType(position: Int): Int {
        if (1 <= limit && position >= limit) {
            return MORE
        }
        return SLOTS
    }
}
