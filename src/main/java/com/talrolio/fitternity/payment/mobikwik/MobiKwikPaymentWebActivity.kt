/*
 * Hosts the wallet's add-money web page and turns the page's JavaScript callback into an activity
 * result. onCreate enables JavaScript, installs the URI and progress clients, exposes this
 * activity to the page as "Android" and loads the URL from the intent. onAddMoneyResponse parses
 * the JSON the page sends and finishes on the UI thread.
 */
package com.talrolio.fitternity.payment.mobikwik

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.talrolio.fitternity.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Opens the wallet's add-money page ("CAMPAIGN_URL", titled "CAMPAIGN_TITLE"). The page reports
 * its outcome through the "Android" script interface: status 200 finishes with RESULT_OK (the
 * caller then debits the order), anything else with RESULT_CANCELED and its "ERROR_MESSAGE".
 * Leaving the page without an answer cancels.
 */
class MobiKwikPaymentWebActivity : AppCompatActivity() {

    /**
     * Describes the JSON the page sends. Every field is nullable with a default, so missing keys
     * stay null instead of failing the parse.
     */
    data class AddMoneyResponse(
            @SerializedName("status") val status: String? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("txnid") val txnId: String? = null,
            @SerializedName("amount") val amount: String? = null)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobikwik_payment_web)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("CAMPAIGN_TITLE")

        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = MobiKwikUriWebViewClient(this)
        webView.webChromeClient = MobiKwikProgressChromeClient(this)
        webView.addJavascriptInterface(this, "Android")
        /**
         * With no URL extra, nothing loads and the page stays blank.
         */
        intent.getStringExtra("CAMPAIGN_URL")?.let { webView.loadUrl(it) }
    }

    @JavascriptInterface
    fun onAddMoneyResponse(json: String) {
        val response: AddMoneyResponse? = Gson().fromJson(json, MobiKwikInterfaceAddMoneyTypeToken().type)
        runOnUiThread {
            if (response?.status == "200") {
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED, Intent().putExtra("ERROR_MESSAGE", response?.message ?: "Money could not be added"))
            }
            finish()
        }
    }

    /**
     * Up behaves like back, so it also ends with the default cancelled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
