/*
 * Shows the extra members added to a pass as a list, starting the visible numbering at 2, and
 * reports edit or delete clicks through a lambda. Assigning a list to data replaces the adapter's
 * own copy and redraws every row. Each bind fills the texts from that row's model and wires both
 * buttons for that row's item and position.
 */
package com.talrolio.fitternity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.AddMemberForPassModel

class AddMemberListAdapter : RecyclerView.Adapter<AddMemberListAdapter.VHolder>() {

    class VHolder(view: View) :RecyclerView.ViewHolder(view)

    // Called with (isDelete, member, position) when a member's edit or delete button is clicked
    var listener: (Boolean, AddMemberForPassModel, Int) -> Unit = { _,_,_ -> }

    /**
     * The adapter keeps its own list instance; assigning only copies items into it.
     */
    var data = ArrayList<AddMemberForPassModel>()
        set(value) {
            // Copying first matters when the caller passes back this same list: clearing it
            // directly would leave nothing to add.
            val items = ArrayList(value)
            field.clear()
            field.addAll(items)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.add_member_list_item, parent, false)
        return VHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        holder.itemView.let { view ->
            view.findViewById<RalewayMediumNew>(R.id.memberNameTV).text = data[position].customerName
            view.findViewById<RalewayRegularNew>(R.id.memberEmailTV).text = data[position].customerEmail
            view.findViewById<RalewayRegularNew>(R.id.memberPhoneTV).text = data[position].customerPhone
            view.findViewById<RalewayRegularNew>(R.id.memberGenderTV).text = "( ${data[position].customerGender} )"
            // The shown number is two more than the index, so position 0 reads "Member 2".
            view.findViewById<RalewayMediumNew>(R.id.memberIndexTV).text = "Member ${position+2}"

            // Both handlers capture the position from this bind, so a row bound at 1 reports
            // data[1] and 1 when clicked.
            view.findViewById<ImageView>(R.id.memberEditBtn).setOnClickListener {
                listener(false, data[position], position)
            }
            view.findViewById<ImageView>(R.id.memberDeleteBtn).setOnClickListener {
                listener(true, data[position], position)
            }
        }
    }
}
