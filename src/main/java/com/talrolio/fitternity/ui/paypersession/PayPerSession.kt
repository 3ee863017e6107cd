/*
 * Shows session listings paged by date: a pager of fourteen day pages, each a PPSViewFragment
 * built by the nested adapter, plus a keyword search box whose suggestions come from a presenter.
 * Filter choices live in SharedPreferenceUtils, and the results of the filter and location screens
 * come back through onActivityResult. From there they, the mode buttons and the announcement close
 * button all go through reloadPPS. reloadPPS reloads the visible page and marks the others, and a
 * marked page reloads when next selected. Pages reach the fragment only through lambdas set on the
 * adapter, which forwards them to every page it creates.
 */
package com.talrolio.fitternity.ui.paypersession

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.SearchLocationActivity
import com.talrolio.fitternity.adapters.PPSAdapter
import com.talrolio.fitternity.adapters.paypersession.KeywordSuggestionsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.Announcements
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.PPSInput
import com.talrolio.fitternity.models.payPerSession.keywordsearch.KeywordResponse
import com.talrolio.fitternity.models.payPerSession.keywordsearch.ResultsItem
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore
import com.talrolio.fitternity.presenter.paypersession.PPSKeywordContract
import com.talrolio.fitternity.presenter.paypersession.PPSKeywordPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.fragment_pay_per_session.*
import org.joda.time.DateTime
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

/**
 * Implements PPSKeywordContract.View so the presenter can hand keyword results back through
 * showData.
 */
class PayPerSession : BaseFragment(), PPSKeywordContract.View {

    /**
     * Lazy, so it is resolved on first use; the fragment must have a context by then.
     */
    private val prefUtils: SharedPreferenceUtils by lazy {
        SharedPreferenceUtils.getInstance(context)
    }

    /**
     * Uses childFragmentManager, so the day pages are children of this fragment; the fragment
     * lookups by "position" below depend on that.
     */
    private val pagerAdapter: PayPerSessionAdapter by lazy {
        PayPerSessionAdapter(childFragmentManager, activity!!)
    }
    /**
     * Lazy; onDestroy calls onDetach on it, so it is created at that point even if no lookup ever
     * ran.
     */
    private val presenter: PPSKeywordPresenter by lazy {
        PPSKeywordPresenter(this, context!!)
    }
    /**
     * Holds the most recent pending keyword lookup; it may never be assigned, so every removal
     * first checks isInitialized.
     */
    internal lateinit var workRunnable: Runnable
    private var budget: String? = null
    private var date: String? = null
    /**
     * Only time is read in this class: reloads pass it as PPSInput.timeTag.
     */
    private var time: String? = null
    /**
     * Assigned in onViewCreated; the text watcher and onDestroyView check isInitialized before
     * use.
     */
    internal lateinit var handler: Handler
    /**
     * Read from the "time_tag" argument and handed to the adapter for the pages it creates.
     */
    private var timeTag: String? = null
    private var eventSource: String? = null

    private val keywordAdapter: KeywordSuggestionsAdapter by lazy { KeywordSuggestionsAdapter() }

    fun getEventSource(): String? {
        return eventSource
    }

    fun setEventSource(eventSource: String?) {
        this.eventSource = eventSource
    }

    /**
     * Request code for PPSFilter; the location screen uses 1234, and onActivityResult tells the
     * two apart by these codes.
     */
    private val FILTER = 3425
    /**
     * Page the pager opens on, taken from the "index" argument, 0 by default.
     */
    private var index = 0
    /**
     * When true, the next view creation or reloadPPS arms isNextPage and clears the page-result
     * preference; only reloadPPS sets it back to false.
     */
    var isRefresh: Boolean = false

    private var skipTimings: Boolean = false
    /**
     * Arms a one-time jump: setPage(Int) moves the pager only while this is true and then clears
     * it.
     */
    private var isNextPage = false
    /**
     * Copied onto the visible page on each reload; reloadOnLocationChaged and setShowing change
     * it, and onViewCreated and onResume set it to true.
     */
    private var isShowing = false
    /**
     * Kept in step with the one-pass preference, sent to the filter screen and passed in every
     * PPSInput.
     */
    private var fromOnePass = false

    fun getBudget(): String? {
        return budget
    }

    fun setBudget(budget: String?) {
        this.budget = budget
    }

    fun getTime(): String? {
        return time
    }

    fun setTime(time: String?) {
        this.time = time
    }


    fun setFromOnePass(fromOnePass: Boolean) {
        this.fromOnePass = fromOnePass
        // Persists at once through prefUtils, so it needs an attached context even when called
        // from outside.
        prefUtils.setOnePassFilter(fromOnePass)
    }

    /**
     * Page positions waiting for a reload, stored as decimal strings, for example page 3 as "3".
     */
    internal var reloadPositions: MutableList<String> = ArrayList()

    fun getDate(): String? {
        return date
    }

    fun setDate(date: String?) {
        this.date = date
    }

    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Acts only when "is_deep_link_flag" is true. A category is saved only when both "slug" and
     * "name" are present: slug becomes Category.name and name its localName, stored as a one-item
     * preferred list that replaces the earlier one. The live-class filter becomes "type", or
     * "online" when that is missing. Uses activity!!, so the fragment must be attached.
     */
    fun setDeepLinkingArguments(bundle: Bundle) {
        if (bundle.getBoolean("is_deep_link_flag", false)) {
            if (bundle.getString("slug") != null &&
                    bundle.getString("name") != null) {

                val category = Category()
                category.name = bundle.getString("slug")!!
                category.localName = bundle.getString("name")!!
                val preferredCategories = ArrayList<Category>()
                preferredCategories.add(category)

                SharedPreferenceUtils
                        .getInstance(activity!!)
                        .preferredPPSCategory = preferredCategories
            }

            val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity!!)
            sharedPreferenceUtils.liveClassFilter = bundle.getString("type", "online")

        }
    }

    init {
        // Gives the fragment an empty arguments Bundle, so callers can put keys before it is
        // attached and the arguments!! reads in onViewCreated do not fail.
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Deep-link values are applied before super.onCreate, and the flag is removed so the same
        // Bundle is not applied again.
        arguments?.let { setDeepLinkingArguments(it); it.remove("is_deep_link_flag") }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        try {
            // Any failure is swallowed; for example, if the context is not an AppCompatActivity
            // the cast throws and screen tracking is skipped.
            FirebaseAnalytics.getInstance(context!!).setCurrentScreen(context as AppCompatActivity, "PayPerSession", null)
        } catch (e: Exception) {
        }

        return inflater.inflate(R.layout.fragment_pay_per_session, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isShowing = true
        // Safe casts: a missing or wrongly typed argument becomes null, 0 or false instead of
        // throwing.
        timeTag = arguments!!.get("time_tag") as? String
        index = (arguments!!.get("index") as? Int) ?: 0
        skipTimings = (arguments!!.get("skipTimings") as? Boolean) ?: false
        toggleFilterIndicator()

        SharedPreferenceUtils.getInstance(context).setInitialPPSCategory()
        // Main looper, so the delayed lookup runs on the UI thread and its results can touch
        // views.
        handler = Handler(Looper.getMainLooper())

        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Cancelling the pending lookup first means only the last edit in a 300 ms gap
                // triggers a request; typing "y", "yo", "yog" quickly gives one lookup for "yog".
                if (::handler.isInitialized && ::workRunnable.isInitialized)
                    handler.removeCallbacks(workRunnable)
                if (s.isNotEmpty()) {
                    clear.visibility = View.VISIBLE
                    // Debounce keyword lookups while the user is typing
                    workRunnable = Runnable {
                        // s is the live Editable, so toString() reads the text as it is when the
                        // runnable fires, not when it was posted.
                        presenter.loadData(s.toString())
                    }
                    handler.postDelayed(workRunnable, 300L)
                } else if (s.isEmpty()) {
                    clear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // While the box has focus, the filter row is hidden and the blur overlay is shown; losing
        // focus reverses both.
        search.setOnFocusChangeListener { view, b ->
            if (b) {
                filterLayout.visibility = View.GONE
                blur.visibility = View.VISIBLE
                val model = CleverTapObjectModel.cleverTap()
                model.eventType = "Click"
                model.eventSource = "PPSSRP"
                model.eventInit = "service_search"
                model.workout_type = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
                pushCleverTap("PPSSRP", model, activity!!)
            } else {
                filterLayout.visibility = View.VISIBLE
                blur.visibility = View.GONE

            }
        }

        search.setOnClickListener {

        }

        // The keyboard's search action does not query by itself; it routes through the blur click,
        // which hides the keyboard and moves focus away, and that brings back the filter row.
        search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                blur.performClick()
                true
            } else {
                false
            }
        }

        clear.setOnClickListener {
            // Setting empty text runs the watcher's empty branch, which hides this button;
            // requesting focus keeps search mode open.
            search.setText("")
            search.requestFocus()
        }

        blur.setOnClickListener {
            Utilities.hideKeyboard(context)
            search.clearFocus()
            // Moving focus to the surrounding layout is what makes the search box lose focus and
            // fire its focus listener.
            search_layout.requestFocus()
        }

        keywordSuggestionsRecycler.adapter = keywordAdapter
        keywordSuggestionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    // Hides the keyboard once the user starts dragging the suggestion list.
                    Utilities.hideKeyboard(context)
            }
        })


        // The keyword is read before the box is cleared, because setText("") wipes it. The tap
        // opens ServicePage with the vendor and service slugs, then sends the analytics event.
        keywordAdapter.listener = { serviceSlug: String, vendorSlug: String, serviceName: String, sessionType: String ->

            val keyword = search.text.toString()
            search.setText("")
            Utilities.hideKeyboard(context)
            search.clearFocus()

            val intent = Intent(context, ServicePage::class.java)
            intent.putExtra(ServicePageFragment.FINDERSLUG, vendorSlug)
            intent.putExtra(ServicePageFragment.SERVICESLUG, serviceSlug)
            intent.putExtra("session_type", sessionType)
            intent.putExtra("EventSource", "PPSSRP")
            startActivity(intent)

            val model = CleverTapObjectModel.cleverTap()
            model.eventSource = "PPS"
            model.eventType = "Search"
            model.eventInit = "service_search"
            model.keyword = keyword
            model.service_slug = serviceSlug
            model.vendor_slug = vendorSlug
            model.workout_type = sessionType
            model.name = serviceName
            pushCleverTap("Search", model, activity!!)
        }


        keywordSuggestionsRecycler.layoutManager = LinearLayoutManager(context)

        filter.setOnClickListener {
            showFilter()
        }
        if (isRefresh) {
            // Arms the one-time jump that setPage(Int) runs when a page reports its index;
            // isRefresh itself is left set here and cleared in reloadPPS.
            isNextPage = true

            SharedPreferenceUtils.getInstance(context)
                .setPpsCheckedForPageResult(false)
        }

        // getDatesTitle builds a java.util.ArrayList, so this cast holds.
        pagerAdapter.titles = getDatesTitle(14) as ArrayList<DateTime>
        pagerAdapter.timeTag = timeTag
        pagerAdapter.skipTimings = skipTimings
        pagerAdapter.changeListener = { searchNewLocation() }
        pagerAdapter.changePref = { showFilter() }
        // Sets showingTutorial, which the last step of the tutorial chain clears.
        pagerAdapter.showTutorial = {
            showingTutorial = true
        }
        ppsVpager.adapter = pagerAdapter
        // With fourteen titles, a limit of fourteen keeps every created page alive, so the lookups
        // by "position" can find pages away from the current one.
        ppsVpager.offscreenPageLimit = 14
        payPerSessionTabLayout.setupWithViewPager(ppsVpager)
        ppsVpager.setCurrentItem(index, true)
        // Set after the adapter is attached; pages call back through the adapter's property at
        // call time, so they still reach setPage.
        pagerAdapter.checkForNextPpsPageListener = {
            setPage(it)
        }
        ppsVpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Finds the selected page among the child fragments by its "position" argument. If
                // it is not there, its reload mark is dropped. If it is marked, it reloads with
                // the current time and one-pass flag, and the mark is removed.
                val view = childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position", -1) == position } as? PPSViewFragment
                if (view == null) {
                    removeFromReloadList(position)
                    return
                }
                if (reloadPositions.contains(position.toString())) {
                    view.loadTheData(PPSInput(
                            timeTag = time,
                            onePassAvailable = fromOnePass
                    ))
                    removeFromReloadList(position)
                }
            }
        })

        val livestreamFilter = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
        // Values other than "online" and "physical" leave both buttons as laid out.
        when(livestreamFilter){
            "online" -> selectedButtonUpdateBackground(atHomeWorkoutBtn,inStudioWorkoutBtn)
            "physical" -> selectedButtonUpdateBackground(inStudioWorkoutBtn,atHomeWorkoutBtn)
        }

        // Saves "online", reloads with isShowing true, then sends an event; a city is added only
        // when a stored city slug exists, and the date comes from titles[pos].
        atHomeWorkoutBtn.setOnClickListener {
            selectedButtonUpdateBackground(atHomeWorkoutBtn,inStudioWorkoutBtn)
            SharedPreferenceUtils.getInstance(activity!!).liveClassFilter = "online"
            reloadOnLocationChaged(true)

            val model = CleverTapObjectModel.cleverTap()
            model.eventType = "Click"
            model.eventSource = "PPSSRP"
            model.eventInit = "at_home"
            SharedPreferenceUtils.getInstance(context).getPpsLivetreamCity()?.slug?.let {
                model.city = it
            }
            model.date = pagerAdapter.titles[pagerAdapter.pos].toString()
            pushCleverTap("PPSSRP", model, activity!!)
        }

        // Same as the at-home button with "physical", but the event carries no city or date.
        inStudioWorkoutBtn.setOnClickListener {
            selectedButtonUpdateBackground(inStudioWorkoutBtn,atHomeWorkoutBtn)

            SharedPreferenceUtils.getInstance(activity!!).liveClassFilter = "physical"
            reloadOnLocationChaged(true)

            val model = CleverTapObjectModel.cleverTap()
            model.eventType = "Click"
            model.eventSource = "PPSSRP"
            model.eventInit = "in_studio"
            pushCleverTap("PPSSRP", model, activity!!)
        }

        // Runs after the when above; unlike it, any non-null value other than "online" (ignoring
        // case) colours the in-studio button as chosen.
        val currentLiveClassFilter = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
        if (currentLiveClassFilter != null) {
            if (currentLiveClassFilter.equals("online", true)) {
                selectedButtonUpdateBackground(atHomeWorkoutBtn, inStudioWorkoutBtn)
            } else {
                selectedButtonUpdateBackground(inStudioWorkoutBtn, atHomeWorkoutBtn)
            }
        }


        // Pages call this with their announcement. The banner shows only when status is true, the
        // preference allows it and data is not null; status true with null data leaves the banner
        // as it was. Closing it reloads the pages.
        pagerAdapter.enableAnnouncementStatus = { status, data ->
            if (status && SharedPreferenceUtils.getInstance(activity!!).isCovidAnnouncmentPPSSrpEnabled()) {
                data?.let {
                    announcementSectionLayout.visible()
                    announcementSectionLayout.isCloseBtnNeeded = true
                    announcementSectionLayout.announcementSectionData = it
                    announcementSectionLayout.setOnClickListener {

                        val knowMore = data.knowMoere
                        knowMore?.let {
                            showCovidPrecautionsDialog(knowMore)
                        }
                    }
                    announcementSectionLayout.closeButtonListener = {
                        reloadPPS {}
                    }
                }
            } else {
                announcementSectionLayout.gone()
            }
        }
    }

    /**
     * The adapter reads timeTag and skipTimings only when it builds a page, so pages that already
     * exist keep the values in their arguments.
     */
    fun setPage(index: Int, timeTag: String?, skipTimings: Boolean) {
        this.index = index
        this.timeTag = timeTag
        this.skipTimings = skipTimings
        pagerAdapter.timeTag = timeTag
        pagerAdapter.skipTimings = skipTimings
        ppsVpager.setCurrentItem(index, true)
    }

    /**
     * Jumps at most once: the pager must still be on page 0 and isNextPage armed. For example,
     * with isRefresh set, a page reporting 2 moves the pager to page 2 and disarms the flag; later
     * reports are ignored.
     */
    fun setPage(pageIndex: Int) {
        if (ppsVpager.currentItem == 0 && isNextPage) {
            ppsVpager.setCurrentItem(pageIndex, true)
            isNextPage = false
        }
    }

    private var showingTutorial = false

    /**
     * Cancels any pending lookup so it cannot run after the views it updates are gone.
     */
    override fun onDestroyView() {
        if (::handler.isInitialized && ::workRunnable.isInitialized)
            handler.removeCallbacks(workRunnable)
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * Shows the filter icon with the marker when any of category, time budget or budget is
     * non-empty, and the plain icon otherwise; with no activity the icon is left unchanged.
     */
    private fun toggleFilterIndicator() {

        val sharedPrefs = SharedPreferenceUtils.getInstance(context)
        val category = sharedPrefs.preferredPPSCategory
        val time = sharedPrefs.preferredTimeBudget
        val budget = sharedPrefs.preferredPPSBudget


        if ((category != null && category.isNotEmpty()) ||
                (time != null && time.isNotEmpty()) ||
                (budget != null && budget.isNotEmpty())) {
            activity?.getDrawable(R.drawable.filter_icon_with_circle_topend)
                    ?.let {
                        filter.setImageDrawable(it)
                    }
        } else {
            activity?.getDrawable(R.drawable.filter_icon)
                    ?.let {
                        filter.setImageDrawable(it)
                    }
        }
    }

    override fun showData(data: KeywordResponse) {
        // The cast needs results to be an ArrayList at runtime; the list is made visible once
        // filled.
        keywordAdapter.data = data.results as ArrayList<ResultsItem>
        keywordSuggestionsRecycler.visibility = View.VISIBLE
    }



    override fun showError(error: Throwable?) {

    }

    override fun showLoading() {

    }

    /**
     * First step of a chained tutorial: result row, then filter, then location. Each step starts
     * the next when its prompt is pressed or dismissed, and with no view holder this step is
     * skipped.
     */
    private fun teachResult(view: PPSAdapter.ViewHolder?) {
        val tagOne = view?.let {
            MaterialTapTargetPrompt.Builder(activity as AppCompatActivity)
                    .setTarget(it.itemView)
                    .setPrimaryText("Upcoming workout session with details on its location, slots & charges")
                    .setPromptFocal(RectanglePromptFocal())
                    .setCaptureTouchEventOnFocal(true)
                    .setCaptureTouchEventOutsidePrompt(true)
                    .setPromptStateChangeListener { _, state ->
                        if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED ||
                                state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                            teachFilter()
                        }
                    }
                    .show()
        }
        if (tagOne == null) {
            teachFilter()
        }
    }

    private fun teachFilter() {
        showTutorial(R.id.filter, "Filter by Fitness Activities, Price & Preferred Timings") { _, state ->
            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED ||
                    state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                teachLocationChange()
            }
        }
    }

    private fun teachLocationChange() {
        showTutorial(R.id.spinnerLocation, "Select your location or find nearby options through auto-detect") { _, state ->
            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED ||
                    state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                showingTutorial = false
                // The last step records that the tutorial is done.
                SharedPreferenceUtils.getInstance(context).setPPSTutorialDone(true)
            }
        }
    }

    /**
     * Shared prompt builder; view is a view id, and the target is looked up in the activity.
     */
    private fun showTutorial(view: Int, text: String, listener: (MaterialTapTargetPrompt, Int) -> Unit) {
        MaterialTapTargetPrompt.Builder(activity as AppCompatActivity)
                .setTarget(view)
                .setPrimaryText(text)
                .setPromptFocal(RectanglePromptFocal())
                .setCaptureTouchEventOnFocal(true)
                .setCaptureTouchEventOutsidePrompt(true)
                .setPromptStateChangeListener { prompt, state ->
                    listener(prompt, state)
                }
                .show()
    }

    /**
     * Sends the current page's input as JSON, its position and the one-pass flag to PPSFilter. If
     * the current page cannot be found or has no input, it returns quietly and no event is sent.
     * The result comes back under FILTER.
     */
    private fun showFilter() {
        val intent = Intent(activity, PPSFilter::class.java)
        val input = (childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position", -1) == ppsVpager.currentItem }
                as? PPSViewFragment)?.getInput() ?: return
        intent.putExtra("PPS_RESPONSE", input.toJson())
        intent.putExtra("POSITION", ppsVpager.currentItem)
        intent.putExtra("onepass", fromOnePass)
        startActivityForResult(intent, FILTER)


        val model = CleverTapObjectModel.cleverTap()
        model.eventInit = "filter"
        model.eventType = "Click"
        model.eventSource = "PPSSRP"
        model.workout_type = SharedPreferenceUtils.getInstance(context).liveClassFilter
        pushCleverTap("PPSSRP", model, activity!!)
    }

    private fun removeFromReloadList(value: Int) {
        // Removes one matching entry.
        reloadPositions.remove(value.toString())
    }

    private fun addToReloadList() {
        // Marks every page position from 0 to count minus 1.
        for (c in 0 until pagerAdapter.count) {
            reloadPositions.add(c.toString())
        }
    }

    /**
     * The result comes back with request code 1234 and, when the host is a Dashboard, reloads its
     * fragments.
     */
    private fun searchNewLocation() {
        Utilities.hideKeyboard(context)
        val intent2 = Intent(context, SearchLocationActivity::class.java)
        intent2.putExtra(Constants.isFromSearch, true)
        val model = CleverTapObjectModel.cleverTap()
        model.eventType = "Click"
        model.eventSource = "PPSSRP"
        model.eventInit = "location"
        model.workout_type = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
        pushCleverTap("PPSSRP", model, activity!!)
        startActivityForResult(intent2, 1234)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILTER && resultCode == Activity.RESULT_OK) {
            data?.let {
                // A missing ONE_PASS extra keeps the current value; the liveClass extra is stored
                // as received.
                fromOnePass = data.getBooleanExtra("ONE_PASS", fromOnePass)
                prefUtils.setOnePassFilter(fromOnePass)
                prefUtils.setLiveClassFilter(data.getStringExtra("liveClass"))

            }

            val livestreamFilter = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
            if (livestreamFilter != null) {
                if (livestreamFilter.equals("online", true)) {
                    selectedButtonUpdateBackground(atHomeWorkoutBtn, inStudioWorkoutBtn)
                } else {
                    selectedButtonUpdateBackground(inStudioWorkoutBtn, atHomeWorkoutBtn)
                }
            }

            reloadPPS {}
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK && activity != null) {
            if (activity is Dashboard)
                (activity as Dashboard).reloadFragments(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Marks every page, then reloads only the visible one and removes its mark, so the others
     * reload when next selected. For example, on page 2 of 14, positions 0 to 13 are marked, page
     * 2 reloads and 13 marks remain. With isRefresh set, the pager first goes to page 0. The
     * action gets the reloaded page, and every caller here passes an empty lambda.
     */
    private fun reloadPPS(reloadOnLocationChangedAction: (PPSViewFragment) -> Unit) {
        if(isRefresh) {
            isNextPage = true

            SharedPreferenceUtils.getInstance(context)
                .setPpsCheckedForPageResult(false)
            ppsVpager.setCurrentItem(0, true)
            isRefresh = false
        }
        toggleFilterIndicator()
        addToReloadList()
        (childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position", -1) == ppsVpager.currentItem } as? PPSViewFragment)?.let {
            it.isShowing = isShowing
            it.loadTheData(PPSInput(timeTag = time, onePassAvailable = fromOnePass))
            reloadOnLocationChangedAction(it)
            removeFromReloadList(ppsVpager.currentItem)
        }
    }

    fun reloadOnLocationChaged(show: Boolean?) {
        // A null value counts as false.
        isShowing = show ?: false
        // Pending deep-link arguments are applied once and their flag is then cleared, so later
        // reloads keep the user's live-class choice before the buttons are recoloured.
        arguments?.let { setDeepLinkingArguments(it); it.remove("is_deep_link_flag") }

        val livestreamFilter = SharedPreferenceUtils.getInstance(activity!!).liveClassFilter
        if (livestreamFilter != null) {
            if (livestreamFilter.equals("online", true)) {
                selectedButtonUpdateBackground(atHomeWorkoutBtn, inStudioWorkoutBtn)
            } else {
                selectedButtonUpdateBackground(inStudioWorkoutBtn, atHomeWorkoutBtn)
            }
        }

        reloadPPS {}
    }

    /**
     * Starts one day back and adds a day before each insert, so entry 0 is now and, for 14, the
     * last is now plus 13 days; each keeps the current time of day.
     */
    private fun getDatesTitle(noOfDays: Int): List<DateTime> {
        val dateTimesLocal = java.util.ArrayList<DateTime>()
        var currentDate = DateTime().minusDays(1)
        for (i in 0 until noOfDays) {
            currentDate = currentDate.plusDays(1)
            dateTimesLocal.add(currentDate)
        }
        return dateTimesLocal
    }

    private fun selectedButtonUpdateBackground(activeButton: MaterialButton,inactiveButton: MaterialButton){
        // Does nothing when the fragment has no context.
        context?.let {
            activeButton.setIconTintResource(R.color.white)
            activeButton.setTextColor(ContextCompat.getColor(it, R.color.white))
            activeButton.backgroundTintList = ContextCompat.getColorStateList(it, R.color.mat_orange)
            activeButton.setBackgroundColor(ContextCompat.getColor(context!!, R.color.mat_orange))

            inactiveButton.setIconTintResource(R.color.navigationBarColor)
            inactiveButton.setTextColor(ContextCompat.getColor(it, R.color.navigationBarColor))
            inactiveButton.backgroundTintList = ContextCompat.getColorStateList(it, R.color.white)
            inactiveButton.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        }
    }


    /**
     * Takes its own context, so it can run before the fragment is attached; the source is also
     * kept in eventSource.
     */
    fun setupInitiatedEvent(eventSource: String, context: Context) {
        this.eventSource = eventSource
        val model = CleverTapObjectModel.cleverTap()
        model.eventType = "Initiated"
        model.eventSource = eventSource
        pushCleverTap("PPSSRP", model, context)
    }


    /**
     * Builds each day page on demand; the page count is the number of titles.
     */
    class PayPerSessionAdapter(fm: FragmentManager, context: Context) : FragmentStatePagerAdapter(fm) {
        var titles: java.util.ArrayList<DateTime> = ArrayList()
        var timeTag: String? = null
        var date: String? = null
        var skipTimings: Boolean = false
        var changeListener: () -> Unit = {}
        var changePref: () -> Unit = {}
        var showTutorial: (PPSAdapter.ViewHolder?) -> Unit = {}
        var checkForNextPpsPageListener: (Int) -> Unit = {}
        var enableAnnouncementStatus: (Boolean, Announcements?) -> Unit = { _, _ -> }
        var context: Context = context
        var covidFilterMap: HashMap<String, String>? = null

        /**
         * Position of the most recently built page; the at-home button's event reads its date
         * title through it.
         */
        var pos: Int = 0
        override fun getItem(position: Int): Fragment {
            pos = position
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putBoolean("skipTimings", skipTimings)
            bundle.putString("time_tag", timeTag)
            // The date argument is day-month-year, for example day 5 of month 3 gives "5-3-"
            // followed by the year.
            bundle.putString("date", "${titles[position].dayOfMonth().asText}" +
                    "-${titles[position].monthOfYear}-${titles[position].year}")
            val viewFragment = PPSViewFragment()
            // Each page gets small lambdas that read the adapter's properties when called, so
            // reassigning them later still takes effect on existing pages.
            viewFragment.checkForNextPpsPageListener = {
                setPpsResultNotNullPageIndex(it)
            }
            viewFragment.isShowing = true
            viewFragment.changeListener = { changeListener() }
            viewFragment.changePref = { changePref() }
            viewFragment.showTutorial = {
                showTutorial(it)
            }

            viewFragment.enableAnnouncementStatus = { status, data -> enableAnnouncementStatus(status, data) }
            viewFragment.arguments = bundle


            return viewFragment
        }

        fun setPpsResultNotNullPageIndex(pageIndex: Int) {
            checkForNextPpsPageListener(pageIndex)
        }

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Builds the first three letters of the weekday in capitals plus the day of the month, for
         * example "MON, 5". Pages 0 to 2 get the prefixes Today, Tomorrow and Day After. It also
         * overwrites date with the full weekday name.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            fun applyPpsFiltert(map: HashMap<String, String>) {
            }

            date = titles[position].dayOfWeek().asText
            val result: String = (titles[position].dayOfWeek().asText).substring(0, 3).toUpperCase() +
                    ", " + titles[position].dayOfMonth().asText
            return when (position) {
                0 -> "Today, $result"
                1 -> "Tomorrow, $result"
                2 -> "Day After, $result"
                else -> result
            }
        }


    }

    fun setShowing(show: Boolean) {
        this.isShowing = show
    }

    fun showCovidPrecautionsDialog(covidePrecautionsKnowMore: CovidePrecautionsKnowMore) {
        val covidSafetyMeasuresDialog = CovidSafetyMeasuresDialog()
        covidSafetyMeasuresDialog.covidKnowMore = covidePrecautionsKnowMore
        // Shown through childFragmentManager, so the dialog is tied to this fragment.
        covidSafetyMeasuresDialog.show(childFragmentManager, "Safety Measures")
    }

    fun applyCovidFilter(map: HashMap<String, String>) {
        // Each entry overwrites the single stored key and value, so with several entries only the
        // last one iterated is kept. An empty map changes nothing and only reloads.
        map.entries.forEach {
            prefUtils.setPpsCovidFilterKey(it.key)
            prefUtils.setPpsCovidFilterValue(it.value)
        }
        reloadPPS {}
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
    }

    override fun onPause() {
        super.onPause()
    }
}
