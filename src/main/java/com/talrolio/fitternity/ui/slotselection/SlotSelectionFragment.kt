/*
 * Lists the slot rows for one day in a RecyclerView backed by SlotsAdapter, and asks the presenter
 * to load them from the fragment arguments once the view exists. The presenter answers through
 * showLoading, showData, showError and hideLoader. Adapter events are forwarded to this fragment's
 * own callback properties, which the host sets. The presenter is detached when the view goes away.
 */
package com.talrolio.fitternity.ui.slotselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.slotselection.SlotsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.slotselection.ServiceSlotsResponse
import com.talrolio.fitternity.models.slotselection.SlotsItem
import com.talrolio.fitternity.presenter.slotselection.SlotSelectionContract
import com.talrolio.fitternity.presenter.slotselection.SlotSelectionPresenter
import com.talrolio.fitternity.ui.BaseFragment

/**
 * One day page of SlotSelectionActivity: the services of the vendor (FINDER_ID, or one SERVICE_ID)
 * with their slots on "date". A picked slot goes to onSlotSelected; a tap on a service without
 * slots asks for the next day that has some through nextAvailableSlot.
 */
class SlotSelectionFragment : BaseFragment(), SlotSelectionContract.View {

    /**
     * Read once in onViewCreated, so it must be set before the view is created; changing it later
     * does not reload.
     */
    var isRecursive = false
    var onSlotSelected: (SlotsItem) -> Unit = { }
    var nextAvailableSlot: (Int, String?) -> Unit = { _, _ -> }

    private val adapter by lazy { SlotsAdapter() }
    /**
     * Lazy because requireContext throws before the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val presenter: SlotSelectionContract.Presenter by lazy { SlotSelectionPresenter(this, requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_slot_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.slotsRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SlotSelectionFragment.adapter
        }
        // These forwarding lambdas read onSlotSelected and nextAvailableSlot at call time, so a
        // host that replaces them after this point is still reached.
        adapter.onSlotSelected = { onSlotSelected(it) }
        adapter.nextAvailableSlot = { dateDiff, message -> nextAvailableSlot(dateDiff, message) }
        // A missing FINDER_ID or date becomes an empty string, a missing SERVICE_ID becomes 0
        // through getInt, and TYPE may be null.
        val args = requireArguments()
        presenter.loadData(
            finderId = args.getString("FINDER_ID") ?: "",
            date = args.getString("date") ?: "",
            serviceId = args.getInt("SERVICE_ID"),
            type = args.getString("TYPE"),
            isRecursive = isRecursive
        )
    }

    override fun showData(data: ServiceSlotsResponse) {
        // After onDestroyView there is no view, so a late result is dropped and the adapter is
        // left unchanged.
        val noSlots = view?.findViewById<TextView>(R.id.noSlotsText) ?: return
        if (data.schedules.isEmpty()) {
            noSlots.text = data.text ?: "No slots available on this day"
            noSlots.visible()
        } else {
            noSlots.gone()
        }
        // Set even when the list is empty, so rows from an earlier load are cleared.
        adapter.data = data.schedules
    }

    override fun showError(error: Throwable) {
        view?.findViewById<TextView>(R.id.noSlotsText)?.apply {
            text = "Could not load the slots. Please try again."
            visible()
        }
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.slotsLoader)?.visible()
    }

    override fun hideLoader() {
        view?.findViewById<ProgressBar>(R.id.slotsLoader)?.gone()
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
