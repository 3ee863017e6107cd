/*
 * Turns a list of services into a swipeable, tabbed set of rate-card pages. Assigning services
 * builds the pages and hands them to a DynamicHeightViewPagerAdapter on the inflated
 * ratecardPager. When there is more than one service, the first page holds all of them and each
 * service also gets its own page. fm must be set, and frequentlyBoughtImg should be set, before
 * services, because both are read while the adapter is built. Every adapter callback is forwarded
 * to a public lambda property of this view. previouslySelectedTabPos tracks which tab label is
 * drawn dark.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.DynamicHeightViewPagerAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.BatchList
import com.talrolio.fitternity.models.vendor.AttachedPassTemplete
import com.talrolio.fitternity.models.vendor.Block
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import com.talrolio.fitternity.models.vendor.NonValidity
import com.talrolio.fitternity.models.vendor.OrderSummary
import com.talrolio.fitternity.models.vendor.PopupData
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.models.vendor.Service
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade
import kotlinx.android.synthetic.main.vp_ratecard_pager_section_layout.view.*

class VPRatecardPagerSection : RelativeLayout {

    // Index of the tab whose label is currently grey_800; onPageSelected turns it back to
    // mat_grey_100. The services setter resets it to 0, matching the loop that darkens tab 0.
    private var previouslySelectedTabPos = 0

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // synthetic ratecardPager, tab and ratecardBottomDivider references resolve against this
        // view.
        LayoutInflater.from(context).inflate(R.layout.vp_ratecard_pager_section_layout,this)
    }

    var services: List<Service>? = null
        set(value) {
            // A null assignment is ignored: the field keeps its old list and the pager is left as
            // it was.
            value ?: return
            field=value

            value ?.also {
                // Both lists are emptied so that each new assignment rebuilds the pages from
                // scratch instead of appending to the old ones.
                filteredList.clear()
                titlesList.clear()
                previouslySelectedTabPos = 0
                // For example, three services give four pages (All Memberships, A, B, C), while
                // one service gives a single page with the tab strip hidden.
                if(value.size>1){
                    filteredList.add(value) // showing All Memberships on first tab
                    titlesList.add("All Memberships")
                }
                value.forEach { service ->
                    //showing Rest of the Memeberships in list
                    filteredList.add(arrayListOf(service))
                    titlesList.add(service.serviceName)
                }

                // setOnPageChangeListener holds a single listener, so assigning services again
                // replaces this callback rather than adding another one.
                ratecardPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // Relies on the custom tab views installed by the loop below; any missing
                        // tab or custom view makes the !! throw.
                        tab.getTabAt(previouslySelectedTabPos)!!.customView!!.findViewById<TextView>(R.id.customTabRatecardTV).setTextColor(ContextCompat.getColor(context, R.color.mat_grey_100))
                        tab.getTabAt(position)!!.customView!!.findViewById<TextView>(R.id.customTabRatecardTV).setTextColor(ContextCompat.getColor(context, R.color.grey_800))
                        previouslySelectedTabPos = position
                    }
                })

                // Reading fm throws if it was never assigned. frequentlyBoughtImg is copied into
                // the adapter here, so setting it later does not reach this adapter.
                pagerAdapter = DynamicHeightViewPagerAdapter(fm)
                pagerAdapter.frequentlyBoughtImg = frequentlyBoughtImg
                setListener(pagerAdapter)
                pagerAdapter.titles = titlesList
                pagerAdapter.dataList = filteredList
                // The off-screen limit equals the page count, so the pager keeps every page alive
                // instead of recreating pages as the user swipes.
                ratecardPager.offscreenPageLimit = filteredList.size
                ratecardPager.adapter = pagerAdapter
                // The tabs exist only after this call, so the custom-view loop below must come
                // after it.
                tab.setupWithViewPager(ratecardPager)

                // A single page needs no tab strip, so the strip and its divider are shown only
                // when there are several pages.
                if(filteredList.size > 1){
                    tab.visible()
                    ratecardBottomDivider.visible()
                }else{
                    ratecardBottomDivider.gone()
                    tab.gone()
                }
                for (i in 0 until filteredList.size) {
                    val customTab = LayoutInflater.from(context).inflate(R.layout.ratecard_custome_tab_layout,null) as RelativeLayout
                    val tabTV = customTab.findViewById<TextView>(R.id.customTabRatecardTV)
                    if(i==0)
                        tabTV.setTextColor(ContextCompat.getColor(context, R.color.grey_800))

                    // Spaces in the title become line breaks, so "All Memberships" is shown on two
                    // lines. The text is the title the adapter reports for that page.
                    tabTV.text = tab.getTabAt(i)!!.text!!.replace(Regex(" "),"\n")
                    tab.getTabAt(i)!!.customView = customTab
                }
            }
        }

    // Each entry holds the services shown on one page. titlesList runs in parallel, so the same
    // index gives that page's title.
    private val filteredList = ArrayList<List<Service>>()
    private val titlesList = ArrayList<String>()
    private lateinit var pagerAdapter : DynamicHeightViewPagerAdapter
    lateinit var fm: FragmentManager
    var frequentlyBoughtImg : String? = null

    // Every listener defaults to a no-op, so any callback the host has not assigned is silently
    // ignored.
    var serviceInfoListener : ((AttachedPassTemplete) -> Unit) = {}
    var showScheeduleListener : ((ScheduleBatchList: List<BatchList>?, serviceName: String?, imgFrom: Int) -> Unit) = {_,_,_ -> }
    var nonValidityUpsellListener : (Block) -> Unit = {}
    var ppsItemListener : (ratecard: Ratecard) -> Unit = {}
    var ppsKnowMoreListener : () -> Unit = {}
    var ppsExtendedInfoListener : (popupData: PopupData,selectedFlag:Boolean) -> Unit = { _, _->}
    var extraInfoListener : (service: Service,fixPosition:Int) -> Unit = {_,_->}
    var nonValidityInfoListener : (nonValidity: NonValidity) -> Unit = {}
    var emiInfoListener : (price: String, desc: String, details: String, category: String, imgFrom: Int) -> Unit = {_,_,_,_,_->}
    var cashbackListener : (type: String, categoryName: String, imgFrom: Int) -> Unit = {_,_,_->}
    var onBookListener : (id: Int, isPriceVisible: Boolean, isWalkinOnly: Boolean, orderSummary: OrderSummary?, imgFrom: Int, vendorName: String?) -> Unit = {_,_,_,_,_,_->}
    var onCustomLinkListener : ((linkAddress : String) -> Unit) = {}
    var onBuyListener :
        ((id: Int, subtitleService: String?, serviceId: Int, batchId: Int,
          ScheduleBatchList : List<BatchList>?, serviceName: String?, batchTiming : String?, serviceType : String?,
          orderSummary: OrderSummary?, membershipPlus: RateCardMembershipPlus?, vendorName: String?,
          actionHeading: String?, action_data_1: String?, action_data_2: String?,
          regularBenefit : MembershipRegularBenefits?, membershipUpgrade: VPMembershipProUpgrade?, ratecard: Ratecard?) -> Unit) =
        {_,_,_,_, _, _, _, _, _, _, _,_,_,_,_,_,_ -> }

    var frequentlyBoughtListener :((ratecard : Ratecard,serviceName: String) -> Unit) = {_,_ -> }


    // Each adapter lambda reads this view's listener property when it is invoked rather than
    // capturing its current value, so the host can reassign a listener even after services is set.
    // Arguments are passed on in the same order, unchanged.
    private fun setListener(adapter: DynamicHeightViewPagerAdapter) {
        adapter.showScheeduleListener = {scheduleBatchList, serviceName, imgFrom -> showScheeduleListener(scheduleBatchList,serviceName,imgFrom)}
        adapter.serviceInfoListener = {data ->  serviceInfoListener(data)}
        adapter.nonValidityUpsellListener = { block -> nonValidityUpsellListener(block) }
        adapter.ppsItemListener = { ratecard -> ppsItemListener(ratecard) }
        adapter.ppsKnowMoreListener = { ppsKnowMoreListener() }
        adapter.ppsExtendedInfoListener = {popupData,selectedFlag -> ppsExtendedInfoListener(popupData,selectedFlag)}
        adapter.extraInfoListener = { service,fixPosition-> extraInfoListener(service,fixPosition)}
        adapter.nonValidityInfoListener = { info -> nonValidityInfoListener(info)}
        adapter.emiInfoListener = { price, serviceName, duration, durationType, imgFrom -> emiInfoListener(price,serviceName,duration,durationType,imgFrom) }
        adapter.cashbackListener = { url, serviceName, imgFrom -> cashbackListener(url,serviceName,imgFrom) }
        adapter.onBookListener = { id, isPriceVisible, isWalkinOnly, orderSummary, imgFrom, vendorName ->  onBookListener(id,isPriceVisible,isWalkinOnly,orderSummary,imgFrom,vendorName) }
        adapter.onCustomLinkListener = { url -> onCustomLinkListener(url) }
        adapter.onBuyListener = { id, subtitleService, serviceId, batchId, ScheduleBatchList, serviceName, batchTiming, serviceType, orderSummary, membershipPlus, vendorName, actionHeading, action_data_1, action_data_2, regularBenefit, membershipUpgrade, ratecard -> onBuyListener(id,subtitleService,serviceId,batchId,ScheduleBatchList,serviceName,batchTiming,serviceType,orderSummary,membershipPlus,vendorName,actionHeading,action_data_1,action_data_2,regularBenefit,membershipUpgrade,ratecard)}
        adapter.frequentlyBoughtListener = { ratecard,serviceName -> frequentlyBoughtListener(ratecard,serviceName)}
    }
}
