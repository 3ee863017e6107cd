/*
 * Displays past workout videos in up to three sections (yesterday, last week and the rest),
 * optionally narrowed by a trainer and a category slug. onCreate reads the starting filters from
 * the intent and starts a load through the presenter, which is built with this activity as its
 * contract view. Results come back through showData or showError. Clicking a trainer or category
 * on a card, or returning OK from the filter screen, replaces the four filter fields and loads
 * again. Clicking a video opens its schedule details. The filter screen can open only after a
 * response with workouts has been stored in dataObject.
 */
package com.talrolio.fitternity.ui.fitternitylive.pastworkoutspage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.adapters.fitternitylive.landingpage.FLiveLandingPageUpComingWorkoutsListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.fitternitylive.DataObj
import com.talrolio.fitternity.models.fitternitylive.LastWeek
import com.talrolio.fitternity.models.fitternitylive.RestOf
import com.talrolio.fitternity.models.fitternitylive.WorkoutData
import com.talrolio.fitternity.models.fitternitylive.Yesterday
import com.talrolio.fitternity.presenter.fitternitylive.pastworkoutspage.FLivePastWorkoutsPageContract
import com.talrolio.fitternity.presenter.fitternitylive.pastworkoutspage.FLivePastWorkoutsPagePresenter
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveScheduleDetailsActivity
import com.talrolio.fitternity.ui.paypersession.PPSFilter
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import kotlinx.android.synthetic.main.activity_f_live_past_workouts_page.*

class FLivePastWorkoutsPageActivity : BaseActivity(), FLivePastWorkoutsPageContract.View {

    // Filter state. It is set from intent extras, from card clicks and from the filter screen's
    // result. Only the two slugs go to the presenter; the names are only passed on to the filter
    // screen.
    private var trainerSlug: String? = null
    private var trainerName: String? = null
    private var categorySlug: String? = null
    private var categoryName: String? = null

    // Holds the last response whose workouts were non-null. showFilterScreen does nothing while
    // this is null.
    private var dataObject: DataObj? = null
    // Once true, this stays true across reloads until showData finds all three sections null or
    // empty.
    private var isWorkoutsAvailable = false

    private val presenter by lazy {
        FLivePastWorkoutsPagePresenter(this, this)
    }

    // Each section has its own adapter, created on first use and reused on every later load.
    private val adapterYesterdayWorkouts by lazy {
        FLiveLandingPageUpComingWorkoutsListAdapter()
    }

    private val adapterLastWeekWorkouts by lazy {
        FLiveLandingPageUpComingWorkoutsListAdapter()
    }

    private val adapterAllWorkouts by lazy {
        FLiveLandingPageUpComingWorkoutsListAdapter()
    }

    // The request code that onActivityResult matches to recognise the filter screen's result.
    private val FILTER_REQUEST_CODE = 10013

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any missing extra leaves its field null, and the slugs go to the presenter as null.
        if (intent.hasExtra("trainer_slug")) {
            trainerSlug = intent.getStringExtra("trainer_slug")
        }
        if (intent.hasExtra("trainerName")) {
            trainerName = intent.getStringExtra("trainerName")
        }
        if (intent.hasExtra("category_slug")) {
            categorySlug = intent.getStringExtra("category_slug")
        }
        if (intent.hasExtra("categoryName")) {
            categoryName = intent.getStringExtra("categoryName")
        }
        setContentView(R.layout.activity_f_live_past_workouts_page)
        setUpToolbar()
        prepareInputForApiCall()
        loadDataFromApi()
    }

    private fun prepareInputForApiCall() {
        trainerSlug?.let {
            this.trainerSlug = it
        }
        categorySlug?.let {
            this.categorySlug = it
        }
    }

    private fun setUpToolbar() {
        toolbar.title = "All Workout Videos"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Runs at start-up, on Retry, on a card's trainer or category click, and after a filter
    // result. The shimmer covers the content until the presenter answers.
    private fun loadDataFromApi() {
        showLoading()
        presenter.loadData(trainerSlug, categorySlug)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_flive_pastworkouts_page, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    // Both handled items still fall through to super, so its return value is the result.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_filter -> {
                showFilterScreen()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Hides the content and runs the shimmer in its place. View errors are caught and printed
    // rather than thrown.
    override fun showLoading() {
        try {
            mainLayoutFLivePastWorkoutsPage.gone()
            shimmerFLivePastWorkoutsPage.startShimmerAnimation()
            shimmerFLivePastWorkoutsPage.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoading() {
        try {
            mainLayoutFLivePastWorkoutsPage.visible()
            shimmerFLivePastWorkoutsPage.stopShimmerAnimation()
            shimmerFLivePastWorkoutsPage.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // NullPointerException must be matched before RuntimeException, which it extends, to get the
    // "no data" layout instead of Retry. Any other Throwable, such as a checked exception, gets
    // the Retry layout.
    override fun showError(t: Throwable) {
        // For example, an OutOfMemoryError is an Error, so it shows Retry, while a
        // NullPointerException shows "No Workouts Available" with "Change Preference".
        when (t) {
            is Error -> {
                visibleNoResultLayout()
            }

            is NullPointerException -> {
                visibleNoResultLayout(true)
            }

            is RuntimeException -> {
                visibleNoResultLayout()
            }

            else -> {
                visibleNoResultLayout()
            }
        }
    }

    // A null dataObj shows the no-data layout and keeps the previous dataObject. A null workouts
    // does nothing at all. A null section skips its setup, so its views stay as an earlier load
    // left them.
    override fun showData(dataObj: DataObj?) {
        dataObj?.let {
            it.workouts?.let { workouts ->
                workouts.yesterday?.let {
                    setUpYesterdayWorkoutsData(it)
                }
                workouts.lastWeek?.let {
                    setUpLastWeekWorkoutsData(it)
                }
                workouts.restOf?.let {
                    setUpAllWorkoutsData(it)
                }

                // The flag is set true by any section with a non-empty list. It is cleared here
                // when none of the three sections has a non-empty list, counting a null section
                // as empty.
                if (workouts.yesterday?.data.isNullOrEmpty()
                    && workouts.lastWeek?.data.isNullOrEmpty()
                    && workouts.restOf?.data.isNullOrEmpty()) {
                    isWorkoutsAvailable = false
                }
                // This is stored before the empty check, so the "Change Preference" button can
                // open the filter screen even when every section is empty.
                this.dataObject = it
                if (isWorkoutsAvailable) {
                    commonNoResultLayout.gone()
                } else {
                    visibleNoResultLayout(true)
                }
            }
        } ?: run {
            visibleNoResultLayout(true)
        }
    }

    // A null list and an empty list both reach the hide branch. For an empty list, takeIf gives
    // null, return@let yields null, and the elvis run block hides the list and its title.
    private fun setUpYesterdayWorkoutsData(yesterday: Yesterday) {
        val rv = yesterdayWorkoutsRv
        yesterday.data?.let { list ->

            list.takeIf {
                it.isNotEmpty()
            } ?: return@let null

            isWorkoutsAvailable = true

            yesterday.title?.let {
                yesterdayWorkoutsTitleTextTv.text = it
            }
            yesterdayWorkoutsTitleTextTv.visible()
            // The adapter is re-attached and its listeners reassigned on every load. This is
            // harmless because the same instance is reused.
            rv.adapter = adapterYesterdayWorkouts
            adapterYesterdayWorkouts.submitList(list)
            adapterYesterdayWorkouts.videoItemClickListener = {
                openVideoDetailsScreen(it)
            }
            // A trainer or category click reloads this same screen, filtered to that selection.
            adapterYesterdayWorkouts.trainerNameOrCategoryItemClickListener = { trainerSlug, categorySlug, trainerName, categoryName ->
                loadDataForSelectedTrainer(trainerSlug, categorySlug, trainerName, categoryName)
            }
            rv.visible()
            // The yesterday section shows the divider above last week. setUpLastWeekWorkoutsData,
            // which runs next, hides it again if last week is empty.
            dividerLastWeekWorkouts.visible()
        } ?: run {
            rv.gone()
            yesterdayWorkoutsTitleTextTv.gone()
        }
    }

    // Follows the same null and empty handling as the yesterday section. An empty last week hides
    // the divider above it, even if yesterday had just shown it.
    private fun setUpLastWeekWorkoutsData(lastWeek: LastWeek) {
        val rv = lastWeekWorkoutsRv
        lastWeek.data?.let { list ->

            list.takeIf {
                it.isNotEmpty()
            } ?: return@let null

            isWorkoutsAvailable = true

            lastWeek.title?.let {
                lastWeekWorkoutsTitleTextTv.text = it
            }
            lastWeekWorkoutsTitleTextTv.visible()
            rv.adapter = adapterLastWeekWorkouts
            adapterLastWeekWorkouts.submitList(list)
            adapterLastWeekWorkouts.videoItemClickListener = {
                openVideoDetailsScreen(it)
            }
            adapterLastWeekWorkouts.trainerNameOrCategoryItemClickListener = { trainerSlug, categorySlug, trainerName, categoryName ->
                loadDataForSelectedTrainer(trainerSlug, categorySlug, trainerName, categoryName)
            }
            rv.visible()
            // This turns on the divider above the rest section. setUpAllWorkoutsData hides it when
            // that section is empty.
            dividerAllWorkouts.visible()
        } ?: run {
            rv.gone()
            lastWeekWorkoutsTitleTextTv.gone()
            dividerLastWeekWorkouts.gone()
        }
    }

    // Follows the same null and empty handling as the other sections. Its empty branch hides the
    // divider above it.
    private fun setUpAllWorkoutsData(restAll: RestOf) {
        val rv = allWorkoutsRv
        restAll.data?.let { list ->

            list.takeIf {
                it.isNotEmpty()
            } ?: return@let null

            isWorkoutsAvailable = true

            restAll.title?.let {
                allWorkoutsTitleTextTv.text = it
            }
            allWorkoutsTitleTextTv.visible()
            rv.adapter = adapterAllWorkouts
            // Only this adapter gets isVerticalItem set. The other two keep the adapter's default.
            adapterAllWorkouts.isVerticalItem = true
            adapterAllWorkouts.submitList(list)
            adapterAllWorkouts.videoItemClickListener = {
                openVideoDetailsScreen(it)
            }
            adapterAllWorkouts.trainerNameOrCategoryItemClickListener = { trainerSlug, categorySlug, trainerName, categoryName ->
                loadDataForSelectedTrainer(trainerSlug, categorySlug, trainerName, categoryName)
            }
            rv.visible()
        } ?: run {
            rv.gone()
            allWorkoutsTitleTextTv.gone()
            dividerAllWorkouts.gone()
        }
    }

    // Nothing opens unless sessionId and slug are both non-null. Both values travel in a nested
    // Bundle under the "data" extra.
    internal fun openVideoDetailsScreen(data: WorkoutData?) {
        data?.let {
            it.sessionId?.toInt()?.let { sessionId ->
                it.slug?.let { slug ->
                    val intent = Intent(this, FLiveScheduleDetailsActivity::class.java)
                    val myData = Bundle()
                    myData.putInt("sessionId", sessionId)
                    myData.putString("slug", slug)
                    intent.putExtra("data", myData)

                    val receivedIntent = getIntent()
                    receivedIntent?.let {
                        // Forwards this screen's own EventSource extra if it has one, and uses
                        // "FitTv" otherwise.
                        if (receivedIntent.hasExtra("EventSource")) {
                            intent.putExtra("EventSource", receivedIntent.getStringExtra("EventSource"))
                        } else {
                            intent.putExtra("EventSource", "FitTv")
                        }
                    }
                    startActivity(intent)
                }
            }
        }
    }

    // All four fields are overwritten, nulls included. For example, a trainer click with a null
    // categorySlug drops any earlier category filter before reloading.
    internal fun loadDataForSelectedTrainer(trainerSlug: String?,
                                            categorySlug: String?,
                                            trainerName: String?,
                                            categoryName: String?) {
        this.trainerSlug = trainerSlug
        this.categorySlug = categorySlug
        this.trainerName = trainerName
        this.categoryName = categoryName
        loadDataFromApi()
    }

    // The filter screen gets the stored response as JSON, plus only the filter fields that are
    // non-null. The analytics event is pushed before the screen is launched.
    private fun showFilterScreen() {
        this.dataObject?.let {
            val filterIntent = Intent(this, PPSFilter::class.java)
            filterIntent.putExtra("flive_response", it.toJson())
            filterIntent.putExtra("is_from_flive", true)
            trainerSlug?.let {
                filterIntent.putExtra("trainer_slug", trainerSlug)
            }
            trainerName?.let {
                filterIntent.putExtra("trainerName", trainerName)
            }
            categorySlug?.let {
                filterIntent.putExtra("category_slug", categorySlug)
            }
            categoryName?.let {
                filterIntent.putExtra("categoryName", categoryName)
            }

            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
            cleverTapObjectModel.eventInit = "filter"
            cleverTapObjectModel.eventSource = "FitTv"
            cleverTapObjectModel.eventType = "Click"
            pushCleverTap("FitTv", cleverTapObjectModel)

            // The result returns to onActivityResult under FILTER_REQUEST_CODE.
            startActivityForResult(filterIntent, FILTER_REQUEST_CODE)
        }
    }

    // Each call replaces the button's click listener. With true, the button opens the filter
    // screen. With false, it hides this layout and loads again. The noResultsText message is set
    // only in the true case.
    private fun visibleNoResultLayout(isDataNotAvailable: Boolean = false) {
        if (isDataNotAvailable) {
            noResultsText.text = "Sorry!\n\nNo Workouts Available"

            retry.text = "Change Preference"
            retry.setOnClickListener {
                showFilterScreen()
            }
        } else {
            retry.text = "Retry"
            retry.setOnClickListener {
                commonNoResultLayout.gone()
                loadDataFromApi()
            }
        }

        commonNoResultLayout.visible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On an OK result, all four fields are replaced. Any extra that is missing reads as null
        // and so clears that filter. A null data keeps the current filters but still reloads. Any
        // other result goes only to super.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                categorySlug = it.getStringExtra("category_slug")
                categoryName = it.getStringExtra("categoryName")
                trainerSlug = it.getStringExtra("trainer_slug")
                trainerName = it.getStringExtra("trainerName")
            }

            commonNoResultLayout.gone()
            loadDataFromApi()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Clears the two stored FLive preference selections before the activity is destroyed.
    override fun onDestroy() {
        SharedPreferenceUtils.getInstance(this).preferredFLiveServiceSelection = null
        SharedPreferenceUtils.getInstance(this).preferredFLiveTrainerSelection = null
        super.onDestroy()
    }
}
