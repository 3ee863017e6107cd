/*
 * Gson-mapped terms block whose title comes from the capitalised JSON key Title, unlike text and
 * url.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class Terms(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("url")
    val url: String? = null
)
