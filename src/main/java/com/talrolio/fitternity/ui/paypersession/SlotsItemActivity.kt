/*
 * Shows a pager of slot pages with one tab per day, starting at midnight today. The extras from
 * the launching intent are read lazily, once, and copied into every SlotsItemFragment the adapter
 * builds, along with that page's date. The days list is built once in onCreate and shared by
 * getCount, getItem and getPageTitle, so page count, page dates and tab titles always line up.
 */
package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import org.joda.time.DateTime

/**
 * All slots of one service, a day per page from today, opened at POSITION. Each page is a
 * SlotsItemFragment, which returns the picked slot (SLOT_SELECTED) as this activity's result.
 */
class SlotsItemActivity : BaseActivity() {

    /**
     * ServiceId and FinderId go through get and toString, so a numeric extra works as well as a
     * String; an absent one becomes an empty string.
     */
    private val serviceId by lazy { intent.extras?.get("ServiceId")?.toString() ?: "" }
    private val finderId by lazy { intent.extras?.get("FinderId")?.toString() ?: "" }
    private val finderSlug by lazy { intent.getStringExtra("FinderSlug") ?: "" }
    private val serviceSlug by lazy { intent.getStringExtra("ServiceSlug") ?: "" }
    private val slotType by lazy { intent.getIntExtra("SLOT_TYPE", -1) }
    private val position by lazy { intent.getIntExtra("POSITION", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slots_item)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.toolbarTitle).text = "Select a slot"

        // Midnight of the current day, so each plusDays value is the start of that day.
        val today = DateTime().withTimeAtStartOfDay()
        // There are at least DAYS pages, and more if POSITION is past them. Position 3 gives 7
        // days; position 9 gives 10 (today through today plus 9). This way the starting page
        // always exists.
        val days = (0 until maxOf(DAYS, position + 1)).map { today.plusDays(it) }
        val pager = findViewById<ViewPager>(R.id.slotsPager)
        // FragmentStatePagerAdapter drops off-screen fragments and calls getItem again to rebuild
        // them, so every field a page needs is set here on each build.
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = days.size

            override fun getItem(index: Int): Fragment = SlotsItemFragment().also {
                it.serviceId = serviceId
                it.serviceSlug = serviceSlug
                it.finderId = finderId
                it.finderSlug = finderSlug
                it.date = days[index]
                it.slotType = slotType
            }

            override fun getPageTitle(index: Int): CharSequence = when (index) {
                0 -> "Today"
                1 -> "Tomorrow"
                else -> days[index].toString("EEE, d")
            }
        }
        findViewById<TabLayout>(R.id.slotsTabs).setupWithViewPager(pager)
        // This is set after setupWithViewPager, so the page and its tab both start at POSITION; an
        // absent POSITION opens today.
        pager.currentItem = position
    }

    companion object {
        private const val DAYS = 7
    }
}
