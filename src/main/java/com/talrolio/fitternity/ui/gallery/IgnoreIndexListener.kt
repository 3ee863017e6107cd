/*
 * Serves as an index callback that accepts any index and does nothing.
 */
package com.talrolio.fitternity.ui.gallery

internal object IgnoreIndexListener : Function1<Int, Unit> {
    override fun invoke(index: Int) {

    }

}
