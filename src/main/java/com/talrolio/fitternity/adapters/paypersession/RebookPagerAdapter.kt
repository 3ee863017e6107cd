/*
 * Pages through rebooking trial offers, one inflated card per RebookTrials entry showing its title
 * and amount, and a tap on a card passes that entry to listener. Pages are added to the container
 * when instantiated and removed when destroyed, and each inflated view serves as its own page key.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.categorypref.RebookTrials

class RebookPagerAdapter(private val mContext: Context) : PagerAdapter() {


    /**
     * The setter copies the entries into the existing list, then tells the pager to refresh its
     * page count.
     */
    var data = ArrayList<RebookTrials>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var listener: (data:RebookTrials) -> Unit = {}

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val trials = data[position];
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.rebook_pager_adapter_item, collection, false) as ViewGroup
        val title = layout.findViewById<TextView>(R.id.title)
        val price = layout.findViewById<TextView>(R.id.price)
        title.text = trials.title
        price.text = trials.amount
        layout.setOnClickListener {
            listener(trials)
        }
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
        // Identity comparison holds because instantiateItem returns the inflated layout itself as
        // the page key.
        return view === `object`
    }


}
