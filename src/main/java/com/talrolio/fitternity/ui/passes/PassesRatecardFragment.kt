/*
 * Shows the rate card screen for one pass type, built entirely from a Passes object read from the
 * fragment arguments. onViewCreated walks that object's sections in turn: description header,
 * checkout link, campaign banner, plan list, footer button and feature card. Each view is shown
 * only when its data is present and hidden otherwise. Clicks leave the fragment in three ways. A
 * plan chosen in the adapter goes through proceedToBook to BookingActivity, the checkout link
 * opens the Search screen or the pps deep link, and the footer button asks the host to switch tabs
 * through switchTabListener. Most clicks also push an analytics event tagged with the tab and
 * passType.
 */
package com.talrolio.fitternity.ui.passes

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.adapters.passes.PassesRatecardParentrAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.gcm.NotificationHelper
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.passes.Passes
import com.talrolio.fitternity.models.passes.Ratecard
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.fragment_passes_ratecard.*

class PassesRatecardFragment : BaseFragment() {
    // Parsed from the "passRatecardData" argument in onCreate. Every section drawn in
    // onViewCreated, and the extras sent by openCheckOutScreen and proceedToBook, come from it, so
    // a null value leaves the screen with nothing bound.
    private var passesData: Passes? = null
    // Records the last plan handed to proceedToBook; it is written there just before
    // BookingActivity is started.
    private var selectedRatecard: Ratecard? = null
    // Created on first use, so the same adapter instance is reattached if the view is recreated
    // while the fragment lives.
    private val passesRatecardParentrAdapter by lazy { PassesRatecardParentrAdapter() }
    // Tab index passed to switchTabListener when the footer button is tapped.
    var pos: Int = 0
    // Defaults to a no-op, so the footer button only logs its event until the host assigns a
    // callback.
    var switchTabListener: (Int) -> Unit = {}
    // Read from the "passType" argument, forwarded to the plan adapter and added to analytics
    // events. It is distinct from the "passType" extra of the host activity's intent, which the
    // checkout click reads.
    var passType: String? = null

    companion object {

        /**
         * Request code used by proceedToBook when starting BookingActivity for a result.
         */
        const val BOOKING_ACTIVITY = 2314
        const val PAYU_REQUEST = 2532

        const val PHONE_VERIFICATION = 2345

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PassesRatecardFragment().apply {
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are optional: each field is assigned only when its key holds a non-null value,
        // otherwise it keeps its null default.
        arguments?.let {
            if (it.get("passRatecardData") != null) {
                passesData = it.getParcelable("passRatecardData")
            }
            if (it["passType"] != null) passType = it.getString("passType", null)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_passes_ratecard, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The passes label lets nested lambdas reach this Passes object's tab while the checkout
        // and footer receivers are also in scope.
        passesData?.apply passes@{
            description?.apply {
                text?.let {
                    var data = it
                    // Literal paragraph tags are removed only when both the opening and closing
                    // tag appear, before toHtml runs; for example "<p>Save <b>20%</b></p>" becomes
                    // "Save <b>20%</b>".
                    if (data.contains("<p>") && data!!.contains("</p>")) {
                        data = data.replace("<p>", "").replace("</p>", "")
                    }

                    // The header text view is made visible here, but the check below can hide it
                    // again.
                    passRatecardHeaderTextTV.text = data.toHtml()
                    passRatecardHeaderTextTV.visible()
                }

                // The header stays visible only when both text and background colour are present
                if (text != null && bgColor != null) {
                    // Color.parseColor throws IllegalArgumentException for a malformed colour
                    // string, so a bad bgColor in the data fails view setup.
                    passRCHeaderLayout.setBackgroundColor(Color.parseColor(bgColor))
                } else {
                    passRatecardHeaderTextTV.gone()
                }

                // Reached only when description is non-null. Because apply returns its non-null
                // receiver, the elvis branch hides the link only when checkout itself is null.
                checkout?.apply {
                    if (btnText != null) {
                        passRatecardCheckoutTextTV.text = btnText
                        passRatecardCheckoutTextTV.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        passRatecardCheckoutTextTV.setOnClickListener {
                            openCheckOutScreen()
                            val cleverTapObjectModel = CleverTapObjectModel()
                            cleverTapObjectModel.setEventInit("checkout_studio")
                            cleverTapObjectModel.setEventType("Click")
                            cleverTapObjectModel.setEventSource("OnepassDetail")
                            this@passes.tab?.let { it1 -> cleverTapObjectModel.setName(it1) }
                            passType?.let { it1 -> cleverTapObjectModel.setOnepass_type(it1) }

                            Utils.pushCleverTap("Onepass", cleverTapObjectModel, requireActivity())
                        }

                        passRatecardCheckoutTextTV.visible()
                    } else {
                        passRatecardCheckoutTextTV.gone()
                    }

                    // Replaces the click listener set above
                    passRatecardCheckoutTextTV.setOnClickListener { v: View? ->
                        url?.let {
                            when {
                                it.equals("checkout", true) -> {
                                    // The host activity's intent picks the destination. A
                                    // "passType" extra of "red" (any case) opens the Search
                                    // screen, and any other value opens the pps deep link. A null
                                    // intent falls back to the Search screen, and an intent
                                    // without the extra opens nothing.
                                    requireActivity().intent?.apply {
                                        if (hasExtra("passType")) {
                                            // This local shadows the fragment's passType field;
                                            // the analytics lines below still use the field.
                                            val passType = getStringExtra("passType")
                                            if (passType.equals("red", true))
                                                openCheckOutScreen()
                                            else openPps()
                                        }
                                    } ?: openCheckOutScreen()
                                }
                                else -> {

                                }
                            }
                        }
                        // The event is pushed on every tap, whether or not a screen was opened.
                        val cleverTapObjectModel = CleverTapObjectModel()
                        cleverTapObjectModel.setEventInit("checkout_studio")
                        cleverTapObjectModel.setEventType("Click")
                        cleverTapObjectModel.setEventSource("OnepassDetail")
                        this@passes.tab?.let { it1 -> cleverTapObjectModel.setName(it1) }
                        passType?.let { it1 -> cleverTapObjectModel.setOnepass_type(it1) }

                        Utils.pushCleverTap("Onepass", cleverTapObjectModel, requireActivity())
                    }
                } ?: passRatecardCheckoutTextTV.gone()
            } ?: passRatecardHeaderTextTV.gone()

            campaign?.apply {
                // The campaign section view receives the whole object, and its know-more taps open
                // the supplied url in a web view.
                passRatecardCampaignSection.data = this
                passRatecardCampaignSection.visible()
                passRatecardCampaignSection.knowMoreListener = { url -> Utils.openWebView(requireActivity(), url) }
            } ?: passRatecardCampaignSection.gone()

            // An empty plan list is treated like null, hiding the recycler view.
            Plans?.takeIf { it -> it.isNotEmpty() }?.apply {
                passRatecardParentRV.visible()
                passRatecardParentRV.layoutManager = LinearLayoutManager(requireActivity())
                // passType and tab are set on the adapter before it is attached and filled, so
                // rows bound from submitList already see them.
                passType?.let {
                    passesRatecardParentrAdapter.passType = it
                }
                tab?.let { passesRatecardParentrAdapter.tab = it }
                passRatecardParentRV.adapter = passesRatecardParentrAdapter
                // Each row tap hands its Ratecard to proceedToBook.
                passesRatecardParentrAdapter.listener = { proceedToBook(it) }
                passesRatecardParentrAdapter.submitList(this)
            } ?: passRatecardParentRV.gone()

            footer?.apply {
                if (btnText != null) {
                    passRatecardTryOtherPassbtn.text = btnText
                    passRatecardTryOtherPassbtn.visible()
                    passRatecardTryOtherPassbtn.setOnClickListener {
                    }
                } else {
                    passRatecardTryOtherPassbtn.gone()
                }
                // Each colour override is applied only when supplied, so the button keeps its
                // layout styling for any missing one; a malformed value throws from parseColor.
                btnColor?.let {
                    passRatecardTryOtherPassbtn.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(it))
                }
                borderColor?.let {
                    passRatecardTryOtherPassbtn.strokeColor =
                        ColorStateList.valueOf(Color.parseColor(it))
                }
                textColor?.let {
                    passRatecardTryOtherPassbtn.setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                it
                            )
                        )
                    )
                }

                title?.let {
                    passRatecardTryOtherPassTV.visible()
                    passRatecardTryOtherPassTV.text = it
                } ?: passRatecardTryOtherPassTV.gone()

                // This listener replaces the one set above and is installed even when btnText is
                // null, though the button is then hidden. A tap first asks the host to switch to
                // tab pos, then logs a "footer_action" event.
                passRatecardTryOtherPassbtn.setOnClickListener { view ->
                    switchTabListener(pos)
                    val cleverTapObjectModel = CleverTapObjectModel()
                    cleverTapObjectModel.setEventInit("footer_action")
                    cleverTapObjectModel.setEventType("Click")
                    cleverTapObjectModel.setEventSource("OnepassDetail")
                    this@passes.tab?.let { it1 -> cleverTapObjectModel.setName(it1) }
                    passType?.let { it1 -> cleverTapObjectModel.setOnepass_type(it1) }

                    Utils.pushCleverTap("Onepass", cleverTapObjectModel, requireActivity())
                }
            } ?: run {
                // With no footer, both the title and the button are hidden.
                passRatecardTryOtherPassTV.gone()
                passRatecardTryOtherPassbtn.gone()
            }

            feature?.apply {
                bg_color?.let { passFeatureCardView.setCardBackgroundColor(Color.parseColor(it)) }

                // The icon is shown only when an image string is present.
                image?.let {
                    passRCFeatureIconIV.setImageURI(it)
                    passRCFeatureIconIV.visible()
                } ?: passRCFeatureIconIV.gone()

                text?.let {
                    passRCFeatureTextTV.text = it
                    // textcolor is applied only inside this branch, so it has no effect when text
                    // is null.
                    textcolor?.let {
                        passRCFeatureTextTV.setTextColor(
                            Color.parseColor(
                                it
                            )
                        )
                    }
                    passRCFeatureTextTV.visible()
                } ?: passRCFeatureTextTV.gone()

                // The info icon is made visible only for a non-empty info_url. A tap opens
                // CampaignActivity with that url and logs an "onepass_branding" event that carries
                // no tab name.
                info_url?.let {
                    if (it.isNotEmpty()) {
                        passRCFeatureInfoIV.visible()

                        passRCFeatureInfoIV.setOnClickListener {

                            startActivity(
                                Intent(requireActivity(), CampaignActivity::class.java).apply {
                                    putExtra("CAMPAIGN_URL", info_url)
                                }
                            )

                            val cleverTapObjectModel = CleverTapObjectModel()
                            cleverTapObjectModel.setEventType("Click")
                            cleverTapObjectModel.setEventSource("OnepassDetail")
                            cleverTapObjectModel.setEventInit("onepass_branding")
                            passType?.let { it1 -> cleverTapObjectModel.setOnepass_type(it1) }
                            pushCleverTap("Onepass", cleverTapObjectModel, requireActivity())
                        }
                    }
                }
                // The card is shown whenever feature exists, even if its icon and text are both
                // hidden.
                passFeatureCardView.visible()
            } ?: passFeatureCardView.gone()
        }
    }

    // Launches the Search screen flagged as coming from the pass screen. isOnePassLight and
    // passType are added only when isLite and onepassType are non-null, so the receiver sees no
    // key at all for a missing value.
    private fun openCheckOutScreen() {
        val intent = Intent(requireActivity(), Search::class.java).apply {
            putExtra("isFromOnePass", true)
            passesData?.apply {
                isLite?.let {
                    putExtra("isOnePassLight", it)
                }
            }
            passesData?.apply {
                onepassType?.let {
                    putExtra("passType", it)
                }
            }
            putExtra("explore_pass", true)
            putExtra("EventSource", "OnepassDetail")
        }
        startActivity(intent)
    }

    // Builds a ModelToBook for the chosen plan and starts BookingActivity for a result under
    // BOOKING_ACTIVITY. Pass type, user limit, membership flag and a prepared analytics model are
    // attached as extras.
    private fun proceedToBook(rateCard: Ratecard) {

        selectedRatecard = rateCard
        val toBook = ModelToBook(context)
        toBook.type = "pass"
        // A null passId is sent as 0.
        toBook.passId = rateCard.passId ?: 0
        toBook.maxDate = rateCard.maxStartDate
        toBook.minDate = rateCard.minStartDate

        // The promotional id and label are copied from NotificationHelper only when they hold a
        // non-empty value.
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && NotificationHelper.PROMO_NOTIFICATION_ID.isNotEmpty()) {
            toBook.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID)
        }

        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && NotificationHelper.PROMO_NOTIFICATION_LABEL.isNotEmpty()) {
            toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL)
        }
        // The date note is passed only when present.
        if (rateCard.date_note != null) toBook.setDateTExt(rateCard.date_note)
        val intent = Intent(activity, BookingActivity::class.java)
        intent.putExtra("TO_BOOK", toBook)
        // Intent.putExtra replaces any earlier value under the same key, so a non-null
        // rateCard.onepassType set below wins over the pass-level onepassType.
        passesData?.apply {
            onepassType?.let {
                intent.putExtra("passType", it)
            }
        }
        passesData?.apply {
            onepassType?.let {
                intent.putExtra("passType", it)
            }
        }
        rateCard.maxUsers?.let { intent.putExtra("max_users", it) }
        rateCard.onepassType?.let {
            intent.putExtra("passType", it)
        }
        rateCard.membershipPlus?.let {
            intent.putExtra("rateCardMembershipPlus", it)
        }
        val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
        // The analytics source is the host activity's "EventSource" extra when that key exists,
        // otherwise "Onepass". If the key exists with a null value, null is set.
        if (requireActivity().intent != null) {
            if ((requireActivity().intent.hasExtra("EventSource"))) {
                val source =
                    requireActivity().intent.extras?.getString("EventSource")
                cleverTapObjectModel.setEventSource(source)
            } else {
                cleverTapObjectModel.setEventSource("Onepass")
            }
        } else {
            cleverTapObjectModel.setEventSource("Onepass")
        }
        cleverTapObjectModel.setEventType("Click")
        // id is the id property visible in this fragment, converted to a string.
        cleverTapObjectModel.setId(id.toString())
        rateCard.header?.let { cleverTapObjectModel.setName(it) }
        rateCard.passId?.let { cleverTapObjectModel.setRate_card_id(it.toString()) }
        passesData?.onepassType?.let {
            cleverTapObjectModel.setOnepass_type(it)
        }
        intent.putExtra("cleverTapObjectModel", cleverTapObjectModel)
        startActivityForResult(intent, BOOKING_ACTIVITY)
    }

    // Stores the pass filter flag and sets the live-class filter to "online" before firing the
    // deep link, so the screen it opens finds both already written.
    private fun openPps() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The isFromOnePass flag travels on the implicit ACTION_VIEW intent, so whichever activity
        // handles the deep-link URI receives it.
        intent.putExtra("isFromOnePass", true)

        SharedPreferenceUtils.getInstance(context).setOnePassFilter(true)

        SharedPreferenceUtils.getInstance(requireContext()).setLiveClassFilter("online")
        intent.data = Uri.parse("exampleapp://app.example/pps")
        startActivity(intent)
    }
}
