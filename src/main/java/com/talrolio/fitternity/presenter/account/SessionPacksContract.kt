/*
 * Declares a paged session-pack list screen; showError's defaults supply a retry prompt, and
 * loadData starts from offset 0 unless given another.
 */
package com.talrolio.fitternity.presenter.account

import com.talrolio.fitternity.models.home.SessionPacks

import java.util.ArrayList

interface SessionPacksContract {
    interface View {
        fun showLoading()
        fun showError(title: String = "OOPS!", message: String = "Something Went Wrong. Tap To try again.")
        fun showData(data: ArrayList<SessionPacks>)
    }

    interface Presenter {
        fun loadData(offset: Int = 0)
        fun detach()
    }
}
