/*
 * Singleton no-argument factory that returns a newly constructed PrivilegeListAdapter on each
 * invoke.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.PrivilegeListAdapter
import kotlin.jvm.internal.Lambda

internal object PrivilegeLargeItemListProvider : Lambda<PrivilegeListAdapter>(0), () -> PrivilegeListAdapter {
    override fun invoke(): PrivilegeListAdapter {
        return PrivilegeListAdapter()
    }
}
