/*
 * Models a membership action from the server: a button label, a target url, a status flag and a
 * message.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status is Boolean?, so a missing key stays null, which callers can tell apart from false.
 */
@Parcelize
data class MemberShipAction(@SerializedName("btn_text")
val btnText: String? = null,
@SerializedName("url")
val url: String? = null,
@SerializedName("status")
val status: Boolean? = null,
@SerializedName("message")
val message: String? = null) : Parcelable
