/*
 * Loads a loyalty landing response through the presenter and renders it as two independent
 * sections: a pre-registration block with the steps, milestones, partners and registration links,
 * and a post-registration block with milestones achieved, expandable rewards, contact and upgrade
 * options. The presenter calls back into this view: showLoader, then showData or showError;
 * showVoucher and claimError for claims; uploadProgress, uploadSuccess and uploadFailed for
 * receipt uploads. Tapping a reward reaches listen, which picks one of four actions: receipt
 * upload, block alert, claim, or terms. Successful results for REGISTER and request code 2 both
 * request the landing data again.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.asksira.bsimagepicker.BSImagePicker
import com.asksira.bsimagepicker.Utils
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.ClaimRewardsActivity
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.adapters.fitsquad.HowItWorksAdapter
import com.talrolio.fitternity.adapters.fitsquad.MilestoneAdapter
import com.talrolio.fitternity.adapters.fitsquad.MilestoneRewardsListAdapter
import com.talrolio.fitternity.adapters.fitsquad.MilestonesAchievedAdapter
import com.talrolio.fitternity.adapters.fitsquad.RewardsPartnersAdapter
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse
import com.talrolio.fitternity.models.fitsquad.LoyaltyLandingResponse
import com.talrolio.fitternity.models.fitsquad.postregister.MilestoneData
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo
import com.talrolio.fitternity.models.fitsquad.postregister.RewardsData
import com.talrolio.fitternity.models.fitsquad.preregister.DataItem
import com.talrolio.fitternity.models.fitsquad.preregister.StepsItem
import com.talrolio.fitternity.presenter.fitsquad.FitSquadLandingContract
import com.talrolio.fitternity.presenter.fitsquad.FitSquadLandingPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.ui.common.ShowVoucherHelper
import com.talrolio.fitternity.ui.common.UploadReceiptHelper
import com.talrolio.fitternity.ui.fitsquad.checkins.CheckinsActivity
import com.talrolio.fitternity.utils.Constants
import com.facebook.drawee.view.SimpleDraweeView
import com.google.firebase.analytics.FirebaseAnalytics
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.koushikdutta.ion.Ion
import io.supercharge.shimmerlayout.ShimmerLayout

class FitSquadLandingPage : BaseFragment(), FitSquadLandingContract.View,
    BSImagePicker.OnSingleImageSelectedListener {
    /**
     * Gives the fragment an empty arguments Bundle up front, so the `arguments!!` read in isReward
     * does not fail when the fragment was created without arguments.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Written by callPhoneNumber and read again in onRequestPermissionsResult; reading it before
     * any call throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    /**
     * Set from the response's shareText, but the share click passes postRegister.shareText
     * directly rather than reading this field.
     */
    private var shareMessage: String? = null

    /**
     * Adapters are created once per fragment instance and kept across reloads; each showData call
     * only assigns new data to them.
     */
    private val stepsAdapter: HowItWorksAdapter by lazy { HowItWorksAdapter() }
    private val milestonesAdapter: MilestoneAdapter by lazy { MilestoneAdapter() }
    private val milestonesAchievedAdapter: MilestonesAchievedAdapter by lazy { MilestonesAchievedAdapter() }
    private val partnersAdapter: RewardsPartnersAdapter by lazy { RewardsPartnersAdapter() }
    private val stepsLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val milestoneLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val fub: FitsquadUpgradeBottomSheet by lazy { FitsquadUpgradeBottomSheet() }
    /**
     * Horizontal, non-reversed layout, so achieved milestones scroll sideways in a single row.
     */
    private val milestonesAchievedLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    /**
     * Created with null saved state, so group expansion is not restored from a saved instance. It
     * must wrap milestoneRewardsListAdapter and be attached to its RecyclerView in onViewCreated
     * before showData calls expandGroup.
     */
    private val mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager by lazy {
        RecyclerViewExpandableItemManager(
            null
        )
    }
    /**
     * Resolved once on first use. An IS_REWARD Boolean in the fragment arguments wins; otherwise
     * the host activity's intent extra is used; otherwise the value is false. With no key in
     * arguments, get returns null, `as? Boolean` yields null, and the intent is checked. Later
     * changes to the arguments or the intent are not seen.
     */
    private val isReward : Boolean by lazy {
        arguments!!.get("IS_REWARD") as? Boolean ?: activity?.intent?.getBooleanExtra("IS_REWARD",false) ?: false
    }
    private val milestoneRewardsListAdapter: MilestoneRewardsListAdapter by lazy {
        MilestoneRewardsListAdapter(
            mRecyclerViewExpandableItemManager
        )
    }
    private val milestoneRewardsLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * This wrapper, not milestoneRewardsListAdapter itself, is the adapter set on the rewards
     * RecyclerView. Data still goes to milestoneRewardsListAdapter, and the wrapper presents its
     * items as expandable groups.
     */
    private val mWrappedAdapter: RecyclerView.Adapter<*> by lazy {
        mRecyclerViewExpandableItemManager.createWrappedAdapter(
            milestoneRewardsListAdapter
        )
    }

    private val PERMISSION_STORAGE = 1947

    private val showVoucherHelper: ShowVoucherHelper by lazy { ShowVoucherHelper(context!!) }
    /**
     * Lazily built with this view and `context!!`, so its first use must happen while the fragment
     * is attached; that first use is in onViewCreated.
     */
    private val presenter: FitSquadLandingPresenter by lazy {
        FitSquadLandingPresenter(
            this,
            context!!
        )
    }
    /**
     * A single instance, filled in place in onViewCreated. It is shared with both milestone
     * adapters and also gives the logo banner its full screen width in showData.
     */
    private val displayMetrics = DisplayMetrics()

    /**
     * Request code for the CALL_PHONE permission request, matched in onRequestPermissionsResult.
     */
    private val CALL_PERMISSION_ACCESS_CODE = 23461

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Any exception from the analytics call, including a failed cast of the activity to
        // AppCompatActivity, is swallowed so that inflation still happens.
        try {
            FirebaseAnalytics.getInstance(context!!)
                .setCurrentScreen(activity as AppCompatActivity, "FitSquad", null)
        } catch (e: Exception) {

        }
        return inflater.inflate(R.layout.fragment_fitsquad_landing_page, container, false)

    }

    /**
     * Request code for RegisterForFitSquad launches made by openRegistration; onActivityResult
     * checks for it.
     */
    private val REGISTER = 3135

    /**
     * Connects every list to its adapter and layout manager before the first load, so showData
     * only has to assign data. The first presenter request is made at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.howItWorksRecycler).apply {
            adapter = stepsAdapter
            layoutManager = stepsLayoutManager
            // Nested scrolling is off so this list moves with the enclosing NestedScrollView
            // (mainLayout) instead of scrolling on its own.
            isNestedScrollingEnabled = false
        }

        (activity as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        milestonesAdapter.displayMetrics = displayMetrics


        requireView().findViewById<RecyclerView>(R.id.milestoneRewardsRecycler).apply {
            layoutManager = milestoneLayoutManager

            adapter = milestonesAdapter

            isNestedScrollingEnabled = false
        }

        milestonesAchievedAdapter.displayMetrics = displayMetrics
        requireView().findViewById<RecyclerView>(R.id.milestonesAchievedRecycler).apply {
            layoutManager = milestonesAchievedLayoutManager
            adapter = milestonesAchievedAdapter
        }



        // Change animations are turned off, so item updates in the rewards list are redrawn
        // without the cross-fade change animation while groups expand or collapse.
        val animator: RefactoredDefaultItemAnimator =
            RefactoredDefaultItemAnimator().also { i ->
                i.supportsChangeAnimations = false
            }

        requireView().findViewById<RecyclerView>(R.id.milestoneRewardsListRecycler).apply {
            layoutManager = milestoneRewardsLayoutManager

            adapter = mWrappedAdapter

            itemAnimator = animator

            // Not fixed size, because rows expanding and collapsing change the list's height.
            setHasFixedSize(false)

            isNestedScrollingEnabled = false
        }

        // The manager needs the attached RecyclerView before expandGroup in showData can open a
        // group.
        mRecyclerViewExpandableItemManager.attachRecyclerView(requireView().findViewById(R.id.milestoneRewardsListRecycler))

        // The rewards adapter calls listen with the claim fields of a tapped reward.
        milestoneRewardsListAdapter.listener = ::listen

        // The retry button sits in the error layout that showError reveals, and it repeats the
        // same request with the same isReward flag.
        requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).apply {
            setOnClickListener {
                presenter.getLoyaltyLanding(isReward)
            }
        }

        presenter.getLoyaltyLanding(isReward)

    }

    /**
     * Public entry point that requests the landing data again. It is also used by the upgrade
     * sheet listener and by request-code-2 results.
     */
    fun reload(){
        presenter.getLoyaltyLanding(isReward)
    }

    /**
     * Shows the main layout and stops the loader, then fills each section whose data is present.
     * preRegister and postRegister toggle their own containers independently, so both, one or
     * neither section can end up visible.
     */
    override fun showData(data: LoyaltyLandingResponse) {
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).isVisible = true
        hideLoader()
        val preRegister = data.preRegister
        if (preRegister != null) {
            requireView().findViewById<ImageView>(R.id.headerImage).apply {
                // The height is derived from the width, e.g. a layout width of 1080 px with a
                // ratio of 0.5 gives 540 px.
                layoutParams.height = (preRegister.header!!.ratio * layoutParams.width).toInt()
                Ion.with(this).load(preRegister.header?.image)
            }
            requireView().findViewById<ImageView>(R.id.footerImage).apply {
                // The footer height is scaled from the header image width
                layoutParams.height = (requireView().findViewById<ImageView>(R.id.headerImage).layoutParams.width * preRegister.footer!!.ratio).toInt()
                Ion.with(this).load(preRegister.footer?.image)
            }

            stepsAdapter.data = preRegister.steps?.data as ArrayList<StepsItem>

            requireView().findViewById<RalewayRegularNew>(R.id.stepsHeader).setText(preRegister.steps?.header)

            // The uppercase default text is used only when toHtml() returns null for the header.
            requireView().findViewById<RalewayRegularNew>(R.id.milestoneTitle).setText(
                preRegister.checkIns?.header.toHtml()
                    ?: "Get Crazy Rewards On Completing Each Milestone".toUpperCase()
            )

            milestonesAdapter.data = preRegister.checkIns?.data as ArrayList<DataItem>

            // The grid has three columns, so nine logos fill three rows. When partners is null,
            // nothing here hides the partners header.
            if (preRegister.partners != null) {
                requireView().findViewById<RalewayRegularNew>(R.id.partnersHeader)
                    .setText(preRegister.partners.header.toHtml())
                requireView().findViewById<RecyclerView>(R.id.partnersLogos).apply {
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = partnersAdapter
                }
                partnersAdapter.data = preRegister.partners.logos as ArrayList<String>
            }




                // The URL is read at click time from the response this listener captured. Each
                // showData call replaces the listener, so the latest response decides the
                // destination.
                requireView().findViewById<AppCompatButton>(R.id.preRegisterGetNowBtn).setOnClickListener {
                    preRegister.header?.url?.let { url ->
                        openRegistration(url)
                    }
                }
                requireView().findViewById<ImageView>(R.id.footerImage).setOnClickListener {
                    preRegister.footer?.url?.let { url ->
                        openRegistration(url)
                    }
                }
            

            // On tap, a terms URL takes precedence and opens the registration screen titled "FAQ";
            // otherwise the terms text opens in a bottom sheet; with neither, the tap does
            // nothing.
            if (preRegister.terms != null) {
                requireView().findViewById<RalewayRegularNew>(R.id.preTnc).apply {
                    text = preRegister.terms.title
                    setOnClickListener {
                        preRegister.terms.url?.let { url ->
                            openRegistration(url, "FAQ")
                        } ?: run {
                            preRegister.terms.text?.let { terms ->
                                showTnC(terms)
                            }
                        }
                    }
                    isVisible = true
                }
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.preTnc).isVisible = false
            }
            // Each optional header field below either shows its view with the value or hides it,
            // so a reload without the field does not leave earlier content on screen.
            data.preRegister?.header?.backgroundImage?.let { bitmap ->
            requireView().findViewById<ImageView>(R.id.preRegisterBannerBgImageView).visible()
            Ion
                .with(requireView().findViewById<ImageView>(R.id.preRegisterBannerBgImageView))
                .load(bitmap)
        } ?: run {
            requireView().findViewById<ImageView>(R.id.preRegisterBannerBgImageView).gone()
        }

        val preRegisterHeaderText = data.preRegister?.header?.title
        if (preRegisterHeaderText != null) {
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterHeaderTV).visible()
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterHeaderTV).text =
                preRegisterHeaderText
        } else {
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterHeaderTV).gone()
        }

        val subTitle = data.preRegister?.header?.subTitle
        if (subTitle != null) {
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterSubHeaderTV).visible()
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterSubHeaderTV).text =
                subTitle
        } else {
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterSubHeaderTV).gone()
        }

        val preRegisterText = data.preRegister?.header?.text
        if (preRegisterText != null) {
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterTextTV).visible()
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterTextTV).text =
                preRegisterText
        } else {
            requireView().findViewById<RalewayRegularNew>(R.id.preRegisterTextTV).gone()
        }

        // Without buttonText the button is hidden, even though its click listener was already set
        // above.
        val preRegisterButtonText = data.preRegister?.header?.buttonText
        if (preRegisterButtonText != null) {
            requireView().findViewById<AppCompatButton>(R.id.preRegisterGetNowBtn).visible()
            requireView().findViewById<AppCompatButton>(R.id.preRegisterGetNowBtn).text =
                preRegisterButtonText
        } else {
            requireView().findViewById<AppCompatButton>(R.id.preRegisterGetNowBtn).gone()
        }
            requireView().findViewById<LinearLayout>(R.id.preRegister).isVisible = true
        } else {
            requireView().findViewById<LinearLayout>(R.id.preRegister).isVisible = false
        }

        val postRegister = data.postRegister
        if (postRegister != null) {
            // The logo height is a fixed proportion of its width, e.g. 200 px × 0.77 = 154 px.
            requireView().findViewById<SimpleDraweeView>(R.id.squadLogo).apply {
                layoutParams.height = (layoutParams.width * 0.77).toInt()
                setImageURI(postRegister.header?.logo)
            }
            requireView().findViewById<RalewayRegularNew>(R.id.status)
                .setText(postRegister.header?.text.toHtml())
            // The banner takes the full display width from displayMetrics, and its height comes
            // from the header ratio, e.g. 1080 px × 0.4 = 432 px.
            requireView().findViewById<SimpleDraweeView>(R.id.logoBanner).apply {
                layoutParams.width = displayMetrics.widthPixels
                layoutParams.height =
                    (layoutParams.width * postRegister.header?.ratio!!).toInt()
                setImageURI(postRegister.header!!.backgroundImage)
            }
            requireView().findViewById<RalewayRegularNew>(R.id.workoutJourneyTitle)
                .setText(postRegister.milestones?.header)
            requireView().findViewById<RalewayRegularNew>(R.id.workoutJourneySubTitle)
                .setText(postRegister.milestones?.subheader)

            milestonesAchievedAdapter.data = postRegister.milestones?.data as ArrayList<MilestoneData>

            // A null description hides its view; a non-null one sets the text without changing
            // visibility.
            if (postRegister.milestones!!.description != null) {
                requireView().findViewById<RalewayRegularNew>(R.id.workoutJourneyDescription)
                    .setText(postRegister.milestones.description)
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.workoutJourneyDescription).isVisible =
                    false
            }

            requireView().findViewById<RalewayRegularNew>(R.id.workoutJourneyFooter)
                .setText(postRegister.milestones.footer)

            // The label is always "SHARE". The tap passes the rewards summary layout and the share
            // text to the app's shareIt helper.
            if (postRegister.shareText != null) {
                requireView().findViewById<RalewayRegularNew>(R.id.shareMilestone).text = "SHARE"
                shareMessage = postRegister.shareText
                requireView().findViewById<RalewayRegularNew>(R.id.shareMilestone)
                    .setOnClickListener {
                        shareRewardAchievement(postRegister.shareText)
                    }
                requireView().findViewById<RalewayRegularNew>(R.id.shareMilestone).isVisible = true
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.shareMilestone).isVisible = false
            }

            requireView().findViewById<RalewayRegularNew>(R.id.rewardsTitle)
                .setText(postRegister.rewards?.header)

            milestoneRewardsListAdapter.data = postRegister.rewards?.data as ArrayList<RewardsData>
            // Opens the group at openIndex, or the first group when it is null; e.g. openIndex 2
            // expands the third reward group.
            mRecyclerViewExpandableItemManager.expandGroup(postRegister.rewards!!.openIndex ?: 0)

            requireView().findViewById<RalewayRegularNew>(R.id.helpText)
                .setText(postRegister.contact?.title)

            // Uses the response's phone number if present, otherwise the R.string.number resource.
            requireView().findViewById<Button>(R.id.callButton).setOnClickListener {
                callPhoneNumber(
                    postRegister.contact?.phNo ?: activity!!.resources.getString(
                        R.string.number
                    )
                )
            }

            // When pastCheckIn is present, the banner opens CheckinsActivity only if it is
            // clickable; otherwise the listener is cleared so an earlier response's listener does
            // not remain. When pastCheckIn is null, the banner's listener is left as it was.
            postRegister.pastCheckIn?.let {
                if (it.clickable) {
                    requireView().findViewById<SimpleDraweeView>(R.id.logoBanner).setOnClickListener {
                        startActivity(Intent(context, CheckinsActivity::class.java))
                    }
                } else {
                    requireView().findViewById<SimpleDraweeView>(R.id.logoBanner)
                        .setOnClickListener(null)
                }
            }


            requireView().findViewById<RalewayRegularNew>(R.id.tnc)
                .setText(postRegister.terms?.title)
            // The URL is preferred. The labelled return leaves the lambda so the text sheet is not
            // also shown, and with neither value the tap does nothing.
            requireView().findViewById<RalewayRegularNew>(R.id.tnc).setOnClickListener {
                postRegister.terms?.url?.let { url ->
                    openRegistration(url, "FAQ")
                    return@setOnClickListener
                }

                postRegister.terms?.text?.let { text ->
                    showTnC(text)
                    return@setOnClickListener
                }
            }

            // With an upgrade entry, the button shows its header and opens the bottom sheet under
            // the tag "FU". The sheet's listener shows an alert with the returned message, reloads
            // this page, and asks a Dashboard host to reload its fragments. Without an entry, the
            // whole upgrade layout is hidden.
            postRegister.fitsquadUpgrade?.let { fu ->
                requireView().findViewById<RalewayMediumButtonNew>(R.id.fitsquadUpgradeBtn).text = fu.header
                fub.fu = fu
                fub.listener = { msg ->
                    alert(fu.title?:"",msg)
                    reload()
                    if (activity is Dashboard) {
                        (activity as Dashboard).reloadFragments(true)
                    }
                }
                requireView().findViewById<RalewayMediumButtonNew>(R.id.fitsquadUpgradeBtn).setOnClickListener {
                    fub.show(childFragmentManager,"FU")
                }
                requireView().findViewById<LinearLayout>(R.id.fitsquadUpgradeLayout).isVisible = true
            } ?: run {
                requireView().findViewById<LinearLayout>(R.id.fitsquadUpgradeLayout).isVisible = false
            }

            requireView().findViewById<LinearLayout>(R.id.postRegister).isVisible = true
        } else {
            requireView().findViewById<LinearLayout>(R.id.postRegister).isVisible = false
        }

    }

    private fun shareRewardAchievement(shareMessage: String) {
        com.talrolio.fitternity.utils.Utils.shareIt(requireView().findViewById<RelativeLayout>(R.id.fitsquadRewardsSummaryLayout), shareMessage)
    }

    /**
     * An empty voucher list does nothing. Otherwise FitSquadVoucherUnlockedActivity starts with
     * request code 2, and onActivityResult reloads on RESULT_OK.
     */
    override fun showVoucher(data: ClaimVoucherResponse) {
        if (data.voucherList.size > 0 ){
            val intent = Intent(activity,FitSquadVoucherUnlockedActivity::class.java)
            intent.putExtra("unLockedVoucher",data as Parcelable)
            startActivityForResult(intent, 2)
        }
    }

    /**
     * Falls back to a generic message when the presenter gives none; with no context attached, no
     * alert appears.
     */
    override fun claimError(message: String?) {
        context?.alert(message = message ?: "Something went wrong. Please try again.")
    }

    /**
     * Swaps the content for the error layout, whose retry button requests the data again.
     */
    override fun showError(error: Throwable) {
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.errorLayout).isVisible = true
        hideLoader()
    }

    /**
     * Hides both the content and the error layout while loading; showData or showError later
     * decides which one returns.
     */
    override fun showLoader() {
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.errorLayout).isVisible = false
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.apply {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }
    }

    override fun hideLoader() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.apply {
            stopShimmerAnimation()
            visibility = View.GONE
        }
    }

    /**
     * Handles a tapped reward in priority order. A receipt message opens the upload flow and
     * stops. A non-blank block message shows an alert and stops. A claim URL either asks for
     * confirmation or claims at once. Terms text, when present, is shown after any claim handling.
     * Example: claimUrl set, claimMessage null, tnc set gives presenter.claimVoucher(url) followed
     * by the terms sheet.
     */
    fun listen(
        claimUrl: String?,
        tnc: String?,
        receiptMessage: String?,
        blockMessage: String?,
        claimMessage : String?,
        requiredInfo: RequiredInfo?
    ) {
        // The upload helper hands the chosen file to presenter.uploadReceipt and opens the image
        // picker for selection. The picker's result comes back through onSingleImageSelected, and
        // the presenter's progress, success and failure callbacks update the same helper.
        receiptMessage?.let { message ->
            uploadHelper.setTitle(message)
            uploadHelper.actionListener = {
                presenter.uploadReceipt(it)
            }
            uploadHelper.imageSelectionListener = {
                singSelectionPicker.show(childFragmentManager, "picker")
            }
            uploadHelper.show()
            return
        }

        // Whitespace-only text passes isNotEmpty but fails isNotBlank, so takeIf yields null and
        // the flow continues to the claim step.
        blockMessage?.isNotEmpty()?.takeIf { true && blockMessage?.isNotBlank() == true }?.let {
            context?.alert(message = blockMessage)
            return
        }

        claimUrl?.let { url ->
            var shouldClaim = false
            claimMessage?.let { message ->
                context?.let { ctx ->
                    ctx.alert("Claim",message,"Claim","Cancel",{
                        // Request code 2 makes onActivityResult reload the page when the claim
                        // screen returns RESULT_OK.
                        startActivityForResult(Intent(activity,ClaimRewardsActivity::class.java).apply {
                            putExtra("requiredInfo",requiredInfo as Parcelable?)
                            putExtra("claimUrl",claimUrl)
                            putExtra(Constants.REWARD_TYPE,"fitness_kit")
                            putExtra("customerInfoApiType","fitsquad")
                        },2)
                        it.dismiss()
                    },{
                        it.dismiss()
                    }, true)
                    shouldClaim = true
                }
            }

            if (!shouldClaim) {
                presenter.claimVoucher(url)
            }
        }

        tnc?.let {terms ->
            showTnC(terms)
        }
    }

    /**
     * Builds a new rounded bottom sheet on every call and renders the terms as HTML.
     */
    private fun showTnC(tnc: String){
        val tncDialog = RoundedBottomSheetDialog(context!!)
        val conditionsBottomSheet = View.inflate(context, R.layout.terms_conditions_bottom_dialog, null);
        conditionsBottomSheet.findViewById<TextView>(R.id.conditions).text = tnc.toHtml()
        tncDialog.setContentView(conditionsBottomSheet)
        tncDialog.show()
    }

    /**
     * The header is null for banner and footer taps and "FAQ" for terms links. The result comes
     * back under REGISTER.
     */
    private fun openRegistration(url: String, header: String? = null) {
        val intent = Intent(context, RegisterForFitSquad::class.java)
        intent.putExtra("CAMPAIGN_TITLE", header)
        intent.putExtra("CAMPAIGN_URL", url)
        this.startActivityForResult(intent, REGISTER)
    }

    /**
     * Picker grid: up to 24 images in 3 columns with 2 dp spacing and a 360 dp peek height, built
     * on first use.
     */
    private val singSelectionPicker: BSImagePicker by lazy {
        BSImagePicker.Builder(context?.packageName)
            .setMaximumDisplayingImages(24).setSpanCount(3).setGridSpacing(Utils.dp2px(2)).setPeekHeight(
                Utils.dp2px(360)
            ).build()
    }

    override fun onSingleImageSelected(uri: Uri?) {
        logd("Image ka Uri", uri?.toString() ?: "kuch nahi aaya")
        uploadHelper.setImage(uri!!)
    }

    /**
     * Created on the first receipt upload and reused afterwards by listen and the upload
     * callbacks.
     */
    private val uploadHelper by lazy {
        UploadReceiptHelper(context!!)
    }

    override fun uploadProgress(uploaded: Int, total: Int) {
        uploadHelper.setProgress(uploaded, total)
    }

    /**
     * After a successful upload, the helper is reset and closed and the landing data is fetched
     * again, so the rewards list reflects the upload.
     */
    override fun uploadSuccess(message: String?) {
        Toast.makeText(context,message?:"Done uploading file",Toast.LENGTH_SHORT).show()
        uploadHelper.onSuccess()
        uploadHelper.dismiss()
        presenter.getLoyaltyLanding(isReward)
    }

    /**
     * The helper stays open showing the error, so the user can retry from it.
     */
    override fun uploadFailed(message: String?) {
        uploadHelper.onErrorUploading(message)
        Toast.makeText(context,message?:"Error uploading file",Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the number for the permission callback and opens the dialer. ACTION_DIAL only
     * prefills the number and needs no CALL_PHONE permission.
     */
    private fun callPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)

    }


    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it requests the permission under
     * CALL_PERMISSION_ACCESS_CODE and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkAccountsPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(context!!,Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED){
            true
        }else{
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE),CALL_PERMISSION_ACCESS_CODE)
            false
        }
    }

    /**
     * Both grant and denial open the dialer with the stored phoneNumber, so it must have been set
     * before the request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("TAG", "onRequestPermissionsResult:$requestCode")

        if (requestCode == CALL_PERMISSION_ACCESS_CODE) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneNumber(phoneNumber)
            } else {
                Log.d("TAG", "GET_ACCOUNTS Permission Denied.")
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + phoneNumber)
                startActivity(intent)

            }
        }
    }

    /**
     * A successful registration reloads this page and, under Dashboard, its fragments too. Request
     * code 2, from voucher or claim screens, reloads only this page. Results other than RESULT_OK
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REGISTER) {
            if (resultCode == RESULT_OK) {
                presenter.getLoyaltyLanding(isReward)
                if (activity is Dashboard) {
                    (activity as Dashboard).reloadFragments(true)
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            reload()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
