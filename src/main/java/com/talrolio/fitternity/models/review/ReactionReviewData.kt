/*
 * Holds a reaction-review prompt with its rating texts and reasons to choose from. Gson maps it
 * from JSON, and it is passed between Android components as a Parcelable. writeToParcel writes it
 * and the Parcel constructor reads it back in the same order: flagged _id, flagged rating, five
 * strings, then a flagged, counted reason list.
 */
package com.talrolio.fitternity.models.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys success_title and success_text are stored in feedbackTitle and feedbackText.
 */
data class ReactionReviewData(
        @SerializedName("_id")
        var _id:Int?=null,
        @SerializedName("rating")
        var rating:Int?=null,
        @SerializedName("rate_text")
        var rateText:String?=null,
        @SerializedName("rate_subtext")
        var rateSubtext:String?=null,
        @SerializedName("reason_title")
        var reasonTitle:String?=null,
        @SerializedName("success_title")
        var feedbackTitle:String?=null,
        @SerializedName("success_text")
        var feedbackText:String?=null,
        @SerializedName("reasons")
        var reasons:List<ReactionReviewResonData>?=null):Parcelable
{
    // A null Int takes one int in the parcel and a present one takes two, so reading in a
    // different order would shift every later read.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if ( parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<ReactionReviewResonData>().apply {
                repeat(parcel.readInt()) {
                    add(ReactionReviewResonData.CREATOR.createFromParcel(parcel))
                }
            })

    override fun writeToParcel(parcel: Parcel, p1: Int)= with(parcel) {

        if(_id==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(_id!!)
        }
        if (rating==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(rating!!)
        }
        writeString(rateText)
        writeString(rateSubtext)
        writeString(reasonTitle)
        writeString(feedbackTitle)
        writeString(feedbackText)
        // Each reason writes itself right after the count, so the reader rebuilds them with
        // ReactionReviewResonData.CREATOR from the same parcel, and a null list writes only 0.
        reasons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { t ->
                t.writeToParcel(parcel, p1)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Lets Android rebuild single instances and arrays from a parcel.
    companion object CREATOR : Parcelable.Creator<ReactionReviewData> {
        override fun createFromParcel(parcel: Parcel): ReactionReviewData {
            return ReactionReviewData(parcel)
        }

        override fun newArray(size: Int): Array<ReactionReviewData?> {
            return arrayOfNulls(size)
        }
    }



}
