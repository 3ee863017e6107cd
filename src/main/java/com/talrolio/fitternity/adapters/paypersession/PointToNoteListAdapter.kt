/*
 * Renders a list of strings as noted points in one of two layouts picked by `isCorporatePoints`: a
 * corporate layout with a per-position icon, or a plain layout with a coloured card as the bullet
 * and HTML-formatted text. Colours come from a resource id when one is set, otherwise from a
 * colour string, and the bullet falls back to the primary colour. The styling fields are read only
 * when rows are created or bound, so they must be set before items are submitted; changing them
 * later affects only rows bound afterwards. Items are diffed by plain string equality.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoRegularNew

class PointToNoteListAdapter :
    ListAdapter<String, PointToNoteListAdapter.MViewHolder>(MDiffUtilCallback()) {

    /**
     * Captured when a holder is created and used at bind time to look up drawables, which works
     * because a holder is always created before it is bound.
     */
    private lateinit var context: Context
    /**
     * Colour resource id, resolved through ContextCompat.getColor; it takes precedence over
     * `pointerColorString`.
     */
    var pointerColor: Int? = null
    /**
     * Colour string given to Color.parseColor, for example "#FF5722"; an unparseable value throws
     * IllegalArgumentException while binding.
     */
    var pointerColorString: String? = null
    var textColor: Int? = null
    var textColorString: String? = null
    /**
     * Applied in pixels to both width and height of the bullet card, so 24 gives a 24 by 24
     * square.
     */
    var pointerSize: Int? = null
    /**
     * Drawable resource ids indexed by list position; in corporate mode there must be at least one
     * per item, or binding throws ArrayIndexOutOfBoundsException.
     */
    var drawables: Array<Int> = arrayOf()
    /**
     * A null value is treated as false, both here and at bind time.
     */
    var isCorporatePoints: Boolean? = null

    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * viewType is ignored, so the layout depends only on the flag at creation time; bind reads the
     * flag again, so it must not change while holders exist or bind would look for views that the
     * inflated layout lacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        context = parent.context
        isCorporatePoints?.let {
            return if(it){
                MViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.corporate_points_to_note_layout, parent, false)
                )
            }else {
                MViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.point_to_note_item_layout, parent, false)
                )
            }

        } ?: run {
            return MViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.point_to_note_item_layout, parent, false)
            )
        }

    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val item = getItem(position)
                if(isCorporatePoints == true){
                    val corpPointsIV = holder.itemView.findViewById<ImageView>(R.id.corporatePointsIV)
                    corpPointsIV.setImageDrawable(ContextCompat.getDrawable(context,drawables[position]))

                    holder.itemView.findViewById<RobotoRegularNew>(R.id.corpTextTv).apply {
                        // A resource colour wins over a string one; if neither is set, the text
                        // keeps the colour from the layout.
                        textColor?.let { c ->
                            setTextColor(ContextCompat.getColor(this.context, c))
                        } ?: run {
                            textColorString?.let { c ->
                                setTextColor(Color.parseColor(c))
                            }
                        }
                        // Null or blank items, such as "   ", hide the text view, and it is shown
                        // again when a non-blank item is bound to the same recycled holder.
                        item?.takeIf { str -> str.isNotBlank() }?.let { str ->
                            text = str
                            visible()
                        } ?: run {
                            gone()
                        }
                    }
                }
                else{
                    // Width and height are set only when `pointerSize` is given; otherwise the
                    // card keeps its layout dimensions.
                    holder.itemView.findViewById<CardView>(R.id.cardView).apply {
                        pointerSize?.let { s ->
                            layoutParams.width = s
                            layoutParams.height = s
                        }
                        // Colour fallback order: resource id, then colour string, then
                        // R.color.colorPrimary.
                        pointerColor?.let { c ->
                            setCardBackgroundColor(ContextCompat.getColor(this.context, c))
                        } ?: run {
                            pointerColorString?.let {
                                setCardBackgroundColor(Color.parseColor(it))
                            } ?: run {
                                setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.colorPrimary
                                    )
                                )
                            }
                        }
                    }
                    holder.itemView.findViewById<RobotoRegularNew>(R.id.textTv).apply {
                        textColor?.let { c ->
                            setTextColor(ContextCompat.getColor(this.context, c))
                        } ?: run {
                            textColorString?.let { c ->
                                setTextColor(Color.parseColor(c))
                            }
                        }
                        item?.takeIf { str -> str.isNotBlank() }?.let { str ->
                            text = str.toHtml()
                            visible()
                        } ?: run {
                            gone()
                        }
                    }
                }
    }

    /**
     * Identity and contents are both plain equality, so an edited string counts as one item
     * removed and another inserted rather than an update in place.
     */
    private class MDiffUtilCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
