/*
 * Builds the in-studio (physical) home dashboard and routes its clicks to other screens. When the
 * view is created, the presenter is asked to load data, and it answers through the contract
 * callbacks: showLoading, hideLoading, showData, showError and noConnection. showData clears the
 * parent layout and walks sectionOrders, adding one custom section view for each known key whose
 * matching Home field is non-null. Clicks inside those sections are passed on through the public
 * lambda fields, which do nothing until assigned, or open search, category, dialog and popup
 * screens here. The home field is set only in showData, so showSearch and the pass-explore click
 * depend on showData having run first.
 */
package com.talrolio.fitternity.ui.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.FitternityNestedInfoBottomSheetDialog
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.custom.AnnouncementSectionLayout
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.home.PopupData
import com.talrolio.fitternity.models.home.ProductChips
import com.talrolio.fitternity.models.home.Upcoming
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.talrolio.fitternity.models.rest.Categorytag
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore
import com.talrolio.fitternity.presenter.dashboard.DashboardCommonPresenter
import com.talrolio.fitternity.presenter.dashboard.DashbordCommonContract
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetworkUtil
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_dashboard_in_studio.*

class DashboardInStudioFragment : BaseFragment(),DashbordCommonContract.View {

    // Created on first use, which is onViewCreated; activity!! throws if the fragment is not
    // attached at that moment.
    private val presenter:DashboardCommonPresenter by lazy {
        DashboardCommonPresenter(this,activity!!)
    }

    // Assigned only in showData; showSearch and the restriction checks read noData from it.
    private lateinit var home:Home

    // These callback fields default to empty lambdas, so an event reaching one that was never
    // assigned is silently dropped.
    var tagListener : (data : List<ProductChips>) -> Unit =  {}
    var opennPpsListener : () -> Unit = {}
    var showOnePassListener : () -> Unit = {}
    // One lazily built dialog is reused across every showData call; setUpPopupDialog sets its
    // content view again each time.
    private val popUpDialog: Dialog by lazy { Dialog(activity!!, R.style.Transparent) }
    // Used with the activity's startActivityForResult in showSearch, so that result goes to the
    // activity and not to this fragment's onActivityResult.
    private val LOCATION_SEARCH_ACTIVITY = 1234

    // Used with the fragment's own startActivityForResult, so the result returns to
    // onActivityResult here.
    private val SHOW_ALL_CATEGORY_REQUEST = 112
    // Default order, replaced by home.sectionOrders when the response has one; keys the when block
    // does not match add nothing, and "campaigns" matches but adds nothing either.
    var sectionOrders:Array<String> =  arrayOf("announcement", "campaigns", "corporate_user", "product_chips", "categories", "onepass_pre", "personal_training", "upcoming_classes", "fitness_centres", "offerings")

    // Forwarded from the section views built in showData; viewAllClickListener always receives
    // false for isOutOfStudio from this screen.
    var upcomingClassClickListener: (UpcomingClassData) -> Unit = {}
    var fitnessCentresClickListener: (UpcomingClassData) -> Unit = {}
    var viewAllClickListener: (sessionType:String,isOutOfStudio:Boolean) -> Unit = {_,_->}
    var optionListener: (model : ProductChips,title:String) -> Unit = {_,_->}
    var challengeClickListener : (challengeUrl : String)->Unit={}
    var passUpcomingSessionsData: (List<Upcoming>) -> Unit = {}
    var passPurchasedListener: (boolean : Boolean) -> Unit = {}
    var campaignListener: (String) -> Unit  = {  }


    // Called by the presenter with a loaded response; it may run again after reload, so every step
    // must tolerate repeated calls.
    override fun showData(home:Home) {

        (activity as Dashboard).inValidatePpsFilter()

        // Replaces the whole array; the field is never reset, so a later response without
        // sectionOrders keeps the previous order.
        home.sectionOrders?.let {
            sectionOrders = it.toTypedArray()
        }

        dashboardInStudioNestedSV.visible()
        // passPurchasedListener(true) fires only when onepassPre is null and upcoming is null,
        // empty, or has a null or unblocked first item. For example, with a first item whose
        // blockScreen is set, nothing fires even if onepassPre is null. It is never called with
        // false.
        home.upcoming?.let { list ->
            passUpcomingSessionsData(list)
            if(list.isNotEmpty()) {
                list[0]?.let { upcoming ->
                    if(upcoming.blockScreen==null && home.onepassPre==null) {
                        passPurchasedListener(true)
                    }
                }
                    ?: run {
                        if(home.onepassPre==null) {
                            passPurchasedListener(true)
                        }
                    }
            } else {
                if(home.onepassPre==null) {
                    passPurchasedListener(true)
                }
            }

        } ?: run {
            if(home.onepassPre==null) {
                passPurchasedListener(true)
            }
        }

        // An empty tag list is not forwarded, so the host keeps whatever chips it had before.
        home.productTags?.let { if(it.isNotEmpty()) tagListener(it) }
        this.home = home

        // Clearing first keeps a second showData call from stacking a duplicate copy of every
        // section.
        dashboardInStudioParentLayout.removeAllViews()

        // Saved whenever present, even if announcementStatus is false and the section is not
        // shown.
        if (home.announcement != null) {
            SharedPreferenceUtils.getInstance(activity!!).setCovidAnnouncementData(home.announcement!!)
        }

        // Each key adds at most one section, but a key listed twice in sectionOrders adds its
        // section twice.
        sectionOrders.forEach {
            when(it) {
                "fitness_centres"-> {
                    home.fitnessCentres?.let {
                        val fitnessCentres = DashboardFitnessCentresSection(activity!!)
                        // Card width is the screen width divided by 1.15; a 1080 px screen gives
                        // 939 px.
                        fitnessCentres.width = (Utils.getScreenWidth(activity!!) / 1.15f).toInt()
                        // Here it is the clicked UpcomingClassData, which shadows the
                        // fitnessCentres list of the outer let.
                        fitnessCentres.fitnessCentresClickListener = { fitnessCentresClickListener(it) }
                        fitnessCentres.data = it
                        dashboardInStudioParentLayout.addView(fitnessCentres)
                    }
                }
                "upcoming_classes" -> {
                    home.upcomingClasses?.let { upcomingClasses ->
                        dashboardInStudioParentLayout.addView(UpcomingClassesNearbyLayout(activity!!).apply {
                            this.isFitnessCenters = false
                            this.eventSource = "HomePage"
                            this.sessionType = "physical"
                            this.llp = Utils.calculateDynamicWidth(activity!!,1.2f)
                            // The layout only supplies the session type; this screen adds false
                            // for isOutOfStudio.
                            this.viewAllClickListener = { sessionType ->
                                this@DashboardInStudioFragment.viewAllClickListener.invoke(sessionType,false)
                            }
                            this.upcomingClassClickListener = {
                                this@DashboardInStudioFragment.upcomingClassClickListener.invoke(it)
                            }
                            this.campaignListener = { this@DashboardInStudioFragment.campaignListener(it) }

                            this.upcomingClassesNearbyLayout = upcomingClasses
                        })
                    }
                }

                "campaigns" -> {
                }

                "announcement" -> {
                    // Shown only when the status is true and announcement data exists; a null
                    // status skips the section.
                    home.announcementStatus?.let { status ->
                        if(status) {
                            home.announcement?.let { announcementData ->

                                val announcementSectionLayout = context?.let {  AnnouncementSectionLayout(it) }

                                announcementSectionLayout?.announcementSectionData = announcementData

                                // The precautions dialog opens only when knowMoere is present, but
                                // the analytics event is pushed on every click.
                                announcementSectionLayout?.setOnClickListener {
                                    announcementData.knowMoere?.let { it1 ->
                                        showCovidPrecautionsDialog(it1)
                                    }
                                    val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                                    cleverTapObjectModel.eventType = "Click"
                                    cleverTapObjectModel.eventSource = "HomePage"
                                    cleverTapObjectModel.eventInit = "in_studio"
                                    cleverTapObjectModel.workout_type = "physical"
                                    pushCleverTap("HomePage",
                                        cleverTapObjectModel,
                                        activity!!
                                    )
                                }

                                // Stored again here, so the saved announcement matches the one
                                // actually shown.
                                SharedPreferenceUtils.getInstance(activity!!)
                                    .setCovidAnnouncementData(announcementData)
                                dashboardInStudioParentLayout.addView(announcementSectionLayout)
                            }
                        }
                    }
                }
                "personal_training"-> {
                    home.personalTraining?.let {
                        dashboardInStudioParentLayout.addView(DashboardOnlinePTLayout(activity!!).apply {
                            this.onePassPre = it
                            this.eventSource = "HomePage"
                            this.sessionType = "online"
                            this.campaignListener = { this@DashboardInStudioFragment.campaignListener(it) }
                        })
                    }
                }
                "categories"-> {
                    home.categories?.let {
                        DashboardDiscoverSection(activity!!).apply {
                            this.categoryList = it
                            this.eventSource = "HomePage"
                            this.sessionType = "physical"
                            // Function references: "view all" opens the category picker, and a
                            // single category goes straight to showSearch.
                            this.viewAllCategoriesListener = ::showAllCategoryActivity
                            this.categoryClickListener = ::showSearch
                            this.campaignListener = { this@DashboardInStudioFragment.campaignListener(it) }
                            dashboardInStudioParentLayout.addView(this)
                        }
                    }
                }
                "corporate_user" -> {
                    home.corporate_user?.let {
                        CorporateUserSection(activity!!).apply {
                            this.userData = it
                            // Opens a bottom sheet with whatever data the section passes for the
                            // tapped item.
                            this.listener = {
                                FitternityNestedInfoBottomSheetDialog().apply {
                                    this.data = it
                                }.show(activity!!.supportFragmentManager,"Corporate User")
                            }
                            dashboardInStudioParentLayout.addView(this)
                        }
                    }
                }
                "onepass_pre"-> {
                    home.onepassPre?.let {

                        DashboardPassPreLayout(activity!!).apply {

                            // A restriction in home.noData blocks the pass flow with a dialog;
                            // otherwise showOnePassListener runs. The event logs onepass_knowmore
                            // for know-more taps, or onepass with its type.
                            this.passExploreListener = {isKnowMore, type ->
                                home.noData?.let {
                                    // Reads the home parameter captured from showData, not a later
                                    // value of the field.
                                    showRestrictionDialog(it)
                                } ?: showOnePassListener()

                                val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                                cleverTapObjectModel.eventType = "Click"
                                cleverTapObjectModel.eventSource = "HomePage"
                                cleverTapObjectModel.workout_type = "physical"


                                if (isKnowMore) {
                                    // The pass type is recorded only for non-know-more taps.
                                    cleverTapObjectModel.eventInit = "onepass_knowmore"
                                } else {
                                    cleverTapObjectModel.eventInit = "onepass"
                                    cleverTapObjectModel.onepass_type = type
                                }

                                pushCleverTap("HomePage",
                                    cleverTapObjectModel,
                                    activity!!
                                )
                            }

                            this.campaignListener = { this@DashboardInStudioFragment.campaignListener(it) }

                            this.onePassPre = it
                            this.eventSource = "HomePage"
                            this.sessionType = "physical"
                            dashboardInStudioParentLayout.addView(this)
                        }
                    }
                }
                "product_chips"-> {
                    home.productOptions?.let {
                        DashboardProductChipsLayout(activity!!).apply {
                            this.listener = {
                                this@DashboardInStudioFragment.campaignListener(it)
                            }
                            // Product chips and offerings both reuse DashboardProductChipsLayout,
                            // and their taps go to campaignListener.
                            this.data = it as ArrayList<ProductChips>
                            dashboardInStudioParentLayout.addView(this)
                        }
                    }
                }
                "offerings"->{
                    home.offerings?.let {
                        DashboardProductChipsLayout(activity!!).apply {
                            this.listener = {
                                this@DashboardInStudioFragment.campaignListener(it)
                            }
                            // Only the options list of offerings is shown.
                            this.data = it.options as ArrayList<ProductChips>?
                            dashboardInStudioParentLayout.addView(this)
                        }
                    }
                }
            }
        }

        // Overwrites the app-wide Constants value, so every screen that reads it sees the latest
        // response's number.
        home.contact_us_customer_number?.let {
            Constants.CUSTOMER_CARE_NO=it
        }

        // Set up last, after all sections have been added.
        home.popupData?.let {
            setUpPopupDialog(it)
        }

    }

    // The retry tap reloads through reload(), which checks the network again before calling the
    // presenter.
    override fun showError() {
        textForDialog.text = "OOPS!"
        messageForDialog.text = "Something Went Wrong. Tap to Retry."
        noInternet.setOnClickListener {
            reload()
        }
        noInternet.visible()
    }

    // Only the title is set, so the message keeps its layout text or the text left by an earlier
    // showError.
    override fun noConnection() {
        textForDialog.text = "OOPS!"
        noInternet.setOnClickListener {
            reload()
        }
        noInternet.visible()
    }

    // Hides both the error view and the content; showData makes the content visible again, but
    // nothing shown here hides noInternet after a successful retry.
    override fun showLoading() {
        shimmerCommon.visible()
        shimmerCommon.startShimmerAnimation()
        noInternet.gone()
        dashboardInStudioNestedSV.gone()
    }

    override fun hideLoading() {
        shimmerCommon.stopShimmerAnimation()
        shimmerCommon.gone()
    }

    // The picker returns the chosen category as a "name" extra, which onActivityResult turns into
    // a search.
    fun showAllCategoryActivity(categoryList: List<Categorytag>, title : String) {
        val intent = Intent(activity!!, DashboardCategorySelectionActivity::class.java)
        intent.putParcelableArrayListExtra("categoryList", categoryList as ArrayList<Categorytag>)
        intent.putExtra("categoryListTitle",title)
        startActivityForResult(intent, SHOW_ALL_CATEGORY_REQUEST)

        val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
        cleverTapObjectModel.eventType = "Click"
        cleverTapObjectModel.eventSource = "HomePage"
        cleverTapObjectModel.eventInit = "category_viewall"
        cleverTapObjectModel.workout_type = "physical"
        pushCleverTap("HomePage", cleverTapObjectModel, activity!!)
    }

    // A restriction in home.noData shows the dialog instead of searching. An empty name searches
    // the "all" category, and the session type list always holds only "physical".
    fun showSearch(name: String, image: String?,ppsAvailable:Boolean,eventSource:String?) {

        home.noData?.let {
            showRestrictionDialog(it)
        } ?: run {
            val intent: Intent = Intent(activity!!, Search::class.java)
            if (name.isNotEmpty()) {
                intent.putExtra("cat", name)
            } else {
                intent.putExtra("cat", "all")
            }
            eventSource?.let {
                intent.putExtra("EventSource",it)
            }
            val sessionTypeList: ArrayList<String> = arrayListOf()
            sessionTypeList.add("physical")
            intent.putStringArrayListExtra("session_type_list",sessionTypeList)
            // Started from the activity, so LOCATION_SEARCH_ACTIVITY results arrive in the
            // activity's onActivityResult.
            activity!!.startActivityForResult(intent, LOCATION_SEARCH_ACTIVITY)

            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
            cleverTapObjectModel.eventType = "Click"
            cleverTapObjectModel.eventSource = "HomePage"
            cleverTapObjectModel.eventInit = "category"
            cleverTapObjectModel.workout_type = "physical"
            // The raw name is logged, so an empty name sends an empty slug, not "all".
            cleverTapObjectModel.service_slug = name
            pushCleverTap("HomePage",
                cleverTapObjectModel,
                activity!!
            )
        }
    }

    // Copies the NoData texts into a generic alert. Its positive button resets the saved PPS
    // filters before calling opennPpsListener.
    private fun showRestrictionDialog(noData: NoData) {
        val model = MessageDialogModel()
        model.title = noData.title
        model.message = noData.message
        model.negativeButton = noData.negativeButtonText
        model.positiveButton = noData.positiveBtnText

        val dialog = FitternityAlertDialog(activity!!, model)
        dialog.negativeListener = {
            dialog.dismiss()
        }
        dialog.positiveListener = {
            SharedPreferenceUtils.getInstance(activity!!).resetPPSFilters()
            opennPpsListener()
            dialog.dismiss()
        }
        dialog.show()
    }

    // Only a successful category pick carrying "name" starts a search, tagged with the event
    // source "FitnessActivities"; every result still reaches super.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SHOW_ALL_CATEGORY_REQUEST && resultCode == Activity.RESULT_OK && data!=null) {
            if (data.hasExtra("name")) {
                val name = data.getStringExtra("name")
                showSearch(name!!, null,false,"FitnessActivities")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    // Shown on childFragmentManager, so the dialog belongs to this fragment's lifecycle.
    fun showCovidPrecautionsDialog(covidePrecautionsKnowMore: CovidePrecautionsKnowMore){
        val covidSafetyMeasuresDialog = CovidSafetyMeasuresDialog()
        covidSafetyMeasuresDialog.covidKnowMore = covidePrecautionsKnowMore
        covidSafetyMeasuresDialog.show(childFragmentManager, "Safety Measures")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate( R.layout.fragment_dashboard_in_studio, container, false)

    }

    // The first load also fetches brands; reload later calls only loadData.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(NetworkUtil.isNetworkAvailable(activity))
        {
            presenter.fetchAllBrands()
            presenter.loadData(true)
        } else {
            noConnection()
        }
    }

    // Invalidates the dashboard's PPS filter before loading, as showData does when data arrives.
    fun reload() {
        (activity!! as Dashboard).inValidatePpsFilter()
        if(NetworkUtil.isNetworkAvailable(activity)) {
            presenter.loadData(true)
        } else {
            noConnection()
        }
    }

    // Nothing happens without an image. The dialog cannot be cancelled, so only the close button
    // or an image tap dismisses it. Both call the cancel URL, when present, and push an event
    // titled with the popup text.
    private fun setUpPopupDialog(popupData : PopupData){

        if(popupData.image!=null) {
            popUpDialog.setContentView(R.layout.popup_dialog_layout)
            val imageView = popUpDialog.findViewById<ImageView>(R.id.ivPopupImage)
            val closeBtn = popUpDialog.findViewById<LinearLayout>(R.id.btnClosePopup)
            closeBtn.setOnClickListener {
                popUpDialog.dismiss()
                popupData.cancelUrl?.let {
                    presenter.cancelPopup(it)
                }
                CleverTapObjectModel.cleverTap().apply {
                    eventInit = "campaign_popup_cancel"
                    eventSource = "HomePage"
                    eventType = "Click"
                    popupData.text?.let { title = it }
                    pushCleverTap("HomePage", this, activity!!)
                }
            }
            imageView.setOnClickListener {
                // Without a deep link, the tap searches with an empty name, which showSearch turns
                // into the "all" category.
                popupData.deepLink?.let {
                    val intent3 = Intent(Intent.ACTION_VIEW).setData(Uri.parse(it))
                    startActivity(intent3)
                } ?: run {
                    showSearch("", null,true, null)
                }
                popupData.cancelUrl?.let {
                    presenter.cancelPopup(it)
                }
                popUpDialog.dismiss()
                CleverTapObjectModel.cleverTap().apply {
                    eventInit = "campaign_popup"
                    eventSource = "HomePage"
                    eventType= "Click"
                    popupData.text?.let { title = it }
                    pushCleverTap("HomePage",this,activity!!)
                }
            }
            // Picasso loads the image asynchronously, so the dialog may show before the image
            // appears.
            Picasso.get().load(popupData.image)
                .into(imageView)

            popUpDialog.setCancelable(false)
            popUpDialog.show()
        }
    }
}
