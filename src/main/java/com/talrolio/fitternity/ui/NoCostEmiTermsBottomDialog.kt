/*
 * Shows a bottom sheet with no-cost EMI terms, read from the `noCostEmiData` parcelable argument
 * in onCreate. onViewCreated first hides the title, subtitle and bullet list, then shows each one
 * only when its field in the data is present. If the argument is missing, only the close button
 * stays visible.
 */
package com.talrolio.fitternity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.NoCostEmiData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.n0_cost_emi_terms_layout.view.*

class NoCostEmiTermsBottomDialog: BottomSheetDialogFragment(){

    // Stays null when the argument is absent, which leaves every optional view hidden.
    private var data : NoCostEmiData? = null
    private val pointersAdapter by lazy { PointToNoteListAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.n0_cost_emi_terms_layout, null, false)
    }


    // Reads the arguments before super.onCreate, so `data` is ready before any view callback runs.
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.also { b->
            b.takeIf { it["noCostEmiData"] != null }?.apply {
              data =  b.getParcelable("noCostEmiData")
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each view is hidden before the data is checked, so a null field keeps it hidden instead
        // of showing the layout's default.
        requireView().noCostEmiTermsTitleTV.gone()
        data?.also {
            it.popup_title?.also {
                requireView().noCostEmiTermsTitleTV.text = it
                requireView().noCostEmiTermsTitleTV.visible()
            }
        }

        requireView().noCostEmiTermstextTV.gone()
        data?.also {
            it.popup_sub_title?.also {
                requireView().noCostEmiTermstextTV.text = it
                requireView().noCostEmiTermstextTV.visible()
            }
        }

        requireView().noCostTermsRV.gone()
        data?.also {
            // Only null bullets are skipped; an empty list still makes the list visible, with no
            // rows.
            it.bullets?.also {
                requireView().noCostTermsRV.apply {
                    layoutManager = LinearLayoutManager(this@NoCostEmiTermsBottomDialog.context, RecyclerView.VERTICAL, false)
                    requireView().noCostTermsRV.adapter = pointersAdapter
                    // The two colour values are resource IDs rather than resolved colours, so the
                    // adapter is given IDs to resolve.
                    pointersAdapter.pointerSize = 16
                    pointersAdapter.pointerColor = R.color.mat_grey_100
                    pointersAdapter.textColor = R.color.mat_grey_100
                    pointersAdapter.submitList(it)
                    visible()
                }
            }
        }

        requireView().closeBtn.apply {
            setOnClickListener {
                dismiss()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }


}
