/*
 * Shows an abandoned-cart notification screen whose content comes from a presenter, keyed by a
 * duration tag: "a+2d", unless a "duration" argument replaces it in onCreate. onViewCreated asks
 * the presenter to load that tag and logs an "Initiated" CleverTap event. Results come back
 * through the contract's View methods (showLoading, showData, showError, hideLoading). showData
 * fills each section of the layout from the response and leaves hidden any section whose fields
 * are null. The footer button opens a URL, logs a click and closes the screen, while the close
 * icon just closes it.
 */
package com.talrolio.fitternity.ui.notification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.notification.AbandonedCartNotifBenefitsAdapter
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.notification.AbandonedCartNotificationResponse
import com.talrolio.fitternity.presenter.notification.AbandonedCartNotifContract
import com.talrolio.fitternity.presenter.notification.AbandonedCartNotifPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.fragment_a_plus2_hours.view.*

class APlus2DaysFragment : BaseFragment() , AbandonedCartNotifContract.View {

    // Created on first use with activity!!, so it must first be touched while the fragment is
    // attached; onViewCreated is where that happens.
    private val presenter: AbandonedCartNotifPresenter by lazy {
        AbandonedCartNotifPresenter(activity!!, this)
    }

    // Sent to the presenter and recorded as the time of both CleverTap events.
    private var duration = "a+2d"

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                APlus2DaysFragment().apply {
                    arguments?.takeIf { it.get("duration") != null }?.let {
                        duration = it.getString("duration", "a+2d")
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is read only when present with a non-null value, so a missing argument keeps
        // "a+2d".
        arguments?.let {
            if (it.get("duration") != null) {
                duration = it.getString("duration", "a+30m")
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_a_plus2_hours, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading starts before the listeners and tracking are set up; results are applied through
        // the View callbacks below.
        presenter.loadData(duration)
        requireView().findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            finish()
        }

        val model = CleverTapObjectModel.cleverTap()
        model.eventSource = "Notification"
        model.eventType = "Initiated"
        model.time = duration
        pushCleverTap("Notification",model,activity!!)
        super.onViewCreated(view, savedInstanceState)
    }

    // Each section is hidden first and then shown only when its data is non-null. A second call
    // therefore never leaves stale content from an earlier response: for example, a null header
    // keeps the title view gone.
    override fun showData(result: AbandonedCartNotificationResponse) {
        requireView().aPlus2DaysParentLayout.visible()
        requireView().aPlus2HoursIconIV.gone()
        result.header_icon?.let {
            Glide.with(activity!!).load(it).into(requireView().aPlus2HoursIconIV)
            requireView().aPlus2HoursIconIV.visible()
        }
        requireView().aPlus2HoursTitleTV.gone()
        result.header?.let {
            requireView().aPlus2HoursTitleTV.text = it
            requireView().aPlus2HoursTitleTV.visible()
        }
        requireView().aPlus2HoursOfferTextTV.gone()
        result.offer_text?.let {
            requireView().aPlus2HoursOfferTextTV.text = it
            requireView().aPlus2HoursOfferTextTV.visible()
        }
        requireView().aPlus2HoursSubTextTV.gone()
        requireView().aPlus2HoursSubText2TV.gone()
        requireView().aPlus2HoursBenefitsRV.gone()
        result.benefits?.let { benefits ->
            benefits.benefits_title?.let {
                requireView().aPlus2HoursSubTextTV.text = it
                requireView().aPlus2HoursSubTextTV.visible()
            }
            benefits.benefits_text?.let {
                requireView().aPlus2HoursSubText2TV.text = it
                requireView().aPlus2HoursSubText2TV.visible()
            }
            // A null or empty list leaves the grid hidden; otherwise the items are shown two per
            // row, scrolling vertically.
            if (!benefits.benefits.isNullOrEmpty()) {
                requireView().aPlus2HoursBenefitsRV.layoutManager = GridLayoutManager(activity,2,RecyclerView.VERTICAL,false)
                val benefitsAdapter = AbandonedCartNotifBenefitsAdapter()
                requireView().aPlus2HoursBenefitsRV.adapter = benefitsAdapter
                benefitsAdapter.submitList(benefits.benefits)
                requireView().aPlus2HoursBenefitsRV.visible()
            }
        }

        requireView().aPlus2HoursCopyBtnLayout.gone()
        requireView().aPlus2HoursCouponCodeTV.gone()
        requireView().aPlus2HoursSubText3TV.gone()
        // The copy listener is set whenever coupon_details is non-null, even if code is null. It
        // copies whatever the code view currently shows, using that text as both the clip label
        // and the clip content.
        result.coupon_details?.let { couponDetails ->
            couponDetails.text?.let {
                requireView().aPlus2HoursCouponCodeTV.text = it
                requireView().aPlus2HoursCouponCodeTV.visible()
            }
            couponDetails.code?.let {
                requireView().aPlus2HoursCouponCodeTextTV.text = it
                requireView().aPlus2HoursCopyBtnLayout.visible()
            }
            couponDetails.text2?.let {
                requireView().aPlus2HoursSubText3TV.text = it
                requireView().aPlus2HoursSubText3TV.visible()
            }
            requireView().aPlus2HoursCopyBtn.setOnClickListener {
                val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(requireView().aPlus2HoursCouponCodeTextTV.text.toString(),
                        requireView().aPlus2HoursCouponCodeTextTV.text.toString())
                clipboard.setPrimaryClip(clip)
                toast("Coupon Code Copied")
            }
        }

        requireView().aPlus2HoursBookBtn.gone()
        // The button is shown only when the footer has text. Colours are applied only when
        // non-empty, and Color.parseColor throws IllegalArgumentException on a value it cannot
        // parse.
        result.footer_button_1?.let {footerBtn->
            footerBtn.text?.let {
                requireView().aPlus2HoursBookBtn.text = it
                footerBtn.bg_color?.takeIf { it.isNotEmpty() }?.let {
                    requireView().aPlus2HoursBookBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
                }
                footerBtn.text_color?.takeIf { it.isNotEmpty() }?.let {
                    requireView().aPlus2HoursBookBtn.setTextColor(Color.parseColor(it))
                }
                // Without a url the button is still shown but gets no click listener.
                footerBtn.url?.let { url ->
                    requireView().aPlus2HoursBookBtn.setOnClickListener {
                        Utils.openWebView(activity!!, url)
                        val model = CleverTapObjectModel.cleverTap()
                        // The click event carries the tapped url, with eventSource fixed to "a+2d"
                        // while time follows duration.
                        model.eventType = "Click"
                        model.eventSource = "a+2d"
                        model.eventInit = "buy_membership"
                        model.time = duration
                        model.url = url
                        pushCleverTap("Notification", model, activity!!)
                        finish()
                    }
                }
                requireView().aPlus2HoursBookBtn.visible()
            }
        }
    }

    // The error text is not displayed. Tapping the no-internet layout reloads with the fixed tag
    // "a+2d".
    override fun showError(error: String) {
        requireView().no_internet_layout.visible()
        requireView().no_internet_layout.setOnClickListener {
            presenter.loadData("a+2d")
        }
    }

    // Hides both the error layout and the content, so a retry begins with only the loader visible;
    // showData makes the content visible again.
    override fun showLoading() {
        requireView().no_internet_layout.gone()
        requireView().aPlus2DaysParentLayout.gone()
        requireView().rl_loader.visible()
    }

    // Hides only the loader; the content and error layouts are left as showData or showError set
    // them.
    override fun hideLoading() {
        requireView().rl_loader.gone()
    }
}
