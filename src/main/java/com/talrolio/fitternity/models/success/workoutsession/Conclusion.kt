/*
 * Carries a title, a description, and a contact phone and email read from JSON by Gson; every
 * field may be null.
 */
package com.talrolio.fitternity.models.success.workoutsession

import com.google.gson.annotations.SerializedName

data class Conclusion(
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("email")
    val email: String? = null
)
