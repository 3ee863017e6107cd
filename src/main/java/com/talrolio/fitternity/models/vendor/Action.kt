/*
 * Holds a vendor action's texts, phone number and slugs, filled by Gson from snake_case keys.
 * @Parcelize generates its Parcel writing and reading.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(@SerializedName("action_text") val actionText: String? = null,
				  @SerializedName("assistance_text") val assistanceText: String? = null,
				  @SerializedName("phone_number") val phoneNumber: String? = null,
				  @SerializedName("finder_slug") val finderSlug: String? = null,
				  @SerializedName("service_slug") val serviceSlug: String? = null):Parcelable
