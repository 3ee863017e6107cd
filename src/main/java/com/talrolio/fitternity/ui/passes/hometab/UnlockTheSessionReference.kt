/*
 * Forwards one string to unlockTheSession on the PassHomeFragment held as receiver; any other
 * receiver type makes invoke throw.
 */
package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnlockTheSessionReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PassHomeFragment::class.java, "unlockTheSession", "unlockTheSession(Ljava/lang/String;)V", 0), (String) -> Any? {
    override fun invoke(str: String) {
        (this.receiver as PassHomeFragment).unlockTheSession(str)
    }
}
