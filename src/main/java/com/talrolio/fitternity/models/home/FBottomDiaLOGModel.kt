/*
 * Holds a Gson-decoded set of texts, button labels and a skipShareDetails flag. @Parcelize
 * supplies the whole Parcelable implementation from the primary-constructor properties, so a new
 * property is carried through parcels with no hand-written read or write code.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * skipShareDetails is a nullable Boolean, so a missing key stays null and can be told apart from
 * an explicit false.
 */
@Parcelize
data class FBottomDiaLOGModel(
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("cancel_btn")
    var cancelBtn: String? = null,
    @SerializedName("continue_btn")
    var continueBtn: String? = null,
    @SerializedName("skip_share_details")
    var skipShareDetails: Boolean? = null
) : Parcelable, Serializable
