/*
 * Holds a Gson-mapped book-now block of four optional strings (image, header, text and button
 * label), each left null when the JSON omits the key.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.google.gson.annotations.SerializedName

data class BookNow(@SerializedName("image") val image: String? = null,
                   @SerializedName("header") val header: String? = null,
                   @SerializedName("text") val text: String? = null,
                   @SerializedName("button_text") val buttonText: String? = null)
