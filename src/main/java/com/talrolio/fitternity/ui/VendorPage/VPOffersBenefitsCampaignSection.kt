/*
 * Shows a horizontally paged carousel of offer and benefit campaign cards, which can scroll by
 * itself, and fills it through the data setter. Setting data binds the shared adapter, filters the
 * model list into filteredList and attaches a pager snap helper. When the model enables
 * auto-scroll, it also adds a one-shot layout listener that starts the timer and a scroll listener
 * that restarts the timer after every scroll. autoScrollRV posts delayed scrolls on the shared
 * Handler; onDetachedFromWindow drains it and onAttachedToWindow restarts it. Card taps come back
 * from the adapter and leave through listener and campaignListener.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.VPOffersBenbefitsCampaignListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VPOfferbenefitsCampaigns
import com.talrolio.fitternity.models.vendor.VPOffersBenefitsCampaignMain
import com.talrolio.fitternity.models.vendor.VpFooterCampaignPopup
import com.talrolio.fitternity.utils.Utils
import com.kingfisher.easyviewindicator.RecyclerViewIndicator

class VPOffersBenefitsCampaignSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val autoScrollStartDelay: Int = 5000
    /**
     * Delay in milliseconds before each automatic advance, counted from the last scroll;
     * banner_scroll_duration replaces it when the model supplies one.
     */
    private var autoScrollInterval: Long = 3000
    private var lastVisiblePos: Int = 1

    /**
     * Assigning null is ignored and keeps the previous model. The RecyclerView is hidden while it
     * is rebuilt and shown only at the end, so a model whose data list is null leaves the carousel
     * hidden.
     */
    var data: VPOffersBenefitsCampaignMain? = null
        set(value) {
            field = value ?: return
            field?.let { main ->
                findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).gone()
                main.data?.let { list ->
                    with (findViewById<RecyclerView>(R.id.vpOffersBenefitsRV)){
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = vpOffersBenbefitsCampaignListAdapter
                    }
                    // The indicator and the reduced card width apply only when there is more than
                    // one card. For example, a 1080 px screen gives 1080 / 1.2 = 900 px cards. The
                    // cast requires this view's context to be an Activity.
                    if (list.size>1){
                        findViewById<RecyclerViewIndicator>(R.id.vpOffersBenefitsCampaignIndicator).visible()
                        vpOffersBenbefitsCampaignListAdapter.mWidth = (Utils.getScreenWidth(context as Activity)/1.2).toInt()
                    }else{
                        findViewById<RecyclerViewIndicator>(R.id.vpOffersBenefitsCampaignIndicator).gone()
                    }
                    // The lambda reads the listener property when a tap happens, so a listener
                    // assigned after data still gets the events; campaignListener below is
                    // forwarded the same way.
                    vpOffersBenbefitsCampaignListAdapter.listener = {
                        listener.invoke(it)
                    }
                    // Keep items without an image, drop only those whose image is "na"
                    filteredList = arrayListOf()
                    // Example: images null, "", "Na" and "x.png" keep the first, second and fourth
                    // entries, because the comparison ignores case.
                    for (i in 0 until list.size){
                        if (list[i].image!=null && list[i].image!!.isNotEmpty() && !list[i].image!!.equals("na", ignoreCase = true)) {
                            filteredList.add(list[i])
                        } else if (list[i].image == null || list[i].image!!.isEmpty()){
                            filteredList.add(list[i])
                        }
                    }
                    vpOffersBenbefitsCampaignListAdapter.campaignListener = {
                        campaignListener.invoke(it)
                    }
                    vpOffersBenbefitsCampaignListAdapter.submitList(filteredList)
                    findViewById<RecyclerViewIndicator>(R.id.vpOffersBenefitsCampaignIndicator).setRecyclerView(findViewById<RecyclerView>(R.id.vpOffersBenefitsRV) );
                    // attachToRecyclerView throws if the RecyclerView already has a fling
                    // listener, so a later data assignment keeps the snap helper attached the
                    // first time.
                    if (findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).onFlingListener == null)
                        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.vpOffersBenefitsRV))

                    if (main.banners_autoScroll==true){
                        main.banner_scroll_duration?.let { autoScrollInterval = it }
                        var isFirstTime = false
                        var previousPos: Int = -1
                        // Each assignment with auto-scroll enabled replaces handlers; autoScrollRV
                        // and both window callbacks post to or clear whichever Handler is current.
                        handlers = Handler()
                        findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            // A layout pass can happen before any item is placed, so the timer
                            // starts only once a first visible position exists; the listener then
                            // removes itself so it runs once.
                            override fun onGlobalLayout() {
                                if (!isFirstTime) {
                                    if ((findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > -1) {
                                        autoScrollRV((findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
                                        isFirstTime = true
                                        findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    }
                                }
                            }
                        })
                        // Every scroll event, including those from the automatic smooth scroll,
                        // cancels the pending advance and schedules a new one, so the interval is
                        // counted from the last movement.
                        findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                val totalItemCount =
                                    findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).layoutManager!!.childCount
                                val x =
                                    findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).layoutManager!!.itemCount
                                val lastVisibleItem =
                                    (findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).layoutManager as LinearLayoutManager)
                                        .findLastCompletelyVisibleItemPosition()
                                // While the last card is not fully visible, the next advance
                                // targets one past the last completely visible card. A backwards
                                // scroll below previousPos clears pending posts and restarts from
                                // the new position.
                                if (lastVisibleItem < filteredList.size-1) {
                                    if (lastVisibleItem >= previousPos){
                                        handlers.removeCallbacksAndMessages(null)
                                        autoScrollRV(lastVisibleItem)
                                        previousPos = lastVisibleItem
                                        if (previousPos == filteredList.size-1)
                                            previousPos = -1
                                    } else if (lastVisibleItem < previousPos) {
                                        handlers.removeCallbacksAndMessages(null)
                                        previousPos = lastVisibleItem
                                        autoScrollRV(lastVisibleItem, true)
                                        autoScrollRV(previousPos)
                                    }
                                }else{
                                    // Once the last card is fully visible, autoScrollRV(-1)
                                    // schedules a scroll to position 0. For example, with 4 cards,
                                    // reaching index 3 wraps to the first card after the interval.
                                    previousPos = filteredList.size-1
                                    autoScrollRV(-1)
                                }
                            }

                        })
                    }
                    findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).visible()
                }
            }
        }

    var listener: ((VpFooterCampaignPopup) -> Unit) = { _ -> }
    var campaignListener: ((String) -> Unit) = { _ -> }
    var nextItemVisibilityWidth: Int? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.vp_offer_benefits_campaign_section_layout, this)
    }

    private val vpOffersBenbefitsCampaignListAdapter by lazy {
        VPOffersBenbefitsCampaignListAdapter()
    }

    private lateinit var handlers : Handler
    private var runnable: Runnable? = null

    /**
     * Posts a scroll to position + 1 after autoScrollInterval, or, with isCancel, clears every
     * pending callback on handlers. handlers is initialized only when a model with auto-scroll
     * enabled is set, and an earlier call throws UninitializedPropertyAccessException.
     */
    fun autoScrollRV(position: Int, isCancel: Boolean = false) {
        if (!isCancel) {
            val runnable = Runnable {
                findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).smoothScrollToPosition(position + 1)
            }
            handlers.postDelayed(runnable, autoScrollInterval)
        } else {
            handlers.removeCallbacksAndMessages(null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes auto-scroll after reattachment, since detaching dropped the pending posts. If
        // the first visible card is the last one, -1 makes the next advance wrap to position 0.
        if (::handlers.isInitialized && data?.banners_autoScroll == true) {
            val pos = (findViewById<RecyclerView>(R.id.vpOffersBenefitsRV).layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            if (pos > -1) autoScrollRV(if (pos >= filteredList.size - 1) -1 else pos)
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing all callbacks stops delayed scrolls from firing while the view is off the
        // window.
        if (::handlers.isInitialized) handlers.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Holds the cards actually submitted to the adapter; the scroll logic takes the last index
     * from this size, not from the model list.
     */
    private var filteredList  = arrayListOf<VPOfferbenefitsCampaigns>()

}
