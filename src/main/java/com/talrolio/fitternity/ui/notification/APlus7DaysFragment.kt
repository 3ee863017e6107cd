/*
 * Displays a full-screen abandoned-cart notification panel whose content comes from a presenter,
 * keyed by a duration tag. The fragment reads the tag from its arguments in onCreate and asks the
 * presenter to load data once the view exists. It then receives the presenter's callbacks through
 * showLoading, hideLoading, showData and showError. showData fills the icon, title, benefit text
 * and grid, and two footer buttons, revealing each block only when the response carries that
 * field. Showing the panel and tapping a footer action each record an analytics event tagged with
 * the duration.
 */
package com.talrolio.fitternity.ui.notification

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.notification.AbandonedCartNotifBenefitsAdapter
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.notification.AbandonedCartNotificationResponse
import com.talrolio.fitternity.presenter.notification.AbandonedCartNotifContract
import com.talrolio.fitternity.presenter.notification.AbandonedCartNotifPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.fragment_a_plus7_days.view.*

class APlus7DaysFragment : BaseFragment(), AbandonedCartNotifContract.View {
    // Duration tag passed to the presenter and copied into every analytics event; "a+7d" is used
    // when the arguments carry no duration.
    private var duration = "a+7d"
    // Lazy so that requireActivity is first called from onViewCreated, when the fragment is
    // attached; building the presenter before attachment would throw.
    private val presenter by lazy {
        AbandonedCartNotifPresenter(
            requireActivity(), this
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            APlus7DaysFragment().apply {
                // The bundle is left empty, so a fragment built here always falls back to the
                // default duration in onCreate.
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key check skips a missing entry; getString with a default also covers a null
            // value stored under the key.
            if (it["duration"] != null) {
                duration = it.getString("duration", "a+7d")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_a_plus7_days, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading starts before the close listener and the analytics push; the presenter then
        // drives showLoading, showData or showError on this fragment.
        presenter.loadData(duration)
        requireView().closeBtn.setOnClickListener {
            finish()
        }

        // An "Initiated" event is pushed each time the view is created, so recreating the view
        // logs it again.
        CleverTapObjectModel.cleverTap().apply {
            eventSource = "Notification"
            eventType = "Initiated"
            time = duration
        }.also {
            pushCleverTap("Notification", it, requireActivity())
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun showData(result: AbandonedCartNotificationResponse) {
        // The parent layout stays hidden from showLoading until data arrives; showData is its only
        // caller of visible().
        requireView().aPlus7DaysParentLayout.visible()

        //Icon
        requireView().aPlus7DaysIconIV.gone()
        // Each block is hidden first and shown only when its field is present, so a second
        // showData call does not leave content from an earlier response on screen. Glide loads the
        // image asynchronously, while the view becomes visible at once.
        if (result.header_icon != null) {

            Glide.with(requireActivity()).load(result.header_icon)
                .into(requireView().aPlus7DaysIconIV)

            requireView().aPlus7DaysIconIV.visible()
        }

        //Title
        requireView().aPlus7HoursTitleTV.gone()
        if (result.header != null) {
            requireView().aPlus7HoursTitleTV.text = result.header
            requireView().aPlus7HoursTitleTV.visible()
        }

        //Sub Text
        requireView().aPlus7DaysSubTextTV.gone()
        //Benefits
        requireView().aPlus7DaysBenefitsRV.gone()

        // The sub text and the benefits grid were both hidden above. Each is shown only by its own
        // nested check, so a benefits object holding only text shows no grid.
        if (result.benefits != null) {

            //Sub Text
            if (result.benefits!!.benefits_text != null) {
                requireView().aPlus7DaysSubTextTV.text = result.benefits!!.benefits_text
                requireView().aPlus7DaysSubTextTV.visible()
            }

            //Benefits
            if (result.benefits!!.benefits != null && result.benefits!!.benefits!!.isNotEmpty()) {
                // The grid has two columns filled row by row; for example, 5 benefits give three
                // rows, with the last holding one cell. A null or empty list keeps the grid
                // hidden.
                requireView().aPlus7DaysBenefitsRV.layoutManager =
                    GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
                var adapter = AbandonedCartNotifBenefitsAdapter()
                requireView().aPlus7DaysBenefitsRV.adapter = adapter
                adapter.submitList(result.benefits!!.benefits)
                requireView().aPlus7DaysBenefitsRV.visible()
            }

        }

        //Button 1
        requireView().aPlus7JoursBenefitsBtn.gone()
        // Button 1 is shown only when it has text. The color fields are optional, and the length
        // checks skip empty strings, so the layout's own colors remain.
        if (result.footer_button_1 != null) {
            if (result.footer_button_1!!.text != null) {
                requireView().aPlus7JoursBenefitsBtn.text = result.footer_button_1!!.text

                //Bg Color
                if (result.footer_button_1!!.bg_color != null && result.footer_button_1!!.bg_color!!.length > 0) {
                    requireView().aPlus7JoursBenefitsBtn.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(result.footer_button_1!!.bg_color))
                }

                //Text Color
                if (result.footer_button_1!!.text_color != null && result.footer_button_1!!.text_color!!.length > 0) {
                    requireView().aPlus7JoursBenefitsBtn.setTextColor(Color.parseColor(result.footer_button_1!!.text_color))
                }

                //Url
                if (result.footer_button_1!!.url != null || result.footer_button_1!!.upload_data != null) {
                    // No listener is attached when both url and upload_data are null, yet the
                    // button is still shown whenever it has text.
                    requireView().aPlus7JoursBenefitsBtn.setOnClickListener {

                        // upload_data takes priority: when both it and url are set, the details
                        // form opens and the url is ignored. The form is added over fragContainer
                        // with a back-stack entry, so pressing back returns to this panel, which
                        // is not finished here.
                        if (result.footer_button_1!!.upload_data != null) {
                            var form =
                                com.talrolio.fitternity.ui.notification.APlusNotificationBemefitsAddDetails()
                            val bundle = Bundle()
                            bundle.putParcelable("form_data", result.footer_button_1!!.upload_data)
                            form.arguments = bundle

                            //Clevertap push
                            CleverTapObjectModel.cleverTap().apply {
                                eventType = "Click"
                                eventSource = "a+7d"
                                eventInit = "avail_benefits"
                                time = duration
                            }.also {
                                pushCleverTap("Notification", it, requireActivity())
                            }

                            requireActivity().supportFragmentManager.beginTransaction()
                                .add(R.id.fragContainer, form).addToBackStack("frag1").commit()

                        } else {
                            // This path opens the url in a web view, logs a "buy_now" click and
                            // then finishes the panel, so the user does not return to it.
                            if (result.footer_button_1!!.url != null) {
                                Utils.openWebView(
                                    requireActivity(),
                                    result.footer_button_1!!.url!!
                                )
                                //Clevertap push
                                CleverTapObjectModel.cleverTap().apply {
                                    eventType = "Click"
                                    eventSource = "a+7d"
                                    eventInit = "buy_now"
                                    url = result.footer_button_1!!.url!!
                                    time = duration
                                }.also {
                                    pushCleverTap(
                                        "Notification",
                                        it,
                                        requireActivity()
                                    )
                                }
                                finish()
                            }
                        }
                    }
                }
                requireView().aPlus7JoursBenefitsBtn.visible()
            }
        }

        requireView().btn2Layout.gone()
        requireView().aPlus7DaysSubText2TV.gone()
        if (result.footer_button_2 != null) {
            // The second sub text depends only on text2, so it can appear even when button 2 has
            // no text and btn2Layout stays hidden.
            if (result.footer_button_2!!.text2 != null) {
                requireView().aPlus7DaysSubText2TV.text = result.footer_button_2!!.text2
                requireView().aPlus7DaysSubText2TV.visible()
            }

            //Button 2
            if (result.footer_button_2!!.text != null) {
                requireView().aPlus7DaysBuyBtn.text = result.footer_button_2!!.text
                //Text Color
                if (result.footer_button_2!!.text_color != null && result.footer_button_2!!.text_color!!.length > 0) {
                    requireView().aPlus7DaysBuyBtn.setTextColor(Color.parseColor(result.footer_button_2!!.text_color))
                }

                //Url
                if (result.footer_button_2!!.url != null) {
                    // Button 2 supports only the url action. When url is null, the button is still
                    // shown but no listener is set here.
                    requireView().aPlus7DaysBuyBtn.setOnClickListener {
                        Utils.openWebView(requireActivity(), result.footer_button_2!!.url!!)
                        //Clevertap push
                        CleverTapObjectModel.cleverTap().apply {
                            eventType = "Click"
                            eventSource = "a+7d"
                            eventInit = "buy_now"
                            url = result.footer_button_2!!.url!!
                            time = duration
                        }.also {
                            pushCleverTap("Notification", it, requireActivity())
                        }
                        finish()
                    }
                }

                // This runs when the button has text and text2 is present.
                if (result.footer_button_2!!.text2 != null) {
                    requireView().aPlus7DaysSubText2TV.visible()
                }
                requireView().btn2Layout.visible()
            }
        }
    }

    override fun showError(error: String) {
        // The error text is not displayed; the layout acts as a retry target that reloads the
        // fixed "a+7d" duration rather than the value in the duration field.
        requireView().no_internet_layout.visible()
        requireView().no_internet_layout.setOnClickListener {
            presenter.loadData("a+7d")
        }
    }

    override fun showLoading() {
        // showLoading clears both the content and the error layout. hideLoading removes only the
        // loader, so what appears next depends on whether showData or showError follows.
        requireView().aPlus7DaysParentLayout.gone()
        requireView().no_internet_layout.gone()
        requireView().rl_loader.visible()
    }

    override fun hideLoading() {
        requireView().rl_loader.gone()
    }
}
