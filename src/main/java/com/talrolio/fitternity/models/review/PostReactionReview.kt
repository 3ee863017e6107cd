/*
 * Carries a review submission and copies it to and from an Android Parcel by hand. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, so adding or reordering a field means changing both. The nullable rating, the reason list
 * and the boolean each start with a 0/1 presence flag.
 */
package com.talrolio.fitternity.models.review

import android.os.Parcel
import android.os.Parcelable

data class PostReactionReview(
        var rating: Int?=null,
        var finder_id: String?=null,
        var description: String? = null,
        var service_id: String? =null,
        var booktrialid: String? = null,
        var review_info: List<ReactionReviewResonData>? = null,
        var emoji_review:Boolean? = null
): Parcelable {
    /**
     * Reads in write order: for rating, a flag of 0 gives null after reading one int, and any
     * other flag means the next int is the value.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<ReactionReviewResonData>().apply {
                // The count read here decides how many reason items are rebuilt from the same
                // parcel.
                repeat(parcel.readInt()) {
                    add(ReactionReviewResonData.CREATOR.createFromParcel(parcel))
                }
            },
            if(parcel.readInt()==0)null else parcel.readInt()!=0)



    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel){

        // Example: rating 4 writes 1 then 4, while null writes only 0, which matches the
        // constructor's flag check.
        if(rating==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(rating!!)
        }
        writeString(finder_id)
        writeString(description)
        writeString(service_id)
        writeString(booktrialid)
        review_info?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(parcel, p1)
            }
        } ?: parcel.writeInt(0)

        // The boolean is written as a flag plus an int, so true becomes 1, 1 and false becomes 1,
        // 0.
        if(emoji_review==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(if (emoji_review!!)1 else 0)

        }
    }

        companion object CREATOR : Parcelable.Creator<PostReactionReview> {
            override fun createFromParcel(parcel: Parcel): PostReactionReview {
                return PostReactionReview(parcel)
            }

            override fun newArray(size: Int): Array<PostReactionReview?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
