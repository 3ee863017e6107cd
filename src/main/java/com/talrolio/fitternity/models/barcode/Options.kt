/*
 * Holds booking, customer and payment values read from JSON by Gson, with each Kotlin property
 * bound to its JSON key through a field-level SerializedName. PopUp carries one of these as its
 * options block.
 */
package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it, and any key missing from the JSON keeps its default: null for
 * most fields and false for mark. Only id and mark are var, so those two alone can be changed
 * after parsing.
 */
data class Options(

    @field:SerializedName("_id")
    var id: Int? = null,

    @field:SerializedName("mark")
    var mark: Boolean = false,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("subtitle")
    val subTitle: String? = null,

    @field:SerializedName("customer_address")
    val customerAddress: CustomerAddress? = null,

    @field:SerializedName("finder_id")
    val finderId: Int? = null,

    @field:SerializedName("ratecard_id")
    val ratecardId: Int? = null,

    @field:SerializedName("wallet")
    val wallet: Boolean? = null,

    @field:SerializedName("service_name")
    val serviceName: String? = null,

    @field:SerializedName("schedule_slot")
    val scheduleSlot: String? = null,

    @field:SerializedName("customer_phone")
    val customerPhone: String? = null,

    @field:SerializedName("schedule_date")
    val scheduleDate: String? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("qrcodepayment")
    val qrcodepayment: Boolean? = null,

    @field:SerializedName("paymentmode_selected")
    val paymentmodeSelected: String? = null,

    @field:SerializedName("special_price")
    val specialPrice: Int? = null,

    @field:SerializedName("price")
    val price: Int? = null,

    @field:SerializedName("premium_session")
    val premiumSession: Boolean? = null,

    @field:SerializedName("service_id")
    val serviceId: Int? = null,

    @field:SerializedName("customer_email")
    val customerEmail: String? = null,

    @field:SerializedName("customer_source")
    val customerSource: String? = null,

    @field:SerializedName("btnview")
    val btnview: String? = null,

    @field:SerializedName("customer_name")
    val customerName: String? = null,

    @field:SerializedName("customer_gender")
    val customerGender: String? = null,

    @field:SerializedName("city_id")
    val cityId: Int? = null
)
