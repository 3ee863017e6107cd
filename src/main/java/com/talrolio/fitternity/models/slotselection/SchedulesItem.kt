/*
 * Describes one service's schedule as Gson reads it from JSON, each property bound to the key
 * named in its SerializedName annotation. Besides service, finder and category ids and display
 * text, it carries slot data in two forms, the flat slots list and the slotsTimewise object. It
 * also holds slot totals, active weekday lists, inoperational dates and the nested workout session
 * and NonPeak pricing. The class only holds values and does no parsing or checking of its own.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson uses.
 * Keys absent from the JSON then keep their defaults: null for most fields and an empty list for
 * slots, the only non-nullable property.
 */
data class SchedulesItem(

        @SerializedName("vip_trial")
        val vipTrial: String? = null,

        @SerializedName("servicecategory_id")
        val servicecategoryId: Int? = null,

        @SerializedName("finder_id")
        val finderId: Int? = null,

        @SerializedName("address")
        val address: String? = null,

        @SerializedName("cost")
        val cost: String? = null,

        @SerializedName("slot_passed_flag")
        val slotPassedFlag: Boolean? = null,

        @SerializedName("service_name")
        val serviceName: String? = null,

        @SerializedName("weekday")
        val weekday: String? = null,

        @SerializedName("available_date")
        val availableDate: String? = null,

        @SerializedName("workout_session")
        val workoutSession: WorkoutSession? = null,

        @SerializedName("slots_timewise")
        val slotsTimewise: SlotsTimewise? = null,

        @SerializedName("total_slots_available_count")
        val totalSlotsAvailableCount: Int? = null,

        @SerializedName("workoutsession_active_weekdays")
        val workoutsessionActiveWeekdays: List<String>? = null,

        @SerializedName("current_available_date_diff")
        val currentAvailableDateDiff: Int? = null,

        @SerializedName("slots")
        val slots: ArrayList<SlotsItem> = arrayListOf(),

        @SerializedName("trial_active_weekdays")
        val trialActiveWeekdays: List<Any>? = null,

        @SerializedName("inoperational_dates_array")
        val inoperationalDatesArray: List<Int>? = null,

        @SerializedName("three_day_trial")
        val threeDayTrial: String? = null,

        @SerializedName("service_id")
        val serviceId: Int? = null,

        @SerializedName("popup_message")
        val popupMessage: String? = null,

        @SerializedName("total_slots_count")
        val totalSlotsCount: Int? = null,

        @SerializedName("trial_status")
        val trialStatus: String? = null,

        @SerializedName("available_message")
        val availableMessage: String? = null,

        @SerializedName("category")
        val category: String? = null,

        @SerializedName("non_peak")
        val nonPeak: NonPeak? = null
)
