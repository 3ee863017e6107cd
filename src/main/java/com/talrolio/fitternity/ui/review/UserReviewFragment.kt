/*
 * Shows a review form for an experience and sends the user's rating, sub-ratings, tags and comment
 * through the presenter. onViewCreated wires the views and calls presenter.load(url). The
 * presenter answers through showLoading, showData or error, and showData stores the response in
 * data, which the rating, submit, skip and validation code all read afterwards. Submitting calls
 * presenter.addReview, and skipping calls presenter.skipReview; their callbacks end the screen or
 * show a toast. Analytics events named PostReview are pushed when the screen starts and on submit,
 * skip and help clicks.
 */
package com.talrolio.fitternity.ui.review

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.AccountHolderActivity
import com.talrolio.fitternity.adapters.review.ReviewTagsAdapter
import com.talrolio.fitternity.adapters.review.SubRatingBarAdapter
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.runOnUiThread
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.models.AddReviewModelOutput
import com.talrolio.fitternity.models.review.DetailRatingsItem
import com.talrolio.fitternity.models.review.ReviewsResponse
import com.talrolio.fitternity.models.review.input.ReviewInput
import com.talrolio.fitternity.presenter.review.UserReviewContract
import com.talrolio.fitternity.presenter.review.UserReviewPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.DividerItemDecoration
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.fragment_user_review.*

class UserReviewFragment : BaseFragment(), UserReviewContract.View {

    companion object {
        const val REVIEW_DETAILS_URL = "REVIEW_DETAILS_URL"
    }

    // An empty Bundle is set at construction so the url lookup can index arguments with !!, and a
    // caller can put REVIEW_DETAILS_URL into it.
    init {
        arguments = Bundle()
    }

    val layoutManager by lazy { LinearLayoutManager(activity) }
    // ratedValue on this adapter holds the sub-rating values that valid() checks and submit sends.
    val adapter by lazy { SubRatingBarAdapter() }
    private val tagLayoutManager by lazy { GridLayoutManager(activity, 2) }
    private val tagsAdapter by lazy { ReviewTagsAdapter() }
    // Built on first access with context!!, so it must first be touched while the fragment is
    // attached; onViewCreated is the first place that does so.
    val presenter: UserReviewContract.Presenter by lazy { UserReviewPresenter(this, context!!) }
    // Read by onPrepareOptionsMenu; only showData sets it to true, once the response carries a
    // skip value.
    private var showSkip = false
    var eventSource: String? = null
    // No-op by default; showData calls it with the response title, so a host can assign it to show
    // that title.
    var setTitle : (String) -> Unit = {}
    // Resolved once, on first use: the fragment argument first, then the host activity's intent
    // extra, then an empty string.
    val url : String by lazy{
        arguments!![REVIEW_DETAILS_URL] as? String ?: activity?.intent?.getStringExtra(REVIEW_DETAILS_URL)?:""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The EventSource extra from the host activity's intent, if present, is copied onto every
        // analytics event this fragment pushes.
        val args = activity!!.intent
        if (args != null && args.hasExtra("EventSource")) {
            eventSource = args.getStringExtra("EventSource")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_review, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        (activity?.menuInflater)?.inflate(R.menu.menu_review, menu)
        // The skip item stays hidden until showData has set showSkip and invalidated the menu.
        menu.findItem(R.id.skip)?.isVisible = showSkip
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.skip -> {
                // Nothing happens on skip before data has loaded or when the response has no skip
                // value; the result then comes back through reviewSkipped or errorSkippingReview.
                data?.apply {
                    if (skip != null) {
                        presenter.skipReview(skip!!)
                        val event = CleverTapObjectModel.cleverTap()
                        event.eventType = "Click"
                        eventSource?.apply { event.eventSource = this }
                        event.eventInit = "skip"
                        pushCleverTap("PostReview", event, activity!!)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form stays hidden until showData makes it visible.
        mainLayout.visibility = View.GONE
        retry.setOnClickListener { presenter.load(url) }
        subRatingRecycler.layoutManager = layoutManager
        subRatingRecycler.adapter = adapter
        // Nested scrolling is turned off so both lists scroll with the outer scroller.
        subRatingRecycler.isNestedScrollingEnabled = false
        subRatingRecycler.addItemDecoration(DividerItemDecoration(activity, 1))
        tagsRecycler.adapter = tagsAdapter
        tagsRecycler.layoutManager = tagLayoutManager
        tagsRecycler.isNestedScrollingEnabled = false
        // A positive rating reveals the rest of the form; a rating of zero hides it again only on
        // optional forms. The listener reads data and reactions, which showData fills in.
        ratingBar.setOnRatingBarChangeListener { ratingBar, fl, b ->
            if (fl > 0) {
                if (subRatingLayout.visibility == View.GONE) {
                    subRatingLayout.visibility = View.VISIBLE
                    // Scrolls to the sub-ratings only the first time they appear.
                    scroller.smoothScrollTo(0, subRatingLayout.top)
                }
                reviewCommentLayout.visibility = View.VISIBLE
                reviewComment.clearFocus()
                submit.visibility = View.VISIBLE
                ratingReaction.visibility = View.VISIBLE
                ratingReaction.apply {
                    setTextColor(ContextCompat.getColor(this@UserReviewFragment.context!!, Utilities.getRatingColor(fl)))
                    // The ranges are tested in order, so a boundary value takes the lower range:
                    // 2.0 gives reactions[1] and 3.5 gives reactions[3].
                    text = when (fl) {
                        in 0f..1f -> reactions[0]
                        in 1f..2f -> reactions[1]
                        in 2f..3f -> reactions[2]
                        in 3f..4f -> reactions[3]
                        in 4f..5f -> reactions[4]
                        else -> reactions[0]
                    }
                }
                // The tags section comes back on a positive rating only when the response has one.
                data!!.section3?.apply {
                    tagsLayout.visibility = View.VISIBLE
                }
            } else if (data!!.optional) {
                subRatingLayout.visibility = View.GONE
                reviewCommentLayout.visibility = View.GONE
                submit.visibility = View.GONE
                ratingReaction.visibility = View.GONE
                tagsLayout.visibility = View.GONE

            }

        }

        submit.setOnClickListener {
            if (data == null) return@setOnClickListener
            data?.apply {
                // Optional forms skip validation and send no tags; required forms must pass
                // valid() and also send the selected tag.
                val review = if (optional) {
                    ReviewInput(
                        finderId,
                        adapter.ratedValue,
                        serviceId,
                        booktrialid,
                        ratingBar.rating,
                        reviewComment.text.toString()
                    )
                } else {
                    if (valid())
                        ReviewInput(
                            finderId,
                            adapter.ratedValue,
                            serviceId,
                            booktrialid,
                            ratingBar.rating,
                            reviewComment.text.toString(),
                            tagsAdapter.selected
                        )
                    else return@setOnClickListener
                }
                presenter.addReview(review)
            }
            // The submit event is pushed only after addReview; both early returns above skip it.
            val event = CleverTapObjectModel.cleverTap()
            event.eventType = "Click"
            eventSource?.apply { event.eventSource = this }
            event.eventInit = "submit_review"
            pushCleverTap("PostReview", event, activity!!)
        }
        helpLayout.setOnClickListener {
            val intent = Intent(activity, AccountHolderActivity::class.java)
            // The help event below sets no eventInit, unlike the submit and skip events.
            intent.putExtra("FRAGMENT_NAME", 96)
            startActivity(intent)
            val event = CleverTapObjectModel.cleverTap()
            event.eventType = "Click"
            eventSource?.apply { event.eventSource = this }
            pushCleverTap("PostReview", event, activity!!)
        }
        // Loading starts after every listener is attached, so data never arrives before the views
        // are wired.
        presenter.load(url)

        // An Initiated event is pushed each time the view is created.
        val event = CleverTapObjectModel.cleverTap()
        event.eventType = "Initiated"
        eventSource?.apply { event.eventSource = this }
        pushCleverTap("PostReview", event, activity!!)
    }


    // The last loaded response; it stays null until showData runs.
    private var data: ReviewsResponse? = null

    // Assigned in showData and read by the rating listener.
    private lateinit var reactions: ArrayList<String>

    // Checks run in order and the first failure shows its toast and returns false. Example:
    // overall 4 stars with sub-ratings [3, 0] fails at the detail-rating check.
    private fun valid(): Boolean {
        if (this.data == null)
            return false
        if (ratingBar.rating <= 0) {
            return invalidMessage("Please provide overall rating")
        }
        data!!.apply {
            if (section2 != null) {
                // A sub-rating of 0 counts as not yet rated.
                if (section2!!.detailRatings != null && adapter.ratedValue.indexOfFirst { it == 0f } != -1)
                    return invalidMessage(activity!!.getString(R.string.review_detail_rating_require))
            }
            if (section3 != null) {
                if (tagsAdapter.selected == null)
                    return invalidMessage(section3?.header ?: "Please tell us what is your review based on")
            }
            // A one-character comment is rejected; two or more characters pass.
            if (reviewComment.text.toString().length < 2) {
                return invalidMessage(activity?.getString(R.string.review_desc) ?: "Please write some review")
            }
        }
        return true
    }

    // Posts the toast to the UI thread and returns false, so callers can return its result
    // directly.
    private fun invalidMessage(message: String): Boolean {
        runOnUiThread {
            toast(message, Toast.LENGTH_SHORT)
        }
        return false
    }

    // Fills the form from the response. On required forms the sub-ratings, comment and submit
    // button are shown at once, without waiting for a rating.
    override fun showData(data: ReviewsResponse) {
        this.data = data
        loader.visibility = View.GONE
        setTitle(data.title?:"Rate Your Experience")
        data.header?.also {
            finderLogo.setImageURI(data.image)
            header.text = data.header.toHtml()
            headerLayout.visibility = View.VISIBLE

        } ?:  run{
            headerLayout.visibility = View.GONE
        }
        ratingHeader.text = data.section1?.header
        subRatingHeader.text = data.section2?.header
        // The reactions cast needs section1.ratingText to be present. A null value fails the cast
        // to a non-null ArrayList. Missing detail ratings leave the sub-rating list empty.
        reactions = data.section1?.ratingText as ArrayList<String>
        adapter.data = data.section2?.detailRatings as? ArrayList<DetailRatingsItem> ?: ArrayList()
        data.section3?.apply {
            tagsHeader.text = header
            // The tag list is cast as-is; tagsLayout is then shown with the header.
            tagsAdapter.data = tag as ArrayList<String>
            tagsLayout.visibility = View.VISIBLE
        } ?: run {
            tagsLayout.visibility = View.GONE
        }
        // The optional flag changes the comment hint and decides whether the form is revealed now
        // or only after a rating.
        if (data.optional) {
            reviewComment.hint = "Share your detailed experience (Optional)"
        } else {
            reviewComment.hint = "Share your detailed experience"
            subRatingLayout.visibility = View.VISIBLE
            reviewCommentLayout.visibility = View.VISIBLE
            submit.visibility = View.VISIBLE
            ratingReaction.visibility = View.VISIBLE
        }
        if (data.showRtc)
            helpLayout.visibility = View.VISIBLE
         else
            helpLayout.visibility = View.GONE
        mainLayout.visibility = View.VISIBLE
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again and show the skip item.
        if (data.skip != null) {
            showSkip = true
            activity?.invalidateOptionsMenu()
        }
        logd(javaClass.simpleName, data.toJson())
    }

    // A load failure hides the spinner and shows the no-results layout, using the error's message
    // when it has one.
    override fun error(e: Throwable) {
        runOnUiThread {
            loader.visibility = View.GONE
            noResultsLayout.visibility = View.VISIBLE
            val message = e.message ?: "Something went wrong. Try again"
            toast(message)
        }
    }

    // Clears any earlier failure before the spinner shows, so a retry starts clean.
    override fun showLoading() {
        runOnUiThread {
            noResultsLayout.visibility = View.GONE
            loader.visibility = View.VISIBLE
        }
    }

    // The server's message is toasted on the UI thread, while finishOk is called straight away
    // outside that block.
    override fun reviewAdded(data: AddReviewModelOutput) {
        runOnUiThread {
            toast(data.message, Toast.LENGTH_SHORT)
        }
        finishOk()
    }

    // The throwable is ignored and a fixed message is shown.
    override fun errorAddingReview(e: Throwable) {
        runOnUiThread {
            loader.visibility = View.GONE
            toast("Something went wrong. Please Try again.", Toast.LENGTH_SHORT)
        }
    }

    // Skipping shows no message and calls finishOk right away.
    override fun reviewSkipped() {
        finishOk()
    }

    // Same handling as a failed submit: hide the spinner and show the fixed message.
    override fun errorSkippingReview(e: Throwable) {
        runOnUiThread {
            loader.visibility = View.GONE
            toast("Something went wrong. Please Try again.", Toast.LENGTH_SHORT)
        }
    }

}
