/*
 * Shared shape for the header and footer sections, holding image, link, title, text and button
 * strings that are all nullable.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.google.gson.annotations.SerializedName

data class PreRegisterHeader(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("ratio")
    val ratio: Double = 1.0,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("background_image")
    val backgroundImage: String? = null
)
