package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FLiveRatecardPopupData(

) : Parcelable
