/*
 * Gson maps this to a personalization request of gender, interest ids, address details and rate
 * card id, with submit false unless set.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class PersonalizationInput(

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("interests")
    val interests: List<Int>? = null,

    @SerializedName("address_details")
    val addressDetails: AddressDetails? = null,

    @SerializedName("submit")
    val submit : Boolean = false,

    @SerializedName("ratecard_id")
    val rateCardId : Int? = null

)
