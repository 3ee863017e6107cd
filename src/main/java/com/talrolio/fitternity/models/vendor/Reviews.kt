/*
 * Holds one review from JSON: the customer object, rating, text, verified tag, update time and id.
 * All of these are nullable, and every field except the two nested objects is a plain string.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reviews(
    @SerializedName("customer")
    var customer: com.talrolio.fitternity.models.CustomerDetails.Customer? = null,
    @SerializedName("rating")
    var rating: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("verified_tag")
    var verifiedTag: VerifiedTag? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("id")
    var id: String? = null
) : Parcelable, Serializable
