/*
 * Lays out a timeline of check-in entries, choosing one of five row layouts per index. Entries
 * that carry text show a bold title and a date on the left or right side, picked by the parity of
 * the entry's own position field. getItemViewType decides the row kind from the list index,
 * whether a milestone is set, and whether the last entry has a start value. onCreateViewHolder
 * maps that kind to a layout, and onBindViewHolder fills only the view IDs that this layout
 * contains. Both methods use the enum ordinals as the view-type integers, so they stay in step.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitsquad.checkins.DataItem

class CheckinsAdapter : RecyclerView.Adapter<CheckinsAdapter.ViewHolder>() {

    /**
     * Row kinds; their ordinal values are the integers RecyclerView passes around as view types.
     */
    enum class TYPE{
        TOP,
        MIDDLE,
        BOTTOM,
        MILESTONE,
        MILESTONE_TOP
    }

    /**
     * Setting copies the given items into the existing list and redraws every row.
     */
    var data: ArrayList<DataItem> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Caches no views; binding looks each view up by ID on every call.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // MIDDLE falls through to the else branch, as does any other value.
        val resourceLayoutId = when (viewType) {
            TYPE.TOP.ordinal -> R.layout.checkins_item_top
            TYPE.MILESTONE.ordinal -> R.layout.checkins_item_milestone
            TYPE.MILESTONE_TOP.ordinal -> R.layout.checkins_item_milestone_top
            TYPE.BOTTOM.ordinal -> R.layout.checkins_item_bottom
            else -> R.layout.checkins_item
        }

        val view = LayoutInflater.from(parent.context).inflate(resourceLayoutId, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Built once for the side-placed kinds; a null title or date becomes an empty string, so
        // title "Week 1" with no date gives <b>Week 1</b><br/>.
        val text = "<b>".plus(data[position].title ?: "").plus("</b><br/>").plus(data[position].date ?: "")

        // The IDs looked up below exist only in the layout chosen for this same kind in
        // onCreateViewHolder.
        val type = getItemViewType(position)

        if (type == TYPE.MILESTONE_TOP.ordinal) {

            val milestonetext = holder.itemView.findViewById<RalewayRegularNew>(R.id.milestoneTextTop)
            // Shows the milestone number as text.
            milestonetext.text = data[position].milestone?.toString() ?: "1"

            // A milestone without a title shows only its number, with both text sides hidden;
            // INVISIBLE keeps their space in the layout.
            if (data[position].title == null) {

                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutMilestoneTop).visibility = View.INVISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutMilestoneTop).visibility = View.INVISIBLE
            } else if (data[position].position % 2 == 0) {

                // Even position values go left and odd ones go right; for example, position 4
                // fills leftViewMilestoneTop and hides the right side. Both sides are set each
                // time because a recycled row keeps the visibility from its last entry.
                holder.itemView.findViewById<RalewayRegularNew>(R.id.leftViewMilestoneTop).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutMilestoneTop).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutMilestoneTop).visibility = View.INVISIBLE
            } else {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.rightViewMilestoneTop).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutMilestoneTop).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutMilestoneTop).visibility = View.INVISIBLE
            }
        } else if (type == TYPE.MILESTONE.ordinal) {

            // Same placement rules as the MILESTONE_TOP branch, using the view IDs of the plain
            // milestone layout.
            val milestonetext = holder.itemView.findViewById<RalewayRegularNew>(R.id.milestoneText)
            milestonetext.text = data[position].milestone?.toString() ?: "1"

            if (data[position].title == null) {

                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutMilestone).visibility = View.INVISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutMilestone).visibility = View.INVISIBLE
            } else if (data[position].position % 2 == 0) {

                holder.itemView.findViewById<RalewayRegularNew>(R.id.leftViewMilestone).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutMilestone).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutMilestone).visibility = View.INVISIBLE
            } else {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.rightViewMilestone).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutMilestone).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutMilestone).visibility = View.INVISIBLE
            }
        } else if (type == TYPE.TOP.ordinal) {

            // There is no null-title check here, so text always shows on one side, alternating by
            // the entry's position value rather than its list index.
            if (data[position].position % 2 == 0) {

                holder.itemView.findViewById<RalewayRegularNew>(R.id.leftViewTop).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutTop).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutTop).visibility = View.INVISIBLE
            } else {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.rightViewTop).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayoutTop).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayoutTop).visibility = View.INVISIBLE
            }
        } else if (type == TYPE.MIDDLE.ordinal) {

            if (data[position].position % 2 == 0) {

                holder.itemView.findViewById<RalewayRegularNew>(R.id.leftView).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayout).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayout).visibility = View.INVISIBLE
            } else {

                holder.itemView.findViewById<RalewayRegularNew>(R.id.rightView).text = text.toHtml()
                holder.itemView.findViewById<RelativeLayout>(R.id.rightLayout).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.leftLayout).visibility = View.INVISIBLE
            }
        } else if (type == TYPE.BOTTOM.ordinal) {

            // The final row puts title, date and start in separate views instead of the combined
            // bold text.
            holder.itemView.findViewById<RalewayRegularNew>(R.id.startTitle).text = data[position].title.toHtml()
            holder.itemView.findViewById<RalewayRegularNew>(R.id.fitSquadText).text = data[position].date.toHtml()
            holder.itemView.findViewById<RalewayRegularNew>(R.id.startDate).text = data[position].start.toHtml()
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Index 0 is checked first, so it is MILESTONE_TOP or TOP even if it could also qualify as
        // BOTTOM, and a milestone elsewhere also wins over BOTTOM. Example: with three entries
        // where only the last has start, indexes 0, 1 and 2 give TOP, MIDDLE and BOTTOM; if index
        // 2 also has a milestone, it becomes MILESTONE.
        if (position == 0 && data[0].milestone != null) return TYPE.MILESTONE_TOP.ordinal
        else if (position == 0) return TYPE.TOP.ordinal
        else if (data[position].milestone != null) return TYPE.MILESTONE.ordinal
        else if (data[position].start != null && position == data.size - 1) return TYPE.BOTTOM.ordinal
        else return TYPE.MIDDLE.ordinal
    }
}
