/*
 * A bottom-sheet dialog that shows one web page in a WebView and hands mailto links to an external
 * app. The caller assigns url before the view is created. onViewCreated then configures the
 * WebView, installs a client and loads url if it is set. Links followed inside the page reach the
 * client, whose two shouldOverrideUrlLoading overloads both pass a Uri to handleUri, and that
 * result decides whether the WebView loads the link itself.
 */
package com.talrolio.fitternity.common

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.talrolio.fitternity.R
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class FitternityWebBottomDialog : RoundedBottomSheetDialogFragment() {

    /**
     * Read only once, in onViewCreated, so it must be assigned before the fragment's view is
     * created; if it is null, the WebView stays blank.
     */
    var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain pbar and campaign_view, because onViewCreated looks
        // both up by id.
        return inflater.inflate(R.layout.content_campaign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ProgressBar>(R.id.pbar).gone()

        // These settings are applied before the client is installed and before loadUrl, so the
        // first page already runs with JavaScript and DOM storage on.
        requireView().findViewById<WebView>(R.id.campaign_view).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.campaign_view).isVerticalScrollBarEnabled = false
        requireView().findViewById<WebView>(R.id.campaign_view).isHorizontalScrollBarEnabled = false
        requireView().findViewById<WebView>(R.id.campaign_view).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        requireView().findViewById<WebView>(R.id.campaign_view).settings.domStorageEnabled = true

        requireView().findViewById<WebView>(R.id.campaign_view).webViewClient = object :
            WebViewClient() {
            // The String overload serves platforms older than Android N and the WebResourceRequest
            // overload serves newer ones; both reduce the request to a Uri so handleUri sees the
            // same input. Returning true stops the WebView from loading the link, and returning
            // false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                Log.i("Camp Url", url)
                return handleUri(uri)
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                return handleUri(uri)
            }

            // Opens mailto links in an external app; everything else loads in the WebView
            private fun handleUri(uri: Uri): Boolean {
                Log.i("Campaign", "Uri =$uri")

                val host = uri.host
                Log.i("Campaign", "host =$host")

                val scheme = uri.scheme!!
                Log.i("Campaign", "scheme =$scheme")

                val path = uri.path
                Log.i("Campaign", "path =$path")

                val url = uri.host

                // Example: "mailto:?subject=Hi" opens an ACTION_VIEW intent carrying EXTRA_SUBJECT
                // "Hi" and returns true; an https link returns false and loads in the WebView.
                return if (uri.scheme!!.contains("mailto")) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (scheme.equals("mailto", ignoreCase = true)) {
                        val mailTo = MailTo.parse(uri.toString())
                        Log.i("Campaign", "subject =${mailTo.subject}")
                        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                    }
                    // If no app can handle the intent, only a warning is logged; the method still
                    // returns true, so the WebView never tries to load the mailto link.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.w("Campaign", "No activity for $uri", e)
                    }
                    true
                } else {
                    false
                }
            }
        }
        url?.let { requireView().findViewById<WebView>(R.id.campaign_view).loadUrl(it) }
    }
}
