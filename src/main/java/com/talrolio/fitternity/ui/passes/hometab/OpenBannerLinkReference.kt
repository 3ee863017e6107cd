/*
 * Forwards a string and a Boolean flag, unchanged and in order, to openBannerLink on the
 * PassHomeFragment held as receiver.
 */
package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenBannerLinkReference(receiver: Any) : FunctionReferenceImpl(2, receiver, PassHomeFragment::class.java, "openBannerLink", "openBannerLink(Ljava/lang/String;Z)V", 0), (String, Boolean) -> Any? {
    override fun invoke(str: String, boolean: Boolean) {
        (this.receiver as PassHomeFragment).openBannerLink(str, boolean)
    }
}
