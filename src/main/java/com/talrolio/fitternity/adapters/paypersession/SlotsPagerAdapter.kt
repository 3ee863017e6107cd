/*
 * Builds one fragment page per date for a tabbed date pager. Each page gets its date as JSON in
 * its arguments, plus the service, finder and slot values copied from this adapter's fields. Those
 * fields, including the lateinit ones, must be set before the pager asks for any page. Returning
 * POSITION_NONE makes the pager rebuild its pages whenever data is reassigned.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.ui.paypersession.SlotsItemFragment
import com.google.gson.Gson
import org.joda.time.DateTime

class SlotsPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * This callback is handed unchanged to every page fragment.
     */
    var listener: () -> Unit = { }
    var data: ArrayList<DateTime> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var serviceId: String = ""
    var slotType: Int = -1
    /**
     * getItem reads these lateinit fields, so asking for a page before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var finderId: String
    lateinit var finderSlug: String
    lateinit var serviceSlug: String

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString(
            SlotsItemFragment.SLOT_POSITION,
            Gson().toJson(data[position])
        )
        logd(this.javaClass.simpleName, "Data = ${Gson().toJson(data[position])}")

        var slotsFragment = SlotsItemFragment()
        slotsFragment.arguments = bundle
        // Only the date also goes into the arguments bundle; the other values are set only as
        // properties on the fragment.
        slotsFragment.date = data[position]
        slotsFragment.serviceId = serviceId
        slotsFragment.listener = listener
        slotsFragment.slotType = slotType
        slotsFragment.finderId = finderId
        slotsFragment.finderSlug = finderSlug
        slotsFragment.serviceSlug = serviceSlug

        logd(this.javaClass.simpleName, "arguments = ${slotsFragment.arguments}")

        return slotsFragment
    }

    override fun getCount(): Int {
        return data.size
    }

    // Re-create pages after data changes so they show the current dates
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    // Title such as "Today, MON, 5"; the first three pages get a relative-day prefix
    override fun getPageTitle(position: Int): CharSequence? {
        // asText uses the default locale, and substring(0, 3) needs a weekday name of at least
        // three characters.
        val pos = data[position].dayOfWeek().asText.substring(0, 3).toUpperCase()
        val result: String = pos + ", " + data[position].dayOfMonth().asText
        // The labels depend only on position and are never checked against the current date, so
        // they read correctly only when data starts with today.
        return when (position) {
            0 -> "Today, $result"
            1 -> "Tomorrow, $result"
            2 -> "Day After, $result"
            else -> result
        }

    }


}
