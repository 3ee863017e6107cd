package com.talrolio.fitternity.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.talrolio.fitternity.R
import com.talrolio.fitternity.fragments.AccountFragment
import com.talrolio.fitternity.fragments.OffersFragment
import com.talrolio.fitternity.models.rest.Popup
import com.talrolio.fitternity.models.search.AssuredFilter
import com.talrolio.fitternity.models.search.CovidFilters
import com.talrolio.fitternity.models.trails.ChatDetails
import com.talrolio.fitternity.ui.dashboard.DashboardAtHomeFragment
import com.talrolio.fitternity.ui.dashboard.DashboardInStudioFragment
import com.talrolio.fitternity.ui.dashboard.DashboardParentFragment
import com.talrolio.fitternity.ui.passes.hometab.PassHomeFragment
import com.talrolio.fitternity.ui.paypersession.PayPerSession
import com.talrolio.fitternity.ui.search.NearbySearchResultFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities

/**
 * The home activity: a toolbar with the user's city and a tab row over the app's main sections
 * (home, in-studio, at-home, OnePass or nearby search, pay-per-session, account). Each section is
 * built on its first visit and then kept, hidden, while another one shows.
 */
class Dashboard : BaseActivity(), DashboardParentFragment.DashboardFragmentListener,
    PassHomeFragment.PassHomeFragmentListener {

    companion object {
        /** True while an instance exists; read by MyGcmListenerService and the home ticker. */
        @JvmField
        var active = false

        /** True between onResume and onPause. */
        @JvmField
        var foreground = false

        private const val HOME = 0
        private const val IN_STUDIO = 1
        private const val AT_HOME = 2
        private const val ONEPASS = 3
        private const val PPS = 4
        private const val ACCOUNT = 5
        // Opened by the "open_offer" push only; it has no tab.
        private const val OFFERS = 6
        private const val LOCATION_SEARCH_ACTIVITY = 1234
        private const val SECTION_TAG = "dashboard_section_"

        /**
         * Shows the wallet popup stored at sign-in or sign-up once, then clears its flag.
         */
        @JvmStatic
        fun showWalletInfoMessage(activity: Activity?) {
            if (activity == null || activity.isFinishing) return
            val prefs = SharedPreferenceUtils.getInstance(activity)
            val json = prefs.walletMessageInformation
            if (!prefs.isShowInfoMessage || json == null) return
            val popup = Gson().fromJson(json, Popup::class.java) ?: return
            prefs.setShowInfoMessage(false)

            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.wallet_info_dialog)
            dialog.findViewById<TextView>(R.id.messageText).text = popup.message
            dialog.findViewById<TextView>(R.id.message_catpion).text = popup.headerText
            popup.headerImage?.let { dialog.findViewById<SimpleDraweeView>(R.id.header_image).setImageURI(it) }
            val button = dialog.findViewById<TextView>(R.id.wallet_ok)
            popup.buttonText?.let { button.text = it }
            button.setOnClickListener {
                dialog.dismiss()
                if (!popup.deepLinkUrl.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(popup.deepLinkUrl)))
                }
            }
            dialog.show()
        }
    }

    private val sectionIds = intArrayOf(R.id.navigation_home, R.id.navigation_in_studio, R.id.navigation_at_home,
        R.id.navigation_onepass, R.id.navigation_pps, R.id.navigation_account)
    private val sections = arrayOfNulls<Fragment>(7)
    private var current = HOME
    private lateinit var tabs: TabLayout

    private var ppsFilter: AssuredFilter? = null
    private var primaryFilters: List<AssuredFilter> = emptyList()
    private var primaryFilterMap: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        setContentView(R.layout.activity_dashboard)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<View>(R.id.dashboardLocationLayout).setOnClickListener { searchNewLocation(it) }
        setCityName()

        tabs = findViewById(R.id.dashboardTabs)
        val onePassTitle = if (SharedPreferenceUtils.getInstance(this).isOnePassUser) "OnePass" else "Near Me"
        arrayOf("Home", "In Studio", "At Home", onePassTitle, "Sessions", "Account").forEach {
            tabs.addTab(tabs.newTab().setText(it))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position != current) showSection(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // The offers page has no tab, so the tab still selected under it can lead back.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position != current) showSection(tab.position)
            }
        })

        // After a recreation the fragment manager has put the sections back; only the host's
        // listeners need setting again.
        for (i in sections.indices) {
            sections[i] = supportFragmentManager.findFragmentByTag(SECTION_TAG + i)?.also { wire(it) }
        }
        if (savedInstanceState == null) {
            showSection(HOME)
            handleIntent(intent, true)
        } else {
            current = savedInstanceState.getInt("CURRENT_SECTION", HOME)
            if (current < tabs.tabCount) tabs.getTabAt(current)?.select()
        }
        showWalletInfoMessage(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, false)
    }

    /**
     * Acts on the extras and links that pushes, deep links and finished flows start this activity
     * with; isNew when the sections have just been built.
     */
    private fun handleIntent(intent: Intent, isNew: Boolean) {
        // A finished booking or purchase changes the upcoming classes and the pass state.
        if (!isNew && (intent.hasExtra("Booked") || intent.getBooleanExtra("BOOKING_DONE", false))) {
            current = HOME
            reloadFragments(false)
        }
        when (intent.getStringExtra("activity_to_open")) {
            "open_offer" -> showSection(OFFERS)
            "open_for_you" -> showSection(HOME)
        }
        if (intent.getBooleanExtra("PROMOTION", false)) {
            pushCleverTap("Notification", CleverTapObjectModel.cleverTap().apply {
                eventType = "Click"
                eventSource = "Notification"
                eventInit = "promotion"
                title = intent.getStringExtra("LABEL")
            })
        }
        // Utils (or the link dispatcher) stores the pass type or the PPS category before starting
        // this activity with the link as its data. The link's path picks the tab: a sessions
        // link's query may name the pass ("/pps?slug=yoga&onepass=true").
        intent.data?.let { link ->
            if (link.path.orEmpty().contains("pass", true)) {
                showOnePassTab("DeepLink", link.toString().contains("virtual", true))
            } else if (link.path.orEmpty().contains("pps", true)) {
                showPPSTab("DeepLink")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        foreground = true
        // A promotional push that came while this screen was in the background left its page here.
        val prefs = SharedPreferenceUtils.getInstance(this)
        prefs.showPromoPopup()?.let { url ->
            prefs.showPromoPopup(null)
            startActivity(Intent(this, CampaignActivity::class.java)
                .putExtra("EventSource", "HomePage")
                .putExtra("CAMPAIGN_URL", url))
        }
    }

    override fun onPause() {
        foreground = false
        super.onPause()
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("CURRENT_SECTION", current)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        if (current != HOME) showSection(HOME) else super.onBackPressed()
    }

    private fun setCityName() {
        val prefs = SharedPreferenceUtils.getInstance(this)
        val city = prefs.customerCurrentCity ?: ""
        val locality = prefs.customerLocality
        findViewById<TextView>(R.id.dashboardCityName).text =
            Utilities.getNameCase(if (locality.isNullOrEmpty()) city else "$locality, $city")
    }

    private fun createSection(index: Int): Fragment = when (index) {
        HOME -> DashboardParentFragment()
        IN_STUDIO -> DashboardInStudioFragment()
        AT_HOME -> DashboardAtHomeFragment()
        ONEPASS -> if (SharedPreferenceUtils.getInstance(this).isOnePassUser) PassHomeFragment()
        else NearbySearchResultFragment.newInstance("", "")
        PPS -> PayPerSession()
        ACCOUNT -> AccountFragment.newInstance("", "")
        else -> OffersFragment()
    }

    private fun home(): DashboardParentFragment? = sections[HOME] as? DashboardParentFragment

    /**
     * The in-studio and at-home pages hand their clicks to the host; they are served by the home
     * section's handlers, which exists from onCreate on.
     */
    private fun wire(fragment: Fragment) {
        when (fragment) {
            is DashboardInStudioFragment -> {
                fragment.opennPpsListener = { showPPSTab("HomePage") }
                fragment.showOnePassListener = { showOnePassTab("HomePage", false) }
                fragment.upcomingClassClickListener = { home()?.onUpcomingClassClicked(it, false) }
                fragment.fitnessCentresClickListener = { home()?.onUpcomingClassClicked(it, true) }
                fragment.viewAllClickListener = { sessionType, isFitnessCentres -> home()?.setFitExViewAllListener(sessionType, isFitnessCentres) }
                fragment.campaignListener = { home()?.openCustomLink(it) }
            }
            is DashboardAtHomeFragment -> {
                fragment.upcomingClassClickListener = { home()?.onUpcomingClassClicked(it, false) }
                fragment.viewAllClickListener = { sessionType, isFitnessCentres -> home()?.setFitExViewAllListener(sessionType, isFitnessCentres) }
                fragment.challengeClickListener = { link, _ -> home()?.openCustomLink(link) }
                fragment.campaignListener = { home()?.openCustomLink(it) }
            }
        }
    }

    /**
     * Shows section index, building it (or taking newFragment in place of the one there) when
     * needed, and hides the others.
     */
    private fun showSection(index: Int, newFragment: Fragment? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        sections.forEachIndexed { i, fragment -> if (fragment != null && i != index) transaction.hide(fragment) }
        var fragment = sections[index]
        if (fragment != null && newFragment != null) {
            transaction.remove(fragment)
            fragment = null
        }
        if (fragment == null) {
            fragment = newFragment ?: createSection(index)
            wire(fragment)
            sections[index] = fragment
            transaction.add(R.id.dashboardContainer, fragment, SECTION_TAG + index)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        current = index
        if (index < tabs.tabCount && tabs.selectedTabPosition != index) tabs.getTabAt(index)?.select()
        (sections[PPS] as? PayPerSession)?.setShowing(index == PPS)
        invalidateOptionsMenu()
    }

    /**
     * Rebuilds the sections after a change to their data (location, purchase, corporate link).
     * A section that calls this reloads itself and passes true: the section showing then stays (a
     * pay-per-session one reloads through its own entry). The others are built anew, the home one
     * at once since it serves the other pages' clicks.
     */
    fun reloadFragments(keepShowing: Boolean) {
        setCityName()
        tabs.getTabAt(ONEPASS)?.text = if (SharedPreferenceUtils.getInstance(this).isOnePassUser) "OnePass" else "Near Me"
        val transaction = supportFragmentManager.beginTransaction()
        sections.forEachIndexed { i, fragment ->
            if (fragment != null && (!keepShowing || i != current)) {
                transaction.remove(fragment)
                sections[i] = null
            }
        }
        if (sections[HOME] == null && current != HOME) {
            val home = DashboardParentFragment()
            sections[HOME] = home
            transaction.add(R.id.dashboardContainer, home, SECTION_TAG + HOME).hide(home)
        }
        transaction.commitNowAllowingStateLoss()
        ppsFilter = null
        primaryFilters = emptyList()
        if (sections[current] == null) showSection(current)
        else (sections[current] as? PayPerSession)?.reloadOnLocationChaged(true)
        invalidateOptionsMenu()
    }

    fun showOnePassTab(eventSource: String, isVirtual: Boolean) {
        SharedPreferenceUtils.getInstance(this).setOnePassType(isVirtual)
        val fragment = PassHomeFragment()
        fragment.eventSource = eventSource
        showSection(ONEPASS, fragment)
    }

    /**
     * Opens the pay-per-session section. One that exists already reloads, so it picks up the
     * category and filters the caller has just stored.
     */
    fun showPPSTab(eventSource: String) {
        val existing = sections[PPS] as? PayPerSession
        showSection(PPS)
        existing?.reloadOnLocationChaged(true)
        (sections[PPS] as PayPerSession).setupInitiatedEvent(eventSource, this)
    }

    /**
     * Runs a nearby vendor search (extras as NearbySearchResultFragment reads them) in the
     * OnePass / Near Me section.
     */
    fun setNearBySearch(extras: Bundle) {
        val fragment = sections[ONEPASS]
        if (fragment is NearbySearchResultFragment) {
            showSection(ONEPASS)
            fragment.reload(extras)
        } else {
            showSection(ONEPASS, NearbySearchResultFragment.newInstance("", "").apply { arguments = extras })
        }
    }

    /**
     * Opens the vendor search result page built by the home section.
     */
    fun showVendorSrp(searchIntent: Intent) {
        startActivityForResult(searchIntent, LOCATION_SEARCH_ACTIVITY)
    }

    fun searchNewLocation(view: View?) {
        Utilities.hideKeyboard(this)
        val intent = Intent(this, SearchLocationActivity::class.java)
        intent.putExtra(Constants.isFromSearch, true)
        startActivityForResult(intent, LOCATION_SEARCH_ACTIVITY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new city or area changes every section's data.
        if (requestCode == LOCATION_SEARCH_ACTIVITY && resultCode == Activity.RESULT_OK) {
            reloadFragments(false)
        }
    }

    override fun navTo(viewID: Int, source: String) {
        val index = sectionIds.indexOf(viewID)
        if (index == PPS) showPPSTab(source) else if (index >= 0) showSection(index)
    }

    override fun dashboardListener(showingQuickBook: Boolean) {
        if (showingQuickBook) showPPSTab("HomePage")
    }

    /**
     * The OnePass flag is stored before the pay-per-session section loads, so its sessions are
     * filtered by it.
     */
    override fun dashboardListener(showingQuickBook: Boolean, onePassActive: Boolean, isDeeplinkingCall: Boolean, isNonOperational: Boolean) {
        if (!showingQuickBook) return
        SharedPreferenceUtils.getInstance(this).setOnePassFilter(onePassActive)
        showPPSTab(if (isDeeplinkingCall) "DeepLink" else "HomePage")
    }

    override fun setOnePassTabText(text: String) {
        tabs.getTabAt(ONEPASS)?.text = text
    }

    /**
     * The dashboard shows no chat menu.
     */
    override fun setUpChatMenu(chatDetails: ChatDetails?) {
    }

    fun setShowPpsFilterMenu(covidFilters: AssuredFilter) {
        ppsFilter = covidFilters
        invalidateOptionsMenu()
    }

    fun inValidatePpsFilter() {
        ppsFilter = null
        invalidateOptionsMenu()
    }

    /**
     * Filters offered for the nearby search; the map holds the filter it already applies.
     */
    fun setPrimaryFilterData(covidFilters: AssuredFilter?, onePassFilters: AssuredFilter?, assuredFilter: AssuredFilter?,
                             mapCovidFilter: HashMap<String, String>?) {
        primaryFilters = listOfNotNull(covidFilters, onePassFilters, assuredFilter)
        primaryFilterMap = mapCovidFilter
        invalidateOptionsMenu()
    }

    private fun currentFilters(): List<CovidFilters> = when {
        current == PPS -> ppsFilter?.data.orEmpty()
        current == ONEPASS && sections[ONEPASS] is NearbySearchResultFragment -> primaryFilters.flatMap { it.data.orEmpty() }
        else -> emptyList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_filter, Menu.NONE, "Filter").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_filter)?.isVisible = currentFilters().isNotEmpty()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            showFilterChoices()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFilterChoices() {
        val filters = currentFilters()
        val popup = PopupMenu(this, findViewById<View>(R.id.toolbar))
        filters.forEachIndexed { i, filter -> popup.menu.add(Menu.NONE, i, i, filter.name) }
        popup.setOnMenuItemClickListener { item ->
            val key = filters[item.itemId].key
            val slug = filters[item.itemId].slug
            if (key != null && slug != null) applyFilter(key, slug)
            true
        }
        popup.show()
    }

    private fun applyFilter(key: String, slug: String) {
        when (val fragment = sections[current]) {
            is PayPerSession -> fragment.applyCovidFilter(hashMapOf(key to slug))
            is NearbySearchResultFragment -> fragment.onCovidFilterApplied(HashMap(primaryFilterMap.orEmpty()).apply { put(key, slug) })
        }
    }
}
