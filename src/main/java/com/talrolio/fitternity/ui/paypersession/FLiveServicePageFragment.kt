/*
 * Shows one bookable live-session page and runs its booking paths. onViewCreated checks the finder
 * and service slugs and asks ServicePagePresenter to load. The contract callbacks showLoading,
 * showData and showError then switch between a shimmer loader, the filled page and an error panel
 * with a retry button. showData stores the Data and Service, and every section builder and click
 * handler reads them later. A chosen slot, from the quick-slot row or from SlotsItemActivity
 * through onActivityResult, goes through showUpSellDialog, then to proceedToBookAll, or to
 * openUpsellActivity and proceedToBookPass, and ends in proceed, which starts BookingActivity.
 */
package com.talrolio.fitternity.ui.paypersession

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.adapters.fitternitylive.SessionTimelineAdapter
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.adapters.paypersession.QuickBookSlotsRecyclerAdapter
import com.talrolio.fitternity.adapters.paypersession.ServicePagerAdapter
import com.talrolio.fitternity.common.PendingPaymentUtility
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.invisible
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.custom.HowItWorksLayout
import com.talrolio.fitternity.custom.ServicePageReviewLayout
import com.talrolio.fitternity.gcm.NotificationHelper
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.home.BookTrialDataWothPass
import com.talrolio.fitternity.models.payPerSession.servicepage.Data
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.talrolio.fitternity.models.payPerSession.servicepage.Service
import com.talrolio.fitternity.models.payPerSession.servicepage.SessionTimeData
import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.talrolio.fitternity.presenter.paypersession.ServicePageContract
import com.talrolio.fitternity.presenter.paypersession.ServicePagePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity
import com.talrolio.fitternity.ui.review.UserReview
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.CleverTapObjectModel.Companion.cleverTap
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.koushikdutta.ion.Ion

import io.supercharge.shimmerlayout.ShimmerLayout

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.ArrayList

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import org.joda.time.DateTime

/**
 * Shared state lives in the fields. showData sets service and data. proceedToBookAll and
 * proceedToBookPass fill toBook and toBookWithPass, and proceed and onActivityResult read them.
 * Most click handlers push a CleverTap event built from the same slugs, date, session type and
 * service title.
 */
class FLiveServicePageFragment : BaseFragment(), ServicePageContract.View {

    /**
     * Both thresholds are 0.9. Once the app bar has collapsed 90% of its scroll range, the title
     * frame fades out in the same offset event in which the toolbar title fades in.
     * ALPHA_ANIMATIONS_DURATION is the duration passed to VendorPage.startAlphaAnimation for each
     * fade.
     */
    private val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f
    private val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.9f
    private val ALPHA_ANIMATIONS_DURATION = 200

    /**
     * These flags hold the current visibility, so each fade runs once per threshold crossing
     * rather than on every offset tick. Their starting values match a toolbar title that
     * setUpToolbarData hides and a title frame that starts shown.
     */
    private var mIsTheTitleVisible = false
    private var mIsTheTitleContainerVisible = true
    /**
     * Kept so that a later showData can remove the previous listener before it adds a new one.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Java sees this setter as setId. The value comes from the ServicePageFragment.ID extra and is
     * sent as the id of most CleverTap events.
     */
    @set:JvmName("setId")
    var id_2:String? = null
    var name:String? = null
    var sessiontype:String? = null
    /**
     * Read from the POSITION extra in onCreateView and passed unchanged to SlotsItemActivity and
     * BookingActivity.
     */
    var position: Int = 0

    private var service: Service? = null
    /**
     * Only proceedToBookAll and proceedToBookPass assign this. The UPDATE_PREFERENCES result reads
     * the value that proceedToBookAll stored before it launched PersonalizeOnePass, so that read
     * never happens before an assignment.
     */
    private lateinit var toBook: ModelToBook
    /**
     * Session booking kept beside a pass booking. proceedToBookAll stores it when withPassUpsell
     * is true and clears it otherwise. proceed attaches it as bookObjectWithPass whenever it is
     * non-null.
     */
    var toBookWithPass: ModelToBook? = null
    var data: Data? = null
    var eventSource: String? = null

    /**
     * The adapters are lazy and reused across reloads. This one calls requireContext, so it must
     * first be touched only while the fragment is attached.
     */
    private val photosPagerAdapter: ServicePagerAdapter by lazy {
        ServicePagerAdapter(mContext = requireContext())
    }

    private val pointToNoteListAdapter: PointToNoteListAdapter by lazy {
        PointToNoteListAdapter()
    }

    private val quickSlotsListAdapter: QuickBookSlotsRecyclerAdapter by lazy {
        QuickBookSlotsRecyclerAdapter()
    }

    /**
     * The presenter gets this fragment as its ServicePageContract.View, together with a required
     * context.
     */
    private val presenter: ServicePagePresenter by lazy {
        ServicePagePresenter(this, requireContext())
    }

    /**
     * Session type, id and name are read from the host activity's intent. The arguments bundle is
     * checked only when that intent is null, so with a non-null intent, values placed only in
     * arguments are not used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireActivity().intent != null) {
            if (requireActivity().intent.hasExtra("session_type")) {
                sessiontype = requireActivity().intent.getStringExtra("session_type")
            }
        }else{
            if (arguments != null) {
                if (arguments!=null && arguments!!["session_type"] != null) {
                    sessiontype = arguments!!.getString("session_type", null)
                }
            }
        }
        if (requireActivity().intent != null){
            if (requireActivity().intent.hasExtra(ServicePageFragment.ID)) {
                id_2 = requireActivity().intent.getStringExtra(ServicePageFragment.ID)
            }
        }else{
            if (arguments != null) {
                if (arguments!=null && arguments!![ServicePageFragment.ID] != null) {
                    id_2 = arguments!!.getString(ServicePageFragment.ID, null)
                }
            }
        }
        if (requireActivity().intent != null){
            if (requireActivity().intent.hasExtra(ServicePageFragment.NAME)) {
                name = requireActivity().intent.getStringExtra(ServicePageFragment.NAME)
            }
        }else{
            if (arguments != null) {
                if (arguments!=null && arguments!![ServicePageFragment.NAME] != null) {
                    name = arguments!!.getString(ServicePageFragment.NAME)
                }
            }
        }
        // EventSource is read only from the intent. It is the source of the Initiated event, and
        // proceed writes it over the source of the event model that it passes to BookingActivity.
        eventSource = if (activity != null && requireActivity().intent != null) {
            requireActivity().intent.getStringExtra("EventSource")
        } else {
            null
        }
    }

    /**
     * Each lookup tries the arguments bundle first and then the activity intent. An argument that
     * is not a String is treated as missing by the as? cast. by lazy keeps the first result, so
     * later changes to either source are not seen.
     */
    internal val finderSlug: String? by lazy {
        arguments?.get(ServicePageFragment.FINDERSLUG) as? String ?: activity?.intent?.getStringExtra(ServicePageFragment.FINDERSLUG)
    }

    internal val serviceSlug: String? by lazy {
        arguments?.get(ServicePageFragment.SERVICESLUG) as? String ?: activity?.intent?.getStringExtra(ServicePageFragment.SERVICESLUG)
    }

    private val queryParam: String? by lazy {
        arguments?.get("queryParams") as? String ?: activity?.intent?.getStringExtra("queryParams")
    }

    private val timeTag: String? by lazy {
        arguments?.get(TIMETAG) as? String ?: activity?.intent?.getStringExtra(TIMETAG)
    }

    internal val date: String? by lazy {
        arguments?.get(DATE) as? String ?: activity?.intent?.getStringExtra(DATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Read here rather than in onCreate. A missing extra gives 0.
        position = requireActivity().intent.getIntExtra(POSITION, 0)
        return inflater.inflate(R.layout.fragment_f_live_service_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadData and load use both slugs with !!. Without them the host activity is finished and
        // no view setup runs.
        if (finderSlug == null || serviceSlug == null) {
            activity?.finish()
            return
        } else {
            loadData()
            // The bottom button opens the full slot list, unless the pending-payment alert stops
            // it. It also logs a book_session click.
            requireView().findViewById<RalewayMediumButtonNew>(R.id.bookSessionBtn).setOnClickListener{
                showAllSlots()
                val model = cleverTap()
                model.eventSource = "ServicePage"
                model.workout_type = sessiontype
                model.eventType = "Click"
                model.eventInit = "book_session"
                if (id_2 != null) {
                    model.id = id_2!!
                }
                data?.let { data ->
                    data.service?.title?.let { model.service_name = it }
                }
                serviceSlug?.let { model.service_slug = it }
                date?.let { model.date = it }
                finderSlug?.let { model.vendor_slug = it }
                pushCleverTap("ServicePage", model, requireActivity())
            }

            // Logged right after the load is requested, so service_name is filled only if data was
            // already set by then.
            val model = cleverTap()
            model.eventSource = eventSource
            model.workout_type = sessiontype
            model.eventType = "Initiated"
            if (id_2 != null) {
                model.id = id_2!!
            }
            data?.let { data ->
                data.service?.title?.let { model.service_name = it }
            }
            serviceSlug?.let { model.service_slug = it }
            date?.let { model.date = it }
            finderSlug?.let { model.vendor_slug = it }
            pushCleverTap("ServicePage", model, requireActivity())
        }
    }

    /**
     * The first load passes queryParams. The retry path in load passes the same slugs, time and
     * date without it.
     */
    private fun loadData() {
        presenter.loadData(
            finderSlug = finderSlug!!,
            serviceSlug = serviceSlug!!,
            time = timeTag,
            date = date,
            queryParams = queryParam
        )
    }

    /**
     * data and service are stored first because every setUp method reads service and the click
     * handlers read data. The sections are filled in order, and each one shows or hides its own
     * block and, for several, the divider below it. A response without a service goes to showError
     * and gets the generic message.
     */
    override fun showData(data: Data) {
        hideLoader()
        this.data = data
        service = data.service

        if (service != null) {
            setUpToolbarData()
            toggleMainContent(true)
            setupPhotosPagerAdapter()
            setUpVendorNameRatingReviewsData()
            setUpUpcomingSessionData()
            setUpSessionInfoData()
            setUpAboutSessionData()
            setUpBenefitsData()
            setUpRecommendedForData()
            setUpHowItWorksData()
            setUpPointToNoteData()
            setUpReviewsData()
            setSessionTimeline()
            setServiceTag()
        } else {
            showError(NullPointerException())
        }
    }

    /**
     * The page content and the error panel are hidden while the shimmer runs.
     */
    override fun showLoading() {
        toggleMainContent(false)
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).gone()
        showLoader()
    }

    /**
     * SocketException and SocketTimeoutException get the connection message. Any other error,
     * including the NullPointerException from showData, hides noResultsText and gets the generic
     * message. Retry calls load, which reuses the cached slugs.
     */
    override fun showError(error: Throwable) {
        hideLoader()
        toggleMainContent(false)
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).visible()
        when(error) {
            is SocketException, is SocketTimeoutException -> {
                requireView().findViewById<RalewayRegularNew>(R.id.errorMessage).text =
                    "Please check your internet connection and try again."
            }
            else -> {
                requireView().findViewById<RalewayRegularNew>(R.id.noResultsText).gone()
                requireView().findViewById<RalewayRegularNew>(R.id.errorMessage).text =
                    "Something went wrong. Please try again."
            }
        }

        requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
            load()
        }
    }

    /**
     * The app bar, the scroll content and the book button switch together, so the button is hidden
     * whenever the loader or the error panel is showing.
     */
    private fun toggleMainContent(show: Boolean) {
        if (show) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visible()
            requireView().findViewById<NestedScrollView>(R.id.mainLayout).visible()
            requireView().findViewById<RalewayMediumButtonNew>(R.id.bookSessionBtn).visible()
        } else {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).gone()
            requireView().findViewById<NestedScrollView>(R.id.mainLayout).gone()
            requireView().findViewById<RalewayMediumButtonNew>(R.id.bookSessionBtn).gone()
        }
    }

    /**
     * Makes the toolbar the support action bar with an empty title and a back arrow that calls
     * onBackPressed. The large title view starts invisible through a zero-length fade, and the
     * scroll listener fades it in later.
     */
    private fun setUpToolbarData() {
        (requireView().findViewById<Toolbar>(R.id.toolbar)).title = ""
        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        VendorPage.startAlphaAnimation(requireView().findViewById<RalewayMediumNew>(R.id.title), 0, View.INVISIBLE)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Removing the old listener first stops a reload from stacking offset listeners on the
        // same AppBarLayout.
        offsetChangedListener?.let { requireView().findViewById<AppBarLayout>(R.id.appBarLayout).removeOnOffsetChangedListener(it) }
        val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll = appBarLayout.totalScrollRange
            // percentage is the collapsed fraction of the app bar. With totalScrollRange 400 and
            // verticalOffset -360 it is 360 / 400 = 0.9, which reaches both thresholds.
            val percentage = abs(verticalOffset).toFloat() / maxScroll.toFloat()
            handleAlphaOnTitle(percentage)
            handleToolbarTitleVisibility(percentage)
        }
        offsetChangedListener = offsetListener
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(offsetListener)

        // Each chevron moves one page, clamped to the pager range. With 3 photos and page 2
        // showing, min(2 + 1, 3 - 1) stays on page 2. The left chevron clamps at 0 in the same
        // way.
        requireView().findViewById<ImageView>(R.id.rightChevron).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(Math.min(requireView().findViewById<ViewPager>(R.id.pager).currentItem + 1,
                    photosPagerAdapter.count - 1),
                    true)
        }

        requireView().findViewById<ImageView>(R.id.leftChevron).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(Math.max(
                    requireView().findViewById<ViewPager>(R.id.pager).currentItem - 1,
                    0),
                    true)
        }

        service?.let { data -> requireView().findViewById<RalewayMediumNew>(R.id.title).text = data.title }
    }

    /**
     * Fades the title frame out when the bar is collapsed at or above 0.9 and back in below that.
     * The flag limits it to one fade per crossing.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                VendorPage.startAlphaAnimation(requireView().findViewById<FrameLayout>(R.id.titleFrame),
                        ALPHA_ANIMATIONS_DURATION.toLong(),
                        View.INVISIBLE)
                mIsTheTitleContainerVisible = false
            }

        } else {
            if (!mIsTheTitleContainerVisible) {
                VendorPage.startAlphaAnimation(requireView().findViewById<FrameLayout>(R.id.titleFrame),
                        ALPHA_ANIMATIONS_DURATION.toLong(),
                        View.VISIBLE)
                mIsTheTitleContainerVisible = true
            }
        }
    }

    /**
     * Mirrors handleAlphaOnTitle for the toolbar title: it fades in at or above 0.9 and out below,
     * once per crossing.
     */
    private fun handleToolbarTitleVisibility(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if (!mIsTheTitleVisible) {
                VendorPage.startAlphaAnimation(requireView().findViewById<RalewayMediumNew>(R.id.title),
                        ALPHA_ANIMATIONS_DURATION.toLong(),
                        View.VISIBLE)
                mIsTheTitleVisible = true
            }

        } else {

            if (mIsTheTitleVisible) {
                VendorPage.startAlphaAnimation(requireView().findViewById<RalewayMediumNew>(R.id.title),
                        ALPHA_ANIMATIONS_DURATION.toLong(),
                        View.INVISIBLE)
                mIsTheTitleVisible = false
            }
        }
    }

    /**
     * The adapter is attached before its data is set. Its list is the service's photo URLs, or an
     * empty list.
     */
    private fun setupPhotosPagerAdapter() {
        requireView().findViewById<ViewPager>(R.id.pager).adapter = photosPagerAdapter
        // photos.urls is expected to be an ArrayList. A missing list gives the pager no photos.
        photosPagerAdapter.data = (service?.photos?.urls as? ArrayList<String>) ?: ArrayList()

        // With exactly one photo, both chevrons are hidden from the start.
        if (service?.photos?.urls?.size == 1) {
            requireView().findViewById<ImageView>(R.id.rightChevron).gone()
            requireView().findViewById<ImageView>(R.id.leftChevron).gone()
        }

        // The same remove-then-add step as for the offset listener, so a reload keeps a single
        // page listener on the pager.
        pageChangeListener?.let { requireView().findViewById<ViewPager>(R.id.pager).removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            // onPageScrolled and onPageSelected apply the same rule. The first page hides the left
            // chevron and shows the right one only when there is more than one photo. The last
            // page hides the right chevron and shows the left one. Any page in between shows both.
            // With one photo, page 0 takes the first-page branch, so neither chevron shows.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0) {
                    requireView().findViewById<ImageView>(R.id.leftChevron).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.rightChevron).visibility = if (photosPagerAdapter.count > 1) View.VISIBLE else View.GONE
                } else if (requireView().findViewById<ViewPager>(R.id.pager).adapter != null &&
                        position == requireView().findViewById<ViewPager>(R.id.pager).adapter?.count!! - 1) {
                    requireView().findViewById<ImageView>(R.id.rightChevron).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.leftChevron).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.leftChevron).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.rightChevron).visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    requireView().findViewById<ImageView>(R.id.leftChevron).gone()
                    if (photosPagerAdapter.count > 1) requireView().findViewById<ImageView>(R.id.rightChevron).visible()
                } else if (requireView().findViewById<ViewPager>(R.id.pager).adapter != null &&
                        position == requireView().findViewById<ViewPager>(R.id.pager).adapter?.count!! - 1) {
                    requireView().findViewById<ImageView>(R.id.rightChevron).gone()
                    requireView().findViewById<ImageView>(R.id.leftChevron).visible()
                } else {
                    requireView().findViewById<ImageView>(R.id.leftChevron).visible()
                    requireView().findViewById<ImageView>(R.id.rightChevron).visible()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * Each field shows only when its value is present. The review count sits above the word
     * Reviews on a second line, so 12 becomes "12\nReviews".
     */
    private fun setUpVendorNameRatingReviewsData() {
        requireView().findViewById<RalewayMediumNew>(R.id.vendorNameTv).apply {
            service?.title?.let { title ->
                text = title
                visible()
            } ?: gone()
        }

        requireView().findViewById<RalewayMediumNew>(R.id.average_rating).apply {
            service?.averageRating?.let { averageRating ->
                text = averageRating.toString()
                visible()
            } ?: gone()
        }

        requireView().findViewById<RalewayMediumNew>(R.id.reviewCount).apply {
            service?.reviews?.count?.let { count ->
                text = "${count.toString()}\nReviews"
                visible()
            } ?: gone()
        }
    }

    /**
     * Rebuilds the info row. Old rows are removed first so a reload does not duplicate them. Each
     * entry inflates a row with its text and an icon loaded through Ion. Every row keeps its
     * divider except the last, so 3 entries show dividers after the first two. An empty list, or a
     * missing one through shown, makes the row invisible, which keeps its space in the layout.
     */
    private fun setUpSessionInfoData() {
        var shown = false
        requireView().findViewById<LinearLayout>(R.id.caloriesTimePriceLl).let { sessionInfoLl ->
            sessionInfoLl.removeAllViews()
            service?.sessionInfo?.let { info ->
                if (info.isNotEmpty()) {
                    for (i in 0 until info.size) {
                        val view = View.inflate(requireActivity(), R.layout.imgageview_textview_layout, null)
                        val sessionInfoTV = view.findViewById<TextView>(R.id.calCountTv)
                        val sessionInfoIV = view.findViewById<ImageView>(R.id.calBurnIconIv)
                        val sessionInfoLL = view.findViewById<LinearLayout>(R.id.ll)
                        val infoDivider = view.findViewById<View>(R.id.infoDivider)

                        sessionInfoTV.text = info[i].text
                        Ion.with(sessionInfoIV).load(info[i].icon)
                        infoDivider.visible()

                        if (i == info.size - 1) {
                            infoDivider.gone()
                        }

                        sessionInfoLl.addView(sessionInfoLL)
                    }
                } else {
                    sessionInfoLl.invisible()
                }

                if (info.isNotEmpty()) sessionInfoLl.visible()
                shown = true
            }
        }

        if (!shown) {
            requireView().findViewById<LinearLayout>(R.id.caloriesTimePriceLl).invisible()
        }
    }

    /**
     * The title, the session date and the first slot group's price each show only when present.
     */
    private fun setUpUpcomingSessionData() {
        var shown = false
        requireView().findViewById<RalewayMediumNew>(R.id.upcomingSessionTitleTv).apply {
            service?.passTitle?.let {
                text = it
                visible()
            } ?: gone()
        }

        requireView().findViewById<RalewayRegularNew>(R.id.upcomingSessionDateTextTv).apply {
            service?.sessionDate?.let {
                text = it
                visible()
            } ?: gone()
        }

        requireView().findViewById<RalewayRegularNew>(R.id.upcomingPriceTextTv).apply {
            service?.slots?.let {
                if (it.isNotEmpty()) {
                    text = it[0].price
                    visible()
                } else {
                    gone()
                }
            } ?: gone()
        }

        // When sessionUnavailable is true, the upcoming block and the quick slots are hidden and
        // noSlotsAvailableTv shows, with nextSession as its text when that is set. Otherwise the
        // quick-slot list is bound to the data of the first slot group. If slots are null or
        // empty, or the first group is null, the list and the price hide and the no-slots text
        // shows instead.
        requireView().findViewById<RecyclerView>(R.id.quickBookSlotsRv).let { rv ->
            if (service?.sessionUnavailable == true) {
                requireView().findViewById<RalewayMediumNew>(R.id.upcomingSessionTitleTv).gone()
                requireView().findViewById<RalewayRegularNew>(R.id.upcomingSessionDateTextTv).gone()
                requireView().findViewById<RalewayRegularNew>(R.id.upcomingPriceTextTv).gone()
                requireView().findViewById<RecyclerView>(R.id.quickBookSlotsRv).gone()
                service?.nextSession?.let {
                    requireView().findViewById<RalewayRegularNew>(R.id.noSlotsAvailableTv).text = it
                }
                requireView().findViewById<RalewayRegularNew>(R.id.noSlotsAvailableTv).visible()
            } else {
                service?.slots?.let {
                    if (it.isNotEmpty() && it[0] != null) {
                        val slotItem = it[0]
                        rv.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                        // isFLive is set before the adapter is attached, and nextSession is passed
                        // as its single-session message.
                        quickSlotsListAdapter.isFLive = true
                        rv.adapter = quickSlotsListAdapter
                        quickSlotsListAdapter.singleSessionMessage = service?.nextSession
                        quickSlotsListAdapter.data = slotItem.data
                        // A tapped quick slot goes through showUpSellDialog, which either offers
                        // the upsell or books at once. The event id here is the RecyclerView's
                        // view id, not id_2.
                        quickSlotsListAdapter.listener = { slotItem ->
                            showUpSellDialog(slotItem)
                            val model = cleverTap()
                            model.eventSource = "ServicePage"
                            model.workout_type = sessiontype
                            model.eventType = "Click"
                            model.eventInit = "quick_slot"
                            model.id = rv.id.toString()
                            data?.let { data ->
                                data.service?.title?.let { model.service_name = it }
                            }
                            serviceSlug?.let { model.service_slug = it }
                            date?.let { model.date = it }
                            finderSlug?.let { model.vendor_slug = it }
                            slotItem.ratecardId?.let { model.rate_card_id = "$it" }
                            pushCleverTap("ServicePage", model, requireActivity())
                        }

                        // The "more" item opens the full slot list and logs more_slots.
                        quickSlotsListAdapter.moreListener = {
                            showAllSlots()
                            val model = cleverTap()
                            model.eventSource = "ServicePage"
                            model.workout_type = sessiontype
                            model.eventType = "Click"
                            model.eventInit = "more_slots"
                            model.id = rv.id.toString()
                            data?.let { data ->
                                data.service?.title?.let { model.service_name = it }
                            }
                            serviceSlug?.let { model.service_slug = it }
                            date?.let { model.date = it }
                            finderSlug?.let { model.vendor_slug = it }
                            pushCleverTap("ServicePage", model, requireActivity())
                        }

                        requireView().findViewById<RecyclerView>(R.id.quickBookSlotsRv).visible()
                        requireView().findViewById<RalewayRegularNew>(R.id.noSlotsAvailableTv).gone()
                        shown = true
                    }
                }

                if (!shown) {
                    requireView().findViewById<RecyclerView>(R.id.quickBookSlotsRv).gone()
                    requireView().findViewById<RalewayRegularNew>(R.id.upcomingPriceTextTv).gone()
                    requireView().findViewById<RalewayRegularNew>(R.id.noSlotsAvailableTv).visible()
                }
            }
        }
    }

    /**
     * When the toHtml text is longer than 148 characters, both text views get it and the
     * underlined toggle shows. Shorter text fills only aboutSessionTextMoreTv and hides the
     * toggle. The toggle swaps which of the two views is visible, relabels itself Read Less or
     * Read More, and logs every tap. Without aboutService, the block and its divider are hidden.
     */
    private fun setUpAboutSessionData() {
        requireView().findViewById<RelativeLayout>(R.id.aboutSessionLayoutRl).let { layout ->
            service?.aboutService?.let { aboutService ->
                requireView().findViewById<RalewayMediumNew>(R.id.aboutSessionTitleTv).text =
                    aboutService.title
                if (aboutService.text.toHtml().length > 148) {
                    requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreTv).text =
                        aboutService.text.toHtml()
                    requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextLessTv).text =
                        aboutService.text.toHtml()
                    requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreLessTv).visible()
                    requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreLessTv).paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG
                } else {
                    requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreLessTv).gone()
                    requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreTv).text =
                        aboutService.text.toHtml()
                }
                requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreLessTv).setOnClickListener {
                    if (requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreTv).visibility == View.VISIBLE) {
                        requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreTv).gone()
                        requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextLessTv).visible()
                        requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreLessTv).text =
                            "Read Less"
                    } else {
                        requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreTv).visible()
                        requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextLessTv).gone()
                        requireView().findViewById<RalewayRegularNew>(R.id.aboutSessionTextMoreLessTv).text =
                            "Read More"
                    }
                    val model = cleverTap()
                    model.eventSource = "ServicePage"
                    model.workout_type = sessiontype
                    model.eventType = "Click"
                    model.eventInit = "description_read_more"
                    model.id = layout.id.toString()
                    data?.let { data ->
                        data.service?.title?.let { model.service_name = it }
                    }
                    serviceSlug?.let { model.service_slug = it }
                    date?.let { model.date = it }
                    finderSlug?.let { model.vendor_slug = it }
                    pushCleverTap("ServicePage", model, requireActivity())
                }
                layout.visible()
                requireView().findViewById<View>(R.id.aboutSessionDivider).visible()
            } ?: run {
                layout.gone()
                requireView().findViewById<View>(R.id.aboutSessionDivider).gone()
            }
        }
    }

    /**
     * From here on, each section shows or hides the divider after it: benefits controls
     * recommendedForDivider, recommended controls howItWorksDivider, how-it-works controls
     * pointToNoteDivider, and points to note controls reviewsDivider. Entries are joined with "|"
     * by Utilities.getSymbolSeparatedString. A null or empty list hides the section.
     */
    private fun setUpBenefitsData() {
        var shown = false
        requireView().findViewById<RelativeLayout>(R.id.benefitsLayoutRl).let {
            service?.benefits?.data?.let { data ->
                if (data.isNotEmpty()) {
                    requireView().findViewById<RalewayMediumNew>(R.id.benefitsTitleTv).text =
                        service?.benefits?.header
                    requireView().findViewById<RalewayRegularNew>(R.id.benefitsTextTv).text =
                        Utilities.getSymbolSeparatedString(data, "|", false)
                    it.visible()
                    requireView().findViewById<View>(R.id.recommendedForDivider).visible()
                    shown = true
                }
            }

            if (!shown) {
                it.gone()
                requireView().findViewById<View>(R.id.recommendedForDivider).gone()
            }
        }
    }

    /**
     * Follows the benefits rule: the header and the "|"-joined entries show only for a non-empty
     * list.
     */
    private fun setUpRecommendedForData() {
        var shown = false
        requireView().findViewById<RelativeLayout>(R.id.recommendationLayout).let {
            service?.recommended?.data?.let { data ->
                if (data.isNotEmpty()) {
                    requireView().findViewById<RalewayMediumNew>(R.id.recommendedForTitleTv).text =
                        service?.recommended?.header
                    requireView().findViewById<RalewayRegularNew>(R.id.recommendedForTextTv).text =
                        Utilities.getSymbolSeparatedString(data, "|", false)
                    it.visible()
                    requireView().findViewById<View>(R.id.howItWorksDivider).visible()
                    shown = true
                }
            }

            if (!shown) {
                it.gone()
                requireView().findViewById<View>(R.id.howItWorksDivider).gone()
            }
        }
    }

    /**
     * Shows only when whyLiveClass has a non-empty data list. The whole object, not just the list,
     * is handed to HowItWorksLayout.
     */
    private fun setUpHowItWorksData() {
        var shown = false
        requireView().findViewById<HowItWorksLayout>(R.id.howItWorksLayout).let {
            service?.whyLiveClass?.let { data ->
                if (data.data?.isNotEmpty() == true) {
                    it.data = data
                    it.visible()
                    requireView().findViewById<RelativeLayout>(R.id.howItWorksRl).visible()
                    requireView().findViewById<View>(R.id.pointToNoteDivider).visible()
                    shown = true
                }
            }

            if (!shown) {
                it.gone()
                requireView().findViewById<RelativeLayout>(R.id.howItWorksRl).gone()
                requireView().findViewById<View>(R.id.pointToNoteDivider).gone()
            }
        }
    }

    /**
     * The header falls back to "Points To Note". Tapping the block collapses or expands the list
     * and flips the arrow icon, and the list's current visibility decides which. Inside the click
     * lambda, it is the tapped layout, and its context loads the drawables.
     */
    private fun setUpPointToNoteData() {
        var shown = false
        requireView().findViewById<RelativeLayout>(R.id.pointsToNoteLayout).let { layout ->
            service?.pointsToNote?.let { pointToNote ->
                pointToNote.data?.let { data ->
                    if (data.isNotEmpty()) {
                        pointToNote.header?.let { header ->
                            requireView().findViewById<RalewayMediumNew>(R.id.pointsToNoteTitleTv).text =
                                header
                        } ?: run {
                            requireView().findViewById<RalewayMediumNew>(R.id.pointsToNoteTitleTv).text =
                                "Points To Note"
                        }
                        requireView().findViewById<RecyclerView>(R.id.pointsToNoteRv).layoutManager =
                            LinearLayoutManager(requireActivity())
                        requireView().findViewById<RecyclerView>(R.id.pointsToNoteRv).adapter =
                            pointToNoteListAdapter
                        pointToNoteListAdapter.submitList(data)
                        pointToNoteListAdapter.notifyDataSetChanged()
                        layout.setOnClickListener {
                            if (requireView().findViewById<RecyclerView>(R.id.pointsToNoteRv).visibility == View.VISIBLE) {
                                requireView().findViewById<ImageView>(R.id.pointsToNoteToggleButton)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.ic_arrow_down_white_24dp
                                        )
                                    )
                                requireView().findViewById<RecyclerView>(R.id.pointsToNoteRv).gone()
                            } else {
                                requireView().findViewById<ImageView>(R.id.pointsToNoteToggleButton)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.ic_arrow_up_white_24dp
                                        )
                                    )
                                requireView().findViewById<RecyclerView>(R.id.pointsToNoteRv).visible()
                            }
                            val model = cleverTap()
                            model.eventSource = "ServicePage"
                            model.workout_type = sessiontype
                            model.eventType = "Click"
                            model.eventInit = "points_to_note"
                            model.id = it.id.toString()
                            // The lambda parameter data shadows the field, so the qualifier
                            // reaches the fragment's Data for the service title.
                            this@FLiveServicePageFragment.data?.let { data ->
                                data.service?.title?.let { model.service_name = it }
                            }
                            serviceSlug?.let { model.service_slug = it }
                            date?.let { model.date = it }
                            finderSlug?.let { model.vendor_slug = it }
                            pushCleverTap("ServicePage", model, requireActivity())
                        }

                        layout.visible()
                        requireView().findViewById<View>(R.id.reviewsDivider).visible()
                        shown = true
                    }
                }
            }

            if (!shown) {
                layout.gone()
                requireView().findViewById<View>(R.id.reviewsDivider).gone()
            }
        }
    }

    /**
     * Shown whenever the service has a reviews object. The write listener goes to
     * startWritingAReview. Tapping a review opens UserReview. Both use WRITE_REVIEW as the request
     * code.
     */
    private fun setUpReviewsData() {
        var shown = false
        requireView().findViewById<ServicePageReviewLayout>(R.id.servicePageReviewsLayout).let { reviewsLayout ->
            if (service != null) {
                if (service?.reviews != null) {
                    reviewsLayout.reviewUrl = service?.reviewUrl
                    reviewsLayout.review = service?.reviews
                    reviewsLayout.finderId = service?.finderId
                    reviewsLayout.finderName = service?.finderName
                    reviewsLayout.writeReviewListener = {
                        startWritingAReview()
                    }
                    reviewsLayout.reviewClickListener = {
                        Intent(activity, UserReview::class.java).apply {
                            // Index 0 opens the full review list. Other positions open it
                            // with FINDER_ID. The event is pushed for every click.
                            if (reviewsLayout.review?.reviews?.indexOf(it) == 0) {
                                putExtra(
                                    "HEADER",
                                    "Reviews of ${reviewsLayout.finderName}"
                                )
                                putExtra("REVIEW_DETAILS_URL", reviewsLayout.reviewUrl)
                                putExtra("EventSource", "HomePage")
                                startActivityForResult(this, WRITE_REVIEW)
                            } else {
                                putExtra("FINDER_ID", reviewsLayout.finderId)
                                putExtra("REVIEW_DETAILS_URL", reviewsLayout.reviewUrl)
                                startActivityForResult(this, WRITE_REVIEW)
                            }
                        }
                            val model = cleverTap()
                            model.eventSource = "ServicePage"
                            model.eventType = "Click"
                            model.eventInit = "reviews"
                            model.workout_type = sessiontype
                        id_2?.let { model.id = it.toString() }
                        data?.let { data ->
                            data.service?.title?.let { model.service_name = it }
                        }
                        serviceSlug?.let { model.service_slug = it }
                        date?.let { model.date = it }
                        finderSlug?.let { model.vendor_slug = it }
                        pushCleverTap("ServicePage", model, requireActivity())
                    }
                    reviewsLayout.visible()
                    shown = true
                }
            }

            if (!shown) {
                reviewsLayout.gone()
            }
        }
    }

    /**
     * Does nothing when the service or its reviewUrl is null. Otherwise it opens UserReview at
     * that URL and logs write_reviews.
     */
    internal fun startWritingAReview() {
        service?.let { data ->
            data.reviewUrl?.let { reviewUrl ->
                val intent = Intent(activity, UserReview::class.java).apply {
                    putExtra("REVIEW_DETAILS_URL", reviewUrl)
                    putExtra("EventSource", "HomePage")
                }
                startActivityForResult(intent, WRITE_REVIEW)

                val model = cleverTap()
                model.eventSource = "ServicePage"
                model.eventType = "Click"
                model.eventInit = "write_reviews"
                model.workout_type = sessiontype
                id_2?.let { model.id = it.toString() }
                this@FLiveServicePageFragment.data?.let { pageData ->
                    pageData.service?.title?.let { model.service_name = it }
                }
                serviceSlug?.let { model.service_slug = it }
                date?.let { model.date = it }
                finderSlug?.let { model.vendor_slug = it }
                pushCleverTap("ServicePage", model, requireActivity())
            }
        }
    }

    private val sessionTimelineAdapter: SessionTimelineAdapter by lazy {
        SessionTimelineAdapter()
    }

    /**
     * shown has two roles. Inside the timeline block it becomes true only when durationText is
     * present, and without it the layout and divider are hidden even if entries were bound. It is
     * then set to true regardless, so the final check hides the section only when sessionTimeLine
     * itself is null. The header falls back to "Session Timeline".
     */
    private fun setSessionTimeline() {
        var shown = false
        service?.sessionTimeLine?.let { timeline ->
            timeline.data?.let { data ->
                if (data.isNotEmpty()) {
                    // The layout is shown before the list is bound. Nested scrolling is enabled on
                    // the timeline list.
                    requireView().findViewById<RelativeLayout>(R.id.sessiontimeLineLayout).visible()
                    requireView().findViewById<RecyclerView>(R.id.sessionTimelineRV).layoutManager =
                        LinearLayoutManager(requireActivity())
                    requireView().findViewById<RecyclerView>(R.id.sessionTimelineRV).adapter =
                        sessionTimelineAdapter
                    sessionTimelineAdapter.data = data as ArrayList<SessionTimeData?>
                    requireView().findViewById<RecyclerView>(R.id.sessionTimelineRV)
                        .isNestedScrollingEnabled = true
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.sessiontimeLineLayout).gone()
                }

                timeline.header?.let { header ->
                    requireView().findViewById<RalewayMediumNew>(R.id.sessionTimeStencilTitleTv).text =
                        header
                } ?: run {
                    requireView().findViewById<RalewayMediumNew>(R.id.sessionTimeStencilTitleTv).text =
                        "Session Timeline"
                }

                timeline.durationText?.let { duration ->
                    requireView().findViewById<RalewayRegularNew>(R.id.sessionDurationTV).text =
                        duration
                    shown = true
                }
            }

            if (!shown) {
                requireView().findViewById<RelativeLayout>(R.id.sessiontimeLineLayout).gone()
                requireView().findViewById<View>(R.id.sessionTimeStencilDivider).gone()
            }

            shown = true
        }

        if (!shown) {
            requireView().findViewById<RelativeLayout>(R.id.sessiontimeLineLayout).gone()
            requireView().findViewById<View>(R.id.sessionTimeStencilDivider).gone()
        }
    }

    /**
     * Uses the same two-level shown as the timeline. The tag shows only for non-blank text, and
     * the outer check covers a null serviceTag. The icon is first set from a parsed URI and then
     * loaded through Ion. A backgroundColor is applied through Utils.setRadiusAndBackground with
     * the arguments 0, 0, 32 and 32.
     */
    private fun setServiceTag() {
        var shown = false
        requireView().findViewById<RelativeLayout>(R.id.fLiveServicePageTagLayout).let {
            service?.serviceTag?.let { tagData ->
                tagData.text?.let { text ->
                    if (text.isNotBlank()) {
                        requireView().findViewById<RalewayMediumNew>(R.id.atHomeWorkoutTv).text = text
                        tagData.icon?.let { icon ->
                            requireView().findViewById<ImageView>(R.id.atHomeIconIV).setImageURI(
                                Uri.parse(icon)
                            )
                            Ion.with(requireView().findViewById<ImageView>(R.id.atHomeIconIV)).load(icon)
                        }
                        tagData.backgroundColor?.let { backgroundColor ->
                            requireView().findViewById<RelativeLayout>(R.id.fLiveServicePageTagLayout)
                                .background =
                                Utils.setRadiusAndBackground(backgroundColor, 0f, 0f, 32f, 32f)
                        }
                        it.visible()
                        shown = true
                    }
                }

                if (!shown) {
                    it.gone()
                }

                shown = true
            }

            if (!shown) {
                it.gone()
            }
        }
    }

    /**
     * Runs when ServiceUpsellInfoActivity returns a pass choice. proceedToBookAll with
     * withPassUpsell keeps the session booking in toBookWithPass when the slot has a price and is
     * not blocked for OnePass. toBook is then replaced by a new pass booking that carries the pass
     * id, slot start time, rate card and service ids.
     */
    private fun proceedToBookPass(
        passId: Int,
        rateCardId: String,
        slotsItem: SlotsItem,
        ratecard: PassRateCardData? = null,
        passTyoe:String?
    ) {
        proceedToBookAll(slotsItem,true)
        toBook = ModelToBook(requireContext())
        toBook.setPassId(passId)
        val pass = BookTrialDataWothPass()
        pass.date = slotsItem.epochStartTime
        pass.rateCardId =slotsItem.ratecardId
        pass.vendorId = service?.finderId
        pass.serviceId = service?.id
        pass.serviceName = service?.name
        toBook.bookTrialData = pass
        toBook.setServiceName(service?.name)
        toBook.setServiceId(service!!.id)
        // A null finderId returns here, after proceedToBookAll has run but before the event and
        // proceed.
        val finderId = service!!.finderId ?: return
        toBook.setFinderId(finderId.toInt())
        slotsItem.price?.let {
            toBook.setAmount(0)
        }
        toBook.setType("pass")
        toBook.setWithpg(true)
        toBook.setSkipShareDetails(slotsItem.skipShareDetail)
        toBook.setOrderSummary(slotsItem.orderSummary)
        toBook.setEasyCancellation(slotsItem.easyCancellation)
        toBook.setServiceType(slotsItem.serviceType)

        // The promotional notification id and label from NotificationHelper are copied only when
        // they are non-null and non-empty.
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty())
            toBook.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty())
            toBook.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL
        toBook.finderSlug = service?.finderSlug
        toBook.serviceSlug = service?.serviceSlug

        val model = cleverTap()
        model.eventSource = "ServicePage"
        model.workout_type = sessiontype
        model.eventType = "Click"
        model.eventInit = "upsell_proceed"
        id_2?.let { model.id = it.toString() }
        data?.let { data->
            data.service?.title?.let { model.service_name = it }
        }
        serviceSlug?.let { model.service_slug = it }
        date?.let { model.date = it }
        finderSlug?.let { model.vendor_slug = it }
        model.rate_card_id=rateCardId
        model.slot=slotsItem.slotTime
        // A pass type of "hybrid", in any letter case, is logged as vendor_pass. Any other value,
        // including null, is logged as given.
        if(passTyoe.equals("hybrid",true)){
            model.onepass_type="vendor_pass"
        }
        else {
            model.onepass_type=passTyoe
        }
        ratecard?.title?.let { model.name = it }
        pushCleverTap("ServicePage", model, requireActivity())

        // proceed gets the pass booking as TO_BOOK, plus toBookWithPass when set, the rate card's
        // max users and pass type, and this event model.
        proceed(toBook,ratecard,model)
    }

    /**
     * Builds the plain session booking in toBook. The upsell dialog is dismissed first, guarded by
     * isAdded, isVisible and a catch. Only the service id is set, and nothing is launched, unless
     * the service has a finderId and the slot a price. A slot blocked for OnePass opens
     * PersonalizeOnePass, whose result comes back under UPDATE_PREFERENCES.
     */
    internal fun proceedToBookAll(slotsItem: SlotsItem, withPassUpsell: Boolean = false) {
        try {
            if(upsellDialog.isAdded && upsellDialog.isVisible){
                upsellDialog.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        toBook = ModelToBook(requireContext())
        // requireNotNull throws IllegalArgumentException when no service is loaded.
        toBook.setServiceId(requireNotNull(service).id)

        service?.finderId?.let { finderId ->
            toBook.finderId = finderId.toInt()
            toBook.rateCardId = slotsItem.ratecardId

            slotsItem.price?.let { price ->
                toBook.amount = price

                toBook.type = "workout-session"
                toBook.setWithpg(true)
                toBook.successType = "workoutsession"

                toBook.scheduleSlot = slotsItem.slotTime
                toBook.setSkipShareDetails(slotsItem.skipShareDetail)

                // epochStartTime is in seconds and must be non-null. It becomes milliseconds in
                // the default time zone and is formatted as day-month-year with no zero padding,
                // so day 5 of month 3 gives "5-3-" followed by the year.
                val time = DateTime(slotsItem.epochStartTime!! * 1000L)
                toBook.scheduleDate = "${time.dayOfMonth().asText}-${time.monthOfYear}-${time.year}"

                toBook.setOrderSummary(slotsItem.orderSummary)
                toBook.setEasyCancellation(slotsItem.easyCancellation)
                toBook.setServiceType(slotsItem.serviceType)

                if (NotificationHelper.PROMO_NOTIFICATION_ID != null && NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty())
                    toBook.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
                if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty())
                    toBook.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL
                // Only an explicit true sends the user to PersonalizeOnePass. Null or false go
                // straight on to booking.
                if(slotsItem.blockForOnePass==true){
                    val intent = Intent(context, PersonalizeOnePass::class.java)
                    intent.putExtra("RATECARD_ID",slotsItem.ratecardId)
                    startActivityForResult(intent, UPDATE_PREFERENCES)
                }
                else{

                    if (NotificationHelper.PROMO_NOTIFICATION_ID != null && NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty())
                        toBook.promotionalNotificationId = NotificationHelper.PROMO_NOTIFICATION_ID
                    if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty())
                        toBook.promotionalNotificationLabel = NotificationHelper.PROMO_NOTIFICATION_LABEL


                    val model = cleverTap()
                    model.eventSource = "ServicePage"
                    model.workout_type = sessiontype
                    model.eventType = "Click"
                    id_2?.let { model.id = it.toString() }
                    data?.let { data->
                        data.service?.title?.let { model.service_name = it }
                    }
                    serviceSlug?.let { model.service_slug = it }
                    date?.let { model.date = it }
                    finderSlug?.let { model.vendor_slug = it }
                    model.slot=slotsItem.slotTime
                    slotsItem.ratecardId?.let { model.rate_card_id = it.toString() }
                    // With withPassUpsell, the session booking is only stored for
                    // proceedToBookPass to attach. Without it, toBookWithPass is cleared so that a
                    // booking from an earlier pass flow is not attached, and the booking starts
                    // now.
                    if(withPassUpsell){
                        toBookWithPass=ModelToBook(requireContext())
                        toBookWithPass=toBook
                    }else{

                        toBookWithPass=null
                        proceed(toBook,null,model)
                    }
                }

            }
        }
    }
    /**
     * Marks the booking source as "pps" and starts BookingActivity. The extras are
     * bookObjectWithPass when toBookWithPass is set, POSITION, TO_BOOK, max_users from the rate
     * card as an Int, the event model with its source overwritten by this page's eventSource, and
     * the rate card's onepassType as passType.
     */
    private fun proceed( toBook: ModelToBook,
                                       ratecard: PassRateCardData? = null,
                                       cleverTapObjectv: CleverTapObjectModel? =null) {

        toBook.initSource = "pps"
        val intent = Intent(activity, BookingActivity::class.java)
       if(toBookWithPass!=null)
           intent.putExtra("bookObjectWithPass",toBookWithPass)
        intent.putExtra(POSITION, position)
        intent.putExtra("TO_BOOK", toBook)
        if (ratecard != null) {
            ratecard.maxUsers?.let {
                intent.putExtra("max_users", it.toInt())
            }
        }
       if(cleverTapObjectv!=null) {
           cleverTapObjectv.eventSource = eventSource
           intent.putExtra("cleverTapObjectModel", cleverTapObjectv)
       }
        if (ratecard != null) {
            ratecard.onepassType?.let { intent.putExtra("passType", it) }
        }
        startActivity(intent)
    }

    /**
     * A pending payment shows its alert and stops here. The first slot group's slotType, when
     * present, overrides slotTypeArg; otherwise the argument, -1 by default, is sent. service must
     * be set, because its id is read with !!. The result comes back under SLOT_REQUEST.
     */
    private fun showAllSlots(slotTypeArg: Int = -1) {
        if (isPaymentPending()) return
        var slotType: Int = slotTypeArg
        service?.slots?.let {
            if (it.isNotEmpty()) {
                // The first group is read with !!, and its slotType is converted with toInt.
                it[0]!!.slotType?.let { slotType = it.toInt() }
            }
        }
            val intent = Intent(activity, SlotsItemActivity::class.java).apply {
                putExtra("ServiceId", service!!.id.toString())
                putExtra("SLOT_TYPE", slotType)
                putExtra("FinderSlug", finderSlug)
                putExtra("ServiceSlug", serviceSlug)
                putExtra("FinderId", service?.finderId)
                putExtra(POSITION, position)
            }

            // From Lollipop on, the launch carries a scene transition bundle built from the host
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val options = ActivityOptions.makeSceneTransitionAnimation(requireActivity())
                startActivityForResult(intent, SLOT_REQUEST, options.toBundle())
            } else {
                startActivityForResult(intent, SLOT_REQUEST)
            }


    }

    /**
     * Used by retry and by the reloads after a payment or a OnePass preference screen. queryParams
     * is not passed on this path.
     */
    private fun load() {
        presenter.loadData(
            finderSlug = finderSlug!!,
            serviceSlug = serviceSlug!!,
            time = timeTag,
            date = date
        )
    }

    /**
     * SLOT_REQUEST carries the chosen slot as JSON in SLOT_SELECTED, which goes through
     * showUpSellDialog. A completed pending payment reloads the page. UPDATE_PREFERENCES reloads
     * in either case and, on OK, proceeds with the toBook prepared before PersonalizeOnePass
     * opened. 14235 is the code openUpsellActivity starts with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SLOT_REQUEST) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Logs the raw extra, or "No SLOT SELECTED" when it is missing.
                logd("slot_selected", data?.getStringExtra("SLOT_SELECTED") ?: "No SLOT SELECTED")
                data?.getStringExtra("SLOT_SELECTED")?.let {
                    val gson = Gson()
                    // The TypeToken gives Gson the SlotsItem type to parse the JSON string into.
                    val type = object : TypeToken<SlotsItem>() {}.type
                    val slotItem: SlotsItem = gson.fromJson(it, type)
                    showUpSellDialog(slotItem)

                    val model = cleverTap()
                    model.eventSource = "ServicePage"
                    model.workout_type= sessiontype
                    model.eventType = "Click"
                    model.eventInit = "slot"
                    id_2?.let { model.id = it.toString() }
                    this.data?.let { pageData->
                        pageData.service?.title?.let { model.service_name = it }
                    }
                    serviceSlug?.let { model.service_slug = it }
                    date?.let { model.date = it }
                    finderSlug?.let { model.vendor_slug = it }
                    slotItem.ratecardId?.let { model.rate_card_id = it.toString() }
                    model.slot=slotItem.slotTime
                    pushCleverTap("ServicePage", model, requireActivity())
                }
            }
        } else if (requestCode == PendingPaymentUtility.PAYMENT_REQUEST) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                load()
            }
        } else if (requestCode == UPDATE_PREFERENCES) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
               load()
                // Safe to read here, because this result only follows a proceedToBookAll call that
                // assigned toBook. proceed receives no rate card and no event model.
                val toBook = toBook
                proceed(toBook)
            }
            else {
                load()
            }
        }else if (requestCode == 14235) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result acts only when all three required extras are present. The rate card
                // in onePassUpsellextra is optional.
                if (data != null && data.hasExtra("pass_id") && data.hasExtra("ratecard_id") && data.hasExtra("bookingSLot")){
                    val passtype= data.getStringExtra("passType")
                    // pass_id defaults to 0. The ratecard_id and bookingSLot values are read with
                    // !!.
                    val passId = data.getIntExtra("pass_id", 0)
                    val rateCardId = data.getStringExtra("ratecard_id")!!
                    val slotItem = data.getParcelableExtra<SlotsItem>("bookingSLot")!!
                    if (data.hasExtra("onePassUpsellextra")) {
                        val ratecard = data.getParcelableExtra<PassRateCardData>("onePassUpsellextra")
                        proceedToBookPass(passId, rateCardId, slotItem,ratecard,passtype)
                    } else {
                        proceedToBookPass(passId, rateCardId, slotItem,passTyoe = passtype)
                    }
                }
            }
        }
    }

    /**
     * Returns true whenever the data has a pendingPayment, after showing an alert whose Pay Now
     * button starts startPendingPayment. With no context the alert is skipped, but true is still
     * returned.
     */
    private fun isPaymentPending(): Boolean {
        return data?.pendingPayment?.let {
            context?.alert(title = it.header, message = it.message, okButtonText = "Pay Now", positive = {
                startPendingPayment()
            })
            true
        } ?: false
    }

    /**
     * The trialId goes in as TRIAL_ID. An OK result under PAYMENT_REQUEST reloads the page.
     */
    private fun startPendingPayment() {
        val intent = Intent(activity, PendingPaymentActivity::class.java)
        intent.putExtra("TRIAL_ID", data?.pendingPayment?.trialId)
        startActivityForResult(intent, PendingPaymentUtility.PAYMENT_REQUEST)
    }

    /**
     * The shimmer is made visible before it starts. hideLoader reverses both steps.
     */
    private fun showLoader() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).visibility = View.VISIBLE
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).startShimmerAnimation()
    }

    private fun hideLoader() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).visibility = View.GONE
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).stopShimmerAnimation()
    }

    /**
     * When the service has a OnePass upsell, the shared dialog is shown for this slot. Choosing
     * the session calls proceedToBookAll, choosing the upsell calls openUpsellActivity, and
     * upsellTypeListener logs the string it receives as eventInit. Both proceed listeners use
     * slotItem!!. Without an upsell the slot is booked at once, and a null slot does nothing.
     */
    private fun showUpSellDialog(slotItem: SlotsItem? = null) {
        val onePassUpSell: OnePassUpSell? = service?.onePassUpSell
        if (onePassUpSell != null) {
            upsellDialog.onePassUpsell = onePassUpSell
            upsellDialog.slotItem = slotItem
            upsellDialog.show(requireActivity().supportFragmentManager, "ServiceUpsell")
            upsellDialog.proceedWithSessionListener = { _, _ ->
                proceedToBookAll(slotItem!!)
            }
            upsellDialog.proceedWithUpsellListener = {
            openUpsellActivity(slotItem!!)

            }
            // false here matches the isRed extra that openUpsellActivity sends.
            upsellDialog.isRedPass = false
            upsellDialog.upsellTypeListener = {
                val model = cleverTap()
                model.eventSource = "ServicePage"
                model.workout_type= sessiontype
                model.eventType = "Initiated"
                id_2?.let { model.id = it.toString() }
                data.let { data->
                    data?.service?.title?.let { model.service_name = it }
                }
                serviceSlug?.let { model.service_slug = it }
                date?.let { model.date = it }
                finderSlug?.let { model.vendor_slug = it }
                model.slot=slotItem?.slotTime
                model.eventInit=it
                pushCleverTap("ServicePage", model, requireActivity())
            }
        } else {
            if (slotItem != null) { proceedToBookAll(slotItem) }
        }
    }

    /**
     * One dialog instance serves the whole fragment. Each showUpSellDialog call overwrites its
     * upsell, its slot and its listeners.
     */
    private val upsellDialog: OnePassServiceUpsellBottomDialog by lazy {
        OnePassServiceUpsellBottomDialog()
    }

    /**
     * This page does nothing for the contract's time-travel callbacks.
     */
    override fun showtimeTravel(timeDistance: String) {

    }

    override fun timeTravelError() {
    }

    /**
     * The upsell, slot and isRed extras are added only when the service has onePassUpSell. The
     * result is routed by request code 14235 to proceedToBookPass. The dialog is dismissed after
     * the launch, with the same guard as in proceedToBookAll.
     */
    internal fun openUpsellActivity(slotItem: SlotsItem) {
        var intent = Intent(activity, ServiceUpsellInfoActivity::class.java)
        service?.let { service ->
            service.onePassUpSell?.let { upsell ->
                intent.putExtra("onePassUpsellextra", upsell)
                intent.putExtra("bookingSLot", slotItem)
                intent.putExtra("isRed",false)
            }
        }

        startActivityForResult(intent, 14235)
        try{
            if(upsellDialog.isAdded && upsellDialog.isVisible){
                upsellDialog.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        val model = cleverTap()
        model.eventSource = "ServicePage"
        model.workout_type = sessiontype
        model.eventType = "Click"
        model.eventInit="upsell_page"
        id_2?.let { model.id = it.toString() }
        data?.let { data->
            data.service?.title?.let { model.service_name = it }
        }
        serviceSlug?.let { model.service_slug = it }
        date?.let { model.date = it }
        finderSlug?.let { model.vendor_slug = it }
        model.slot=slotItem.slotTime
        pushCleverTap("ServicePage", model, requireActivity())
    }

    companion object {
        const val SLOT_REQUEST = 1423
        const val POSITION = "POSITION"
        const val DATE = "DATE"
        const val TIMETAG = "TIMETAG"
        @JvmStatic
        val FINDERSLUG = "FINDER_SLUG"
        @JvmStatic
        val SERVICESLUG = "SERVICE_SLUG"
        const val WRITE_REVIEW = 4141
        private const val UPDATE_PREFERENCES = 3421
    }
}
