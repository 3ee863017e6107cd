/*
 * Holds one scheduled live workout session as Gson reads it from JSON, with each property bound to
 * its snake_case key through SerializedName. Scalar fields carry difficulty, timing, counts, media
 * URLs and text, while nested objects carry trainers, sub-categories, detail sections and share
 * data. Nothing here parses or checks values: start and end times stay raw strings, so callers
 * must handle formatting and nulls themselves.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use. This means any key absent from the JSON stays null rather than being left unset. A present
 * key with a JSON null also yields null, so callers must null-check every field. Gson matches keys
 * exactly as written, so "session_sub_categroy_details" only binds if the payload uses that same
 * spelling. The detail sections and shareInfo are var, so they can be reassigned after parsing.
 * Equality, hashCode and copy cover all of these properties.
 */
data class FLiveScheduleSessionData(@SerializedName("session_difficulty_level")
                                    val sessionDifficultyLevel: Int? = null,
                                    @SerializedName("session_difficulty_level_str")
                                    val sessionDifficultyLevelStr: String? = null,
                                    @SerializedName("session_sub_categroy_details")
                                    val sessionSubCategroyDetails: List<SessionSubCategroyDetailsItem>? = null,
                                    @SerializedName("like")
                                    val like: Boolean? = null,
                                    @SerializedName("session_trainer_details")
                                    val sessionTrainerDetails: List<Trainers>? = null,
                                    @SerializedName("session_start_time")
                                    val sessionStartTime: String? = null,
                                    @SerializedName("session_id")
                                    val sessionId: Int? = null,
                                    @SerializedName("session_details")
                                    val sessionDetails: String? = null,
                                    @SerializedName("session_benefits")
                                    val sessionBenefits: String? = null,
                                    @SerializedName("session_time")
                                    val sessionTime: Int? = null,
                                    @SerializedName("session_title")
                                    val sessionTitle: String? = null,
                                    @SerializedName("session_preview_url")
                                    val sessionPreviewUrl: String? = null,
                                    @SerializedName("session_video_url")
                                    val sessionVideoUrl: String? = null,
                                    @SerializedName("session_end_time")
                                    val sessionEndTime: String? = null,
                                    @SerializedName("session_like_count")
                                    val sessionLikeCount: Int? = null,
                                    @SerializedName("session_exercises")
                                    val sessionExercises: String? = null,
                                    @SerializedName("session_view_count")
                                    val sessionViewCount: Int? = null,
                                    @SerializedName("session_image")
                                    val sessionImage: String? = null,
                                    @SerializedName("session_description")
                                    val sessionDescription: String? = null,
                                    @SerializedName("session_priority")
                                    val sessionPriority: Int? = null,
                                    @SerializedName("session_slot")
                                    val sessionSlot: String? = null,
                                    @SerializedName("about_this_workout")
                                    var about: FLiveSchDetailAbout? = null,
                                    @SerializedName("prepare_for_workout")
                                    var prepare: FLiveSchDetailAbout? = null,
                                    @SerializedName("fitness_forms")
                                    var fitnessForms: FLiveSchDetailAbout? = null,
                                    @SerializedName("workout_benefits")
                                    var workoutBenefits: FLiveSchDetailAbout? = null,
                                    @SerializedName("workout_exercises")
                                    var workoutExercises: FLiveSchDetailAbout? = null,
                                    @SerializedName("share_info")
                                    var shareInfo: ShareInfo? = null
)
