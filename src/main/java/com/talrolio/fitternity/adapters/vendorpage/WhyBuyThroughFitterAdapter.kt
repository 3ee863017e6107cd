/*
 * Shows a horizontal or vertical row of cards, each with an optional image, HTML text and
 * background colour. The isVertical flag picks the card layout in onCreateViewHolder and the
 * matching view ids in onBindViewHolder, so it must keep one value for every holder already
 * created. onCreateViewHolder also stores the parent's context, which Glide uses during binding.
 * The width property, set from outside, fixes every card's width. MDiffUtils diffs each submitted
 * list.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VendorWhyBuyThroughFitterListData
import kotlinx.android.synthetic.main.why_buy_through_fitter_list_item.view.*
import kotlinx.android.synthetic.main.why_fitternity_vertical_item_layout.view.*

class WhyBuyThroughFitterAdapter : ListAdapter<VendorWhyBuyThroughFitterListData, WhyBuyThroughFitterAdapter.VHolder>(MDiffUtils()){

    class  VHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Card background as inflated, restored for items without a colour.
        var defaultBgColor: ColorStateList? = null
    }

    // This is set on each onCreateViewHolder call, which RecyclerView runs before a holder is
    // bound, so it is ready when Glide loads images in onBindViewHolder.
    private lateinit var context: Context

    var isVertical : Boolean = false

    // This is applied to each card's layout params on every bind. It must be assigned before the
    // first bind, because onBindViewHolder reads it with !!.
    var width : Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return if(isVertical){
            val view = LayoutInflater.from(context).inflate(R.layout.why_fitternity_vertical_item_layout,parent,false)
            VHolder(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.why_buy_through_fitter_list_item,parent,false)
            VHolder(view)
        }


    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { poJo->

            if(isVertical){
                holder.itemView.whyBuyThroughFitterVertCard.layoutParams.width = width!!
            }else{
                holder.itemView.whyBuyThroughFitterCard.layoutParams.width = width!!
            }


            // Each field is applied to the views of whichever layout isVertical selected. A null
            // field hides its view, and a present one makes it visible again, since a recycled
            // card may have been hidden by an earlier item.
            poJo.image?.let {url->
                if(isVertical){
                    holder.itemView.whyBuyThroughFitterItemVertIcon.visible()
                    Glide.with(context).load(url).into(holder.itemView.whyBuyThroughFitterItemVertIcon)
                }else{
                    holder.itemView.whyBuyThroughFitterItemIcon.visible()
                    Glide.with(context).load(url).into(holder.itemView.whyBuyThroughFitterItemIcon)
                }
            }?: kotlin.run {
                if(isVertical){
                    holder.itemView.whyBuyThroughFitterItemVertIcon.gone()
                }else{
                    holder.itemView.whyBuyThroughFitterItemIcon.gone()
                }
            }

            poJo.text?.let { text ->
                if(isVertical){
                    holder.itemView.whyBuyThroughFitterItemTextVertTV.visible()
                    holder.itemView.whyBuyThroughFitterItemTextVertTV.text = text.toHtml()
                }else{
                    holder.itemView.whyBuyThroughFitterItemTextTV.visible()
                    holder.itemView.whyBuyThroughFitterItemTextTV.text = text.toHtml()                }
            }?: kotlin.run {
                if(isVertical){
                    holder.itemView.whyBuyThroughFitterItemTextVertTV.gone()
                }else{
                    holder.itemView.whyBuyThroughFitterItemTextTV.gone()
                }
            }

            // The colour is captured on the holder's first bind, before this method has set any
            // background on it, so later binds can fall back to it; the null check keeps a colour
            // from a previous item from overwriting it.
            if(holder.defaultBgColor == null){
                holder.defaultBgColor = if(isVertical){
                    holder.itemView.whyBuyThroughFitterVertCard.cardBackgroundColor
                }else{
                    holder.itemView.whyBuyThroughFitterCard.cardBackgroundColor
                }
            }

            // bgColor goes through Color.parseColor, so a string such as "#FFFFFF" works and an
            // unreadable one throws.
            poJo.bgColor?.let {

                if(isVertical){
                    holder.itemView.whyBuyThroughFitterVertCard.setCardBackgroundColor(Color.parseColor(it))
                }else{
                    holder.itemView.whyBuyThroughFitterCard.setCardBackgroundColor(Color.parseColor(it))
                }

            }?: kotlin.run {
                if(isVertical){
                    holder.itemView.whyBuyThroughFitterVertCard.setCardBackgroundColor(holder.defaultBgColor)
                }else{
                    holder.itemView.whyBuyThroughFitterCard.setCardBackgroundColor(holder.defaultBgColor)
                }
            }

        }


    }

    // Items match only when they are equal as whole objects, and the contents of matched items are
    // then compared by image alone.
    class MDiffUtils : DiffUtil.ItemCallback<VendorWhyBuyThroughFitterListData>(){
        override fun areItemsTheSame(
            oldItem: VendorWhyBuyThroughFitterListData,
            newItem: VendorWhyBuyThroughFitterListData
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: VendorWhyBuyThroughFitterListData,
            newItem: VendorWhyBuyThroughFitterListData
        ): Boolean {
            return newItem.image == oldItem.image
        }
    }



}
