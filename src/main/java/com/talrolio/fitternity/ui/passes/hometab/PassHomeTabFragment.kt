/*
 * Builds one scrolling pass tab from a PassesItem handed in through fragment arguments, turning
 * each optional part of that item into a visible, filled section or a hidden one. onCreate copies
 * the arguments into the passType and pass fields, and onViewCreated then reads pass section by
 * section, picking one of two header variants and wiring click listeners. Header buttons, the
 * campaign card and the bottom button all lead to onHeaderActionButtonsClicked or to similar code,
 * which starts the plan list, a restriction dialog, the checkout search or the pps deep link, and
 * pushes a CleverTap click event. The lazy adapters are created once per fragment and are reused
 * across the sections that share them.
 */
package com.talrolio.fitternity.ui.passes.hometab

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.adapters.FitternityFragmentAdapter
import com.talrolio.fitternity.adapters.PassTabHeaderButtonAdapter
import com.talrolio.fitternity.adapters.dashboard.PassTrendingNewAdapter
import com.talrolio.fitternity.adapters.passes.PassTabServicesInfoListAdapter
import com.talrolio.fitternity.adapters.passes.hometab.WhyOnePassAdapter
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.home.onepasspre.PassesItem
import com.talrolio.fitternity.models.passes.hometab.DataItem
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection
import com.talrolio.fitternity.ui.passes.PassFaq
import com.talrolio.fitternity.ui.passes.PassListActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.fragment_pass_tab_pager_layout.view.*

class PassHomeTabFragment: BaseFragment() {

    // Filled only from the "passType" argument. It is sent on the red rate card path and to the
    // checkout screen, while the other paths read pass.onepassType instead.
    private var passType: String? = null
    // Stays null when "passTabData" is absent; every pass-driven section then falls into its
    // gone() branch.
    private var pass: PassesItem? = null
    private var adapter: FitternityFragmentAdapter? = null
    // Lazy, so an adapter is built only when a section uses it. passTabBtnsAdapter serves the
    // footer list of whichever header variant is chosen, and only one variant is filled per call.
    private val passTabServicesInfoListAdapter by lazy { PassTabServicesInfoListAdapter() }
    private val passPreNearByParentAdapter by lazy { PassTrendingNewAdapter() }
    private val whyOnePassAdapter by lazy { WhyOnePassAdapter() }
    private val passTabBtnsAdapter by lazy { PassTabHeaderButtonAdapter() }


    // Runs before onViewCreated, so both fields are set by the time the sections are bound.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Checking get(key) first leaves the field null, rather than overwritten, when the key
            // is missing.
            if(it.get("passType") != null) passType = it.getString("passType")
            if(it.get("passTabData") != null) pass = it.getParcelable("passTabData")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_pass_tab_pager_layout,
            container,
            false
        )
    }

    // Each block below reads pass on its own. When pass is null, most blocks hide their view, but
    // a block with no else branch leaves the view as the layout defines it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (pass?.headerview)?.let{ headerView ->
            with(headerView) {
                headerImg?.let {
                    // Glide is bound to the activity, and the image goes into the tab's background
                    // view.
                    Glide.with(requireActivity()).load(it)
                        .into(requireView().passTabBackgroundIV)
                }

                // Each header part is added only when both its text and its color are present.
                // Example: header1 "One" with color "#fff", header2 "Pass" with color "#000" and
                // no header3 gives "<font color=#fff>One</font><font color=#000>Pass</font>";
                // header3 would add a leading space before its span.
                header?.let { header ->
                    var headerText = ""
                    // Plain assignment is enough here because header1 is always the first part to
                    // be added.
                    header.header1?.let {
                        header.header1Color?.let { color ->
                            headerText = "<font color=$color>$it</font>"
                        }
                    }
                    header.header2?.let { header2 ->
                        header.header2Color?.let {
                            headerText += "<font color=$it>$header2</font>"
                        }
                    }
                    header.header3?.let { header3 ->
                        header.header3Color?.let {
                            headerText += " <font color=${it}>$header3</font>"
                        }
                    }
                    // If no part had both text and color, the header gets the HTML of an empty
                    // string.
                    requireView().passTabHeaderTV.text = headerText.toHtml()

                    // The subtext view is shown only when header.text is non-null and is hidden
                    // otherwise.
                    header.text?.let {
                        requireView().passTabLogoSubTextTV.visible()
                        requireView().passTabLogoSubTextTV.text = it
                    } ?: requireView().passTabLogoSubTextTV.gone()

                }

                // An empty list skips the setup, so the RecyclerView keeps no adapter and shows
                // nothing.
                description?.let {
                    if (!it.isNullOrEmpty()) {
                        requireView().passTabServiceInfoRV.apply {
                            layoutManager = LinearLayoutManager(requireActivity())
                            adapter = passTabServicesInfoListAdapter
                        }
                        passTabServicesInfoListAdapter.submitList(it)
                    }

                }


                // The listener is set before submitList, so any bound button already reports
                // clicks. A button sends its string to onHeaderActionButtonsClicked, which reacts
                // only to "ratecard" and "checkout".
                footer?.let {
                    if (!it.isNullOrEmpty()) {
                        requireView().passTabHeaderSectionBtnsRV.visible()
                        requireView().passTabHeaderSectionBtnsRV.apply {
                            layoutManager = LinearLayoutManager(requireActivity())
                            adapter = passTabBtnsAdapter
                        }
                        passTabBtnsAdapter.listener = {
                            onHeaderActionButtonsClicked(it)
                        }
                        passTabBtnsAdapter.submitList(it)
                    }

                }



                // Runs after the generic header is filled: the generic header layout is shown and
                // the one-pass header is hidden.
                requireView().passTabHeaderSewctionLayout.visible()
                requireView().onePassHeaderView.gone()
            }
        } ?: run {
            // The run branch is reached only when headerview is null, because the let block above
            // ends in a Unit call and so never yields null.
            pass?.let {

                // When onePassHeader is null, nothing inside is filled, but the layout toggles
                // after this block still run.
                it.onePassHeader?.let { onePassHeader ->

                    onePassHeader?.header?.let {
                        // The fragment manager is assigned before the data, and the layout is
                        // hidden when header is null.
                        requireView().onePassHeaderLayout.fragmentManager = childFragmentManager
                        requireView().onePassHeaderLayout.onePassData = it
                        requireView().onePassHeaderLayout.visible()
                    } ?: requireView().onePassHeaderLayout.gone()

                    onePassHeader.description?.let {
                        if (!it.isNullOrEmpty()) {
                            // Builds a fresh PointToNoteListAdapter each time, with a pointer size
                            // of 6 converted by getDp and a fixed hex color string.
                            val adapter = PointToNoteListAdapter()
                            adapter.pointerSize = DashboardDiscoverSection.getDp(6)
                            adapter.pointerColorString = "#ff7600"
                            requireView().onePassTabServiceInfoRV.apply {
                                layoutManager = LinearLayoutManager(requireActivity())
                                this.adapter = adapter
                            }
                            adapter.submitList(it)
                        }
                    }


                    // Same as the generic footer, but the buttons go into the one-pass header's
                    // own list.
                    onePassHeader.footer?.let { fotter ->
                        if (!fotter.isNullOrEmpty()) {
                            requireView().onePassTabHeaderSectionBtnsRV.visible()
                            requireView().onePassTabHeaderSectionBtnsRV.apply {
                                layoutManager = LinearLayoutManager(requireActivity())
                                adapter = passTabBtnsAdapter
                            }
                            passTabBtnsAdapter.listener = {
                                onHeaderActionButtonsClicked(it)
                            }
                            passTabBtnsAdapter.submitList(fotter)
                        }
                    }
                }


            }
            // This runs even when pass is null, so the one-pass header view is shown either way.
            requireView().passTabHeaderSewctionLayout.gone()
            requireView().onePassHeaderView.visible()
        }

        // The brands section is shown whenever the list is non-null, including when it is empty.
        pass?.let {
            it.brands?.let { listOfBrands ->
                requireView().passTabBrandsListSection.visible()
                requireView().passTabBrandsListSection.brands = listOfBrands
            } ?: requireView().passTabBrandsListSection.gone()

        } ?: requireView().passTabBrandsListSection.gone()

        // An empty list is turned into null so that it reaches gone(). Example: nearBy = [] hides
        // the recycler, nearBy = [a] shows it. A null nearBy on a non-null pass leaves the view
        // untouched.
        pass?.let {
            it.nearBy?.let { nearByList ->
                val data = if (nearByList.isEmpty()) {
                    null
                } else {
                    nearByList
                }
                data?.let {
                    with(requireView().nearByRecycler) {
                        layoutManager = LinearLayoutManager(requireActivity())
                        adapter = passPreNearByParentAdapter
                        passPreNearByParentAdapter.submitList(nearByList)
                        visible()
                    }
                } ?: requireView().nearByRecycler.gone()

            }
        } ?: requireView().nearByRecycler.gone()



        // Only the visible() path runs inside. A non-null pass with a null whyPass leaves the
        // layout at its default visibility.
        pass?.let {
            it.whyPass?.let { whyOnePass ->
                requireView().whyPassHeader.setText(whyOnePass.header)

                with(requireView().whyPassRecycler) {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = whyOnePassAdapter
                }
                // A list that is not an ArrayList, or a null list, falls back to an empty
                // ArrayList.
                whyOnePassAdapter.data = whyOnePass.data as? ArrayList<DataItem> ?: ArrayList()
                requireView().passTabWhyPassLayout.visible()
            }

        } ?: requireView().passTabWhyPassLayout.gone()





        // passType is given to the section only when onepassType is non-empty, and it is set
        // before data.
        pass?.let {
            it.thingsToKnow?.let {thingsToKnowData->
               requireView().thingsToKnowSction.visible()
                pass?.let {
                    it.onepassType?.let {type->
                        if(type.length > 0){
                            requireView().thingsToKnowSction.passType = type
                        }
                    }
                }
               requireView().thingsToKnowSction.data = thingsToKnowData
            }
        } ?: requireView().thingsToKnowSction.gone()




        
        // Clicking the campaign card opens PassListActivity with onepassType as "passType".
        // onepass_type is put on the event only when the type equals "red", ignoring case.
        pass?.let { 
            it.campaign?.let { campaign ->
                requireView().passTabCampaignSection.visible()
                requireView().passTabCampaignSection.data = campaign
                requireView().passTabCampaignSection.listener = {
                    val i = Intent(requireActivity(), PassListActivity::class.java)

                    pass?.let {
                        it.onepassType?.let {type->
                            i.putExtra("passType", type)
                        }
                    }

                    startActivity(i)
                    val event = CleverTapObjectModel()
                    event.eventType = "Click"
                    event.eventSource = "Onepass"
                    event.eventInit = "pass_plans"

                    pass?.let {
                        it.onepassType?.let {type->
                            if(type.length > 0){
                                if(type.equals("red", ignoreCase = true)){
                                    event.onepass_type = type
                                }
                            }
                        }
                    }
                    pushCleverTap("Onepass", event, requireActivity())
                }

                // Whatever value the section passes is handed to Utils.openWebView.
                requireView().passTabCampaignSection.knowMoreListener = {
                    Utils.openWebView(requireActivity(), it)
                }
            }
        } ?: requireView().passTabCampaignSection.gone()


        // The child fragment manager is assigned before the testimonials, matching the order used
        // for the one-pass header layout.
        pass?.let {
            it.testimonials?.let { testimonials->
                requireView().passTabTestimonialsSection.visible()
                requireView().passTabTestimonialsSection.childFragmentManager = childFragmentManager
                requireView().passTabTestimonialsSection.testimonials = testimonials
            }
        } ?: requireView().passTabTestimonialsSection.gone()






        // Without contactText, passHelp keeps its layout text. A click dials only when contactNo
        // is non-null; ACTION_DIAL opens the dialer with the number filled in but places no call.
        // The call event is pushed after the dialer starts.
        pass?.let {
            it.contact?.let { contactDetails ->

                contactDetails.contactText?.let {
                    requireView().passHelp.text = it
                }


                requireView().passHelp.setOnClickListener {
                    contactDetails.contactNo?.let {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${it}")
                            )
                        )

                        val event = CleverTapObjectModel.cleverTap()
                        event.eventSource = "Onepass"
                        event.eventType = "Click"
                        event.eventInit = "call"

                        pushCleverTap(
                            "Onepass",
                            event,
                            requireActivity()
                        )
                    }
                }


                requireView().passHelp.visible()
            }
        } ?: requireView().passHelp.gone()





        // There is no else branch, so without a footer the bottom button keeps its layout text,
        // colors and click behavior.
        pass?.let { passesItem: PassesItem ->
            passesItem.footer?.let { footer ->
                footer.btnText?.let {
                    requireView().passTabGetStartedBottomBtn.setText(it)
                }


                footer.btnColor?.let {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse. With no btnColor, the tint falls back to R.color.mat_orange.
                    requireView().passTabGetStartedBottomBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
                } ?: requireView().passTabGetStartedBottomBtn.run {
                    backgroundTintList = ContextCompat.getColorStateList(requireActivity(),
                        R.color.mat_orange)
                }


                footer.textColor?.let {
                    requireView().passTabGetStartedBottomBtn.setTextColor(Color.parseColor(it))
                } ?: requireView().passTabGetStartedBottomBtn.run {
                    setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }

                footer.borderColor?.let {
                    requireView().passTabGetStartedBottomBtn.strokeColor = ColorStateList.valueOf(Color.parseColor(it))
                    // The stroke width is 3 pixels and is set only together with a border color.
                    requireView().passTabGetStartedBottomBtn.strokeWidth =  3
                }

                // The click does nothing when onepassType is null. Otherwise it behaves like a
                // "ratecard" header button and then logs footer_action with onepass_type set to
                // any type, not only red.
                requireView().passTabGetStartedBottomBtn.setOnClickListener {
                    pass?.let {
                        it.onepassType?.let {
                            onHeaderActionButtonsClicked("ratecard")
                            val event = CleverTapObjectModel()
                            event.eventInit = "footer_action"
                            event.eventType = "Click"
                            event.eventSource = "Onepass"
                            pass?.let {
                                it.onepassType?.let {
                                    event.onepass_type = it
                                }
                            }
                            Utils.pushCleverTap(
                                "Onepass",
                                event,
                                requireActivity()
                            )
                        }
                    }
                }
            }
        }




        // The FAQ row shows faq.header and opens PassFaq with faq.url as "FAQ_URL", then logs a
        // faq event.
        pass?.let {
            it.faq?.let { faq ->
                requireView()?.faqText?.setText(faq.header)

                requireView()?.faqLayout?.setOnClickListener {
                    val i = Intent(
                        context,
                        PassFaq::class.java
                    )
                    i.putExtra("FAQ_URL", faq.url)
                    startActivity(i)

                    val event = CleverTapObjectModel.cleverTap()
                    event.eventSource = "Onepass"
                    event.eventType = "Click"
                    event.eventInit = "faq"

                    pushCleverTap(
                        "Onepass",
                        event,
                        requireActivity()
                    )
                }
                requireView()?.faqLayout?.visible()
            }
        } ?: requireView()?.faqLayout?.gone()




        pass?.let {
            it.whatCanIBook?.let {
                // The cards are sized to the screen width divided by 1.2. Example: 1080 px gives
                // 900.0, which toInt makes 900.
                val size = Utils.getScreenWidth(requireActivity()) / 1.2
                requireView().whatCanBookPassSection.visible()
                requireView().whatCanBookPassSection.screenwidth = size.toInt()
                requireView().whatCanBookPassSection.data = it
            }
        } ?: requireView().whatCanBookPassSection.gone()



        pass?.let {
            it.whyOnePassAwesome?.let {whyOnePass->
                requireView().whyOnePassAwesomeSection.visible()
                // The info button is switched on only when thingsToKnow.data is non-null and
                // non-empty; otherwise the section keeps its default for it.
                pass?.let {
                    it.thingsToKnow?.let {
                        it.data?.let {
                            if(!it.isEmpty()){
                                requireView().whyOnePassAwesomeSection.showInfoButton = true
                            }
                        }
                    }
                }

                // Scrolls to the things-to-know section's y, its top offset inside its parent,
                // read when the click happens.
                requireView().whyOnePassAwesomeSection.infoListener = {
                    requireView().passTabScrollView.smoothScrollTo(0, requireView().thingsToKnowSction.y.toInt())
                }
                requireView().whyOnePassAwesomeSection.data = whyOnePass
            }
        } ?: requireView().whyOnePassAwesomeSection.gone()



        pass?.let {
            // The row shows tnc.header, and a click does nothing when tnc.url is null.
            it.tnc?.let {tnc->
                requireView()?.tncText?.setText(tnc.header)
                requireView()?.tncLayout?.setOnClickListener {
                    tnc.url?.let {
                        var url = it

                        // Web links are opened through the in-app campaign screen
                        if (url?.startsWith("http") == true) {
                            // Uri.encode escapes characters such as ':' '/' '?' and '&', so the
                            // whole web address fits in one url query value of the deep link. URLs
                            // that do not start with "http" are used unchanged.
                            url = "appscheme://app.example/campaign?url=${Uri.encode(url)}"
                        }


                        // The implicit ACTION_VIEW intent is resolved through the system's intent
                        // filters, and CAMPAIGN_TITLE carries the row's header. The tnc event is
                        // pushed after the activity starts.
                        val i2 = Intent(Intent.ACTION_VIEW)
                        i2.data = Uri.parse(url)
                        i2.putExtra("CAMPAIGN_TITLE", tnc.header)
                        startActivity(i2)


                        val event = CleverTapObjectModel.cleverTap()
                        event.eventSource = "Onepass"
                        event.eventType = "Click"
                        event.eventInit = "tnc"

                        pushCleverTap(
                            "Onepass",
                            event,
                            requireActivity()
                        )

                    }
                }
                requireView()?.tncLayout?.visible()
            }
            
        } ?: requireView()?.tncLayout?.gone()



        requireView().passTabScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val scrollViewHeight = v.getChildAt(0).height
                val totalheight = scrollViewHeight - Utils.getScreenHeight(requireActivity())
            }
        })





    }


    // Called with strings from the header buttons and from the bottom button. "ratecard" with a
    // red type shows the restriction dialog when noData exists, and otherwise opens the plan list.
    // "ratecard" with any other type opens the plan list using onepassType. A null onepassType
    // makes "ratecard" do nothing. "checkout" opens the checkout search for red and pps for every
    // other value. Any other string is ignored.
    fun onHeaderActionButtonsClicked( url: String){
        if(url.equals("ratecard", ignoreCase = true)){
            pass?.let {
                it.onepassType?.let {type->
                    if(type.equals("red", ignoreCase = true)){
                        pass?.let {
                            it.noData?.let {noData->
                                showRestrictionDialog(noData)
                            }?: run {
                                val i = Intent(requireActivity(), PassListActivity::class.java)
                                // This red branch sends the fragment's passType argument, not
                                // onepassType.
                                i.putExtra("passType", passType)
                                startActivity(i)



                                val event = CleverTapObjectModel()
                                event.eventType = "Click"
                                event.eventSource = "Onepass"
                                event.eventInit = "pass_plans"
                                pass?.let {
                                    it.onepassType?.let {
                                        if(it.length > 0){
                                            if(it.equals("red", ignoreCase = true)){
                                                event.onepass_type = it
                                            }
                                        }
                                    }
                                }
                                pushCleverTap(
                                    "Onepass",
                                    event,
                                    requireActivity()
                                )
                            }
                        }
                    } else {
                        // For non-red types, onepassType is sent as "passType". onepass_type on
                        // the event therefore stays unset on this path, since it is set only for
                        // "red".
                        val i = Intent(requireActivity(), PassListActivity::class.java)
                        pass?.let {
                            it.onepassType?.let {type->
                                i.putExtra("passType", type)
                            }
                        }
                        startActivity(i)



                        val event = CleverTapObjectModel()
                        event.eventType = "Click"
                        event.eventSource = "Onepass"
                        event.eventInit = "pass_plans"
                        pass?.let {
                            it.onepassType?.let {
                                if(it.length > 0){
                                    if(it.equals("red", ignoreCase = true)){
                                        event.onepass_type = it
                                    }
                                }
                            }
                        }

                        pushCleverTap(
                            "Onepass",
                            event,
                            requireActivity()
                        )
                    }
                }
            }
        }else if(url.equals("checkout", ignoreCase = true)){
            // Kotlin's String?.equals returns false for a null receiver, so a null onepassType
            // leads to openPps.
            if(pass?.onepassType.equals("red", ignoreCase = true)){
                openCheckOutScreen()
            } else {
                openPps()
            }
        }
    }

    // Copies NoData's texts into the dialog model. The negative button only dismisses. The
    // positive button resets the PPS filters, opens pps, and then dismisses.
    private fun showRestrictionDialog(noData: NoData) {
        val dataModel = MessageDialogModel()
        dataModel.title = noData.title
        dataModel.message = noData.message
        dataModel.negativeButton = noData.negativeButtonText
        dataModel.positiveButton = noData.positiveBtnText


        with(FitternityAlertDialog(requireActivity(), dataModel)) {
            negativeListener = {
                dismiss()
            }
            positiveListener = {
                SharedPreferenceUtils.getInstance(requireActivity()).resetPPSFilters()
                openPps()
                dismiss()
            }
            show()
        }
    }

    companion object {

        /**
         * Returns a fragment with no arguments, so pass and passType stay null and the pass-driven
         * sections are hidden.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PassHomeTabFragment()
    }




    // Starts Search with flags marking a one-pass entry, the fragment's passType, and
    // "OnepassDetail" as the event source.
    private fun openCheckOutScreen() {
        val i = Intent(requireActivity(), Search::class.java)
        i.putExtra("isFromOnePass", true)
        i.putExtra("passType", passType)
        i.putExtra("explore_pass", true)
        i.putExtra("EventSource", "OnepassDetail")
        startActivity(i)
    }

    // The one-pass filter and the "online" live class filter are written to shared preferences
    // before the pps deep link starts, so both are stored by the time that screen opens.
    private fun openPps() {
        val i2 = Intent(Intent.ACTION_VIEW)
        i2.putExtra(
            "isFromOnePivityass",
            true
        )
        SharedPreferenceUtils.getInstance(context).setOnePassFilter(true)
        SharedPreferenceUtils.getInstance(requireActivity()).setLiveClassFilter("online")
        i2.data = Uri.parse("appscheme://app.example/pps")
        startActivity(i2)
    }
    
    
}
