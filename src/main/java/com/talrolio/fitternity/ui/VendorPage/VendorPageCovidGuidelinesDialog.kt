/*
 * Shows a bottom-sheet dialog whose content comes from a parcelable stored in its arguments under
 * "covidGuidelineData". onCreateView copies that model into data before the layout exists, and
 * onViewCreated then binds an icon, a title, a header background colour and a list from it. Each
 * optional part is shown when its field is non-null and hidden when it is null. If no model is
 * available, nothing is bound and the layout stays as inflated.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CovidGuidelinesAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.CovidGuidelinesModel
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class VendorPageCovidGuidelinesDialog: RoundedBottomSheetDialogFragment() {

    /**
     * Created on first use and reused, so binding again replaces the list on the same adapter
     * rather than building a new one.
     */
    private val covidGuidelinesAdapter by lazy {
        CovidGuidelinesAdapter()
    }

    /**
     * onCreateView overwrites this only when the argument is present, so a value assigned before
     * the dialog is shown survives when no argument was set.
     */
    var data: CovidGuidelinesModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reading the arguments here, before onViewCreated runs, means data is already filled when
        // binding starts.
        arguments?.let {
            if (it.get("covidGuidelineData") != null) {
                data = it.getParcelable<CovidGuidelinesModel>("covidGuidelineData")
            }
        }
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        return inflater.inflate(R.layout.vendor_page_covid_guidelines_layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When data is null, the whole block is skipped and every view keeps its layout defaults.
        data?.let { data ->
            data.image?.let { image ->
                Glide.with(activity!!).load(image).into(requireView().findViewById<ImageView>(R.id.vpGuidelineIconIV))
                requireView().findViewById<ImageView>(R.id.vpGuidelineIconIV).visible()
            } ?: kotlin.run {
                requireView().findViewById<ImageView>(R.id.vpGuidelineIconIV).gone()
            }
            data.header?.let { title->
                requireView().findViewById<RalewayRegularNew>(R.id.vpGuidelineTitleTV).text = title.toHtml()
                // The text colour is applied only inside the header branch, so it has no effect
                // when header is null; it must be a string Color.parseColor accepts, such as
                // "#4d4d4d".
                data.text_color?.let {textColor ->
                    requireView().findViewById<RalewayRegularNew>(R.id.vpGuidelineTitleTV).setTextColor(Color.parseColor(textColor))
                }
                requireView().findViewById<RalewayRegularNew>(R.id.vpGuidelineTitleTV).visible()
            } ?: kotlin.run {
                requireView().findViewById<RalewayRegularNew>(R.id.vpGuidelineTitleTV).gone()
            }
            // The background colour is set on the header layout whether or not a title exists, and
            // the layout keeps its default background when bg_color is null.
            data.bg_color?.let {bgColor ->
                requireView().findViewById<RelativeLayout>(R.id.covidGuideLineHeaderLayout).setBackgroundColor(Color.parseColor(bgColor))
            }

            // A non-null but empty list still makes the RecyclerView visible; only a null list
            // hides it.
            data.data?.let{ list ->
                requireView().findViewById<RecyclerView>(R.id.vpCovidGuidelinesRV).layoutManager = LinearLayoutManager(activity!!)
                requireView().findViewById<RecyclerView>(R.id.vpCovidGuidelinesRV).adapter = covidGuidelinesAdapter
                covidGuidelinesAdapter.submitList(list)
                requireView().findViewById<RecyclerView>(R.id.vpCovidGuidelinesRV).visible()
            } ?: kotlin.run {
                requireView().findViewById<RecyclerView>(R.id.vpCovidGuidelinesRV).gone()
            }

        }
    }

    /**
     * Supplies the transparent bottom-sheet style used for the dialog window.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }
}
