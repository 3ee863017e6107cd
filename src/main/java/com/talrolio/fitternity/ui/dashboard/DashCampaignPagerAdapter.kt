/*
 * Feeds a ViewPager with campaign banners, inflating one card per Campaign in data and loading its
 * bannerUrl with Ion. Each page is narrower than the pager, and tapping a page passes its
 * non-blank link to mItemClickListener.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.home.Campaign
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class DashCampaignPagerAdapter(private val mContext: Context) : PagerAdapter() {

    var data: ArrayList<Campaign> = arrayListOf()
        set(value) {
            // Replacing data copies the items into the existing list and tells the pager to
            // rebuild its pages.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var width:Double? = null
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val item = data[position]
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.campaign_row_item, collection, false) as ViewGroup
        val imageCardView = layout.findViewById<MaterialCardView>(R.id.campaignImageCV)
        val campaignImageView = layout.findViewById<ImageView>(R.id.campaignImageIV)
        imageCardView.layoutParams
        val imageViewParams = campaignImageView.layoutParams
        // When width is set the image becomes a square of that size, truncated by toInt; otherwise
        // the layout's own size is kept.
        width?.let {
            imageViewParams.height = it.toInt()
            imageViewParams.width = it.toInt()
        }
        campaignImageView.requestLayout()
        item.bannerUrl?.let{
            Ion.with(campaignImageView).load(it)
        }
        layout.setOnClickListener {
            item.link?.takeIf { it.isNotBlank() }?.let {
                mItemClickListener(it)
            }
        }
        collection.addView(layout)
        return layout
    }
    var mItemClickListener:(String)->Unit={}
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated layout itself, so identity comparison matches pages
        // to their keys.
        return view === obj
    }

    override fun getPageWidth(position: Int): Float {
        // Each page takes 1/1.5, about 0.67, of the pager width, leaving a third for the next page
        // to peek in.
        return (1 / 1.5).toFloat()
    }
}
