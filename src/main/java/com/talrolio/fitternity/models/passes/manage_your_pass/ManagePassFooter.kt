/*
 * Describes the manage-pass footer: a header plus chat and contact-us details taken from other
 * model packages.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcelable

import com.talrolio.fitternity.models.home.ContactUs
import com.talrolio.fitternity.models.trails.ChatDetails
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagePassFooter(@SerializedName("header")
val header: String? = null,
@SerializedName("chat_details")
val chat_details: ChatDetails? = null,
@SerializedName("contact_us")
val contact_us: ContactUs?=null) : Parcelable
