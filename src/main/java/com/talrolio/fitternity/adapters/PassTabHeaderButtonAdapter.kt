/*
 * Renders each PassPreFooter item as a MaterialButton whose text, fill, text colour and border
 * come from the item, and passes the item's url to a caller-supplied listener when the button is
 * clicked. ListAdapter compares each submitted list with the previous one through MDiffUtils, so
 * only rows whose items differ are rebound. The inflation context is captured in
 * onCreateViewHolder and reused in onBindViewHolder for the fallback colours.
 */
package com.talrolio.fitternity.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.home.onepasspre.PassPreFooter
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.pass_tab_header_btn.view.*

class PassTabHeaderButtonAdapter :
    ListAdapter<PassPreFooter, PassTabHeaderButtonAdapter.VHolder>(MDiffUtils()) {

    // Assigned from the parent in each onCreateViewHolder call and read only in the bind
    // fallbacks; RecyclerView creates a holder before binding it, so this lateinit is set before
    // it is read.
    private lateinit var context : Context

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils: DiffUtil.ItemCallback<PassPreFooter>() {
        override fun areItemsTheSame(
            oldItem: PassPreFooter,
            newItem: PassPreFooter
        ): Boolean {
            // Item identity is decided by equals on the whole PassPreFooter.
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: PassPreFooter,
            newItem: PassPreFooter
        ): Boolean {
            // Contents are judged by btnText alone, so colour, border or url are not compared
            // here.
            return newItem.btnText == oldItem.btnText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        this.context = parent.context
        return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.pass_tab_header_btn , parent , false))
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val model = getItem(position)
        model?.let {
            val btnText = model.btnText
            // A null btnText skips everything below, including setting the click listener.
            btnText?.let {
                holder.itemView.passTabHeaderdersBtn.text = btnText
                val btnColor = model.btnColor
                btnColor?.let {
                    // The colour string goes to Color.parseColor, for example "#FF5722"; a null
                    // btnColor falls through to the mat_orange resource instead.
                    holder.itemView.passTabHeaderdersBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(btnColor))

                } ?: holder.itemView.passTabHeaderdersBtn.apply {
                    backgroundTintList = ContextCompat.getColorStateList(this@PassTabHeaderButtonAdapter.context,R.color.mat_orange)
                }
                val textColor = model.textColor
                textColor?.let {
                    holder.itemView.passTabHeaderdersBtn.setTextColor(Color.parseColor(textColor))
                } ?:  holder.itemView.passTabHeaderdersBtn.apply {
                    // A null textColor gives white text from resources.
                    setTextColor(ContextCompat.getColor(this@PassTabHeaderButtonAdapter.context,R.color.white))
                }
                // The stroke is set when borderColor is present and cleared otherwise; the width is in pixels.
                model.borderColor?.let { borderColor ->
                    holder.itemView.passTabHeaderdersBtn.apply {
                        strokeColor = ColorStateList.valueOf(Color.parseColor(borderColor))
                        strokeWidth = 3
                    }
                } ?: holder.itemView.passTabHeaderdersBtn.apply {
                    strokeColor = null
                    strokeWidth = 0
                }

                holder.itemView.passTabHeaderdersBtn.setOnClickListener {
                    // The item is looked up when the button is clicked, using the holder's
                    // current position.
                    val clickedPosition = holder.adapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        getItem(clickedPosition).url?.let { it1 -> listener(it1) }
                    }
                }
            }
        }
    }
    // Defaults to a no-op; the caller assigns it to receive the url of the clicked item, and it is
    // invoked only when that url is non-null.
    var listener: (String) -> Unit = {}
}
