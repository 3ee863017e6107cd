package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HeaderView(

) : Parcelable
