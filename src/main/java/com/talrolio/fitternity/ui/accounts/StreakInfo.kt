/*
 * A fragment that asks its presenter for the streak rules as soon as its view exists, and fills a
 * heading, a description and a list from the one response. The presenter is made in onViewCreated
 * and detached in onDestroyView, so it lasts only as long as the view. showError and showData both
 * check for a missing view, while showLoading uses requireView and so must run while the view
 * exists.
 */
package com.talrolio.fitternity.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.accounts.StreakInfoResponse
import com.talrolio.fitternity.presenter.account.StreakInfoContract
import com.talrolio.fitternity.presenter.account.StreakInfoPresenter
import com.talrolio.fitternity.ui.BaseFragment

/**
 * How the workout streak works: the heading, its description and the rules, one line each, as
 * the streak screen request gives them.
 */
class StreakInfo : BaseFragment(), StreakInfoContract.View {

    /**
     * Assigned in onViewCreated before load is called; onDestroyView reads it too.
     */
    private lateinit var presenter: StreakInfoContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_streak_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = StreakInfoPresenter(this, requireContext())
        // The loader is shown before load, so an answer's gone() call comes after this visible()
        // call and is not undone by it.
        showLoading()
        presenter.load()
    }

    override fun showLoading() {
        requireView().findViewById<View>(R.id.loader).visible()
    }

    /**
     * The loader is looked up null-safely, since the presenter may answer after the view is
     * destroyed.
     */
    override fun showError(error: Throwable) {
        view?.findViewById<View>(R.id.loader)?.gone()
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }

    override fun showData(data: StreakInfoResponse) {
        // Returns quietly when the answer comes after the view is destroyed.
        val root = view ?: return
        root.findViewById<View>(R.id.loader).gone()
        root.findViewById<TextView>(R.id.streak_header).text = data.header
        root.findViewById<TextView>(R.id.streak_description).text = data.description
        val points = root.findViewById<LinearLayout>(R.id.streak_points)
        // Cleared first, so a second answer replaces the rules instead of adding to them.
        points.removeAllViews()
        // Each rule becomes a numbered TextView counting from 1: points ["Log in", "Work out"]
        // give "1. Log in" and "2. Work out".
        data.points.forEachIndexed { index, point ->
            points.addView(TextView(root.context).apply { text = "${index + 1}. $point" })
        }
    }

    override fun onDestroyView() {
        // Detached while the view still exists, pairing with the presenter made in onViewCreated.
        presenter.detach()
        super.onDestroyView()
    }
}
