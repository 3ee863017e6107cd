/*
 * Shows a bottom sheet describing extended validity, filled from a PopupData stored in the
 * fragment arguments under "POP_UP". onCreateView inflates the layout and caches its views in the
 * lateinit fields, and onViewCreated then binds them: it loads the image through Ion, sets the
 * header, description, how-it-works and terms texts, and hands the how-it-works items to a
 * vertical list adapter. The caller must put "POP_UP" into the arguments before the view is
 * created, because data is first read in onViewCreated.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.ExtendedValidityInfoBottomSheetAdapter
import com.talrolio.fitternity.models.vendor.PopupData
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.koushikdutta.ion.Ion

class ExtendedValidityInfoBottomSheet: RoundedBottomSheetDialogFragment() {

    /**
     * Creates an empty Bundle so that callers can put the "POP_UP" entry into arguments straight
     * after construction.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Resolved on first read, which is in onViewCreated; it throws if the arguments are null or
     * the entry is not a PopupData.
     */
    val data by lazy { arguments!!.get("POP_UP") as PopupData }

    val layoutManager by lazy { LinearLayoutManager(context) }

    val adapter by lazy { ExtendedValidityInfoBottomSheetAdapter() }

    lateinit var image: ImageView

    lateinit var header: TextView

    lateinit var description: TextView

    lateinit var worksHeader: TextView

    lateinit var worksShortDescription: TextView

    lateinit var tnc: TextView

    lateinit var worksRecycler: RecyclerView

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setExpandedDialog()
        val view = inflater.inflate(R.layout.extended_validity_info_bottom_sheet,container)
        image = view.findViewById(R.id.image)
        header = view.findViewById(R.id.header)
        description = view.findViewById(R.id.description)
        worksHeader = view.findViewById(R.id.worksHeader)
        worksShortDescription = view.findViewById(R.id.worksShortDescription)
        tnc = view.findViewById(R.id.tnc)
        worksRecycler = view.findViewById(R.id.worksRecycler)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Ion.with(image).load(data.image)

        header.text = data.header

        description.text = data.description

        // When howItWorks is null, both of its labels receive null text and show empty.
        worksHeader.text = data.howItWorks?.header

        worksShortDescription.text = data.howItWorks?.text

        tnc.text = data.terms

        worksRecycler.layoutManager = layoutManager

        // Keeps the list from scrolling on its own inside the sheet, so the sheet drags and
        // scrolls as a single unit.
        worksRecycler.isNestedScrollingEnabled = false

        worksRecycler.adapter = adapter

        // A null howItWorks, or data that is not an ArrayList, yields an empty list, so the list
        // shows nothing instead of crashing.
        adapter.data = data.howItWorks?.data as? ArrayList ?: ArrayList()
    }
}
