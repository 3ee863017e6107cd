/*
 * Decides which links the FitSquad WebView opens itself. Both shouldOverrideUrlLoading overloads
 * pass a Uri to handleUri and return its Boolean to the WebView. A link whose scheme contains
 * mailto goes to another app through an ACTION_VIEW intent, and returning true stops the WebView
 * from loading it.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class FitSquadWebViewClient(val squad: RegisterForFitSquad) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        val uri = Uri.parse(url)

        Log.i("Camp Url", url)
        return handleUri(uri)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        return handleUri(uri)
    }

    private fun handleUri(uri: Uri): Boolean {
        Log.i("Campaign", "Uri =$uri")
        val host = uri.host
        Log.i("Campaign", "host =" + uri.host)
        Log.i("Campaign", "scheme =" + uri.scheme)
        Log.i("Campaign", "path =" + uri.path)

        val scheme = uri.scheme
        // A Uri with no scheme skips both branches and returns true, so the WebView neither loads
        // it nor launches anything.
        if (scheme != null) {
            // Links without mailto in their scheme load in the WebView itself
            if (scheme.contains("mailto")) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                // Only a scheme equal to mailto, in any letter case, is parsed for a subject; for
                // example, mailto:?subject=Hi puts Hi into EXTRA_SUBJECT.
                if (scheme.equals("mailto", ignoreCase = true)) {
                    val mt = MailTo.parse(uri.toString())
                    Log.i("Campaign", "subject =" + mt.subject)

                    intent.putExtra(Intent.EXTRA_SUBJECT, mt.subject)
                }
                try {
                    squad.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("Campaign", "No activity for $uri", e)
                }
            } else {
                return false
            }
        }
        return true
    }
}
