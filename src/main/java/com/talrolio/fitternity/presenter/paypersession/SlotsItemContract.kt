/*
 * Declares the slot-list contract: the presenter loads one date's slots for a service id, and the
 * view shows loading, those slots, or an error.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.slot.ServiceSlotsResponse
import org.joda.time.DateTime

interface SlotsItemContract {
    interface View {
        fun showLoading()
        fun showData(data: ServiceSlotsResponse)
        fun showError()
    }

    interface Presenter {
        fun loadData(date: DateTime, serviceId: String, slotType: Int = -1)
        fun onDetach()
    }

}
