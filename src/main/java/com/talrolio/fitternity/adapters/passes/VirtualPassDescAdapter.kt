/*
 * ListAdapter that renders pass description rows, each with a title line and a content line. The
 * title line is the title with the subtitle appended. The content line is the description,
 * optionally followed by an orange underlined learn-more label rendered as HTML. Tapping a row
 * passes the item's learnMore object to learnMoreListener. Rows are matched by title and redrawn
 * when the items compare unequal.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.Passes
import kotlinx.android.synthetic.main.virtual_pass_description_item_layout.view.*

class VirtualPassDescAdapter :
    ListAdapter<Passes.GroupPassDescription, VirtualPassDescAdapter.PassDescHolder>(
        MDiffUtilsCallBack()
    ) {
    // This holder keeps no fields; views are reached through synthetic properties on itemView.
    class PassDescHolder(view: View) : RecyclerView.ViewHolder(view)

    // The default is a no-op so taps are harmless until the owner assigns a handler.
    var learnMoreListener: ((Passes.GroupPassLearnMore) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassDescHolder {
        return PassDescHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.virtual_pass_description_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PassDescHolder, position: Int) {
        with(holder.itemView) {
            val data = getItem(position)

            data?.let {

                // The subtitle is joined with no separator, so "Gold" and " Pass" show as "Gold
                // Pass". A null or blank title hides the view, and a blank subtitle leaves the
                // title alone.
                this.descTitleTV.let { titleTV ->
                    it.title?.takeIf { title -> title.isNotBlank() }?.let { title ->
                        titleTV.text = it.subTitle?.takeIf { subTitle -> subTitle.isNotBlank() }
                            ?.let { subTitle ->
                                listOf(
                                    title,
                                    subTitle
                                ).joinToString("")
                            } ?: title
                        // Title stays hidden when availability is unknown
                        it.isAvailable?.also { isAvailable ->
                            when (isAvailable) {
                                // When isAvailable is null, neither branch runs and the view keeps
                                // whatever visibility it already had.
                                true -> titleTV.visible()
                                else -> titleTV.gone()
                            }
                        }
                    } ?: titleTV.gone()
                }

                // Only the combined description and learn-more string goes through toHtml; without
                // learnMore text, the plain description is set as is. A null or blank description
                // hides the view.
                this.descContentTV.let { contentTV ->
                    it.description?.takeIf { desc -> desc.isNotBlank() }?.let { desc ->

                        it.learnMore?.text?.let { learnMoreTextString ->
                            listOf(
                                desc,
                                " <font color='#F7941E'><u>${learnMoreTextString}</u></font>"
                            ).joinToString("").toHtml()
                        } ?: desc
                    }
                        ?.let { text ->
                            contentTV.text = text
                            contentTV.visible()
                        } ?: contentTV.gone()
                }

                // The whole row is clickable, and the listener is set again on each bind so it
                // uses the current item. Rows without learnMore ignore taps.
                setOnClickListener { _ ->
                    it.learnMore?.let { learnMore -> learnMoreListener.invoke(learnMore) }
                }
            }

        }
    }


    // Title is the row's identity, so a retitled item counts as a different row. Contents are
    // compared with equals on GroupPassDescription.
    class MDiffUtilsCallBack : DiffUtil.ItemCallback<Passes.GroupPassDescription>() {
        override fun areItemsTheSame(
            oldItem: Passes.GroupPassDescription,
            newItem: Passes.GroupPassDescription
        ) = oldItem.title == newItem.title

        override fun areContentsTheSame(
            oldItem: Passes.GroupPassDescription,
            newItem: Passes.GroupPassDescription
        ) =
            oldItem == newItem
    }

}
