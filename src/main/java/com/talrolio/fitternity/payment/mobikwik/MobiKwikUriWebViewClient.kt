/*
 * Decides which links in the payment WebView load in place. Both shouldOverrideUrlLoading
 * overloads pass their URI to handleUri. A scheme containing mailto goes to an external app
 * through ACTION_VIEW. Any other scheme loads in the view, and a URI with no scheme is blocked.
 */
package com.talrolio.fitternity.payment.mobikwik

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MobiKwikUriWebViewClient(private val activity: MobiKwikPaymentWebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        Log.i("Camp Url",url)
        return handleUri(uri)
    }


    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return handleUri(url)
    }

    private fun handleUri(uri: Uri): Boolean {
        Log.i("Campaign", "Uri =$uri")
        Log.i("Campaign", "host =" + uri.host)
        Log.i("Campaign", "scheme =" + uri.scheme)
        Log.i("Campaign", "path =" + uri.path)


        // Links other than mailto stay in the web view; mailto links are handed to an external app.
        val host = uri.host
        val scheme = uri.scheme
        if (scheme != null) {
            // The check uses contains, so any scheme with mailto in it leaves the view. Only an
            // exact, case-insensitive mailto has its subject parsed into EXTRA_SUBJECT.
            if (scheme.contains("mailto")) {
                val intent = Intent(Intent.ACTION_VIEW, uri)

                if (scheme.equals("mailto", ignoreCase = true)) {
                    val mailTo = MailTo.parse(uri.toString())
                    Log.i("Campaign", "subject =" + mailTo.subject)
                    intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                }
                // If no app handles the intent, only a warning is logged. The link still counts as
                // handled, so the WebView never loads it.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("Campaign", "No activity for $uri", e)
                }
                return true
            } else
                return false
        }

        // A uri without a scheme is not loaded.
        return true
    }
}
