/*
 * Shows a bottom sheet that explains a group pass, filled once from the `data` popup model when
 * its view is created. A header text, an info list and a trainers section are each shown only when
 * their part of the model is present, and each list is hidden when it is missing or empty. The
 * trainers list picks its layout manager from the number of trainers. `data` must be set before
 * the view is created, because later changes are not read again.
 */
package com.talrolio.fitternity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.GroupPassInfoListAdapter
import com.talrolio.fitternity.adapters.passes.GroupPassPopupTrainersAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.Passes
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import kotlinx.android.synthetic.main.group_pass_info_dialog_layout.view.*

class GroupPassInfoDialog : RoundedBottomSheetDialogFragment() {

    // Created on first use and reused each time the info list is bound.
    private val groupPassInfoListAdapter by lazy { GroupPassInfoListAdapter() }

    // Read only in onViewCreated, so it must be assigned before the dialog is shown; if it is
    // null, the layout is left exactly as inflated.
    var data: Passes.GroupPassLearnMorePopup? = null

    private val groupPassTrainersListAdapter by lazy { GroupPassPopupTrainersAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.group_pass_info_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every branch below writes to a view only when its field is non-null, so a missing header
        // keeps the layout's default text.
        data?.apply {
            header?.apply {
                requireView().groupPassDialogHeaderTV.text = this
            }

            info?.apply {
                // An empty info list is treated like a null one and hides the list, rather than
                // showing an empty area.
                takeIf { it.isNotEmpty() }?.apply infoList@{
                    requireView().groupPassInfoRV.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = groupPassInfoListAdapter
                        groupPassInfoListAdapter.submitList(this@infoList)
                        visible()
                    }
                } ?: requireView().groupPassInfoRV.gone()
            } ?: requireView().groupPassInfoRV.gone()


            trainers?.apply {

                header?.apply {
                    requireView().groupPassOurTrainersHeaderTV.text = this
                }

                // Inside the trainers scope, `data` resolves to the trainers object's own list,
                // not to the dialog's `data` field.
                data?.apply {
                    takeIf { it.isNotEmpty() }?.apply trainersList@{
                        requireView().groupPassTrainersRV.apply {
                            // One or two trainers fill a vertical grid, more scroll horizontally
                            layoutManager = when (data?.size) {
                                1 -> {
                                    GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
                                }
                                2 -> {
                                    GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                                }
                                else -> {
                                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                }
                            }

                            adapter = groupPassTrainersListAdapter
                            groupPassTrainersListAdapter.submitList(this@trainersList)
                            visible()
                        }
                    } ?: requireView().groupPassTrainersRV.gone()
                } ?: requireView().groupPassTrainersRV.gone()
            } ?: requireView().groupPassTrainersRV.gone()
        }
    }
}
