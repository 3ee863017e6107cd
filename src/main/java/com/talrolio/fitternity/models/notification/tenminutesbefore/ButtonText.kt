/*
 * Groups the optional button models for one notification, each mapped by Gson from its own JSON
 * key. Each child is parcelled as an int presence flag, 0 for null and 1 otherwise, followed by
 * the child's own fields. createFromParcel reads the flags and children back in the same order.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ButtonText(
	@SerializedName("didnt_get") val didntGet: DidntGet? = null,
	@SerializedName("activate") val activate: Activate? = null,
	@SerializedName("cant_make") val cantMake: CantMake? = null,
	@SerializedName("qrcode") val qRcode: QRcode? = null,
	@SerializedName("unlock") val unlock: Activate? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (didntGet == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			didntGet.writeToParcel(parcel, flags)
		}

		if (activate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			activate.writeToParcel(parcel, flags)
		}

		if (cantMake == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cantMake.writeToParcel(parcel, flags)
		}

		if (qRcode == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			qRcode.writeToParcel(parcel, flags)
		}

		// unlock reuses the Activate type, so its unlock_message text is written exactly as it is
		// for activate.
		if (unlock == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			unlock.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ButtonText> {
		/**
		 * Each flag is read just before its child, so a missing or reordered flag would shift
		 * every read that follows it.
		 */
		override fun createFromParcel(parcel: Parcel): ButtonText {
			return ButtonText(
				if (parcel.readInt() == 0) null else DidntGet.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Activate.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else CantMake.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else QRcode.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Activate.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<ButtonText?> {
			return arrayOfNulls(size)
		}
	}

}
