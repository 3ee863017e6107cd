/*
 * Describes one bookable slot as parsed by Gson: its finder, service and rate card ids, its price,
 * its start and end as epoch numbers, and a slot_time label. Every field may be null.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage.slot

import com.google.gson.annotations.SerializedName

data class SlotsItem(

    @field:SerializedName("finder_id")
    val finderId: Int? = null,

    @field:SerializedName("ratecard_id")
    val ratecardId: Int? = null,

    @field:SerializedName("price")
    val price: Int? = null,

    @field:SerializedName("epoch_start_time")
    val epochStartTime: Int? = null,

    @field:SerializedName("service_id")
    val serviceId: Int? = null,

    @field:SerializedName("epoch_end_time")
    val epochEndTime: Int? = null,

    @field:SerializedName("slot_time")
    val slotTime: String? = null
)
