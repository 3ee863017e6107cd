/*
 * Shows a notification screen built from a server response for one duration key. On view creation
 * it asks the presenter to load data for that key and logs an initiated analytics event, and the
 * contract's View callbacks swap between loader, error view and content. showData first hides
 * every section and then fills and reveals only the parts the response supplies, so absent fields
 * leave their views hidden. The footer buttons either open a details form fragment in
 * fragContainer or open a web view, logging a click event each time, and the duration value is
 * sent with every load and every event.
 */
package com.talrolio.fitternity.ui.notification

import android.graphics.Color
import android.content.res.ColorStateList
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

class APlus14DaysFragment : BaseFragment(), AbandonedCartNotifContract.View {

    /**
     * Defaults to "a+14d" and is replaced only by a non-null "duration" argument. It is reused for
     * every load, every retry and the time field of each analytics event.
     */
    private var duration:String = "a+14d"
    /**
     * Lazy, so requireActivity() runs only on first use in onViewCreated. Building the presenter
     * at construction would throw, because the fragment is not yet attached to an activity.
     */
    private val presenter: AbandonedCartNotifPresenter by lazy {
        AbandonedCartNotifPresenter(requireActivity(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The null check means a missing key, or a key mapped to null, keeps the default
            // instead of overwriting it.
            if (it.get("duration") != null) {
                duration = it.getString("duration", "a+14d")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_a_plus14_days, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load starts before the close listener and the event are set up, and
        // super.onViewCreated runs last.
        presenter.loadData(duration)
        requireView().findViewById<ImageFilterView>(R.id.closeBtn).setOnClickListener {
            finish()
        }
        val cleverTapObjectModel = CleverTapObjectModel.cleverTap().apply {
            eventSource = "Notification"
            eventType = "Initiated"
            time = duration
        }
        pushCleverTap("Notification", cleverTapObjectModel, requireActivity())
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Both parameters are ignored and the bundle stays empty, so an instance made here always
         * keeps the "a+14d" default duration.
         */
        fun newInstance(param1: String, param2: String) =
            APlus14DaysFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun showData(result: AbandonedCartNotificationResponse) {
        // Headers
        requireView().findViewById<NestedScrollView>(R.id.aPlus14DaysParentLayout).visible()
        // Each section is hidden before its field is checked, so a reload after a retry cannot
        // leave a view from the previous response showing when the new response lacks that field.
        requireView().findViewById<ImageView>(R.id.aPlus14DaysIconIV).gone()
        result.header_icon?.let {
            Glide.with(requireActivity()).load(it).into(requireView().findViewById<ImageView>(R.id.aPlus14DaysIconIV))
            requireView().findViewById<ImageView>(R.id.aPlus14DaysIconIV).visible()
        }
        requireView().findViewById<NotoSansBold>(R.id.aPlus14DaysTitleTV).gone()
        result.header?.let {
            requireView().findViewById<NotoSansBold>(R.id.aPlus14DaysTitleTV).text = it
            requireView().findViewById<NotoSansBold>(R.id.aPlus14DaysTitleTV).visible()
        }

        // Offer Text
        requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysSubTextTV).gone()
        result.offer_text?.let {
            requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysSubTextTV).text = it
            requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysSubTextTV).visible()
        }

        // Benefits Text
        requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysSubText2TV).gone()
        requireView().findViewById<RecyclerView>(R.id.aPlus14DaysBenefitsRV).gone()
        requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysSubText3TV).gone()
        // The benefits heading, grid and footer line are each shown on their own, so any of them
        // can appear without the others.
        result.benefits?.also { benefits ->
            benefits.benefits_text?.let {
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysSubText2TV).text = it
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysSubText2TV).visible()
            }
            benefits.benefits?.let {
                // A null or empty list keeps the grid hidden. Two columns means, for example, that
                // five benefits lay out as three rows, with the last row holding one item.
                if (it.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.aPlus14DaysBenefitsRV)
                        .layoutManager =
                        GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
                    // A new adapter is attached on every showData call, so a retried load replaces
                    // the list instead of adding to it.
                    val adapter = AbandonedCartNotifBenefitsAdapter()
                    requireView().findViewById<RecyclerView>(R.id.aPlus14DaysBenefitsRV)
                        .adapter = adapter
                    adapter.submitList(it)
                    requireView().findViewById<RecyclerView>(R.id.aPlus14DaysBenefitsRV).visible()
                }
            }
            benefits.benefits_footer_text?.let {
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysSubText3TV).text = it
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysSubText3TV).visible()
            }
        }

        // Footer text
        requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysLayout2TextTV).gone()
        requireView().findViewById<RelativeLayout>(R.id.aPlus14DaysLayout2).gone()
        requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysSubText4TextTV).gone()
        result.footer?.also { footer ->
            footer.title?.let {
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysLayout2TextTV).text = it
                requireView().findViewById<RobotoMediumNew>(R.id.aPlus14DaysLayout2TextTV).visible()
                requireView().findViewById<RelativeLayout>(R.id.aPlus14DaysLayout2).visible()
            }
            footer.text?.let {
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysSubText4TextTV).text = it
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysSubText4TextTV).visible()
            }
        }

        // Button 1
        requireView().findViewById<MaterialButton>(R.id.aPlus14DaysUploadBtn).gone()
        // The button appears only when text is non-null. Colors are applied only when the strings
        // are non-empty, and they must be in a form Color.parseColor accepts, such as "#RRGGBB".
        result.footer_button_1?.also { button1 ->
            button1.text?.let {
                requireView().findViewById<MaterialButton>(R.id.aPlus14DaysUploadBtn).text = it
                button1.bg_color?.let {
                    if (it.isNotEmpty()) {
                        requireView().findViewById<MaterialButton>(R.id.aPlus14DaysUploadBtn).backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(it))
                    }
                }
                button1.text_color?.let {
                    if (it.isNotEmpty()) {
                        requireView().findViewById<MaterialButton>(R.id.aPlus14DaysUploadBtn)
                            .setTextColor(Color.parseColor(it))
                    }
                }
                requireView().findViewById<MaterialButton>(R.id.aPlus14DaysUploadBtn).setOnClickListener {
                    // upload_data takes precedence: when it is present the url is never used. When
                    // both are null, a tap does nothing.
                    button1.upload_data?.let { it1 ->
                        val fragment = APlusNotificationBemefitsAddDetails()
                        val bundle = Bundle()
                        // The form data travels as a Parcelable under "form_data", which the
                        // details fragment reads from its arguments.
                        bundle.putParcelable("form_data",it1)
                        fragment.arguments = bundle
                        val cleverTapObjectModel = CleverTapObjectModel.cleverTap().apply {
                            eventType = "Click"
                            eventSource = "a+14d"
                            eventInit = "avail_benefits"
                            time = duration
                        }
                        pushCleverTap("Notification", cleverTapObjectModel, requireActivity())
                        // Replacing the container and adding the transaction to the back stack as
                        // "frag1" lets Back return to this screen.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.fragContainer,fragment).addToBackStack("frag1").commit()
                    } ?: kotlin.run {
                        // This path mirrors button 2. It opens the url, logs an "explore" click
                        // with the url and then calls finish().
                        button1.url?.let { it1 ->
                            Utils.openWebView(requireActivity(),it1)
                            val cleverTapObjectModel = CleverTapObjectModel.cleverTap().apply {
                                eventType = "Click"
                                eventSource = "a+14d"
                                eventInit = "explore"
                                time = duration
                                url = it1
                            }
                            pushCleverTap("Notification", cleverTapObjectModel, requireActivity())
                            finish()
                        }
                    }
                }
                requireView().findViewById<MaterialButton>(R.id.aPlus14DaysUploadBtn).visible()
            }
        }

        // Button 2
        requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysExploreBtn).gone()
        // Unlike button 1 there is no form path and no background color. If url is null the text
        // is still shown, but no click listener is set.
        result.footer_button_2?.also { button1 ->
            button1.text?.let {
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysExploreBtn).text = it
                button1.text_color?.let {
                    if (it.isNotEmpty()) {
                        requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysExploreBtn).setTextColor(Color.parseColor(it))
                    }
                }
                button1.url?.let { it1 ->
                    requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysExploreBtn).setOnClickListener {
                        Utils.openWebView(requireActivity(),it1)
                        val cleverTapObjectModel = CleverTapObjectModel.cleverTap().apply {
                            eventType = "Click"
                            eventSource = "a+14d"
                            eventInit = "explore"
                            time = duration
                            url = it1
                        }
                        pushCleverTap("Notification", cleverTapObjectModel, requireActivity())
                        finish()
                    }
                }
                requireView().findViewById<RobotoRegularNew>(R.id.aPlus14DaysExploreBtn).visible()
            }
        }

    }

    /**
     * The error message is not displayed. The whole no-internet layout acts as a retry tap target,
     * and each call replaces the previous listener.
     */
    override fun showError(error: String) {
        requireView().findViewById<View>(R.id.no_internet_layout).visible()
        requireView().findViewById<View>(R.id.no_internet_layout).setOnClickListener {
            presenter.loadData(duration)
        }
    }

    /**
     * Content and error views are both hidden while loading, so a retry from the error view clears
     * it.
     */
    override fun showLoading() {
        requireView().findViewById<NestedScrollView>(R.id.aPlus14DaysParentLayout).gone()
        requireView().findViewById<View>(R.id.no_internet_layout).gone()
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).visible()
    }

    override fun hideLoading() {
        // Only the loader is hidden here. The content becomes visible again when showData runs,
        // and the error view when showError runs.
        requireView().findViewById<RelativeLayout>(R.id.rl_loader).gone()
    }
}
