/*
 * Gson model for one post-purchase pass screen payload, mapping each top-level JSON key onto a
 * nullable section object that stays null when its key is missing. Nested sections come from
 * several model packages, and the pass itself uses a different class that is also named
 * OnePassPost. Some sections are var and can be replaced after parsing.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.talrolio.fitternity.models.home.UpcomingClassesNearYou
import com.talrolio.fitternity.models.passes.GroupPassData
import com.talrolio.fitternity.models.passes.OnePassAssistantModel
import com.talrolio.fitternity.models.passes.hometab.HeaderView
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass
import com.talrolio.fitternity.models.trails.ChatDetails
import com.google.gson.annotations.SerializedName

/**
 * upcomingSession is read from "upcomingSession", "upcoming" or "session_activated"; if more than
 * one is present, Gson keeps the last one it reads.
 */
data class OnePassPost(
        @SerializedName("profile")
        val profile: Profile? = null,
        @SerializedName("headerview")
        val headerView: HeaderView? = null,
        @SerializedName("pass")
        val onePassPost: com.talrolio.fitternity.models.home.onepasspost.OnePassPost? = null,
        @SerializedName(value = "upcomingSession",alternate = arrayOf("upcoming","session_activated"))
        val upcomingSession: UpcomingSession? = null,
        @SerializedName("recommended")
        val recommended: List<UpcomingClassesNearYou>? = null,
        @SerializedName("footer")
        val passFooter: PassFooter? = null,
        @SerializedName("booknow")
        val bookNow: BookNow? = null,
        @SerializedName("refer_earn")
        val referEarn: ReferEarn? = null,
        @SerializedName("group_pass_data")
        var groupPassData: GroupPassData? = null,
        @SerializedName("manage_pass")
        var managePass: ManagePass? = null,
        @SerializedName("onepass_assistant")
        var onePassAssistant: OnePassAssistantModel? = null,

        @SerializedName("chat_details")
        var chatDetails: ChatDetails? = null,

        @SerializedName("session_type")
        var sessionType: String? = null,

        @SerializedName("onepass_banner")
        var onepass_banner: OnePassPostBanner? = null
)
