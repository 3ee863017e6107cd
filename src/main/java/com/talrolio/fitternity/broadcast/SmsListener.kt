/*
 * The receiver handles SMS Retriever broadcasts. On success it pulls the first four-digit run from
 * the message and hands it to the callback that the owner assigns. A timeout is only logged. If no
 * callback is set, or the message has no four digits, the code is dropped silently.
 */
package com.talrolio.fitternity.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talrolio.fitternity.common.logd
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmsListener : BroadcastReceiver() {

    var callback: ((code: String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            // If the status extra is missing or is not a Status, the method returns without doing
            // anything.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    //Get SMS message contents
                    val message: String = extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // The pattern is not anchored, so find() takes the first four consecutive
                    // digits anywhere in the message. For example, "Code 123456" yields "1234".
                    val p: Pattern = Pattern.compile("\\d{4}")
                    val m: Matcher = p.matcher(message)
                    if (m.find()) {
                        callback?.invoke(m.group(0))
                    }
                }
                CommonStatusCodes.TIMEOUT ->
                    // Waiting for SMS timed out
                    logd(this::class.java.simpleName, "Reading sms timed out")
            }
        }
    }

}
