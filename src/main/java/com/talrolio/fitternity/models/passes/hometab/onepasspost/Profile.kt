/*
 * Gson model for a profile card; the JSON "text" key fills interests, and any missing key leaves
 * its field null.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("text")
    val interests: String? = null,
    @SerializedName("button_text")
    val buttonText : String? =null
)
