/*
 * Models a workout-session success reply parsed by Gson, each property bound to its snake_case
 * JSON key through @SerializedName. Conclusion, feedback, streak, milestones, fit squad, branch
 * object, steps and banner campaign are nested objects. They sit beside plain id, order type,
 * status, personalize and text fields. Unlike the VOD models beside it, the class does not
 * implement Parcelable.
 */
package com.talrolio.fitternity.models.success.workoutsession

import com.talrolio.fitternity.models.barcode.FitSquad
import com.talrolio.fitternity.models.fitsquad.postregister.Milestones
import com.talrolio.fitternity.models.success.BranchIoObject
import com.talrolio.fitternity.models.success.SuccessBannerCampaign
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Absent image,
 * header or subline keys therefore stay empty strings, while the other missing fields stay null.
 * bannerCampaign is the only var, so only it can be replaced after parsing.
 */
data class WorkoutSuccessResponse(
        @field:SerializedName("conclusion")
        val conclusion: Conclusion? = null,
        @field:SerializedName("feedback")
        val feedback: Feedback? = null,
        @field:SerializedName("image")
        val image: String = "",
        @field:SerializedName("header")
        val header: String = "",
        @field:SerializedName("streak")
        val streak: Streak? = null,
        @field:SerializedName("id")
        val id: String? = null,
        @field:SerializedName("order_type")
        val orderType: String? = null,
        @field:SerializedName("status")
        val status: Int? = null,
        @field:SerializedName("subline")
        val subline: String = "",
        @field:SerializedName("milestones")
        val milestones: Milestones? = null,
        @field:SerializedName("fitsquad")
        val fitSquad: FitSquad? = null,
        @field:SerializedName("branch_obj")
        val branchObject: BranchIoObject? = null,
        @field:SerializedName("steps")
        val steps: Steps? = null,
        @field:SerializedName("personalize")
        val personalize: String? = null,
        @field:SerializedName("banner_campaign")
        var bannerCampaign: SuccessBannerCampaign? = null
)
