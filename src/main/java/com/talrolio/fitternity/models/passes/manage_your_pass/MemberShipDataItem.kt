/*
 * One membership entry made of a title, several text lines and a type.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * type is the only var here, so callers can reassign it after parsing; the other fields are
 * read-only.
 */
@Parcelize
data class MemberShipDataItem(@SerializedName("title")
val title: String? = null,
@SerializedName("text")
val text: List<String>? = null,
@SerializedName("type")
var type: String? = null) : Parcelable
