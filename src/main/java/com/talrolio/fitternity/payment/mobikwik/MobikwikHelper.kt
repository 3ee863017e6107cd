/*
 * Wraps the MobiKwik wallet backend: OTP generation, OTP verification, balance lookup, top-up and
 * debit. Each method posts a MobiKwikModel through NetHelper and reports results asynchronously
 * through Callback. Network errors show a Toast. The wallet number and token in
 * SharedPreferenceUtils are shared state. verifyOtp writes them, and getBalance, addMoneyAndDebit
 * and debitMoney read them. debitMoney replaces the token whenever a reply carries one. So
 * generateOtp and then verifyOtp must succeed before the wallet calls have credentials.
 */
package com.talrolio.fitternity.payment.mobikwik

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class MobikwikHelper(
        val context: Context,
        val callback: Callback) {

    private val netHelper: NetHelper = NetHelper(context)
    private val amount: Int = 10

    /**
     * Not every failure reaches these methods. In generateOtp, verifyOtp and addMoneyAndDebit,
     * errors only show a toast or are dropped.
     */
    interface Callback {
        fun onBalanceRetrieved(balance: String)
        fun onBalanceRetrieveFailure()
        fun onOtpGenerated()
        fun onAuthorizationSuccess()
        fun addMoneyUrlReceived(url: String)
        fun debitSuccessful()
        fun failedDebit(message: String)
    }

    /**
     * Reports failure without sending a request when either stored value is missing. Otherwise it
     * succeeds only when the numeric status is 200, and it passes wallet_balance on as a string.
     */
    fun getBalance() {
        val cell = SharedPreferenceUtils.getInstance(context).mobiKwikNumber
        val token = SharedPreferenceUtils.getInstance(context).mobiKwikToken
        if (cell != null && token != null) {
            val model = MobiKwikModel(cell = cell, token = token)

            netHelper.post<JsonObject>(Constants.MOBIKWIK_CHECK_BALANCE, model, JsonObject::class.java) { result, th ->
                th?.let {
                    Toast.makeText(context, it.message ?: "Something went Wrong", Toast.LENGTH_SHORT).show()
                    callback.onBalanceRetrieveFailure()
                    return@post
                }

                result?.let {
                    if (it["status"].asInt == 200) {
                        val balance = it["wallet_balance"].asString
                        callback.onBalanceRetrieved(balance)
                    } else {
                        callback.onBalanceRetrieveFailure()
                    }
                    println(result)
                }
            }
        } else {
            callback.onBalanceRetrieveFailure()
        }
    }

    /**
     * Only asks the backend to send an OTP; nothing is stored. onOtpGenerated fires only when
     * status reads as the string "200". Any other status toasts the server message.
     */
    fun generateOtp(mobile: String, amount: Int) {
        val model = MobiKwikModel(cell = mobile, amount = amount)

        netHelper.post<JsonObject>(Constants.MOBIKWIK_GENERATE_OTP, model, JsonObject::class.java) { result, th ->

            th?.let {

                Log.d("Mobikwik", "error:: $th")
                Toast.makeText(context, it.message ?: "Something went Wrong", Toast.LENGTH_SHORT).show()
                return@post
            }

            result?.let {

                Log.d("Mobikwik", "result:: $result")
                if (result["status"].asString == "200") {
                    callback.onOtpGenerated()
                    Toast.makeText(context, result["message"].asString
                            ?: "OTP Sent", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, result["message"].asString
                            ?: "Something went Wrong", Toast.LENGTH_SHORT).show()
                }
                println(result)
            }
        }
    }

    /**
     * Sends the OTP entered for this number and amount in exchange for a wallet token.
     */
    fun verifyOtp(mobile: String, otp: String, amount: Int) {
        val model = MobiKwikModel(cell = mobile, amount = amount, otp = otp)

        netHelper.post(Constants.MOBIKWIK_GENERATE_TOKEN, model, JsonObject::class.java) { result, th ->

            th?.let {
                Toast.makeText(context, it.message ?: "Something went Wrong", Toast.LENGTH_SHORT).show()
                return@post
            }

            // A response carrying a token is handled as success. The number and returned token are
            // stored for later balance and debit calls.
            result?.let {

                // A missing or JSON-null token field becomes null. That path ends with a toast and
                // never calls the callback.
                val token = it["token"]?.takeIf { t -> !t.isJsonNull }?.asString
                if (token == null) {
                    Toast.makeText(context, "Something went Wrong", Toast.LENGTH_SHORT).show()
                    return@post
                }
                SharedPreferenceUtils.getInstance(context).mobiKwikNumber = mobile
                SharedPreferenceUtils.getInstance(context).mobiKwikToken = token
                callback.onAuthorizationSuccess()
                Log.d("Mobikwik", "Verified OTP:: $it")
                println(result)
            }
        }
    }

    /**
     * Worked example: balance 150 and cost 100 debits straight away. Balance 40 and cost 100
     * requests a top-up of 60 and hands the returned url to addMoneyUrlReceived. The top-up path
     * issues no debit itself.
     */
    fun addMoneyAndDebit(balance: Int, cost: Int, txnId: String) {
        if (balance >= cost) {
            debitMoney(cost, txnId)
            return
        }
        val url = Constants.MOBIKWIK_ADD_MONEY
        val cell = SharedPreferenceUtils.getInstance(context).mobiKwikNumber
        val token = SharedPreferenceUtils.getInstance(context).mobiKwikToken
        val diff = cost - balance

        val model = MobiKwikModel(cell = cell, amount = diff, token = token , txnId = txnId)

        netHelper.post(url, model, JsonObject::class.java) { result, th ->

            th?.let {
                Toast.makeText(context, it.message ?: "Something went Wrong", Toast.LENGTH_SHORT).show()
                return@post
            }

            result?.let {
                // If the reply has no url, the callback is not called.
                result["url"]?.asString?.let {
                    callback.addMoneyUrlReceived(it)
                }
                logd("MobikwikHelper", "result of add money :: $result")
            }
        }
    }

    /**
     * Debits cost from the wallet using the stored number and token, tagged with txnId. The reply
     * is parsed into DebitResponse, not a raw JsonObject.
     */
    fun debitMoney(cost: Int, txnId: String) {
        val cell = SharedPreferenceUtils.getInstance(context).mobiKwikNumber
        val token = SharedPreferenceUtils.getInstance(context).mobiKwikToken

        val model = MobiKwikModel(cell = cell, amount = cost, token = token, txnId = txnId)

        netHelper.post(Constants.MOBIKWIK_DEBIT_MONEY, model, DebitResponse::class.java) { result, th ->

            th?.let {
                Toast.makeText(context, it.message ?: "Something went Wrong", Toast.LENGTH_SHORT).show()
                callback.failedDebit(it.message ?: "Something went Wrong")
                return@post

            }
            result?.let {

                // A returned token replaces the stored one before status is checked. It is kept
                // even when the debit fails.
                result.token?.let { t -> SharedPreferenceUtils.getInstance(context).mobiKwikToken = t }
                // Only the exact string "200" counts as success. Null or any other status goes to
                // failedDebit with the server message.
                if (it.status != "200") {
                    callback.failedDebit(it.message ?: "Something went Wrong")
                    return@post
                }
                callback.debitSuccessful()
                logd("MobikwikHelper", "result of add money :: $result")
            }
        }

    }

    /**
     * Debit reply mapped from its snake_case keys. Every field is an optional string, and only
     * token, status and message are read above.
     */
    data class DebitResponse(
            @SerializedName("debit_amount") val debitAmount: String? = null,
            @SerializedName("balance_amount") val balanceAmount: String? = null,
            @SerializedName("txnid") val txnId: String? = null,
            @SerializedName("reference_id") val referenceId: String? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("token") val token: String? = null,
            @SerializedName("status") val status: String? = null)

}
