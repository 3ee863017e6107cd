/*
 * Describes one alternative offer card from JSON: its texts, a feature list, a rate-card object, a
 * button label, a type, and integer service, ratecard and amount values. Every field is nullable,
 * so a key that is absent reads as null.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherOffers(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("features")
    var features: List<String>? = null,
    @SerializedName("non_validity_rate_card")
    var nonValidityRateCard: NonValidity? = null,
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("service_id")
    var serviceId: Int? = null,
    @SerializedName("ratecard_id")
    var ratecardId: Int? = null,
    @SerializedName("amount")
    var amount: Int? = null
) : Parcelable, Serializable
