/*
 * Maps JSON title, message, positivebtn and negativebtn strings plus a nested Options object onto
 * nullable Gson-bound properties.
 */
package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName

/**
 * A missing options key leaves options null, not an empty Options.
 */
data class PopUp(

        @field:SerializedName("negativebtn")
        val negativebtn: String? = null,

        @field:SerializedName("options")
        val options: Options? = null,

        @field:SerializedName("title")
        val title: String? = null,

        @field:SerializedName("message")
        val message: String? = null,

        @field:SerializedName("positivebtn")
        val positivebtn: String? = null
)
