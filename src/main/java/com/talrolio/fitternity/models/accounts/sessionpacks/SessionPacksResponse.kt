/*
 * Gson-decoded reply with an integer status and the session packs list read from the JSON "data"
 * key.
 */
package com.talrolio.fitternity.models.accounts.sessionpacks

import com.talrolio.fitternity.models.home.SessionPacks
import com.google.gson.annotations.SerializedName

data class SessionPacksResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("data")
    val sessionPacks: ArrayList<SessionPacks> = ArrayList()
)
