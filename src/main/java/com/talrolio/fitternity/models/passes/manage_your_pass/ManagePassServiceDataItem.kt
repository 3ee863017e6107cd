/*
 * One service row in the manage-pass list, with an image reference, a label and a link, all
 * optional strings.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagePassServiceDataItem(@SerializedName("image")
val image: String? = null,
@SerializedName("text")
val text: String? = null,
@SerializedName("url")
val url: String? = null) : Parcelable
