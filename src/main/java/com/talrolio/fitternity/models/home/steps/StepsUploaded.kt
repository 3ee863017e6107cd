/*
 * Gson model of step totals, keyed by snake_case JSON names. Each count is a nullable Long, so a
 * missing key stays null rather than 0.
 */
package com.talrolio.fitternity.models.home.steps

import com.google.gson.annotations.SerializedName

data class StepsUploaded(
    @SerializedName("total_steps") val totalSteps: Long? = null,
    @SerializedName("service_steps") val serviceSteps: Long? = null,
    @SerializedName("service_steps_today") val serviceStepsToday: Long? = null,
    @SerializedName("steps_today") val stepsToday: Long? = null
) {}
