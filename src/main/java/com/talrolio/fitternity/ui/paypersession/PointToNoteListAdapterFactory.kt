/*
 * Stateless function object returning a fresh PointToNoteListAdapter on each call, so callers
 * never share one.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter

internal object PointToNoteListAdapterFactory : () -> PointToNoteListAdapter {
    override fun invoke() = PointToNoteListAdapter()
}
