/*
 * Gson reads workouts plus service and trainer lists here; each list and each element in it may be
 * null.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataObj(

	@SerializedName("workouts")
	val workouts: Workouts?,

	@SerializedName("services")
	val services: List<CategoryDetail?>?,

	@SerializedName("trainers_list")
	val trainersList: List<TrainerDetail?>?
) : Parcelable
