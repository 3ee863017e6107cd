/*
 * A screen fragment works as the view side of a presenter contract. It asks the presenter to load,
 * and the presenter reports back through showLoading, showData or showError, which switch the
 * shimmer, no-results and content views. showData picks one of two layouts from isPassHolding: a
 * pass-holder section with image, texts, an invite button and a referred list, or a scrolling
 * section with a referral code, stats and a pager of how-it-works cards. The lazy pager adapter is
 * shared by setupViewPager's transformer and showData. Share and how-it-works taps each push an
 * analytics event with source ReferNEarn.
 */
package com.talrolio.fitternity.ui.referandearn

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.referandearn.HowItWorksAdapter
import com.talrolio.fitternity.adapters.referandearn.HowItWorksInfoAdapter
import com.talrolio.fitternity.adapters.referandearn.ReferredDataListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.referandearn.Datum
import com.talrolio.fitternity.models.referandearn.ReferAndEarnResponse
import com.talrolio.fitternity.presenter.referandearn.ReferAndEarnContract
import com.talrolio.fitternity.presenter.referandearn.ReferAndEarnPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.koushikdutta.ion.Ion
import io.supercharge.shimmerlayout.ShimmerLayout

class ReferAndEarnPPS : BaseFragment(), ReferAndEarnContract.View {

    /**
     * Built on first access with context!!, so touching it while the fragment is detached throws;
     * setupViewPager's transformer reads its count, and showData fills its data and listner.
     */
    val adapter by lazy {
        HowItWorksAdapter(context!!)
    }

    /**
     * Created on first access, in onViewCreated, and holds this fragment as the view it calls
     * back.
     */
    val presenter by lazy {
        ReferAndEarnPresenter(this, context!!)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_refer_and_earn_p, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the adapter is emptied and the pager is set up; showData later
        // replaces the empty list with section4 items.
        presenter.loadData()
        adapter.data = arrayListOf()
        setupViewPager()
        // Attached after setupViewPager, so the padding, margin and transformer are already in
        // place when the first pages are laid out.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
    }

    override fun showData(data: ReferAndEarnResponse) {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).stopShimmerAnimation()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).gone()
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).gone()

        // This flag picks the layout: true shows the pass-holder include and hides mainContent,
        // false does the reverse.
        if(data.isPassHolding) {
            requireView().findViewById<NestedScrollView>(R.id.mainContent).gone()
            requireView().findViewById<View>(R.id.includeReferEarnForOnePassMember).visible()

            // A null URL hides the image view instead of leaving it empty; header and footer below
            // follow the same pattern.
            data.imageUrl?.let {
                Ion.with(requireView().findViewById<ImageView>(R.id.ivImage).context).load(it)
                        .intoImageView(requireView().findViewById<ImageView>(R.id.ivImage))
            } ?: requireView().findViewById<ImageView>(R.id.ivImage).gone()

            data.header?.let {
                requireView().findViewById<RalewayMediumNew>(R.id.tvHeader).text = it
            } ?: requireView().findViewById<RalewayMediumNew>(R.id.tvHeader).gone()

            data.footerText?.let {
                requireView().findViewById<RalewayLightNew>(R.id.tvFooterText).text = it
            } ?: requireView().findViewById<RalewayLightNew>(R.id.tvFooterText).gone()

            // With no invitation the button keeps its layout text and gets no click listener; with
            // a null invitation.text the text stays but the listener is still set.
            data.invitation?.let { invitation ->
                invitation.text?.let {
                    requireView().findViewById<RalewayMediumButtonNew>(R.id.btnInvite).text = it
                }
                requireView().findViewById<RalewayMediumButtonNew>(R.id.btnInvite).setOnClickListener {
                    // A null url skips the share, but the analytics event below is still pushed.
                    invitation.url?.let {
                        activity?.let { it1 -> Utils.shareIntentWithChooser(it, it1) }
                    }

                    val obj = CleverTapObjectModel.cleverTap()
                    obj.eventType = "Click"
                    obj.eventSource = "ReferNEarn"
                    obj.eventInit = "share"

                    // activity!! throws if the tap arrives after the fragment has been detached.
                    pushCleverTap("ReferNEarn", obj, activity!!)
                }
            }

            data.referredData?.let {
                // An empty list hides the recycler just as a null one does; a non-empty list gets
                // a fresh adapter on every showData call.
                if(it.size>0)
                {
                    val adapter = ReferredDataListAdapter()
                    adapter.data = it
                    requireView().findViewById<RecyclerView>(R.id.rvReferredDataList).adapter = adapter
                } else
                {
                    requireView().findViewById<RecyclerView>(R.id.rvReferredDataList).gone()
                }
            } ?: requireView().findViewById<RecyclerView>(R.id.rvReferredDataList).gone()
        } else
        {
            requireView().findViewById<View>(R.id.includeReferEarnForOnePassMember).gone()
            requireView().findViewById<NestedScrollView>(R.id.mainContent).visible()

            // The body and its sections are read without null checks, so this branch depends on
            // the response filling them.
            val data1 = data.body
            requireView().findViewById<RalewayRegularNew>(R.id.description).text = data1.section1
            requireView().findViewById<RalewayRegularNew>(R.id.code).text = data1.section2.header

            // The tap copies data.referralCode to the clipboard, not the section2.header text
            // shown in this view.
            requireView().findViewById<RalewayRegularNew>(R.id.code).setOnClickListener {
                val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Referral_code", data.referralCode)
                clipboard.setPrimaryClip(clip)

                toast("Referral code has been copied to the clipboard", Toast.LENGTH_SHORT, true)
            }
            requireView().findViewById<RalewayMediumButtonNew>(R.id.inviteButton).text = data1.section2.buttonText

            requireView().findViewById<RalewayRegularNew>(R.id.yourStatsLabel).text = data1.section3.header

            // One flag chooses both drawables together, so the two stat images always show as the
            // matching enabled or disabled pair.
            if (data1.section3.enabled) {
                requireView().findViewById<ImageView>(R.id.codeUsesImage).setImageDrawable(activity?.getDrawable(R.drawable.stats_enabled_left))
                requireView().findViewById<ImageView>(R.id.workoutRemainingImage).setImageDrawable(activity?.getDrawable(R.drawable.stats_enabled_right))
            } else {
                requireView().findViewById<ImageView>(R.id.codeUsesImage).setImageDrawable(activity?.getDrawable(R.drawable.stats_disabled_left))
                requireView().findViewById<ImageView>(R.id.workoutRemainingImage).setImageDrawable(activity?.getDrawable(R.drawable.stats_disabled_right))
            }
            // section3.data needs at least two entries: index 0 goes to the code-uses text and
            // index 1 to workout-remaining. A shorter list throws IndexOutOfBoundsException.
            requireView().findViewById<RalewayRegularNew>(R.id.codeUsesText).text = data1.section3.data[0]

            requireView().findViewById<RalewayRegularNew>(R.id.workoutRemainingText).text = data1.section3.data[1]
            requireView().findViewById<RalewayRegularNew>(R.id.howItWorks).text = data1.section4.header

            // The cast needs the list to be an ArrayList at runtime, or it throws
            // ClassCastException; the adapter is already attached to the pager, so this replaces
            // the empty list set in onViewCreated.
            adapter.data = data1.section4.data as ArrayList<Datum>
            requireView().findViewById<RalewayMediumButtonNew>(R.id.inviteButton).setOnClickListener {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // A plain-text ACTION_SEND carrying shareMessage, wrapped in a chooser titled by
                // R.string.choose.
                sendIntent.putExtra(Intent.EXTRA_TEXT, data.shareMessage)
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, activity!!.resources.getText(R.string.choose)))

                val obj = CleverTapObjectModel.cleverTap()
                obj.eventType = "Click"
                obj.eventSource = "ReferNEarn"
                obj.eventInit = "share_link"

                pushCleverTap("ReferNEarn", obj, activity!!)
            }
            // Each tap on a how-it-works card builds a new bottom sheet. It lists the
            // data.info.data strings under data.info.header, expands fully when shown, and then
            // logs a how_it_works event.
            adapter.listner = {
                val dialog = BottomSheetDialog(activity!!)
                val contentView = activity!!.layoutInflater.inflate(R.layout.extra_info_bottom_sheet, null)
                contentView.findViewById<TextView>(R.id.title).text = data.info.header

                val hintList = contentView.findViewById<RecyclerView>(R.id.hint_recycler)

                val finalAdapter = HowItWorksInfoAdapter()
                finalAdapter.data = data.info.data as ArrayList<String>

                hintList.layoutManager = LinearLayoutManager(activity)
                hintList.adapter = finalAdapter

                dialog.setContentView(contentView)
                dialog.setOnShowListener {
                    // After setContentView the content view's parent is the sheet container whose
                    // layout params carry the behavior, so BottomSheetBehavior.from needs that
                    // parent. Setting STATE_EXPANDED shows the whole list instead of the peek
                    // height.
                    val bottomSheet = contentView.parent as View
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                dialog.show()

                val obj = CleverTapObjectModel.cleverTap()
                obj.eventType = "Click"
                obj.eventSource = "ReferNEarn"
                obj.eventInit = "how_it_works"

                pushCleverTap("ReferNEarn", obj, activity!!)
            }
        }


    }

    /**
     * Hides the shimmer and mainContent and shows the no-results layout; retry calls loadData
     * again through the same presenter.
     */
    override fun showError(error: Throwable) {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).stopShimmerAnimation()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.mainContent).visibility = View.GONE

        requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
            presenter.loadData()
        }
    }

    /**
     * Shows only the shimmer while loading and hides both no-results and mainContent.
     */
    override fun showLoading() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).startShimmerAnimation()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.mainContent).visibility = View.GONE
    }

    /**
     * Gives the pager side padding with clipToPadding off, so neighbouring cards peek in from each
     * edge, 5dp apart.
     */
    private fun setupViewPager() {

        // 25dp converted for this device, for example 50px on a density-2 screen; it is captured
        // by the transformer below.
        val pagerPadding = Utilities.convertDip2Pixels(activity!!, 25)

        requireView().findViewById<ViewPager>(R.id.viewPager).setPadding(pagerPadding, 0,
                pagerPadding, 0)
        requireView().findViewById<ViewPager>(R.id.viewPager).clipToPadding = false
        requireView().findViewById<ViewPager>(R.id.viewPager).pageMargin = Utilities.convertDip2Pixels(activity!!, 5)
        // Shift the first and last pages so they sit flush with the pager edge
        requireView().findViewById<ViewPager>(R.id.viewPager).setPageTransformer(false, ViewPager.PageTransformer { page, _ ->

            when (requireView().findViewById<ViewPager>(R.id.viewPager).currentItem) {
                // The shift is chosen from the pager's currentItem, not from each page's position,
                // so every page moves together. At density 2, padding is 50px and 3dp is 6px, so
                // on the first item pages move -44px and the card sits 6px from the left edge.
                0 -> {
                    page.translationX = (-pagerPadding + Utilities.convertDip2Pixels(activity!!, 3)).toFloat()
                }
                // On the last item pages move +44px the other way. With one card, item 0 matches
                // the first branch, and with no cards count - 1 is -1, which currentItem never
                // equals.
                adapter.count - 1 -> {
                    page.translationX = (pagerPadding - Utilities.convertDip2Pixels(activity!!, 3)).toFloat()
                }
                else -> {
                    // Middle items stay centred inside the 25dp padding with no extra shift.
                    page.translationX = 0f
                }
            }
        })
    }
}
