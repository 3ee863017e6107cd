/*
 * Gson model for a footer's unlock button, holding its text and URL, both null when absent.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.google.gson.annotations.SerializedName

data class Footer4(
        @SerializedName("unlock_button_text")
        val unlockButtonText: String? = null,
        @SerializedName("unlock_button_url")
        val unlockButtonUrl: String? = null
)
