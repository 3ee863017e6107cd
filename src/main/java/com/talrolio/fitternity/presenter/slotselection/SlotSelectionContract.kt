/*
 * Pairs a view that shows slot data, errors and a loader with a presenter that fetches slots by
 * finder, date and optional filters.
 */
package com.talrolio.fitternity.presenter.slotselection

import com.talrolio.fitternity.models.slotselection.ServiceSlotsResponse

interface SlotSelectionContract {
    interface View {
        fun showData(data: ServiceSlotsResponse)
        fun showError(error: Throwable)
        fun showLoading()
        fun hideLoader()
    }

    interface Presenter {
    fun loadData(finderId: String, date: String, serviceId: Int = 0, type: String? = null,isRecursive:Boolean)
        fun detach()
    }
}
