/*
 * Displays assistant messages, each with an optional image and a text whose colour and background
 * tint can come from the message. As a ListAdapter, it receives lists through submitList and lets
 * MDiffUtilsCallback work out which rows changed. Each row is bound from getItem. The text view
 * caches its layout-defined colours in a view tag, so every bind can start from them before
 * applying a message's own colour.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.OnePassAssistantMessages
import com.facebook.drawee.view.SimpleDraweeView

class OnePassAssistantMsgsAdpter : ListAdapter<OnePassAssistantMessages , OnePassAssistantMsgsAdpter.VHolder>(MDiffUtilsCallback()) {

    private var context : Context? = null
    var viewMore = false

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.one_pass_assistant_messages_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let { message ->
            message.image?.let{
                holder.itemView.findViewById<SimpleDraweeView>(R.id.onePassAssistantMsgIV).setImageURI(it)
            }

            message.text?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassAssistantMsgTV).text = it
                val textView = holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassAssistantMsgTV)
                // The tag is keyed by the view's own id and stored only on the first bind, so it
                // holds the colours from the inflated layout. Restoring them first stops a
                // recycled row from keeping the previous message's colour when this message has
                // none.
                if (textView.getTag(R.id.onePassAssistantMsgTV) == null) textView.setTag(R.id.onePassAssistantMsgTV, textView.textColors)
                textView.setTextColor(textView.getTag(R.id.onePassAssistantMsgTV) as ColorStateList)
                message.textColor?.let {
                    // Color.parseColor accepts forms such as #RRGGBB and throws
                    // IllegalArgumentException on text it cannot parse.
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassAssistantMsgTV).setTextColor(Color.parseColor(it))

                    // The background tint is applied only when the message also has a text colour.
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views sharing the same background resource.
                    message.bgColor?.let {
                        val drawable = DrawableCompat.wrap(holder.itemView.findViewById<LinearLayout>(R.id.onePassAssistantMsgLayout).background.mutate())
                        DrawableCompat.setTint(drawable, Color.parseColor(it))
                    }
                }
            }
        }
    }

    class MDiffUtilsCallback : DiffUtil.ItemCallback<OnePassAssistantMessages>() {
        override fun areItemsTheSame(oldItem: OnePassAssistantMessages, newItem: OnePassAssistantMessages): Boolean {
            // Identity is decided by equals, and content by text alone. The content check is
            // reached only for items already judged the same, so differences in image or colours
            // are not treated as a content change.
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: OnePassAssistantMessages, newItem: OnePassAssistantMessages): Boolean {
            return newItem.text == oldItem.text
        }
    }
}
