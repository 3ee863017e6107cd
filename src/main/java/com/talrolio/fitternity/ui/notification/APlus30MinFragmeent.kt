/*
 * Shows a notification screen whose content comes from an AbandonedCartNotifPresenter and reaches
 * it through the View contract methods showLoading, hideLoading, showData and showError. onCreate
 * fixes the duration key, and onViewCreated uses it to start the load and to log an "Initiated"
 * event. showData fills the header, benefits grid, footer texts and two action buttons, showing
 * each view only when the response carries its value. The duration string is shared by the load
 * request and every analytics model passed to pushCleverTap, and each action button ends by
 * calling finish.
 */
package com.talrolio.fitternity.ui.notification

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.notification.AbandonedCartNotifBenefitsAdapter
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.NotoSansBold
import com.talrolio.fitternity.models.CustomFont.RobotoMediumNew
import com.talrolio.fitternity.models.CustomFont.RobotoRegularNew
import com.talrolio.fitternity.models.notification.AbandonedCartNotificationResponse
import com.talrolio.fitternity.presenter.notification.AbandonedCartNotifContract
import com.talrolio.fitternity.presenter.notification.AbandonedCartNotifPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.button.MaterialButton

class APlus30MinFragmeent : BaseFragment(), AbandonedCartNotifContract.View {
    /**
     * Created lazily on first use, which is in onViewCreated; by then the fragment is attached, so
     * activity!! resolves, while any access while detached would throw NullPointerException.
     */
    private val presenter by lazy {
        AbandonedCartNotifPresenter(activity!!, this)
    }
    /**
     * Default key, kept when the arguments carry no usable "duration" entry.
     */
    private var duration = "a+30m"

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            APlus30MinFragmeent().apply {
                // The Bundle is empty, so onCreate finds no "duration" and the default "a+30m"
                // stays.
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only a present, non-null entry replaces the field; getString still falls back to
            // "a+30m" if the stored value is not a String.
            if (it.get("duration") != null) {
                duration = it.getString("duration", "a+30m")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_a_plus30_min_fragmeent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view already exists here, so the presenter's callbacks can safely use requireView()
        // even if they arrive before the listeners below are set.
        presenter.loadData(duration)
        requireView().findViewById<ImageFilterView>(R.id.closeBtn).setOnClickListener {
            finish()
        }
        // Logged each time the view is created, tagged with the same duration used for the load.
        val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
        cleverTapObjectModel.eventSource = "Notification"
        cleverTapObjectModel.eventType = "Initiated"
        cleverTapObjectModel.time = duration
        pushCleverTap("Notification", cleverTapObjectModel, activity!!)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showData(result: AbandonedCartNotificationResponse) {
        // Each section below follows one rule: hide the view first, then show it only if the
        // response has a value, so a second showData call leaves no stale content visible from the
        // first.
        requireView().findViewById<NestedScrollView>(R.id.aPlus30ParentLayout).visible()
        requireView().findViewById<ImageView>(R.id.aPlus30IconIV).gone()
        val headerIcon = result.header_icon
        if (headerIcon != null) {
            // Glide loads asynchronously, so the icon view becomes visible at once and the image
            // appears when the load finishes.
            Glide.with(activity!!)
                .load(headerIcon)
                .into(requireView().findViewById<ImageView>(R.id.aPlus30IconIV))
            requireView().findViewById<ImageView>(R.id.aPlus30IconIV).visible()
        }
        requireView().findViewById<NotoSansBold>(R.id.aPlus30TitleTV).gone()
        val header = result.header
        if (header != null) {
            requireView().findViewById<NotoSansBold>(R.id.aPlus30TitleTV).text = header
            requireView().findViewById<NotoSansBold>(R.id.aPlus30TitleTV).visible()
        }
        requireView().findViewById<RobotoRegularNew>(R.id.aPlus30SubTextTV).gone()
        requireView().findViewById<RecyclerView>(R.id.aPlus30BenefitsRV).gone()
        val benefits = result.benefits
        if (benefits != null) {
            val benefitsText = benefits.benefits_text
            if (benefitsText != null) {
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus30SubTextTV).text =
                    benefitsText
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus30SubTextTV).visible()
            }
            val benefitsList = benefits.benefits
            // An empty list keeps the grid hidden; with two columns, five benefits lay out as
            // three rows, the last holding one item.
            if (benefitsList != null && benefitsList.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.aPlus30BenefitsRV).layoutManager =
                    GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
                val adapter = AbandonedCartNotifBenefitsAdapter()
                requireView().findViewById<RecyclerView>(R.id.aPlus30BenefitsRV).adapter = adapter
                adapter.submitList(benefitsList)
                requireView().findViewById<RecyclerView>(R.id.aPlus30BenefitsRV).visible()
            }
        }
        requireView().findViewById<RobotoMediumNew>(R.id.aPlus30MinsSubText2TV).gone()
        requireView().findViewById<RobotoRegularNew>(R.id.aPlus30MinsSubText3TV).gone()
        val footer = result.footer
        if (footer != null) {
            val footerTitle = footer.title
            if (footerTitle != null) {
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus30MinsSubText2TV).text =
                    footerTitle
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus30MinsSubText2TV).visible()
            }
            val footerText = footer.text
            if (footerText != null) {
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus30MinsSubText3TV).text =
                    footerText
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus30MinsSubText3TV).visible()
            }
        }
        requireView().findViewById<MaterialButton>(R.id.aPlus30MinsBookBtn).gone()
        val footerButton1 = result.footer_button_1
        if (footerButton1 != null) {
            val buttonText = footerButton1.text
            if (buttonText != null) {
                requireView().findViewById<MaterialButton>(R.id.aPlus30MinsBookBtn).text =
                    buttonText
                val bgColor = footerButton1.bg_color
                // Colours are applied only for non-empty strings; otherwise the button keeps its
                // layout tint, and Color.parseColor expects forms such as "#RRGGBB".
                if (bgColor?.isNotEmpty() == true) {
                    requireView().findViewById<MaterialButton>(R.id.aPlus30MinsBookBtn).backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(bgColor))
                }
                val textColor = footerButton1.text_color
                if (textColor?.isNotEmpty() == true) {
                    requireView().findViewById<MaterialButton>(R.id.aPlus30MinsBookBtn).setTextColor(
                        Color.parseColor(textColor)
                    )
                }
                val url = footerButton1.url
                // With a null url the button is still shown but has no click listener.
                if (url != null) {
                    requireView().findViewById<MaterialButton>(R.id.aPlus30MinsBookBtn)
                        .setOnClickListener {
                            Utils.openWebView(activity!!, url)
                            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                            cleverTapObjectModel.eventType = "Click"
                            cleverTapObjectModel.eventSource = "a+30m"
                            cleverTapObjectModel.eventInit = "buy_membership"
                            cleverTapObjectModel.time = duration
                            cleverTapObjectModel.url = url
                            pushCleverTap("Notification", cleverTapObjectModel, activity!!)
                            finish()
                        }
                }
                // The button is shown whenever its text exists, whether or not a colour or url was
                // set.
                requireView().findViewById<MaterialButton>(R.id.aPlus30MinsBookBtn).visible()
            }
        }
        // This button is never hidden or shown here, so its visibility comes from the layout, and
        // it receives no background tint.
        val footerButton2 = result.footer_button_2
        if (footerButton2 != null) {
            val buttonText = footerButton2.text
            if (buttonText != null) {
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus30MinsExploreBtn).text =
                    buttonText
                val textColor = footerButton2.text_color
                // isNullOrEmpty gives the same check as the first button's bgColor?.isNotEmpty()
                // == true, written the other way round.
                if (!textColor.isNullOrEmpty()) {
                    requireView().findViewById<RobotoRegularNew>(R.id.aPlus30MinsExploreBtn).setTextColor(
                        Color.parseColor(textColor)
                    )
                }
                val url = footerButton2.url
                if (url != null) {
                    // Same sequence as the first button, but the event is tagged "explore".
                    requireView().findViewById<RobotoRegularNew>(R.id.aPlus30MinsExploreBtn).setOnClickListener {
                        Utils.openWebView(activity!!, url)
                        val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                        cleverTapObjectModel.eventType = "Click"
                        cleverTapObjectModel.eventSource = "a+30m"
                        cleverTapObjectModel.eventInit = "explore"
                        cleverTapObjectModel.time = duration
                        cleverTapObjectModel.url = url
                        pushCleverTap("Notification", cleverTapObjectModel, activity!!)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Shows the no-internet overlay; tapping it asks the presenter to load again with the key
     * "a+30m".
     */
    override fun showError(error: String) {
        requireView().findViewById<View>(R.id.no_internet_layout).visible()
        requireView().findViewById<View>(R.id.no_internet_layout).setOnClickListener {
            presenter.loadData("a+30m")
        }
    }

    /**
     * Hides the error overlay and the content together, so only the loader shows; showData later
     * makes the content visible again.
     */
    override fun showLoading() {
        requireView().findViewById<View>(R.id.no_internet_layout).gone()
        requireView().findViewById<NestedScrollView>(R.id.aPlus30ParentLayout).gone()
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visible()
    }

    /**
     * Hides only the loader; whether content or the error overlay appears is left to showData or
     * showError.
     */
    override fun hideLoading() {
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).gone()
    }
}
