/*
 * Bottom-sheet dialog that lists timing rows from the VendorPageTimingPopupData that
 * VendorPageTimingSection passes under the key "popupData". onCreateView calls setExpandedDialog,
 * copies that parcelable into timings and inflates the layout. onViewCreated then binds an
 * optional title and the list of rows. When timings is null, the title and list views are left as
 * inflated.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.VendorPageTimingsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.NotoSansMedium
import com.talrolio.fitternity.models.vendor.VendorPageTimingPopupData
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class VendorPageTimingsDialog: RoundedBottomSheetDialogFragment() {

    /**
     * Stays null when the argument is missing; onViewCreated then binds nothing.
     */
    private var timings: VendorPageTimingPopupData? = null

    /**
     * Created on first use and reused for every list submitted.
     */
    private val timingsAdapter by lazy {
        VendorPageTimingsAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setExpandedDialog()
        arguments?.let {
            if (it.get("popupData") != null) {
                timings = it.getParcelable<VendorPageTimingPopupData>("popupData")
            }
        }
        return inflater.inflate(R.layout.vendor_page_timings_list_item_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timings?.let{
            // The title is set as plain text and is hidden when null.
            it.title?.let{ title ->
                requireView().findViewById<NotoSansMedium>(R.id.vpTimingDialogTitleTV).text = title
                requireView().findViewById<NotoSansMedium>(R.id.vpTimingDialogTitleTV).visible()
            } ?: kotlin.run {
                requireView().findViewById<NotoSansMedium>(R.id.vpTimingDialogTitleTV).gone()
            }
            // The list is hidden before the check, so a null or empty list leaves it gone; only a
            // non-empty list shows it.
            requireView().findViewById<RecyclerView>(R.id.vpTimingsDialogRV).gone()
            it.data?.let {list ->
                if (list.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.vpTimingsDialogRV).layoutManager = LinearLayoutManager(context)
                    requireView().findViewById<RecyclerView>(R.id.vpTimingsDialogRV).adapter = timingsAdapter
                    // submitList hands the rows to the adapter, which renders each one in the
                    // vertical layout set just above.
                    timingsAdapter.submitList(list)
                    requireView().findViewById<RecyclerView>(R.id.vpTimingsDialogRV).visible()
                }
            }
        }
    }
}
