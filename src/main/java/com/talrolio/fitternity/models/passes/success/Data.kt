/*
 * Models the data block of a pass success response. Gson fills it from the JSON keys named in each
 * @SerializedName, and @Parcelize makes it Parcelable so it can travel in an Intent or Bundle. It
 * nests Feedback, Info and Pass from this package alongside success models from other packages.
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
package com.talrolio.fitternity.models.passes.success

import android.os.Parcelable
import com.talrolio.fitternity.models.home.FBottomDiaLOGModel
import com.talrolio.fitternity.models.success.AddressPopupModeel
import com.talrolio.fitternity.models.success.BranchIoObject
import com.talrolio.fitternity.models.success.Conclusion
import com.talrolio.fitternity.models.success.SuccessBannerCampaign
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The keys
 * subline_1 and subline map to separate fields. All fields are var and can be reassigned after
 * parsing.
 */
@Parcelize
data class Data(@SerializedName("conclusion") var conclusion: Conclusion? = null,
                @SerializedName("feedback") var feedback: Feedback? = null,
                @SerializedName("image") var image : String? = null,
                @SerializedName("pass") var pass : Pass? = null,
                @SerializedName("subline_1") var subline1 : String? = null,
                @SerializedName("pass_image") var passImage : String? = null,
                @SerializedName("header") var header : String? = null,
                @SerializedName("web_message") var webMessage : String? = null,
                @SerializedName("customer_name") var customerName : String? = null,
                @SerializedName("subline") var subline : String? = null,
                @SerializedName("info") var info : Info? = null,
                @SerializedName("branch_obj") var branchObject : BranchIoObject? = null,
                @SerializedName("personalize") var personalize : String? = null,
                @SerializedName("booking_popup") var bookingPopup: FBottomDiaLOGModel? = null,
                @SerializedName("banner_campaign") var bannerCampaign: SuccessBannerCampaign ?= null,
                @SerializedName("address_popup") var address_popup : AddressPopupModeel? = null
) : Parcelable
