/*
 * Holds one slot: its start time as text and as an epoch number, ratecard id, price, slot time,
 * service type, an order summary and a cancellation note. @Parcelize writes all ten properties;
 * skipShareDetail defaults to false, while blockForOnePass stays nullable, so a missing key is
 * told apart from false.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SlotsItem(
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("epoch_start_time")
    var epochStartTime: Int? = null,
    @SerializedName("ratecard_id")
    var ratecardId: Int? = null,
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("skip_share_detail")
    var skipShareDetail: Boolean = false,
    @SerializedName("order_summary")
    var orderSummary: com.talrolio.fitternity.models.vendor.OrderSummary? = null,
    @SerializedName("easy_cancellation")
    var easyCancellation: EasyCancellation? = null,
    @SerializedName("service_type")
    var serviceType: String? = null,
    @SerializedName("slot_time")
    var slotTime: String? = null,
    @SerializedName("block_for_one_pass")
    var blockForOnePass: Boolean? = null
) : Parcelable
