package com.talrolio.fitternity.ui.passes.hometab

import kotlin.jvm.internal.Lambda

/**
 * Holds the fragment strongly, keeping it reachable while this callback is referenced.
 */
internal class OpenPassListLambda(private val fragment: PassHomeFragment) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(int: Int) {
        // second argument left at its default
        fragment.openPassList(int)
    }
}
