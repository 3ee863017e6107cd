/*
 * Carries a share message and the label for its share button.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The property names differ from the JSON keys, and SerializedName maps between them.
 */
@Parcelize
data class ShareInfo(
    @SerializedName("share_message")
    var message: String? = null,
    @SerializedName("share_btn_text")
    var shareButtonText:String? = null
):Parcelable
