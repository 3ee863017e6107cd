package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.Lambda

/**
 * Takes a Throwable and discards it, with no logging or rethrow.
 */
internal object UnlockTheSessionErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
