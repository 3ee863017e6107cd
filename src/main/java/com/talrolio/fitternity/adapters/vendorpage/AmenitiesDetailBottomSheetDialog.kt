/*
 * A rounded bottom sheet that lists amenity groups. The owner assigns allAmenitiesData before the
 * view is created. onViewCreated wires the back button to dismiss and, for a non-empty list, hands
 * the list to a vertical RecyclerView backed by AmenitiesWithTitleAdapter.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.vendor.AmenitiesWIthTitleModel
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class AmenitiesDetailBottomSheetDialog : RoundedBottomSheetDialogFragment() {

    /**
     * Must be assigned before onViewCreated reads it; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var allAmenitiesData : List<AmenitiesWIthTitleModel>

    private val amenitiesAdapter by lazy {
        AmenitiesWithTitleAdapter()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setExpandedDialog()
        return inflater.inflate(R.layout.amenities_detail_scree_layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            dismiss()
        }
        // With an empty list, the RecyclerView gets no layout manager or adapter and stays blank.
        if (allAmenitiesData.isNotEmpty()) {
            showAllAmenities(allAmenitiesData)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showAllAmenities(data: List<AmenitiesWIthTitleModel>) {
        // This is only called from onViewCreated, where the fragment's view is already set, so
        // view is non-null here.
        view!!.findViewById<RecyclerView>(R.id.amenitiesTitleWithListRV).also {
            it.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            it.adapter = amenitiesAdapter
        }
        amenitiesAdapter.submitList(data)
    }
}
