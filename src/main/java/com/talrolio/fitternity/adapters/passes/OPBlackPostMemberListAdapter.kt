/*
 * Renders a list of group pass members and can add one extra row at the end that works as an
 * add-member button. getItemCount and getItemViewType together keep the final position for that
 * button when showAddButton is true. onCreateViewHolder then inflates a different layout for each
 * view type. Setting data replaces the list contents and redraws every row, and tapping the add
 * row calls addListener with false.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.GroupPassMembers
import com.facebook.drawee.view.SimpleDraweeView

class OPBlackPostMemberListAdapter(calculatedLayoutParams: LinearLayout.LayoutParams, var showAddButton: Boolean, addButtonText: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var addButtonText: String? = null
    val ADD_MEMBER_VIEW_TYPE = 1
    val MEMBER_VIEW_TYPE = 2
    var addButtonTextStr = addButtonText
    var context: Context? = null

    /**
     * The setter copies the given items into the existing list instead of keeping the caller's
     * list. It then redraws all rows because no finer change is reported.
     */
    var data = ArrayList<GroupPassMembers>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var decrementer = data.size-1
    var linearLayoutParams = calculatedLayoutParams
    var addListener: (Boolean) -> Unit = { }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)
    class VHOlderAdd(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        /**
         * Example: three members with showAddButton true give four rows; with it false, three.
         */
        return if(showAddButton) data.size+1 else data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured here, so it stays null until the first row has been created.
        context = parent.context
        return if (viewType == ADD_MEMBER_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.one_pass_black_post_add_member_layout, parent, false)
            return VHOlderAdd(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.one_pass_black_post_purchase_member_list_item, parent, false)
            return VHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row is bound only when a label string exists. Its click reports false to
        // addListener.
        if (holder is VHOlderAdd && addButtonTextStr!=null) {
            holder.itemView.findViewById<RalewayMediumNew>(R.id.addMemberTVButton).text = addButtonTextStr
            holder.itemView.setOnClickListener {
                addListener.invoke(false)
            }
        }
        else {

            var item = data[position]
            item.image?.let {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.memberIV).setImageURI(it)
            }
            // The admin badge is hidden with INVISIBLE rather than GONE, so it still takes up its
            // space in the row layout when a member has no primaryText.
            item.primaryText?.let {
                holder.itemView.findViewById<CardView>(R.id.memberAdminTVCard).visible()
                holder.itemView.findViewById<RalewayRegularNew>(R.id.opMemberItemAdminTV).text = it
            }?:run { holder.itemView.findViewById<CardView>(R.id.memberAdminTVCard).visibility = View.INVISIBLE }
            item.customerName?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.memberNameTV).visible()
                holder.itemView.findViewById<RalewayMediumNew>(R.id.memberNameTV).text = it
            }?:run { holder.itemView.findViewById<RalewayMediumNew>(R.id.memberNameTV).visibility = View.GONE }
            // The session line needs both text and count. When passBookingCount is null the inner
            // let yields null, which also reaches the fallback and hides the view. Example: text
            // "Sessions" with count 4 shows "Sessions 4".
            item.passBookingText?.let {
                item.passBookingCount?.let {
                    val str = "$it"
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.memberSessionCountTV).visible()
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.memberSessionCountTV).text = "${item.passBookingText} $str"
                }
            }?:run { holder.itemView.findViewById<RalewayRegularNew>(R.id.memberSessionCountTV).visibility = View.GONE }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the add row. Example: with four rows and showAddButton
        // true, position 3 is ADD_MEMBER_VIEW_TYPE and positions 0 to 2 are members.
        if(position == itemCount - 1){
            return if(showAddButton) ADD_MEMBER_VIEW_TYPE else MEMBER_VIEW_TYPE
        }else {
            return MEMBER_VIEW_TYPE
        }
    }

}
