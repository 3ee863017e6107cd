/*
 * Singleton factory that returns a new MilestonesAchievedAdapter on every call, usable wherever a
 * () -> MilestonesAchievedAdapter is expected.
 */
package com.talrolio.fitternity.ui.barcode

import com.talrolio.fitternity.adapters.fitsquad.MilestonesAchievedAdapter

object MilestonesAchievedAdapterFactory : () -> MilestonesAchievedAdapter {
    override fun invoke(): MilestonesAchievedAdapter {
        return MilestonesAchievedAdapter()
    }
}
