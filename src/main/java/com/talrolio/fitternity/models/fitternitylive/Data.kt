/*
 * Gson fills these five nullable sections from one response; any absent section stays null, and
 * Parcelable lets the whole set pass between Android components.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
	@SerializedName("banner")
	val banner: Banner?,

	@SerializedName("upcoming_live")
	val upcomingLive: UpcomingLive?,

	@SerializedName("trainers_list")
	val trainersList: TrainersList?,

	@SerializedName("ratecards")
	val ratecards: Ratecards?,

	@SerializedName("tranding_past_wrokouts")
	val trandingPastWrokouts: TrandingPastWrokout?
) : Parcelable
