/*
 * A presenter fetches a URL for a finder id, and the view receives either the URL or a failure.
 */
package com.talrolio.fitternity.presenter.vendorPage

interface CultTrialContract {
    interface Presenter {
        fun getCultTrialUrl(finderId: Int)
    }

    interface View {
        fun onCultTrialUrlRecieved(url: String)
        fun onCultTrialUrlFailed()
    }
}
