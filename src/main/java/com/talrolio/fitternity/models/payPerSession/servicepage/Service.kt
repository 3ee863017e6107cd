/*
 * Holds one service's details as parsed from JSON by Gson, such as its place, rating, photos,
 * slots, price, schedule, flags and descriptive sections. It contains no logic. Each property is
 * bound to a JSON key by its @SerializedName, and nested objects are mapped to their own model
 * types (Photos, Slots, Reviews, ServiceTag and the like) in the same way. Properties declared
 * with var can be reassigned after parsing, while those declared with val can only change through
 * copy().
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.talrolio.fitternity.models.vendor.CovidPrecautions
import com.talrolio.fitternity.models.vendor.PlayOverVideo
import com.google.gson.annotations.SerializedName

data class Service(
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("coordinates")
        val coordinates: List<Double>? = null,
        @SerializedName("lon")
        val lon: Double? = null,
        @SerializedName("average_rating")
        val averageRating: Double? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("photos")
        val photos: Photos? = null,
        @SerializedName("total_sessions")
        val totalSessions: String? = null,
        @SerializedName("slots")
        val slots: List<Slots>? = null,
        @SerializedName("reviews")
        val reviews: Reviews? = null,
        @SerializedName("next_session")
        val nextSession: String? = null,
        @SerializedName("price")
        val price: String? = null,
        @SerializedName("contact")
        val contact: Contact? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("calorie_burn")
        val calorieBurn: String? = null,
        @SerializedName("_id")
        val id: Int? = null,
        @SerializedName("facilities")
        val facilities: List<String> = arrayListOf(),
        @SerializedName("lat")
        val lat: Double? = null,
        @SerializedName("pass_title")
        val passTitle : String? = null,
        @SerializedName("pass_description")
        val passDescription : String? = null,

        @SerializedName("type")
        val type : String = "gym",

        @SerializedName("finder_id")
        val finderId : String? = null,

        @SerializedName("ratecard_id")
        val rateCardId : String? = null,

        @SerializedName("amount")
        val amount : Int = 0,

        @SerializedName("gym_start_time")
        val minTime : TimeLimits? = null,

        @SerializedName("gym_end_time")
        val maxTime : TimeLimits? = null,

        @SerializedName("finder_name")
        val finderName : String = "",

        @SerializedName("time_description")
        val timeDescription : String = "",
        @SerializedName("schedule_date")
        val scheduledDate : String? = null,

        @SerializedName("page_indes")
        val pageIndex : Int? = null,

        @SerializedName("playOverVideo")
        val playOverVideo: PlayOverVideo? = null,

        @SerializedName("gym_date_data")
        val gymDateData: ArrayList<GymDateData>? = null,

        @SerializedName("review_url")
        val reviewUrl: String? = null,

        @SerializedName("short_description")
        var shortDescription : String? = null,

        @SerializedName("cal_count_icon")
        val calCountIcon: String? = null,

        @SerializedName("easy_cancellation")
        val easyCancellation: EasyCancellation? = null,

        @SerializedName("premiun_session_message")
        val premiumSessionMessage: PremiumSessionMessage? = null,

        @SerializedName("other_workout_text")
        val otherWorkoutText: String? = null,

        @SerializedName("service_type")
        val serviceType: String? = null,

        @SerializedName("sub_title")
        val subTitle: String? = null,

        @SerializedName("why_live_class")
        val whyLiveClass: WhyLiveClass? = null,

        @SerializedName("flags")
        var flags: ServiceFlags? = null,

        @SerializedName("points_to_note")
        var pointsToNote: PointsToNote? = null,

        @SerializedName("session_time")
        var sessionTimeLine: SessionTimeLine? = null,

        @SerializedName("recomnded")
        var recommended: RecommendedFor? = null,

        @SerializedName("benefits")
        var benefits: PointsToNote? = null,

        @SerializedName("service_tag")
        var serviceTag: ServiceTag? = null,

        @SerializedName("session_info")
        var sessionInfo: List<ServiceTag>? = null,

        @SerializedName("about_service")
        var aboutService: ServiceTag? = null,

        @SerializedName("onepass_upsell")
        var onePassUpSell: OnePassUpSell? = null,

        @SerializedName("finder_flags")
        var finderFlags: ServiceFlags? = null,

        @SerializedName("finder_slug")
        var finderSlug: String? = null,

        @SerializedName("slug")
        var serviceSlug: String? = null,

        @SerializedName("session_date")
        var sessionDate: String? = null,

        @SerializedName("session_unavailable")
        var sessionUnavailable: Boolean? = null,

        @SerializedName("covid_precautions")
        var covidPrecautions : CovidPrecautions? = null,

        @SerializedName("saftey_image")
        var saftey_image : String? = null
)
