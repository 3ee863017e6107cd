/*
 * Declares the date-of-birth update action, a detach action, and the success and failure callbacks
 * the view receives.
 */
package com.talrolio.fitternity.presenter.fitnessTracker

interface GfitInstallHelperContract {

    interface View{
        fun dobUpdated()
        fun dobUpdateFailed(error:Throwable)
    }
    interface Presenter{
        fun updateDob(dob:String)
        fun detach()
    }
}
