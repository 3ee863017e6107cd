/*
 * Models the category-preference response that Gson parses, and moves it through an Android
 * Parcel. writeToParcel and createFromParcel go through the fields in the same order: base URL,
 * category list, message, status, header, rebook trials and noData. A list is written as a count
 * followed by each element's own parcel data. Nested CategoryItem, RebookTrials and NoData objects
 * write themselves inline, so their layouts must stay in step with this class. The category list
 * and the header are non-null and carry no presence flag.
 */
package com.talrolio.fitternity.models.payPerSession.categorypref

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.home.NoData
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class CategoryPrefResponse(

    @field:SerializedName("base_url")
    val baseUrl: String?=null,

    @field:SerializedName("category")
    val category: List<CategoryItem> = ArrayList(),

    @field:SerializedName("message")
    val message: String?=null,

    @field:SerializedName("status")
    val status: Int?=null,

    @field:SerializedName("header")
    val header: String="",

    @field:SerializedName("rebook_trials")
    var rebook_trials: List<RebookTrials>?=null,

    @field:SerializedName("nodata")
    val noData: NoData?=null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        // The count comes first so the reader knows how many CategoryItem records follow; an empty
        // list writes just 0.
        parcel.writeInt(category.size)
        for(item in category) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        // Nullable values are preceded by a 0/1 presence flag
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(header)
        // rebook_trials gets both a presence flag and a count, so null (a single 0) stays distinct
        // from an empty list (1, 0).
        rebook_trials.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for(item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        noData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryPrefResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryPrefResponse {
            return CategoryPrefResponse(
                parcel.readString(),
                List(parcel.readInt()) {
                    CategoryItem.createFromParcel(parcel)
                },
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else {
                    // The count read just before sets how many RebookTrials records are read; for
                    // example, flag 1 and count 2 read two records.
                    MutableList(parcel.readInt()) {
                        RebookTrials.CREATOR.createFromParcel(parcel)
                    }
                },
                if(parcel.readInt() == 0) null else {
                    NoData.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<CategoryPrefResponse?> {
            return arrayOfNulls(size)
        }
    }
}
