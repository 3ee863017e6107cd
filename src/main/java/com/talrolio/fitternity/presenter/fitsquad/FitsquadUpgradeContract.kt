/*
 * Pairs an upgrade request sent to a URL with view callbacks that report success or failure, each
 * with an optional server message.
 */
package com.talrolio.fitternity.presenter.fitsquad

interface FitsquadUpgradeContract {
    interface Presenter {
        fun fitsquadUpgrade(url: String)
        fun detach()
    }

    interface View {
        fun fitsquadUpgraded(message: String?)
        fun fitsquadUpgradeFailed(message: String?)
    }
}
