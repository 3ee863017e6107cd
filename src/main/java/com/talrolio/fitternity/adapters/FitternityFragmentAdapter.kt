/*
 * Feeds a pager with fragments and tab titles held in two separate lists that share positions.
 */
package com.talrolio.fitternity.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FitternityFragmentAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Assigning replaces the pages and tells the pager to refresh.
     */
    var fragments = ArrayList<Fragment>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Not tied to fragments, so getPageTitle needs at least as many titles as pages.
     */
    var titles: ArrayList<String> = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
