/*
 * Holds five display strings for one service; @Parcelize writes them in declaration order, and
 * each defaults to null when Gson finds no key.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Services(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable
