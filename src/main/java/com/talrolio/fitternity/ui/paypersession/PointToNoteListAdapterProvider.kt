/*
 * Serves as a no-argument factory, building a separate PointToNoteListAdapter each time it runs.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter

internal object PointToNoteListAdapterProvider : () -> PointToNoteListAdapter {
    override fun invoke(): PointToNoteListAdapter  = PointToNoteListAdapter()
}
