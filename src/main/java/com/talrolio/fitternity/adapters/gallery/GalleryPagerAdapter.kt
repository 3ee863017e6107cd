/*
 * Supplies ViewPager pages, each an inflated layout whose image Ion loads from the string at that
 * position. Changing data rebuilds every page because no page ever reports a stable position.
 */
package com.talrolio.fitternity.adapters.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.talrolio.fitternity.R
import com.koushikdutta.ion.Ion

class GalleryPagerAdapter(private val mContext: Context) : PagerAdapter() {
    var data = ArrayList<String>()
        set(value) {
            // Copy first so that assigning the adapter's own list does not clear the source before
            // it is re-added.
            val items = ArrayList(value)
            field.clear()
            field.addAll(items)
            notifyDataSetChanged()
        }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(mContext).inflate(R.layout.gallery_pager_item, collection, false) as ViewGroup

        Ion.with(view.findViewById<ImageView>(R.id.image))
                .load(data[position])

        collection.addView(view)

        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount() = data.size

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and re-instantiate all pages.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key is the view that instantiateItem returned.
        return view == obj
    }
}
