/*
 * Singleton no-argument factory creating a new PrivilegeListAdapter whenever it is invoked.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.PrivilegeListAdapter
import kotlin.jvm.internal.Lambda

internal object PrivilegeSmallListProvider : Lambda<PrivilegeListAdapter>(0), () -> PrivilegeListAdapter {
    override fun invoke(): PrivilegeListAdapter {
        return PrivilegeListAdapter()
    }
}
