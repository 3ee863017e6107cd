/*
 * Carries the manage-pass body, made of a header, a list of service rows and a footer, all
 * nullable.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagePassData(@SerializedName("header")
val header: String? = null,
@SerializedName("services")
val services: List<ManagePassServiceDataItem>? = null,
@SerializedName("footer")
val footer: ManagePassFooter? = null) : Parcelable
