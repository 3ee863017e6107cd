/*
 * Supplies ViewPager pages from a list of Datum items, picking one of two layouts for each page
 * and removing the page view when the pager destroys it. Setting data refreshes the pager, and
 * listner runs when a type1 page is tapped.
 */
package com.talrolio.fitternity.adapters.referandearn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.referandearn.Datum

class HowItWorksAdapter(private val mContext: Context) : PagerAdapter() {
    /**
     * Runs when a type1 page is tapped. The click handler reads this property at tap time, so a
     * value assigned after the pages are built still applies.
     */
    var listner: () -> Unit = {}
    var data: ArrayList<Datum> = ArrayList()
        set(value) {
            // The setter copies the items into the adapter's own list, so later edits to the
            // caller's list don't show until data is assigned again.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // "type1" pages use the first layout and are clickable; all others show two lines of description
        val layout = if(data[position].type == "type1") inflater.inflate(R.layout.ref_earn_how_it_works_first, collection, false) as ViewGroup else
                        inflater.inflate(R.layout.ref_earn_how_it_works_second, collection, false) as ViewGroup

        if(data[position].type == "type1"){
            layout.findViewById<TextView>(R.id.title).text = data[position].text
            layout.setOnClickListener { listner() }
        }
        else {
            layout.findViewById<TextView>(R.id.desc).text = data[position].line1+" "+data[position].line2
            layout.findViewById<TextView>(R.id.title).text = data[position].text
        }


        // The pager expects instantiateItem to attach the page itself. The returned view is the
        // key that isViewFromObject and destroyItem receive.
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
        return view === `object`
    }


}
