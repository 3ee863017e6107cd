/*
 * Shows one page per image URL string in a view pager. Each page inflates an item layout and loads
 * its URL into the image view. Pages are added and removed by instantiateItem and destroyItem, and
 * matched by identity in isViewFromObject.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talrolio.fitternity.R
import com.facebook.drawee.view.SimpleDraweeView

class ServicePagerAdapter(private val mContext: Context) : PagerAdapter() {


    /**
     * The setter copies the entries into the existing list rather than keeping the caller's list,
     * so later edits to the caller's list need another assignment to show.
     */
    var data: ArrayList<String> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        var url = data[position]
        val inflater = LayoutInflater.from(mContext)
        // The layout is inflated unattached and then added by hand, so the same view is both
        // placed in the container and returned as the page key.
        val layout = inflater.inflate(R.layout.service_pager_adapter_item, collection, false) as ViewGroup
        layout.findViewById<SimpleDraweeView>(R.id.backdrop).setImageURI(Uri.parse(url), mContext)
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This match works because instantiateItem returns the page view itself as the key.
        return view === `object`
    }
}
