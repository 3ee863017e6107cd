/*
 * Fetches the leaderboard by POSTing a filter to the backend and routes the parsed response to the
 * view, treating any status but 200 as an error. Each request's subscription joins one composite,
 * so detach cancels any still in flight.
 */
package com.talrolio.fitternity.presenter.leaderBoard

import android.content.Context
import com.talrolio.fitternity.models.leaderBoard.LeaderBoardResponse
import com.talrolio.fitternity.models.leaderBoard.LeaderboardFilterInput
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import io.reactivex.disposables.CompositeDisposable

class LeaderBoardPresenter(private val view : LeaderBoardContract.View, context: Context) : LeaderBoardContract.Presenter {


    private val sub = CompositeDisposable()
    val netHelper by lazy { NetHelper(context) }

    override fun loadData(input : LeaderboardFilterInput?) {
        view.showLoader()
        val url = Constants.FIREBASE_ROOT + "/getLeaderboard"
        // A null filter becomes one holding an empty list, so a body is always sent.
        netHelper.post(url, input?:LeaderboardFilterInput(arrayListOf()), LeaderBoardResponse::class.java, {

            when(it.status){
                200 -> view.showData(it)
                else -> view.showError(RuntimeException(it.message?:"Something Went Wrong. Please Try Again"))
            }
        },{
            view.showError(it)
        }).let {
            sub.add(it)
        }
    }

    /**
     * The isDisposed guard makes repeated detach calls harmless; once disposed, the composite
     * disposes any later request as soon as it is added.
     */
    override fun detach() {
        if(!sub.isDisposed){
            sub.clear()
            sub.dispose()
        }
    }

}
