/*
 * Describes one streak entry as title, value and level strings read from JSON, all nullable.
 */
package com.talrolio.fitternity.models.success.workoutsession

import com.google.gson.annotations.SerializedName

data class ItemsItem(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("level")
    val level: String? = null
)
