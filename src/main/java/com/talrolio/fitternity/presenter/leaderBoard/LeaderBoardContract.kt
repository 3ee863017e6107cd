/*
 * Pairs a leaderboard view that toggles a loader and shows data or an error with a presenter that
 * loads by an optional filter and detaches.
 */
package com.talrolio.fitternity.presenter.leaderBoard

import com.talrolio.fitternity.models.leaderBoard.LeaderBoardResponse
import com.talrolio.fitternity.models.leaderBoard.LeaderboardFilterInput

interface LeaderBoardContract{

    interface View{
        fun showLoader()
        fun hideLoader()
        fun showData(data : LeaderBoardResponse)
        fun showError(error : Throwable)
    }

    interface Presenter{
        fun loadData(input : LeaderboardFilterInput? = null)
        fun detach()
    }
}
