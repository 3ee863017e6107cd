/*
 * Groups a header image, an optional Header, a list of Description items and a list of
 * PassPreFooter values into one Parcelable. The PassPreFooter list comes from the JSON key
 * header_action and is exposed as footer. writeToParcel writes the fields in declaration order and
 * places each child's own output inline. createFromParcel reads them back in the same order
 * through the children's CREATOR objects. The Parcel has no field markers, so a format mismatch in
 * any child shifts every later read.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeaderView(
        @SerializedName("header_img") var headerImg: String? = null,
        @SerializedName("header") var header: Header? = null,
        @SerializedName("description") var description: List<Description>? = null,
        @SerializedName("header_action") var footer: List<PassPreFooter>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImg)
        // Nullable values are preceded by a 0/1 presence flag, lists also by their size
        val headerValue = header
        if (headerValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerValue.writeToParcel(parcel, flags)
        }
        val descriptionList = description
        if (descriptionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionList.size)
            for (item in descriptionList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val footerList = footer
        if (footerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(footerList.size)
            for (item in footerList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderView> {
        override fun createFromParcel(parcel: Parcel): HeaderView {
            val headerImg = parcel.readString()
            val header = if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel)
            // For example, a two-item description reads as flag 1, size 2, then two Description
            // records. A flag of 0 gives null, and no size is read at all.
            val descriptionList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<Description>(size)
                repeat(size) {
                    items.add(Description.CREATOR.createFromParcel(parcel))
                }
                items
            }
            // Read last because footer was written last. Each record's bytes are read by
            // PassPreFooter.CREATOR.
            val footerList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<PassPreFooter>(size)
                repeat(size) {
                    items.add(PassPreFooter.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return HeaderView(headerImg, header, descriptionList, footerList)
        }

        override fun newArray(size: Int): Array<HeaderView?> {
            return arrayOfNulls(size)
        }
    }
}
