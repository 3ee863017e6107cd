/*
 * Holds a text, an id and a type that Gson fills from JSON, and writes them to an Android Parcel
 * in the same order that the private Parcel constructor reads them back.
 */
package com.talrolio.fitternity.models.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReactionReviewResonData(@SerializedName("text") var text: String? = null,
                                   @SerializedName("_id") var id:Int?=null,
                                   @SerializedName("type") var type:String?=null) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString(),
        if(source.readInt() == 0) { null } else {source.readInt()},
        source.readString()
)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            this?.writeString(text)
            // A null id writes just one int, 0, which the reader takes as the absent flag. A
            // present id writes 1 and then the id, so id 5 becomes 1, 5.
            var resonId = 0
            if(null != id){
                this?.writeInt(1)
                resonId = id!!
            }
            this?.writeInt(resonId)
            this?.writeString(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionReviewResonData> = object : Parcelable.Creator<ReactionReviewResonData> {
            override fun createFromParcel(source: Parcel): ReactionReviewResonData = ReactionReviewResonData(source)
            override fun newArray(size: Int): Array<ReactionReviewResonData?> = arrayOfNulls(size)
        }
    }
}
