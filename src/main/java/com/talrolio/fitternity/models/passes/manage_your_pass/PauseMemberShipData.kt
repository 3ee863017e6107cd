/*
 * Holds the data that Gson fills from the "data" object of a pause-membership response and makes
 * it Parcelable. The parcel holds the header string first, then each other field behind an int
 * presence flag (0 means null and nothing follows). The list is written as its size followed by
 * each item inline, and the Booleans are written as ints. The parcel constructor mirrors
 * writeToParcel field by field. Any change to the field order on one side must be made on the
 * other, or every later read shifts.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PauseMemberShipData(
        @field:SerializedName("header")
        val header: String? = null,

        @field:SerializedName("membership_data")
        val membershipData: List<MemberShipDataItem>? = null,

        @field:SerializedName("membership_action")
        val membershipAction: MemberShipAction? = null,

        @field:SerializedName("transfer_membership_action")
        val transferMembershipAction: MemberShipAction? = null,

        @field:SerializedName("footer")
        val footer: ManagePassFooter? = null,

        @field:SerializedName("max_days")
        val maxDays: Int? = null,

        @field:SerializedName("max_date")
        val maxDate: Long? = null,

        @field:SerializedName("min_date")
        val minDate: Long? = null,

        @field:SerializedName("isFreezeEnable")
        val isFreezeEnable: Boolean? = null,

        @field:SerializedName("isResumeEnable")
        val isResumeEnable: Boolean? = null
):Parcelable{
		/**
		 * Uses kotlinx.parcelize's parcelableCreator to get each nested type's creator, so each
		 * nested type's createFromParcel must consume exactly what its writeToParcel emits.
		 */
		constructor(parcel: Parcel) : this(
				parcel.readString(),
				parcel.readInt().run {
						// For example, a two-item list reads as 1, 2, item, item. An empty list
						// reads as 1, 0 and comes back as an empty list rather than null.
						if (this == 0) null else {
								val size = parcel.readInt()
								val list = ArrayList<MemberShipDataItem>(size)
								// Items are rebuilt with MemberShipDataItem's creator because
								// writeToParcel writes no class name, so every element is assumed
								// to be exactly that type.
								repeat(size) { list.add(parcelableCreator<MemberShipDataItem>().createFromParcel(parcel)) }
								list
						}
				},
				parcel.readInt().run { if (this == 0) null else parcelableCreator<MemberShipAction>().createFromParcel(parcel) },
				parcel.readInt().run { if (this == 0) null else parcelableCreator<MemberShipAction>().createFromParcel(parcel) },
				parcel.readInt().run { if (this == 0) null else parcelableCreator<ManagePassFooter>().createFromParcel(parcel) },
				parcel.readInt() .run { if (this == 0) null else parcel.readInt() },
				parcel.readInt() .run { if (this == 0) null else parcel.readLong() },
				parcel.readInt() .run { if (this == 0) null else parcel.readLong() },
				parcel.readInt().run { if (this == 0) null else parcel.readInt() !=0},
				parcel.readInt().run { if (this == 0) null else parcel.readInt() !=0}){
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(header)
				// Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
				val membershipData = membershipData
				if (membershipData == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// The size goes before the items so the reader knows how many items to
						// read and can size the ArrayList up front.
						parcel.writeInt(membershipData.size)
						for (item in membershipData) {
								item.writeToParcel(parcel, flags)
						}
				}
				val membershipAction = membershipAction
				if (membershipAction == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						membershipAction.writeToParcel(parcel, flags)
				}
				val transferMembershipAction = transferMembershipAction
				if (transferMembershipAction == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						transferMembershipAction.writeToParcel(parcel, flags)
				}
				val footer = footer
				if (footer == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						footer.writeToParcel(parcel, flags)
				}
				val maxDays = maxDays
				if (maxDays == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(maxDays)
				}
				val maxDate = maxDate
				if (maxDate == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// Both dates are written as Longs, so the constructor reads them with
						// readLong. Reading them with readInt would misalign every field after
						// them.
						parcel.writeLong(maxDate)
				}
				val minDate = minDate
				if (minDate == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeLong(minDate)
				}
				val isFreezeEnable = isFreezeEnable
				if (isFreezeEnable == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// The Boolean takes two ints: the presence flag, then 1 or 0. The reader
						// maps any nonzero value to true, so a stored 1 gives true, a stored 0
						// gives false, and null writes only the flag 0.
						parcel.writeInt(if (isFreezeEnable) 1 else 0)
				}
				val isResumeEnable = isResumeEnable
				if (isResumeEnable == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(if (isResumeEnable) 1 else 0)
				}
		}

		override fun describeContents(): Int {
				return 0
		}

		/**
		 * Android locates this companion by the name CREATOR when rebuilding instances or arrays
		 * from a parcel. It delegates to the parcel constructor above.
		 */
		companion object CREATOR : Parcelable.Creator<PauseMemberShipData> {
				override fun createFromParcel(parcel: Parcel): PauseMemberShipData {
						return PauseMemberShipData(parcel)
				}

				override fun newArray(size: Int): Array<PauseMemberShipData?> {
						return arrayOfNulls(size)
				}
		}
}
