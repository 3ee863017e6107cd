/*
 * Shows the detail page for one pass group and runs its purchase flow: it parses a JSON "DATA"
 * argument into a Passes object, fills the page's fixed sections from it, and lists either group
 * passes or horizontal offerings. Picking a rate card sets selectedRatecard and finalPrice.
 * Applying a coupon sets couponId, which calculateFinalPrice uses to look up a discounted price.
 * Buying opens BookingActivity for a result; its returned passId goes to the presenter as a
 * temporary order, which then continues either to a subscription checkout or to a payment screen.
 * Success is reported back to the presenter with the stored orderId, and the presenter's answers
 * come back through the PassListContract.View methods.
 */
package com.talrolio.fitternity.ui.passes

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.adapters.passes.CouponListAdapter
import com.talrolio.fitternity.adapters.passes.PassesListAdapter
import com.talrolio.fitternity.adapters.passes.VirtualPassListAdapter
import com.talrolio.fitternity.adapters.vendorpage.VendorPageOffersAdapter
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.common.FitternityNestedInfoBottomSheetDialog
import com.talrolio.fitternity.custom.OnePassCard
import com.talrolio.fitternity.gcm.NotificationHelper
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.models.passes.Faq
import com.talrolio.fitternity.models.passes.Offerings
import com.talrolio.fitternity.models.passes.Options
import com.talrolio.fitternity.models.passes.Passes
import com.talrolio.fitternity.models.passes.PassesListResponse
import com.talrolio.fitternity.models.passes.Ratecard
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopup
import com.talrolio.fitternity.presenter.passes.PassListContract
import com.talrolio.fitternity.presenter.passes.PassPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.GroupPassInfoDialog
import com.talrolio.fitternity.ui.NewPayment
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.razorpay.Checkout
import com.razorpay.PaymentData

import io.supercharge.shimmerlayout.ShimmerLayout

import org.json.JSONObject

/**
 * Acts as the presenter's view: PassPresenter calls back into showData, tempOrderGenerated,
 * launch, passSuccess, showTnC and the error methods, which mostly hide the rl_loader overlay
 * before acting.
 */
class PassListPagerFragment : BaseFragment(), PassListContract.View {

    /**
     * Parsed lazily from the optional "FAQ" argument string; it stays null when the argument is
     * missing or is not a String, and setUpData then hides the FAQ row.
     */
    private val faq: Faq? by lazy { if (requireArguments().get("FAQ") as? String != null) Gson().fromJson<Faq>(requireArguments().get("FAQ") as? String, object : TypeToken<Faq?>() {}.type) else null }
    /**
     * The "passType" argument must be present and be a String, or the cast throws on first read.
     * The value "virtual" routes checkout buttons to openPps, and every analytics event here is
     * tagged with it.
     */
    private val passType: String by lazy { requireArguments().get("passType") as String }

    /**
     * Prefers the "INDEX" argument when it is a String and otherwise falls back to the hosting
     * activity's "TYPE" extra. It is read only when onResume reloads the passes.
     */
    private val type: String? by lazy {
        if (requireArguments().get("INDEX") as? String == null) {
            activity?.intent?.getStringExtra("TYPE")
        } else {
            requireArguments().get("INDEX") as? String
        }
    }

    /**
     * Request codes for startActivityForResult. onActivityResult handles PHONE_VERIFICATION and
     * BOOKING_ACTIVITY the same way.
     */
    companion object {
        const val PHONE_VERIFICATION = 2345
        const val BOOKING_ACTIVITY = 2314
        const val PAYU_REQUEST = 2532
    }

    /**
     * These lateinit adapters and the layout manager are created in setUpData, which must run
     * before passListRecyclerViewSetUp and handelEventListener read them.
     */
    lateinit var adapterPassList: PassesListAdapter
    lateinit var adapterCouponList: CouponListAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in onCreate from the "DATA" argument, and replaced by showData when the presenter
     * reloads the passes.
     */
    lateinit var data: Passes
    /**
     * Used only when data.groupPass is non-null; it is created lazily once and kept across
     * reloads, unlike the other adapters.
     */
    private val virtualPassesListAdapter by lazy { VirtualPassListAdapter() }
    /**
     * Index of the offering row whose rate card was last picked. Coupon changes skip setting
     * refreshData on this row so that its selection survives the refresh.
     */
    private var selectedPassAdapterPosition: Int = 0
    /**
     * Set by showBookLayout, rateCardBuyClickListener and proceedToBook. calculateFinalPrice does
     * nothing to the price until it is set, and startCheckout reads its header and text as
     * fallbacks.
     */
    private lateinit var selectedRatecard: Ratecard
    /**
     * Whole-number price built from the digits of the rate card price, or from the coupon price.
     * It is shown in bookPrice and sent as the booking amount.
     */
    private var finalPrice = 0
    /**
     * Mirrors the last isRemove passed to setRateCardAfterAppliedCouponCode. When true, the coupon
     * is currently removed, and a tap on offerAppliedLayout re-applies it.
     */
    private var isRemove = false
    private var passSubType = "recommended"
    private var passListData: PassesListResponse? = null
    /**
     * Key into the selected rate card's coupons map. It is cleared to empty on removal and set to
     * the option's _id on apply.
     */
    private var couponId = ""
    /**
     * Coupon code sent with the booking. It is cleared on removal.
     */
    private var couponCodeText = ""
    /**
     * Suppresses the "Applied" toast for the first coupon applied, which can be the default coupon
     * set in setUpData. It becomes false after the first apply.
     */
    private var isFirstTimeOpenPage: Boolean = true
    /**
     * Set by default coupon selection, by the coupon sheets and by couponOptionSelected. It must
     * be set before the offerAppliedLayout click handler runs, because that handler reads it
     * without a check.
     */
    private lateinit var selectedCouponOption: Options
    /**
     * City snapshot taken when the fragment is constructed. onResume compares it with the stored
     * city, ignoring case, to decide whether to reload the passes.
     */
    private var currentLocation: String = SharedPreferenceUtils.getInstance(activity).customerCurrentCity

    /**
     * Gives the fragment an empty Bundle so requireArguments never throws. Callers must add "DATA"
     * and "passType" before onCreate, because both are read with non-null casts.
     */
    init {
        this.arguments = Bundle()
    }

    /**
     * One dialog is shared by every showCouponBottomSheet call, so couponOptionSelected can
     * dismiss whichever sheet is open.
     */
    private val dialogCouponBottomSheet by lazy {
        RoundedBottomSheetDialog(requireContext())
    }
    /**
     * Created on first use with requireContext, so it is only valid once the fragment is attached.
     * It is detached in both onDetach and onDestroy.
     */
    private val presenter by lazy { PassPresenter(this, requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "DATA" must be a JSON string describing one Passes object; a missing value fails the
        // String cast.
        val s = requireArguments().get("DATA") as String
        data = Gson().fromJson(s, object : TypeToken<Passes?>() {}.type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pass_list_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Falls back to the fixed title "ONEPASS" when the pass has no header.
        requireView().findViewById<RalewayRegularNew>(R.id.toolbarTitle_).text = data.header ?: "ONEPASS"
        requireView().findViewById<OnePassCard>(R.id.onePassCard).pass = data.toPass()

        // The order matters: setUpData builds the adapters, passListRecyclerViewSetUp attaches one
        // of them, and handelEventListener then assigns callbacks on those same instances.
        // showData repeats this sequence.
        setUpData()
        passListRecyclerViewSetUp()
        handelEventListener()
    }

    private fun handelEventListener() {
        // Wires the adapter callbacks back to this fragment: rate card picks, checkout links,
        // coupon copy, group-pass buy and cashback info taps.
        adapterPassList.rateCardListener = ::rateCardSelected
        adapterPassList.checkOutOptionListener = ::checkOutOptionFromOffering
        adapterCouponList.couponOptionSelectListener = { this.couponOptionSelected(it) }
        virtualPassesListAdapter.rateCardBuyClickListener = { rateCard ->
            this.rateCardBuyClickListener(rateCard)
        }
        virtualPassesListAdapter.ratecardcashbackInfoListener = { url, id, name ->
            this.onCashbackClick(url, id, name)
        }
    }

    /**
     * Builds the static sections from data. It creates fresh adapters on every call, so a reload
     * through showData replaces the previous ones. bookLayout stays hidden until a rate card is
     * picked.
     */
    private fun setUpData() {
        requireView().findViewById<LinearLayout>(R.id.bookLayout).gone()
        adapterPassList = PassesListAdapter()
        adapterCouponList = CouponListAdapter()
        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        data.header1?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.passOfferHeader1).text = it
            // Color.parseColor throws on a malformed color string. The exception is caught so that
            // the header keeps its text and its default color.
            try {
                data.header1Color?.let { colorToParse ->
                    requireView().findViewById<RalewayRegularNew>(R.id.passOfferHeader1).setTextColor(Color.parseColor(colorToParse))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        data.header2?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.passOfferHeader2).text = it
            try {
                data.header2Color?.let { colorToParse ->
                    requireView().findViewById<RalewayRegularNew>(R.id.passOfferHeader2).setTextColor(Color.parseColor(colorToParse))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Shows the offer card when aboutPass.text is present. The campaign text block below can
        // also make it visible.
        data.aboutPass?.text?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.passOfferSubheader).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.passOfferSubheader).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.passOfferLayout).visibility = View.VISIBLE
        } ?: kotlin.run {
            requireView().findViewById<RalewayRegularNew>(R.id.passOfferSubheader).visibility = View.GONE
        }

        data.aboutPass?.campaignText?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.campaignText).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.campaignText).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.passOfferLayout).visibility = View.VISIBLE
        } ?: kotlin.run {
            requireView().findViewById<RalewayRegularNew>(R.id.campaignText).visibility = View.GONE
        }

        // A worked case: with campaignText set but both header and aboutPass.text null, the card
        // shown above is hidden again here.
        if (data.header == null && data.aboutPass?.text == null) {
            requireView().findViewById<CardView>(R.id.passOfferLayout).visibility = View.GONE
        }
        // The top "view offers" row is shown only when the coupons object has a text.
        data.coupons?.text?.let { str ->
            requireView().findViewById<RalewayRegularNew>(R.id.tvViewOfferTopText).text = str
        } ?: kotlin.run { requireView().findViewById<LinearLayout>(R.id.llViewOffersFromTop).gone() }


        // The checkout button appears only when the server sends button text. A tap routes virtual
        // passes to openPps and all other passes to the general checkout search, then logs an
        // initiated event.
        data.aboutPass?.buttonText?.let {
            requireView().findViewById<MaterialButton>(R.id.btnCheckOutStudios).text = it
            requireView().findViewById<MaterialButton>(R.id.btnCheckOutStudios).setOnClickListener {
                if (passType == "virtual") {
                    openPps()
                } else {
                    openCheckOutScreen(false)
                }
                CleverTapObjectModel.cleverTap().apply {
                    eventSource = "Onepass"
                    eventType = "Initiated"
                    eventInit = "checkout_studio"
                    onepass_type = passType
                }.also {
                    pushCleverTap("Onepass", it, activity as Context)
                }
            }
            requireView().findViewById<MaterialButton>(R.id.btnCheckOutStudios).visible()
        } ?: kotlin.run { requireView().findViewById<MaterialButton>(R.id.btnCheckOutStudios).gone() }

        // Local pass promo: each missing field hides its own view. The buy button reopens
        // PassListActivity with INDEX 0 and TYPE "local".
        data.localPass?.let {
            it.header?.let { str ->
                requireView().findViewById<RalewayRegularNew>(R.id.localPassHeader).text = str
            } ?: kotlin.run { requireView().findViewById<RalewayRegularNew>(R.id.localPassHeader).gone() }

            it.description?.let { str ->
                requireView().findViewById<RalewayRegularNew>(R.id.localPassDescription).text = str
            } ?: kotlin.run { requireView().findViewById<RalewayRegularNew>(R.id.localPassDescription).gone() }

            it.buttonText?.let { str ->
                requireView().findViewById<RalewayMediumButtonNew>(R.id.localPassBuy).text = str
                requireView().findViewById<RalewayMediumButtonNew>(R.id.localPassBuy).setOnClickListener {
                    val i = Intent(requireContext(), PassListActivity::class.java)
                    i.putExtra("INDEX", 0)
                    i.putExtra("TYPE", "local")
                    startActivity(i)
                }
            } ?: kotlin.run { requireView().findViewById<RalewayMediumButtonNew>(R.id.localPassBuy).gone() }
            requireView().findViewById<LinearLayout>(R.id.localPassLayout).visible()
        } ?: kotlin.run {
            requireView().findViewById<LinearLayout>(R.id.localPassLayout).gone()
        }

        data.remarks?.header?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.tvRemarkText).text = it
        } ?: kotlin.run { requireView().findViewById<RalewayRegularNew>(R.id.tvRemarkText).gone() }

        // The bottom offers row opens the copy-only coupon sheet, but only when coupons has text,
        // and the sheet appears only if options is non-null at tap time.
        data.coupons?.let {
            it.text?.let { str ->
                requireView().findViewById<RalewayRegularNew>(R.id.tvViewOfferBottomText).text = str
                requireView().findViewById<LinearLayout>(R.id.llViewOffersFromBottom).setOnClickListener {
                    data.coupons?.let { coupon ->
                        coupon.options?.let { option -> showCouponBottomSheet(coupon.header, option) }

                    }
                }
                requireView().findViewById<LinearLayout>(R.id.llViewOffersFromBottom).visible()
            } ?: kotlin.run { requireView().findViewById<LinearLayout>(R.id.llViewOffersFromBottom).gone() }
        } ?: kotlin.run {
            requireView().findViewById<LinearLayout>(R.id.llViewOffersFromBottom).gone()
        }

        // The why-pass block lists each item as a check-marked line. For example, items ["Gyms",
        // "Yoga"] give "✓ Gyms\n✓ Yoga".
        data.whyPass?.let { whyPass ->

            requireView().findViewById<LinearLayout>(R.id.whyOnePassRemarksLayout).visible()
            requireView().findViewById<RalewayRegularNew>(R.id.whyPassRemarks).text = data.whyPass!!.header
            requireView().findViewById<RalewayRegularNew>(R.id.whyPassRemarksSubText).text = data.whyPass!!.text
            val descriptionBuilder = StringBuilder()
            val list = data.whyPass?.data
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    descriptionBuilder.append("✓ ").append(item).append("\n")
                }
                // Drops the trailing newline added after the last item; the non-empty check above
                // guarantees at least one character.
                descriptionBuilder.deleteCharAt(descriptionBuilder.length - 1)
                requireView().findViewById<RalewayRegularNew>(R.id.whyPassRemarksDescription).text = descriptionBuilder
                requireView().findViewById<RalewayRegularNew>(R.id.whyPassRemarksDescription).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.whyPassRemarksDescription).visibility = View.GONE
            }


        } ?: kotlin.run { requireView().findViewById<LinearLayout>(R.id.whyOnePassRemarksLayout).gone() }

        // The FAQ row opens PassFaq with the FAQ URL and logs a click event.
        faq?.let { fq ->
            requireView().findViewById<RalewayRegularNew>(R.id.faqText).text = fq.header
            requireView().findViewById<LinearLayout>(R.id.faqLayout).setOnClickListener {
                val i = Intent(requireContext(), PassFaq::class.java)
                i.putExtra("FAQ_URL", fq.faqUrl)
                startActivity(i)
                CleverTapObjectModel.cleverTap().apply {
                    eventSource = "OnepassDetail"
                    eventType = "Click"
                    eventInit = "faq"
                    onepass_type = passType
                }.also {
                    pushCleverTap("Onepass", it, requireActivity())
                }
            }
            requireView().findViewById<LinearLayout>(R.id.faqLayout).visible()
        } ?: kotlin.run { requireView().findViewById<LinearLayout>(R.id.faqLayout).gone() }



        // The terms row acts only when tncUrl is non-null; the URL then goes through
        // tncClickedListener.
        data.tnc?.let { tnc ->
            requireView().findViewById<RalewayRegularNew>(R.id.tncText).text = tnc.tncHeader
            requireView().findViewById<LinearLayout>(R.id.tncLayout).setOnClickListener {
                tnc.tncUrl?.let { s ->
                    tncClickedListener(s, tnc.tncHeader)
                    CleverTapObjectModel.cleverTap().apply {
                        eventSource = "OnepassDetail"
                        eventType = "Click"
                        eventInit = "tnc"
                        onepass_type = passType
                    }.also { model ->
                        pushCleverTap("Onepass", model, requireActivity())
                    }
                }
            }
            requireView().findViewById<LinearLayout>(R.id.tncLayout).visible()
        } ?: kotlin.run { requireView().findViewById<LinearLayout>(R.id.tncLayout).gone() }

        // Coupon strip: it is shown when coupons has text, but the loops below can hide it again
        // depending on the options.
        data.coupons?.text?.let { s ->
            requireView().findViewById<RalewayRegularNew>(R.id.offerViewMoreButton).text = s
            requireView().findViewById<LinearLayout>(R.id.couponCodeMainLayout).visible()

            val couponCode= data.coupons?.options
            // First pass: every option that is applicable and has offerDefaultSelected == 1 is
            // applied as if the user picked it. If several match, the last one ends up applied and
            // selected. Options whose offerIsApplicable is null are skipped.
            if (!couponCode.isNullOrEmpty()){
                var isDefaultCoupon=false
                for (option in couponCode) {
                    if (option.offerIsApplicable != null) {
                        if (option.offerIsApplicable!!) {
                            if(option.offerDefaultSelected!=null && option.offerDefaultSelected==1){
                                requireView().findViewById<LinearLayout>(R.id.couponCodeMainLayout).visible()
                                requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).text=option.appliedCouponText
                                setRateCardAfterAppliedCouponCode(option,false)
                                selectedCouponOption=option
                                isDefaultCoupon=true
                                continue
                            }
                        }
                    }
                }
                // Second pass, used when there is no default: the strip shows the text of the last
                // applicable option and selects it without applying it. Each non-applicable option
                // hides the strip again. For example, [applicable, not applicable] ends with the
                // strip hidden and the first option selected.
                if (!isDefaultCoupon) {
                    for (option in couponCode) {
                        if (option.offerIsApplicable != null) {
                            if (option.offerIsApplicable!!) {
                                requireView().findViewById<LinearLayout>(R.id.couponCodeMainLayout).visible()
                                requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).text=option.appliedCouponText
                                selectedCouponOption=option
                                continue
                            }else{
                                requireView().findViewById<LinearLayout>(R.id.couponCodeMainLayout).gone()
                            }
                        }
                    }
                }
                // "View more" builds a new sheet on each tap, listing all options in
                // VendorPageOffersAdapter with Apply/Remove actions. The cast relies on Gson
                // having built the list as an ArrayList.
                requireView().findViewById<RalewayRegularNew>(R.id.offerViewMoreButton).setOnClickListener {
                if (activity != null) {

                    val rbsd = RoundedBottomSheetDialog(requireActivity())
                    val sheetView: View = requireActivity().layoutInflater
                        .inflate(R.layout.coupon_offer_list_bottom_dialog, null)
                    val rvCouponList: RecyclerView = sheetView.findViewById(R.id.rvCouponList)
                    val title: TextView = sheetView.findViewById(R.id.title)

                    if (data.coupons?.header != null) {
                        title.text = data.coupons?.header
                    }

                    rvCouponList.layoutManager = LinearLayoutManager(requireActivity())

                    val couponListAdapter = VendorPageOffersAdapter()
                    couponListAdapter.dataOfPass = couponCode as ArrayList<Options>
                    // Passes the current couponId so the sheet can mark which coupon is already
                    // applied.
                    couponListAdapter.setCouponId(couponId)
                    couponListAdapter.eventSource = 1
                    couponListAdapter.setCouponListener(object : VendorPageOffersAdapter.CouponApplyListener {
                        // For group passes, the virtual list is updated before the shared
                        // rate-card state. Both paths then run setRateCardAfterAppliedCouponCode,
                        // and the sheet closes.
                        override fun onCouponApplied(optionOfPass: Options, isRemove: Boolean) {
                            if (data.groupPass != null) setGroupPassRatecardAfterCoupon(isRemove, optionOfPass)
                            setRateCardAfterAppliedCouponCode(optionOfPass, isRemove)
                            rbsd.dismiss()
                        }

                        // Left empty because this sheet only lists pass options.
                        override fun onCouponApplied(vendorPageOfferModel: com.talrolio.fitternity.models.vendor.VendorPageOfferModel, isRemove: Boolean) {}
                    })
                    rvCouponList.adapter = couponListAdapter

                    rbsd.setContentView(sheetView)

                    // Forces the sheet fully open and skips the collapsed state so the whole list
                    // shows at once.
                    rbsd.setOnShowListener { //prevent the user from collapsing the bottom sheet.
                        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheetView.parent as View)
                        behavior.skipCollapsed = true
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    rbsd.show()
                }

                // The offers click event is logged even when the activity check above skipped
                // showing the sheet.
                CleverTapObjectModel.cleverTap().apply {
                    eventSource = "Onepass"
                    eventType = "Click"
                    eventInit = "offers"
                    onepass_type = passType
                }.also {
                    pushCleverTap("Onepass", it, requireActivity())
                }
            }
            } else{
                requireView().findViewById<LinearLayout>(R.id.couponCodeMainLayout).gone()
            }
        } ?: kotlin.run { requireView().findViewById<LinearLayout>(R.id.couponCodeMainLayout).gone() }


        // Toggles the selected coupon: when it is currently removed (isRemove true) it is applied
        // again, otherwise it is removed. Group passes also update the virtual list.
        requireView().findViewById<LinearLayout>(R.id.offerAppliedLayout).setOnClickListener {
            if (data.groupPass!=null){
                if (isRemove){
                    setRateCardAfterAppliedCouponCode(selectedCouponOption,false)
                    setGroupPassRatecardAfterCoupon(false,selectedCouponOption)
                }
                else{
                    setRateCardAfterAppliedCouponCode(selectedCouponOption,true)
                    setGroupPassRatecardAfterCoupon(true,selectedCouponOption)
                }
            }else{
                if (isRemove){
                    setRateCardAfterAppliedCouponCode(selectedCouponOption,false)
                }
                else{
                    setRateCardAfterAppliedCouponCode(selectedCouponOption,true)
                }
            }

        }

        // Page-view event: eventSource comes from the hosting activity's "EventSource" extra when
        // present and is otherwise left at the model's default.
        CleverTapObjectModel.cleverTap().apply {
            eventType = "Initiated"
            if (activity?.intent!=null && activity?.intent?.hasExtra("EventSource")!!){
                eventSource = activity?.intent!!.getStringExtra("EventSource")
            }
            onepass_type = passType
            eventInit = "onepass_detail"
        }.also {
            pushCleverTap("Onepass", it, requireActivity())
        }

        // Branding card: text is rendered as HTML in white unless textColor is given. The image
        // loads with Glide only for a non-empty URL, and the info icon opens CampaignActivity only
        // for a non-empty infoUrl.
        data.onepassBranding?.let {
            if (it.text != null) {
                requireView().findViewById<RalewayRegularNew>(R.id.onePassCashbackAndOfferTV)
                    .text = it.text!!.toHtml()
                if (it.textColor != null) {
                    requireView().findViewById<RalewayRegularNew>(R.id.onePassCashbackAndOfferTV)
                        .setTextColor(
                            Color.parseColor(
                                it.textColor!!
                            )
                        )
                } else {
                    requireView().findViewById<RalewayRegularNew>(R.id.onePassCashbackAndOfferTV)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                }
                requireView().findViewById<RalewayRegularNew>(R.id.onePassCashbackAndOfferTV).visible()
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.onePassCashbackAndOfferTV).gone()
            }
            if (it.image != null) {
                if (!it.image.isNullOrEmpty()) {
                    Glide.with(requireActivity())
                        .load(it.image)
                        .into(requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferIV))

                    requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferIV)
                        .visible()
                } else {
                    requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferIV)
                        .gone()
                }
            } else {
                requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferIV).gone()
            }
            if (it.bgColor != null) {
                requireView().findViewById<MaterialCardView>(R.id.onePassCashbackAndOfferCV)
                    .setCardBackgroundColor(Color.parseColor(it.bgColor))
            }

            val infoUrl = it.infoUrl
            if (infoUrl != null){
                if (infoUrl.isNotEmpty()){
                    requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferInfoIV).setOnClickListener {

                        val intent = Intent(requireActivity(), CampaignActivity::class.java)
                        intent.putExtra("CAMPAIGN_URL", infoUrl)
                        startActivity(intent)
                        CleverTapObjectModel.cleverTap().apply {
                            eventInit = "onepass_branding"
                            eventSource = "OnepassDetail"
                            eventType = "Click"
                            onepass_type = passType
                        }.also { model ->
                            pushCleverTap("Onepass", model, requireActivity())
                        }
                    }
                    requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferInfoIV).visible()
                }else{
                    requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferInfoIV).gone()
                }
            }else{
                requireView().findViewById<ImageView>(R.id.onePassCashbackAndOfferInfoIV).gone()
            }

            requireView().findViewById<MaterialCardView>(R.id.onePassCashbackAndOfferCV).visible()
        } ?: kotlin.run {
            requireView().findViewById<MaterialCardView>(R.id.onePassCashbackAndOfferCV).gone()
        }
    }

    /**
     * Sets the one-pass filter preference before launching the app's own deep link, so the
     * receiving screen can read the filter when it opens.
     */
    private fun openPps() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("isFromOnePass", true)
        SharedPreferenceUtils.getInstance(requireContext()).setOnePassFilter(true)
        intent.data = Uri.parse("ftrnty://app.example/pps")
        startActivity(intent)
    }

    /**
     * Opens the app's search deep link in pass-exploration mode. It forwards the light flag and
     * this pass's passType, and sets "OnepassDetail" as the event source so the search screen can
     * attribute the visit.
     */
    private fun openCheckOutScreen(isFromOnePassLight: Boolean) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("ftrnty://app.example/search/all?explore_pass=true")
        i.putExtra("isFromOnePass", true)
        i.putExtra("isOnePassLight", isFromOnePassLight)
        i.putExtra("passType", data.passType)
        i.putExtra("EventSource", "OnepassDetail")
        startActivity(i)
    }


    /**
     * Copy-only coupon list: it inflates a new sheet view into the shared dialog on each call and
     * reuses adapterCouponList. Tapping an entry calls couponOptionSelected instead of applying a
     * price change.
     */
    private fun showCouponBottomSheet(headerTitle: String?, options: List<Options>) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        val sheetView: View = View.inflate(requireContext(), R.layout.coupon_offer_list_bottom_dialog, null)

        dialogCouponBottomSheet.setOnShowListener { dialog ->
            dialog as BottomSheetDialog
        }

        val rvCouponList: RecyclerView = sheetView.findViewById(R.id.rvCouponList)
        val title: TextView = sheetView.findViewById(R.id.title)
        headerTitle?.let {
            title.text = it
        }
        // Replaces the adapter's data with these options. The cast expects the list Gson created
        // to be an ArrayList.
        adapterCouponList.data = options as ArrayList<Options>
        adapterCouponList.eventSource = "OnepassDetail"
        rvCouponList.adapter = adapterCouponList
        dialogCouponBottomSheet.setContentView(sheetView)
        dialogCouponBottomSheet.show()
        CleverTapObjectModel.cleverTap().apply {
            eventType = "Initiated"
            eventSource = "OnepassDetail"
        }.also {
            Utils.pushCleverTap("CouponsPage", it, requireActivity())
        }
    }

    /**
     * Called by PassesListAdapter when a rate card in one offering row is tapped. It records the
     * offering as light or recommended, when that flag is present, and shows the buy bar. It then
     * marks every other row's rate card adapter with refreshData so those rows drop their own
     * selection. It assumes listOfItemRateCardAdapter has an entry for every index of data.
     */
    internal fun rateCardSelected(rateCard: Ratecard, offering: Offerings, price: String, adapterPosition: Int) {
        offering.isOnePassLite?.let {
            passSubType = if (it) "light" else "recommended"
        }
        showBookLayout(rateCard)
        selectedPassAdapterPosition = adapterPosition
        adapterPassList.data.forEachIndexed { index, offerings ->
            if (index != adapterPosition) {
                adapterPassList.listOfItemRateCardAdapter[index].refreshData = true
                adapterPassList.listOfItemRateCardAdapter[index].notifyDataSetChanged()
            }
        }
    }

    /**
     * Derives finalPrice for selectedRatecard by stripping everything but digits from the price
     * string. For example, "₹ 1,499" becomes 1499. If the rate card's coupons map has couponId as
     * a key, the mapped value is used instead. A null mapped value raises error("") and falls back
     * to the stripped list price. A price with no digits becomes "" and fails toInt; the handlers
     * then yield 0. Without a selected rate card, finalPrice keeps its value, but it is still
     * written to bookPrice.
     */
    private fun calculateFinalPrice() {
        var price: Int
        val p = "[^0-9]".toRegex()
        if (::selectedRatecard.isInitialized) {
            try {
                if (selectedRatecard.coupons != null) {
                    price = if (selectedRatecard.coupons!!.containsKey(couponId)) {
                        try {
                            selectedRatecard.coupons!![couponId] ?: error("")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (selectedRatecard.price != null)
                                p.replace(selectedRatecard.price!!, "").toInt()
                            else 0
                        }
                    } else {
                        try {
                            if (selectedRatecard.price != null)
                                p.replace(selectedRatecard.price!!, "").toInt()
                            else 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    }
                    finalPrice = price
                } else {
                    price = if (selectedRatecard.price != null) p.replace(selectedRatecard.price!!, "").toInt()
                    else 0
                    finalPrice = price
                }
            } catch (e: Exception) {
                price = if (selectedRatecard.price != null) p.replace(selectedRatecard.price!!, "").toIntOrNull() ?: 0
                else 0
                finalPrice = price
                e.printStackTrace()
            }
        }
        requireView().findViewById<RalewayRegularNew>(R.id.bookPrice).text = finalPrice.toString()
    }

    /**
     * Group passes get a vertical list backed by virtualPassesListAdapter, and all other passes
     * get the horizontal offerings list. Because setUpData runs first, a default coupon picked
     * there is already in selectedCouponOption and is passed to the group list.
     */
    private fun passListRecyclerViewSetUp() {
        if (data.groupPass != null) {
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = virtualPassesListAdapter
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(requireActivity())
            requireView().findViewById<RecyclerView>(R.id.recycler).isNestedScrollingEnabled = false
            if (::selectedCouponOption.isInitialized) {
                virtualPassesListAdapter.couponId = selectedCouponOption._id
            }
            virtualPassesListAdapter.submitList(data.groupPass)
            virtualPassesListAdapter.learnMoreListener = {
                showLearnMoreDialog(it)
            }

        } else {
            data.offerings?.let {
                requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapterPassList
                requireView().findViewById<RecyclerView>(R.id.recycler).isNestedScrollingEnabled = false
                requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
                adapterPassList.data = it as ArrayList<Offerings>
            }
        }

    }

    /**
     * Starts booking for a rate card using the current finalPrice and couponCodeText. Callers must
     * set the price first: rateCardBuyClickListener calls calculateFinalPrice, and the buy bar
     * relies on showBookLayout or a coupon update. The result returns to onActivityResult under
     * BOOKING_ACTIVITY.
     */
    private fun proceedToBook(rateCard: Ratecard) {
        selectedRatecard = rateCard
        val book = ModelToBook(context)
        book.setType("pass")
        // A rate card without passId is booked with passId 0.
        book.setPassId(rateCard.passId ?: 0)
        book.setMaxDate(rateCard.maxStartDate)
        book.setMinDate(rateCard.minStartDate)
        book.setAmount(finalPrice)
        book.setCouponCode(couponCodeText)

        // Promotional notification id and label are attached only when NotificationHelper
        // currently holds non-empty values.
        if(!NotificationHelper.PROMO_NOTIFICATION_ID.isNullOrEmpty()) {
            book.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID)
        }

        if(!NotificationHelper.PROMO_NOTIFICATION_LABEL.isNullOrEmpty()) {
            book.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL)
        }

        val intent = Intent(requireActivity(), BookingActivity::class.java).apply {
            putExtra("TO_BOOK", book)
            putExtra("passType", this@PassListPagerFragment.data.passType)
            if (rateCard.maxUsers != null) {
                putExtra("max_users", rateCard.maxUsers!!)
            }

            // Puts under the same "passType" key as above, so the rate card's onepassType wins
            // when present.
            if (rateCard.onepassType != null) {
                putExtra("passType", rateCard.onepassType)
            }

            if (rateCard.membershipPlus != null) {
                putExtra("rateCardMembershipPlus", rateCard.membershipPlus!!)
            }
        }

        var model: CleverTapObjectModel? = CleverTapObjectModel.cleverTap()

        // The booking event's source is inherited from the hosting activity's "EventSource" extra,
        // with "Onepass" as the fallback. It is sent to BookingActivity as a serialized extra.
        if (requireActivity().intent != null && requireActivity().intent?.hasExtra("EventSource") == true) {
            model?.eventSource = requireActivity().intent?.getStringExtra("EventSource")
        } else {
            model?.eventSource = "Onepass"
        }

        model?.eventType = "Click"
        // Uses the fragment's own id, converted to text, as the event id.
        model?.id = this.id.toString()
        rateCard.header?.let { model?.name = it }
        rateCard.passId?.let { model?.rate_card_id = it.toString() }
        model?.onepass_type = data.passType

        intent.putExtra("cleverTapObjectModel", model)

        startActivityForResult(intent, BOOKING_ACTIVITY)
    }

    /**
     * A null url does nothing. A url starting with "http" is percent-encoded with Uri.encode and
     * placed in the url query parameter of the app's campaign deep link. Any other value is opened
     * as a deep link unchanged.
     */
    private fun tncClickedListener(url: String?, title: String?) {
        var u = url ?: return
        if (u.startsWith("http")) {
            u = "ftrnty://app.example/campaign?url=${Uri.encode(u)}"
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(u)
        intent.putExtra("CAMPAIGN_TITLE", title)
        startActivity(intent)
    }

    /**
     * Shows the full-screen loader; the presenter answers with tempOrderGenerated or
     * tempOrderError, and both hide it.
     */
    private fun generateTempOrder(passId: Int) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.VISIBLE
        presenter.generateTempOrder(passId)
    }

    /**
     * Presenter reload: it takes the first pass in the response and rebuilds the whole page with
     * the same three-step sequence as onViewCreated. An empty or missing pass list leaves the page
     * unchanged.
     */
    override fun showData(data: PassesListResponse) {
        data.data?.passes?.firstOrNull()?.let {
            this.data = it
            setUpData()
            passListRecyclerViewSetUp()
            handelEventListener()
        }
    }

    /**
     * Copies the option's code to the clipboard and remembers the option. It does not change
     * couponId or the price.
     */
    internal fun couponOptionSelected(options: Options) {
        Toast.makeText(requireContext(), "${options.code} copied to clipboard.", Toast.LENGTH_LONG).show()
        selectedCouponOption=options

        val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("coupon_code", options.code)
        clipboard.setPrimaryClip(clip)
        dialogCouponBottomSheet.dismiss()
    }

    /**
     * Acts only when the offering states isOnePassLite. That flag is forwarded as the light filter
     * for the search screen, except for virtual passes, which go to openPps.
     */
    internal fun checkOutOptionFromOffering(offering: Offerings) {
        offering.isOnePassLite?.let {
            if (passType == "virtual") {
                openPps()
            } else {
                openCheckOutScreen(it)
            }
        }
    }

    /**
     * The order id is stored as text, or empty when absent, for both success paths. A
     * subscriptionId selects the in-app subscription checkout; otherwise the presenter prepares
     * payment parameters and calls launch.
     */
    override fun tempOrderGenerated(orderData: TempOrderData) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        this.orderId = orderData.orderid?.toString() ?: ""
        if (orderData.subscriptionId != null) {
            startCheckout(orderData = orderData)
        } else {
            presenter.prepareLaunch(orderData)
        }


        logd(this::class.java.simpleName, orderData.toJson())

    }

    /**
     * Stops the shimmer and shows the error layout for a failed pass load.
     */
    override fun showError(error: Throwable) {
        hideLoader()
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
    }

    /**
     * Hides the error layout while a load is in progress; the shimmer runs until hideLoader or
     * showError.
     */
    override fun showLoader() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.let {
            it.visibility = View.VISIBLE
            it.startShimmerAnimation()
        }
    }

    override fun hideLoader() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.let {
            it.stopShimmerAnimation()
            it.visibility = View.GONE
        }
    }

    override fun tempOrderError(error: Throwable) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Purchase confirmed: it sets the "RELOAD_HOME" preference and reports the purchase through
     * Utils, ignoring any failure there. It then opens PassSuccess with the response as JSON and
     * calls finishOk 200 ms later on the current thread's looper.
     */
    override fun passSuccess(successData: PassSuccessResponse) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        SharedPreferenceUtils.getInstance(requireContext()).setKeyValuePiar("RELOAD_HOME", true)
        try {
            Utils.sendPurchaseEventToBranch(requireContext(), successData.data?.branchObject)
        } catch (e: Exception) {
            logd(this::class.java.simpleName, "Could not post to branch")
        }

        Intent(requireContext(), PassSuccess::class.java).apply {
            putExtra("SUCCESS_DATA", successData.toJson())
            startActivity(this)
        }
        Handler().postDelayed({ finishOk() }, 200)
    }

    override fun passFailure(error: Throwable) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        Toast.makeText(requireContext(), error.message.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Detach is also called in onDetach, which runs before onDestroy in the fragment lifecycle.
     */
    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Set in tempOrderGenerated and read by both payment success paths, so it must be filled
     * before either success callback arrives.
     */
    private var orderId = ""
    /**
     * Takes the Razorpay payment id and data for the subscription checkout and reports them to the
     * presenter against the stored orderId; the loader stays up until passSuccess or passFailure.
     */
    fun rpayPaymentSuccess(razorpayPaymentId: String?, data: PaymentData?) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.VISIBLE
        presenter.hitSuccess(orderId, razorpayPaymentId, data)
        logd(this::class.java.simpleName, razorpayPaymentId ?: "Nai aaya")
    }

    /**
     * A checkout failure only hides the loader and logs the code and response; the page stays as
     * it was.
     */
    fun rpayPaymentError(code: Int, response: String?, data: PaymentData?) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        logd(this::class.java.simpleName, "error code : $code, response :: $response")
    }

    /**
     * Builds the subscription checkout options from the temporary order, falling back to the
     * selected rate card's header and text when the order has no name or description. The checkout
     * needs the hosting activity to open.
     */
    private fun startCheckout(orderData: TempOrderData) {
        /*
         * You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        val co = Checkout()
        val options = JSONObject()
                .put("name", orderData.subscriptionName ?: selectedRatecard.header)
                .put("description", orderData.subscriptionDescription ?: selectedRatecard.text)
                .put("subscription_id", orderData.subscriptionId)
                .put("theme", JSONObject().put("color", orderData.subscriptionColor))
                .put("image", orderData.subscriptionImage)
        co.open(requireActivity(), options)
    }


    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    /**
     * The payment hash is copied into paymentParams before they are sent. A missing paymentOptions
     * shows a toast and stops the flow. Otherwise order data and booking are passed as JSON, and
     * the screen's OK result comes back under PAYU_REQUEST.
     */
    override fun launch(paymentParams: PaymentParams, payuHashes: PayuHashes, payuConfig: PayuConfig, toBook: ModelToBook, paymentOptions: TempOrderPaymentOptions?, orderData: TempOrderData) {
        paymentParams.hash = payuHashes.paymentHash

        if (paymentOptions == null) {
            Toast.makeText(requireContext(), "Something Went Wrong. Try again.", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(requireActivity(), NewPayment::class.java).apply {
                putExtra("payu_hashes", payuHashes)
                putExtra("payuConfig", payuConfig)
                putExtra("PAYMENT_OPTIONS", paymentOptions)
                putExtra("ORDER_DATA", orderData.toJson())
                putExtra("payment_params", paymentParams)
                putExtra("salt", "YOUR_PAYU_SALT")
                putExtra("Access_Token", SharedPreferenceUtils.getInstance(requireActivity()).accessToken)
                putExtra("TO_BOOK", toBook.toJson())
            }
            startActivityForResult(intent, PAYU_REQUEST)
        }
    }

    /**
     * Presenter answer for a terms request: it renders the terms as HTML in a new bottom sheet,
     * titled when a title is given.
     */
    override fun showTnC(tncResponse: TncResponse, title: String?) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        val dialogTandC = RoundedBottomSheetDialog(requireContext())
        val sheetViewTandC: View = View.inflate(requireContext(), R.layout.terms_conditions_bottom_dialog, null)
        val conditions: TextView = sheetViewTandC.findViewById(R.id.conditions)
        val tvTitle: TextView = sheetViewTandC.findViewById(R.id.title)
        title?.let { tvTitle.text = it }
        conditions.text = tncResponse.tnc.toHtml()
        dialogTandC.setContentView(sheetViewTandC)
        dialogTandC.show()
    }

    override fun tncError(error: Throwable) {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visibility = View.GONE
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Presenter answer to processCashBackClicked. The popup is shown on the activity's fragment
     * manager, so the fragment must still be attached.
     */
    override fun onCashbackClicked(data: VendorPagRatecardCashbackPopup) {
        FitternityNestedInfoBottomSheetDialog().apply {
            data.data?.let { this.data = it }
        }.also { it.show(activity!!.supportFragmentManager, "Info") }
    }

    /**
     * A booking or verification result with RESULT_OK and a TO_BOOK carrying a passId starts the
     * temporary order. A successful payment screen result confirms the stored orderId without a
     * payment id. Cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == PHONE_VERIFICATION || requestCode == BOOKING_ACTIVITY) {
            data?.let {
                if (resultCode == Activity.RESULT_OK) {
                    val book = data.getParcelableExtra<ModelToBook?>("TO_BOOK")
                    book?.let {
                        it.passId?.let { it1 -> generateTempOrder(it1) }
                    }
                }
            }
        }

        if (requestCode == PAYU_REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.hitSuccess(orderId)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Reloads the passes when the stored city changed since this fragment was created. The answer
     * arrives through showData, or showError on failure.
     */
    override fun onResume() {
        super.onResume()
        if (currentLocation.toLowerCase() != SharedPreferenceUtils.getInstance(requireActivity()).customerCurrentCity.toLowerCase()) {
            presenter.loadPasses(type, passType, true)
        }
    }

    /**
     * Buy tap from the group-pass list: it selects the rate card and recomputes the price with the
     * current coupon before booking.
     */
    internal fun rateCardBuyClickListener(rateCard: Ratecard) {
        selectedRatecard = rateCard
        calculateFinalPrice()
        proceedToBook(rateCard)
    }

    /**
     * Shows the buy bar for a rate card using the digits of its list price only; coupons are not
     * applied here. If the price is null, the !! throw is caught and finalPrice keeps its previous
     * value.
     */
    private fun showBookLayout(rateCard: Ratecard) {
        selectedRatecard = rateCard
        try {
            val p = "[^0-9]".toRegex()
            finalPrice = rateCard.price?.let { p.replace(it, "").toInt() }!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requireView().findViewById<LinearLayout>(R.id.bookLayout).visibility = View.VISIBLE
        requireView().findViewById<RalewayRegularNew>(R.id.bookPassName).text = rateCard.header
        requireView().findViewById<RalewayRegularNew>(R.id.bookPrice).text = finalPrice.toString()
        if (rateCard.remarks.isNullOrEmpty()) {
            requireView().findViewById<RalewayRegularNew>(R.id.bookRemarks).gone()
        } else {
            requireView().findViewById<RalewayRegularNew>(R.id.bookRemarks).text = rateCard.remarks
            requireView().findViewById<RalewayRegularNew>(R.id.bookRemarks).visible()
        }
        // The buy bar books the rate card captured when this listener was set, which is the last
        // one shown.
        requireView().findViewById<LinearLayout>(R.id.bookLayout).setOnClickListener {
            proceedToBook(rateCard)
            CleverTapObjectModel.cleverTap().apply {
                eventSource = "OnepassDetail"
                eventType = "Click"
                eventInit = "buy_now"
                onepass_type = passType
            }.also {
                pushCleverTap("Onepass", it, requireActivity())
            }
        }


    }

    /**
     * Applies or removes a coupon across all rate-card adapters by pushing the new couponId to the
     * outer adapter and to each row adapter. Every row except the selected one is also marked for
     * refresh. It then updates the offer strip texts and recomputes finalPrice through
     * calculateFinalPrice.
     */
    fun setRateCardAfterAppliedCouponCode(option: Options, isRemove: Boolean) {
        this.isRemove = isRemove
        if (isRemove) {
            couponId = ""
            adapterPassList.selectedCouponId = couponId
            adapterPassList.listOfItemRateCardAdapter.forEachIndexed { index, passesRateListAdapter ->
                passesRateListAdapter.selectedCouponId = couponId
                if (selectedPassAdapterPosition != index)
                    passesRateListAdapter.refreshData = true
                passesRateListAdapter.notifyDataSetChanged()
            }
            // Removal: clears the coupon state, unchecks the applied icon, and shows the option's
            // description with its removed-coupon note.
            requireView().findViewById<ImageView>(R.id.offerApplied).isSelected = false
            couponCodeText = ""
            selectedCouponOption = option
            var couponText = option.description
            requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).text = couponText
            if (option.removedCouponText != null) {
                if (option.removedCouponText!!.isNotEmpty()) {
                    requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).visible()
                    try {
                        if (option.appliedTextColor != null) {
                            // Wraps the note in an HTML font tag so appliedTextColor colors it. If
                            // rendering throws, the plain note is shown instead and offerTextTV
                            // gets the srp_location color.
                            val updatedCouponCodeText = "<font color=" + option.appliedTextColor + ">" + option.removedCouponText + "</font>"
                            requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = updatedCouponCodeText.toHtml()
                        } else {
                            requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = option.removedCouponText
                            context?.let { requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).setTextColor(ContextCompat.getColor(it, R.color.srp_location)) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = option.removedCouponText
                        context?.let { requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).setTextColor(ContextCompat.getColor(it, R.color.srp_location)) }
                    }
                } else {
                    requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).gone()
                }
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).gone()
            }
            calculateFinalPrice()
            Toast.makeText(requireActivity(), "${option.code} Removed", Toast.LENGTH_SHORT).show()
        } else {
            // Apply: the option's _id becomes couponId, the code becomes couponCodeText, and the
            // applied icon is checked with the done drawable.
            selectedCouponOption = option
            couponId = option._id.toString()
            adapterPassList.selectedCouponId = couponId
            adapterPassList.listOfItemRateCardAdapter.forEachIndexed { index, passesRateListAdapter ->
                passesRateListAdapter.selectedCouponId = option._id.toString()
                if (selectedPassAdapterPosition != index)
                    passesRateListAdapter.refreshData = true
                passesRateListAdapter.notifyDataSetChanged()
            }

            // Also updates the adapter's single itemRateCardAdapter, when present, and routes its
            // cashback taps to onCashbackClick.
            adapterPassList.itemRateCardAdapter?.selectedCouponId = option._id.toString()
            adapterPassList.cashbackListener = { url, id, name ->
                this.onCashbackClick(url, id, name)
            }
            adapterPassList.itemRateCardAdapter?.notifyDataSetChanged()
            couponCodeText = option.code.toString()
            requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).text = option.description
            requireView().findViewById<ImageView>(R.id.offerApplied).isSelected = true
            requireView().findViewById<ImageView>(R.id.offerApplied).setImageDrawable(requireActivity().getDrawable(R.drawable.ic_done))
            if (option.appliedCouponText != null) {
                if (option.appliedCouponText!!.isNotEmpty()) {
                    requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).visibility = View.VISIBLE
                    requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = option.appliedCouponText
                    try {
                        if (option.appliedTextColor != null) {
                            // Same HTML coloring as the removal branch, using the applied-coupon
                            // note and falling back to plain text on failure.
                            val updatedCouponCodeText = "<font color=" + option.appliedTextColor + ">" + option.appliedCouponText + "</font>"
                            requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = updatedCouponCodeText.toHtml()
                        } else {
                            requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = option.appliedCouponText
                            context?.let { requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).setTextColor(ContextCompat.getColor(it, R.color.srp_location)) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).text = option.appliedCouponText
                        context?.let { requireView().findViewById<RalewayRegularNew>(R.id.offerTextTV).setTextColor(ContextCompat.getColor(it, R.color.srp_location)) }
                    }
                } else {
                    requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).visibility = View.GONE
                }
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.offerNotesTV).visibility = View.GONE
            }
            calculateFinalPrice()
            // The first apply, usually the default coupon in setUpData, shows no toast; later
            // applies do.
            if (!isFirstTimeOpenPage)
                Toast.makeText(requireActivity(), "${option.code} Applied", Toast.LENGTH_SHORT).show()

            isFirstTimeOpenPage = false
        }
    }

    /**
     * Routes a group pass "learn more" tap. A url containing "/pps" (any case) sets the one-pass
     * and online filters and opens that path as an app deep link. "/vod" exactly opens
     * FLiveLandingPageActivity. Any other url opens in a web view.
     */
    fun showLearnMoreDialog(learnMore: Passes.GroupPassLearnMore) {
        learnMore.url?.let { str ->
            if (str.contains("/pps", true)) {
                val i = Intent(Intent.ACTION_VIEW)
                SharedPreferenceUtils.getInstance(requireActivity()).setOnePassFilter(true)
                SharedPreferenceUtils.getInstance(requireActivity()).setLiveClassFilter("online")
                i.putExtra("onepass", true)
                i.data = Uri.parse("ftrnty://app.example$str")
                startActivity(i)
            } else {
                if (str.equals("/vod", true)) {
                    startActivity(Intent(requireContext(), FLiveLandingPageActivity::class.java))
                } else {
                    Utils.openWebView(requireActivity(), str)
                }
            }
        }
        // Without a url, the server's popup data, if any, is shown in a GroupPassInfoDialog on the
        // child fragment manager.
        learnMore.url ?: kotlin.run {
            learnMore.groupPassLearnMorePopup?.let { data ->
                GroupPassInfoDialog().apply {
                    this.data = data
                }.also {
                    it.show(childFragmentManager, "Info")
                }
            }

        }
    }

    /**
     * Mirrors a coupon change in the group-pass list: removal clears the list's coupon, while
     * applying needs a non-null _id and otherwise does nothing. Each change logs an event with the
     * coupon code.
     */
    fun setGroupPassRatecardAfterCoupon(isRemove: Boolean, selectedCoupon: Options) {
        if (isRemove) {
            virtualPassesListAdapter.applyRemoveCoupon(null)
            CleverTapObjectModel.cleverTap().apply {
                eventSource = "OnepassDetail"
                eventType = "Click"
                eventInit = "coupon_removed"
                coupon_code = selectedCoupon.code
                onepass_type = passType
            }.also {
                pushCleverTap("Onepass", it, requireActivity())
            }
        } else {
            selectedCoupon._id?.let {
                virtualPassesListAdapter.applyRemoveCoupon(it)
                CleverTapObjectModel.cleverTap().apply {
                    eventSource = "OnepassDetail"
                    eventType = "Click"
                    eventInit = "coupon_applied"
                    coupon_code = selectedCoupon.code
                    onepass_type = passType
                }.also { model ->
                    pushCleverTap("Onepass", model, requireActivity())
                }
            }
        }
    }

    /**
     * Logs the cashback info tap with the rate card id and name, then asks the presenter to load
     * the popup from the url. The answer arrives in onCashbackClicked.
     */
    fun onCashbackClick(url: String, id: Int, name: String) {
        CleverTapObjectModel.cleverTap().apply {
            eventSource = "OnepassDetail"
            eventType = "Click"
            eventInit = "cashback_info"
            onepass_type = passType
            rate_card_id = id.toString()
            this.name = name
        }.also {
            pushCleverTap("Onepass", it, requireActivity())
        }
        presenter.processCashBackClicked(url)
    }
}
