/*
 * Mirrors WebView page-load progress in the pbar ProgressBar of RegisterForFitSquad, showing the
 * bar while a page loads and hiding it when loading completes.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.talrolio.fitternity.R

class FitSquadWebChromeClient(private val squad: RegisterForFitSquad) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress < 100) {
            squad.findViewById<ProgressBar>(R.id.pbar).visibility = View.VISIBLE
        }
        squad.findViewById<ProgressBar>(R.id.pbar).progress = newProgress
        // At 100 the bar is hidden; values from 0 to 99 keep it visible.
        if (newProgress == 100) {
            squad.findViewById<ProgressBar>(R.id.pbar).visibility = View.GONE
        }
    }
}
