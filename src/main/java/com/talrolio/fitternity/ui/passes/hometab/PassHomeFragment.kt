/*
 * Shows the pass tab of the dashboard: it asks PassHomePresenter for a PassTabResponse and, in
 * showData, builds a pre-purchase section (a ViewPager of PassHomeTabFragment pages with custom
 * tabs) and a post-purchase section (pass card, upcoming session, recommendations, footer,
 * refer-and-earn, group members, assistant and chat). Each block is hidden when its part of the
 * response is null. Clicks start activities, bottom sheets or presenter calls, and most of them
 * also push an analytics event. Results of started activities return through onActivityResult by
 * request code, and most lead to another presenter.loadData with the isRenew flag read from the
 * arguments. Later handlers rely on state saved while the post section is built (orderId,
 * onePassPost, onePassBlackGroupMembersList), and several paths cast the host activity to
 * Dashboard.
 */
package com.talrolio.fitternity.ui.passes.hometab

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.AccountHolderActivity
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.adapters.FitternityFragmentAdapter
import com.talrolio.fitternity.adapters.TrendingVendorsAdaptor
import com.talrolio.fitternity.adapters.dashboard.OnePassPreAdapter
import com.talrolio.fitternity.adapters.dashboard.PassTrendingNewAdapter
import com.talrolio.fitternity.adapters.passes.CouponListAdapter
import com.talrolio.fitternity.adapters.passes.OPBlackPostMemberListAdapter
import com.talrolio.fitternity.adapters.passes.OnePassAwesomeAdapter
import com.talrolio.fitternity.adapters.passes.PrivilegeListAdapter
import com.talrolio.fitternity.adapters.passes.hometab.OffersPassHomeAdapter
import com.talrolio.fitternity.adapters.passes.hometab.ServicesPassHomeAdapter
import com.talrolio.fitternity.adapters.passes.hometab.WhyOnePassAdapter
import com.talrolio.fitternity.adapters.referandearn.ReferredDataListAdapter
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.FitternityWebBottomDialog
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.gcm.NotificationHelper
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.passes.AddMemberForPassModel
import com.talrolio.fitternity.models.passes.GroupPassData
import com.talrolio.fitternity.models.passes.GroupPassMembers
import com.talrolio.fitternity.models.passes.Options
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.hometab.OnepassPre
import com.talrolio.fitternity.models.passes.hometab.PassTabResponse
import com.talrolio.fitternity.models.passes.hometab.Services
import com.talrolio.fitternity.models.passes.hometab.onepasspost.OnePassPost
import com.talrolio.fitternity.models.passes.hometab.onepasspost.UpcomingSession
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.talrolio.fitternity.models.payPerSession.servicepage.UpSellPassData
import com.talrolio.fitternity.models.payPerSession.servicepage.UpsellCaptureData
import com.talrolio.fitternity.models.referandearn.ReferredData
import com.talrolio.fitternity.models.trails.ChatDetails
import com.talrolio.fitternity.presenter.passes.hometab.PassHomeContract
import com.talrolio.fitternity.presenter.passes.hometab.PassHomePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.ui.passes.AddMemberBottomSheetDialog
import com.talrolio.fitternity.ui.passes.PassListActivity
import com.talrolio.fitternity.ui.passes.manage_your_onepass.ManageYourOnePassActivity
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.ui.paypersession.OnePassServiceUpsellBottomDialog
import com.talrolio.fitternity.ui.paypersession.ServiceUpsellInfoActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel.Companion.cleverTap
import com.talrolio.fitternity.utils.LocationHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.koushikdutta.ion.Ion
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_pass_home.*

class PassHomeFragment : BaseFragment(), PassHomeContract.View {

    // Bound in onAttach, which runs before onViewCreated, so showData can call it without a check.
    // showData hands it the response's chat details so the host can set up its chat menu.
    private lateinit var mListener: PassHomeFragmentListener

    // The context this fragment attaches to must implement this interface; onAttach throws
    // ClassCastException for any other host.
    interface PassHomeFragmentListener {
        fun setUpChatMenu(chatDetails: ChatDetails?)
    }

    // When non-null, openPassList shows a dialog built from its title, message and button texts
    // instead of opening the pass list, except for index -3.
    private var noData: NoData? = null

    // Written by setOnePasInitiatedEvent. @JvmField exposes it to Java as a plain field, with no
    // getter or setter.
    @JvmField
    var eventSource = ""

    // The check runs on every attach, so a host that drops the interface fails here at once rather
    // than later in showData.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mListener = if (context is PassHomeFragmentListener) {
            context
        } else {
            throw ClassCastException(context.javaClass.simpleName + " Must implement PassHomeFragmentListener")
        }
    }

    // One sheet is reused for every service tap: showServiceInfoBottomSheet swaps in a newly
    // inflated view each time. It is created on first use with context!!, so that first use must
    // happen while the fragment is attached.
    private val dialogServiceInfoBottomSheet: RoundedBottomSheetDialog by lazy {
        RoundedBottomSheetDialog(context!!)
    }

    // Shared coupon sheet: showCouponBottomSheet fills and shows it, and couponOptionSelected
    // dismisses it after copying a code.
    private val dialogCouponBottomSheet: RoundedBottomSheetDialog by lazy {
        RoundedBottomSheetDialog(context!!)
    }

    // Handed to LocationHelper. onDestroy clears and then disposes it, so every subscription added
    // through it ends with the fragment.
    private val disposable: CompositeDisposable = CompositeDisposable()

    // Last post-purchase model from showData. onMemberAdded and addMember read the pass type and
    // order id from it for analytics, so it must be set before a member is added.
    private var onePassPost: OnePassPost? = null
    // Current group members, replaced by setupPostBuy and onMemberAdded whenever the response
    // holds a member list. validateWithAddedUsers checks each new member against it.
    private var onePassBlackGroupMembersList: ArrayList<GroupPassMembers> = ArrayList()

    // The no-argument Handler binds to the looper of the thread that builds the fragment.
    // onViewCreated posts tabSelectionRunnable to it and onDestroyView removes it, so the runnable
    // never runs after the view is gone.
    private val tabSelectionHandler = Handler()
    private val tabSelectionRunnable = Runnable { setOnePassTabSelection() }

    private var fragmentAdapter: FitternityFragmentAdapter? = null
    // Created lazily with this view and context!!. Its first use is loadData in onViewCreated,
    // while attached, and onDestroy detaches it.
    private val presenter: PassHomePresenter by lazy {
        PassHomePresenter(
            this, context!!
        )
    }

    private val trendingAdaptor: TrendingVendorsAdaptor by lazy {
        TrendingVendorsAdaptor()
    }

    private val passPreNearByParentAdapter: PassTrendingNewAdapter by lazy {
        PassTrendingNewAdapter()
    }

    // Feeds recommendedRecycler in setupPostBuy. Being a single lazy instance, it keeps its banner
    // data and listeners between reloads until they are set again.
    private val multiRecommendationAdapter: PassTrendingNewAdapter by lazy {
        PassTrendingNewAdapter()
    }

    // Set from the pass order id in setupPostBuy and sent with every presenter.addMember call.
    // Because it is lateinit, addMember before any setupPostBuy throws. A null order id is stored
    // as the text "null", since string concatenation prints null that way.
    private lateinit var orderId: String

    // Read from the passFlow argument in onViewCreated and passed to every loadData call. When
    // true, a successful pass-list result finishes the host activity with RESULT_OK instead of
    // reloading this screen.
    private var isRenew: Boolean = false

    // Built with this fragment and the shared disposable. onRequestPermissionsResult and
    // onActivityResult forward every result to it.
    private val locationHelper: LocationHelper by lazy { LocationHelper(this, disposable) }

    private val onePassAwesomeAdapter: OnePassAwesomeAdapter by lazy {
        OnePassAwesomeAdapter()
    }


    // Built on first use from the host window's display metrics, so activity must be non-null at
    // that point. Tapping an item calls openPassList with that item's index.
    private val onePassPreAdapter: OnePassPreAdapter by lazy {

        OnePassPreAdapter().apply {
            val metrics = DisplayMetrics()
            (activity as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            displayMetrics = metrics
            listener = { index -> openPassList(index) }
        }
    }

    // Two columns, laid out vertically.
    private val onePassPreLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    private val whyPassLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val whyOnePassAdapter: WhyOnePassAdapter by lazy {
        WhyOnePassAdapter()

    }

    private val nearByLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private val adapterCouponList: CouponListAdapter by lazy {
        CouponListAdapter()
    }

    private val servicesAdapter: ServicesPassHomeAdapter by lazy {
        ServicesPassHomeAdapter()
    }

    private val offersAdapter: OffersPassHomeAdapter by lazy {
        OffersPassHomeAdapter()
    }

    private val adapterPrivilegeLargeItemList: PrivilegeListAdapter by lazy {
        PrivilegeListAdapter()
    }

    private val adapterPrivilegeMediumList: PrivilegeListAdapter by lazy {
        PrivilegeListAdapter()
    }

    private val adapterPrivilegeSmallList: PrivilegeListAdapter by lazy {
        PrivilegeListAdapter()
    }

    private val fitternityFragmentAdapter: FitternityFragmentAdapter by lazy {
        FitternityFragmentAdapter(
            childFragmentManager
        )
    }

    // Only inflates the layout. The synthetic view accessors used in the methods below look up
    // views in this inflated tree.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pass_home, container, false)
    }

    // Order matters: isRenew is read from the arguments before loadData uses it, and the adapter
    // listeners are wired before any data can arrive.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, isRenew stays false, which is the normal flow.
        arguments?.let {
            isRenew = it.getBoolean("passFlow", false)
        }

        // Runs setOnePassTabSelection after one second. onDestroyView removes it if the view goes
        // away first, so requireView inside it cannot run on a destroyed view.
        tabSelectionHandler.postDelayed(tabSelectionRunnable, 1000); // time delay 1 sec

        handelEventListener()
        presenter.loadData(isRenew)
    }

    // Connects the services, offers and coupon adapters to this fragment's handlers. The adapters
    // are lazy, so this call also creates them.
    private fun handelEventListener() {
        servicesAdapter.listenerServiceClicked = { services ->
            serviceClicked(services)
        }

        offersAdapter.viewCouponBottomSheetListener = { headerTitle, options ->
            showCouponBottomSheet(headerTitle, options)
        }

        adapterCouponList.couponOptionSelectListener = { option ->
            couponOptionSelected(option)
        }
    }

    internal fun serviceClicked(services: Services) {
        showServiceInfoBottomSheet(services)
    }

    // Shows the toast first, then puts the code on the system clipboard under the label
    // coupon_code, then closes the shared coupon sheet. A null code appears in the toast as the
    // word null.
    internal fun couponOptionSelected(option: Options) {
        toast("${option.code} copied to clipboard.")
        val clipboard = context!!
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("coupon_code", option.code)
        clipboard.setPrimaryClip(clip)
        dialogCouponBottomSheet.dismiss()
    }

    // Inflates a new layout on every call and hides each part (title, text, icon, image) whose
    // value is missing, then gives the view to the shared sheet.
    private fun showServiceInfoBottomSheet(services: Services) {
        rl_loader.visibility = View.GONE
        val sheetView = View.inflate(context, R.layout.service_info_pass_home_bottom_dialog, null)
        val imgIcon = sheetView.findViewById<ImageView>(R.id.imgIcon)
        val backgroundImg =
            sheetView.findViewById<ImageView>(R.id.backgroundImg)
        val tvTitle = sheetView.findViewById<TextView>(R.id.tvTitle)
        val vwUnderLineTitle = sheetView.findViewById<View>(R.id.underLineTitle)
        val tvText = sheetView.findViewById<TextView>(R.id.tvText)

        // A missing title also hides its underline view, so no empty rule is left behind.
        if (services.title != null) {
            tvTitle.text = services.title
        } else {
            tvTitle.gone()
            vwUnderLineTitle.gone()

        }
        if (services.text != null) {
            tvText.text = services.text
        } else {
            tvText.gone()
        }
        // The || short-circuits: Ion is asked to load only when the URL is non-null. The view is
        // hidden when the URL is null or when the load call returns null.
        if (services.icon == null || Ion.with(context).load(services.icon)
                .intoImageView(imgIcon) == null
        )
            imgIcon.gone()
        if (services.image == null || Ion.with(context).load(services.image)
                .intoImageView(backgroundImg) == null
        ) backgroundImg.gone()


        dialogServiceInfoBottomSheet.setContentView(sheetView)
        dialogServiceInfoBottomSheet.show()

    }

    // Precondition: couponsList must be a non-null ArrayList at runtime, because it is cast before
    // being given to the adapter. The shared adapter and sheet are reused, so each call replaces
    // the previous list.
    internal fun showCouponBottomSheet(headerTitle: String?, couponsList: List<Options>?) {
        val sheetView =
            View.inflate(context, R.layout.coupon_offer_list_bottom_dialog, null)
        val recyclerViewCouponList = sheetView.findViewById<RecyclerView>(R.id.rvCouponList)
        val tvHeader = sheetView.findViewById<TextView>(R.id.title)
        tvHeader.text = headerTitle
        adapterCouponList.data = couponsList as ArrayList<Options>
        adapterCouponList.eventSource = "Onepass"
        recyclerViewCouponList.adapter = adapterCouponList
        dialogCouponBottomSheet.setContentView(sheetView)
        dialogCouponBottomSheet.show()
        // Each opening of the sheet pushes a CouponsPage event of type Initiated with source
        // Onepass.
        val cleverTapObjectModel = cleverTap()
        cleverTapObjectModel.eventType = "Initiated"
        cleverTapObjectModel.eventSource = "Onepass"
        Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, activity!!)
    }

    // Dispatches on request code. Whatever branch runs, the result is then forwarded to
    // locationHelper, so it sees every activity result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With isRenew set, a successful pass pick ends the host activity with RESULT_OK.
        // Otherwise this screen reloads to show the new pass.
        if (requestCode == PASS_LIST && resultCode == Activity.RESULT_OK) {
            if (isRenew) {
                activity?.setResult(Activity.RESULT_OK)
                finish()
            } else {
                presenter.loadData(isRenew)
            }
        } else if (requestCode == UPDATE_PREFERENCES) {
            // A preference edit reloads whatever the resultCode, so a cancelled edit also
            // refetches.
            presenter.loadData(isRenew)
        } else if (requestCode == 14235) {
            // result of the upsell / renew flow started from this screen
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("pass_id") && data.hasExtra(
                    "onePassUpsellextra"
                ) && data.hasExtra("passUpsellCapture") && data.hasExtra("ratecard_id")
            ) {
                // Books only on RESULT_OK with all four extras present. getIntExtra gives 0 when
                // the pass_id extra holds another type, and that number, passed on as text, later
                // overrides the rate card's pass id in proceedToBookPass.
                val passId = data.getIntExtra("pass_id", 0)
                val ratecardModel: PassRateCardData? =
                    data.getParcelableExtra("onePassUpsellextra")
                // hasExtra above makes the key present, but !! still throws if the stored value is
                // null.
                val captureModel: UpsellCaptureData =
                    data.getParcelableExtra<UpsellCaptureData>("passUpsellCapture")!!
                val rateCardId = data.getStringExtra("ratecard_id")
                proceedToBookPass(captureModel, ratecardModel, passId.toString())
            }
        } else if (requestCode == MANAGE_PASS && resultCode == Activity.RESULT_OK) {
            // Reloads this tab and asks the Dashboard to reload its fragments. The cast throws if
            // the host is not a Dashboard.
            presenter.loadData(isRenew)
            (activity!! as Dashboard).reloadFragments(true)
        }
        // This forward runs for every request code, including those handled above.
        locationHelper.onActivityResult(requestCode, resultCode, data)
    }

    // Cancels the pending tab selection before the view is torn down, because
    // setOnePassTabSelection calls requireView.
    override fun onDestroyView() {
        tabSelectionHandler.removeCallbacks(tabSelectionRunnable)
        super.onDestroyView()
    }

    // presenter.detach runs first, then the shared disposable is cleared and disposed. After
    // dispose, RxJava disposes anything added to a CompositeDisposable right away, so later adds
    // do not run.
    override fun onDestroy() {
        presenter.detach()
        disposable.clear()
        disposable.dispose()
        super.onDestroy()
    }

    // Permission results reach LocationHelper before the base class sees them.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Presenter callback with the loaded tab. The pre and post sections are independent: each
    // shows when its part is non-null and hides otherwise, so both, one or neither can appear.
    override fun showData(data: PassTabResponse) {
        hideLoader()
        mListener.setUpChatMenu(data.chat_details)
        data.onepassPre?.let {
            val onepassPre = it
            setupOnePassPreViewPageWithTab(onepassPre);
            this.pre.visible()
        } ?: run {
            pre.gone()
        }

        // Integrating Post With Banner
        val onePassBanner = data.onepass_banner
        // The top-level banner is copied onto the post model only when both exist, so setupPostBuy
        // finds it at op.onepass_banner. Without a post model the banner is not shown.
        if (onePassBanner != null && data.onePassPost != null) {
            data.onePassPost!!.onepass_banner = onePassBanner
        }

        // onePassPost is stored before setupPostBuy, because the member and add handlers read it
        // later.
        data.onePassPost?.let {
            onePassPost = it
            setupPostBuy(it)
        } ?: run {
            post.gone()
        }
    }

    // Hides the shimmer and shows the error layout. Retry reloads with the same isRenew flag, and
    // showLoader hides the error layout again.
    override fun errorLoadingData(error: Throwable) {
        hideLoader()
        errorLayout.visible()
        retry.setOnClickListener { presenter.loadData(isRenew) }
    }

    // Hides the pre, error and data layouts while loading; showData and setupPostBuy make the
    // needed ones visible again. shimmerCommon is reached with ?. because the synthetic accessor
    // returns null when the view is absent.
    override fun showLoader() {
        pre.gone()
        errorLayout.visibility = View.GONE
        dataLayout.gone()
        shimmerCommon?.visibility = View.VISIBLE
        shimmerCommon?.startShimmerAnimation()
    }

    override fun hideLoader() {
        shimmerCommon?.stopShimmerAnimation()
        shimmerCommon?.visibility = View.GONE
    }

    // Builds a new sheet on every call, unlike the shared service and coupon sheets. The TnC text
    // is rendered as HTML through toHtml.
    override fun showTnC(tncResponse: TncResponse, title: String?) {
        rl_loader.gone()
        val mBottomSheetDialog = RoundedBottomSheetDialog(context!!)
        val sheetView = View.inflate(context, R.layout.terms_conditions_bottom_dialog, null)
        val tvTerms = sheetView.findViewById<TextView>(R.id.conditions)
        val tvTitle = sheetView.findViewById<TextView>(R.id.title)
        // A null title leaves the title text the layout already has.
        if (title != null)
            tvTitle.text = title
        tvTerms.text = tncResponse.tnc.toHtml()
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
    }

    // Only hides the loader; no message is shown for a failed TnC load.
    override fun tncError(error: Throwable) {
        rl_loader.gone()
    }

    // Reloads this tab. The Dashboard reload runs only when the host is a Dashboard, so other
    // hosts skip it without a cast error.
    override fun bookingCancelled() {
        rl_loader.gone()
        // cancellation done
        presenter.loadData(isRenew)
        if (activity is Dashboard)
            (activity as Dashboard).reloadFragments(true)
    }

    // The failure is shown twice, as an alert and as a toast, both using the same fallback text
    // when the message is null.
    override fun errorCancellingBooking(error: Throwable) {
        rl_loader.gone()
        alert(message =
        error.message ?: "Something Went Wrong. Please Try again.")
        Toast.makeText(
            context,
            error.message ?: "Something Went Wrong. Please Try again.",
            Toast.LENGTH_SHORT
        ).show()

    }

    // A response with a data key counts as success: the widget is told to show its unlocked dialog
    // on the next bind and the screen reloads. Otherwise an alert shows the server message and
    // button text, falling back to fixed texts, and its positive button retries unlockTheSession
    // with the same url.
    override fun passUnlocked(data: JsonObject, url: String) {
        rl_loader.gone()
        logd(message = data.toJson())
        if (data.has("data")) {
            upComingSessionWidget.showUnlockedDialog = true
            presenter.loadData(isRenew)
            if (activity is Dashboard)
                (activity as Dashboard).reloadFragments(true)
        } else {
            alert(message = data["message"]?.asString
                ?: "Something Went Wrong. Please Try Again.",
                okButtonText = data["button_text"]?.asString ?: "OK",
                positive = { dialog ->
                    unlockTheSession(url)
                    dialog.dismiss()
                }
            )
        }
    }

    // Builds the post-purchase view block by block; each block shows when its part of op is
    // present and hides otherwise. The click listeners capture op, so later clicks read the model
    // as it was when the view was built.
    private fun setupPostBuy(op: OnePassPost) {
        dataLayout.visible()
        // With a null post or a null order id, concatenation stores the text "null".
        orderId = "" + op.onePassPost?.passOrderId

        op.profile?.let {
            profileImage.setImageURI(it.image)
            userName.text = it.name
            // Blank strings count as missing and hide the view, just like null.
            it.interests?.takeIf { it.isNotBlank() }
                ?.let {
                    interests.text = it
                    interests.visible()
                } ?: run {
                interests.gone()
            }
            it.buttonText?.takeIf { it.isNotBlank() }
                ?.let {
                    editPreferences.text = it
                    // The result returns under UPDATE_PREFERENCES, which reloads the tab whatever
                    // the result code.
                    editPreferences.setOnClickListener {
                        startActivityForResult(
                            Intent(
                                editPreferences.context,
                                PersonalizeOnePass::class.java
                            ), UPDATE_PREFERENCES
                        )
                    }
                    editPreferences.visible()
                } ?: run {
                editPreferences.gone()
            }
        } ?: run {
            // Without a profile, the whole header group is hidden, including interests and the
            // edit button.
            pHeaderGroup.gone()
        }

        op.headerView?.let {
            pHeaderBackground.setImageURI(it.backgroundImage)
            // Ion.with(ImageView).load loads the header image straight into pLogo, with no future
            // handled here.
            Ion.with(pLogo).load(it.headerImg)
            pHeader.text = it.headerText
        }

        // The pass card gets the model and chat details plus four callbacks. Upsell opens the
        // upsell sheet, renew starts the given intent under 14235 (handled in onActivityResult),
        // book opens the PPS flow through openPPasWithOnePassActive, and manage opens
        // ManageYourOnePassActivity.
        op.onePassPost?.let { onePassPost ->
            onePassCard.onePassPost = onePassPost
            onePassCard.chatDetails = onePassPost.managePass?.manageData?.data?.footer?.chat_details
            onePassCard.eventSource = "Onepass"
            onePassCard.showUpsellDialogListener = {
                showUpSellDialog(it)
            }
            onePassCard.renewListener = {
                startActivityForResult(it, 14235)
            }
            onePassCard.bookBtnListener = {
                openPPasWithOnePassActive(it, op)
            }
            onePassCard.manageOnePassListener = { message, manageOnePassModel ->
                manageOnePass(message, manageOnePassModel)
            }
        }

        // The widget shows when there is an upcoming session or a book-now item. The type is
        // compared in lower case: online uses the online setup, physical or a null type uses the
        // physical setup, and any other type leaves the widget visible but not set up here.
        if (op.upcomingSession != null || op.bookNow != null) {
            upComingSessionWidget.visible()
            op.upcomingSession?.sessionType?.toLowerCase()?.let {
                if (it == "online") {
                    op.upcomingSession?.let { it2 -> setUpOnlineSessionData(it2) }
                } else if (it == "physical") {
                    setUpPhysicalSessionData(op)
                }
            } ?: run {
                setUpPhysicalSessionData(op)
            }
        } else {
            // The shared layout for members and upcoming session is hidden only in this branch.
            oPBlackMemberListAndUpcomingLayout.gone()
            upComingSessionWidget.gone()
        }

        // A null or empty list hides the group. Banner data is set only when the banner has an
        // image URL; otherwise the shared adapter keeps whatever banner it was given on an earlier
        // load.
        op.recommended?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                op.onepass_banner?.let {
                    if (it.image_url != null) {
                        multiRecommendationAdapter.onePassBannerData = it
                        multiRecommendationAdapter.onePassBannerListener = { redirectUrl, isExternal ->
                            openBannerLink(redirectUrl, isExternal)
                        }
                    }
                }
                // A new LinearLayoutManager is set on every build. View-all calls
                // Dashboard.showPPSTab with the adapter's event source, and the cast throws for
                // any other host.
                recommendedRecycler.layoutManager = LinearLayoutManager(context)
                multiRecommendationAdapter.viewAllListener = { _, eventSource ->
                    (activity!! as Dashboard).showPPSTab(eventSource)
                }
                recommendedRecycler.adapter = multiRecommendationAdapter
                multiRecommendationAdapter.submitList(list)

                recommendedGroup.visible()
            } ?: run {
            recommendedGroup.gone()
        }

        // textOne and textTwo each hide their own view when null. cancelPass still gets its click
        // listener even when it is hidden.
        op.passFooter?.let { footer ->
            footerGroup.visible()
            footer.textOne?.let {
                footerInfo.text = it
            } ?: run {
                footerInfo.gone()
            }
            footer.textTwo?.let {
                cancelPass.text = it
            } ?: run {
                cancelPass.gone()
            }
            cancelPass.setOnClickListener {
                // Opens AccountHolderActivity with FRAGMENT_NAME 96, the footer as CONTACT_DETAILS
                // and capture type pass_cancel. It is started without a result code, so nothing
                // comes back to onActivityResult.
                val loginPageIntent = Intent(activity, AccountHolderActivity::class.java)
                loginPageIntent.putExtra("FRAGMENT_NAME", 96)
                loginPageIntent.putExtra("CONTACT_DETAILS", footer)
                loginPageIntent.putExtra("MESSAGE", "Request To Cancel OnePass")
                loginPageIntent.putExtra("CAPTURE_TYPE", "pass_cancel")
                activity?.startActivity(loginPageIntent)

                //CLEVERTAP EVENT
                val cleverTapObjectModel = cleverTap()
                cleverTapObjectModel.eventSource = "Onepass"
                cleverTapObjectModel.eventType = "Click"
                cleverTapObjectModel.eventInit = "cancel_onepass"
                // op.onePassPost must be non-null here, because the !! throws otherwise. header2
                // is matched without case against virtual, group and RED, and anything else,
                // null included, is reported as lite.
                when {
                    op.onePassPost!!.header2.equals("virtual", ignoreCase = true) -> {
                        cleverTapObjectModel.onepass_type = "virtual"
                    }
                    op.onePassPost!!.header2.equals("group", ignoreCase = true) -> {
                        cleverTapObjectModel.onepass_type = "group"
                    }
                    op.onePassPost!!.header2.equals("RED", ignoreCase = true) -> {
                        cleverTapObjectModel.onepass_type = "red"
                    }
                    else -> {
                        cleverTapObjectModel.onepass_type = "lite"
                    }
                }
                // The order id is read through !! again here; the when above has already failed if
                // the post model was null.
                cleverTapObjectModel.order_id = op.onePassPost!!.passOrderId
                this.pushCleverTap("Onepass", cleverTapObjectModel, activity!!)
            }
        } ?: run {
            footerGroup.gone()
        }

        // Headers are rendered as HTML and hidden when blank. Any non-null referred list, empty
        // included, gets a new ReferredDataListAdapter; only a null list hides the recycler.
        op.referEarn?.let {
            it.tabHeader?.takeIf { tabHeader -> tabHeader.isNotBlank() }
                ?.let { tabHeader ->
                    tvReferEarnHeader.text = tabHeader.toHtml()
                } ?: run { tvReferEarnHeader.gone() }
            it.header?.takeIf { header -> header.isNotBlank() }
                ?.let { header ->
                    tvReferSubHeader.text = header.toHtml()
                } ?: run { tvReferSubHeader.gone() }
            it.referredData?.takeIf { referredData -> referredData.size >= 0 }
                ?.let { referredData ->
                    rvReferredDataList.adapter = ReferredDataListAdapter().apply {
                        data = referredData as MutableList<ReferredData>
                    }
                }
                ?: run { rvReferredDataList.gone() }
            // The button text is replaced only when given. A click with a null url does nothing;
            // otherwise it pushes a share_link event typed by header2, like the footer, and opens
            // a share chooser with the url.
            it.invitation?.let { invitation ->
                invitation.text?.let { btnText ->
                    btnInvite.text = btnText
                }

                btnInvite.setOnClickListener {
                    invitation.url?.let { updatedUrl ->
                        //CLEVERTAP EVENTS
                        val cleverTapObjectModel = cleverTap()
                        cleverTapObjectModel.eventSource = "Onepass"
                        cleverTapObjectModel.eventType = "Click"
                        cleverTapObjectModel.eventInit = "share_link"
                        when {
                            op.onePassPost!!.header2.equals("virtual", ignoreCase = true) -> {
                                cleverTapObjectModel.onepass_type = "virtual"
                            }
                            op.onePassPost!!.header2.equals("group", ignoreCase = true) -> {
                                cleverTapObjectModel.onepass_type = "group"
                            }
                            op.onePassPost!!.header2.equals("RED", ignoreCase = true) -> {
                                cleverTapObjectModel.onepass_type = "red"
                            }
                            else -> {
                                cleverTapObjectModel.onepass_type = "lite"
                            }
                        }
                        cleverTapObjectModel.order_id = op.onePassPost!!.passOrderId

                        this@PassHomeFragment.pushCleverTap(
                            "Onepass",
                            cleverTapObjectModel,
                            activity!!
                        )
                        activity?.let {
                            Utils.shareIntentWithChooser(updatedUrl, it)
                        }
                    }
                }
            }
        } ?: run { referEarnGroup.gone() }

        // One Pass Black
        op.groupPassData?.let { groupPass ->
            onePassBlackMemberSectionLayout.visible()
            // The edit button shows whenever showEditRemoveButton is non-null; its Boolean value
            // is not read.
            groupPass.showEditRemoveButton?.let { editRemoveButton ->
                editMemberButton.visible()
                groupPass.editRemoveButtonText?.let { editRemoveText ->
                    editMemberButton.text = editRemoveText
                }
                // Edit requests go through AccountHolderActivity with capture type
                // one_pass_group_member_edit. This path pushes no event, while the same button
                // built in onMemberAdded pushes edit_member_request.
                editMemberButton.setOnClickListener {
                    val loginPageIntent = Intent(activity, AccountHolderActivity::class.java)
                    loginPageIntent.putExtra("FRAGMENT_NAME", 96)
                    loginPageIntent.putExtra("MESSAGE", "Request To Edit OnePass")
                    loginPageIntent.putExtra("CAPTURE_TYPE", "one_pass_group_member_edit")
                    activity?.startActivity(loginPageIntent)
                }
            } ?: run { editMemberButton.gone() }

            onePassMemberListHeaderTV.text = groupPass.groupPassHeader
            // A null showAddButton means no add tile, and a null add text becomes the empty
            // string.
            val isShowAddButton =
                groupPass.showAddButton ?: false
            val addButtonText =
                groupPass.addButtonText ?: ""
            // Two-column grid; getCalculatedLayoutParams gives every cell the same pixel size,
            // about half the screen width.
            val layoutManagerOnePassBlack = GridLayoutManager(context, 2)
            layoutManagerOnePassBlack.canScrollHorizontally()
            val adapter = OPBlackPostMemberListAdapter(
                getCalculatedLayoutParams(),
                isShowAddButton,
                addButtonText
            )
            onePassBlackMemberRecyclerView?.apply {
                layoutManager = layoutManagerOnePassBlack
                this.adapter = adapter
                dataLayout.isNestedScrollingEnabled = false
            }
            // The add tile opens AddMemberBottomSheetDialog and passes isUpdate through to it.
            adapter.addListener = { isUpdate ->
                showAddMemberDialogFragment(isUpdate)
            }
            // With null members, the new adapter keeps its default data and
            // onePassBlackGroupMembersList keeps its earlier content, so duplicate checks still
            // use the old list.
            groupPass.groupPassMembers?.let { groupPassMembers ->
                adapter.data = groupPassMembers
                onePassBlackGroupMembersList = groupPassMembers
            }
        } ?: run {
            onePassMemberListHeaderTV.gone()
            onePassBlackMemberRecyclerView.gone()
            onePassBlackMemberSectionLayout.gone()
        }

        // The assistant block and its divider are shown or hidden together.
        op.onePassAssistant?.let {
            onePassAssistant.data = it
            onePassAssistant.visible()
            pAssistantDivider.visible()
        } ?: run {
            onePassAssistant.gone()
            pAssistantDivider.gone()
        }
        // The chat button needs both chatDetails and its text; if either is missing, button and
        // divider are hidden.
        op.chatDetails?.let { chatDetails ->
            chatDetails.text?.let {
                chatAssistantButton.text = it
                // Assigning paintFlags replaces all flags, so only the underline flag stays set on
                // this view.
                chatAssistantButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                chatAssistantButton.setOnClickListener {
                    // Opens chat with the onepass_queries tag, then pushes a help_chat event typed
                    // by header2 with the same rules as the footer.
                    Utilities.showChat(activity!!, "onepass_queries")
                    //CLEVERTAP EVENTS
                    val cleverTapObjectModel = cleverTap()
                    cleverTapObjectModel.eventSource = "Onepass"
                    cleverTapObjectModel.eventType = "Click"
                    cleverTapObjectModel.eventInit = "help_chat"
                    when {
                        op.onePassPost!!.header2.equals("virtual", ignoreCase = true) -> {
                            cleverTapObjectModel.onepass_type = "virtual"
                        }
                        op.onePassPost!!.header2.equals("group", ignoreCase = true) -> {
                            cleverTapObjectModel.onepass_type = "group"
                        }
                        op.onePassPost!!.header2.equals("RED", ignoreCase = true) -> {
                            cleverTapObjectModel.onepass_type = "red"
                        }
                        else -> {
                            cleverTapObjectModel.onepass_type = "lite"
                        }
                    }
                    cleverTapObjectModel.order_id = op.onePassPost!!.passOrderId
                    this@PassHomeFragment.pushCleverTap(
                        "Onepass",
                        cleverTapObjectModel,
                        activity!!
                    )
                }
                chatAssistantButton.visible()
                chatButtonDivider.visible()
            } ?: run {
                chatAssistantButton.gone()
                chatButtonDivider.gone()
            }
        } ?: run {
            chatAssistantButton.gone()
            chatButtonDivider.gone()
        }

        // The post section is made visible only after every block has been set.
        post.visible()
    }

    // Cell size in raw pixels from the screen width w: width w/2 - 24, height w/2 - 40, margin 6
    // on each side. For w = 1080 this gives 516 by 500. Integer division drops the half, so w =
    // 1081 gives the same size.
    private fun getCalculatedLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            Utils.getScreenWidth(activity!!) / 2 - 24,
            Utils.getScreenWidth(activity!!) / 2 - 40
        )
        layoutParams.setMargins(6, 6, 6, 6)
        return layoutParams

    }

    // Shows the sheet on the activity's fragment manager with an empty tag and the isUpdate
    // argument. The member chosen there goes to addMember, which checks for duplicates before
    // calling the presenter.
    internal fun showAddMemberDialogFragment(isUpdate: Boolean) {
        val addMemberBottomSheetDialog = AddMemberBottomSheetDialog()
        val bundle = Bundle()
        bundle.putBoolean("isUpdate", isUpdate)
        addMemberBottomSheetDialog.arguments = bundle
        addMemberBottomSheetDialog.show(activity!!.supportFragmentManager, "")
        addMemberBottomSheetDialog.addListener = { addMemberForPassModel ->
            addMember(addMemberForPassModel)
        }
    }

    // Sets isRequestingLocation while waiting. When a location arrives, the loader shows,
    // unlockRequested is set and presenter.unlock gets the url and location. A null url still
    // shows the loader but sends nothing. The two empty lambdas ignore the other outcomes, and the
    // final true is passed to LocationHelper unchanged.
    internal fun unlockTheSession(unlockUrl: String?) {
        isRequestingLocation = true
        locationHelper.getLocation({ location, _ ->
            isRequestingLocation = false
            rl_loader.visible()
            unlockRequested = true
            logd(message = "lat :: " + location.latitude + "   lon :: " + location.longitude)
            unlockUrl?.let { presenter.unlock(it, location) }
        }, { }, { }, true)
    }

    // Index -3 or a null noData goes straight to the pass list. Otherwise a dialog built from
    // noData appears: negative just closes it, and positive calls
    // Dashboard.dashboardListener(true) and closes it.
    internal fun openPassList(i: Int = 0, onePassType: String = "") {
        val noData = this.noData
        // index -3 skips the no-data dialog
        if (i == -3 || noData == null) {
            openPassListCommonCode(i)
        } else {
            val messageDialogModel = MessageDialogModel()
            messageDialogModel.title = noData.title
            messageDialogModel.message = noData.message
            messageDialogModel.negativeButton = noData.negativeButtonText
            messageDialogModel.positiveButton = noData.positiveBtnText
            val fitternityAlertDialog = FitternityAlertDialog(activity!!, messageDialogModel)
            fitternityAlertDialog.negativeListener = { fitternityAlertDialog.dismiss() }
            fitternityAlertDialog.positiveListener = {
                (activity!! as Dashboard).dashboardListener(true)
                fitternityAlertDialog.dismiss()
            }
            fitternityAlertDialog.show()
        }
    }

    // Index 0 is tagged red in analytics; every other index, -3 included, is tagged virtual. The
    // pick returns under PASS_LIST.
    private fun openPassListCommonCode(i: Int) {
        val onePassType = if (i == 0) "red" else "virtual"
        val intent = Intent(context, PassListActivity::class.java)
        intent.putExtra("INDEX", i)
        intent.putExtra("EventSource", "Onepass")
        startActivityForResult(intent, PASS_LIST)
        val cleverTapObjectModel = cleverTap()
        cleverTapObjectModel.eventSource = "Onepass"
        cleverTapObjectModel.eventType = "Click"
        cleverTapObjectModel.eventInit = "pass"
        cleverTapObjectModel.onepass_type = onePassType
        this.pushCleverTap("Onepass", cleverTapObjectModel, activity!!)
    }

    // Presenter callback after a member is added. It rebuilds the member grid from the returned
    // data as setupPostBuy does, with a new adapter, and it refreshes onePassBlackGroupMembersList
    // for the next duplicate check.
    override fun onMemberAdded(groupPassData: GroupPassData?) {
        groupPassData?.let { groupPass ->
            onePassBlackMemberSectionLayout.visible()
            groupPass.showEditRemoveButton?.let { editRemoveButton ->
                editMemberButton.visible()
                groupPass.editRemoveButtonText?.let { editRemoveText ->
                    editMemberButton.text = editRemoveText
                }
                // Unlike the setupPostBuy version, this listener also pushes an
                // edit_member_request event, always typed group.
                editMemberButton.setOnClickListener {
                    val loginPageIntent = Intent(activity, AccountHolderActivity::class.java)
                    loginPageIntent.putExtra("FRAGMENT_NAME", 96)
                    loginPageIntent.putExtra("MESSAGE", "Request To Edit OnePass")
                    loginPageIntent.putExtra("CAPTURE_TYPE", "one_pass_group_member_edit")
                    activity?.startActivity(loginPageIntent)

                    val cleverTapObjectModel = cleverTap()
                    cleverTapObjectModel.eventSource = "Onepass"
                    cleverTapObjectModel.eventType = "Click"
                    cleverTapObjectModel.eventInit = "edit_member_request"
                    cleverTapObjectModel.onepass_type = "group"
                    cleverTapObjectModel.order_id = onePassPost?.onePassPost?.passOrderId
                    this.pushCleverTap("Onepass", cleverTapObjectModel, activity!!)
                }
            } ?: run { editMemberButton.gone() }

            onePassMemberListHeaderTV.text = groupPass.groupPassHeader
            val isShowAddButton =
                groupPass.showAddButton ?: false
            val addButtonText =
                groupPass.addButtonText ?: ""
            val layoutManagerOnePassBlack = GridLayoutManager(context, 2)
            layoutManagerOnePassBlack.orientation = RecyclerView.VERTICAL
            val adapter = OPBlackPostMemberListAdapter(
                getCalculatedLayoutParams(),
                isShowAddButton,
                addButtonText
            )
            onePassBlackMemberRecyclerView.layoutManager = layoutManagerOnePassBlack
            onePassBlackMemberRecyclerView.adapter = adapter
            adapter.addListener = { isUpdate ->
                showAddMemberDialogFragment(isUpdate)
            }
            groupPass.groupPassMembers?.let { groupPassMembers ->
                adapter.data = groupPassMembers
                onePassBlackGroupMembersList = groupPassMembers
            }
        } ?: run {
            onePassMemberListHeaderTV.gone()
            onePassBlackMemberRecyclerView.gone()
            onePassBlackMemberSectionLayout.gone()
        }

        // CLEVERTAP
        val cleverTapObjectModel = cleverTap()
        cleverTapObjectModel.eventSource = "Onepass"
        cleverTapObjectModel.eventType = "Click"
        // sessionType!! throws when onePassPost, its inner post or the session type is null.
        // Otherwise an online session counts as virtual, a group pass as group, a header2
        // containing RED or red as red, and the rest as lite. For example a header2 of "Red Plus"
        // matches neither contains test and is logged as lite.
        cleverTapObjectModel.eventInit = "member_added"
        // ONE PASS TYPE
        if (onePassPost?.onePassPost?.sessionType!!.equals("online", ignoreCase = true)) {
            cleverTapObjectModel.onepass_type = "virtual"
        } else {
            onePassPost?.onePassPost?.groupPassData?.let {
                cleverTapObjectModel.onepass_type = "group"
            } ?: run {
                when {
                    onePassPost?.onePassPost?.header2?.contains("RED") == true -> {
                        cleverTapObjectModel.onepass_type = "red"

                    }
                    onePassPost?.onePassPost?.header2?.contains("red") == true -> {
                        cleverTapObjectModel.onepass_type = "red"
                    }
                    else -> {
                        cleverTapObjectModel.onepass_type = "lite"
                    }
                }
            }
        }

        cleverTapObjectModel.order_id = onePassPost?.onePassPost?.passOrderId

        pushCleverTap("Onepass", cleverTapObjectModel, activity!!)
    }

    // Public way for the host to refresh with the current isRenew flag.
    fun reload() {
        presenter.loadData(isRenew)
    }

    // The duplicate check runs first; only if it passes does the presenter add the member under
    // orderId. onMemberAdded handles the result.
    internal fun addMember(addMemberForPassModel: AddMemberForPassModel) {
        if (validateWithAddedUsers(addMemberForPassModel)) {
            presenter.addMember(addMemberForPassModel, orderId)

            val cleverTapObjectModel = cleverTap()
            cleverTapObjectModel.eventSource = "Onepass"
            cleverTapObjectModel.eventType = "Click"
            cleverTapObjectModel.eventInit = "add_member"

            // ONE PASS TYPE
            when {
                // onePassPost!!.onePassPost!! throws when the stored post or its inner post is
                // null, so the analytics step requires setupPostBuy to have run with a post model.
                onePassPost!!.onePassPost!!.header2.equals("virtual", ignoreCase = true) -> {
                    cleverTapObjectModel.onepass_type = "virtual"
                }
                onePassPost!!.onePassPost!!.header2.equals("group", ignoreCase = true) -> {
                    cleverTapObjectModel.onepass_type = "group"
                }
                onePassPost!!.onePassPost!!.header2.equals("RED", ignoreCase = true) -> {
                    cleverTapObjectModel.onepass_type = "red"
                }
                else -> {
                    cleverTapObjectModel.onepass_type = "lite"
                }
            }

            cleverTapObjectModel.order_id = onePassPost?.onePassPost?.passOrderId

            pushCleverTap("Onepass", cleverTapObjectModel, activity!!)
        }
    }

    private fun validateWithAddedUsers(addMemberForPassModel: AddMemberForPassModel): Boolean {
        // A new member is rejected as soon as its email or its phone matches any existing member,
        // compared without regard to case. It is accepted when no member matches, including when
        // the list is empty. The list is filled by setupPostBuy or onMemberAdded.
        for (i in 0 until onePassBlackGroupMembersList.size) {
            if (addMemberForPassModel.customerEmail.equals(
                    onePassBlackGroupMembersList[i].customerEmail,
                    ignoreCase = true
                ) || addMemberForPassModel.customerPhone.equals(
                    onePassBlackGroupMembersList[i].customerPhone,
                    ignoreCase = true
                )
            ) {
                toast("Member Already Added")
                return false
            } else if (i == onePassBlackGroupMembersList.size - 1) {
                return true
            }
        }
        return true
    }

    private fun openWebInBottomDialog(url: String) {
        val fitternityWebBottomDialog = FitternityWebBottomDialog()
        fitternityWebBottomDialog.url = url
        fitternityWebBottomDialog.show(childFragmentManager, "WebView")
    }

    // The sheet is always opened in renew mode. Proceeding opens ServiceUpsellInfoActivity under
    // 14235, the code onActivityResult reads the booking extras from.
    internal fun showUpSellDialog(upsell: OnePassUpSell) {
        val onePassServiceUpsellBottomDialog = OnePassServiceUpsellBottomDialog()
        onePassServiceUpsellBottomDialog.isRenew = true
        onePassServiceUpsellBottomDialog.onePassUpsell = upsell
        onePassServiceUpsellBottomDialog.proceedWithRenewUpsellListener = {
            val intent =
                Intent(context, ServiceUpsellInfoActivity::class.java)
            onePassServiceUpsellBottomDialog.onePassUpsell?.let {
                // The cast throws if the upsell model does not implement Parcelable.
                intent.putExtra("onePassUpsellextra", it as Parcelable)
            }
            startActivityForResult(intent, 14235)
        }
        onePassServiceUpsellBottomDialog.show(childFragmentManager, "Upsell")
    }

    // Builds a ModelToBook from the capture data and rate card, and only non-null fields are
    // copied. The rate card's pass id is set first and the passId string then overrides it, so a
    // passId of "0" from a missing extra still wins.
    private fun proceedToBookPass(
        captureData: UpsellCaptureData, ratecard: PassRateCardData?,
        passId: String?
    ) {
        val book = ModelToBook(activity!!)
        ratecard?.passId?.let {
            book.setPassId(it)
        }

        // toInt throws NumberFormatException for text that is not a whole number.
        if (passId != null) book.setPassId(passId.toInt())

        captureData.name?.let {
            book.setServiceName(it)
        }
        captureData.serviceId?.let {
            book.setServiceId(it)
        }
        captureData.finderId?.let {
            book.setFinderId(it)
        }
        ratecard?.price?.let {
            book.amount = it
        }
        // The type "pass" and isWithpg true are fixed for this flow.
        book.type = "pass"
        book.isWithpg = true

        // The promo notification id and label are copied only when non-null and non-empty.
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && NotificationHelper.PROMO_NOTIFICATION_ID.length > 0)
            book.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && NotificationHelper.PROMO_NOTIFICATION_LABEL.length > 0)
            book.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL
        captureData.serviceSlug?.let {
            book.setServiceSlug(it)
        }
        captureData.finderSlug?.let {
            book.setFinderSlug(it)
        }
        proceed(book, ratecard)
    }

    // max_users and passType are added only when the rate card has them. BookingActivity is
    // started without a result code, so its outcome does not reach onActivityResult.
    private fun proceed(toBook: ModelToBook?, ratecard: PassRateCardData?) {
        val intent = Intent(activity, BookingActivity::class.java)
        intent.putExtra("TO_BOOK", toBook)
        ratecard?.maxUsers?.let {
            intent.putExtra("max_users", it)
        }
        ratecard?.onepassType?.let {
            intent.putExtra("passType", it)
        }
        startActivity(intent)
    }

    // Switches the Dashboard through dashboardListener(true, onePassActive), then logs a book
    // event; the cast throws for any other host.
    fun openPPasWithOnePassActive(onePassActive: Boolean, onePassPost: OnePassPost) {

        (activity!! as Dashboard).dashboardListener(true, onePassActive)
        //CLEVERTAP PUSH
        val cleverTapObjectModel = cleverTap()
        cleverTapObjectModel.eventSource = "Onepass"
        cleverTapObjectModel.eventType = "Click"
        cleverTapObjectModel.eventInit = "book"

        // ONE PASS TYPE
        when {
            // sessionType!! throws when the inner post or its session type is null. After that,
            // the rules are online as virtual, group data as group, header2 containing RED or red
            // as red, and the rest as lite.
            onePassPost.onePassPost?.sessionType!!.equals("online", ignoreCase = true) -> {
                cleverTapObjectModel.onepass_type = "virtual"
            }
            onePassPost.onePassPost!!.groupPassData != null -> {
                cleverTapObjectModel.onepass_type = "group"
            }
            onePassPost.onePassPost!!.header2?.contains("RED") == true -> {
                cleverTapObjectModel.onepass_type = "red"
            }
            onePassPost.onePassPost!!.header2?.contains("red") == true -> {
                cleverTapObjectModel.onepass_type = "red"
            }
            else -> {
                cleverTapObjectModel.onepass_type = "lite"
            }
        }
        cleverTapObjectModel.order_id =
            onePassPost.onePassPost!!.passOrderId

        this.pushCleverTap("Onepass", cleverTapObjectModel, activity!!)
    }

    private fun proceedToBookWithPass(
        upsellData: UpSellPassData, captureData: UpsellCaptureData,
        ratecard: PassRateCardData
    ) {
        proceedToBookWithPass(upsellData, captureData, ratecard)
    }

    // The widget is set for an online session. Joining opens the redirect url through joinSession.
    private fun setUpOnlineSessionData(op: UpcomingSession) {
        upComingSessionWidget.apply {
            sessionType = op.sessionType
            upcomingSession = op
            // Online sessions carry no book-now item, so any earlier one is cleared.
            bookNow = null
            joinSessionListener = { sessionEndTime, redirectUrl ->
                joinSession(sessionEndTime, redirectUrl)
            }
        }
    }

    // Physical sessions get unlock, cancel, dialog and book callbacks. Cancel shows the loader and
    // calls presenter.cancelBooking only when the id is non-null. bookingCancelled and
    // errorCancellingBooking both hide the loader again.
    private fun setUpPhysicalSessionData(op: OnePassPost) {
        upComingSessionWidget.apply {
            upcomingSession = op.upcomingSession
            bookNow = op.bookNow
            unlockSessionListener = { unlockUrl ->
                unlockTheSession(unlockUrl)
            }
            cancelSessionListener = {
                rl_loader.visible()
                it?.let { it1 -> presenter.cancelBooking(it1) }
            }
            // The widget builds the dialog, and this fragment only shows it on its child fragment
            // manager.
            showUpcomingDialog = {
                it.show(childFragmentManager, "UPCOMING_DIALOG")
            }
            // preferredPPSCategory is cleared before opening, so no earlier category choice is
            // applied. The book event from openPPasWithOnePassActive is followed by a second
            // event, upcoming_book_now, which carries no pass type or order id.
            listener = { onePassActive, _ ->
                SharedPreferenceUtils.getInstance(activity!!).preferredPPSCategory = null
                openPPasWithOnePassActive(onePassActive, op)
                //CLEVERTAP PUSH
                val cleverTapObjectModel = cleverTap()
                cleverTapObjectModel.eventSource = "Onepass"
                cleverTapObjectModel.eventType = "Click"
                cleverTapObjectModel.eventInit = "upcoming_book_now"
                this@PassHomeFragment.pushCleverTap(
                    "Onepass",
                    cleverTapObjectModel,
                    activity!!
                )
            }
        }
    }

    // With a null redirectUrl, the ACTION_VIEW intent has no data. Request code 9827 has no branch
    // in onActivityResult, so only LocationHelper sees that result.
    internal fun joinSession(sessionEndTime: String?, redirectUrl: String?) {
        val intent = Intent()
        if (redirectUrl != null) {
            intent.data = Uri.parse(redirectUrl)
        }
        intent.action = Intent.ACTION_VIEW
        startActivityForResult(intent, 9827)
    }

    // Records the source on this fragment and pushes an Initiated event with it, using the context
    // the caller passes in.
    fun setOnePasInitiatedEvent(eventSource: String, context: Context) {
        this.eventSource = eventSource
        // CleverTap Event
        val cleverTapObjectModel = cleverTap()
        cleverTapObjectModel.eventType = "Initiated"
        cleverTapObjectModel.eventSource = eventSource
        pushCleverTap("Onepass", cleverTapObjectModel, context)
    }

    // Replaced with a new adapter on every call to setupOnePassPreViewPageWithTab.
    private lateinit var passHomeTabPagerAdaoter: FitternityFragmentAdapter

    // Builds one PassHomeTabFragment per pass, each with passType and passTabData arguments, then
    // wires the pager, the tab layout and a custom view per tab. The page listener and the custom
    // views use tab indexes 0 and 1 directly, so the styling expects two tabs.
    fun setupOnePassPreViewPageWithTab(op: OnepassPre) {
        val childFragmentManager: FragmentManager = childFragmentManager
        // A fresh adapter on the child fragment manager, so the clears below act on this new
        // instance.
        passHomeTabPagerAdaoter = FitternityFragmentAdapter(childFragmentManager)

        passHomeTabPagerAdaoter.titles.clear()// title will display inside the tab
        passHomeTabPagerAdaoter.fragments.clear()
        val passes = op.passes
        if (passes != null) {
            if (passes.isNotEmpty()) {
                for (index in 0 until passes.size) {
                    val fragmentPassHomeTab = PassHomeTabFragment()
                    val bundle = Bundle()
                    // tab title, or a default title by pass type
                    if (passes[index].tab != null) {
                        passes[index].tab?.let { passHomeTabPagerAdaoter.titles.add(it) }
                    } else if (passes[index].onepassType != null) {
                        passes[index].onepassType.let {
                            // it!! follows the null check above. "red" in any case gives ONEPASS
                            // RED, and every other type gives ONEPASS VIRTUAL.
                            if (it!!.equals("red", ignoreCase = true)) {
                                passHomeTabPagerAdaoter.titles.add("ONEPASS RED")
                            } else
                                passHomeTabPagerAdaoter.titles.add("ONEPASS VIRTUAL")
                        }
                    }
                    // passType is added only when the type is non-null.
                    passes[index].onepassType?.let {
                        bundle.putString("passType", it)
                    }
                    // The whole pass goes in as a Parcelable, so each tab fragment reads its own
                    // pass from the arguments.
                    bundle.putParcelable("passTabData", passes[index])

                    fragmentPassHomeTab.arguments = bundle

                    passHomeTabPagerAdaoter.fragments
                        .add(fragmentPassHomeTab)
                }
            }

            // Registered before the adapter is set. setOnPageChangeListener replaces any earlier
            // listener, so repeated calls do not stack listeners.
            requireView().findViewById<ViewPager>(R.id.passTabViewPager)
                .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    // Recolours the two custom tab views: the selected tab orange and the other
                    // raisin black, and swaps the tab 1 icon between live and unselected. Both
                    // branches fetch tabs 0 and 1 with !!, so a selection with fewer than two tabs
                    // throws. Positions above 1 change nothing.
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            val tab = requireView().findViewById<TabLayout>(R.id.passHomeTabLayout)
                                .getTabAt(0)
                            val customeTabViewHome = tab!!.customView
                            val customTabSelectedTV =
                                customeTabViewHome!!.findViewById<View>(R.id.customTabPassTV) as TextView
                            customTabSelectedTV.setTextColor(
                                ContextCompat.getColor(
                                    activity!!,
                                    R.color.mat_orange
                                )
                            )

                            // The same tab 1 is fetched twice, once for its text and once for its
                            // icon.
                            val tabInactive =
                                requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(1)
                            val customeTabViewInactive = tabInactive!!.customView
                            val customTabInActiveTV =
                                customeTabViewInactive!!.findViewById<View>(R.id.customTabPassTV) as TextView
                            val tabIconInactive =
                                requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(1)
                            val customeTabViewIconInactive = tabIconInactive!!.customView
                            val customTabIconIV =
                                customeTabViewIconInactive!!.findViewById<View>(R.id.customeTabIconIV) as ImageView
                            customTabInActiveTV.setTextColor(
                                ContextCompat.getColor(
                                    activity!!,
                                    R.color.raisin_black
                                )
                            )

                            customTabIconIV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity!!,
                                    R.drawable.pass_live_tab_unselected_icon
                                )
                            )


                        } else if (position == 1) {//selected tab
                            val tab = requireView().findViewById<TabLayout>(R.id.passHomeTabLayout)
                                .getTabAt(0)
                            val customeTabViewHome = tab!!.customView
                            val customTabSelectedTV =
                                customeTabViewHome!!.findViewById<View>(R.id.customTabPassTV) as TextView
                            customTabSelectedTV.setTextColor(
                                ContextCompat.getColor(
                                    activity!!,
                                    R.color.raisin_black
                                )
                            )


                            val tabSelected =
                                requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(1)
                            val customeTabViewSelected = tabSelected!!.customView
                            val customTabSelectedTV1 =
                                customeTabViewSelected!!.findViewById<View>(R.id.customTabPassTV) as TextView


                            val tabIconSelected =
                                requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(1)
                            val customeTabViewIconSelected = tabIconSelected!!.customView
                            val customTabIconIV =
                                customeTabViewIconSelected!!.findViewById<View>(R.id.customeTabIconIV) as ImageView
                            customTabSelectedTV1.setTextColor(
                                ContextCompat.getColor(
                                    activity!!,
                                    R.color.mat_orange
                                )
                            )
                            customTabIconIV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity!!,
                                    R.drawable.pass_live_tab_icon
                                )
                            )
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })

            // The adapter is set before setupWithViewPager, so the tab layout creates its tabs
            // from the adapter's pages.
            requireView().findViewById<ViewPager>(R.id.passTabViewPager).adapter = passHomeTabPagerAdaoter
            requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).setupWithViewPager(
                requireView().findViewById<ViewPager>(
                    R.id.passTabViewPager
                )
            )
            // Tab 1 gets the unselected live icon when it exists.
            val tab = requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(1)
            if (tab != null) {
                tab.icon = ContextCompat.getDrawable(activity!!, R.drawable.pass_live_tab_unselected_icon)
            }
            // Each tab gets a custom view with its title. Tab 0 starts orange, and tab 1 starts
            // raisin black with the live icon shown. getTabAt(index) cannot return null inside
            // this tabCount loop, so the !! below holds.
            for (index in 0 until requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).tabCount) {
                val customeTabView = LayoutInflater.from(activity!!).inflate(R.layout.custome_tab_pass, null)
                val customTabSelectedTV = (customeTabView as LinearLayout).findViewById<View>(R.id.customTabPassTV) as TextView
                customTabSelectedTV.text = requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(index)!!.text
                customTabSelectedTV.setTextColor(ContextCompat.getColor(activity!!, R.color.mat_orange))

                // Only tab 1 shows the icon view; other tabs leave it as the layout defines it.
                if (index == 1) {
                    val customTabIconIV = customeTabView.findViewById<View>(R.id.customeTabIconIV) as ImageView
                    customTabIconIV.visible()
                    customTabSelectedTV.setTextColor(ContextCompat.getColor(activity!!, R.color.raisin_black))
                    customTabIconIV.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.pass_live_tab_icon))
                }

                val tabcustom = requireView().findViewById<TabLayout>(R.id.passHomeTabLayout).getTabAt(index)
                tabcustom!!.customView = customeTabView
            }
        }
    }

    // Selects tab 1 when the isOnePassLive preference is set and tab 0 otherwise, with smooth
    // scrolling. It runs from the delayed runnable, and requireView would throw if the view were
    // gone, which the callback removal in onDestroyView prevents.
    fun setOnePassTabSelection() {
        val viewPager = requireView().findViewById<ViewPager>(R.id.passTabViewPager)

        // findViewById returns null when the layout has no pager, and then nothing is selected.
        if (viewPager != null) {
            if (SharedPreferenceUtils.getInstance(activity!!).isOnePassLive) {
                viewPager.setCurrentItem(1, true);
            } else {
                viewPager.setCurrentItem(0, true);
            }
        }
    }

    // Opens ManageYourOnePassActivity with the ManagePass as an extra, null included, and logs
    // manage_onepass through Dashboard.pushCleverTap. The context cast throws for any other host.
    internal fun manageOnePass(managePass: ManagePass?, onePassPost: com.talrolio.fitternity.models.home.onepasspost.OnePassPost?) {
        val intent = Intent(context, ManageYourOnePassActivity::class.java)
        intent.putExtra("manage_pass_bundle", managePass)
        startActivityForResult(intent, MANAGE_PASS)

        //CLEVERTAP EVENT
        val cleverTapObjectModel = cleverTap()
        cleverTapObjectModel.eventSource = "Onepass"
        cleverTapObjectModel.eventType = "Click"
        cleverTapObjectModel.eventInit = "manage_onepass"

        // ONE PASS TYPE
        when {
            // onePassPost is the home model type, not the hometab one, and it must be non-null.
            // The result of the activity started above is handled under MANAGE_PASS,
            // where RESULT_OK reloads every dashboard fragment.
            onePassPost!!.header2.equals("virtual", ignoreCase = true) -> {
                cleverTapObjectModel.onepass_type = "virtual"
            }
            onePassPost!!.header2.equals("group", ignoreCase = true) -> {
                cleverTapObjectModel.onepass_type = "group"
            }
            onePassPost!!.header2.equals("RED", ignoreCase = true) -> {
                cleverTapObjectModel.onepass_type = "red"
            }
            else -> {
                cleverTapObjectModel.onepass_type = "lite"
            }
        }

        // Unlike the other handlers, this one pushes through the Dashboard directly rather than
        // through the fragment's pushCleverTap.
        cleverTapObjectModel.order_id = onePassPost!!.passOrderId
        (context as Dashboard).pushCleverTap("Onepass", cleverTapObjectModel)
    }

    // External links go to a plain ACTION_VIEW intent; all others go through openCustomLink.
    internal fun openBannerLink(url: String, isExternal: Boolean) {
        if (isExternal) {
            val intent = Intent()
            intent.data = Uri.parse(url)
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        } else if (!isExternal) {
            openCustomLink(url)
        }
    }


    private fun openCustomLink(link: String) {
        // startsWith("http") already matches https links, so the second test never changes the
        // result.
        if (link.startsWith("http") || link.startsWith("https")) {
            //check for isExternal only for http, https
            if (link.contains("isExternal", true)) {
                // The query value decides: isExternal=true opens an ACTION_VIEW with the url from
                // Utils.getRefinedUrl. A value of false, a missing value, or the word appearing
                // only in the path falls through to CampaignActivity.
                val isExternal = Utils.getRequestParams(link).getQueryParameter("isExternal")
                if (isExternal.equals("true", true)) {
                    val isExternalInToUrl = Uri.Builder()
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Utils.getRefinedUrl(link, "isExternal")
                    startActivity(intent)
                    return
                }
            }

            // The link opens in CampaignActivity with the source HomePage.
            val intent = Intent(activity!!, CampaignActivity::class.java)
            intent.putExtra("EventSource", "HomePage")
            intent.putExtra("CAMPAIGN_URL", link)

            startActivity(intent)
        } else if (!link.startsWith("ftrnty://ftrnty.com")) {
            // relative link: prefix the app scheme and host
            val stringLink = "ftrnty://ftrnty.com" + link
            // The prefix itself holds no "/s", so this test depends on the relative link. "/s"
            // also matches any path part starting with s, such as "/spa".
            if (stringLink.contains("/s", true) || link.contains("search", true)) {
                val categoryUrl: Uri = Uri.parse(stringLink)
                val i = Intent(activity!!, Search::class.java)
                // Example: for the relative link /s/yoga/offer?city=c1, the segments are s, yoga
                // and offer, so category is yoga, campaign is offer and city is c1.
                val segs = categoryUrl.pathSegments

                if (segs.size > 1) {
                    i.putExtra("category", segs[1])
                }
                if (segs.size > 2) {
                    i.putExtra("campaign", segs[2])
                }

                // A brand value also sets SEARCH_TYPE to brand.
                if (categoryUrl.getQueryParameter("brand") != null) {
                    i.putExtra("brand", categoryUrl.getQueryParameter("brand"))
                    i.putExtra("SEARCH_TYPE", "brand")
                }

                if (categoryUrl.getQueryParameter("city") != null) {
                    i.putExtra("city", categoryUrl.getQueryParameter("city"))
                }

                // Later extras overwrite earlier ones under the same key: cat overrides the path
                // category, and category overrides both.
                if (categoryUrl.getQueryParameter("cat") != null) {
                    i.putExtra("category", categoryUrl.getQueryParameter("cat"))
                }

                if (categoryUrl.getQueryParameter("category") != null) {
                    i.putExtra("category", categoryUrl.getQueryParameter("category"))
                }

                if (categoryUrl.getQueryParameter("assured_filter") != null) {
                    i.putExtra(
                        "assured_filter",
                        categoryUrl.getQueryParameter("assured_filter")
                    )
                }

                (activity as Dashboard).showVendorSrp(i)

            } else if (stringLink.contains("pps", ignoreCase = true)) {
                // The slug is read from the relative link, not the prefixed one.
                val categoryUrl: Uri = Uri.parse(link)
                val category = Category()

                // With a slug, the preferred PPS category list becomes that single category before
                // the PPS tab opens. Without a slug, the earlier preference stays.
                if (categoryUrl.getQueryParameter("slug") != null) {
                    category.name = categoryUrl.getQueryParameter("slug")!!
                    SharedPreferenceUtils.getInstance(activity!!).preferredPPSCategory = listOf<Category>(category)
                }
                (activity as Dashboard).showPPSTab("HomePage")

            } else {
                // Any other relative link opens the prefixed link as ACTION_VIEW with the source
                // HomePage.
                val intentLink = Intent(Intent.ACTION_VIEW)
                intentLink.putExtra("EventSource", "HomePage")
                intentLink.data = Uri.parse(stringLink)
                startActivity(intentLink)
            }


        } else {

            // Same routing for links that already carry the prefix. Here search starts Search for
            // a result under PASS_LIST instead of using Dashboard.showVendorSrp, and it also
            // passes is_flash_sale.
            if (link.contains("/s", true) || link.contains("search", true)) {
                val categoryUrl: Uri = Uri.parse(link)
                val i = Intent(activity!!, Search::class.java)
                val segs = categoryUrl.pathSegments
                if (segs.size > 1) {
                    i.putExtra("category", segs[1])
                }
                if (segs.size > 2) {
                    i.putExtra("campaign", segs[2])
                }

                if (categoryUrl.getQueryParameter("brand") != null) {
                    i.putExtra("brand", categoryUrl.getQueryParameter("brand"))
                    i.putExtra("SEARCH_TYPE", "brand")
                }

                if (categoryUrl.getQueryParameter("city") != null) {
                    i.putExtra("city", categoryUrl.getQueryParameter("city"))
                }

                if (categoryUrl.getQueryParameter("cat") != null) {
                    i.putExtra("category", categoryUrl.getQueryParameter("cat"))
                }
                if (categoryUrl.getQueryParameter("category") != null) {
                    i.putExtra("category", categoryUrl.getQueryParameter("category"))
                }

                if (categoryUrl.getQueryParameter("assured_filter") != null) {
                    i.putExtra("assured_filter", categoryUrl.getQueryParameter("assured_filter"))
                }

                if (categoryUrl.getQueryParameter("is_flash_sale") != null) {
                    i.putExtra(
                        "is_flash_sale",
                        categoryUrl.getQueryParameter("is_flash_sale")
                    )
                }

                // A RESULT_OK from this search reaches the PASS_LIST branch of onActivityResult,
                // so it reloads or finishes just as a pass pick does.
                startActivityForResult(i, PASS_LIST)

            } else if (link.contains("pps", ignoreCase = true)) {
                val categoryUrl: Uri = Uri.parse(link)
                val category = Category()

                if (categoryUrl.getQueryParameter("slug") != null) {
                    category.name = categoryUrl.getQueryParameter("slug")!!
                    SharedPreferenceUtils.getInstance(activity!!).preferredPPSCategory = listOf<Category>(category)
                }
                (activity as Dashboard).showPPSTab("HomePage")

            } else {
                // The link goes out unchanged as ACTION_VIEW with the source HomePage.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.putExtra("EventSource", "HomePage");
                intent.data = Uri.parse(link)
                startActivity(intent)
            }
        }
    }

    // Request codes for activities started here. PASS_LIST is public, while the renew and session
    // codes 14235 and 9827 are written as literals where they are used.
    companion object {

        const val PASS_LIST = 1234
        private const val UPDATE_PREFERENCES = 3421
        private const val MANAGE_PASS = 982
    }

    private val testimonialFragmentAdapter: FitternityFragmentAdapter by lazy {
        FitternityFragmentAdapter(
            childFragmentManager
        )
    }

    // Set true when unlockTheSession asks for a location and false when one arrives. It stays true
    // if no location comes, because the other callbacks are empty.
    var isRequestingLocation: Boolean = false
    // Set to true just before presenter.unlock. This class never sets it back to false.
    var unlockRequested: Boolean = false
}
