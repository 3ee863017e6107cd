/*
 * Shows the details of one on-demand session and lets the user like it, invite a friend, open
 * trainer details and buy access to it. onViewCreated asks the presenter to load data by slug and
 * session id. The presenter answers through the View callbacks: showLoading, showData or showError
 * switch between the loader, error and content layouts, and setData fills the content.
 * scheduleData, slug and viewCount hold the state that the event-building blocks read. Buying runs
 * VodPurchaseDialog, then BookingActivity (request 1900), then Success (request 1901), and an OK
 * from Success plays the video through the hosting FLiveScheduleDetailsActivity, which setData and
 * playVideo require as the host.
 */
package com.talrolio.fitternity.ui.fitternitylive

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.Success
import com.talrolio.fitternity.adapters.fitternitylive.FLiveSchFitnessFormsAdapter
import com.talrolio.fitternity.adapters.fitternitylive.landingpage.FLiveCategoryListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardData
import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardPopupData
import com.talrolio.fitternity.models.fitternitylive.FLiveScheduleDetailsData
import com.talrolio.fitternity.models.fitternitylive.FLiveSessionCategoryDetailItem
import com.talrolio.fitternity.models.fitternitylive.Trainers
import com.talrolio.fitternity.presenter.fitternitylive.FLiveSchedulePresenter
import com.talrolio.fitternity.presenter.fitternitylive.FLiveSchedulesDetailsContract
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveScheduleDetailsActivity
import com.talrolio.fitternity.ui.fitternitylive.pastworkoutspage.FLivePastWorkoutsPageActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.StringFormatingUtils
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.koushikdutta.ion.Ion

class FLiveScheduleDetailsFragment : BaseFragment(), FLiveSchedulesDetailsContract.View,
        AppBarLayout.OnOffsetChangedListener {
    var url: String? = null
    /**
     * Read from the arguments in onCreate and passed to presenter.loadData; it stays null only
     * when the fragment has no arguments.
     */
    private var sessionId: Int? = null
    /**
     * Filled from the activity's deep-link extras first, then replaced by the "slug" argument when
     * one is present. When it is still null, onViewCreated starts no load.
     */
    private var slug: String? = null
    /**
     * Local copy of the session's view count. setData seeds it, onViewCountIncrement raises it and
     * onActivityResult lowers it, each time redrawn through countFormat without asking the server.
     */
    private var viewCount: Int = 0
    /**
     * Created on first use because requireActivity only works once the fragment is attached; the
     * first use is the load in onViewCreated.
     */
    private val presenter by lazy { FLiveSchedulePresenter(requireActivity(), this) }
    /**
     * Last data given to setData. The event-building blocks read title, id, trainers and forms
     * from it, so before the first showData those fields are simply left unset.
     */
    private var scheduleData: FLiveScheduleDetailsData? = null

    /**
     * Set by onVodPurchaseClick and reused when request 1900 returns, with eventType changed to
     * "Success" before it goes to the Success screen; null if no purchase was started from this
     * instance.
     */
    private var cleverTapObjectModel: CleverTapObjectModel? = null

    // Clever tap field
    private var eventSource: String? = null

    /**
     * Booking request built by onVodPurchaseClick and sent to BookingActivity under "TO_BOOK".
     */
    var toBook: ModelToBook? = null

    /**
     * A single dialog reused for every trainer sheet. showTrainerDetailBottomSheet and
     * openPastWorkoutsScreen dismiss it first if it is showing.
     */
    private val dialogCouponBottomSheet: RoundedBottomSheetDialog by lazy {
        RoundedBottomSheetDialog(requireActivity())

    }

    /**
     * Receives the app bar's vertical offset from onOffsetChanged; it does nothing until the host
     * assigns a handler.
     */
    var scrollListener: (Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a deep-link launch, flagged by "is_deep_link_flag" in the activity intent, supplies
        // a slug from the activity's extras.
        if (activity?.intent?.getBooleanExtra("is_deep_link_flag", false) == true) {
            activity?.intent?.extras?.getString("slug")?.let {
                slug = it
            }
        }

        // Runs after the deep-link check, so a non-null "slug" argument overrides the deep-link
        // slug. Bundle.getInt returns 0 for a missing key, so sessionId is 0 rather than null when
        // arguments exist without it.
        arguments?.let {
            sessionId = it.getInt(ARG_ID)
            sessionId = it.getInt("sessionId")
            if (it.getString(ARG_SLUG) != null) {
                slug = it.getString(ARG_SLUG)
            }
        }
    }

    /**
     * Loads here, after the view exists, because each presenter callback looks up widgets through
     * view!!. With a null slug nothing is loaded and the screen stays in its layout's initial
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        slug?.let {
            presenter.loadData(sessionId, it)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_flive_schedule_details, container, false)
    }

    /**
     * Hides the loader and error layouts, shows the content layout, then fills it.
     */
    override fun showData(data: FLiveScheduleDetailsData) {

        view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailParentLay).visible()
        view!!.findViewById<RelativeLayout>(R.id.fLiveSchDetailsLoader).gone()
        view!!.findViewById<View>(R.id.fLiveSchDetailErrorLayout).gone()
        setData(data)
    }

    /**
     * Shows only the error layout. Retry needs both sessionId and slug to be non-null, while the
     * first load in onViewCreated needs only the slug.
     */
    override fun showError(t: Throwable) {

        view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailParentLay).gone()
        view!!.findViewById<RelativeLayout>(R.id.fLiveSchDetailsLoader).gone()

        view!!.findViewById<View>(R.id.fLiveSchDetailErrorLayout).visible()
        view!!.findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
            if (sessionId != null && slug != null)
                presenter.loadData(sessionId, slug!!)
        }

    }

    /**
     * Shows only the loader while the presenter fetches data.
     */
    override fun showLoading() {
        view!!.findViewById<View>(R.id.fLiveSchDetailErrorLayout).gone()
        view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailParentLay).gone()
        view!!.findViewById<RelativeLayout>(R.id.fLiveSchDetailsLoader).visible()
    }

    /**
     * Only a successful like changes the button; on failure the button keeps its current text and
     * icon. The pushed event carries the title, slug, session id, first trainer's name and, unlike
     * the other events here, the slug of the first sub-category rather than of the first fitness
     * form.
     */
    override fun onLikedStatus(success: Boolean) {
        if (success) {
            view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).text = "LIKED"
            view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).setIconResource(R.drawable.ic_thumb_up_orange_24dp)

            val cleverTapModel = CleverTapObjectModel.cleverTap()

            cleverTapModel.eventType = "Click"
            cleverTapModel.eventInit = "like"
            cleverTapModel.eventSource = "FitTvDetail"
            scheduleData?.sessionData?.sessionTitle?.let {
                cleverTapModel.title = it
            }

            slug?.let {
                cleverTapModel.fittv_slug = it
            }

            scheduleData?.sessionData?.sessionId?.let {
                cleverTapModel.id = it.toString()
            }

            scheduleData?.sessionData?.sessionTrainerDetails?.let {
                if (it.isNotEmpty()) {
                    it[0].trainerName?.let {
                        cleverTapModel.trainer = it
                    }
                }
            }

            scheduleData?.sessionData?.sessionSubCategroyDetails?.let {
                if (it.isNotEmpty()) {
                    it[0].subCategorySlug?.let {
                        cleverTapModel.category_slug = it
                    }
                }
            }

            pushCleverTap("FitTv", cleverTapModel, requireActivity())
        }
    }

    /**
     * Raises the local count by one and redraws it, for example 999 becomes 1000 before
     * countFormat formats it. Nothing happens when success is false.
     */
    override fun onViewCountIncrement(success: Boolean) {
        if (success) {
            viewCount++

            view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailViewCountTV).text = countFormat(viewCount)
        }
    }

    /**
     * Stores the data, then, only when sessionData is present, styles the buttons, hands the data
     * to the host activity and fills each section. A section whose data is null is hidden, so a
     * reload with less data also hides sections shown earlier. The "fittv_detail" event at the end
     * is pushed even when sessionData is null.
     */
    fun setData(data: FLiveScheduleDetailsData) {

        scheduleData = data

        data.sessionData?.let { sessionData ->

            setUpButtons()
            (requireActivity() as FLiveScheduleDetailsActivity).setData(data)
            // The invite button is shown only when share info exists. Its label falls back to
            // "INVITE FRIEND" when the server gives no text.
            sessionData.shareInfo?.let { shareInfo ->
                view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).visible()
                shareInfo.shareButtonText?.let {
                    view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).text = it
                } ?: run {
                    view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).text = "INVITE FRIEND"
                }

                // A tap shares only when the share message is non-null and the fragment is still
                // attached to an activity. The event is then built from scheduleData at the time
                // of the tap, not at the time setData ran.
                view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).setOnClickListener {
                    shareInfo.message?.let {
                        activity?.let { activity ->
                            Utils.shareIntentWithChooser(it, activity)

                            val cleverTapModel = CleverTapObjectModel.cleverTap()

                            cleverTapModel.eventType = "Click"
                            cleverTapModel.eventInit = "invite"
                            cleverTapModel.eventSource = "FitTvDetail"
                            scheduleData?.sessionData?.sessionTitle?.let {
                                cleverTapModel.title = it
                            }

                            slug?.let {
                                cleverTapModel.fittv_slug = it
                            }

                            scheduleData?.sessionData?.sessionId?.let {
                                cleverTapModel.id = it.toString()
                            }

                            scheduleData?.sessionData?.sessionTrainerDetails?.let {
                                if (it.isNotEmpty()) {
                                    it[0].trainerName?.let {
                                        cleverTapModel.trainer = it
                                    }
                                }
                            }

                            scheduleData?.sessionData?.fitnessForms?.fitnessForms?.let {
                                if (it.isNotEmpty()) {
                                    it[0].slug?.let {
                                        cleverTapModel.category_slug = it
                                    }
                                }
                            }

                            pushCleverTap("FitTv", cleverTapModel, requireActivity())
                        }
                    }

                }

            } ?: run {
                view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).gone()
            }
            sessionData.sessionTitle?.let {
                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailServiceNameTV).visible()
                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailServiceNameTV).text = it
            } ?: run {
                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailServiceNameTV).gone()
            }

            // An empty trainer list is treated like a null one and hides the trainer row. Only the
            // first trainer is shown, and tapping its name opens that trainer's sheet.
            sessionData.sessionTrainerDetails?.takeIf { it.isNotEmpty() }?.let { trainers ->
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailTrainerLay).visible()

                trainers[0].trainerImageUrl?.let {
                    view!!.findViewById<ImageView>(R.id.fLiveSchDetailTrainerIV).visible()
                    Ion.with(view!!.findViewById<ImageView>(R.id.fLiveSchDetailTrainerIV)).load(it)
                } ?: run {
                    view!!.findViewById<ImageView>(R.id.fLiveSchDetailTrainerIV).gone()
                }

                trainers[0].trainerName?.let {
                    view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailTrainerNameTV).visible()
                    view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailTrainerNameTV).text = it

                    // The underlined name opens the trainer sheet when tapped.
                    view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailTrainerNameTV).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

                    view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailTrainerNameTV).setOnClickListener {
                        showTrainerDetailBottomSheet(trainers[0])
                    }

                } ?: run {
                    view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailTrainerNameTV).gone()
                }

            } ?: run {
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailTrainerLay).gone()
            }

            // When the server sends no count, both views are hidden and viewCount keeps its
            // previous value, which is 0 on the first load.
            sessionData.sessionViewCount?.let {
                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailViewCountTV).visible()
                view!!.findViewById<RalewayRegularNew>(R.id.fLiveSchDetailViewTextTV).visible()
                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailViewCountTV).text = countFormat(it)

                viewCount = it

            } ?: run {
                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailViewCountTV).gone()
                view!!.findViewById<RalewayRegularNew>(R.id.fLiveSchDetailViewTextTV).gone()
            }

            sessionData.about?.let {
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailsInfoLay2).visible()

                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailAboutHeaderTV).text = it.title

                view!!.findViewById<RalewayRegularNew>(R.id.fLiveSchDetailAboutSubTextTV).text = it.description.toHtml()

            } ?: run {
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailsInfoLay2).gone()
            }

            sessionData.prepare?.let {
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailPrepareLay).visible()

                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailPrepareHeaderTV).text = it.title

                view!!.findViewById<RalewayRegularNew>(R.id.fLiveSchDetailPrepareSubTextTV).text = it.description.toHtml()

            } ?: run {
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailPrepareLay).gone()
            }

            // The fitness forms list gets a fresh horizontal adapter on every setData, so a reload
            // replaces the old list instead of adding to it.
            sessionData.fitnessForms?.let {

                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailFitFormsLay).visible()

                view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailFitFormsHeaderTV).text = it.title
                val adapter = FLiveSchFitnessFormsAdapter()
                view!!.findViewById<RecyclerView>(R.id.fLiveSchDetailFitFormsRV).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                view!!.findViewById<RecyclerView>(R.id.fLiveSchDetailFitFormsRV).adapter = adapter

                adapter.data = it.fitnessForms as ArrayList<FLiveSessionCategoryDetailItem>
            } ?: run {
                view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailFitFormsLay).gone()
            }

            // A null like flag is shown the same way as false, as "LIKE" with the idle icon.
            sessionData.like?.let {
                if (it == true) {
                    view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).text = "LIKED"
                    view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).setIconResource(R.drawable.ic_thumb_up_orange_24dp)
                } else if (it == false) {

                    view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).text = "LIKE"
                    view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).setIconResource(R.drawable.ic_thumb_up_idle_24dp)

                }
            } ?: run {
                view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).text = "LIKE"
                view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).setIconResource(R.drawable.ic_thumb_up_idle_24dp)
            }

            // The benefits block is shown only when its description is non-blank. A null or blank
            // description hides it even if a title is present.
            view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailsBenefitLay).also { parentView ->
                sessionData.workoutBenefits?.let {
                    if (!it.description.isNullOrBlank()) {
                        view!!.findViewById<RalewayRegularNew>(R.id.fLiveSchDetailBenefitDescriptionTextTV).text = it.description?.toHtml()
                        view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailBenefitHeaderTV).text = it.title

                        parentView.visible()
                    } else {
                        parentView.gone()
                    }
                } ?: run {
                    parentView.gone()
                }
            }


            // Same rule as the benefits block: the exercises block needs a non-blank description
            // and is hidden otherwise.
            view!!.findViewById<LinearLayout>(R.id.fLiveSchDetailExercisesLay).also { parentView ->
                sessionData.workoutExercises?.let {
                    if (!it.description.isNullOrBlank()) {
                        view!!.findViewById<RalewayRegularNew>(R.id.fLiveSchDetailExercisesDescriptionTextTV).text = it.description?.toHtml()
                        view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailExercisesHeaderTV).text = it.title

                        parentView.visible()
                    } else {
                        parentView.gone()
                    }
                } ?: run {
                    parentView.gone()
                }
            }

        }

        // Pushed on every setData, including after a retry. eventSource is set only when the
        // launching intent carries "EventSource".
        val cleverTapModel = CleverTapObjectModel.cleverTap()

        cleverTapModel.eventType = "Initiated"
        cleverTapModel.eventInit = "fittv_detail"
        activity?.intent?.let {
            if (it.hasExtra("EventSource")) {
                cleverTapModel.eventSource = it.getStringExtra("EventSource")
            }
        }

        scheduleData?.sessionData?.sessionTitle?.let {
            cleverTapModel.title = it
        }

        slug?.let {
            cleverTapModel.fittv_slug = it
        }

        scheduleData?.sessionData?.sessionId?.let {
            cleverTapModel.id = it.toString()
        }

        // Only the first trainer's name is recorded, and only when the list is non-empty.
        scheduleData?.sessionData?.sessionTrainerDetails?.let {

            if (it.isNotEmpty()) {
                it[0]?.let {

                    it.trainerName?.let {
                        cleverTapModel.trainer = it
                    }
                }
            }
        }

        // The category slug is taken from the first fitness form when the list has one.
        scheduleData?.sessionData?.fitnessForms?.fitnessForms?.let {

            if (it.isNotEmpty()) {
                it[0].slug?.let {
                    cleverTapModel.category_slug = it
                }
            }

        }

        pushCleverTap("FitTv", cleverTapModel, requireActivity())
    }

    /**
     * Called from setData on each load, so the like listener is set again every time. The
     * presenter's result comes back through onLikedStatus.
     */
    fun setUpButtons() {

        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).backgroundTintList = ContextCompat.getColorStateList(requireActivity(), R.color.white)
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).strokeColor = ContextCompat.getColorStateList(requireActivity(), R.color.mat_orange)
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).strokeWidth = 2
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).setTextColor(ContextCompat.getColor(requireActivity(), R.color.mat_orange))
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).backgroundTintList = ContextCompat.getColorStateList(requireActivity(), R.color.white)
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).strokeColor = ContextCompat.getColorStateList(requireActivity(), R.color.mat_orange)
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).strokeWidth = 2
        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsInviteButton).setTextColor(ContextCompat.getColor(requireActivity(), R.color.mat_orange))

        view!!.findViewById<MaterialButton>(R.id.fLiveSchDetailsLikeButton).setOnClickListener { presenter.onLiked() }
    }


    /**
     * Builds a new sheet view on each call and hides every field that is null or blank. Tapping a
     * category in the list calls openPastWorkoutsScreen with the trainer and category values. A
     * click event with the same session fields as playVideo is pushed after the sheet is shown.
     */
    private fun showTrainerDetailBottomSheet( trainers: Trainers) {

        if (dialogCouponBottomSheet.isShowing) {
            dialogCouponBottomSheet.dismiss()
        }

        var trainerView: View? = null
        // Inflated with a null parent because the view is handed to the dialog through
        // setContentView.
        trainerView = View.inflate(requireActivity(), R.layout.flive_trainer_details_bottom_dialog, null)

        val trainerCategoryRcv = trainerView.findViewById<RecyclerView>(R.id.rcv_trainer_category_list)
        val trainerImg = trainerView.findViewById<ImageView>(R.id.iv_flive_trainer_image)
        val trainerName = trainerView.findViewById<TextView>(R.id.tv_flive_trainer_name)
        val trainerDetails = trainerView.findViewById<TextView>(R.id.tv_about_flive_trainer)

        trainers.let {
            it.trainerImageUrl?.takeIf { it.isNotBlank() }?.let {
                Ion.with(trainerImg).load(it)
                trainerImg.visible()
            } ?: run {
                trainerImg.gone()
            }
        }

        trainers.let {
            it.trainerName?.takeIf { it.isNotBlank() }?.let {
                trainerName.text = it
                trainerName.visible()
            } ?: run {
                trainerName.gone()
            }
        }

        trainers.let {
            it.trainerDetails?.takeIf { it.isNotBlank() }?.let {
                trainerDetails.text = it.toHtml()
                trainerDetails.visible()
            } ?: run {
                trainerDetails.gone()
            }
        }

        // The category list appears only when the trainer has at least one category. The adapter
        // also receives the whole trainer so it can pass trainer values to the callback.
        trainers.let {
            it.trainerCategoryDetail?.takeIf { it.isNotEmpty() }?.let {

                val trainerListAdapter = FLiveCategoryListAdapter()
                trainerListAdapter.trainerData = trainers
                trainerListAdapter.listenerForLiveLandingPageTrainerCategory = ::openPastWorkoutsScreen
                trainerCategoryRcv.adapter = trainerListAdapter
                trainerListAdapter.submitList(it)
                trainerCategoryRcv.visible()
            } ?: run {
                trainerCategoryRcv.gone()
            }
        }

        // The content is replaced before show, so a sheet dismissed above reopens with the new
        // trainer.
        dialogCouponBottomSheet.setContentView(trainerView)
        dialogCouponBottomSheet.show()

        val cleverTapModel = CleverTapObjectModel.cleverTap()

        cleverTapModel.eventType = "Click"
        cleverTapModel.eventInit = "play_video"
        cleverTapModel.eventSource = "FitTvDetail"
        scheduleData?.sessionData?.sessionTitle?.let {
            cleverTapModel.title = it
        }

        slug?.let {
            cleverTapModel.fittv_slug = it
        }

        scheduleData?.sessionData?.sessionId?.let {
            cleverTapModel.id = it.toString()
        }

        scheduleData?.sessionData?.sessionTrainerDetails?.let {
            if (it.isNotEmpty()) {
                it[0].trainerName?.let {
                    cleverTapModel.trainer = it
                }
            }
        }

        scheduleData?.sessionData?.fitnessForms?.fitnessForms?.let {
            if (it.isNotEmpty()) {
                it[0].slug?.let {
                    cleverTapModel.category_slug = it
                }
            }
        }
        pushCleverTap("FitTv", cleverTapModel, requireActivity())
    }

    /**
     * Closes the trainer sheet first so it does not stay open over the new screen. Each extra is
     * added only when its value is non-null, so the past-workouts screen sees a null value as a
     * missing key.
     */
    internal fun openPastWorkoutsScreen(trainerSlug: String?, categorySlug: String?, trainerName: String?, categoryName: String?) {
        if (dialogCouponBottomSheet.isShowing) {
            dialogCouponBottomSheet.dismiss()
        }
        val intent = Intent(requireActivity(), FLivePastWorkoutsPageActivity::class.java)
        if (trainerSlug != null) intent.putExtra("trainer_slug", trainerSlug)
        if (trainerName != null) intent.putExtra("trainerName", trainerName)
        if (categorySlug != null) intent.putExtra("category_slug", categorySlug)
        if (categoryName != null) intent.putExtra("categoryName", categoryName)
        startActivity(intent)
    }


    /**
     * Handles three request codes. 1 adjusts the shown view count, 1900 returns from
     * BookingActivity, and 1901 returns from the Success screen started here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Request code 1 with RESULT_CANCELED takes one off the view count held here and redraws
        // it. Nothing is reloaded from the server.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            viewCount = viewCount - 1

            view!!.findViewById<RalewayMediumNew>(R.id.fLiveSchDetailViewCountTV).text = countFormat(viewCount)
        }

        // The booking result is acted on only with RESULT_OK, non-null data and a "TO_BOOK" extra.
        // The returned request, not the local toBook field, is forwarded to Success.
        if (requestCode == 1900 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("TO_BOOK")) {

            val toBook = data.getParcelableExtra<ModelToBook>("TO_BOOK")

            val intent = Intent(requireActivity(), Success::class.java)

            intent.putExtra("TO_BOOK", toBook)

            // The model saved by onVodPurchaseClick is changed to a "Success" event and passed on.
            // When it is null, the Success screen gets no model.
            cleverTapObjectModel?.let {
                it.eventType = "Success"
                intent.putExtra("cleverTapObjectModel", it)
            }

            startActivityForResult(intent, 1901)
        }

        // An OK from the Success screen starts playback, which also pushes the play event.
        if (requestCode == 1901 && resultCode == Activity.RESULT_OK) {

            playVideo()

        }

        // Calls super after handling the codes here, so this fragment's handling runs first.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Forwards each app bar offset change to whatever handler scrollListener holds.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        scrollListener(verticalOffset)
    }

    companion object {
        /**
         * The keys match those read in onCreate: "sessionId" for the id and "slug" for the slug.
         */
        private const val ARG_ID = "sessionId"

        private const val ARG_SLUG = "slug"

        @JvmStatic
        fun newInstance(param1: String, param2: String): FLiveScheduleDetailsFragment {
            val fragment = FLiveScheduleDetailsFragment()

            return fragment
        }
    }

    /**
     * Passes a played video on to presenter.onVideoViewed.
     */
    fun onVideoOlayed() {
        presenter.onVideoViewed()
    }

    /**
     * Puts the popup data into the dialog before showing it. The buy listener is set right after
     * show, and because a dialog fragment is added through a fragment transaction, it is in place
     * before the user can tap. A tap leads to onVodPurchaseClick.
     */
    override fun showSellDialog(data: FLiveRatecardPopupData) {

        vodRatecardDialog.fLiveRateCardPopup = data
        vodRatecardDialog.show(this.childFragmentManager, "Vod Purchase")
        vodRatecardDialog.buyListener = {
            onVodPurchaseClick(it)
        }
        Utils.getScreenHeight(requireActivity())

    }

    /**
     * Asks the presenter for the rate card popup data.
     */
    fun loadRatecardDialog(url: String) {
        presenter.getRatecardPopupData()
    }

    /**
     * The host activity plays the video, and then a click event with the session's title, slug,
     * id, first trainer and first fitness form slug is pushed.
     */
    override fun playVideo() {

        (requireActivity() as FLiveScheduleDetailsActivity).playVideo()

        val cleverTapModel = CleverTapObjectModel.cleverTap()

        cleverTapModel.eventType = "Click"
        cleverTapModel.eventInit = "play_video"
        cleverTapModel.eventSource = "FitTvDetail"
        scheduleData?.sessionData?.sessionTitle?.let {
            cleverTapModel.title = it
        }

        slug?.let {
            cleverTapModel.fittv_slug = it
        }

        scheduleData?.sessionData?.sessionId?.let {
            cleverTapModel.id = it.toString()
        }

        scheduleData?.sessionData?.sessionTrainerDetails?.let {
            if (it.isNotEmpty()) {
                it[0].trainerName?.let {
                    cleverTapModel.trainer = it
                }
            }
        }

        scheduleData?.sessionData?.fitnessForms?.fitnessForms?.let {
            if (it.isNotEmpty()) {
                it[0].slug?.let {
                    cleverTapModel.category_slug = it
                }
            }
        }
        pushCleverTap("FitTv", cleverTapModel, requireActivity())
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Converts a count to display text through StringFormatingUtils.withSuffix; the view count is
     * shown through this in setData, onViewCountIncrement and onActivityResult.
     */
    private fun countFormat(count: Int): String? {
        return StringFormatingUtils.withSuffix(count)
    }

    /**
     * One dialog instance kept for the fragment's life and reused by every showSellDialog call.
     */
    private val vodRatecardDialog: VodPurchaseDialog by lazy {
        VodPurchaseDialog()
    }

    /**
     * Builds the booking request from the chosen rate card and the stored user details, then opens
     * BookingActivity for request 1900. A null rate card field leaves its booking field unset. For
     * example, a duration of 30 becomes serviceDuration "30". The type is always "vod" and wallet
     * deduction is always on.
     */
    fun onVodPurchaseClick(ratecardObj: FLiveRatecardData) {

        toBook = ModelToBook(requireActivity())

        ratecardObj.ratecardId?.let {
            toBook?.rateCardId = it
        }

        ratecardObj.duration?.let {
            toBook?.serviceDuration = it.toString()
        }

        ratecardObj.price?.let { toBook?.amount = it }
        toBook?.let { it.customerPhone = SharedPreferenceUtils.getInstance(requireActivity()).userMob }
        toBook?.let { it.customerEmail = SharedPreferenceUtils.getInstance(requireActivity()).userEmail }
        toBook?.let { it.customerName = SharedPreferenceUtils.getInstance(requireActivity()).userName }
        toBook?.let { it.customerIdentity = "email" }
        toBook?.let { it.customerSource = "android" }
        toBook?.let { it.gender = SharedPreferenceUtils.getInstance(requireActivity()).userGender }
        toBook?.let { it.type = "vod" }
        toBook?.let { it.isDeductFromWallet = true }
        // skipShareDetails is only ever set to true here. A false or null value leaves
        // ModelToBook's own value unchanged.
        ratecardObj.skipShareDetail?.let {
            if (it == true) {
                toBook?.let { it.skipShareDetails = true }
            }
        }

        // Built with the constructor instead of cleverTap(), and no eventInit is set. The event
        // source comes only from the launching intent's "EventSource" extra.
        val cleverTapModel = CleverTapObjectModel()
        activity?.intent?.let {
            if (it.hasExtra("EventSource")) {
                cleverTapModel.eventSource = it.getStringExtra("EventSource")
            }
        }

        cleverTapModel.eventType = "Click"

        scheduleData?.sessionData?.sessionTitle?.let {
            cleverTapModel.title = it
        }

        slug?.let {
            cleverTapModel.fittv_slug = it
        }

        scheduleData?.sessionData?.sessionId?.let {
            cleverTapModel.id = it.toString()
        }

        scheduleData?.sessionData?.sessionTrainerDetails?.let {

            it?.let {
                if (it.isNotEmpty()) {
                    it[0]?.let {

                        it.trainerName?.let {
                            cleverTapModel.trainer = it
                        }
                    }
                }
            }


        }

        // As in onLikedStatus, the category slug comes from the first sub-category, not from the
        // fitness forms.
        scheduleData?.sessionData?.sessionSubCategroyDetails?.let {
            if (it.isNotEmpty()) {
                it[0].subCategorySlug?.let {
                    cleverTapModel.category_slug = it
                }
            }
        }

        // The session time is stored as text in the event's duration field.
        scheduleData?.sessionData?.sessionTime?.let {
            cleverTapModel.duration = it.toString()
        }

        // rate_card_id is filled only when the rate card gave an id above, since toBook is freshly
        // built on each click.
        toBook?.let {
            it.rateCardId?.let {
                cleverTapModel.rate_card_id = it.toString()
            }
        }

        // Kept so the 1900 result can reuse this model when it opens the Success screen.
        cleverTapObjectModel = cleverTapModel

        val intent = Intent(requireActivity(), BookingActivity::class.java)
        intent.putExtra("TO_BOOK", toBook)
        intent.putExtra("cleverTapObjectModel", cleverTapModel)
        // The booking screen is started before the purchase dialog is dismissed, and its result
        // returns to this fragment's onActivityResult under 1900.
        startActivityForResult(intent, 1900)
        vodRatecardDialog.dismiss()
    }

    fun onButtonPressed(uri: Uri) {

    }
}
