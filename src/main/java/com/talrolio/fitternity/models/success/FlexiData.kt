/*
 * A header, a button title and optional popup details that Gson maps from JSON and that can be
 * passed through a Parcel. The nested PopupData is written after a 0/1 presence flag, and CREATOR
 * reads that flag to decide whether to parse it, so both sides depend on PopupData's own write and
 * read agreeing.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.vendor.PopupData
import com.google.gson.annotations.SerializedName

data class FlexiData(
    @SerializedName("header") val header: String? = null,
    @SerializedName("button_title") val buttonTitle: String? = null,
    @SerializedName("popup_data") val popupData: PopupData? = null,
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FlexiData> = object : Parcelable.Creator<FlexiData> {
        	
		override fun createFromParcel(source: Parcel): FlexiData {
        		return FlexiData(
				header = source.readString(),
				buttonTitle = source.readString(),
				popupData = if (source.readInt() == 0) null else PopupData.CREATOR.createFromParcel(source)
			)
		}

        	override fun newArray(size: Int): Array<FlexiData?> = arrayOfNulls(size)
	}
	}
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(header)
        writeString(buttonTitle)
        // A null popup writes only the 0. Otherwise a 1 is followed by PopupData's fields inline,
        // for example header, buttonTitle, 1, popup fields.
        if (popupData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            popupData.writeToParcel(this, flags)
        }
    }
}
