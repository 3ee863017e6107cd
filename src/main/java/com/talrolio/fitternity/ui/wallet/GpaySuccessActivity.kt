package com.talrolio.fitternity.ui.wallet

import android.app.Activity
import android.os.Bundle

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.api.RestClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ends a Google Pay (PayU server-to-server) payment: posts the PayU result ("resultObj") to the
 * order's success url ("gpaySuccess"). When the server takes it, the screen finishes with
 * result 2, which NewPayment treats as paid; otherwise the result goes to the failure url
 * ("gpayFailure") and the screen finishes cancelled.
 */
class GpaySuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gpay_success)
        val result = JsonParser.parseString(intent.getStringExtra("resultObj") ?: "{}").asJsonObject
        val successUrl = intent.getStringExtra("gpaySuccess")
        if (successUrl.isNullOrEmpty()) return fail(result)
        RestClient.getInstance(this)
        RestClient.get().gpayIntentFlowSuccess(successUrl, result).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    setResult(2)
                    finish()
                } else {
                    fail(result)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) = fail(result)
        })
    }

    private fun fail(result: JsonObject) {
        intent.getStringExtra("gpayFailure")?.takeIf { it.isNotEmpty() }?.let {
            RestClient.get().gpayIntentFlowSuccess(it, result).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {}
                override fun onFailure(call: Call<String>, t: Throwable) {}
            })
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
