/*
 * Models the JSON body Gson reads for this notification: display strings, an image, a nullable
 * block flag and the nested ButtonText.
 */
package com.talrolio.fitternity.models.notification.threehoursbefore

import com.google.gson.annotations.SerializedName

data class ThreeHoursBeforeResponse(
    @SerializedName("image") val image: String? = null,
    @SerializedName("sub_header_2") val subHeader2: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("block") val block: Boolean? = null,
    @SerializedName("button_text") val buttonText: ButtonText? = null,
    @SerializedName("schedule_date_time_text") val scheduleDateTimeText: String? = null,
    @SerializedName("description") val description: String = ""
)
