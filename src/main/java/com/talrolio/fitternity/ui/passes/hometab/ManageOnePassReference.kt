/*
 * Wraps manageOnePass of a PassHomeFragment as a two-argument function taking a ManagePass and a
 * OnePassPost, passed through in that order.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.home.onepasspost.OnePassPost
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and JVM signature strings identify the target method to reflection and equality checks;
 * arity 2 matches the two parameters.
 */
internal class ManageOnePassReference(receiver: Any) : FunctionReferenceImpl(2, receiver, PassHomeFragment::class.java, "manageOnePass", "manageOnePass(Lcom/talrolio/fitternity/models/passes/manage_your_pass/ManagePass;Lcom/talrolio/fitternity/models/home/onepasspost/OnePassPost;)V", 0), (ManagePass, OnePassPost) -> Any? {
    override fun invoke(managePass: ManagePass, onePassPost: OnePassPost) {
        (this.receiver as PassHomeFragment).manageOnePass(managePass, onePassPost)
    }
}
