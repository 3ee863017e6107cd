/*
 * Models the reply for an attended session, filled by Gson through the SerializedName keys. It
 * gathers header texts, payment, streak, voucher, milestones, fitsquad and activated-session data
 * into one Parcelable object. The nested Parcelable types are written and read along with it.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore.attended

import android.os.Parcelable

import com.talrolio.fitternity.models.barcode.FitSquad
import com.talrolio.fitternity.models.fitsquad.postregister.Milestones
import com.talrolio.fitternity.models.home.Streak
import com.talrolio.fitternity.models.home.Upcoming
import com.talrolio.fitternity.models.notification.tenminutesbefore.Voucher
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, a key missing from the JSON keeps its default. For
 * example, a reply without "status" reads as 200, and one without "sub_header_1" gives an empty
 * subHeaderOne. upcoming is read from "session_activated". cta is the only var, so it can be
 * changed after parsing.
 */
@Parcelize
data class AttendedResponse(
    @SerializedName("status")
    val status: Int = 200,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("footer")
    val footer: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("payment")
    val payment: Payment? = null,
    @SerializedName("streak")
    val streak: Streak? = null,
    @SerializedName("sub_header_1")
    val subHeaderOne: String = "",
    @SerializedName("sub_header_2")
    val subHeaderTwo: String = "",
    @SerializedName("trial_id")
    val trialId: String? = null,
    @SerializedName("voucher_data")
    val voucher: Voucher? = null,
    @SerializedName("milestones")
    val milestones: Milestones? = null,
    @SerializedName("fitsquad")
    val fitSquad: FitSquad? = null,
    @SerializedName("session_activated")
    val upcoming: Upcoming? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("alert_msg")
    val alertMsg: String? = null,
    @SerializedName("cta")
    var cta: String? = null

):Parcelable
