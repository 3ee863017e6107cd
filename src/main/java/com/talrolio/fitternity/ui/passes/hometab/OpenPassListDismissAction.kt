/*
 * No-argument callback that only dismisses the FitternityAlertDialog captured at construction,
 * keeping a reference to it while alive.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.common.FitternityAlertDialog
import kotlin.jvm.internal.Lambda

internal class OpenPassListDismissAction(private val dialog: FitternityAlertDialog) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit = dialog.dismiss()
}
