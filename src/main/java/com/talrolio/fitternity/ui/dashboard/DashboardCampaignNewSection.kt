/*
 * Shows a row of campaign banners by configuring an auto-scrolling pager and a horizontal
 * RecyclerView from a CampaignMain assigned to campaigns. The setter sizes items from the screen
 * width, gives the list to an AutoScrollCampaignAdapter and forwards item clicks to
 * mItemClickListener. When bannersAutoScroll is true, it creates a Handler and adds a scroll
 * listener that, through autoScrollRV, posts delayed smoothScrollToPosition calls, so each scroll
 * that reaches a new first item queues the next one. The setter, the listener and autoScrollRV
 * share the Handler and autoScrollInterval, so the setter must run before any step is scheduled.
 */
package com.talrolio.fitternity.ui.dashboard

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.AutoScrollCampaignAdapter
import com.talrolio.fitternity.models.home.Campaign
import com.talrolio.fitternity.models.home.CampaignMain
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.dashboard_campaign_new_layout.view.*

class DashboardCampaignNewSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    // Delay in milliseconds passed to the pager's startAutoScroll before its first automatic move.
    private  val autoScrollStartDelay = 5000

    // Milliseconds between RecyclerView auto-scroll steps, and the pager's fallback interval;
    // replaced by bannerScrollDuration when the data sets one.
    private var autoScrollInterval: Long = 3000
    // Created only when the campaigns setter finds auto-scroll enabled; autoScrollRV posts to it
    // and clears it.
    private lateinit var handlers : Handler
    private var mAdapter: DashCampaignPagerAdapter? = null
    private var campaignList : ArrayList<Campaign> = ArrayList()
    var onTouchListener: () -> Unit = {

    }
    var bannersAutoScroll: Boolean?=null
    var nextItemVisibilityWidth: Int?=null
    var bannersScrollDuration: Long?=null

    // Receives the url of a tapped campaign; it does nothing until the host assigns a listener.
    var mItemClickListener: (url: String) -> Unit={ _ -> }


    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_campaign_new_layout, this)

    }

    // Assigning null, or data that is null or empty, stores the value but leaves the views as they
    // were.
    var campaigns: CampaignMain? = null
        set(value) {
            field = value
            value?.apply {

                if(value.data!=null && value.data!!.size>0) {

                    val displayMetrics = DisplayMetrics()
                    val deviceWidth: Int
                    (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    deviceWidth = displayMetrics.widthPixels

                    // Item width when several campaigns show, leaving part of the screen for the
                    // next one; on a 1080 px wide screen this is 600, so 480 px remain.
                    val underviewportWidth = deviceWidth / 1.8

                    if (value.data!!.size > 1) {
                        campaignsViewPager.setClipToPadding(false)
                        // The leftover width becomes right padding, and with clipToPadding off the
                        // next page shows in that strip.
                        this@DashboardCampaignNewSection.nextItemVisibilityWidth =
                            (deviceWidth - underviewportWidth).toInt()
                        campaignsViewPager.setPadding(
                            0,
                            0,
                            this@DashboardCampaignNewSection.nextItemVisibilityWidth!!,
                            0
                        )
                        // Page margin is the leftover width minus
                        // Utilities.convertPixelsToDp(30f), and that result goes through
                        // convertPixelsToDp again before setPageMargin.
                        var viewportWidth =
                            this@DashboardCampaignNewSection.nextItemVisibilityWidth!! - Utilities.convertPixelsToDp(
                                30f,
                                context
                            ) / 1

                        viewportWidth = Utilities.convertPixelsToDp(viewportWidth, context)

                        campaignsViewPager.setPageMargin(viewportWidth.toInt())
                        // Pager auto-scroll runs only when bannersAutoScroll is true; a false or
                        // missing flag stops it.
                        value.bannersAutoScroll?.let { shouldAutoScroll ->
                            if (shouldAutoScroll) {
                                value.bannerScrollDuration?.let {
                                    campaignsViewPager.interval = it.toLong()
                                } ?: run {
                                    campaignsViewPager.interval = autoScrollInterval
                                }
                                campaignsViewPager.startAutoScroll(autoScrollStartDelay)
                                campaignsViewPager.setAutoScrollDurationFactor(2.0)
                            } else {
                                campaignsViewPager.stopAutoScroll()
                            }
                        } ?: run {
                            campaignsViewPager.stopAutoScroll()
                        }
                        campaignsViewPager.setCycle(true)
                        campaignsViewPager.setStopScrollWhenTouch(true)
                    }
                    val bannerList = value.data as ArrayList<Campaign>
                    this@DashboardCampaignNewSection.campaignList = bannerList
                    val campaignAdapter = AutoScrollCampaignAdapter()
                    autoScrollCampaignRV.setHasFixedSize(true)
                    autoScrollCampaignRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // With several campaigns, each card takes the 1/1.8 width so the next one
                    // peeks in; a single campaign fills the screen width less
                    // DashboardDiscoverSection.getDp(24).
                    if (value.data!!.size > 1) {
                        campaignAdapter.width = underviewportWidth.toInt()
                    } else {
                        campaignAdapter.width = deviceWidth - DashboardDiscoverSection.getDp(24)
                    }
                    campaignAdapter.listener = { url: String ->
                        mItemClickListener(url)
                    }
                    autoScrollCampaignRV.adapter = (campaignAdapter)
                    campaignAdapter.data = bannerList
                    campaignAdapter.notifyDataSetChanged()
                    value.bannersAutoScroll?.let { shouldAutoScroll ->

                        if (shouldAutoScroll) {
                            // A Handler built with no arguments uses the calling thread's Looper,
                            // so the posted scrolls run on the thread that set campaigns.
                            handlers = Handler()
                            value.bannerScrollDuration?.let {
                                autoScrollInterval = it.toLong()
                            }

                            // Last first-visible position that has already queued a step; -1 means
                            // none, so position 0 will queue one.
                            var previousPos = -1
                            // Schedules the next auto-scroll step; restarts from the beginning after the last item.
                            autoScrollCampaignRV.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                    recyclerView: RecyclerView,
                                    newState: Int
                                ) {
                                    super.onScrollStateChanged(recyclerView, newState)
                                }

                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    val childCount: Int =
                                        autoScrollCampaignRV.getLayoutManager()!!.getChildCount()
                                    val itemCount: Int =
                                        autoScrollCampaignRV.getLayoutManager()!!.getItemCount()
                                    var firstVisiblePosition: Int =
                                        (autoScrollCampaignRV.getLayoutManager() as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                                    // When the second-to-last item is first, the last visible
                                    // position is used instead, so the end is detected even if the
                                    // last item never becomes first.
                                    if (firstVisiblePosition == bannerList.size - 2) {
                                        firstVisiblePosition =
                                            (autoScrollCampaignRV.getLayoutManager() as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                                    }
                                    if (firstVisiblePosition < bannerList.size - 1) {
                                        // onScrolled fires many times during one smooth scroll,
                                        // and this comparison lets only the first callback at a
                                        // new position queue a step. Example: first 0 and previous
                                        // -1 call autoScrollRV(1), which scrolls to position 2
                                        // after the interval.
                                        if (firstVisiblePosition > previousPos) {
                                            autoScrollRV(firstVisiblePosition + 1)
                                            previousPos = firstVisiblePosition
                                        } else if (firstVisiblePosition < previousPos) {
                                            previousPos = firstVisiblePosition
                                            autoScrollRV(firstVisiblePosition, isCancel = true)
                                            autoScrollRV(previousPos)
                                        }
                                    } else {
                                        // At the last item the counter resets, and a scroll to
                                        // position 0 is queued because autoScrollRV adds one to
                                        // -1.
                                        previousPos = -1
                                        autoScrollRV(previousPos)
                                    }
                                }
                            })
                        }
                    }
                }
            }


        }


    // Posts a smooth scroll to position + 1 after autoScrollInterval. With isCancel set, it
    // instead removes every pending callback and message on handlers and ignores position.
    // handlers must already exist from the setter.
    private fun autoScrollRV(position: Int, isCancel: Boolean=false) {
        if (!isCancel) {
            val runnable = Runnable {
                autoScrollCampaignRV.smoothScrollToPosition(position+1)
            }
            handlers.postDelayed(runnable, autoScrollInterval)
        }
        else{
            handlers.removeCallbacksAndMessages(null)
        }
    }



}
