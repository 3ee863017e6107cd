/*
 * Shows EMI plans grouped by bank in an expandable RecyclerView. Each BankData becomes a group row
 * with a round letter icon, and its children are one header row at child position 0 followed by
 * one row per EmiDatum. Group rows open and close themselves through the shared
 * RecyclerViewExpandableItemManager, because the library's own touch toggling is turned off. Child
 * rows format plan amounts, strike through the original figures of interest-free plans, and pass a
 * tapped plan to the callback set by setListener. A group holder must be created before a child
 * row uses the dark_red badge color, because context is set there.
 */
package com.talrolio.fitternity.payment.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.payment.models.emi.BankData
import com.talrolio.fitternity.payment.models.emi.EmiDatum
import com.talrolio.fitternity.view.widget.ExpandableItemIndicator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

class EmiExpandableAdapter constructor(private val mExpandableItemManager: RecyclerViewExpandableItemManager):
        AbstractExpandableItemAdapter<RecyclerView.ViewHolder,
                RecyclerView.ViewHolder>() {

    /**
     * View types returned by getChildItemViewType: HEADER marks child position 0 and BODY marks
     * every later child.
     */
    private val HEADER = 1
    private val BODY = 2
    /**
     * Backing list of banks. getData returns this same instance, so a change made through it does
     * not reach the RecyclerView unless the caller notifies.
     */
    private val data = ArrayList<BankData>()
    /**
     * Receives bankCode, message, isInterestFree and totalAmount of a tapped plan. The default
     * does nothing, so taps made before setListener are ignored.
     */
    private var listener: (String,String,Boolean,String?) -> Unit = { _, _, _, _ -> }
    /**
     * Assigned only in onCreateGroupViewHolder and read when a child's no-cost badge falls back to
     * the resource color.
     */
    private lateinit var context: Context

    private var selectedRadio: RadioButton ?= null

    init {
        // Stable ids come from getGroupId and getChildId, so those values must stay distinct.
        setHasStableIds(true)
    }
    fun getData(): ArrayList<BankData>{
        return data
    }
    /**
     * Replaces the contents rather than the list object, so the reference returned by getData
     * stays valid, and then redraws every row.
     */
    fun setData(value: ArrayList<BankData>) {
        data.clear()
        data.addAll(value)
        notifyDataSetChanged()
    }

    fun setListener(listener: (String,String,Boolean,String?) -> Unit) {
            this.listener = listener
    }

    override fun getGroupCount(): Int  =  data.size

    /**
     * One extra child holds the header row, so a bank with 3 plans has 4 children at positions 0
     * to 3.
     */
    override fun getChildCount(groupPosition: Int) = data[groupPosition].emiData.size+1

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.emi_bank_item, parent, false)

        return ViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType comes from getChildItemViewType, so only position 0 gets the header layout.
        if(viewType == HEADER){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.emi_details_header, parent, false)
            viewHolder =  ViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.emi_details_item, parent, false)
            viewHolder =  ViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindChildViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
       // The header layout is static and needs no binding.
       if(viewType == HEADER){

       }
        else{
           val itemView = holder.itemView
           // child position 0 is the header row
           val child = getEmiData(groupPosition,childPosition-1)

           // Each field is written only when it is not null. For example, a 6-month plan shows as
           // "x 6 m".
           child.months?.let { itemView.findViewById<RalewayRegularNew>(R.id.months)?.text = "x ${child.months} m" }
           child.emi?.let { itemView.findViewById<RalewayLightNew>(R.id.emi)?.text = "₹" + "${child.emi}" }

         // The click is dropped when bankCode or message is null. totalAmount may be null.
         itemView.findViewById<LinearLayout>(R.id.main)?.setOnClickListener {
             child.bankCode?.let {
                 child.message?.let { it1 ->
                     listener.invoke(it, it1, child.isInterestFree, child.totalAmount)
                 }
             }
         }

           // No Cost Emi

          if (child.isInterestFree) {

              // Interest
             child.originalInterest?.let { child.originalRate?.let {
                 // Runs only when both the original interest and the original rate are present.
                 // The strike-through is ORed into the existing paint flags.
                 itemView.findViewById<RalewayLightNew>(R.id.interestRate).text = "₹ ${child.originalInterest} @ ${child.originalRate}% p.a."
                 itemView.findViewById<RalewayLightNew>(R.id.interestRate).setPaintFlags(itemView.findViewById<RalewayLightNew>(R.id.interestRate).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG) } }

              //No Cost
              child.noCostEmiText?.let {
                  // The badge shows noCostEmiText. Its background comes from noCostEmiTextBGColor,
                  // which must be a string Color.parseColor can read; when that field is null, the
                  // dark_red resource is used.
                  itemView.findViewById<RalewayRegularNew>(R.id.noCostButton).visible()
                  itemView.findViewById<RalewayRegularNew>(R.id.noCostButton).text = it
                  child.noCostEmiTextBGColor?.let {
                      itemView.findViewById<RalewayRegularNew>(R.id.noCostButton).setBackgroundColor(Color.parseColor(it))
                  } ?: itemView.findViewById<RalewayRegularNew>(R.id.noCostButton).setBackgroundColor(ContextCompat.getColor(context,R.color.dark_red))
              } ?:  itemView.findViewById<RalewayRegularNew>(R.id.noCostButton).gone()


              // originalCost
              child.originalTotalAmount?.let {
                  // The pre-discount total is struck through, in the same way as the original
                  // interest.
                  itemView.findViewById<RalewayLightNew>(R.id.originalCost).text = "₹ ${child.originalTotalAmount}"
                  itemView.findViewById<RalewayLightNew>(R.id.originalCost).setPaintFlags(itemView.findViewById<RalewayLightNew>(R.id.originalCost).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG) }

             // original Interest

              child.interest?.let {
                  itemView.findViewById<RalewayRegularNew>(R.id.interestAmount).visible()
                  itemView.findViewById<RalewayRegularNew>(R.id.interestAmount).text = "₹${child.interest}" }

              // effective
              child.totalAmount?.let {
                  itemView.findViewById<RalewayRegularNew>(R.id.effectiveCost).text = "₹ ${child.totalAmount}" }




              // Shown explicitly because the non-interest-free branch hides these views, and the
              // row may be recycled.
              itemView.findViewById<RalewayRegularNew>(R.id.effectiveCost).visible()
              itemView.findViewById<RalewayRegularNew>(R.id.interestAmount).visible()


          } else {
              // Interest
              child.interest?.let { child.rate?.let { itemView.findViewById<RalewayLightNew>(R.id.interestRate).setPaintFlags(itemView.findViewById<RalewayLightNew>(R.id.interestRate).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                  // ANDing with the inverted strike-through flag clears the styling that a
                  // recycled interest-free row may have left. The text uses interest and rate, not
                  // the original figures.
                  itemView.findViewById<RalewayLightNew>(R.id.interestRate).text = "₹ ${child.interest} @ ${child.rate}% p.a." } }

            // originalCost
              child.totalAmount?.let {
                  // For a plan that is not interest-free, totalAmount goes into originalCost
                  // without strike-through, since there is no discounted figure to set beside it.
                  itemView.findViewById<RalewayLightNew>(R.id.originalCost).setPaintFlags(itemView.findViewById<RalewayLightNew>(R.id.originalCost).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                  itemView.findViewById<RalewayLightNew>(R.id.originalCost).text = "₹ ${child.totalAmount}" }

              // Cost
              itemView.findViewById<RalewayRegularNew>(R.id.noCostButton).gone()
              // The badge, effective cost and interest amount apply only to interest-free plans,
              // so they are hidden here.
              itemView.findViewById<RalewayRegularNew>(R.id.effectiveCost).gone()
              itemView.findViewById<RalewayRegularNew>(R.id.interestAmount).gone()
          }
       }
    }

    override fun onBindGroupViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, viewType: Int) {
       holder.itemView.findViewById<RalewayRegularNew>(R.id.bank_name).text = getBankName(groupPosition)
        var drawableicon: TextDrawable

        // The icon is a round badge showing the first letter of the bank name, so an empty
        // bankName makes substring throw. API 23 and later read the color from resources, and
        // older versions use a fixed hex value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawableicon = TextDrawable.builder().buildRound(getBankName(groupPosition).substring(0, 1), holder.itemView.resources.getColor(R.color.bottom_menu_indicator, null))
        }else
            drawableicon = TextDrawable.builder().buildRound(getBankName(groupPosition).substring(0, 1), Color.parseColor("#f8a81b"))

        holder.itemView.findViewById<ImageView>(R.id.bankIcon).setImageDrawable(drawableicon)

       // This click is the only way a group expands, because onCheckCanExpandOrCollapseGroup
       // refuses the library's touch handling. The manager's current state decides whether the
       // click collapses or expands the group.
       holder.itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener {
           if(this.isGroupExpanded(groupPosition)) {
               mExpandableItemManager.collapseGroup(groupPosition)
           }
           else{
               mExpandableItemManager.expandGroup(groupPosition)
           }
       }
        // set indicator
       val expandState: Int = (holder as AbstractExpandableItemViewHolder).expandStateFlags
        // The indicator changes only when the library marks the holder's flags as updated. It
        // animates only when the expanded state has changed since the last bind.
        if (expandState and RecyclerViewExpandableItemManager.STATE_FLAG_IS_UPDATED != 0) {
            val expanded = expandState and RecyclerViewExpandableItemManager.STATE_FLAG_IS_EXPANDED != 0
            val animateIndicator = expandState and RecyclerViewExpandableItemManager.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED != 0

          holder.itemView.findViewById<ExpandableItemIndicator>(R.id.indicator).setExpandedState(expanded, animateIndicator)
        }else{
            // Otherwise the indicator keeps its current state and only a debug log is written.
            Log.d("TAG","teste")
        }
    }

    private fun getBankName(groupPosition: Int): String  = data.get(groupPosition).bankName

    /**
     * Callers pass a childPosition that is already shifted past the header, so it indexes emiData
     * directly.
     */
    private fun getEmiData(groupPosition: Int,childPosition: Int): EmiDatum  = data.get(groupPosition).emiData[childPosition]

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        return if(childPosition == 0 ) HEADER else BODY
    }

    private fun isGroupExpanded(groupPosition: Int): Boolean {
        return mExpandableItemManager.isGroupExpanded(groupPosition)
    }

    inner class ViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView)

    /**
     * Returning false stops the library from toggling a group on item touch, which leaves
     * expansion to the click listener in onBindGroupViewHolder.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: RecyclerView.ViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean) = false

    /**
     * Group 2, child 3 gives id 203. Ids stay distinct only while each group has fewer than 100
     * children.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = (groupPosition * 100 + childPosition).toLong()

    /**
     * Group ids are plain positions, so they stay stable only while the order of the list does not
     * change.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

}
