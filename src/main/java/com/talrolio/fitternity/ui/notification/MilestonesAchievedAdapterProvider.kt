/*
 * Supplies a new MilestonesAchievedAdapter each time it is invoked as a function.
 */
package com.talrolio.fitternity.ui.notification

import com.talrolio.fitternity.adapters.fitsquad.MilestonesAchievedAdapter

internal object MilestonesAchievedAdapterProvider : () -> MilestonesAchievedAdapter {
    override fun invoke(): MilestonesAchievedAdapter {
        return MilestonesAchievedAdapter()
    }
}
