/*
 * Bound one-argument function passing its Boolean to showAddMemberDialogFragment;
 * PostBuyShowDialogReference targets the same method with the same signature.
 */
package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnMemberAddedShowDialogReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "showAddMemberDialogFragment", "showAddMemberDialogFragment(Z)V", 0), (Boolean) -> Any? {
    override fun invoke(boolean: Boolean) {
        (this.receiver as PassHomeFragment).showAddMemberDialogFragment(boolean)
    }
}
