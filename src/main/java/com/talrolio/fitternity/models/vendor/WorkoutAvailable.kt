/*
 * Carries no data, so Parcelize gives it an empty Parcel form.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WorkoutAvailable(

) : Parcelable
