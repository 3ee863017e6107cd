/*
 * Top-level Gson model of the post-registration response, tying together the terms, header,
 * milestones, rewards, past check-in, contact and upgrade sections, each nullable and null by
 * default.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.talrolio.fitternity.models.home.FitsquadUpgrade
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ in case, as in Terms and Contact, and shareText maps from the share_info
 * key.
 */
data class PostRegister(
    @SerializedName("Terms")
    val terms: Terms? = null,
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("milestones")
    val milestones: Milestones? = null,
    @SerializedName("rewards")
    val rewards: Rewards? = null,
    @SerializedName("past_check_in")
    val pastCheckIn: PastCheckin? = null,
    @SerializedName("Contact")
    val contact: Contact? = null,
    @SerializedName("fitsquad_upgrade")
    val fitsquadUpgrade: FitsquadUpgrade? = null,
    @SerializedName("share_info")
    val shareText: String? = null
)
