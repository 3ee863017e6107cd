/*
 * Renders membership action cards from a submitted list. Each optional part (icon, title,
 * description, button, info icon) is hidden when its field is null, and the card and button are
 * styled from color strings carried by the item. Taps are passed out through btnListener with a
 * flag telling whether the info icon (true) or the action button (false) was pressed. The context
 * field is captured from the parent in onCreateViewHolder, so it stays null until the first row is
 * created.
 */
package com.talrolio.fitternity.adapters.accounts

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.MembershipAction
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class MembershipActionAdapter :
    ListAdapter<MembershipAction, MembershipActionAdapter.VHolder>(MDiffUtils()) {
    private var context: Context? = null

    /**
     * Defaults to a no-op, so taps made before a caller assigns this are ignored rather than
     * failing.
     */
    var btnListener: (membershipActionItem: MembershipAction, isInfoClick: Boolean) -> Unit ={_,_->

    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<MembershipAction>() {
        override fun areItemsTheSame(
            oldItem: MembershipAction,
            newItem: MembershipAction
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MembershipAction,
            newItem: MembershipAction
        ): Boolean {
            return oldItem.id == newItem.id
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.membership_action_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // On every bind, the icon, title, description, button and info icon are each either filled
        // and shown or hidden. This is needed because recycled holders keep the visibility and
        // text of whatever item they showed before.
        getItem(position)?.let { item ->
            /**ICON IMAGE*/
            item.image?.let {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.memActionIconIV)
                    .setImageURI(it)
                holder.itemView.findViewById<SimpleDraweeView>(R.id.memActionIconIV).visible()
            } ?: holder.itemView.findViewById<SimpleDraweeView>(R.id.memActionIconIV).gone()
            /**TITLE*/
            item.title?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.memActionTitleTV).text = it
                holder.itemView.findViewById<RalewayMediumNew>(R.id.memActionTitleTV).visible()
            } ?: holder.itemView.findViewById<RalewayMediumNew>(R.id.memActionTitleTV).gone()
            /**INFO*/
            item.info?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.memActionDescTV).text = it
                holder.itemView.findViewById<RalewayRegularNew>(R.id.memActionDescTV).visible()
            } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.memActionDescTV).gone()
            /**BUTTON*/
            item.button_text?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.memActionBtnTV).text = it
                // text_color and bg_color go through Color.parseColor, which accepts forms such as
                // #RRGGBB and throws IllegalArgumentException for an unrecognised string.
                item.text_color?.let {
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.memActionBtnTV)
                        .setTextColor(Color.parseColor(it))
                }
                // A true status makes the button fully opaque and clickable. A false or missing
                // status dims it to half opacity and installs an empty click listener, so a tap
                // does nothing. For example, a null status takes the run branch and gives alpha
                // 0.5.
                item.status?.let { it ->
                    when (it) {
                        true -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn).alpha =
                                1.0f
                            holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn)
                                .setOnClickListener {
                                    btnListener.invoke(item,false)
                                }
                        }
                        false -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn).alpha =
                                .5f
                            // The empty listener replaces any listener a recycled holder may still
                            // hold from an enabled item, so the old action cannot fire.
                            holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn)
                                .setOnClickListener {  }
                        }
                    }
                }
                    ?: run {
                        holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn).alpha =
                            .5f
                        holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn)
                            .setOnClickListener {  }

                    }
                // The button is only shown when button_text is present. Without it, the status and
                // text color above are never applied.
                holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn).visible()
            } ?: holder.itemView.findViewById<MaterialCardView>(R.id.memActionBtn).gone()

            item.bg_color?.let {
                holder.itemView.findViewById<MaterialCardView>(R.id.memActionCV)
                    .setCardBackgroundColor(Color.parseColor(it))
            }
            /**INFO ICON*/
            item.action_popup?.let {
                // The info icon only appears when action_popup is set, and tapping it calls
                // btnListener with isInfoClick true.
                holder.itemView.findViewById<ImageView>(R.id.memActionInfoIcon).visible()
                holder.itemView.findViewById<ImageView>(R.id.memActionInfoIcon)
                    .setOnClickListener {
                        item.action_popup?.let {
                            btnListener.invoke(item,true)
                        }
                    }
            }?:holder.itemView.findViewById<ImageView>(R.id.memActionInfoIcon).gone()
        }
    }


}
