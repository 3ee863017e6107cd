/*
 * Shows a screen where the user rates an experience by tapping one of four reaction faces, ticks
 * reasons, writes a comment and submits. The URL from the activity intent goes to the presenter,
 * which calls back showLoading, showData or showError. showData builds the row of faces, and
 * tapping a face fills the detail card from the item of the loaded data at the same index. Reasons
 * ticked in ReactionReviewImproveNReasonSection arrive through updateReasonRating and collect in
 * ratingInfo, which is posted with the ids, rating and comment. A successful post opens
 * ReactionReviewSuccess for a result that is handed back to the hosting UserReview activity.
 */
package com.talrolio.fitternity.ui.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularEditText
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.review.PostReactionReview
import com.talrolio.fitternity.models.review.ReactionReviewData
import com.talrolio.fitternity.models.review.ReactionReviewMain
import com.talrolio.fitternity.models.review.ReactionReviewResonData
import com.talrolio.fitternity.presenter.review.UserReactionReviewContract
import com.talrolio.fitternity.presenter.review.UserReactionReviewPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.Constants
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonObject

/**
 * Request code for ReactionReviewSuccess; onActivityResult forwards the result only when this code
 * comes back with RESULT_OK.
 */
private const val REVIEW_REACTION_SUCCESS_CODE = 227

class UserReactionReviewFragment : BaseFragment(), UserReactionReviewContract.View {
    var url: String? = null

    /**
     * The index of each drawable becomes its face's tag, and that tag picks both the data item and
     * the colour band. Indexes 0 and 1 count as a bad review, 2 gets orange and 3 gets green, so
     * the order matters.
     */
    var reactionDrawables = arrayOf(Integer.valueOf(R.drawable.terrible_face_drawable), Integer.valueOf(R.drawable.sad_face_drawable), Integer.valueOf(R.drawable.good_face_drawable), Integer.valueOf(R.drawable.happy_face_drawable))
    /**
     * Reasons the user ticked for the current face. The list is cleared whenever a different face
     * is picked and is sent as review_info only when it is not empty.
     */
    private var ratingInfo  = ArrayList<ReactionReviewResonData>()
    /**
     * The face currently enlarged and selected. Its tag is also read in onPostReviewSuccess as the
     * chosen position.
     */
    var previouslyClickedImageView: ImageView? = null
    //imageView circle click animator padding
    private val imageViewPadding = 16
    /**
     * Width the faces have before selection, read from the inflated layout. It restores both width
     * and height of a face that loses selection.
     */
    private var idleWidthHeight: Int? =null
    /**
     * Loaded screen data, kept for the skip URL and for the ids and items used on submit and on
     * success.
     */
    private var reactionReviewMain: ReactionReviewMain?=null
    /**
     * Rating sent with the review. It is set from the selected face's data and overwritten by
     * whatever rating the reason section passes to updateReasonRating.
     */
    private var rating: Int?=null
    private var userSelectedRating: Int?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URL is read here, before the view exists, so onViewCreated can start loading at
        // once. Without the extra nothing is loaded.
        if(activity!!.intent.hasExtra("REVIEW_DETAILS_URL")) {
            url = activity!!.intent.getStringExtra("REVIEW_DETAILS_URL")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_reaction_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no URL the presenter is never asked to load, so the loader and the content keep
        // their layout defaults.
        url?.let {
            presenter.loadData(it)
        }
        requireView().findViewById<MaterialButton>(R.id.submitReviewButton).apply {
            setOnClickListener { onSubmitFeebackClicked() }
        }
    }

    /**
     * Created on first use, which is the load in onViewCreated or the submit tap, so an activity
     * must be attached by then.
     */
    private val presenter by lazy {
        UserReactionReviewPresenter(this, activity!!)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Stores the data first, because the click handlers and the skip button read
     * reactionReviewMain later. It then adds one face per drawable to reactionReviewListLayout and
     * sets the header and the activity title.
     */
    fun setReactionReviewList(data: ReactionReviewMain) {
        reactionReviewMain = data
        val reactionReviewItems = data.data
        for (i in reactionDrawables.indices) {
            // Inflated with no parent, so the item's own LayoutParams are replaced just below.
            val relLayout = LayoutInflater.from(activity!!).inflate(R.layout.reaction_review_list_item, null, false)
            val imageView = relLayout.findViewById<ImageView>(R.id.reactionReviewImageView);
            val imageViewLay = relLayout.findViewById<LinearLayout>(R.id.reactionReviewImageViewLay);
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins are given in raw pixels, not dp.
            params.setMargins(6, 10, 6, 10);
            imageViewLay.layoutParams = params;
            imageView.setImageResource(reactionDrawables[i])
            imageView.tag = i
            // Each pass overwrites this field, so the value kept comes from the last inflated
            // item.
            idleWidthHeight = imageView.layoutParams.width
            imageView.setOnClickListener(View.OnClickListener { view ->
                if(previouslyClickedImageView==view)
                    return@OnClickListener
                view.isSelected =true
                // If the data has no item list, the face is marked selected but is neither resized
                // nor followed by details.
                reactionReviewItems?.let {
                    view.requestLayout()
                    var layoutParams = view.layoutParams
                    // Grows the face by the padding on each side. For a fixed 60-pixel width the
                    // selected face becomes 60 + 16 × 2 = 92 pixels.
                    layoutParams.width = layoutParams.width + imageViewPadding * 2
                    layoutParams.height = layoutParams.height + imageViewPadding * 2
                    showRelevantDataForReactionSelection(it.get(view.tag as Int), view.tag as Int)
                }

                // The earlier face is deselected and shrunk back after the new one is enlarged,
                // then the new face becomes the reference for the next tap.
                previouslyClickedImageView?.let {
                    it.isSelected = false
                    it.requestLayout()
                    var layoutParams = it.layoutParams
                    idleWidthHeight?.let {
                        layoutParams.width = idleWidthHeight!!
                        layoutParams.height = idleWidthHeight!!
                    }
                }
                previouslyClickedImageView = view as ImageView
            })
            requireView().findViewById<LinearLayout>(R.id.reactionReviewListLayout).addView(relLayout)
        }
        // A null header hides the header view rather than leaving old text shown.
        data.header?.let {
            requireView().findViewById<RalewayMediumNew>(R.id.header).text = it
            requireView().findViewById<RalewayMediumNew>(R.id.header).visible()
        } ?: run {
            requireView().findViewById<RalewayMediumNew>(R.id.header).gone()
        }
        data.title?.let {
            (activity!! as UserReview).setTitle(it)

        }
    }

    /**
     * Reveals the comment card, submit button and divider, and enables the button. It then fills
     * the reaction texts, the reason section and the skip link from the chosen item. position is
     * the face index and picks the colour band.
     */
    private fun showRelevantDataForReactionSelection(reactionReview: ReactionReviewData, position: Int) {
        requireView().findViewById<MaterialCardView>(R.id.reviewCommentLayout).visible()
        requireView().findViewById<MaterialButton>(R.id.submitReviewButton).visible()
        requireView().findViewById<MaterialButton>(R.id.submitReviewButton).visible()
        requireView().findViewById<MaterialButton>(R.id.submitReviewButton).isEnabled = true
        requireView().findViewById<MaterialButton>(R.id.submitReviewButton).alpha = 1.0f
        requireView().findViewById<View>(R.id.divider).visible()
        // Reasons ticked under a different face must not be sent with this one.
        ratingInfo.clear()
        //the rating of the selected reaction is sent with the review, if the data has one
        reactionReview.rating?.let {
            rating= it
        }
        // Each optional text hides its view when null, so text from a face picked earlier does not
        // stay on screen.
        reactionReview.rateText?.let {
            requireView().findViewById<RalewayMediumNew>(R.id.reactionReviewReactionTextTV).text = it
            requireView().findViewById<RalewayMediumNew>(R.id.reactionReviewReactionTextTV).visible()
        } ?: kotlin.run {
            requireView().findViewById<RalewayMediumNew>(R.id.reactionReviewReactionTextTV).gone()
        }
        reactionReview.rateSubtext?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.reactionReviewReactionSubTextTV).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.reactionReviewReactionSubTextTV).visible()
        } ?: kotlin.run {
            requireView().findViewById<RalewayRegularNew>(R.id.reactionReviewReactionSubTextTV).gone()
        }
        // The reason section and the divider are shown only for a non-empty reason list. The
        // colours below are set only in that case.
        reactionReview.reasons?.let {
            if(it.isNotEmpty()) {
                requireView().findViewById<View>(R.id.divider).visible()
                requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).visible()
                // Faces 0 and 1 mark the review as bad.
                requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).isBadReview = position == 0 || position == 1
                //check the customer selected reason against customer select rating
                requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).selectedReasonListener = this::updateReasonRating
                when (position) {
                    0, 1 -> {
                        requireView().findViewById<RalewayMediumNew>(R.id.reactionReviewReactionTextTV).setTextColor(ContextCompat.getColor(activity!!, R.color.mat_red_100))
                        requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).reactionColor = R.color.mat_red_100
                    }
                    2 -> {
                        requireView().findViewById<RalewayMediumNew>(R.id.reactionReviewReactionTextTV).setTextColor(ContextCompat.getColor(activity!!, R.color.mat_orange))
                        requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).reactionColor = R.color.mat_orange
                    }
                    else -> {
                        requireView().findViewById<RalewayMediumNew>(R.id.reactionReviewReactionTextTV).setTextColor(ContextCompat.getColor(activity!!, R.color.mat_green_100))
                        requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).reactionColor = R.color.mat_green_100
                    }
                }
                // Listener, colour and bad flag are set before the data is passed in.
                requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).data = reactionReview
            }else{
                requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).gone()
                requireView().findViewById<View>(R.id.divider).gone()

            }
        } ?: kotlin.run {
            requireView().findViewById<ReactionReviewImproveNReasonSection>(R.id.reactionReviewReasonImproveSection).gone()
            requireView().findViewById<View>(R.id.divider).gone()
        }
        // The skip link is shown only when the loaded data carries a skipReviewUrl. Tapping it
        // asks the presenter to skip, which ends in onSkipReviewSuccess or onSkipReviewFailed.
        reactionReviewMain?.let {
            it.skipReviewUrl?.let { skipReviewUrl ->
                requireView().findViewById<RalewayRegularNew>(R.id.skipReviewBtn).visible()
                requireView().findViewById<RalewayRegularNew>(R.id.skipReviewBtn).setOnClickListener {
                    presenter.skipReview(skipReviewUrl)
                }

            } ?: kotlin.run {
                requireView().findViewById<RalewayRegularNew>(R.id.skipReviewBtn).gone()
            }
        } ?: kotlin.run {
            requireView().findViewById<RalewayRegularNew>(R.id.skipReviewBtn).gone()
        }
    }

    /**
     * Builds the request from the loaded data and the current picks. Ids are turned into strings
     * by joining them to an empty string, and fields whose source is null are left at the
     * PostReactionReview defaults.
     */
    private fun onSubmitFeebackClicked() {
        val postReactionReview = PostReactionReview()

        reactionReviewMain?.let {
            it.finderId?.let {
                postReactionReview.finder_id = "" + it
            }
            it.serviceId?.let {
                postReactionReview.service_id = "" + it
            }
            it.booktrialid?.let {
                postReactionReview.booktrialid = "" + it
            }
        }

        if (ratingInfo!=null&&!ratingInfo.isEmpty()) {
            postReactionReview.review_info = ratingInfo
        }
        postReactionReview.emoji_review = true
        if (ratingInfo!=null&&!ratingInfo.isEmpty())
            postReactionReview.review_info = ratingInfo
        this.rating?.let {
            postReactionReview.rating = it
        }

        // An empty comment is not sent as a description.
        requireView().findViewById<RalewayRegularEditText>(R.id.reviewComment).text?.let {
            if(it.toString().length>0) {
                postReactionReview.description = it.toString()
            }
        }

        presenter.postReview(postReactionReview)
    }

    /**
     * Shows the server's message if it is non-empty, then opens the success screen with the chosen
     * reaction item and its index. Optional coupon and vendor fields are copied only when the
     * response has them.
     */
    override fun onPostReviewSuccess(data: JsonObject) {
        if(data.get("message")!=null&&data.get("message").asString.length>0)
            toast(data.get("message").asString)
        val reactionReviewSuccessIntent = Intent(activity!!, ReactionReviewSuccess::class.java)
        previouslyClickedImageView?.let{
            reactionReviewMain?.let {
                it.data?.let {
                    // The tag of the selected face indexes the same item list that filled the
                    // detail card.
                    reactionReviewSuccessIntent.putExtra("reaction", it.get(previouslyClickedImageView?.tag as Int))
                }

            }
            reactionReviewSuccessIntent.putExtra("pos", previouslyClickedImageView?.tag as Int)
        }
        if(data.get("coupon_code")!=null)
            reactionReviewSuccessIntent.putExtra("couponCode", data.get("coupon_code").asString)
        if(data.get("coupon_code_text")!=null)
            reactionReviewSuccessIntent.putExtra("couponText", data.get("coupon_code_text").asString)
        if(data.get("vendor_slug")!=null)
            reactionReviewSuccessIntent.putExtra(Constants.VENDOR_SLUG, data.get("vendor_slug").asString)
        if(data.get("vendor_text")!=null)
            reactionReviewSuccessIntent.putExtra("vendor_text", data.get("vendor_text").asString)
        // This extra is added only when the flag is true, so the success screen finds it missing
        // rather than false.
        if(data.get("avail_on_appstore_rating")!=null&&data.get("avail_on_appstore_rating").asBoolean)
            reactionReviewSuccessIntent.putExtra("avail_on_appstore_rating", data.get("avail_on_appstore_rating").asBoolean)
        startActivityForResult(reactionReviewSuccessIntent, REVIEW_REACTION_SUCCESS_CODE)
    }

    /**
     * Uses the presenter's message when there is one, otherwise a fixed text.
     */
    override fun onPostReviewFailure(error: String?) {
        if(error!=null)
            toast(error)
        else
            toast("Something Went wrong. Please Try again")
    }

    /**
     * The scroller was hidden by showLoading, so it is shown again before the faces are added.
     */
    override fun showData(data: ReactionReviewMain) {
        requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroller)?.visible()
        setReactionReviewList(data)
    }

    /**
     * The no-results layout doubles as a retry button that reloads the same URL.
     */
    override fun showError(error: String?) {
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout)?.visible()
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout)?.setOnClickListener {
            url?.let {
                presenter.loadData(it)
            }
        }
    }

    /**
     * Hides both the content and the error layout so only the loader is shown while a request
     * runs.
     */
    override fun showLoading() {
        requireView().findViewById<RelativeLayout>(R.id.loader)?.visible()
        requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroller)?.gone()
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout)?.gone()
    }

    override fun hideLoading() {
        requireView().findViewById<RelativeLayout>(R.id.loader)?.gone()
    }

    /**
     * The skip finished, so the screen closes with an OK result.
     */
    override fun onSkipReviewSuccess() {
        finishOk()
    }

    override fun onSkipReviewFailed() {
        toast("Something went wrong!! Please try again.")
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                UserReactionReviewFragment()
    }
    /**
     * Called by the reason section each time a reason is tapped. A reason already in the list is
     * removed and a new one is added, so a second tap unticks it. The rating it passes replaces
     * the stored one.
     */
    internal fun updateReasonRating(reason: ReactionReviewResonData, rating: Int) {
    if(ratingInfo.contains(reason))
        ratingInfo.remove(reason)
    else
        ratingInfo.add(reason)
    this.rating =rating
}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the success screen is passed to UserReview. Other request codes
        // and results go only to the super call.
        if(requestCode== REVIEW_REACTION_SUCCESS_CODE&&resultCode== Activity.RESULT_OK){
            (activity!! as UserReview).setResultForCallingActivity(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
