/*
 * Fetches the bookable slots of one service on one day and passes the parsed response to the view.
 * loadData turns the date, service id and optional slot type into a query string, starts a GET
 * through NetHelper and keeps the returned Disposable in sub. onDetach disposes that request if it
 * is still running.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.models.payPerSession.servicepage.slot.ServiceSlotsResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

import io.reactivex.disposables.Disposable

import org.joda.time.DateTime

class SlotsItemPresenter(var view: SlotsItemContract.View, var context: Context) : SlotsItemContract.Presenter {
    lateinit var sub: Disposable
    val netHelper = NetHelper(context)

    override fun loadData(date: DateTime, serviceId: String, slotType: Int) {

        var monthOfTheYear = (date.monthOfYear)

        var month = ""
        // Pads to two digits so the date reads dd-MM-yyyy, e.g. month 3 becomes "03" while 11
        // stays "11".
        if (monthOfTheYear in 0..9) {
            month = "0" + date.monthOfYear.toString()
        } else {
            month = (date.monthOfYear).toString()
        }

        var day = ""

        // The day is padded the same way: 7 gives "07".
        if (date.dayOfMonth in 0..9) {
            day = "0" + date.dayOfMonth.toString()
        } else {
            day = (date.dayOfMonth).toString()
        }

        val dateString = "?device_type=android&app_version=6.00&service_id=" + serviceId + "&date=" + day + "-" + month + "-" + date.year + "&source=pps&type=workout-session" +
                (if (slotType != -1) "&slot_type=" + slotType else "")

        var url = Constants.ROOT + "/getschedulebyfinderservice" + dateString
        sub = netHelper.get<ServiceSlotsResponse>(url, ServiceSlotsResponse::class.java,
                {
                    view.showData(it)
                    Log.d("Slot Items", it.toString())
                },
                {
                    view.showError()
                })

    }

    override fun onDetach() {
        // isInitialized covers onDetach running before any loadData call.
        if (::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
    }
}
