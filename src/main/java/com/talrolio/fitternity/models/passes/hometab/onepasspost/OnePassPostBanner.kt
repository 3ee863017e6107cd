/*
 * Parcelable Gson model for a pass banner, holding an image URL and a click target with its type.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes and reads these three nullable strings, so the banner
 * can travel in a Bundle.
 */
@Parcelize
data class OnePassPostBanner(@SerializedName("click_url") var click_url: String? = null,
                        @SerializedName("click_url_type") var click_url_type: String? = null,

                        @SerializedName("image_url")
                        var image_url: String? = null

) : Parcelable
