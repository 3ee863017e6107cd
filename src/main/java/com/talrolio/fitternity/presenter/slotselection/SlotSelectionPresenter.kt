package com.talrolio.fitternity.presenter.slotselection

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.slotselection.ServiceSlotsResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import io.reactivex.disposables.CompositeDisposable

class SlotSelectionPresenter(val view: SlotSelectionContract.View, val context: Context) : SlotSelectionContract.Presenter {

    private val netHelper = NetHelper(context)
    val sub = CompositeDisposable()
    /**
     * Example: isRecursive=false, serviceId=5, type=null appends only "&service_id=5" after the
     * date.
     */
    override fun loadData(finderId: String, date: String, serviceId: Int, type: String?,isRecursive:Boolean) {
        // The recursive flag takes precedence over the service id
        val url = Constants.ROOT + "/getschedulebyfinderservice?device_type=android&app_version=6.00&finder_id=${finderId}&date=$date${if (isRecursive) "&recursive="+isRecursive else if (serviceId != 0) "&service_id=${serviceId}" else ""}${if (type != null) "&type=${type}" else ""}"

        view.showLoading()
        // The loader is hidden in both the success and error callbacks; an error then goes to the
        // view to show.
        sub.add(netHelper.get(url, ServiceSlotsResponse::class.java, {
            view.hideLoader()
            view.showData(it)
            this.javaClass.simpleName.logd("$it")
        }, {
            view.hideLoader()
            view.showError(it)
        }))
    }

    /**
     * The guard skips an already disposed container; disposing also cancels a pending request, and
     * later loads add to a disposed container.
     */
    override fun detach() {
        if (sub.isDisposed.not()) {
            sub.clear()
            sub.dispose()
        }

    }
}
