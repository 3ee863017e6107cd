/*
 * Shows a list of Ratecard plans as rows. Each row displays a recommended header and highlight,
 * the name, description, complementary info text, strike price and price. Because rows are
 * recycled, onBindViewHolder resets or re-applies every view's state from the current item. Lists
 * passed to submitList are diffed by MDiffUtilCallback, and a row tap passes its item to
 * rateCardItemClickListener.
 */
package com.talrolio.fitternity.adapters.fitternitylive.landingpage

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.Ratecard
import com.google.android.material.card.MaterialCardView

class FLiveLandingPageRateCardOffersListAdapter : ListAdapter<Ratecard, FLiveLandingPageRateCardOffersListAdapter.MViewHolder>(
    MDiffUtilCallback()
) {
    /**
     * Defaults to a no-op lambda, so taps do nothing until a caller assigns a handler. It is only
     * invoked from the row click listener set in onBindViewHolder.
     */
    var rateCardItemClickListener : (Ratecard) -> Unit = {}

    /**
     * Holds no view references, so onBindViewHolder looks up each child with findViewById on every
     * bind.
     */
    class MViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.f_live_landing_page_plan_ratecard_item, parent,
            false
        )

        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = getItem(position)
        item?.let {
            val bestPlanHeaderTv = itemView.findViewById<RalewayRegularNew>(R.id.bestPlanHeaderTv)
            // Resets the stroke for every row before checking recommended, so a recycled row that
            // was highlighted does not keep its border.
            itemView.findViewById<MaterialCardView>(R.id.trainerDetailCv).setStrokeWidth(0)
            // When recommended is null or false, the chain yields null and the elvis branch hides
            // the header.
            item.recommended?.let { recommended ->
                recommended.takeIf { it }?.let {
                    item.recommendedText?.let {
                        bestPlanHeaderTv.text = it
                    }

                    // Highlight the recommended plan's card; on failure, fall back to a transparent rounded background.
                    try {
                        itemView.findViewById<MaterialCardView>(R.id.trainerDetailCv)
                            .setStrokeColor(
                                ContextCompat.getColor(
                                    bestPlanHeaderTv.context,
                                    R.color.colorPrimary
                                )
                            )
                        itemView.findViewById<MaterialCardView>(R.id.trainerDetailCv)
                            .setStrokeWidth(1)
                    } catch (e : Exception){
                        itemView.findViewById<ConstraintLayout>(R.id.rowItemCl).background = ContextCompat.getDrawable(bestPlanHeaderTv.context, R.drawable.rounded_corner_with_transparent_bg)
                        e.printStackTrace()
                    }

                    bestPlanHeaderTv.visible()
                }
            } ?: kotlin.run {
                bestPlanHeaderTv.gone()
            }

            val planNameTv = itemView.findViewById<RalewayRegularNew>(R.id.nameTv)
            // A null or blank name hides the view. Calling visible() again is needed because a
            // recycled row may have hidden it for an earlier item. The description below follows
            // the same rule.
            item.name?.takeIf { it.isNotBlank() }?.let {
                planNameTv.text = it
                planNameTv.visible()
            } ?: kotlin.run {
                planNameTv.gone()
            }

            val planDescriptionTv = itemView.findViewById<RalewayRegularNew>(R.id.planDescriptionTv)
            item.description?.takeIf { it.isNotBlank() }?.let {
                planDescriptionTv.text = it
                planDescriptionTv.visible()
            } ?: kotlin.run {
                planDescriptionTv.gone()
            }

            val planComplementaryTextTv =
                itemView.findViewById<RalewayRegularNew>(R.id.planComplementaryTextTv)
            // On the first bind of this view, stores the layout's own text colors in a tag keyed
            // by the view's id, before any plan color can overwrite them.
            if (planComplementaryTextTv.getTag(R.id.planComplementaryTextTv) == null) {
                planComplementaryTextTv.setTag(R.id.planComplementaryTextTv, planComplementaryTextTv.textColors)
            }
            // Restores the stored colors on every bind, so a color from a previous item does not
            // carry over to a recycled row whose item has no textColor.
            planComplementaryTextTv.setTextColor(planComplementaryTextTv.getTag(R.id.planComplementaryTextTv) as ColorStateList)
            // Hides the text when info is null or its text is null or blank; only non-blank text
            // makes it visible.
            item.info?.let { info ->
                info.text?.takeIf { it.isNotBlank() }?.let { text ->
                    // Set complementary text, its color and visibility
                    info.textColor?.takeIf {
                        // Color is applied only if the string is not blank
                        it.isNotBlank()
                    }?.let { textColor ->
                        textColor.takeIf {
                            // Accepts a color with or without the leading '#'. For example,
                            // "FF0000" becomes "#FF0000" before parsing. A blank textColor keeps
                            // the default text color.
                            it.startsWith("#")
                        }?.let {
                            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB.
                            planComplementaryTextTv.setTextColor(Color.parseColor(it)) // If string starts with #, use it as is
                        } ?: kotlin.run {
                            planComplementaryTextTv.setTextColor(Color.parseColor("#$textColor")) // If string does not start with #, add #
                        }
                    }
                    planComplementaryTextTv.text = text
                    planComplementaryTextTv.visible()
                }
            } ?: kotlin.run {
                planComplementaryTextTv.gone()
            }

            val planStrikePriceTv = itemView.findViewById<RalewayRegularNew>(R.id.planStrikePriceTv)
            item.maxRetailPrice?.let {
                // Builds the text by concatenating the R.string.Rs resource with the value. For
                // example, a maxRetailPrice of 999 shows that string followed by 999. A null value
                // hides the view.
                planStrikePriceTv.text = planStrikePriceTv.context.getString(R.string.Rs) + it
                planStrikePriceTv.visible()
            } ?: kotlin.run {
                planStrikePriceTv.gone()
            }

            val planPriceTv = itemView.findViewById<RalewayRegularNew>(R.id.planPriceTv)
            item.price?.let {
                planPriceTv.text = planPriceTv.context.getString(R.string.Rs) + it
                planPriceTv.visible()
            } ?: kotlin.run {
                planPriceTv.gone()
            }


            // A new listener is set on each bind, capturing this item and replacing the one from
            // the row's previous item.
            itemView.findViewById<ConstraintLayout>(R.id.rowItemCl).setOnClickListener {
                // Proceed only if it has a value
                item.id?.takeIf { it.isNotEmpty() }?.let {
                    rateCardItemClickListener(item)
                }
            }
        }
    }

    /**
     * Rows match by id, so two items that both have a null id count as the same row. Matching rows
     * are redrawn only when Ratecard's equals reports their contents differ.
     */
    private class MDiffUtilCallback: DiffUtil.ItemCallback<Ratecard>(){
        override fun areItemsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean {
            return oldItem == newItem
        }
    }
}
