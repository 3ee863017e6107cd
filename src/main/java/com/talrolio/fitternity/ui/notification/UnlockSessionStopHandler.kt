package com.talrolio.fitternity.ui.notification

import android.util.Log

/**
 * Play services could not give a location for an unlock: the session stays locked.
 */
internal object UnlockSessionStopHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("UnlockSession", "Location services unavailable for the unlock", error)
    }
}
