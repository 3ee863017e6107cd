/*
 * Holds a Gson-mapped contact block of an optional image, phone number and label text, each left
 * null when its key is missing.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.google.gson.annotations.SerializedName

data class Footer2(@SerializedName("contact_image") val contactImage: String? = null,
                   @SerializedName("contact_no") val contactNo: String? = null,
                   @SerializedName("contact_text") val contactText: String? = null)
