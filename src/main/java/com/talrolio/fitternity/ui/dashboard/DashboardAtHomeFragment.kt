/*
 * Builds the at-home dashboard from a Home payload that a presenter loads. onViewCreated and
 * reload check the network and either ask the presenter to load or show the offline panel. The
 * presenter then calls back through the contract methods to toggle the shimmer, error panel and
 * content. showData rebuilds the container by walking sectionOrders, adding one custom layout for
 * each recognised key whose data is present. Each layout's callbacks are wired to the fragment's
 * public listener properties, which the host assigns. Fit TV taps open a session detail screen or
 * the Fit TV landing page and push analytics events.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.FitTvDataItem
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.models.home.ProductChips
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.talrolio.fitternity.presenter.dashboard.DashboardCommonPresenter
import com.talrolio.fitternity.presenter.dashboard.DashbordCommonContract
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveScheduleDetailsActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.NetworkUtil
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.fragment_dashboard_at_home.*

class DashboardAtHomeFragment : BaseFragment(), DashbordCommonContract.View {


    // Created lazily with activity!!, so the first access must happen while the fragment is
    // attached; onViewCreated and reload are where that happens.
    private val presenter: DashboardCommonPresenter by lazy { DashboardCommonPresenter(this, activity!!) }
    // Default section order, used until a payload supplies its own. Keys with no matching branch
    // in showData are skipped. "product_chips" is absent here, so that section only appears when
    // the server's order names it.
    var sectionOrders = arrayOf("campaigns", "offerings", "onepass_pre", "personal_training", "upcoming_classes", "challenge", "fit_tv")

    // The host assigns these listener properties; each defaults to a no-op so sections can invoke
    // it even if the host never sets it.
    var upcomingClassClickListener: (upcomingClass: UpcomingClassData) -> Unit = {}
    var viewAllClickListener: (sessionType: String, isFitnessCenter: Boolean) -> Unit = { sessionType: String, isFitnessCenter: Boolean -> }
    var optionListener: (option: ProductChips, productCategory: String) -> Unit = { productChips: ProductChips, s: String -> }
    var challengeClickListener: (challengeLink: String, title: String?) -> Unit = { challengeLink: String, title: String? -> }
    var campaignListener: (url: String) -> Unit = {}
    var tagListener: (tags: List<ProductChips>) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dashboard_at_home, container, false)
    }

    // Loading starts only once the view exists, because the presenter's callbacks touch the
    // synthetic view references.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.loadData(false)
        } else {
            noConnection()
        }
    }

    override fun showData(home: Home) {

        // The server order overwrites the field and is kept for later showData calls. A null order
        // leaves the previous one, or the default, in place.
        home.sectionOrders?.run {
            sectionOrders = this.toTypedArray()
        }

        dashboardAtHomeNestedSV.visible()
        val tags = home.productTags
        // Tags reach the host only when the list is non-null and non-empty.
        if (tags != null && tags.isNotEmpty())
            tagListener(tags)


        // The container is cleared first so a reload does not stack a second copy of every
        // section. Duplicate keys still yield duplicates: an order of ["fit_tv", "fit_tv"] adds
        // two Fit TV sections.
        dashboardAtHomeParentLayout.removeAllViews()
        sectionOrders.forEach {
            when (it) {
                // campaigns add no layout to this screen
                "campaigns" -> {
                }

                "upcoming_classes" -> {
                    // As in every branch below, the section is left out entirely when its data is
                    // null.
                    home.upcomingClasses?.let { upcomingClasses ->
                        val upcomingClassesLayout = UpcomingClassesNearbyLayout(activity!!)
                        upcomingClassesLayout.isFitnessCenters = false
                        upcomingClassesLayout.eventSource = "HomePage"
                        upcomingClassesLayout.sessionType = "physical"
                        upcomingClassesLayout.isLiveUpcomingClassData = true
                        upcomingClassesLayout.llp = Utils.calculateDynamicWidth(activity!!, 1.2f)
                        // View-all taps from this section always report isFitnessCenter as false.
                        upcomingClassesLayout.viewAllClickListener = { sessionTye ->
                            viewAllClickListener(sessionTye, false)
                        }

                        upcomingClassesLayout.upcomingClassClickListener = { upcomingClassData ->
                            upcomingClassClickListener(upcomingClassData)
                        }
                        upcomingClassesLayout.campaignListener = { url ->
                            campaignListener(url)
                        }
                        upcomingClassesLayout.upcomingClassesNearbyLayout = upcomingClasses
                        dashboardAtHomeParentLayout.addView(upcomingClassesLayout)
                    }

                }
                "personal_training" -> {
                    home.personalTraining?.let { personalTraining ->
                        val onlinePTLayout = DashboardOnlinePTLayout(activity!!)
                        onlinePTLayout.onePassPre = personalTraining
                        onlinePTLayout.eventSource = "HomePage"
                        onlinePTLayout.sessionType = "online"
                        onlinePTLayout.campaignListener = { url ->
                            campaignListener(url)
                        }
                        dashboardAtHomeParentLayout.addView(onlinePTLayout)
                    }
                }
                "onepass_pre" -> {
                    home.onepassPre?.let { onePass ->
                        val dashboardOnePassLayout = DashboardPassPreLayout(activity!!)
                        // The OnePass tab is shown only when the host is a Dashboard activity, but
                        // the analytics event is pushed either way. With knowMore true the event
                        // is "onepass_knowmore" with no pass type; otherwise it is "onepass" and
                        // carries passType.
                        dashboardOnePassLayout.passExploreListener = { knowMore, passType ->
                            if (activity is Dashboard) {
                                (activity as Dashboard).showOnePassTab("HomePage",true)
                            }
                            val clevertapObject = CleverTapObjectModel.cleverTap()
                            clevertapObject.eventType = "Click"
                            clevertapObject.eventSource = "HomePage"
                            clevertapObject.workout_type = "online"
                            if (knowMore) {
                                clevertapObject.eventInit = "onepass_knowmore"
                            } else {
                                clevertapObject.eventInit = "onepass"
                                clevertapObject.onepass_type = passType
                            }
                            pushCleverTap("HomePage", clevertapObject, activity!!)
                        }


                        dashboardOnePassLayout.campaignListener = { url ->
                            campaignListener(url)
                        }
                        dashboardOnePassLayout.onePassPre = onePass
                        dashboardOnePassLayout.eventSource = "HomePage"
                        dashboardOnePassLayout.sessionType = "online"
                        dashboardAtHomeParentLayout.addView(dashboardOnePassLayout)
                    }

                }
                "product_chips" -> {
                    // This branch and "offerings" use the same chip layout, and chip taps in both
                    // go to campaignListener.
                    home.productOptions?.let { productOptions ->
                        val dashboardProductChipsLayout = DashboardProductChipsLayout(activity!!)

                        dashboardProductChipsLayout.listener = {
                            campaignListener(it)
                        }
                        dashboardProductChipsLayout.data = productOptions as ArrayList<ProductChips>?
                        dashboardAtHomeParentLayout.addView(dashboardProductChipsLayout)
                    }
                }
                "offerings" -> {
                    // Offerings render their options list, not the offerings object itself.
                    home.offerings?.let { offerings ->
                        val productChipsLayout = DashboardProductChipsLayout(activity!!)
                        productChipsLayout.listener = {
                            campaignListener(it)
                        }
                        productChipsLayout.data = offerings.options as ArrayList<ProductChips>?
                        dashboardAtHomeParentLayout.addView(productChipsLayout)
                    }
                }
                "challenge" -> {
                    // Challenges reuse the upcoming-classes layout with a different width factor.
                    // Only the challenge data and its click callback are set, so eventSource,
                    // sessionType and the other listeners keep the layout's own defaults.
                    home.challenge?.let { challenge ->
                        val upcomingClassesLayout = UpcomingClassesNearbyLayout(activity!!)
                        upcomingClassesLayout.llp = Utils.calculateDynamicWidth(activity!!, 1.7f)
                        upcomingClassesLayout.challengeClickListener = { challengeLink: String, title: String? ->
                            challengeClickListener(challengeLink, title)
                        }
                        upcomingClassesLayout.challenge = challenge
                        dashboardAtHomeParentLayout.addView(upcomingClassesLayout)
                    }

                }
                "fit_tv" -> {
                    home.fitTv?.let { fitTV ->
                        val fitTvSectionLayout = DashboardFitTvSection(activity!!)
                        fitTvSectionLayout.fitTv = fitTV
                        fitTvSectionLayout.eventSource = "HomePage"
                        fitTvSectionLayout.sessionType = "physical"
                        // The item may be null; openFitTvPage treats a null item as a request for
                        // the full Fit TV page.
                        fitTvSectionLayout.fitTvItemClickListener = { item: FitTvDataItem? ->
                            openFitTvPage(item)
                        }

                        fitTvSectionLayout.campaignListener = { url ->
                            campaignListener(url)
                        }
                        dashboardAtHomeParentLayout.addView(fitTvSectionLayout)
                    }
                }

            }
        }
    }

    // Both the title and the message are replaced here, and tapping the panel retries through
    // reload.
    override fun showError() {
        noInternet.visible()
        textForDialog?.text = "OOPS!"
        messageForDialog?.text = "Something Went Wrong. Tap to Retry."
        noInternet.setOnClickListener {
            reload()
        }
    }

    // Only the title is set here, so the message keeps whatever text the layout or an earlier
    // showError left. The tap retries through reload, as in showError.
    override fun noConnection() {
        textForDialog!!.text = "OOPS!"
        noInternet.setOnClickListener {
            reload()
        }
        noInternet.visible()
    }

    // Hides both the error panel and the content while loading. The content becomes visible again
    // only in showData, not in hideLoading.
    override fun showLoading() {
        shimmerCommon.visible()
        shimmerCommon.startShimmerAnimation()
        noInternet.gone()
        dashboardAtHomeNestedSV.gone()
    }

    override fun hideLoading() {
        shimmerCommon.stopShimmerAnimation()
        shimmerCommon.gone()
    }


    // Follows the same network check and load path as onViewCreated, so each tap on the error
    // panel starts a fresh request.
    fun reload() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.loadData(false)
        } else {
            noConnection()
        }
    }

    // Two outcomes. If the run chain yields non-null, the detail screen opens. If it yields null,
    // the elvis branch opens the landing page. The chain yields null for a null item, a null id or
    // a null slug, so any of these leads to the landing page.
    private fun openFitTvPage(fitTvItem: FitTvDataItem?) {
        fitTvItem?.run {
            this.id?.let { id ->
                this.slug?.let { slug ->
                    val intent = Intent(context, FLiveScheduleDetailsActivity::class.java)
                    val data = Bundle()
                    // The detail screen receives a nested Bundle under "data" holding the session
                    // id as an Int and the slug. EventSource is a separate top-level extra.
                    data.putInt("sessionId", id.toInt())
                    data.putString("slug", slug)
                    intent.putExtra("data", data)
                    intent.putExtra("EventSource", "HomePage")
                    val clevertapObject = CleverTapObjectModel.cleverTap()
                    clevertapObject.eventInit = "video_card"
                    clevertapObject.eventSource = "HomePage"
                    clevertapObject.eventType = "Click"

                    this.id?.let { clevertapObject.id = it.toString() }
                    this.slug?.let { clevertapObject.fittv_slug = it }
                    title?.let { clevertapObject.title = it }
                    trainer?.let { clevertapObject.trainer = it }
                    category?.let { clevertapObject.category_slug = it }
                    // The first event is pushed under "FitTv" before the screen starts, and a
                    // second under "HomePage" after. They identify the video differently: for id
                    // 42 and slug "yoga", the first sends id "42" and the second sends id "yoga".
                    pushCleverTap("FitTv", clevertapObject, activity!!)
                    startActivity(intent)
                    val clevertapObjectEvent = CleverTapObjectModel.cleverTap()
                    clevertapObjectEvent.eventType = "Click"
                    clevertapObjectEvent.eventSource = "HomePage"
                    clevertapObjectEvent.eventInit = "fittv"
                    clevertapObjectEvent.workout_type = "online"
                    clevertapObjectEvent.id = this.slug
                    clevertapObjectEvent.fittv_slug = this.slug
                    clevertapObjectEvent.title = title
                    pushCleverTap("HomePage", clevertapObjectEvent, activity!!)

                }
            }
        }
                ?: kotlin.run {
                    // This branch starts the landing page with only the EventSource extra and logs
                    // a "fittv_viewall" click.
                    val intent = Intent(context, FLiveLandingPageActivity::class.java)
                    intent.putExtra("EventSource", "HomePage")
                    startActivity(intent)
                    val clevertapObject = CleverTapObjectModel.cleverTap()
                    clevertapObject.eventType = "Click"
                    clevertapObject.eventSource = "HomePage"
                    clevertapObject.eventInit = "fittv_viewall"
                    clevertapObject.workout_type = "online"
                    pushCleverTap("HomePage", clevertapObject, activity!!)

                }
    }

}
