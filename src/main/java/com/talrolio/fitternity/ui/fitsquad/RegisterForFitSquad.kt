/*
 * Sets up the web view, adds the JavaScript bridge, then loads the campaign page with the app's
 * default request headers. Each of the bridge's three callbacks parses the page's JSON with its
 * own type token and ends the screen through finishWith. Back steps through the page's history
 * before it leaves the activity.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.models.fitsquad.RegistrationResponse
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The FitSquad registration form: the "CAMPAIGN_URL" page in a web view, titled "CAMPAIGN_TITLE".
 * The page reports back through the "Android" JavaScript interface; a registration, a success or a
 * link the page hands over ends this screen with RESULT_OK and the response as "DATA".
 */
class RegisterForFitSquad : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_for_fit_squad)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("CAMPAIGN_TITLE") ?: "FitSquad"

        val webView = findViewById<WebView>(R.id.webView)
        // The bridge below can only be called from page scripts while JavaScript is on.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = FitSquadWebViewClient(this)
        webView.webChromeClient = FitSquadWebChromeClient(this)
        // Added before loadUrl, so the "Android" object exists on the page as it loads.
        webView.addJavascriptInterface(RegistrationInterface(), "Android")
        // Loaded as the signed-in user: the page registers her.
        intent.getStringExtra("CAMPAIGN_URL")?.let { webView.loadUrl(it, Utilities.getDefaultHeaders(this).mapValues { h -> h.value[0] }) }
    }

    /**
     * Parses json with the given type and serializes it again with Gson, so DATA holds the
     * re-serialized response rather than the raw text; a JSON null gives the string "null".
     */
    private fun finishWith(json: String, type: Type) {
        val response: RegistrationResponse? = Gson().fromJson<RegistrationResponse>(json, type)
        setResult(Activity.RESULT_OK, Intent().putExtra("DATA", Gson().toJson(response)))
        finish()
    }

    private inner class RegistrationInterface {

        /**
         * JavaScript interface methods are called on a WebView background thread, so each one
         * moves to the UI thread before it touches the activity.
         */
        @JavascriptInterface
        fun onRegister(json: String) = runOnUiThread { finishWith(json, OnRegisterTypeToken().type) }

        @JavascriptInterface
        fun onSuccess(json: String) = runOnUiThread { finishWith(json, OnSuccessTypeToken().type) }

        @JavascriptInterface
        fun onDeeplink(json: String) = runOnUiThread { finishWith(json, OnDeeplinkTypeToken().type) }
    }

    /**
     * Back first walks back through the web page's history, and closes the screen only from the
     * first page.
     */
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    /**
     * The up arrow acts like back, so it also steps through the page history first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
