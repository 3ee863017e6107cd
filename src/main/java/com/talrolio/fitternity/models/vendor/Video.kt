package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class Video(

) : Parcelable, Serializable
