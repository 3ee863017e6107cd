/*
 * Connects an SmsListener broadcast receiver to the SMS Retriever API. The callback is pushed to
 * the receiver whenever it is set. register limits senders to holders of the Play services SEND
 * permission, and start then lets the OTP be requested. The expected order is register, start,
 * then unRegister.
 */
package com.talrolio.fitternity.utils

import android.content.Context
import android.content.IntentFilter
import com.talrolio.fitternity.broadcast.SmsListener
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsListenerHelper @JvmOverloads constructor(
    private val context: Context,
    callback: ((String) -> Unit)? = null
) {
    private val smsListener by lazy { SmsListener() }
    private val intentFilter by lazy {
        IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
    }
    /**
     * The setter copies the value onto the receiver. init routes the constructor argument through
     * it, which also creates smsListener.
     */
    var callback: ((String) -> Unit)? = null
        set(value) {
            field = value
            smsListener.callback = field
        }

    init {
        this.callback = callback
    }

    fun register() {
        try {
            // Exceptions are printed, not thrown, so a repeated register or unregister does not
            // crash the caller.
            context.registerReceiver(smsListener, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unRegister() {
        try {
            context.unregisterReceiver(smsListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun start(generateOtp: () -> Unit) {
        val task = SmsRetriever.getClient(context).startSmsRetriever()
        // generateOtp runs on failure too, so the OTP request does not depend on the retriever
        // starting.
        task.addOnSuccessListener {
            generateOtp()
        }
        task.addOnFailureListener {
            generateOtp()
        }
    }
}
