/*
 * Holds an optional unlock button label and its URL, read by Gson from unlock_button_text and
 * unlock_button_url.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.google.gson.annotations.SerializedName

data class Footer3(@SerializedName("unlock_button_text") val unlockButtonText: String? = null,
                   @SerializedName("unlock_button_url") val unlockButtonUrl: String? = null)
