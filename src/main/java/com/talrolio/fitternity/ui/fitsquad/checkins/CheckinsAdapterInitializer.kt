/*
 * Returns a new CheckinsAdapter each time this function object is invoked.
 */
package com.talrolio.fitternity.ui.fitsquad.checkins

import com.talrolio.fitternity.adapters.fitsquad.CheckinsAdapter

object CheckinsAdapterInitializer : () -> CheckinsAdapter {
    override fun invoke() = CheckinsAdapter()
}
