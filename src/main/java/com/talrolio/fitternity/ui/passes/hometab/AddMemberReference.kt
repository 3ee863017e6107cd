/*
 * Forwards each AddMemberForPassModel given to this one-argument function to addMember on the
 * bound receiver, which must be a PassHomeFragment or the cast in invoke throws.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.passes.AddMemberForPassModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddMemberReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "addMember", "addMember(Lcom/talrolio/fitternity/models/passes/AddMemberForPassModel;)V", 0), (AddMemberForPassModel) -> Any? {
    override fun invoke(addMemberForPassModel: AddMemberForPassModel) {
        (this.receiver as PassHomeFragment).addMember(addMemberForPassModel)
    }
}
