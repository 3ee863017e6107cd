/*
 * Mirrors WebView page-load progress onto the activity's pbar bar. The bar is shown while progress
 * is below 100 and hidden once it reaches 100.
 */
package com.talrolio.fitternity.payment.mobikwik

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.talrolio.fitternity.R

class MobiKwikProgressChromeClient(private val activity: MobiKwikPaymentWebActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

        if (newProgress < 100) {
            activity.findViewById<ProgressBar>(R.id.pbar).visibility = View.VISIBLE
        }
        // Progress is set on every call, including 100, just before the bar is hidden.
        activity.findViewById<ProgressBar>(R.id.pbar).progress = newProgress

        if (newProgress == 100) {
            activity.findViewById<ProgressBar>(R.id.pbar).visibility = View.GONE
        }
    }
}
