package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.Lambda

/**
 * Error callback that receives a Throwable and does nothing with it.
 */
internal object UnlockTheSessionErrorCallback : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
