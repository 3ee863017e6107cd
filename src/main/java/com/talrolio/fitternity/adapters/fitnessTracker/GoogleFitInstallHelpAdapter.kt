/*
 * Shows one ViewPager page per drawable resource ID in data, each inflated from
 * gfit_install_help_item with the image in its gfitImage view. instantiateItem adds each page to
 * the container and destroyItem removes it. The inflated view itself is the page key, which
 * isViewFromObject compares by identity.
 */
package com.talrolio.fitternity.adapters.fitnessTracker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R

class GoogleFitInstallHelpAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Setting copies the given IDs into the existing list and then asks the pager to rebuild its
     * pages.
     */
    var data = arrayListOf<Int>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = data[position]
        val view = LayoutInflater.from(context).inflate(R.layout.gfit_install_help_item, container, false) as ViewGroup
        val gfit = view.findViewById<ImageView>(R.id.gfitImage)

        Glide.with(context).load(item).into(gfit)
        gfit.setImageResource(item)

        container.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View?)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The object returned by instantiateItem is the view itself, so reference equality is
        // enough.
        return view === obj
    }
}
