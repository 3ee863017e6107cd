package com.talrolio.fitternity.models.passes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Faq(

) : Parcelable
