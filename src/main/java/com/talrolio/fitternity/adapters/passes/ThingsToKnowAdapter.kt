/*
 * Shows a list of items, each with an optional HTML header and an optional HTML body that the user
 * expands or collapses by tapping the row. The adapter remembers the expanded row's toggle icon
 * and text view in two shared fields that both binding and click handling read and overwrite.
 * Expanding a row collapses the previously remembered one, and each expand by click sends an
 * analytics event.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.onepasspre.ThingsToKnowData
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.things_to_kniw_item_layout.view.*

class ThingsToKnowAdapter : ListAdapter<ThingsToKnowData, ThingsToKnowAdapter.VHolder>(MDiffUtils()) {

    // Set in onCreateViewHolder, so it is ready before any bind or click uses it for drawables and
    // the event push.
    private lateinit var context: Context
    // Views of the row currently treated as expanded, or null when none is. They are compared by
    // reference with a holder's own views because holders are reused for other positions.
    private var previouslyClickedToggle: ImageView? = null
    private var previouslyClickedToggleText: TextView? = null

    // Set by the caller; copied into the expand event only when non-null.
    var passType: String? = null
    private lateinit var cleverTapObjectModel: CleverTapObjectModel
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        this.context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.things_to_kniw_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { thingsToKnowItem ->
            thingsToKnowItem.title?.let {
                // The header is shown only for a non-null title, so a reused holder hides the
                // header of an item without one.
                holder.itemView.thingsToKnowDataHeader.visible()
                holder.itemView.thingsToKnowDataHeader.text = it.toHtml()
            } ?: run {
                holder.itemView.thingsToKnowDataHeader.gone()
            }

            // This holder now shows another row, so it no longer stands for the expanded one.
            if (previouslyClickedToggle == holder.itemView.thingsToKnowToggleBtn) {
                previouslyClickedToggle = null
                previouslyClickedToggleText = null
            }

            thingsToKnowItem.text?.let {
                // Position 0 starts expanded only when no row is remembered. For example, after
                // the user collapses every row and scrolls row 0 off and back, rebinding it
                // expands it again.
                if (position == 0 && previouslyClickedToggle == null) {
                    holder.itemView.thingsToKnowDataText.visible()
                    holder.itemView.thingsToKnowToggleBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_less_24_black))
                    previouslyClickedToggle = holder.itemView.thingsToKnowToggleBtn
                    previouslyClickedToggleText = holder.itemView.thingsToKnowDataText
                } else {
                    holder.itemView.thingsToKnowDataText.gone()
                    holder.itemView.thingsToKnowToggleBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_more_24_black))
                }
                // The body is filled whether or not it is shown, so a later tap only has to change
                // its visibility.
                holder.itemView.thingsToKnowDataText.text = it.toHtml()
            } ?: run {
                // Clearing the text keeps a reused holder from holding the previous item's body.
                holder.itemView.thingsToKnowDataText.text = null
                holder.itemView.thingsToKnowDataText.gone()
            }

            // Only one item is expanded at a time: collapse the previous one, or just collapse if it is this one
            holder.itemView.setOnClickListener {

                // Tapping the remembered row only collapses it and returns, without sending an
                // event.
                if (previouslyClickedToggle != null) {
                    if (previouslyClickedToggle == holder.itemView.thingsToKnowToggleBtn) {
                        previouslyClickedToggle?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_more_24_black))
                        previouslyClickedToggleText?.gone()
                        previouslyClickedToggle = null
                        previouslyClickedToggleText = null
                        return@setOnClickListener
                    } else {
                        // Tapping a different row first collapses the remembered one, using its
                        // stored views.
                        previouslyClickedToggle?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_more_24_black))
                        previouslyClickedToggleText?.gone()
                    }
                }

                holder.itemView.thingsToKnowDataText.visible()
                holder.itemView.thingsToKnowToggleBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_less_24_black))

                //EVENT:ABOUT THE PASS EXPAND
                cleverTapObjectModel = CleverTapObjectModel()
                cleverTapObjectModel.eventInit = "about_pass_expand"
                cleverTapObjectModel.eventType = "Click"

                cleverTapObjectModel.eventSource = "Onepass"
                passType?.let{
                    cleverTapObjectModel.onepass_type = it
                }

                Utils.pushCleverTap("Onepass", cleverTapObjectModel, context)



                // Remembering this row lets the next tap or rebind find and collapse it.
                previouslyClickedToggle = holder.itemView.thingsToKnowToggleBtn
                previouslyClickedToggleText = holder.itemView.thingsToKnowDataText
            }
        }
    }

    class VHolder(v: View) : RecyclerView.ViewHolder(v)


    class MDiffUtils : DiffUtil.ItemCallback<ThingsToKnowData>() {
        override fun areItemsTheSame(oldItem: ThingsToKnowData, newItem: ThingsToKnowData): Boolean {
            // Items count as the same only when they are equal as values.
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: ThingsToKnowData, newItem: ThingsToKnowData): Boolean {
            // Contents are compared by body text alone, so an item whose title alone changes is
            // not rebound.
            return newItem.text == oldItem.text
        }

    }
}
