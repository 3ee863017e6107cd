package com.talrolio.fitternity.ui.notification

import android.util.Log

/**
 * The location for an unlock could not be had (no permission): the session stays locked.
 */
internal object UnlockSessionErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("UnlockSession", "No location for the unlock", error)
    }
}
