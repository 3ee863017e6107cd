/*
 * Shows one bookable service and turns the user's slot choice into a booking. The fragment reads
 * slugs and optional date, time tag, position and query values from its arguments or the host
 * intent, hands them to ServicePagePresenter, and fills the page when the showData callback
 * arrives. Slot taps, the book button and the slot picker's result all lead to showUpSellDialog,
 * which either opens the pass upsell sheet or calls proceedToBookAll; that builds a ModelToBook,
 * and proceed starts BookingActivity. Pass upsell results come back through onActivityResult into
 * proceedToBookPass. The lateinit data and service fields are assigned only in showData, so
 * handlers that read them depend on a completed load.
 */
package com.talrolio.fitternity.ui.paypersession

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.adapters.paypersession.DynamicPricingAdapter
import com.talrolio.fitternity.adapters.paypersession.FacilitiesAdapter
import com.talrolio.fitternity.adapters.paypersession.HowItWorksAdapter
import com.talrolio.fitternity.adapters.paypersession.ReviewsPagerAdapter
import com.talrolio.fitternity.adapters.paypersession.ServicePagerAdapter
import com.talrolio.fitternity.common.PendingPaymentUtility
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.fragments.YouTubePlayerDialog
import com.talrolio.fitternity.gcm.NotificationHelper
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.home.BookTrialDataWothPass
import com.talrolio.fitternity.models.payPerSession.servicepage.Data
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.talrolio.fitternity.models.payPerSession.servicepage.Service
import com.talrolio.fitternity.models.payPerSession.servicepage.Slots
import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.talrolio.fitternity.models.vendor.CovidPrecautions
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore
import com.talrolio.fitternity.presenter.paypersession.ServicePageContract
import com.talrolio.fitternity.presenter.paypersession.ServicePagePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog
import com.talrolio.fitternity.ui.gallery.Gallery
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity
import com.talrolio.fitternity.ui.review.UserReview
import com.talrolio.fitternity.ui.slotselection.SlotSelectionActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils
import com.talrolio.fitternity.view.ExpandablePanel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.youtube.player.YouTubeApiServiceUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeIntents
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.koushikdutta.ion.Ion

import java.net.SocketException
import java.net.SocketTimeoutException

import kotlin.math.abs

import kotlinx.android.synthetic.main.fragment_service_page.*

import org.joda.time.DateTime

/**
 * Implements ServicePageContract.View, and the presenter is built with this fragment as its view,
 * so showLoading, showData, showError, showtimeTravel and timeTravelError are the entry points for
 * presenter results.
 */
class ServicePageFragment : BaseFragment(), ServicePageContract.View  {
    /**
     * Created on first access with this fragment as its view, using context on API 23 and above
     * and the activity below that; both use !!, so the first access must happen while attached.
     * onDestroy also reads it, so when onViewCreated finishes early the presenter is first created
     * there just to be detached.
     */
    val presenter by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ServicePagePresenter(this, context!!)
        else ServicePagePresenter(this, activity!!);
    }

    /**
     * Assigned fresh by both proceedToBookAll overloads before being handed to proceed, so it
     * always describes the latest booking attempt.
     */
    private lateinit var clevertapBooking: CleverTapObjectModel

    /**
     * Set only in showData. The share action checks isInitialized first; the book button,
     * isPaymentPending and the analytics blocks read it directly and throw if no load has
     * finished.
     */
    private lateinit var data: Data

    /**
     * One dialog instance is reused for every showUpSellDialog call; its slot and listeners are
     * overwritten each time, and proceedToBookAll and openUpsellActivity dismiss it only when it
     * is both added and visible.
     */
    private val upsellDialog by lazy { OnePassServiceUpsellBottomDialog() }

    /**
     * Read only from the host activity's intent, never from the arguments; null when there is no
     * activity, and false when the extra is missing.
     */
    val isFromMyBooking: Boolean? by lazy {
        activity?.intent?.getBooleanExtra("isFromMyBooking", false)
    }

    /**
     * Each of these lazy values looks in the arguments first and falls back to the host intent,
     * and is cached on first read, so later argument changes are not seen. The init block gives
     * arguments an empty Bundle, so the !! holds unless a caller sets the arguments to null.
     */
    val finderSlug: String? by lazy {
        arguments!![FINDERSLUG] as? String ?: activity?.intent?.getStringExtra(FINDERSLUG)
    }

    val serviceSlug: String? by lazy {
        arguments!![SERVICESLUG] as? String ?: activity?.intent?.getStringExtra(SERVICESLUG)
    }

    /**
     * Goes only into the id field of analytics events; the service's own id from the loaded data
     * is used for booking.
     */
    val id: String? by lazy {
        arguments!![ID] as? String ?: activity?.intent?.getStringExtra(ID)
    }

    val name: String? by lazy {
        arguments!![NAME] as? String ?: activity?.intent?.getStringExtra(NAME)
    }

    /**
     * Copied into workout_type on every analytics event the page sends.
     */
    val sessiontype: String? by lazy {
        arguments!!["session_type"] as? String ?: activity?.intent?.getStringExtra("session_type")
    }

    /**
     * Used as the source of the "Initiated" event in showData and written over the source of any
     * analytics object that proceed forwards to BookingActivity.
     */
    val eventSource: String? by lazy {
        arguments!!["EventSource"] as? String ?: activity?.intent?.getStringExtra("EventSource")
    }

    /**
     * Unlike its neighbours this one uses a safe call on arguments; the value goes unchanged to
     * presenter.loadData.
     */
    private val queryParam: String? by lazy {
        arguments?.get("queryParams") as? String ?: activity?.intent?.getStringExtra("queryParams")
    }


    /**
     * Passed to presenter.loadData together with date and the query parameters.
     */
    val timeTag: String? by lazy {
        arguments!![TIMETAG] as? String ?: activity?.intent?.getStringExtra(TIMETAG)
    }

    /**
     * Sent to loadData and to analytics, and in showAllSlots a non-null date makes the stored
     * position win over the service's pageIndex.
     */
    val date: String? by lazy {
        arguments!![DATE] as? String ?: activity?.intent?.getStringExtra(DATE)
    }

    /**
     * getIntExtra falls back to 0, so this is null only when there is no activity or intent; a
     * missing POSITION extra therefore reads as 0, not null.
     */
    val position: Int? by lazy {
        arguments!![POSITION] as? Int ?: activity?.intent?.getIntExtra(POSITION, 0)
    }

    /**
     * The loaded service, taken from data.service in showData; almost every click handler after
     * loading reads it.
     */
    private lateinit var service: Service

    /**
     * Holds the backdrop photo URLs; its count decides which chevrons the page listener shows and
     * where the right chevron stops.
     */
    private val pagerAdapter by lazy {
        ServicePagerAdapter(context!!)
    }

    private val reviewsAdapter by lazy {
        ReviewsPagerAdapter(context!!)
    }

    private val facilitiesAdapter by lazy {
        FacilitiesAdapter()
    }

    /**
     * Set from the service id in showData; showAllSlots sends it as a string and showSlots parses
     * it with toInt, which throws on a non-numeric id.
     */
    lateinit var serviceId: String

    private val dynamicPricingAdapter by lazy {
        DynamicPricingAdapter()
    }
    private val howItWorksAdapter by lazy { HowItWorksAdapter() }

    /**
     * Both thresholds are fractions of the app bar's total scroll range; at 0.9 or more the large
     * title frame fades out and the toolbar title fades in.
     */
    private val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f
    private val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.9f
    /**
     * Milliseconds for each fade started by the two scroll handlers.
     */
    private val ALPHA_ANIMATIONS_DURATION = 200

    /**
     * These flags record the current faded state so an animation starts only when the scroll
     * fraction crosses a threshold, not on every offset callback.
     */
    private var mIsTheTitleVisible = false
    private var mIsTheTitleContainerVisible = true
    /**
     * Request code for SlotSelectionActivity started from showSlots.
     */
    private val BOOK_REQUEST = 2314

    /**
     * Runs at construction, so the lazy values above find a non-null arguments Bundle even when
     * the fragment is created without one.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_service_page, container, false)

    /**
     * Toolbar, adapters and listeners are all wired before load so that showData finds them ready;
     * without both slugs there is nothing to load and the host activity is closed instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.title = ""
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A zero-length fade hides the toolbar title at once, matching mIsTheTitleVisible = false
        // while the app bar starts expanded.
        startAlphaAnimation(title, 0, View.INVISIBLE)
        setupBackdropPager()
        setupFacilities()
        setupQuickBookRecycler()
        setupListeners()
        // The early return skips load, so the presenter is never asked for data without slugs.
        if (finderSlug == null || serviceSlug == null) {
            activity?.finish()
            return
        } else load()
    }

    override fun onDestroy() {
        // The presenter is detached before the fragment is torn down.
        presenter.onDetach()
        super.onDestroy()
    }

    private fun load() {
        // The !! cannot fail here because onViewCreated only calls load after checking both slugs;
        // the retry button and payment or preference results call it again.
        presenter.loadData(finderSlug!!, serviceSlug!!, timeTag, date, queryParam)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's menu inflater rather than the one passed in.
        activity?.menuInflater?.inflate(R.menu.menu_vendor_page, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Home acts as back; action_settings shares the service's share message as plain text through
     * a chooser and then logs a "share" event. Both fall through to super, so its return value is
     * what the menu receives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
            R.id.action_settings -> {

                // Before showData has run there is nothing to share, so the tap is consumed
                // without action.
                if (!::data.isInitialized)
                    return true
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, this@ServicePageFragment.data.shareMessage)
                    type = "text/plain"
                }.also { intent ->
                    startActivity(
                        Intent.createChooser(
                            intent,
                            activity!!.resources.getText(R.string.choose)
                        )
                    )
                }

                // Analytics for the share action, built from the fragment's own slugs, id and date
                // plus the loaded title.
                val clevertap = CleverTapObjectModel.cleverTap()
                clevertap.eventSource = "ServicePage"
                clevertap.workout_type = sessiontype
                clevertap.eventType = "Click"
                clevertap.eventInit = "share"
                id?.let {
                    clevertap.id = it
                }
                data.service?.title?.let {
                    clevertap.service_name = it
                }
                serviceSlug?.let {
                    clevertap.service_slug = it
                }
                date?.let {
                    clevertap.date = it
                }
                finderSlug?.let {
                    clevertap.vendor_slug = it
                }
                pushCleverTap("ServicePage", clevertap, activity!!)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Nested scrolling is off so the slot list scrolls with the outer page instead of on its own.
     */
    private fun setupQuickBookRecycler() {
        quickBookSlotsRecycler.adapter = dynamicPricingAdapter
        quickBookSlotsRecycler.layoutManager = LinearLayoutManager(activity)
        quickBookSlotsRecycler.isNestedScrollingEnabled = false
        // Tapping a slot goes through the upsell dialog (or straight to booking if the service has
        // no upsell) and logs a "quick_slot" event with the slot's rate card id.
        dynamicPricingAdapter.listener = {
            showUpSellDialog(it)
            val clevertap = CleverTapObjectModel.cleverTap()
            clevertap.eventSource = "ServicePage"
            clevertap.workout_type = sessiontype
            clevertap.eventType = "Click"
            clevertap.eventInit = "quick_slot"
            id?.let {
                clevertap.id = it
            }
            data.service?.title?.let {
                clevertap.service_name = it
            }
            serviceSlug?.let {
                clevertap.service_slug = it
            }
            date?.let {
                clevertap.date = it
            }
            finderSlug?.let {
                clevertap.vendor_slug = it
            }
            it.ratecardId?.let {
                clevertap.rate_card_id = it.toString()
            }
            pushCleverTap("ServicePage", clevertap, activity!!)
        }
        // The adapter's "more" action opens the full slot list, passing its value on as the slot
        // type.
        dynamicPricingAdapter.moreListener = {
            showAllSlots(it)
        }
        dynamicPricingAdapter.limit = 2
    }

    /**
     * Starts as "0" and is replaced in showData by service.finderId, which may be null; it is sent
     * to the slot list and parsed in showSlots.
     */
    private var finderId: String? = "0"

    /**
     * Facility chips scroll sideways in one row.
     */
    private fun setupFacilities() {
        facilities.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        facilities.adapter = facilitiesAdapter
    }

    /**
     * Fills every section of the page from the loaded data, then hides the loader and shows the
     * main content. Sections whose data is missing are hidden rather than left with old values.
     */
    override fun showData(data: Data) {
        this.data = data
        // Throws when the response has no service; everything below reads this field.
        service = data.service!!
        title.text = service.title
        // The safe call yields null for a missing id, so the !! throws in that case.
        this.serviceId = service.id?.toString()!!
        this.finderId = service.finderId
        vendorName.text = service.title
        Utilities.setRating(
            average_rating,
            service.averageRating
        )

        // The address is hidden when empty and also for services whose type is "online", compared
        // ignoring case.
        if (service.address.isNullOrEmpty()) {
            serviceAddress.gone()
        } else if (service.serviceType.equals("online", true)) {
            serviceAddress.gone()
        } else {
            serviceAddress.text = service.address
            serviceAddress.visible()
        }
        // A missing photos or urls gives the pager no photos.
        pagerAdapter.data = service.photos?.urls as? ArrayList<String> ?: ArrayList()

        // With exactly one photo both chevrons are hidden; other counts leave them to the page
        // listener in setupBackdropPager.
        if (service.photos?.urls?.size == 1) {
            rightChevron.visibility = View.GONE
            leftChevron.visibility = View.GONE
        }

        // The calorie count and icon are shown together only when calorieBurn is present; the icon
        // image is loaded with Ion only when an icon URL is also given.
        service.calorieBurn?.let {
            calCount.text = it
            service.calCountIcon?.let { url ->
                calBurnIcon?.let { icon ->
                    Ion.with(icon).load(url)
                }
            }
            calCount.visible()
            calBurnIcon.visible()

        } ?: run {
            calCount.gone()
            calBurnIcon.gone()
        }

        // The price is shown exactly as the server formatted it.
        costDisplay.text = service.price

        // With no facilities both the list and its divider are hidden.
        if (service.facilities.isNotEmpty()) {
            facilitiesAdapter.data = service.facilities as ArrayList<String>
            facilitiesLayout?.visible()
            facilitiesLayoutTopDivider?.visible()

        } else {
            facilitiesLayout?.gone()
            facilitiesLayoutTopDivider?.gone()
        }
        // The short description is rendered as HTML inside an expandable panel; expanding and
        // collapsing swap the handle label and both log a "description_read_more" event.
        service.shortDescription?.let {
            descriptionText.text = it.toHtml()
            descriptionPanel.visibility = View.VISIBLE
            descriptionPanel.setOnExpandListener(object : ExpandablePanel.OnExpandListener {
                override fun onExpand(handle: View?, content: View?) {
                    expandHandle.text = "LESS"
                    var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    clevertap.eventSource = "ServicePage"
                    clevertap.workout_type = sessiontype
                    clevertap.eventType = "Click"
                    clevertap.eventInit = "description_read_more"
                    service.id?.let {
                        clevertap.id = it.toString()
                    }
                    service.title?.let {
                        clevertap.service_name = it
                    }
                    service.serviceSlug?.let {
                        clevertap.service_slug = it
                    }
                    date?.let {
                        clevertap.date = it
                    }
                    service.finderSlug?.let {
                        clevertap.vendor_slug = it
                    }
                    pushCleverTap("ServicePage", clevertap, activity!!)
                }

                override fun onCollapse(handle: View?, content: View?) {
                    expandHandle.text = "MORE"
                    var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    clevertap.eventSource = "ServicePage"
                    clevertap.workout_type = sessiontype
                    clevertap.eventType = "Click"
                    clevertap.eventInit = "description_read_more"
                    service.id?.let {
                        clevertap.id = it.toString()
                    }
                    service.title?.let {
                        clevertap.service_name = it
                    }
                    service.serviceSlug?.let {
                        clevertap.service_slug = it
                    }
                    date?.let {
                        clevertap.date = it
                    }
                    service.finderSlug?.let {
                        clevertap.vendor_slug = it
                    }
                    pushCleverTap("ServicePage", clevertap, activity!!)
                }
            })

        } ?: run {
            descriptionPanel.visibility = View.GONE
        }
        // The review section gets the review URL, reviews and vendor details; its write button
        // starts the review screen and tapping a review opens it in a bottom sheet.
        servicePageLayout.reviewUrl = service.reviewUrl
        servicePageLayout.review = service.reviews
        servicePageLayout.finderId = service.finderId
        servicePageLayout.finderName = service.finderName
        servicePageLayout.writeReviewListener = {
            startWritingAReview()
        }
        // Builds the bottom sheet from a one-review layout filled with the tapped review's author,
        // date, text and rating, then logs a "reviews" event.
        servicePageLayout.reviewClickListener = {
            val dialog = BottomSheetDialog(context!!)
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.service_page_review_dialog_item, null)
            val review = contentView.findViewById<TextView>(R.id.review)
            val reviewer = contentView.findViewById<TextView>(R.id.reviewer)
            val reviewdate = contentView.findViewById<TextView>(R.id.reviewedDate)
            val rating = contentView.findViewById<TextView>(R.id.average_rating)
            reviewer.text = it.reviewer
            reviewdate.text = it.postedOn
            review.text = it.description
            Utilities.setRating(rating, it.rating)
            dialog.setContentView(contentView)
            dialog.show()
            var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
            clevertap.eventSource = "ServicePage"
            clevertap.eventType = "Click"
            clevertap.eventInit = "reviews"
            clevertap.workout_type = sessiontype
            service.id?.let {
                clevertap.id = it.toString()
            }
            service.title?.let {
                clevertap.service_name = it
            }
            service.serviceSlug?.let {
                clevertap.service_slug = it
            }
            date?.let {
                clevertap.date = it
            }
            service.finderSlug?.let {
                clevertap.vendor_slug = it
            }
            pushCleverTap("ServicePage", clevertap, activity!!)
        }

        // The button is hidden only when the count is known and zero, so a null count still shows
        // it; a count of 12 gives the label "+12 photos".
        if (service.photos?.count != null && service.photos?.count?.toInt() == 0) {
            morePhotos.visibility = View.GONE
        } else {
            morePhotos.text = "+${service.photos?.count} photos"
            morePhotos.visibility = View.VISIBLE
            // Opens the gallery in grid mode with the title and URLs; the URL list is null when
            // the server list is not an ArrayList. A "gallery" event follows.
            morePhotos.setOnClickListener {
                Intent(activity, Gallery::class.java).apply {
                    putExtra("HEAD", service.title)
                    putExtra("GRID", true)
                    putStringArrayListExtra("URLS", service.photos?.urls as? ArrayList<String>)
                }.also {
                    startActivity(it)
                }
                var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                clevertap.eventSource = "ServicePage"
                clevertap.eventType = "Click"
                clevertap.eventInit = "gallery"
                clevertap.workout_type = sessiontype
                service.id?.let {
                    clevertap.id = it.toString()
                }
                service.title?.let {
                    clevertap.service_name = it
                }
                service.serviceSlug?.let {
                    clevertap.service_slug = it
                }
                date?.let {
                    clevertap.date = it
                }
                service.finderSlug?.let {
                    clevertap.vendor_slug = it
                }
                pushCleverTap("ServicePage", clevertap, activity!!)
            }
        }


        // Runs after the photo-count check, so whenever the flag type is non-empty it sets the
        // final visibility of morePhotos: online services hide it and get the live-session label,
        // all others show it.
        service.flags?.serviceType?.let { type ->
            if (type.isNotEmpty()) {
                if (type.equals("online", true)) {
                    book.text = "Book A Live Session"
                    morePhotos.gone()
                } else {
                    book.text = "Book A Session"
                    morePhotos.visible()
                }
            }
        }

        service.playOverVideo?.let { video ->
            try {
                val onThumbnailLoadedListener = object : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                    override fun onThumbnailLoaded(thumbnailView: YouTubeThumbnailView?, videoId: String?) {
                    }

                    override fun onThumbnailError(
                        thumbnailView: YouTubeThumbnailView?,
                        errorReason: YouTubeThumbnailLoader.ErrorReason?
                    ) {
                    }
                }
                // The same key serves the thumbnail loader and the standalone player.
                val apiKey = activity!!.resources.getString(R.string.google_api_key)
                val videoId = Uri.parse(video.url).let {
                    it.getQueryParameter("v") ?: it.pathSegments[0]
                }
                // On success the loader fetches the thumbnail for the parsed id; an initialization
                // failure leaves the thumbnail empty.
                youtubeThumbnail.initialize(
                    apiKey,
                    object : YouTubeThumbnailView.OnInitializedListener {
                        override fun onInitializationSuccess(
                            thumbnailView: YouTubeThumbnailView?,
                            thumbnailLoader: YouTubeThumbnailLoader?
                        ) {
                            thumbnailLoader?.setOnThumbnailLoadedListener(onThumbnailLoadedListener)
                            thumbnailLoader?.setVideo(videoId)
                        }

                        override fun onInitializationFailure(
                            thumbnailView: YouTubeThumbnailView?,
                            result: YouTubeInitializationResult?
                        ) {
                        }
                    }
                )

                // A tap hides the walkthrough hint and picks a player in order: the standalone
                // player when the YouTube app is installed and its API service reports SUCCESS,
                // then the YouTube app's play intent if one resolves, otherwise the in-app
                // YouTubePlayerDialog. A "virtual_tour" event is logged after any of them.
                youtubeThumbnail.setOnClickListener {
                    walkThroughNotifierLayout.visibility = View.GONE
                    if (YouTubeIntents.isYouTubeInstalled(it.context)) {
                        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(it.context) == YouTubeInitializationResult.SUCCESS) {
                            // Starts at 0 ms with autoplay and lightbox mode on; the view's
                            // context is cast to Activity, so the thumbnail must sit in an
                            // activity context.
                            val intent = YouTubeStandalonePlayer.createVideoIntent(
                                it.context as Activity, apiKey, videoId, 0, true, true
                            )
                            it.context.startActivity(intent)
                        } else if (YouTubeIntents.canResolvePlayVideoIntent(it.context)) {
                            it.context.startActivity(
                                YouTubeIntents.createPlayVideoIntent(
                                    it.context, videoId
                                )
                            )
                        } else {
                            val dialogFragment = YouTubePlayerDialog()
                            videoId?.let {
                                dialogFragment.setVideoId(it)
                            }
                            dialogFragment.show(
                                (activity as AppCompatActivity).supportFragmentManager,
                                "YTPD"
                            )
                        }
                    } else {
                        val dialogFragment = YouTubePlayerDialog()
                        videoId?.let {
                            dialogFragment.setVideoId(it)
                        }
                        dialogFragment.show(
                            (activity as AppCompatActivity).supportFragmentManager,
                            "YTPD"
                        )

                    }

                    var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    clevertap.eventSource = "ServicePage"
                    clevertap.eventType = "Click"
                    clevertap.eventInit = "virtual_tour"
                    clevertap.workout_type = sessiontype
                    service.id?.let {
                        clevertap.id = it.toString()
                    }
                    service.title?.let {
                        clevertap.service_name = it
                    }
                    service.serviceSlug?.let {
                        clevertap.service_slug = it
                    }
                    date?.let {
                        clevertap.date = it
                    }
                    service.finderSlug?.let {
                        clevertap.vendor_slug = it
                    }
                    pushCleverTap("ServicePage", clevertap, activity!!)

                }

                // Reached only when the setup above did not throw.
                playOverVideoLayout.visibility = View.VISIBLE
            } catch (ex: Exception) {

            }
        } ?: run {
            // No video means neither the video block nor its hint is shown.
            playOverVideoLayout.visibility = View.GONE
            walkThroughNotifierLayout.visibility = View.GONE
        }

        setServiceTag()

        // Logged each time showData runs, including reloads after payment or preference results,
        // and tagged with the incoming eventSource rather than "ServicePage".
        val initiated = CleverTapObjectModel.cleverTap()
        initiated.eventSource = eventSource
        initiated.workout_type = sessiontype
        initiated.eventType = "Initiated"
        service.id?.let {
            initiated.id = it.toString()
        }
        service.title?.let {
            initiated.service_name = it
        }
        service.serviceSlug?.let {
            initiated.service_slug = it
        }
        date?.let {
            initiated.date = it
        }
        service.finderSlug?.let {
            initiated.vendor_slug = it
        }
        pushCleverTap("ServicePage", initiated, activity!!)

        // Shown when present; the single-session and empty-slot branches below hide it again.
        service.passTitle?.let {
            passTitle.text = it
            passTitle.visibility = View.VISIBLE
        }
        // Three slot layouts: one group with at most one slot shows the next-session text, and a
        // tap books that slot (nothing if the group is empty); no groups shows the text without a
        // click action; anything else fills the quick-book list. For example one group of two
        // slots goes to the list. A null slot list skips all of this and the premium message too.
        if (service.slots != null) {
            if (service.slots!!.size == 1 && service.slots!![0].data.size <= 1) {
                singleSession.text = service.nextSession
                singleSession.visibility = View.VISIBLE
                passTitle.visibility = View.GONE
                singleSession.setOnClickListener{
                    service.slots!![0].data.firstOrNull()?.let { showUpSellDialog(it) }
                }
            } else if (service.slots!!.isEmpty()) {
                singleSession.text = service.nextSession
                singleSession.visibility = View.VISIBLE
                passTitle.visibility = View.GONE
            } else {
                dynamicPricingAdapter.data = service.slots as ArrayList<Slots>
                quickBookSlotsRecycler.visibility = View.VISIBLE
            }
            // The premium banner needs a message; its background uses Color.parseColor, which
            // throws IllegalArgumentException on a colour it cannot parse, and a missing icon URL
            // hides only the icon.
            service.premiumSessionMessage?.let { premiumSessionMessage ->
                premiumSessionMessage.msg?.let {
                    tvTextPremiumSessionMessage.text = it
                    premiumSessionMessage.backgroundColor?.let { color ->
                        llPremiumSessionMessage.setBackgroundColor(Color.parseColor(color))
                    }
                    premiumSessionMessage.iconUrl?.let { url ->
                        Ion.with(ivIconPremiumSessionMessage).load(url)
                    } ?: run {
                        ivIconPremiumSessionMessage.gone()
                    }
                    llPremiumSessionMessage.visible()
                } ?: run {
                    llPremiumSessionMessage.gone()
                }
            }
        }

        // Shown only when a description exists; the header is wrapped in a font tag before the
        // description and the whole string is rendered as HTML, so header "Free" and description
        // "till 2h" show a coloured "Free" followed by "till 2h".
        if (service.easyCancellation != null) {
            if (service.easyCancellation?.description != null) {
                val cancellationText: String =
                    "<font color=#f8a81b>${service.easyCancellation!!.header}</font> ${service.easyCancellation!!.description}"
                cancellationText.let {
                    easyCancellation.text = it.toHtml()
                    easyCancellation.visible()
                }
            } else {
                easyCancellation.gone()
            }
        } else {
            easyCancellation.gone()
        }
        // Sets up the map button and may start the travel-time request, whose result arrives
        // through showtimeTravel or timeTravelError.
        timeTravel(service)
        // Reverses showLoading: loader off, error view off, content on.
        hideLoader()
        noResultsLayout.visibility = View.GONE
        toggleMainContent(true)
        // The other-workout link and its divider appear only when the service supplies text;
        // tapping it opens slot selection through showSlots.
        service.otherWorkoutText?.let {
            tvOtherWorkout.text = it
            tvOtherWorkout.visible()
            otherWorkoutTopDivider.visible()
        } ?: run {
            tvOtherWorkout.gone()
            otherWorkoutTopDivider.gone()
        }
        setUpHowItWorksData()
        // The let block returns Unit when a subtitle exists, so the comparison is true only for a
        // null subtitle, which hides the view.
        if(service.subTitle?.let {
                serviceSubTitle.text = it
                serviceSubTitle.visible()
            } == null ){
                serviceSubTitle.gone()
            }
        // Runs last and looks views up through requireView, so the view must still exist when data
        // arrives.
        setSafetyImage(service.covidPrecautions)
    }



    /**
     * Shows the shimmer and hides both the content and the error view while a load is running.
     */
    override fun showLoading() {
        showLoader()
        toggleMainContent(false)
        noResultsLayout.visibility = View.GONE
    }

    /**
     * Socket errors get a connectivity message; any other error also hides noResultsText and shows
     * a generic message. The retry button calls load again.
     */
    override fun showError(error: Throwable) {
        toggleMainContent(false)
        hideLoader()
        noResultsLayout.visibility = View.VISIBLE
        if (error is SocketException || error is SocketTimeoutException) {
            errorMessage.text = "Please check your internet connection and try again."
        } else {
            noResultsText.gone()
            errorMessage.text = "Something went wrong. Please try again."
        }
    }

    /**
     * The app bar, main layout and book button are always shown or hidden together.
     */
    private fun toggleMainContent(show: Boolean) {
        if (show) {
            appBarLayout.visibility = View.VISIBLE
            mainLayout.visibility = View.VISIBLE
            book.visibility = View.VISIBLE
        } else {
            appBarLayout.visibility = View.GONE
            mainLayout.visibility = View.GONE
            book.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        // The offset is 0 when expanded and minus the total range when collapsed, so with a range
        // of 400 and an offset of -360 the fraction is 0.9 and both fades switch. A range of 0
        // gives 0/0, which is NaN; every comparison with NaN is false, so the expanded branches
        // run.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val maxScroll = appBarLayout.totalScrollRange
            val percentage = abs(i).toFloat() / maxScroll.toFloat()
            handleAlphaOnTitle(percentage)
            handleToolbarTitleVisibility(percentage)
        })
        // The chevrons move one page and are clamped to the ends, so from the last of 3 pages the
        // right chevron stays on index 2.
        rightChevron.setOnClickListener {
            pager.setCurrentItem(Math.min(pager.currentItem + 1, pagerAdapter.count - 1), true)

        }
        leftChevron.setOnClickListener {
            pager.setCurrentItem(Math.max(pager.currentItem - 1, 0), true)
        }
        // The book button opens the full slot list with the default slot type -1 and then logs
        // "book_session"; because showAllSlots logs "more_slots" itself, one tap normally sends
        // two events, and with a pending payment only "book_session" is sent.
        book.setOnClickListener{
            showAllSlots()
            var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
            clevertap.eventSource = "ServicePage"
            clevertap.workout_type = sessiontype
            clevertap.eventType = "Click"
            clevertap.eventInit = "book_session"
            id?.let {
                clevertap.id = it
            }
            data.service?.title?.let {
                clevertap.service_name = it
            }
            serviceSlug?.let {
                clevertap.service_slug = it
            }
            date?.let {
                clevertap.date = it
            }
            finderSlug?.let {
                clevertap.vendor_slug = it
            }
            pushCleverTap("ServicePage", clevertap, activity!!)
        }
        // Only reachable once showData has set the service, because startWritingAReview reads its
        // review URL.
        writeFirstReview.setOnClickListener {
            if (!::service.isInitialized)
                return@setOnClickListener
            startWritingAReview()
        }
        retry.setOnClickListener {
            load()
        }
        // Opens slot selection for this vendor and service instead of the slot list.
        tvOtherWorkout.setOnClickListener{
            showSlots()
        }
    }

    /**
     * Opens SlotsItemActivity after the pending-payment check, which shows the pay prompt and
     * stops here if needed. A chosen slot comes back under SLOT_REQUEST in onActivityResult; the
     * launch uses a scene transition on Lollipop and above.
     */
    private fun showAllSlots(slotType: Int = -1) {
        if (isPaymentPending())
            return
        val intent = Intent(activity, SlotsItemActivity::class.java)
        intent.apply {
            putExtra("ServiceId", serviceId)
            putExtra("SLOT_TYPE", slotType)
            putExtra("FinderSlug", finderSlug)
            putExtra("ServiceSlug", serviceSlug)
            putExtra("FinderId", finderId)
        }
        // The stored position is used only when both date and position are non-null; otherwise the
        // service's pageIndex is sent. With a date and no POSITION extra, position reads as 0, so
        // the list opens at index 0.
        val slotPosition = if (date == null || position == null) service.pageIndex else position
        intent.putExtra("POSITION", slotPosition)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val scene = ActivityOptions.makeSceneTransitionAnimation(activity!!).toBundle()
            startActivityForResult(intent, SLOT_REQUEST, scene)
        } else {
            startActivityForResult(intent, SLOT_REQUEST)
        }
        var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
        clevertap.eventSource = "ServicePage"
        clevertap.workout_type = sessiontype
        clevertap.eventInit = "more_slots"
        clevertap.eventType = "Click"
        id?.let {
            clevertap.id = it
        }
        data.service?.title?.let {
            clevertap.service_name = it
        }
        serviceSlug?.let {
            clevertap.service_slug = it
        }
        date?.let {
            clevertap.date = it
        }
        finderSlug?.let {
            clevertap.vendor_slug = it
        }
        pushCleverTap("ServicePage", clevertap, activity!!)
    }

    /**
     * Builds a booking model for slot selection; successType copies whatever type
     * ModelToBook(context) starts with before type is overwritten with "workout-session". Both ids
     * are parsed with toInt, so they must be numeric strings.
     */
    private fun showSlots(){
        val intent  = Intent(activity, SlotSelectionActivity::class.java)
        val book = ModelToBook(context)
        book.finderId = finderId?.toInt() as Int
        book.serviceId = serviceId.toInt()
        book.successType = book.type
        book.type = "workout-session"
        intent.putExtra("isRecursive", true)
        intent.putExtra("TO_BOOK", book)
        startActivityForResult(intent, BOOK_REQUEST)
    }

    /**
     * Opens the review screen for this service's review URL and logs "write_reviews"; it reads
     * service and data, so it may only run after showData.
     */
    fun startWritingAReview() {
        val intent = Intent(activity, UserReview::class.java)
        intent.putExtra("REVIEW_DETAILS_URL", service.reviewUrl)
        intent.putExtra("EventSource", "HomePage")
        startActivityForResult(intent, WRITE_REVIEW)
        var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
        clevertap.eventSource = "ServicePage"
        clevertap.eventType = "Click"
        clevertap.eventInit = "write_reviews"
        clevertap.workout_type = sessiontype
        id?.let {
            clevertap.id = it.toString()
        }
        data.service?.title?.let {
            clevertap.service_name = it
        }
        serviceSlug?.let {
            clevertap.service_slug = it
        }
        date?.let {
            clevertap.date = it
        }
        finderSlug?.let {
            clevertap.vendor_slug = it
        }
        pushCleverTap("ServicePage", clevertap, activity!!)
    }

    /**
     * Returns true and shows a non-cancellable alert whenever the loaded data carries a pending
     * payment; "Pay Now" starts the payment screen, and an OK result there reloads the page.
     * Callers return early on true, so no slot list or booking opens.
     */
    private fun isPaymentPending(): Boolean {
        data.pendingPayment?.let {
            context?.alert(
                title = it.header, message = it.message,
                okButtonText = "Pay Now", positive = {
                    startPendingPayment()
                }, cancellable = false
            )
            return true
        }
        return false
    }

    /**
     * Hands the pending trial id to the payment screen; the result is handled under
     * PaymentUtility's PAYMENT_REQUEST.
     */
    private fun startPendingPayment() {
        val intent = Intent(activity, PendingPaymentActivity::class.java)
        intent.putExtra("TRIAL_ID", data.pendingPayment!!.trialId)
        startActivityForResult(intent, PendingPaymentUtility.PAYMENT_REQUEST)
    }

    /**
     * The latest booking model. proceedToBookAll fills it before the one-pass preference screen,
     * and the UPDATE_PREFERENCES result books it; proceedToBookPass replaces it with a pass model.
     */
    private lateinit var toBook: ModelToBook
    /**
     * Starts BookingActivity with the model tagged as "pps", the staged session model when one
     * exists, the position (0 if null) and the event source. A passed analytics object has its
     * eventSource overwritten with the fragment's eventSource; rate card user limit and pass type
     * are added only when a rate card is given.
     */
    private fun proceed(
        toBook: ModelToBook, ratecard: PassRateCardData? = null,
        cleverTapObjectv: CleverTapObjectModel? = null
    ) {

        toBook.initSource = "pps"
        Intent(activity, BookingActivity::class.java).apply {
            toBookWithPass?.let {
                this.putExtra("bookObjectWithPass", it)
            }
            this.putExtra("POSITION", position ?: 0)
            this.putExtra("TO_BOOK", toBook)
            this.putExtra("EventSource", eventSource)
            cleverTapObjectv?.let {
                it.eventSource = eventSource
                this.putExtra("cleverTapObjectModel", it)
            }
            ratecard?.maxUsers?.let { this.putExtra("max_users", it) }
            ratecard?.onepassType?.let { this.putExtra("passType", it) }
        }.also { intent ->
            startActivity(intent)
        }
    }

    /**
     * Both callbacks apply the same rule: page 0 hides the left chevron and shows the right one if
     * there is more than one page, the last page shows only the left, and any middle page shows
     * both. With 3 pages that gives right only, both, then left only. onPageScrolled keeps them
     * updated during a drag.
     */
    private fun setupBackdropPager() {
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0) {
                    leftChevron.visibility = View.GONE
                    if (pagerAdapter.count > 1) rightChevron.visibility = View.VISIBLE
                } else if (position == pager.adapter?.let { it.count - 1 }) {
                    rightChevron.visibility = View.GONE
                    leftChevron.visibility = View.VISIBLE
                } else {
                    leftChevron.visibility = View.VISIBLE
                    rightChevron.visibility = View.VISIBLE
                }

            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    leftChevron.visibility = View.GONE
                    if (pagerAdapter.count > 1) rightChevron.visibility = View.VISIBLE
                } else if (position == pager.adapter?.let { it.count - 1 }) {
                    rightChevron.visibility = View.GONE
                    leftChevron.visibility = View.VISIBLE
                } else {
                    leftChevron.visibility = View.VISIBLE
                    rightChevron.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Without coordinates the map button is hidden and no travel time is requested. Otherwise the
     * button opens Google Maps on a geo URI, so lat 19.1, lon 72.8 and title "Yoga" become
     * "geo:0,0?q=19.1,72.8(Yoga)", and nothing opens when Maps is not installed.
     */
    private fun timeTravel(service: Service) {
        if (service.lat == null || service.lon == null) {
            viewMap.visibility = View.GONE
            return
        }
        viewMap.setOnClickListener {
            val gmmIntentUri =
                Uri.parse("geo:0,0?q=" + service.lat + "," + service.lon + "(" + service.title + ")")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricting the intent to the Maps package lets resolveActivity return null when it
            // is missing, so startActivity is not called without a handler.
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(activity!!.packageManager) != null) {
                startActivity(mapIntent)
            }

            if ((isFromMyBooking!!)) {

            }
            var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
            clevertap.eventSource = "ServicePage"
            clevertap.eventType = "Click"
            clevertap.eventInit = "map_direction"
            id?.let {
                clevertap.id = it
            }
            data.service?.title?.let {
                clevertap.service_name = it
            }
            serviceSlug?.let {
                clevertap.service_slug = it
            }
            date?.let {
                clevertap.date = it
            }
            finderSlug?.let {
                clevertap.vendor_slug = it
            }
            pushCleverTap("ServicePage", clevertap, activity!!)

        }
        // A driving-directions request is built only when both stored customer coordinates are
        // non-empty, from the customer's position to the service; the presenter loads it and
        // reports back, and otherwise the travel views are hidden at once.
        if (!SharedPreferenceUtils.getInstance(activity as Context).customerCurrentLattitude.isNullOrEmpty() && !SharedPreferenceUtils.getInstance(
                activity as Context
            ).customerCurrentLongitude.isNullOrEmpty()
        ) {
            timeTravelProgress.visibility = View.VISIBLE
            val url = String.format(
                "https://maps.googleapis.com/maps/api/directions/json?origin=%s,%s&destination=%s,%s&mode=driving&key=YOUR_GOOGLE_MAPS_API_KEY",
                SharedPreferenceUtils.getInstance(activity as Context).customerCurrentLattitude,
                SharedPreferenceUtils.getInstance(activity as Context).customerCurrentLongitude,
                service.lat, service.lon
            )

            presenter.loadTimeTravel(url)
        } else
            timeTravelError()
    }

    /**
     * Shows the presenter's travel text as given and removes the spinner that timeTravel started.
     */
    override fun showtimeTravel(timeDistance: String) {
        timeTravelProgress.visibility = View.GONE

        timeTravel.text = timeDistance
        timeTravel.visibility = View.VISIBLE
    }

    /**
     * Hides both the travel text and its spinner; timeTravel also calls this when no customer
     * location is stored.
     */
    override fun timeTravelError() {
        try {
            timeTravel.visibility = View.GONE
            timeTravelProgress.visibility = View.GONE
        } catch (e: Exception) {
        }

    }

    /**
     * The visibility argument only chooses the direction of the fade; fillAfter keeps the final
     * alpha after the animation ends, while the view's visibility property is never changed.
     */
    private fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation =
            if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
    }

    /**
     * Fades the large title frame out at or above the threshold and back in below it, each only
     * once per crossing.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(titleFrame, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                mIsTheTitleContainerVisible = false
            }

        } else {
            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(titleFrame, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleContainerVisible = true
            }
        }
    }

    /**
     * Fades the toolbar title in at or above the threshold and out below it, the reverse of
     * handleAlphaOnTitle.
     */
    private fun handleToolbarTitleVisibility(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(
                    title,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.VISIBLE
                )
                mIsTheTitleVisible = true
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(
                    title,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.INVISIBLE
                )
                mIsTheTitleVisible = false
            }
        }
    }

    /**
     * Handles four results: a chosen slot from the slot list, a finished pending payment, the
     * one-pass preference screen, and the upsell screen started by openUpsellActivity with 14235.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SLOT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The slot arrives as a JSON string that Gson turns into a SlotsItem; without the
                // extra only the log line runs.
                logd("slot_selected", data?.getStringExtra("SLOT_SELECTED") ?: "No SLOT SELECTED")
                data?.getStringExtra("SLOT_SELECTED")?.let {
                    val contestItem: SlotsItem = Gson().fromJson(it, object : TypeToken<SlotsItem>() {}.type)
                    // A picked slot follows the same path as a quick-book tap: the upsell dialog
                    // if the service has one, otherwise direct booking, then a "slot" event.
                    showUpSellDialog(contestItem)
                    var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    clevertap.eventSource = "ServicePage"
                    clevertap.workout_type = sessiontype
                    clevertap.eventType = "Click"
                    clevertap.eventInit = "slot"
                    id?.let {
                        clevertap.id = it
                    }
                    this.data.service?.title?.let {
                        clevertap.service_name = it
                    }
                    serviceSlug?.let {
                        clevertap.service_slug = it
                    }
                    date?.let {
                        clevertap.date = it
                    }
                    finderSlug?.let {
                        clevertap.vendor_slug = it
                    }
                    contestItem.ratecardId?.let {
                        clevertap.rate_card_id = it.toString()
                    }
                    clevertap?.slot = contestItem.slotTime
                    pushCleverTap("ServicePage", clevertap, activity!!)
                }
            }
        } else if (requestCode == PendingPaymentUtility.PAYMENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                load()
            }
        } else if (requestCode == UPDATE_PREFERENCES) {
            // The page always reloads; on success the model staged before PersonalizeOnePass
            // opened is booked through the ModelToBook overload.
            if (resultCode == Activity.RESULT_OK) {
                load()
                proceedToBookAll(toBook)
            } else
                load()
        } else if (requestCode == 14235) { //fro one Upsell of Red
            // All three extras must be present before a pass booking starts; passType may still be
            // null, and the upsell rate card is passed on only when it was sent.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                    "pass_id"
                ) && data.hasExtra(
                    "ratecard_id"
                ) && data.hasExtra(
                    "bookingSLot"
                )
            ) {
                var passType = data.getStringExtra("passType")
                val passId = data.getIntExtra("pass_id", 0)
                val rateCardId = data.getStringExtra("ratecard_id")!!
                val slotsItem = data.getParcelableExtra<SlotsItem>("bookingSLot")!!
                if (data.hasExtra("onePassUpsellextra")) {
                    val onePassUpsellextra: PassRateCardData? =
                        data.getParcelableExtra<PassRateCardData>("onePassUpsellextra")

                    proceedToBookPass(passId, rateCardId, slotsItem, onePassUpsellextra, passType)
                } else {
                    proceedToBookPass(passId, rateCardId, slotsItem, null, passType)
                }
            }
        }
    }


    /**
     * Books a single slot. The pending-payment check comes first and an open upsell dialog is
     * dismissed. The model is filled only when the service has a finder id and the slot a price;
     * if either is null the method ends without booking. With withPassUpsell the model is only
     * staged in toBookWithPass for proceedToBookPass.
     */
    fun proceedToBookAll(slotsItem: SlotsItem, withPassUpsell: Boolean = false) {
        if (isPaymentPending())
            return
        try {
            if (upsellDialog.isAdded && upsellDialog.isVisible)
                upsellDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        toBook = ModelToBook(activity!!)
        toBook.serviceId = service.id
        service.finderId?.let {
            toBook.finderId = it.toInt()
            toBook.rateCardId = slotsItem.ratecardId
            slotsItem.price?.let {
                toBook.amount = it.toInt()
                toBook.type = "workout-session"
                toBook.isWithpg = true
                toBook.successType = "workoutsession"
                toBook.scheduleSlot = slotsItem.slotTime
                toBook.skipShareDetails = slotsItem.skipShareDetail
                // epochStartTime is in seconds, hence the multiply to milliseconds; it throws when
                // absent. The date is written day-month-year with no padding, so day 5 of month 3
                // becomes "5-3-" followed by the year.
                val dateTime = DateTime(slotsItem.epochStartTime!! * 1000L)
                toBook.scheduleDate =
                    "${dateTime.dayOfMonth().asText}-${dateTime.monthOfYear}-${dateTime.year}"
                toBook.orderSummary = slotsItem.orderSummary
                toBook.easyCancellation = slotsItem.easyCancellation
                toBook.serviceType = slotsItem.serviceType
                NotificationHelper.PROMO_NOTIFICATION_ID?.let {
                    if (NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty()) {
                        toBook.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
                    }
                }
                NotificationHelper.PROMO_NOTIFICATION_LABEL?.let {
                    if (NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty()) {
                        toBook.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL
                    }
                }

                // Slots reserved for the one pass first send the user to PersonalizeOnePass with
                // the rate card; the UPDATE_PREFERENCES result resumes booking with this toBook,
                // so no analytics or launch happens here.
                if (slotsItem.blockForOnePass == true) {
                    val intent = Intent(activity, PersonalizeOnePass::class.java)
                    intent.putExtra("RATECARD_ID", slotsItem.ratecardId)
                    startActivityForResult(intent, UPDATE_PREFERENCES)
                    return
                }

                NotificationHelper.PROMO_NOTIFICATION_ID?.let {
                    if (NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty()) {
                        toBook.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
                    }
                }
                NotificationHelper.PROMO_NOTIFICATION_LABEL?.let {
                    if (NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty()) {
                        toBook.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL
                    }
                }

                clevertapBooking = CleverTapObjectModel.cleverTap()
                clevertapBooking.eventSource = "ServicePage"
                clevertapBooking.workout_type = sessiontype
                clevertapBooking.eventType = "Click"
                id?.let {
                    clevertapBooking.id = it
                }
                data.service?.title?.let {
                    clevertapBooking.service_name = it
                }
                serviceSlug?.let {
                    clevertapBooking.service_slug = it
                }
                date?.let {
                    clevertapBooking.date = it
                }
                finderSlug?.let {
                    clevertapBooking.vendor_slug = it
                }
                clevertapBooking.slot = slotsItem.slotTime
                slotsItem.ratecardId?.let {
                    clevertapBooking.rate_card_id = it.toString()
                }
                // In the pass path nothing is launched here: toBookWithPass ends up as the same
                // object as toBook, and proceedToBookPass then gives toBook a new pass model. The
                // plain path clears any staged model so BookingActivity gets no stale one.
                if (withPassUpsell) {

                    toBookWithPass = ModelToBook(activity!!)
                    toBookWithPass = toBook
                } else {
                    toBookWithPass = null
                    proceed(toBook, null, clevertapBooking)
                }
            }
        }
    }

    /**
     * Resumes booking with an already-built model after the preference screen, logging its slot
     * and rate card and clearing any staged pass model before proceed.
     */
    fun proceedToBookAll(toBook: ModelToBook) {
        clevertapBooking = CleverTapObjectModel.cleverTap()
        clevertapBooking.eventSource = "ServicePage"
        clevertapBooking.workout_type = sessiontype
        clevertapBooking.eventType = "Click"
        id?.let {
            clevertapBooking.id = it
        }
        data.service?.title?.let {
            clevertapBooking.service_name = it
        }
        serviceSlug?.let {
            clevertapBooking.service_slug = it
        }
        date?.let {
            clevertapBooking.date = it
        }
        finderSlug?.let {
            clevertapBooking.vendor_slug = it
        }
        clevertapBooking.slot = toBook.scheduleSlot
        toBook.rateCardId?.let { rateCard ->
            clevertapBooking.rate_card_id = rateCard.toString()
        }
        toBookWithPass = null
        proceed(toBook, null, clevertapBooking)
    }

    /**
     * The shimmer view is both shown and animated; hideLoader undoes both.
     */
    fun showLoader() {
        shimmerCommon.visibility = View.VISIBLE
        shimmerCommon.startShimmerAnimation()
    }

    fun hideLoader() {
        shimmerCommon.visibility = View.GONE
        shimmerCommon.stopShimmerAnimation()
    }

    /**
     * A non-null whyLiveClass goes to howItWorkssLayout; otherwise howItWorksLayout is hidden.
     */
    private fun setUpHowItWorksData() {
        service.whyLiveClass?.let {
            howItWorkssLayout.data = it
        } ?: run {
            howItWorksLayout.gone()
        }
    }

    /**
     * Any service tag shows the tag layout, even with none of its fields set; icon, text and
     * background are applied only when present.
     */
    private fun setServiceTag() {
        service.serviceTag?.let { tag ->
            tag.icon?.let {
                atHomeIconIV?.setImageURI(Uri.parse(it))
                Ion.with(atHomeIconIV).load(it)
            }
            tag.text?.let {
                atHomeWorkoutTv?.text = it
            }
            tag.backgroundColor?.let {
                fLiveServicePageTagLayout?.background = Utils.setRadiusAndBackground(it, 0f, 0f, 32f, 32f)
            }
            fLiveServicePageTagLayout?.visible()
        } ?: run {
            fLiveServicePageTagLayout?.gone()
        }
    }


    /**
     * With a one-pass upsell the shared dialog is shown with the slot, and its callbacks route
     * either to plain booking or to openUpsellActivity, while its type callback logs an
     * "Initiated" event named by the dialog. Without an upsell a given slot is booked directly and
     * a null slot does nothing.
     */
    private fun showUpSellDialog(slotItem: SlotsItem? = null) {
        service.onePassUpSell?.let {
            upsellDialog.onePassUpsell = it
            upsellDialog.slotItem = slotItem
            upsellDialog.show(activity!!.supportFragmentManager, "ServiceUpsell")

            upsellDialog.proceedWithSessionListener = { slotsItem, _ ->
                slotsItem?.let { item ->
                    proceedToBookAll(item)
                }
            }
            upsellDialog.proceedWithUpsellListener = {
                it?.let { item ->
                    openUpsellActivity(item)
                }
            }
            upsellDialog.isRedPass = true
            upsellDialog.upsellTypeListener = {
                var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                clevertap.eventSource = "ServicePage"
                clevertap.workout_type = sessiontype
                clevertap.eventType = "Initiated"
                id?.let {
                    clevertap.id = it
                }
                data.service?.title?.let {
                    clevertap.service_name = it
                }
                serviceSlug?.let {
                    clevertap.service_slug = it
                }
                date?.let {
                    clevertap.date = it
                }
                finderSlug?.let {
                    clevertap.vendor_slug = it
                }
                clevertap?.slot = slotItem?.slotTime
                clevertap.eventInit = it
                pushCleverTap("ServicePage", clevertap, activity!!)
            }
        } ?: run {
            slotItem?.let {
                proceedToBookAll(slotItem)
            }
        }
    }

    /**
     * Starts the upsell info screen for the slot; its extras are added only when the service has
     * an upsell, and the result returns under 14235 in onActivityResult. The dialog is dismissed
     * only after the launch and the "upsell_page" event.
     */
    fun openUpsellActivity(slotItem: SlotsItem) {
        Intent(activity, ServiceUpsellInfoActivity::class.java).apply {
            service.onePassUpSell?.let {
                this.apply {
                    putExtra("onePassUpsellextra", it)
                    putExtra("bookingSLot", slotItem)
                    putExtra("isRed", true)
                }
            }
        }.also { intent ->
            startActivityForResult(intent, 14235)
            var clevertap: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
            clevertap.eventSource = "ServicePage"
            clevertap.workout_type = sessiontype
            clevertap.eventType = "Click"
            clevertap.eventInit = "upsell_page"
            id?.let {
                clevertap.id = it
            }
            data.service?.title?.let {
                clevertap.service_name = it
            }
            serviceSlug?.let {
                clevertap.service_slug = it
            }
            date?.let {
                clevertap.date = it
            }
            finderSlug?.let {
                clevertap.vendor_slug = it
            }
            clevertap.slot = slotItem.slotTime
            pushCleverTap("ServicePage", clevertap, activity!!)

            try {
                if (upsellDialog.isAdded && upsellDialog.isVisible)
                    upsellDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Books a pass along with a session. It first runs proceedToBookAll with withPassUpsell set,
     * which stages the session model in toBookWithPass, then builds a new pass model with the
     * slot's time and rate card and amount 0 when the slot has a price. proceed then sends both to
     * BookingActivity. With no finder id nothing is launched.
     */
    private fun proceedToBookPass(
        passId: Int,
        rateCardId: String,
        slotsItem: SlotsItem,
        ratecard: PassRateCardData? = null,
        passType: String?
    ) {
        if (isPaymentPending())
            return
        proceedToBookAll(slotsItem, true)

        toBook = ModelToBook(activity!!)
        toBook.passId = passId
        var bookTrialDataWithPass = BookTrialDataWothPass()
        bookTrialDataWithPass.date = slotsItem.epochStartTime
        bookTrialDataWithPass.rateCardId = slotsItem.ratecardId
        bookTrialDataWithPass.vendorId = service.finderId
        bookTrialDataWithPass.serviceId = service.id
        bookTrialDataWithPass.serviceName = service.name
        toBook.bookTrialData = bookTrialDataWithPass
        toBook.serviceName = service.name
        toBook.serviceId = service.id
        service.finderId?.let {
            toBook.finderId = it.toInt()
            slotsItem.price?.let {
                toBook.amount = 0
            }
            toBook.type = "pass"
            toBook.isWithpg = true
            toBook.skipShareDetails = slotsItem.skipShareDetail
            toBook.orderSummary = slotsItem.orderSummary
            toBook.easyCancellation = slotsItem.easyCancellation
            toBook.serviceType = slotsItem.serviceType
            NotificationHelper.PROMO_NOTIFICATION_ID?.let {
                if (NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty()) {
                    toBook.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
                }
            }
            NotificationHelper.PROMO_NOTIFICATION_LABEL?.let {
                if (NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty()) {
                    toBook.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL
                }
            }
            toBook.finderSlug = service.finderSlug
            toBook.serviceSlug = service.serviceSlug
            var clevertapOneSession: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
            clevertapOneSession.eventSource = "ServicePage"
            clevertapOneSession.workout_type = sessiontype
            clevertapOneSession.eventType = "Click"
            clevertapOneSession.eventInit = "upsell_proceed"
            id?.let {
                clevertapOneSession.id = it
            }
            data.service?.title?.let {
                clevertapOneSession.service_name = it
            }
            serviceSlug?.let {
                clevertapOneSession.service_slug = it
            }
            date?.let {
                clevertapOneSession.date = it
            }
            finderSlug?.let {
                clevertapOneSession.vendor_slug = it
            }
            clevertapOneSession.rate_card_id = rateCardId
            clevertapOneSession.slot = slotsItem.slotTime
            // A "hybrid" pass type, compared ignoring case, is logged as "vendor_pass"; any other
            // value, null included, is copied unchanged.
            if (passType.equals("hybrid", true))
                clevertapOneSession.onepass_type = "vendor_pass"
            else
                clevertapOneSession.onepass_type = passType
            ratecard?.title?.let {
                clevertapOneSession.name = it
            }
            pushCleverTap("ServicePage", clevertapOneSession, activity!!)

            proceed(toBook, ratecard, clevertapOneSession)
        }

    }

    /**
     * With a safety image both the tag card and icon are shown, the image is loaded with Glide,
     * and tapping the card opens the safety dialog only when knowMore details exist; otherwise
     * both views are hidden.
     */
    fun setSafetyImage(covidPrecautions: CovidPrecautions?){
        if(covidPrecautions != null){
            if(covidPrecautions?.image != null){
                requireView().findViewById<MaterialCardView>(R.id.vpTopTagCV).visibility =  View.VISIBLE
                requireView().findViewById<ImageView>(R.id.bestInSafetyTagIcon).visibility =  View.VISIBLE
                val imageView = requireView().findViewById<ImageView>(R.id.bestInSafetyTagIcon)
                Glide.with(this)
                    .load(covidPrecautions?.image)
                    .into(imageView)
                requireView().findViewById<MaterialCardView>(R.id.vpTopTagCV).setOnClickListener {
                        if(covidPrecautions?.knowMore != null){
                                showCovidPrecautionsDialog(covidPrecautions?.knowMore)
                        }
                }
            } else {
                requireView().findViewById<ImageView>(R.id.bestInSafetyTagIcon).visibility =  View.GONE
                requireView().findViewById<MaterialCardView>(R.id.vpTopTagCV).visibility =  View.GONE
            }
        } else{
            requireView().findViewById<ImageView>(R.id.bestInSafetyTagIcon).visibility =  View.GONE
            requireView().findViewById<MaterialCardView>(R.id.vpTopTagCV).visibility =  View.GONE
        }
    }

    /**
     * The dialog is shown through the child fragment manager, so it belongs to this fragment.
     */
    fun showCovidPrecautionsDialog(covidePrecautionsKnowMore: CovidePrecautionsKnowMore?){
        val covidSafetyMeasuresDialog = CovidSafetyMeasuresDialog()
        covidSafetyMeasuresDialog.covidKnowMore = covidePrecautionsKnowMore
        covidSafetyMeasuresDialog.show(childFragmentManager,"Safety Measures")
    }

    /**
     * Argument and intent keys read by the lazy values, and request codes matched in
     * onActivityResult; the numeric codes here, BOOK_REQUEST and 14235 are all distinct, so the
     * result branches never overlap.
     */
    companion object {
        @JvmStatic
        val FINDERSLUG = "FINDER_SLUG"
        @JvmStatic
        val SERVICESLUG = "SERVICE_SLUG"
        @JvmStatic
        val ID = "ID"
        @JvmStatic
        val NAME = "NAME"
        const val DATE = "DATE"
        private const val UPDATE_PREFERENCES = 3421
        const val POSITION = "POSITION"
        const val TIMETAG = "TIMETAG"
        const val SLOT_REQUEST = 1423
        const val WRITE_REVIEW = 4141
    }

    /**
     * The session model staged during a pass upsell booking; proceed sends it as
     * bookObjectWithPass, and plain bookings reset it to null.
     */
    var toBookWithPass: ModelToBook? = null

}
