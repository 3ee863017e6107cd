/*
 * Bound one-argument function sending its Boolean to showAddMemberDialogFragment, the same target
 * OnMemberAddedShowDialogReference uses.
 */
package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PostBuyShowDialogReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "showAddMemberDialogFragment", "showAddMemberDialogFragment(Z)V", 0), (Boolean) -> Any? {
    override fun invoke(boolean: Boolean) {
        (this.receiver as PassHomeFragment).showAddMemberDialogFragment(boolean)
    }
}
