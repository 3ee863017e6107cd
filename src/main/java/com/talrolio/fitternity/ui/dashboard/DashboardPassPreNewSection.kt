/*
 * Turns a one-pass dashboard section into a title, a button, a subtitle, a row of indicator cards
 * and a horizontal paging carousel, all built when onePassData is assigned. The property setter
 * fills the views, binds the same list to both RecyclerViews and installs the carousel's scroll
 * listener. A Handler posts delayed runnables that move the carousel one item forward. Each scroll
 * event recolours the matching indicator card and schedules the next move, so auto-scrolling runs
 * as a loop until inValidateHandlers clears the queue. Clicks on the button or a slide are passed
 * out through urlListener.
 */
package com.talrolio.fitternity.ui.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.FitternityFragmentAdapter
import com.talrolio.fitternity.adapters.dashboard.OnePassCampaignAutoScrollAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.DashboardOnePassData
import com.talrolio.fitternity.models.home.DashboardOnePassListData
import com.talrolio.fitternity.utils.CleverTapObjectModel.Companion.cleverTap
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.main.dashboard_pass_pre_new_section_layout.view.*

@SuppressLint("ViewConstructor")
class DashboardPassPreNewSection : LinearLayout {
    // Reading this before it is assigned throws UninitializedPropertyAccessException, because it
    // is lateinit.
    lateinit var fragmentManager: FragmentManager
    var onePassData: DashboardOnePassData? = null
        set(value) {
            // Assigning null is ignored, so the old data and the views built from it stay as they
            // are.
            value ?: return
            field = value
            value?.apply {
                // The title shows only when both header1 and header2 are non-null. For example,
                // header1 "One" with color #f00 and header2 "Pass" with no color gives "<font
                // color=#f00>One</font>Pass".
                header1?.let { head1 ->
                    header2?.let { head2 ->
                        var finalHeadString = ""
                        // The color is inserted unquoted into the font tag, so it must be a value
                        // the markup parser accepts as it stands.
                        header1Color?.let {
                            finalHeadString += "<font color=$it>$head1</font>"
                        } ?: run { finalHeadString += head1 }
                        header2Color?.let {
                            finalHeadString += "<font color=$it>$head2</font>"
                        } ?: run { finalHeadString += head2 }
                        dashboardOnePassTitleTV.text = finalHeadString.toHtml()
                        dashboardOnePassTitleTV.visible()
                    }
                    ?: kotlin.run { dashboardOnePassTitleTV.gone() }
                } ?: kotlin.run { dashboardOnePassTitleTV.gone() }

                // A click sends "/onepass" to urlListener and then pushes a click event tagged
                // onepass_getnow.
                btnText?.let {
                    dashboardOnePassGetNowButton.text = it
                    dashboardOnePassGetNowButton.setOnClickListener {
                        urlListener("/onepass")
                        Utils.pushCleverTap("HomePage", cleverTap().apply {
                            eventType = "Click"
                            eventSource = "HomePage"
                            eventInit = "onepass_getnow"
                        },context)
                    }
                    dashboardOnePassGetNowButton.visible()
                }
                ?: kotlin.run { dashboardOnePassGetNowButton.gone() }

                subtitle?.let {
                    dashboardOnePassSubTitleTV.text = it
                    dashboardOnePassSubTitleTV.visible()
                }
                ?: kotlin.run { dashboardOnePassSubTitleTV.gone() }
                // A null or empty list skips all carousel setup, leaving any adapters, listeners
                // and handler from an earlier assignment in place.
                data?.apply {
                    if (isNotEmpty()) {
                        // Pending runnables from an earlier assignment are dropped before the
                        // Handler is replaced, so an old scheduled scroll cannot move the new
                        // carousel. Handler() binds to the looper of the calling thread.
                        inValidateHandlers()
                        handlers = Handler()
                        // The span count equals the item count, so in vertical orientation every
                        // indicator sits in one row. For example, 4 items give 4 columns and 1
                        // row.
                        onePassCampaighIndicatorRV.layoutManager = GridLayoutManager(context, size, GridLayoutManager.VERTICAL, false)
                        val mAdapter = OnePassCampaignIndicatorAdapter()
                        onePassCampaighIndicatorRV.setHasFixedSize(true)
                        onePassCampaighIndicatorRV.adapter = mAdapter
                        // The cast throws ClassCastException if the list is not an ArrayList.
                        mAdapter.data = this as ArrayList<DashboardOnePassListData>
                        mAdapter.notifyDataSetChanged()

                        onePassCampaighRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        val mAdapter1 = OnePassCampaignAutoScrollAdapter()
                        onePassCampaighRV.setHasFixedSize(true)
                        // A SnapHelper throws IllegalStateException when the RecyclerView already
                        // has an OnFlingListener, so the fling listener left by an earlier
                        // assignment is cleared first. The old scroll listeners are also removed,
                        // so only the listener added below recolours the indicators.
                        val linearSnapHelper = PagerSnapHelper()
                        onePassCampaighRV.onFlingListener = null
                        onePassCampaighRV.clearOnScrollListeners()
                        linearSnapHelper.attachToRecyclerView(onePassCampaighRV)
                        onePassCampaighRV.adapter = mAdapter1
                        mAdapter1.data = this as ArrayList<DashboardOnePassListData>
                        // A slide's position callback cancels any pending auto-scroll and scrolls
                        // to the item after the reported position.
                        mAdapter1.positionListener = { position ->
                            handlers.removeCallbacksAndMessages(null)
                            onePassCampaighRV.smoothScrollToPosition(position+1)
                            Utils.pushCleverTap("HomePage", cleverTap().apply {
                                eventType = "Click"
                                eventSource = "HomePage"
                                eventInit = "onepass_slide"
                            },context)
                        }
                        // A slide's get-now click forwards its url to urlListener and logs the
                        // same url in the event.
                        mAdapter1.listener = {url ->
                            urlListener(url)
                            Utils.pushCleverTap("HomePage", cleverTap().apply {
                                eventType = "Click"
                                eventSource = "HomePage"
                                this.url = url
                                eventInit = "onepass_slide_get_now"
                            },context)
                        }
                        mAdapter1.notifyDataSetChanged()
                        // If bannersAutoScroll is null, isAutoScroll keeps its value from the
                        // previous assignment.
                        bannersAutoScroll?.let { isBanerAutoScroll ->
                            isAutoScroll = isBanerAutoScroll
                            if (isBanerAutoScroll) {
                                campaignList = this as ArrayList<DashboardOnePassListData>
                                // The duration is used in milliseconds by postDelayed. When it is
                                // null, the interval stays at its previous value, which starts at
                                // 3000.
                                bannerScrollDuration?.let { autoScrollInterval = it.toLong() }
                                // The flag lets the listener's body run once. The listener stays
                                // registered and checks the flag on every later layout pass.
                                var isFirstTime = false
                                onePassCampaighRV.viewTreeObserver.addOnGlobalLayoutListener(object :
                                        ViewTreeObserver.OnGlobalLayoutListener {
                                    @SuppressLint("WrongConstant")
                                    override fun onGlobalLayout() {
                                        // This waits until the carousel has laid out an item,
                                        // because findFirstVisibleItemPosition returns -1 before
                                        // that. It then highlights the first indicator and starts
                                        // the auto-scroll chain from the visible item.
                                        if (!isFirstTime && onePassCampaighRV.layoutManager.run {
                                                    (this as LinearLayoutManager).findFirstVisibleItemPosition() > -1
                                                }) {
                                            ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(0) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.mat_orange_200))
                                            var origin = onePassCampaighRV.layoutManager.run {
                                                (this as LinearLayoutManager).findFirstVisibleItemPosition()
                                            }
                                            autoScrollRV(origin)
                                            isFirstTime = true
                                        }
                                    }

                                })
                            }
                        }
                        // Holds the index of the highlighted indicator between scroll events. It
                        // starts at 0 on each assignment because the listener captures this local.
                        var previousPos = 0
                        onePassCampaighRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                            }

                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // onScrolled fires many times during one scroll, so each branch
                                // removes pending callbacks before it schedules again, leaving
                                // only the latest runnable queued.
                                val layoutManager = onePassCampaighRV.layoutManager!!
                                val visibleItemCount = layoutManager.childCount
                                val totalItemCount = layoutManager.itemCount
                                val firstVisibleItemPosition = onePassCampaighRV.layoutManager.run {
                                    (this as LinearLayoutManager).findFirstVisibleItemPosition()
                                }
                                // This handles wrapping between the last and first items. Binding
                                // happens on the next layout pass, so the indicator adapter
                                // rebinds with the positionToBeChanged value set right after the
                                // notify call.
                                if(firstVisibleItemPosition == 0 || previousPos == size-1) {
                                    mAdapter.notifyDataSetChanged()
                                    mAdapter.positionToBeChanged = firstVisibleItemPosition
                                }
                                when {
                                    // With 4 items and previousPos 1, reaching item 2 dims
                                    // indicator 1, highlights indicator 2 and schedules a scroll
                                    // to item 3. Equal positions also land here, which reschedules
                                    // without moving anything.
                                    firstVisibleItemPosition < size - 1 -> if (firstVisibleItemPosition >= previousPos) {
                                        handlers.removeCallbacksAndMessages(null)
                                        // The guard skips dimming when item 0 is shown, because
                                        // there is no indicator at -1.
                                        if (firstVisibleItemPosition > 0) {
                                            ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(firstVisibleItemPosition - 1) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
                                        }
                                        ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(firstVisibleItemPosition) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.mat_orange_200))
                                        if (isAutoScroll) autoScrollRV(firstVisibleItemPosition)
                                        previousPos = firstVisibleItemPosition
                                    } else if (firstVisibleItemPosition < previousPos) {
                                        // This is the backward case. The newly visible indicator
                                        // is highlighted and the previously highlighted one is
                                        // dimmed.
                                        handlers.removeCallbacksAndMessages(null)
                                        ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(firstVisibleItemPosition) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.mat_orange_200))
                                        ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(previousPos) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
                                        // previousPos is updated before the two calls below. The
                                        // first call only clears the queue again, and the second
                                        // schedules the next move from the new position.
                                        previousPos = firstVisibleItemPosition
                                        if (isAutoScroll) autoScrollRV(firstVisibleItemPosition, true)
                                        if (isAutoScroll) autoScrollRV(previousPos)
                                    }
                                    else -> {
                                        // With a single item, size-2 is -1, and the
                                        // firstVisibleItemPosition > 0 guard keeps that lookup
                                        // from running.
                                        if (firstVisibleItemPosition > 0) {
                                            ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(size - 2) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
                                        }
                                        ((onePassCampaighIndicatorRV.layoutManager as GridLayoutManager).findViewByPosition(size - 1) as MaterialCardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.mat_orange_200))
                                        // Recording the last index makes the wrap back to item 0
                                        // meet the previousPos == size-1 refresh check above.
                                        previousPos = size - 1
                                        // -1 makes the next auto scroll go back to the first item
                                        if (isAutoScroll) autoScrollRV(-1)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    private var fitternityFragmentAdapter: FitternityFragmentAdapter? = null
    // Created in the setter only for a non-empty list. autoScrollRV reads it without an
    // isInitialized check and is called only from code the setter installs after assigning it.
    private lateinit var handlers: Handler
    // Keeps its value across assignments unless bannersAutoScroll is non-null.
    private var isAutoScroll = false
    private var campaignList: ArrayList<DashboardOnePassListData> = arrayListOf()
    private val autoScrollStartDelay = 5 * 1000
    // The delay in milliseconds between automatic moves.
    private var autoScrollInterval: Long = 3 * 1000

    // Defaults to a no-op, so clicks do nothing outside the view until a caller assigns a handler.
    var urlListener: (url: String) -> Unit = {}
    var pagerListener: () -> Unit = {}

    // The other constructors delegate here, so every construction path inflates the section layout
    // into this view exactly once.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dashboard_pass_pre_new_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)
    /**
     * Invalidate runnables and clear handlers
     */
    fun inValidateHandlers() {
        // Calling this before any non-empty list was assigned does nothing, because the handler
        // does not exist yet. A null token removes every queued callback and message.
        if (::handlers.isInitialized) handlers.removeCallbacksAndMessages(null)
    }

    // Posts a scroll to position + 1 after autoScrollInterval. For example, position 2 with 3000
    // ms scrolls to item 3 after 3 seconds, and -1 scrolls to item 0. With isCancel set it posts
    // nothing and clears the queue instead.
    private fun autoScrollRV(position: Int, isCancel: Boolean = false) {
        if (!isCancel) {
            Runnable {
                // The resulting scroll fires onScrolled, which schedules the following move and so
                // keeps the loop running.
                onePassCampaighRV.smoothScrollToPosition(position + 1)
            }.also {
                handlers.postDelayed(it, autoScrollInterval)
            }
        } else
            handlers.removeCallbacksAndMessages(null)
    }

}
