/*
 * Builds the Fit TV landing screen. onCreate sets up the toolbar, shows a shimmer placeholder and
 * asks the presenter for data, and the results come back through the contract view methods
 * showData or showError. showData sends each of five optional sections (banner header, upcoming
 * workouts, trending past workouts, trainers, rate cards) to its own setup method, which fills
 * that section or hides its views when the data is null or empty. Clicks on list items go to
 * helper methods that start the detail, past-workout or booking screens, carrying the launching
 * intent's EventSource extra forward. Analytics events go out through pushCleverTap on launch, on
 * a video card tap and on opening trainer details.
 */
package com.talrolio.fitternity.ui.fitternitylive.landingpage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.adapters.fitternitylive.landingpage.FLiveCategoryListAdapter
import com.talrolio.fitternity.adapters.fitternitylive.landingpage.FLiveLandingPageOutTrainersListAdapter
import com.talrolio.fitternity.adapters.fitternitylive.landingpage.FLiveLandingPageRateCardOffersListAdapter
import com.talrolio.fitternity.adapters.fitternitylive.landingpage.FLiveLandingPageUpComingWorkoutsListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.fitternitylive.Banner
import com.talrolio.fitternity.models.fitternitylive.Data
import com.talrolio.fitternity.models.fitternitylive.Ratecards
import com.talrolio.fitternity.models.fitternitylive.Trainers
import com.talrolio.fitternity.models.fitternitylive.TrainersList
import com.talrolio.fitternity.models.fitternitylive.TrandingPastWrokout
import com.talrolio.fitternity.models.fitternitylive.UpcomingLive
import com.talrolio.fitternity.models.fitternitylive.WorkoutData
import com.talrolio.fitternity.presenter.fitternitylive.landigpage.FLiveLandingPageContract
import com.talrolio.fitternity.presenter.fitternitylive.landigpage.FLiveLandingPagePresenter
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.ui.fitternitylive.FLiveViewAllSchedulesFragment
import com.talrolio.fitternity.ui.fitternitylive.pastworkoutspage.FLivePastWorkoutsPageActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.koushikdutta.ion.Ion

import io.supercharge.shimmerlayout.ShimmerLayout
import kotlinx.android.synthetic.main.activity_f_live_landing_page.*

class FLiveLandingPageActivity : BaseActivity(), FLiveLandingPageContract.View {
    // One bottom sheet is reused for every trainer-detail popup; showTrainerDetailBottomSheet
    // dismisses it if it is showing and then gives it a newly inflated content view.
    private val dialogCouponBottomSheet by lazy { RoundedBottomSheetDialog(this) }
    // Created lazily, so the first call to loadDataFromApi builds the presenter with this activity
    // as both context and view.
    private val presenter: FLiveLandingPagePresenter by lazy { FLiveLandingPagePresenter(this, this) }
    // The upcoming and past sections use the same adapter type but separate instances, so each
    // list keeps its own items and click listeners.
    private val adapterUpcomingLiveWorkouts: FLiveLandingPageUpComingWorkoutsListAdapter by lazy {
        FLiveLandingPageUpComingWorkoutsListAdapter()
    }

    private val adapterPastWorkouts: FLiveLandingPageUpComingWorkoutsListAdapter by lazy {
        FLiveLandingPageUpComingWorkoutsListAdapter()
    }

    private val adapterOurTrainers: FLiveLandingPageOutTrainersListAdapter by lazy {
        FLiveLandingPageOutTrainersListAdapter()
    }

    private val adapterRateCardOffers: FLiveLandingPageRateCardOffersListAdapter by lazy {
        FLiveLandingPageRateCardOffersListAdapter()
    }

    // Loading starts before the analytics event is built, so the shimmer appears right after the
    // layout and toolbar are ready.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_f_live_landing_page)

        setUpToolbar()

        loadDataFromApi()
        var objectInit = CleverTapObjectModel.cleverTap()
        // The "Initiated" event records where the screen was opened from, but only if the
        // launching intent carries an EventSource extra; otherwise eventSource keeps whatever
        // value cleverTap() gave it.
        this.intent?.let {
            if (it.hasExtra("EventSource")) {
                objectInit.eventSource = it.getStringExtra("EventSource")
            }
        }
        objectInit.eventType = "Initiated"
        pushCleverTap("FitTv",objectInit)
    }

    private fun setUpToolbar() {
        toolbar.title = "Fit TV"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Used both at startup and by the retry button, so every load goes through the shimmer state
    // first.
    private fun loadDataFromApi() {
        showLoading()
        presenter.loadData()
    }

    override fun showLoading() {
        // Any exception thrown while switching views is printed and swallowed, so the visibility
        // change may only partly happen.
        try {
            mainLayoutFLiveLandingPage.gone()
            shimmerFLiveLandingPage.startShimmerAnimation()
            shimmerFLiveLandingPage.visibility = ShimmerLayout.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Not called inside this class; it is part of the contract view and reverses showLoading by
    // showing the content and stopping the shimmer.
    override fun hideLoading() {
        try {
            mainLayoutFLiveLandingPage.visible()
            shimmerFLiveLandingPage.stopShimmerAnimation()
            shimmerFLiveLandingPage.visibility = ShimmerLayout.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The no-result layout is hidden first, so a successful load after a retry clears an earlier
    // error view. Each null section falls into the run block, which hides that section's list,
    // title and related views.
    override fun showData(data: Data) {
        commonNoResultLayout.gone()
        val flPageContainer = fLiveLandingPageTopHeaderContainer
        data.banner?.let {
            setUpBannerHeaderData(it)
            flPageContainer.visible()
        } ?: flPageContainer.gone()
        data.upcomingLive?.let {
            setUpComingWorkoutsData(it)
        } ?: run {
            upcomingWorkoutsRv.gone()
            upcomingWorkoutsTitleTextTv.gone()
            upComingViewScheduleTv.gone()
        }
        data.trandingPastWrokouts?.let {
            setUpTrendingPastWorkoutsData(it)
        } ?: run {
            pastWorkoutsRv.gone()
            pastWorkoutsTitleTextTv.gone()
            pastWorkoutsViewAllTv.gone()
            dividerPastWorkouts.gone()
        }
        data.trainersList?.let {
            setUpOurTrainersData(it)
        } ?: run {
            trainersRv.gone()
            ourTrainerTitleTextTv.gone()
            dividerTrainers.gone()
        }
        data.ratecards?.let {
            setUpRateCardOffersData(it)
        } ?: run {
            planRateCardsRv.gone()
            planRateCardTitleTextTv.gone()
            planUnderLine.gone()
            dividerPlanRateCard.gone()

        }
    }

    // The retry listener is set again on each error. Tapping it hides the error layout and
    // reloads, which shows the shimmer again.
    override fun showError(t: Throwable) {
        commonNoResultLayout.visible()
        retry.setOnClickListener {
            commonNoResultLayout.gone()
            loadDataFromApi()
        }
    }

    // The home arrow acts like the back button, and the superclass result is still returned
    // afterwards.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Up to three header strings go into three fixed TextViews, and a blank string hides its view.
    // For example, ["Live", " "] sets header 1 to "Live" and hides header 2 without touching
    // header 3. A list of four or more strings goes to the empty else branch, so no header text is
    // set, yet the container is still made visible. A null or empty list hides the whole header
    // container.
    private fun setUpBannerHeaderData(bannerData: Banner) {
        val flHeaderContainer = fLiveLandingPageTopHeaderLl
        bannerData.header?.takeIf { it.isNotEmpty() }?.let {
            when (it.size) {
                1 -> {
                    it[0].takeIf { it.isNotBlank() }?.let {
                        fLiveLandingPageTopHeader1Tv.text = it
                        fLiveLandingPageTopHeader1Tv.visible()
                    } ?: fLiveLandingPageTopHeader1Tv.gone()
                }
                2 -> {
                    it[0].takeIf { it.isNotBlank() }?.let {
                        fLiveLandingPageTopHeader1Tv.text = it
                        fLiveLandingPageTopHeader1Tv.visible()
                    } ?: fLiveLandingPageTopHeader1Tv.gone()

                    it[1].takeIf { it.isNotBlank() }?.let {
                        fLiveLandingPageTopHeader2Tv.text = it
                        fLiveLandingPageTopHeader2Tv.visible()
                    } ?: fLiveLandingPageTopHeader2Tv.gone()

                }
                3 -> {
                    it[0].takeIf { it.isNotBlank() }?.let {
                        fLiveLandingPageTopHeader1Tv.text = it
                        fLiveLandingPageTopHeader1Tv.visible()
                    } ?: fLiveLandingPageTopHeader1Tv.gone()

                    it[1].takeIf { it.isNotBlank() }?.let {
                        fLiveLandingPageTopHeader2Tv.text = it
                        fLiveLandingPageTopHeader2Tv.visible()
                    } ?: fLiveLandingPageTopHeader2Tv.gone()

                    it[2].takeIf { it.isNotBlank() }?.let {
                        fLiveLandingPageTopHeader3Tv.text = it
                        fLiveLandingPageTopHeader3Tv.visible()
                    } ?: fLiveLandingPageTopHeader3Tv.gone()
                }
                else -> {

                }

            }
            flHeaderContainer.visible()
        } ?: flHeaderContainer.gone()

        val topBackImage = fLiveLandingPageHeaderImageIv
       // Ion loads the background image URL into the ImageView asynchronously, and the view is
       // shown right away instead of waiting for the load to finish.
       bannerData.backgroundImage?.takeIf { !it.isNullOrBlank() }?.let {
           Ion.with(topBackImage).load(it)
           topBackImage.visible()
       } ?: topBackImage.gone()

        val topTitle = fLiveLandingPageTopTitleTv
        bannerData.text?.takeIf { !it.isNullOrBlank() }?.let {
            topTitle.text = it
            topTitle.visible()
        } ?: topTitle.gone()
    }

    // The parameter is nullable, so there are two paths that hide the section: a null UpcomingLive
    // and an empty or null workout list. Both hide the same three views.
    private fun setUpComingWorkoutsData(upcomingLive: UpcomingLive?) {
        val upcomingWorkoutsRv = upcomingWorkoutsRv

        upcomingLive?.let {
            it.workoutData?.takeIf { it.isNotEmpty() }?.let {
                // A null title leaves the title view in whatever state the layout gave it; it is
                // not hidden here.
                upcomingLive.title?.let {
                    upcomingWorkoutsTitleTextTv.text = it
                    upcomingWorkoutsTitleTextTv.visible()
                }
                // The list is submitted before the listeners are set. Since both are set in the
                // same call on the main thread, items are in place with their listeners before any
                // tap can happen.
                upcomingWorkoutsRv.adapter = adapterUpcomingLiveWorkouts
                adapterUpcomingLiveWorkouts.submitList(it)
                adapterUpcomingLiveWorkouts.videoItemClickListener = { workoutData -> openVideoDetailsScreen(workoutData) }
                adapterUpcomingLiveWorkouts.trainerNameOrCategoryItemClickListener = { trainerSlug, categorySlug, trainerName, categoryName ->
                    openPastWorkoutsScreen(
                        trainerSlug,
                        categorySlug,
                        trainerName,
                        categoryName
                    )
                }

                // The button text comes from the data. Tapping it opens the schedule fragment over
                // this screen instead of starting a new activity.
                upcomingLive.btnText?.takeIf { !it.isNullOrBlank() }?.let {
                    upComingViewScheduleTv.text = it
                    upComingViewScheduleTv.visible()
                    upComingViewScheduleTv.setOnClickListener {
                        //open view schedule Screen
                        openViewScheduleScreen()
                    }
                } ?: upComingViewScheduleTv.gone()
                upcomingLive.text?.takeIf { !it.isNullOrBlank() }?.let {
                    upcomingWorkoutsTextTv.text = it
                    upcomingWorkoutsTextTv.visible()
                } ?: upcomingWorkoutsTextTv.gone()
                upcomingWorkoutsRv.visible()
                // Each section that has items shows the divider placed before the next section.
                // Here that is the divider above past workouts.
                dividerPastWorkouts.visible()
            } ?: run {
                upcomingWorkoutsRv.gone()
                upcomingWorkoutsTitleTextTv.gone()
                upComingViewScheduleTv.gone()
            }
        } ?: run {
            upcomingWorkoutsRv.gone()
            upcomingWorkoutsTitleTextTv.gone()
            upComingViewScheduleTv.gone()
        }
    }

    // Works like the upcoming section but reads the trending past workouts payload. When it has
    // items it shows the divider above trainers.
    private fun setUpTrendingPastWorkoutsData(trandingPastWorkouts: TrandingPastWrokout) {
        val pastWorkoutsRv = pastWorkoutsRv

        trandingPastWorkouts.wrokoutsData?.takeIf { it.isNotEmpty() }?.let {
            trandingPastWorkouts.title?.let {
                pastWorkoutsTitleTextTv.text = it
                pastWorkoutsTitleTextTv.visible()
            }

            pastWorkoutsRv.adapter = adapterPastWorkouts
            adapterPastWorkouts.submitList(it)
            adapterPastWorkouts.videoItemClickListener = { workoutData -> openVideoDetailsScreen(workoutData) }
            adapterPastWorkouts.trainerNameOrCategoryItemClickListener = { trainerSlug, categorySlug, trainerName, categoryName ->
                openPastWorkoutsScreen(
                    trainerSlug,
                    categorySlug,
                    trainerName,
                    categoryName
                )
            }

            trandingPastWorkouts.btnText?.takeIf { !it.isNullOrBlank() }?.let {
                pastWorkoutsViewAllTv.text = it
                pastWorkoutsViewAllTv.visible()
                // "View all" passes four nulls, so the past-workouts screen gets no trainer or
                // category filter extras, only a forwarded EventSource if one exists.
                pastWorkoutsViewAllTv.setOnClickListener {
                    //view all pastWorkout Screen
                    openPastWorkoutsScreen(null, null, null, null)
                }
            } ?: pastWorkoutsViewAllTv.gone()

            trandingPastWorkouts.text?.takeIf { !it.isNullOrBlank() }?.let {
                pastWorkoutsTextTv.text = it
                pastWorkoutsTextTv.visible()
            } ?: pastWorkoutsTextTv.gone()
            pastWorkoutsRv.visible()
            dividerTrainers.visible()
        } ?: run {
            pastWorkoutsRv.gone()
            pastWorkoutsTitleTextTv.gone()
            pastWorkoutsViewAllTv.gone()
            dividerPastWorkouts.gone()
        }
    }

    // A trainer card tap opens the detail bottom sheet, while a tap on one of the trainer's
    // categories goes straight to the filtered past-workouts screen.
    private fun setUpOurTrainersData(ourTrainers: TrainersList) {
        val ourTrainersRv = trainersRv

        ourTrainers.trainersData?.takeIf { it.isNotEmpty() }?.let {
            ourTrainers.title?.let {
                ourTrainerTitleTextTv.text = it
                ourTrainerTitleTextTv.visible()
            }

            ourTrainersRv.adapter = adapterOurTrainers
            adapterOurTrainers.trainerItemClickListener = { trainerObject -> showTrainerDetailBottomSheet(trainerObject) }
            adapterOurTrainers.trainerCategoryItemClickListener = { trainerSlug, categorySlug, trainerName, categoryName ->
                openPastWorkoutsScreen(
                    trainerSlug,
                    categorySlug,
                    trainerName,
                    categoryName
                )
            }

            // The trainers "view all" link is hidden whenever the section has items.
            ourTrainersViewAllTv.gone()
            adapterOurTrainers.submitList(it)

            ourTrainers.text?.takeIf { !it.isNullOrBlank() }?.let {
                ourTrainerTextTv.text = it
                ourTrainerTextTv.visible()
            } ?: ourTrainerTextTv.gone()
            ourTrainersRv.visible()
            // Showing the divider above rate cards here means it depends on trainers having items,
            // not on rate cards having any.
            dividerPlanRateCard.visible()
        } ?: run {
            ourTrainersRv.gone()
            ourTrainerTitleTextTv.gone()
            dividerTrainers.gone()
        }
    }

    // With one plan, the whole list is shown and the toggle is hidden. With more plans, only the
    // first is shown at first, and the toggle switches between all plans and the first one.
    private fun setUpRateCardOffersData(ratCardOffers: Ratecards) {
        val rateCardsRv = planRateCardsRv
        ratCardOffers.ratecardData?.takeIf { it.isNotEmpty() }?.let {
            ratCardOffers.title?.let {
                planRateCardTitleTextTv.text = it
                planRateCardTitleTextTv.visible()
                planUnderLine.visible()
            }

            rateCardsRv.adapter = adapterRateCardOffers
            // A plan is bought as the class video's plan sheet buys it (FLiveScheduleDetailsFragment.onVodPurchaseClick).
            adapterRateCardOffers.rateCardItemClickListener = { plan ->
                startActivity(Intent(this, BookingActivity::class.java).putExtra("TO_BOOK", ModelToBook(this).apply {
                    // Builds the booking request from the tapped plan. A null duration gives a
                    // null serviceDuration and a null price becomes an amount of 0. The type is
                    // always "vod" and the wallet-deduction flag is always set.
                    rateCardId = plan.ratecardId; serviceDuration = plan.duration?.toString(); amount = plan.price ?: 0; type = "vod"; isDeductFromWallet = true
                }))
            }

            if (it.size == 1) {
                planRateCardViewMoreTv.gone()
                adapterRateCardOffers.submitList(it)

            } else {
                planRateCardViewMoreTv.visible()
                // Worked case: with three plans, one card shows. Tapping "VIEW MORE" submits all
                // three and changes the label to "VIEW LESS", and tapping again goes back to one
                // card. The toggle compares the label text exactly, so any other label makes the
                // tap do nothing.
                adapterRateCardOffers.submitList(it.take(1))
                planRateCardViewMoreTv.setOnClickListener { _ ->
                    if (planRateCardViewMoreTv.text == "VIEW MORE") {
                        planRateCardViewMoreTv.text = "VIEW LESS"
                        adapterRateCardOffers.submitList(it)
                    } else if (planRateCardViewMoreTv.text == "VIEW LESS") {
                        planRateCardViewMoreTv.text = "VIEW MORE"
                        adapterRateCardOffers.submitList(it.take(1))

                    }
                }

            }

            ratCardOffers.text?.takeIf { !it.isNullOrBlank() }?.let {
                planRateCardTextTv.text = it
                planRateCardTextTv.visible()
            } ?: planRateCardTextTv.gone()
            rateCardsRv.visible()

        } ?: run {
            rateCardsRv.gone()
            planRateCardTitleTextTv.gone()
            dividerPlanRateCard.gone()
        }
    }


    // Nothing happens, neither analytics nor navigation, unless the workout data, its session id
    // and its slug are all non-null.
    private fun openVideoDetailsScreen(data: WorkoutData?) {
        val objectVideo = CleverTapObjectModel.cleverTap()
        objectVideo.eventInit = "video_card"
        objectVideo.eventSource = "FitTv"
        objectVideo.eventType = "Click"
        data?.let {
            val sessionId = it.sessionId?.toInt()
            val slug = it.slug
            if (sessionId != null && slug != null) {
                val intent = Intent(this, FLiveScheduleDetailsActivity::class.java)
                // The detail screen gets sessionId and slug packed in a nested Bundle under the
                // "data" extra, not as top-level extras.
                val video = Bundle()
                video.putInt("sessionId", sessionId!!)
                video.putString("slug", slug!!)
                intent.putExtra("data", video)
                objectVideo.id = sessionId.toString()
                objectVideo.fittv_slug = slug!!

                // Unlike openPastWorkoutsScreen, this falls back to "FitTv" as the EventSource
                // when the launching intent has none.
                this.intent?.let {
                    if (it.hasExtra("EventSource")) {
                        intent.putExtra("EventSource", it.getStringExtra("EventSource"))
                    } else {
                        intent.putExtra("EventSource", "FitTv")
                    }
                }
                data.sessionTitle?.let {
                    objectVideo.title = it
                }
                data.sessionTrainerDetails?.trainerSlug?.let {
                    objectVideo.trainer = it
                }
                data.sessionCategoryDetails?.categorySlug?.let {
                    objectVideo.category_slug = it
                }
                // The analytics event goes out before the detail activity starts, and it includes
                // title, trainer slug and category slug when they are present.
                pushCleverTap("FitTv",objectVideo)
                startActivity(intent)
            }


        }
    }

    // Each call inflates a new dialog layout and builds a new category adapter, so no views or
    // listeners carry over from a previous trainer.
    private fun showTrainerDetailBottomSheet(trainers: Trainers) {
        val view: View?
        var rv: RecyclerView? = null
        if (dialogCouponBottomSheet.isShowing) {
            dialogCouponBottomSheet.dismiss()
        }
        view = View.inflate(this, R.layout.flive_trainer_details_bottom_dialog, null)
        rv = view.findViewById<RecyclerView>(R.id.trainerCategoryListRv)
        val trainerImageIv = view.findViewById<ImageView>(R.id.trainerImageIv)
        val trainerNameTv = view.findViewById<TextView>(R.id.trainerNameTv)
        val trainerBrietTv = view.findViewById<TextView>(R.id.trainerBrietTv)
        // Image, name and description are shown only when non-blank. The description is rendered
        // from HTML through toHtml.
        trainers.trainerImageUrl?.takeIf { !it.isNullOrBlank() }?.let {
            Ion.with(trainerImageIv).load(it)
            trainerImageIv.visible()
        } ?: trainerImageIv.gone()
        trainers.trainerName?.takeIf { !it.isNullOrBlank() }?.let {
            trainerNameTv.text = it
            trainerNameTv.visible()
        } ?: trainerNameTv.gone()
        trainers.trainerDetails?.takeIf { !it.isNullOrBlank() }?.let {
            trainerBrietTv.text = it.toHtml()
            trainerBrietTv.visible()
        } ?: trainerBrietTv.gone()
        // With no category details, the category list is hidden. Otherwise each category tap opens
        // past workouts filtered by this trainer and category.
        trainers.trainerCategoryDetail?.takeIf { it.isNotEmpty() }?.let {
            val adapterTrainerCategories = FLiveCategoryListAdapter()
            adapterTrainerCategories.trainerData = trainers
            adapterTrainerCategories.listenerForLiveLandingPageTrainerCategory =
                { trainerSlug, categorySlug, trainerName, categoryName ->
                    openPastWorkoutsScreen(
                        trainerSlug,
                        categorySlug,
                        trainerName,
                        categoryName
                    )
                }

            rv?.adapter = adapterTrainerCategories
            adapterTrainerCategories.submitList(it)
            rv?.visible()
        } ?: rv?.gone()
        dialogCouponBottomSheet.setContentView(view!!)
        dialogCouponBottomSheet.show()
        //push cleverTap eventOnTapping view Detail
        var objectModel = CleverTapObjectModel.cleverTap()
        objectModel.eventType = "Click"
        objectModel.eventSource = "FitTv"
        objectModel.eventInit = "trainer_detail"
        // The trainer name is preferred. The slug is used only when the name is null, because a
        // non-null name makes the let return Unit and the elvis branch is skipped.
        trainers.trainerName?.let {
            objectModel.trainer = it
        } ?: trainers.trainerSlug?.let {
            objectModel.trainer = it
        }
        // Only the first category's slug is recorded, and only if the list is non-empty.
        trainers.trainerCategoryDetail?.let {
            if(it.isNotEmpty()){
                objectModel.category_slug = it[0]?.categorySlug
            }
        }
        pushCleverTap("FitTv",objectModel)

    }

    // Each filter extra is added only when its argument is non-null, so the all-null call from
    // "View all" opens an unfiltered list.
    private fun openPastWorkoutsScreen(
        trainerSlug: String?,
        categorySlug: String?,
        trainerName: String?,
        categoryName: String?
    ) {
        //open past workouts  with trainerSlug or catagory slug
        val intent = Intent(this, FLivePastWorkoutsPageActivity::class.java)
        trainerSlug?.let {
            intent.putExtra("trainer_slug", it)
        }
        trainerName?.let {
            intent.putExtra("trainerName", it)
        }
        categoryName?.let {
            intent.putExtra("categoryName", it)
        }
        categorySlug?.let {
            intent.putExtra("category_slug", it)
        }
        // The EventSource extra is forwarded only if the launching intent has one; no default is
        // set here.
        this.intent?.let {
            if (it.hasExtra("EventSource")) {
                intent.putExtra("EventSource", it.getStringExtra("EventSource"))
            }
        }
        startActivity(intent)
    }

    // Adds the schedule fragment on top of the activity's root content view and puts it on the
    // back stack, so the back button removes the fragment before it closes this screen.
    private fun openViewScheduleScreen() {
        supportFragmentManager.beginTransaction().add(android.R.id.content, FLiveViewAllSchedulesFragment.newInstance("", ""))
                .addToBackStack(null).commit()
    }

    private fun openAllTrainersScreen() {
    }
}
