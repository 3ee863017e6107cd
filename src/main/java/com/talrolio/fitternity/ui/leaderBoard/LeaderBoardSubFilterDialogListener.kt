package com.talrolio.fitternity.ui.leaderBoard

// Default listener for the sub filter dialog; ignores the selection
object LeaderBoardSubFilterDialogListener : Function1<List<String>, Unit> {
    /**
     * The chosen values are discarded.
     */
    override fun invoke(it: List<String>) {
    }
}
