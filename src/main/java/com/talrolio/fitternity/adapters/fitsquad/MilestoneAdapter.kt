/*
 * Renders a vertical list of milestone cards, each showing a title, session count, cost and
 * 1-based step number, plus a nested horizontal list of reward images. Assigning data replaces the
 * list contents and redraws every row. Each bind creates a new MileStoneRewardsAdapter for the row
 * and passes it the row's background colour and the shared displayMetrics, so displayMetrics must
 * be set before the first bind. Arrow buttons scroll the nested list to either end, and a scroll
 * listener shows or hides them.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.fitsquad.preregister.DataItem
import kotlinx.android.synthetic.main.milestone_items.view.*

class MilestoneAdapter : RecyclerView.Adapter<MilestoneAdapter.ViewHolder>() {

    // Must be assigned before any row is bound, because onBindViewHolder reads it for every nested
    // rewards adapter; reading it unassigned throws UninitializedPropertyAccessException.
    lateinit var displayMetrics: DisplayMetrics

    var data = ArrayList<DataItem>()
        set(value) {
            // The incoming items are copied into the adapter's own list instance instead of
            // replacing it, then all rows are redrawn.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.milestone_items, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MilestoneAdapter.ViewHolder, position: Int) {
        holder.itemView.milestoneTitle.text = data[position].title
        holder.itemView.noOfSessions.text = data[position].milestone
        holder.itemView.cost.text = data[position].amount
        // A fresh nested adapter is built on every bind, so each recycled row gets the current
        // item's images and colour.
        val mileStoneRewardsAdapter = MileStoneRewardsAdapter(data[position].backGroundColor)
        mileStoneRewardsAdapter.displayMetrics = displayMetrics
        mileStoneRewardsAdapter.data = data[position].images as ArrayList<String>
        val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.itemView.vouchersRecycler.layoutManager = layoutManager
        holder.itemView.vouchersRecycler.adapter = mileStoneRewardsAdapter
        holder.itemView.vouchersRecycler.isNestedScrollingEnabled = false
        // Hide the scroll arrows when the rewards list is already at that end
        holder.itemView.vouchersRecycler.clearOnScrollListeners()
        // Rows are recycled, so the listeners from earlier binds are cleared before adding this
        // one. Arrow visibility is recomputed only when the nested list scrolls, not at bind time.
        holder.itemView.vouchersRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (mileStoneRewardsAdapter.itemCount == 0) {
                    holder.itemView.leftArrow.visibility = View.GONE
                    holder.itemView.rightArrow.visibility = View.GONE
                } else {
                    // RecyclerView.NO_POSITION (-1) is returned when no item is fully visible,
                    // which falls through to the else branch and shows the arrow.
                    when(layoutManager.findFirstCompletelyVisibleItemPosition()){
                        0 -> { holder.itemView.leftArrow.visibility = View.GONE}
                        else -> {holder.itemView.leftArrow.visibility = View.VISIBLE}
                    }
                    when(layoutManager.findLastCompletelyVisibleItemPosition()){

                        // With 4 images, a last fully visible index of 3 equals itemCount - 1,
                        // which hides the right arrow.
                        mileStoneRewardsAdapter.itemCount - 1 -> { holder.itemView.rightArrow.visibility = View.GONE}
                        else -> {holder.itemView.rightArrow.visibility = View.VISIBLE}
                    }
                }

            }

        })

        holder.itemView.rightArrow.setOnClickListener {
            holder.itemView.vouchersRecycler.smoothScrollToPosition(mileStoneRewardsAdapter.itemCount - 1)
        }
        holder.itemView.leftArrow.setOnClickListener {
            holder.itemView.vouchersRecycler.smoothScrollToPosition(0)
        }
        // The connector lines link consecutive steps: the first row hides its top line, the last
        // row hides its bottom line, and a single row hides both. INVISIBLE keeps the layout
        // space.
        if(position==0){
            holder.itemView.topLine.visibility = View.INVISIBLE
        }else{
            holder.itemView.topLine.visibility = View.VISIBLE
        }
        if(position==data.size-1){
            holder.itemView.bottomLine.visibility = View.INVISIBLE
        }else{
            holder.itemView.bottomLine.visibility = View.VISIBLE
        }
        holder.itemView.milestoneText.text = (position + 1).toString()
        // The session text is written only when count is non-null.
        if(data[position].count!=null) {
            holder.itemView.noOfSessionsTV.text = data[position].count
        }

        if(data[position].backGroundColor!=null){
            try {
                // Color.parseColor throws IllegalArgumentException for strings it can't parse, and
                // this branch falls back to red.
                holder.itemView.preRegisterMilestoneBGLayout.setCardBackgroundColor(Color.parseColor(data[position].backGroundColor))
            }catch (e:IllegalArgumentException){
                holder.itemView.preRegisterMilestoneBGLayout.setCardBackgroundColor(Color.RED)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
