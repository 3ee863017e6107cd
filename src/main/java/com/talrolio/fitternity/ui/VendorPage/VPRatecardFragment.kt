/*
 * Shows a vendor's services and their rate cards in an expandable vertical list and passes each
 * user action from that list on to the hosting screen. The services arrive as the "serviceList"
 * parcelable argument, which onCreate reads. The list is built in onViewCreated and rebuilt
 * whenever setUserVisibleHint reports the fragment visible. The fragment registers itself with the
 * adapter for its callbacks. Each override calls the matching public lambda property, whose
 * default does nothing, so the host must assign those lambdas to receive events.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.MemberShipExpandableAdapter
import com.talrolio.fitternity.adapters.vendorpage.VPRatecardAdapter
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
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.view.CustomStaggeredLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class VPRatecardFragment : BaseFragment(), MemberShipExpandableAdapter.MembershipPurchaseListener, MemberShipExpandableAdapter.ServiceInfoListener,
    MemberShipExpandableAdapter.CheckoutBenefitsListener, MemberShipExpandableAdapter.ExtraInfoListener,
    MemberShipExpandableAdapter.PPSItemListener, MemberShipExpandableAdapter.NonValidityInfoListener,
    MemberShipExpandableAdapter.NonValidityUpsellListener, MemberShipExpandableAdapter.UpcomingClassPurchaseListener,
    MemberShipExpandableAdapter.InteractionListener, MemberShipExpandableAdapter.EmiInfoListener,
    MemberShipExpandableAdapter.CashbackListener, MemberShipExpandableAdapter.FrequentlyBoughtListener {

    /**
     * Services read from the arguments; it stays null when the argument is absent, and then no
     * list is built.
     */
    private var servicesList : ArrayList<Service>? = null
    private var slug : String? = null
    private var ratecardsList : List<Ratecard>? = null
    private lateinit var servicesAdapter: MemberShipExpandableAdapter
    /**
     * Handed to the adapter each time the list is built, so a new value takes effect only at the
     * next build.
     */
    var frequentlyBoughtImg: String? = null

    private lateinit var vpRatecardAdapter: VPRatecardAdapter

    /**
     * The RecyclerView gets this expandable wrapper, not servicesAdapter itself, so the expandable
     * manager can control group expansion.
     */
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Kept across rebuilds so the previous manager can be released before a new one is created.
     */
    private var mExpandableItemManager: RecyclerViewExpandableItemManager? = null
    /**
     * Kept across rebuilds so the previous divider can be removed before a new one is added.
     */
    private var mDividerItemDecoration: DividerItemDecoration? = null
    private lateinit var memberShipLayoutManager: CustomStaggeredLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate; a missing bundle or key leaves servicesList
        // null.
        if (this.arguments != null && this.arguments!!["serviceList"] != null) {
            servicesList = this.arguments!!.getParcelableArrayList<Service>("serviceList")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_v_p_ratecard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The list is built only when the arguments supplied services; otherwise the RecyclerView
        // stays empty.
        if(servicesList!=null)
            setRecyclerViewForSevices(servicesList!!)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Rebuilds the list from scratch each time it is called. It dereferences view!!, so it may run
     * only while the fragment has a view. Because setUserVisibleHint can call it repeatedly, it
     * releases the earlier expandable manager and removes the earlier divider so neither builds
     * up.
     */
    private fun setRecyclerViewForSevices( services: List<Service>) {

        memberShipLayoutManager = CustomStaggeredLayoutManager(activity!!, LinearLayoutManager.VERTICAL)
        memberShipLayoutManager.setScrollEnabled(false)

        mExpandableItemManager?.release()
        // Null saved state starts every group collapsed; expandGroup(0) below then opens only the
        // first service.
        val expandableItemManager = RecyclerViewExpandableItemManager(null)
        mExpandableItemManager = expandableItemManager
        servicesAdapter = MemberShipExpandableAdapter(expandableItemManager)
        servicesAdapter.setSlug(slug)

        mWrappedAdapter = expandableItemManager.createWrappedAdapter(servicesAdapter)

        val animator: GeneralItemAnimator = RefactoredDefaultItemAnimator()

        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).setLayoutManager(memberShipLayoutManager)
        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).setAdapter(mWrappedAdapter)
        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).setItemAnimator(animator)
        // Expanding or collapsing groups changes the item count, so the RecyclerView is not
        // treated as fixed size.
        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).setHasFixedSize(false)

        val ATTRS = intArrayOf(
            android.R.attr.listDivider)

        // Reads the theme's listDivider drawable and insets it by padding_lllmedium on the left
        // and right. The TypedArray is recycled once the drawable has been taken.
        val styledAttributes: TypedArray = context!!.obtainStyledAttributes(ATTRS)
        val divider: Drawable? = styledAttributes.getDrawable(0)
        val padding = resources.getDimensionPixelSize(R.dimen.padding_lllmedium)

        val insetDrawable = InsetDrawable(divider, padding, 0, padding, 0)

        styledAttributes.recycle()

        val dividerItemDecoration = DividerItemDecoration(
            activity!!,
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(insetDrawable)
        // Removing the decoration added last time keeps repeated rebuilds from drawing several
        // dividers between items.
        mDividerItemDecoration?.let { view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).removeItemDecoration(it) }
        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).addItemDecoration(dividerItemDecoration)
        mDividerItemDecoration = dividerItemDecoration


        // Listeners and the image go on the adapter before the manager attaches and the services
        // arrive. expandGroup(0) follows setServices, so the first group is opened on the loaded
        // data.
        setListeners()
        expandableItemManager.attachRecyclerView(view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV))
        servicesAdapter.setFrequentlyBoughtImg(frequentlyBoughtImg)
        servicesAdapter.setServices(services,"")
        expandableItemManager.expandGroup(0)
        servicesAdapter.notifyDataSetChanged()
    }

    private fun setRecyclerViewForRatecards( ratecards: List<Ratecard>) {

        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).setLayoutManager(LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false))
        view!!.findViewById<RecyclerView>(R.id.vpServicesAndRatecardsRV).setAdapter(vpRatecardAdapter)

        vpRatecardAdapter.submitList(ratecards)
    }

    /**
     * Rebuilds the list each time the fragment is reported visible, always from the servicesList
     * read at creation.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && servicesList!=null) {

            setRecyclerViewForSevices(servicesList!!)

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VPRatecardFragment().apply {

            }
    }

    override fun showMore(nonValidity: NonValidity) {
        nonValidityInfoListener(nonValidity)
    }

    override fun onBuy(serviceId: Int, serviceName: String?, rateCardId: Int, cost: Int, batches: MutableList<BatchList>?, directPaymentEnabled: String?, serviceDuration: String?, type: String?, orderSummary: OrderSummary?, membershipPlus: RateCardMembershipPlus?, serviceMinDate: String?, serviceMaxDate: String?, rateCardMinDate: String?, rateCardMaxDate: String?, membershipRegularBenefits: MembershipRegularBenefits?, membershipProUpgrade: VPMembershipProUpgrade?, ratecard: Ratecard?) {
        // All seventeen arguments are passed through unchanged and in the same order to
        // onBuyListener.
        onBuyListener(serviceId,serviceName,rateCardId,cost,batches,directPaymentEnabled,serviceDuration,type, orderSummary, membershipPlus, serviceMinDate, serviceMaxDate, rateCardMinDate, rateCardMaxDate, membershipRegularBenefits, membershipProUpgrade, ratecard)
    }

    override fun onBook(serviceId: Int, workout: Boolean, manualTrial: Boolean, orderSummary: OrderSummary?, rateCardId: Int, serviceName:String?) {
        onBookListener(serviceId, workout, manualTrial, orderSummary, rateCardId ,serviceName)
    }

    override fun openCustomLink(link: String) {
        onCustomLinkListener(link)
    }

    override fun onCheckoutVenebitsClicked(url: String) {
        // Checkout-benefit URLs and custom links both go to onCustomLinkListener, so the host
        // treats them alike.
        onCustomLinkListener(url)
    }

    override fun showUpsell(block: Block) {
        nonValidityUpsellListener(block)
    }

    override fun showSchedule(batchLists: List<BatchList>?,serviceName: String?,serviceId: Int) {
        showScheeduleListener(batchLists,serviceName,serviceId)
    }

    override fun showPPSDescription(ratecard: Ratecard) {
        ppsItemListener(ratecard)
    }

    override fun showPPSKnowMore() {
        ppsKnowMoreListener()
    }

    override fun showExtendedInfo(popupData: PopupData) {
        // Both extended-info callbacks share ppsExtendedInfoListener. The Boolean tells the host
        // which one fired: false here, true from showFlexiMemInfo.
        ppsExtendedInfoListener(popupData, false)
    }

    override fun showFlexiMemInfo(popupData: PopupData) {
        ppsExtendedInfoListener(popupData, true)
    }

    override fun showServiceInfo(attachedPassTemplete: AttachedPassTemplete) {
        serviceInfoListener(attachedPassTemplete)
    }

    override fun showExtraInfo(service: Service, serviceId: Int) {
        extraInfoListener(service, serviceId)
    }

    /**
     * Registers this fragment with each of the adapter's callback setters. servicesAdapter must
     * already exist, which is why setRecyclerViewForSevices calls this only after constructing it.
     */
    private fun setListeners() {
        servicesAdapter.setInteractionListener(this)
        servicesAdapter.setServiceInfoListener(this)
        servicesAdapter.setNonValidityUpsellListener(this)
        servicesAdapter.setPPSItemListener(this)
        servicesAdapter.setCheckoutBenefitsListener(this)
        servicesAdapter.setEmitInfoListener(this)
        servicesAdapter.setNonValidityInfoListener(this)
        servicesAdapter.setInfoListener(this)
        servicesAdapter.setCashbackListener(this)
        servicesAdapter.setBookListener(this)
        servicesAdapter.setBuyListener(this)
        servicesAdapter.setFrequentlyBoughtListener(this)
    }



    /**
     * Host-assigned callbacks follow. Each is read when its adapter event arrives, so it can be
     * replaced at any time; until then, the default lambda discards the event.
     */
    var showScheeduleListener: (schedule: List<BatchList>?, service_name: String?, rateCardID: Int) -> Unit = { schedule, service_name, rateCardID -> }

    var serviceInfoListener : (serviceInfo: AttachedPassTemplete) -> Unit = {serviceInfo -> }

    var  nonValidityUpsellListener : (block: Block) -> Unit = { block -> }

    var ppsItemListener: (item: Ratecard) -> Unit = { item -> }

    var ppsKnowMoreListener: () -> Unit = { }

    var ppsExtendedInfoListener: (info: PopupData, isFlexiMem: Boolean) -> Unit = { info, isFlexiMem -> }

    var extraInfoListener: (info: Service, id: Int) -> Unit = { info, id -> }

    var nonValidityInfoListener: (model: NonValidity) -> Unit = { model -> }

    var emiInfoListener: ( emi_price: String,serviceName:String,serviceDuration:String,rateCardSelectedDuration:String,rateCardSelectedDurationID:Int) -> Unit = {emi_price,serviceName,serviceDuration,rateCardSelectedDuration,rateCardSelectedDurationID ->  }

    var cashbackListener: (availabilityText: String, serviceName:String,serviceId: Int) -> Unit = { availabilityText,serviceName,serviceId -> }

    var onBookListener: (serviceId: Int, workout: Boolean, manualTrial: Boolean, orderSummary: OrderSummary?, rateCardId: Int, serviceName:String?) -> Unit = { id, workout, manualTrial, orderSummary, rateCardId, serviceName -> }

    var onCustomLinkListener: (url: String) -> Unit = {url -> }

    var onBuyListener: (serviceId: Int, serviceName: String?, rateCardId: Int, cost: Int, scheduleList: MutableList<BatchList>?, directPaymentEnabled: String?, serviceDuration: String?, type: String?, orderSummary: OrderSummary?, rateCardMembershipPlus: RateCardMembershipPlus?, serviceMinDate: String?, serviceMaxDate: String?, rateCardMinDate: String?, rateCardMaxDate: String?, membershipRegularBenefits: MembershipRegularBenefits?, membershipProUpgrade: VPMembershipProUpgrade?, ratecard: Ratecard?) -> Unit = { serviceId,serviceName,rateCardId, cost, scheduleList, directPaymentEnabled, serviceDuration, type, orderSummary, rateCardMembershipPlus, serviceMinDate, serviceMaxDate, rateCardMinDate, rateCardMaxDate, membershipRegularBenefits, membershipProUpgrade, ratecard -> }


    var frequentlyBoughtListener: (rateCard: Ratecard, serviceName :String) -> Unit = { rateCard, serviceName -> }

    override fun onEmiClickedListener(price: String,serviceName:String,duration:String,durationType:String,rateCardId:Int) {
        emiInfoListener(price,serviceName,duration,durationType,rateCardId)
    }

    override fun onCashbackClickedListener(url : String, serviceName:String,rateCardId: Int) {
        cashbackListener(url,serviceName,rateCardId)
    }

    override fun isFrequeentlyBought(ratecard: Ratecard, serviceName: String) {
        frequentlyBoughtListener(ratecard, serviceName)
    }

}
