/*
 * When Freshchat broadcasts that a user restore ID was generated, the receiver reads that ID from
 * the Freshchat user, saves it in shared preferences, then POSTs it to the backend's
 * updatefreshchatid endpoint with the default headers. The companion method takes no ID argument
 * and reads the saved value back from preferences, so saving must come before sending. Its async
 * callback sets a preference flag that records whether the last upload succeeded.
 */
package com.talrolio.fitternity.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.JsonObject
import com.koushikdutta.ion.Ion

class FreshChatRestoreIdReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored, and the action is matched without regard
        // to case.
        if (intent != null && intent.action.equals("com.freshchat.consumer.sdk.UserRestoreIdGenerated", ignoreCase = true)) {
            val restoreId = Freshchat.getInstance(context.applicationContext).user.restoreId
            Log.d("RestoreId", "onReceive: The restoreId is $restoreId")
            SharedPreferenceUtils.getInstance(context).setFreshChatRestoreID(restoreId)

            // This call must stay after the save above, because updateFreshChatRestoreID reads the
            // ID from preferences, not from this local value.
            updateFreshChatRestoreID(context)
        }
    }

    companion object {
        /**
         * With JvmStatic, Java callers can call this without going through Companion.
         */
        @JvmStatic
        fun updateFreshChatRestoreID(context: Context) {
            val restoreId = SharedPreferenceUtils.getInstance(context).freshChatRestoreID

            val endpoint = Constants.ROOT + "/updatefreshchatid"

            val jsonObject = JsonObject().apply {
                addProperty("freshchat_restore_id", restoreId)
            }

            Ion.with(context)
                    .load("POST", endpoint)
                    .addHeaders(Utilities.getDefaultHeaders(context))
                    .setLogging("Update FreshChat RestoreID", Log.VERBOSE)
                    .setJsonObjectBody(jsonObject)
                    .asString()
                    .withResponse()
                    .setCallback { e, response ->
                        if (e != null || response.headers.code() !in 200..299) {
                            // The flag is set to false on a transport error or on any HTTP status
                            // outside 200..299. For example, a 401 or 500 response marks the ID as
                            // not updated.
                            SharedPreferenceUtils.getInstance(context).isFreshChatRestoreIdUpdated(false)
                            e?.printStackTrace()
                        } else {
                            SharedPreferenceUtils.getInstance(context).isFreshChatRestoreIdUpdated(true)
                            logd("updateId", "restoreId updated successfully")
                        }
                    }
        }
    }

}
