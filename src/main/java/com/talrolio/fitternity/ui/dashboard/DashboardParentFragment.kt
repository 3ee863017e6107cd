/*
 * Builds the home dashboard. It asks a presenter for a Home model, then rebuilds a vertical
 * container of sections in the order given by sectionOrders, and routes each section's clicks back
 * into this fragment. Data flows from the presenter into showData, then into the section views and
 * the upcoming-classes pager. User actions go through openCustomLink, showSearch,
 * onUpcomingClassClicked and the pager callbacks, which start activities, switch Dashboard tabs or
 * call the presenter again. The stored Home gates navigation: when it carries noData, most routes
 * show a restriction dialog instead. isReloadCalled keeps a second load from starting until
 * showData clears it, and unlockedIndex carries the pager page across an unlock-and-reload cycle.
 */
package com.talrolio.fitternity.ui.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.FitternityNestedInfoBottomSheetDialog
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.custom.AnnouncementSectionLayout
import com.talrolio.fitternity.fragments.UpcomingClassesTickerFragment
import com.talrolio.fitternity.fragments.UpcomingClassesTickerFragment.PendingPaymentListener
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.home.Campaign
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.home.PopupData
import com.talrolio.fitternity.models.home.ProductChips
import com.talrolio.fitternity.models.home.Upcoming
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.talrolio.fitternity.models.notification.NotifObject
import com.talrolio.fitternity.models.notification.NotificationObject
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.rest.Categorytag
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore
import com.talrolio.fitternity.presenter.dashboard.DashboardParentContract
import com.talrolio.fitternity.presenter.dashboard.DashboardParentPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity
import com.talrolio.fitternity.ui.notification.NotificationHolder
import com.talrolio.fitternity.ui.passes.OnePassRenewUpgradeFlowActivity
import com.talrolio.fitternity.ui.paypersession.ServicePage
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity
import com.talrolio.fitternity.ui.review.UserReview
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.LocationHelper
import com.talrolio.fitternity.utils.NetworkUtil
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_dashboard_parent.*

import java.util.ArrayList

/**
 * Acts as the view half of the dashboard contract. The presenter reports load, unlock and cancel
 * results through the overrides below, and every navigation helper lives here as well.
 */
class DashboardParentFragment : BaseFragment(), DashboardParentContract.View {
    /**
     * Called when the presenter's cancel request fails. It shows the throwable's message, or a
     * fixed retry text when the message is null.
     */
    override fun errorCancellingBooking(error: Throwable) {
        alert(
                message = error.message ?: "Something Went Wrong. Try again."
        )
    }

    /**
     * A response holding a "data" key counts as a successful unlock and triggers a reload.
     * Otherwise it shows the server's message and button text, and the button retries
     * unlockTheSession with the same url. That retry keeps unlockedIndex as the default index, so
     * the pager page is preserved.
     */
    override fun passUnlocked(data: JsonObject, url: String) {
        if (data.has("data")) {
            reloadData()
        } else {
            alert(
                    message = data.get("message")?.asString
                            ?: "Something Went Wrong. Please Try Again.",
                    okButtonText = data.get("button_text")?.asString ?: "OK",
                    positive = {
                        unlockTheSession(url)
                        it.dismiss()
                    }
            )
        }
    }

    /**
     * The reload only starts if no load is already pending, because reloadData checks
     * isReloadCalled.
     */
    override fun bookingCancelled() {
        alert(message = "Booking Cancelled")
        reloadData()
    }

    /**
     * Holds the last model passed to showData. The navigation helpers read its noData field to
     * decide whether to block a route. It is null before the first load, and in that case no route
     * is blocked.
     */
    private var home: Home? = null
    /**
     * Created on first use, which is the first unlock. It needs the fragment to be attached,
     * because context!! throws otherwise.
     */
    private val locationHelper by lazy {
        LocationHelper(context!!, CompositeDisposable())
    }

    private var lastTabViewedIndex = 0

    /**
     * Sets the default order in which showData adds sections. It is replaced by home.sectionOrders
     * whenever the server sends one. Keys with no matching branch in showData add nothing;
     * covid_precaution is one example.
     */
    var sectionOrders = arrayOf(
            "announcement",
            "product_chips",
            "corporate_user",
            "campaigns",
            "flash_offer",
            "stay_fit_at_home",
            "covid_precaution",
            "categories",
            "onepass",
            "fitness_centres",
            "upcoming_classes"
    )


    /**
     * Holds the request codes compared in onActivityResult. PAYMENT_REQUEST, BOOK_REQUEST and
     * USER_REVIEW each lead to a reload when their screen returns.
     */
    companion object {
        private const val PAYMENT_REQUEST = 4534
        private const val BOOK_REQUEST = 2314
        private const val USER_REVIEW = 8971
        private const val LOCATION_SEARCH_ACTIVITY = 1234
        val GOOGLE_FIT_INSTALL = 4231
    }

    /**
     * The default index falls back to unlockedIndex and then to 0, so a retry from passUnlocked
     * returns to the same page. A null url does nothing. The flag is raised before asking for a
     * location, and the callback lowers it, so only the first location delivered for this request
     * calls presenter.unlock.
     */
    private fun unlockTheSession(url: String?, index: Int = unlockedIndex ?: 0) {
        url?.let { safeUrl ->
            isRequestingLocation = true
            unlockedIndex = index
            locationHelper.getLocation({ location, _ ->
                if (!isRequestingLocation) return@getLocation
                isRequestingLocation = false
                presenter.unlock(safeUrl, location)
            }, { }, { }, true)
        }
    }

    /**
     * Set to true for each unlock request and cleared by the first location callback that reaches
     * unlockTheSession.
     */
    var isRequestingLocation = false

    /**
     * Guards against overlapping loads. For example, if a payment result and a booking
     * cancellation both call this before the data returns, only the first call reaches
     * presenter.loadData. showData resets the flag, while reload() skips this guard entirely.
     */
    fun reloadData() {
        if (!isReloadCalled)
            presenter.loadData()
        isReloadCalled = true
    }

    /**
     * Request code for the Search screen started by showSearch for OnePass users. It has the same
     * value as LOCATION_SEARCH_ACTIVITY, and 11 is the code checked for the show-all-categories
     * screen.
     */
    private val locationSearchActivity = 1234
    private val SHOW_ALL_CATEGORY_REQUEST = 11

    /**
     * Each block checks its own request code on its own, so a result is handled by every block
     * that matches. super runs last, after this fragment has handled the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == PAYMENT_REQUEST) {
            reloadData()
        }

        // Reads the second path segment of the returned uri as a category. For example, a path of
        // /search/yoga gives the segments [search, yoga], so the search runs for "yoga". The size
        // check above guarantees that index 1 exists.
        if (requestCode == 1110 && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            val paths = data.data!!.pathSegments
            if (paths != null && paths.isNotEmpty() && paths.size > 1) {
                val search = paths[1]
                showSearch(search, null, false, "FitnessActivities")
            }
        }

        // The chosen category name comes back in the "name" extra and is searched as a fitness
        // activity.
        if (requestCode == SHOW_ALL_CATEGORY_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("name")) {
                val categoryName = data.getStringExtra("name") as String
                showSearch(categoryName, null, false, "FitnessActivities")
            }
        }
        // Any result other than RESULT_OK from the review screen closes the host activity. Backing
        // out of the review therefore leaves the dashboard. A successful review reloads the data
        // and may request an app-store rating.
        if (requestCode == USER_REVIEW) {
            if (resultCode != Activity.RESULT_OK) {
                activity?.finish()
            } else {
                reloadData()

                if (data != null && data.hasExtra("avail_on_appstore_rating")) {
                    if (data.getBooleanExtra("avail_on_appstore_rating", false)) {
                        // Requests in-app review info through Utils. When that info arrives,
                        // reviewInfoListener launches the review flow on the host activity.
                        Utils.run {
                            val reviewManager = reviewManager(activity!!)
                            getRateInAppFlow(reviewManager)
                            reviewInfoListener = { reviewInfo ->
                                reviewManager.launchReviewFlow(activity!!, reviewInfo)
                            }
                        }
                    }
                }
            }
        }

        // Both the booking screen and request code 9827 refresh the dashboard when they return,
        // whatever the result.
        if (requestCode == DashboardParentFragment.BOOK_REQUEST || requestCode == 9827)
            reloadData()

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The city always comes from the saved current city. The slug is added only when the class
     * data has one.
     */
    private fun showVendorPage(data: UpcomingClassData) {
        val vendorPageIntent = Intent(activity!!, VendorPage::class.java)
        vendorPageIntent.putExtra("city", SharedPreferenceUtils.getInstance(activity!!).customerCurrentCity)
        data.slug?.let { vendorPageIntent.putExtra("slug", it) }
        vendorPageIntent.putExtra("EventSource", "HomePage")
        startActivity(vendorPageIntent)
    }


    /**
     * Routes a link in one of three ways, based on its prefix: web links, ftrnty deep links, and
     * anything else, which is treated as a path on the deep-link host. Within each deep-link
     * branch the checks run in order, and the first match wins. For example, a link containing
     * both "pass" and "search" goes to the pass flow. The pass, search and pps routes first check
     * home.noData and show the restriction dialog when it is set.
     */
    fun openCustomLink(link: String) {
        // The "http" prefix already matches "https" links. The second test adds no further cases.
        if (link.startsWith("http") || link.startsWith("https")) {
            // A link whose isExternal query value is "true" opens in an external viewer, with that
            // parameter removed by Utils.getRefinedUrl. Every other web link opens in
            // CampaignActivity.
            if (link.contains("isExternal", true)) {
                val isExternal = Utils.getRequestParams(link).getQueryParameter("isExternal")
                if (isExternal.equals("true", true)) {
                    Uri.Builder()
                    val launchBrowser = Intent()
                    launchBrowser.action = Intent.ACTION_VIEW
                    launchBrowser.data = Utils.getRefinedUrl(link, "isExternal")
                    startActivity(launchBrowser)
                    return
                }
            }
            val campaignActivity = Intent(activity!!, CampaignActivity::class.java)
            campaignActivity.putExtra("EventSource", "HomePage")
            campaignActivity.putExtra("CAMPAIGN_URL", link)
            startActivity(campaignActivity)
        } else if (link.startsWith("ftrnty://ftrnty.com")) {
            // Uses a case-insensitive substring match, so any link containing "pass" enters this
            // branch, not only "onepass".
            if (link.contains("onepass", true) || link.contains("pass", true)) {
                home?.noData?.let {
                    showRestrictionDialog(it)
                    return
                }
                // OnePass users are switched to the OnePass tab, and everyone else is sent to the
                // purchase flow. In both cases the pass type flag records whether the link
                // mentions "virtual".
                if (SharedPreferenceUtils.getInstance(activity!!).isOnePassUser) {
                    if (link.contains("virtual", true)) {
                        SharedPreferenceUtils.getInstance(context).setOnePassType(true)
                        (activity as Dashboard).showOnePassTab("HomePage", true)
                    } else {
                        SharedPreferenceUtils.getInstance(context).setOnePassType(false)
                        (activity as Dashboard).showOnePassTab("HomePage", false)
                    }
                } else {
                    if (link.contains("virtual", true)) {
                        SharedPreferenceUtils.getInstance(context).setOnePassType(true)
                    } else {
                        SharedPreferenceUtils.getInstance(context).setOnePassType(false)
                    }
                    startActivity(Intent(activity!!, OnePassRenewUpgradeFlowActivity::class.java))
                }
            } else {
                if (link.contains("/s", true) || link.contains("search", true)) {
                    home?.noData?.let {
                        showRestrictionDialog(it)
                        return
                    }
                    val uri = Uri.parse(link)
                    val searchIntent = Intent(activity!!, Search::class.java)
                    if (uri.pathSegments.size > 1) {
                        searchIntent.putExtra("category", uri.pathSegments[1])
                    }
                    if (uri.pathSegments.size > 2) {
                        searchIntent.putExtra("campaign", uri.pathSegments[2])
                    }
                    if (uri.getQueryParameter("brand") != null) {
                        searchIntent.putExtra("brand", uri.getQueryParameter("brand"))
                        val city = SharedPreferenceUtils.getInstance(activity!!).customerCurrentCity
                        val strings = city.toLowerCase()
                        searchIntent.putExtra("city", strings)
                        searchIntent.putExtra("SEARCH_TYPE", "brand")
                    }
                    // The cat and category query values overwrite the category taken from the
                    // path. When both are present, "category" is written last and wins.
                    if (uri.getQueryParameter("cat") != null) {
                        searchIntent.putExtra("category", uri.getQueryParameter("cat"))
                    }
                    if (uri.getQueryParameter("category") != null) {
                        searchIntent.putExtra("category", uri.getQueryParameter("category"))
                    }
                    if (uri.getQueryParameter("assured_filter") != null) {
                        searchIntent.putExtra("assured_filter", uri.getQueryParameter("assured_filter"))
                    }

                    if (uri.getQueryParameter("is_flash_sale") != null) {
                        searchIntent.putExtra("is_flash_sale", uri.getQueryParameter("is_flash_sale"))
                    }

                    (activity as Dashboard).showVendorSrp(searchIntent)
                } else if (link.contains("vod", true)) {
                    // Opens the online landing page only when the first path segment is exactly
                    // "vod", ignoring case. A link that merely contains "vod" elsewhere does
                    // nothing.
                    val uri = Uri.parse(link)
                    if (uri.pathSegments.size > 0 && uri.pathSegments[0].equals("vod", true)) {
                        openOnlineActivity()
                    }
                } else if (link.contains("pps", true)) {
                    home?.noData?.let {
                        showRestrictionDialog(it)
                        return
                    }
                    // A slug query value becomes the single preferred PPS category. The PPS tab
                    // opens whether or not a slug was given.
                    val uri = Uri.parse(link)
                    val category = Category()
                    if (uri.getQueryParameter("slug") != null) {
                        category.name = (uri.getQueryParameter("slug")!!)
                        SharedPreferenceUtils.getInstance(activity!!).setPreferredPPSCategory(listOf(category))
                    }
                    (activity as Dashboard).showPPSTab("HomePage")
                } else {
                    // Any other deep link is sent as an implicit view intent, for whichever
                    // component handles the uri.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.putExtra("EventSource", "HomePage")
                    intent.data = Uri.parse(link)
                    startActivity(intent)
                }
            }
        } else {
            // Relative links are resolved against the app's deep-link host
            val deepLink = "ftrnty://ftrnty.com$link"
            if (deepLink.contains("onepass", true)) {
                home?.noData?.let {
                    showRestrictionDialog(it)
                    return
                }
                if (SharedPreferenceUtils.getInstance(activity!!).isOnePassUser) {
                    (activity as Dashboard).showOnePassTab("HomePage", false)
                } else {
                    startActivity(Intent(activity!!, OnePassRenewUpgradeFlowActivity::class.java))
                }
            } else {
                // Builds a search intent the same way as the absolute branch. For example,
                // "/search/yoga" gives the segments [search, yoga], so the category is yoga. This
                // branch does not copy is_flash_sale.
                if (deepLink.contains("/s", true) || link.contains("search", true)) {
                    home?.noData?.let {
                        showRestrictionDialog(it)
                        return
                    }
                    val uri = Uri.parse(deepLink)
                    val searchIntent = Intent(activity!!, Search::class.java)
                    if (uri.pathSegments.size > 1) {
                        searchIntent.putExtra("category", uri.pathSegments[1])
                    }
                    if (uri.pathSegments.size > 2) {
                        searchIntent.putExtra("campaign", uri.pathSegments[2])
                    }
                    if (uri.getQueryParameter("brand") != null) {
                        searchIntent.putExtra("brand", uri.getQueryParameter("brand"))
                        val city = SharedPreferenceUtils.getInstance(activity!!).customerCurrentCity
                        val strings = city.toLowerCase()
                        searchIntent.putExtra("city", strings)
                        searchIntent.putExtra("SEARCH_TYPE", "brand")
                    }
                    if (uri.getQueryParameter("cat") != null) {
                        searchIntent.putExtra("category", uri.getQueryParameter("cat"))
                    }
                    if (uri.getQueryParameter("category") != null) {
                        searchIntent.putExtra("category", uri.getQueryParameter("category"))
                    }
                    if (uri.getQueryParameter("assured_filter") != null) {
                        searchIntent.putExtra("assured_filter", uri.getQueryParameter("assured_filter"))
                    }
                    (activity as Dashboard).showVendorSrp(searchIntent)
                } else if (link.contains("vod", true)) {
                    // Parses the raw relative link. "/vod" still yields the path segments [vod],
                    // so the first-segment check works without the host.
                    val uri = Uri.parse(link)
                    if (uri.pathSegments.size > 0 && uri.pathSegments[0].equals("vod", true)) {
                        openOnlineActivity()
                    }
                } else if (deepLink.contains("pps", true)) {
                    home?.noData?.let {
                        showRestrictionDialog(it)
                        return
                    }
                    // Uri.parse on a relative link such as "/pps?slug=yoga" still exposes its
                    // query, so the slug lookup behaves as it does in the absolute branch.
                    val uri = Uri.parse(link)
                    val category = Category()
                    if (uri.getQueryParameter("slug") != null) {
                        category.name = (uri.getQueryParameter("slug")!!)
                        SharedPreferenceUtils.getInstance(activity!!).setPreferredPPSCategory(listOf(category))
                    }
                    (activity as Dashboard).showPPSTab("HomePage")
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.putExtra("EventSource", "HomePage")
                    intent.data = Uri.parse(deepLink)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Builds an intent with no action, carrying the deep link on the ftrnty host and an
     * isLiveStream flag, and starts it from the host activity.
     */
    private fun openPps(link: String) {
        var intent = Intent()
        intent.putExtra("isLiveStream", true)
        intent.data = Uri.parse("ftrnty://ftrnty.com$link")
        intent.putExtra("EventSource", "HomePage")
        this.activity!!.startActivity(intent)
    }


    /**
     * Builds a fresh adapter on every call and attaches it to the pager. The pending-payment,
     * unlock and cancel callbacks are set before the adapter is attached, and the page counter and
     * current page are set after.
     */
    fun setUpcomingData(data: List<Upcoming>) {

        upcomingClassLayout.visible()

        upcomingClassesViewPager.adapter = null

        val adapter = PagerAdapter(childFragmentManager)

        adapter.setUpcomingList(data)

        // A pending payment opens PendingPaymentActivity for a result. When it returns,
        // onActivityResult matches PAYMENT_REQUEST and reloads.
        adapter.setListener(
                PendingPaymentListener { it ->
                    val intent = Intent(context, PendingPaymentActivity::class.java)
                    intent.putExtra("TRIAL_ID", it)
                    startActivityForResult(intent, PAYMENT_REQUEST)
                }
        )

        // Passes the page index along so that, after the unlock reload, the pager can return to
        // the same ticker.
        adapter.unlockSession = { url, index -> unlockTheSession(url, index) }

        // The page index is not used for cancelling. The presenter's answer arrives through
        // bookingCancelled or errorCancellingBooking.
        adapter.cancelSession = { url, index ->
            url?.let {
                presenter.cancelBooking(it)
            }
        }


        // Hands the pending unlock page to the adapter. When getItem creates that page, it tells
        // the ticker to show its dialog.
        unlockedIndex?.let {
            adapter.unlockIndex = it
        }

        upcomingClassesViewPager.setAdapter(adapter)

        upcomingClassLayout!!.visibility = View.VISIBLE

        val width = (DisplayMetrics().widthPixels - Utilities.convertDip2Pixels(context!!, data.size * 4)) / data.size
        upcomingClassLayout!!.visibility = View.VISIBLE
        // Existing listeners are cleared first, so repeated calls do not stack counter listeners
        // on the same pager.
        upcomingClassesViewPager.clearOnPageChangeListeners()
        upcomingClassesViewPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Keeps the "current/total" counter in step with the visible ticker
                    override fun onPageSelected(position: Int) {
                        // Positions start at zero, so page index 2 of 5 shows "3/5". A single page
                        // shows no counter.
                        if (adapter.count > 1) {
                            (count as RalewayRegularNew).setText("${position + 1}/" + adapter.count)
                        }
                    }
                }
        )



        // After an unlock reload, the pager jumps back to the unlocked page. unlockedIndex is then
        // cleared, so later loads start at page 0.
        unlockedIndex?.let {
            upcomingClassesViewPager?.setCurrentItem(it, true)
            unlockedIndex = null
        } ?: upcomingClassesViewPager.setCurrentItem(0, true)

        if (adapter.count > 1) {
            (count as RalewayRegularNew).setText("1/" + adapter.count)
        } else {
            count.setText("")
        }
        // Marks every page as stale. For example, 3 items give [0, 1, 2], so getItemPosition
        // returns POSITION_NONE once for each existing fragment and the pager recreates them.
        adapter.setRefreshList((0 until adapter.count).map { it })

        // Only the first upcoming item's block screen is checked. Nothing opens while the
        // dashboard is inactive, while NotificationHolder is showing, or when the launch intent
        // carried notification data. A "review" type opens UserReview for a result; any other type
        // opens the notification screen using the block screen's time and url.
        data[0].blockScreen?.let { blockScreen ->
            if (!Dashboard.active) return
            if (NotificationHolder.active && NotificationHolder.foreground) return
            when {
                notificationUrl == null || notificationTime == null -> {
                    blockScreen.let {
                        if (it.type.equals("review", true)) {
                            val intent = Intent(activity as Context?, UserReview::class.java)
                            intent.putExtra("REVIEW_DETAILS_URL", data[0].blockScreen!!.url)
                            intent.putExtra("EventSource", "HomePage")
                            intent.putExtra("isFromDashboard", true)
                            startActivityForResult(intent, USER_REVIEW)
                        } else {
                            bookTheAppForNotificationBlock(data)
                        }

                    }


                }
            }
        }
    }

    /**
     * Applies a loaded Home in this order: reset the pass type, store the model, apply the
     * server's section order, update the OnePass flag and tab text, fill the upcoming ticker,
     * rebuild the sections, then handle the contact number and popup. It ends by clearing
     * isReloadCalled.
     */
    override fun showData(home: Home) {
        SharedPreferenceUtils.getInstance(activity!!).setOnePassType(false)
        this.home = home
        (activity as Dashboard).inValidatePpsFilter()
        home.sectionOrders?.let { list ->
            sectionOrders = list.toTypedArray()
        }
        dashboardMainLayout.visible()

        // A missing isPass counts as false. The value is written to preferences straight away, and
        // it decides the tab text and whether the OnePass promotion section is shown.
        val isOnePassUser = home.isPass ?: false

        SharedPreferenceUtils.getInstance(activity!!).isOnePassUser = isOnePassUser

        if (SharedPreferenceUtils.getInstance(activity!!).isOnePassUser) {
            mListener?.setOnePassTabText("OnePass")
        } else {
            mListener?.setOnePassTabText("Near Me")
        }

        // The branches below can only set the stored flag to true, and only when isPass is true. A
        // non-empty list fills the ticker, while an empty or missing list hides it.
        home.upcoming?.let {
            if (it.isNotEmpty()) {
                it[0]?.let { upcoming ->
                    if (upcoming.blockScreen == null && isOnePassUser) {
                        if (!SharedPreferenceUtils.getInstance(activity!!).isOnePassUser) SharedPreferenceUtils.getInstance(activity!!).isOnePassUser = true
                    }
                } ?: home.isPass?.let { onePass ->
                    if (onePass && !SharedPreferenceUtils.getInstance(activity!!).isOnePassUser) SharedPreferenceUtils.getInstance(activity!!).isOnePassUser = true
                }
                setUpcomingData(it)
            } else {
                upcomingClassLayout.gone()
                home.isPass?.let {
                    if (it && !SharedPreferenceUtils.getInstance(activity!!).isOnePassUser)
                        SharedPreferenceUtils.getInstance(activity!!).isOnePassUser = true
                }
            }
        } ?: run {
            upcomingClassLayout.gone()
            home.isPass?.let {
                if (it && !SharedPreferenceUtils.getInstance(activity!!).isOnePassUser)
                    SharedPreferenceUtils.getInstance(activity!!).isOnePassUser = true
            }
        }
        // Removes every section before rebuilding, so each showData fully replaces the previous
        // layout. Sections are added in sectionOrders order, and any key whose data is null is
        // skipped.
        dashboardParentLayout.removeAllViews()

        sectionOrders.forEach {
            when (it) {
                "fitness_centres" -> {
                    // The card width is the screen width divided by 1.15; for example, 1080 px
                    // gives 939 px. Card clicks open the vendor page, and "view all" runs the
                    // general search.
                    home.fitnessCentres?.let {
                        val categoryView = DashboardFitnessCentresSection(activity!!).apply {
                            this.width = (Utils.getScreenWidth(activity!!) / 1.15F).toInt()
                            this.fitnessCentresClickListener = {
                                onUpcomingClassClicked(it, true)
                            }
                            this.viewAllClickListener = {
                                setFitExViewAllListener("", true)
                            }
                            this.data = it

                        }
                        dashboardParentLayout.addView(categoryView)
                    }

                }

                "onepass" -> {
                    // The promotion section is shown only to users without a pass. Its links go
                    // through openCustomLink, which handles the pass, search and pps routes.
                    if (!isOnePassUser) {
                        home.onepass?.let {
                            val onePassView = DashboardPassPreNewSection(activity!!).apply {
                                this.fragmentManager = childFragmentManager
                                this.onePassData = it
                                this.urlListener = {
                                    openCustomLink(it)
                                }
                            }

                            dashboardParentLayout.addView(onePassView)
                        }

                    }
                }
                "onepass_active" -> {
                    home.onepass_active?.let {
                        var onePassActiveView = DashboardOnePassPostPurchaseSection(activity!!).apply {
                            this.active = it
                        }
                        dashboardParentLayout.addView(onePassActiveView)
                    }

                }
                "upcoming_classes" -> {
                    // Added only when the near-you list is non-empty. "View all" passes the chosen
                    // session type to the PPS path, and card clicks open ServicePage.
                    home.upcomingClasses?.let { upcomingClasses ->
                        upcomingClasses.upcomingClassesNearYou?.let {
                            if (it.isNotEmpty()) {
                                val upcomingclassesNearYouView = UpcomingClassesNearbyLayout(activity!!).apply {
                                    this.isFitnessCenters = false
                                    this.eventSource = "HomePage"
                                    this.sessionType = "physical"
                                    this.llp = Utils.calculateDynamicWidth(activity!!, 1.2f)
                                    this.viewAllClickListener = {
                                        setFitExViewAllListener(it, false)

                                    }
                                    this.upcomingClassClickListener = {
                                        onUpcomingClassClicked(it, false)
                                    }
                                    this.upcomingClassesNearbyLayout = upcomingClasses
                                }
                                dashboardParentLayout.addView(upcomingclassesNearYouView)
                            }
                        }
                    }

                }
                "campaigns" -> {
                    // The campaign view is added from inside apply, and only when campaigns.data
                    // is non-empty. Its click listener is set after that, replacing the empty
                    // placeholder with openCustomLink.
                    home.campaigns?.let { campaigns ->
                        val campaignView = DashboardCampaignNewSection(activity!!).apply {
                            this.mItemClickListener = { }
                            home.bannersAutoScroll?.let { this.bannersAutoScroll = it }
                            home.bannerScrollDuration?.let { this.bannersScrollDuration = it }
                            campaigns.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    val tempCampaign = arrayListOf<Campaign>().apply {
                                        addAll(data)
                                        addAll(data)
                                    }
                                    this.campaigns = campaigns
                                    dashboardParentLayout.addView(this)
                                }
                            }
                            this.mItemClickListener = {
                                openCustomLink(it)
                            }
                        }
                    }
                }
                "announcement" -> {
                    home.announcement?.let { announcement ->
                        val announcementSectionView = AnnouncementSectionLayout(activity!!).apply {
                            this.announcementSectionData = announcement
                            // Opens the safety dialog only when know-more data is present. The
                            // click is logged either way.
                            setOnClickListener {
                                announcement.knowMoere?.let {
                                    showCovidPrecautionsDialog(it)

                                }

                                CleverTapObjectModel.cleverTap().apply {
                                    eventType = "Click"
                                    eventSource = "HomePage"
                                    eventInit = "covid_precaution"
                                }.let { model -> pushCleverTap("HomePage", model, activity!!) }
                            }
                        }
                        dashboardParentLayout.addView(announcementSectionView)
                    }
                }
                "categories" -> {
                    // A category click searches by that category name. "View all" goes to
                    // showAllCategoryActivity, and URL items go through openCustomLink.
                    home.categories?.let { list ->
                        val categoryView = DashboardDiscoverSection(activity!!).apply {
                            this.categoryList = list
                            this.eventSource = "HomePage"
                            this.sessionType = "physical"
                            this.categoryClickListener = { name, image, ppsAvailable, eventSource ->
                                showSearch(name, image, ppsAvailable, eventSource)
                            }
                            this.viewAllCategoriesListener = { categoryList, title ->
                                showAllCategoryActivity(categoryList, title)
                            }
                            this.urlListIterator = {
                                openCustomLink(it)
                            }
                        }
                        dashboardParentLayout.addView(categoryView)
                    }
                }
                "corporate_user" -> {
                    home.corporate_user?.let {
                        val corporateUserView = CorporateUserSection(activity!!).apply {
                            this.userData = it
                            // Shows a bottom sheet with whatever item the section passes in, using
                            // the host activity's fragment manager rather than the child fragment
                            // manager.
                            this.listener = {
                                val bottomSheetDialogFragment = FitternityNestedInfoBottomSheetDialog()
                                bottomSheetDialogFragment.data = it
                                bottomSheetDialogFragment.show(activity!!.supportFragmentManager, "Corporate User")
                            }
                        }

                        dashboardParentLayout.addView(corporateUserView)
                    }
                }
                "stay_fit_at_home" -> {
                    home.stayFitAtHome?.let { model ->
                        model.data?.let {
                            if (it.isNotEmpty()) {
                                val stayFitAtHomeView = DashboardStayFitAtHomeSection(activity!!).apply {
                                    this.data = model
                                    this.itemClickListener = {
                                        openCustomLink(it)
                                    }
                                }

                                dashboardParentLayout.addView(stayFitAtHomeView)
                            }
                        }
                    }

                }
                "product_chips" -> {
                    home.productOptions?.let {
                        if (it.isNotEmpty()) {
                            val productChips = DashboardProductChipsLayout(activity!!).apply {
                                // The cast requires the list to be an ArrayList at run time. Any
                                // other list type throws ClassCastException.
                                this.data = it as ArrayList<ProductChips>
                                this.listener = {
                                    openCustomLink(it)
                                }
                            }

                            dashboardParentLayout.addView(productChips)

                        }
                    }
                }

                "flash_offer" -> {
                    home.imageCampaign?.let {
                        val imageCampaignView = DashboardImageCampaignSection(activity!!)
                                .apply {
                                    this.data = it
                                    // Opens the link first, then logs the click with the link
                                    // stored as the event url.
                                    this.listener = {
                                        openCustomLink(it)

                                        CleverTapObjectModel.cleverTap().apply {
                                            eventInit = "flash_offer"
                                            eventSource = "HomePage"
                                            eventType = "Click"
                                            url = it
                                        }.let { model -> pushCleverTap("HomePage", model, activity!!) }
                                    }
                                }
                        dashboardParentLayout.addView(imageCampaignView)
                    }
                }


            }

        }

        // When the server sends a customer-care number, it is copied into a shared constant that
        // other screens read.
        if (home.contact_us_customer_number != null) {
            Constants.CUSTOMER_CARE_NO = home.contact_us_customer_number!!
        }
        home.popupData?.let {
            setUpPopupDialog(it)
        }

        // Clearing the flag here lets the next reloadData call start a new load.
        isReloadCalled = false
    }

    /**
     * Shows the popup only when an image url is present. The lazily built dialog is reused and
     * cannot be cancelled, so only the close button or an image tap dismisses it. Both paths tell
     * the server through cancelUrl and log separate events.
     */
    private fun setUpPopupDialog(data: PopupData) {
        data.image?.let {
            popUpDialog.apply {
                setContentView(R.layout.popup_dialog_layout)
                val imageView = findViewById<ImageView>(R.id.ivPopupImage)

                val btnClose = findViewById<LinearLayout>(R.id.btnClosePopup)
                btnClose.setOnClickListener {
                    dismiss()
                    data.cancelUrl?.let { url ->
                        presenter.cancelPopup(url)
                    }

                    val clevertapModel = CleverTapObjectModel.cleverTap().apply {
                        eventInit = "campaign_popup_cancel"
                        eventSource = "HomePage"
                        eventType = "Click"
                        data.text?.let {
                            title = it
                        }
                    }
                    pushCleverTap("HomePage", clevertapModel, activity!!)
                }
                imageView.setOnClickListener {
                    // Opens the popup's deep link when present. Otherwise it runs showSearch with
                    // an empty name, which searches "all".
                    data.deepLink?.let {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it)
                        startActivity(intent)
                    } ?: showSearch("", null, true, null)
                    data.cancelUrl?.let { url ->
                        presenter.cancelPopup(url)
                    }

                    dismiss()
                    val clevertapModel = CleverTapObjectModel.cleverTap().apply {
                        eventInit = "campaign_popup"
                        eventSource = "HomePage"
                        eventType = "Click"
                        data.text?.let {
                            title = it
                        }
                    }
                    pushCleverTap("HomePage", clevertapModel, activity!!)
                }

                // Picasso loads the image into the view asynchronously, and the dialog is shown
                // before the image arrives.
                Picasso.get().load(it).into(imageView)

                setCancelable(false)
                show()
            }
        }
    }

    private var isReloadCalled = false

    /**
     * Built on first use, which is the reloadData call in onViewCreated. It needs the fragment to
     * be attached, because activity!! throws otherwise.
     */
    private val presenter by lazy {
        DashboardParentPresenter(
                activity!!,
                this@DashboardParentFragment
        )
    }

    /**
     * Set in onViewCreated by casting the host activity. A host that does not implement the
     * listener makes that cast throw ClassCastException.
     */
    internal var mListener: DashboardFragmentListener? = null

    /**
     * Reads any notification url and time from the launch intent first. Those values stop the
     * block screen in setUpcomingData from opening. The method then logs the screen start and
     * triggers the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mListener = activity as DashboardFragmentListener?
        try {
            notificationUrl = activity!!.intent.getStringExtra("NOTIFICATION_URL")
            notificationTime = activity!!.intent.getStringExtra("NOTIFICATION_TIME")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CleverTapObjectModel.cleverTap().let {
            it.eventType = "Initiated"
            it.eventSource = "HomePage"
            this@DashboardParentFragment.pushCleverTap("HomePage", it, activity!!)
        }
        reloadData()

    }

    /**
     * One dialog instance for the life of the fragment, built on first use by setUpPopupDialog.
     */
    private val popUpDialog by lazy {
        Dialog(activity!!, R.style.Transparent)
    }

    /**
     * notificationUrl and notificationTime both have to be non-null to suppress the block screen.
     * bookTheAppForNotificationBlock clears only the url.
     */
    private var notificationUrl: String? = null
    private var notificationTime: String? = null
    /**
     * Records the ticker page of the last unlock request. setUpcomingData consumes it and resets
     * it to null.
     */
    private var unlockedIndex: Int? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dashboard_parent, container, false)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Implemented by the host activity. This fragment uses the tab-text setter and both
     * dashboardListener overloads.
     */
    interface DashboardFragmentListener {
        fun navTo(viewID: Int, source: String)
        fun dashboardListener(showingQuickBook: Boolean)
        fun dashboardListener(showingQuickBook: Boolean, onePassActive: Boolean, isDeeplinkingCall: Boolean = false, isNonOperational: Boolean = false)
        fun setOnePassTabText(text: String)

    }

    /**
     * Sets the live class filter to "online", then calls the host with showingQuickBook true,
     * onePassActive false, isDeeplinkingCall true and isNonOperational true.
     */
    fun openPPS() {
        SharedPreferenceUtils.getInstance(activity!!).liveClassFilter = "online"
        mListener?.dashboardListener(true, false, true, true)
    }

    /**
     * For classes, it overwrites the live filter with the session type, but only when a filter is
     * already stored. It then resets the PPS filters before switching. For fitness centres it runs
     * the general search instead. Both paths log a view-all event tagged with the session type.
     */
    fun setFitExViewAllListener(sessionType: String, isFitnessCentres: Boolean) {
        if (!isFitnessCentres) {
            var liveFilter = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
            liveFilter?.let {
                SharedPreferenceUtils.getInstance(activity!!).liveClassFilter = sessionType
            }
            if (this.mListener != null) {
                SharedPreferenceUtils.getInstance(activity!!).resetPPSFilters()
                this.mListener!!.dashboardListener(true)
            } else {
                println("No Listener found")
            }
        } else {
            showSearch("", null, false, "HomePage")
        }

        CleverTapObjectModel.cleverTap().apply {
            eventType = "Click"
            eventSource = "HomePage"
            if (isFitnessCentres)
                eventInit = "vendor_viewall"
            else
                eventInit = "pps_viewall"
            workout_type = sessionType
        }.let { pushCleverTap("HomePage", it, activity!!) }
    }


    fun showSearch(name: String, image: String?, ppsAvailable: Boolean, eventSource: String?) {

        home?.noData?.let {
            SharedPreferenceUtils.getInstance(activity!!).liveClassFilter = "online"
            showRestrictionDialog(it)
            return
        }
        if (!SharedPreferenceUtils.getInstance(activity!!).isOnePassUser) {
            val extras = Bundle()
            if (name.isNotEmpty()) {
                extras.putString("cat", name)
            } else {
                extras.putString("cat", "all")
            }
            if (eventSource != null)
                extras.putString("EventSource", eventSource)
            val sessionTypeList = arrayListOf<String>()
            sessionTypeList.add("physical")
            extras.putStringArrayList("session_type_list", sessionTypeList)
            (activity as Dashboard).setNearBySearch(extras)
        } else {
            val searchIntent = Intent(activity!!, Search::class.java)
            searchIntent.putExtra("is_deep_link_flag", true)
            searchIntent.data = Uri.parse("ftrnty://ftrnty.com/search/${if (name.isEmpty()) "all" else name}")
            // Started from the host activity, so the result goes to the activity rather than to
            // this fragment's onActivityResult.
            activity!!.startActivityForResult(searchIntent, locationSearchActivity)
        }

    }

    /**
     * Builds the dialog from the server's noData text. The positive button resets the PPS filters
     * and opens PPS, and the negative button only closes the dialog.
     */
    fun showRestrictionDialog(noData: NoData) {
        FitternityAlertDialog(activity!!, MessageDialogModel().apply {
            title = noData.title
            message = noData.message
            negativeButton = noData.negativeButtonText
            positiveButton = noData.positiveBtnText
        }).apply {
            negativeListener = {
                dismiss()
            }
            positiveListener = {
                SharedPreferenceUtils.getInstance(activity!!).resetPPSFilters()
                openPPS()
                dismiss()
            }
            show()
        }
    }


    /**
     * Hides both the main layout and the no-internet view while loading. showData makes the main
     * layout visible again.
     */
    override fun showLoading() {
        shimmerCommon.visible()
        shimmerCommon.startShimmerAnimation()
        noInternet.gone()
        dashboardMainLayout.gone()


    }

    override fun hideLoading() {
        shimmerCommon.stopShimmerAnimation()
        shimmerCommon.gone()
    }

    /**
     * Tapping the no-internet view calls reload, which bypasses the isReloadCalled guard.
     */
    override fun noConnection() {
        textForDialog.text = "OOPS!"
        noInternet.setOnClickListener {
            reload()
        }
        noInternet.visible()
    }

    override fun showError() {

        textForDialog.text = "OOPS!"
        messageForDialog.text = "Something Went Wrong. Tap to Retry."
        noInternet.setOnClickListener {
            reload()
        }
        noInternet.visible()
    }

    /**
     * Uses the given notification url and time only when both are present. Otherwise it uses the
     * first upcoming item's block screen, which must be non-null. The notification screen is
     * started from the host activity with request code 5423, and notificationUrl is then cleared.
     */
    private fun bookTheAppForNotificationBlock(upcoming: List<Upcoming>, notificationUrl: String? = null, notificationTime: String? = null) {
        val notificationObject = NotificationObject()
        val notifObject = NotifObject()
        if (notificationUrl != null && notificationTime != null) {
            notifObject.time = notificationTime
            notifObject.url = notificationUrl
        } else {
            notifObject.time = upcoming[0].blockScreen!!.time
            notifObject.url = upcoming[0].blockScreen!!.url
        }
        notificationObject.notifObject = notifObject
        val intent = Intent(context, NotificationHolder::class.java)
        intent.putExtra("NOTIFICATION_OBJECT", notificationObject as Parcelable)
        activity!!.startActivityForResult(intent, 5423)
        this.notificationUrl = null
    }


    /**
     * Class cards open ServicePage, adding each extra only when its value is present and sending
     * the id as a Double. Fitness-centre cards open the vendor page. Both paths log the click; a
     * null id is logged as the text "null".
     */
    fun onUpcomingClassClicked(upcomingClassData: UpcomingClassData, isFitnessCentres: Boolean) {

        if (!isFitnessCentres) {
            val serviceIntent = Intent(activity!!, ServicePage::class.java).apply {

                upcomingClassData.vendorSlug?.let { slug ->
                    putExtra(ServicePageFragment.FINDERSLUG, slug)
                }
                upcomingClassData.slug?.let { slug ->
                    putExtra(ServicePageFragment.SERVICESLUG, slug)
                }

                upcomingClassData.serviceType?.let { type ->
                    putExtra("session_type", type)
                }

                upcomingClassData.id?.let { id ->
                    putExtra(ServicePageFragment.ID, id.toDouble())
                }

                upcomingClassData.name?.let { name ->
                    putExtra(ServicePageFragment.NAME, name)
                }

                putExtra("EventSource", "HomePage")

            }
            startActivity(serviceIntent)
        } else {
            showVendorPage(upcomingClassData)
        }

        CleverTapObjectModel.cleverTap().apply {
            eventType = "Click"
            eventSource = "HomePage"
            if (isFitnessCentres)
                eventInit = "vendor_card"
            else
                eventInit = "pps_card"
            id = upcomingClassData.id.toString()
            name = upcomingClassData.name
            vendor_slug = upcomingClassData.vendorSlug
            service_slug = upcomingClassData.slug
            workout_type = upcomingClassData.serviceType
        }.let { pushCleverTap("HomePage", it, activity!!) }
    }

    /**
     * After the noData check, it follows the same route as the fitness-centre "view all", which is
     * a general search for "all". It then logs a category view-all event.
     */
    fun showAllCategoryActivity(categoryList: List<Categorytag>, title: String) {
        home?.noData?.let {
            SharedPreferenceUtils.getInstance(activity!!).liveClassFilter = "online"
            showRestrictionDialog(it)
            return
        }
        setFitExViewAllListener("", true)
        CleverTapObjectModel.cleverTap().apply {
            eventType = "Click"
            eventSource = "HomePage"
            eventInit = "category_viewall"
            workout_type = "physical"
        }.let { pushCleverTap("HomePage", it, activity!!) }

    }


    /**
     * Unlike reloadData, this always calls the presenter when a network is available, whatever
     * isReloadCalled holds. When offline, it shows the no-connection view.
     */
    fun reload() {
        (activity as Dashboard).inValidatePpsFilter()

        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.loadData()
        } else {
            noConnection()
        }
    }

    /**
     * Hosted in the child fragment manager, so the dialog is tied to this fragment.
     */
    private fun showCovidPrecautionsDialog(covidePrecautionsKnowMore: CovidePrecautionsKnowMore) {
        val dialog = CovidSafetyMeasuresDialog()
        dialog.covidKnowMore = covidePrecautionsKnowMore
        dialog.show(childFragmentManager, "Safety Measures")
    }

    private fun openOnlineActivity() {
        val intent = Intent(context, FLiveLandingPageActivity::class.java)
        intent.putExtra("EventSource", "HomePage")
        startActivity(intent)
    }


    /**
     * Creates one UpcomingClassesTickerFragment per Upcoming item. refreshList forces existing
     * fragments to be recreated after the list changes.
     */
    internal inner class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var unlockIndex: Int? = null
        var unlockSession: ((String?, Int) -> Unit)? = null
        var cancelSession: ((String?, Int) -> Unit)? = null
        /**
         * Must be set before the pager asks for any page, or getItem throws
         * UninitializedPropertyAccessException. setUpcomingData sets it before attaching the
         * adapter.
         */
        private lateinit var listener: PendingPaymentListener
        private val upcomingList = ArrayList<Upcoming>()
        private val refreshList = arrayListOf<Int>()

        fun setRefreshList(refreshList: List<Int>) {
            this.refreshList.clear()
            this.refreshList.addAll(refreshList)
            notifyDataSetChanged()
        }

        fun setListener(listener: PendingPaymentListener) {
            this.listener = listener
        }

        /**
         * Each page gets its Upcoming item, its position and the event source. The position is
         * also captured in the action listener.
         */
        override fun getItem(position: Int): Fragment {
            val args = Bundle()
            args.putParcelable(Constants.UPCOMING_CLASS, upcomingList[position])
            args.putInt("POSITION", position)
            args.putString("EventSource", "HomePage")
            val itemFragment = UpcomingClassesTickerFragment().apply {
                setListener(this@PagerAdapter.listener)

                // Forwards the ticker's unlock/cancel/join actions together with its page position
                // (captured per fragment, so each ticker reports its own page index).
                actionListener = PagerAdapterGetItemListener(this@PagerAdapter, position, this@DashboardParentFragment)

                // The ticker at the pending unlock page shows its dialog once. unlockIndex is then
                // cleared, so recreated fragments do not show it again.
                unlockIndex?.let {
                    if (it == position) {
                        showDialog()
                        unlockIndex = null
                    }
                }

                arguments = args
            }

            return itemFragment
        }

        override fun getCount(): Int = upcomingList.size


        /**
         * Finds the fragment's item with indexOf, so equality of Upcoming decides the match. An
         * index still in refreshList is removed and reported as POSITION_NONE, which forces
         * recreation once. After that, a fragment keeps its place only if its stored position
         * still matches. For example, an item that moved from page 2 to page 1 is recreated.
         */
        override fun getItemPosition(`object`: Any): Int {
            val index = `object` as UpcomingClassesTickerFragment
            val upcoming = index.upcoming
            val indexOfUpcoming = upcomingList.indexOf(upcoming)

            return when {
                refreshList.contains(indexOfUpcoming) -> {
                    refreshList.remove(indexOfUpcoming)
                    POSITION_NONE
                }
                indexOfUpcoming >= 0 && indexOfUpcoming == index.position -> {
                    indexOfUpcoming
                }
                else -> {
                    POSITION_NONE
                }
            }
        }

        /**
         * The list must be non-null, because of the !! operator. It replaces the whole list and
         * notifies the pager.
         */
        fun setUpcomingList(upcomingList: List<Upcoming>?) {
            this.upcomingList.clear()
            this.upcomingList.addAll(upcomingList!!)
            notifyDataSetChanged()
        }


    }


}
