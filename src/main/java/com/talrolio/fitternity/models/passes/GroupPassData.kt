/*
 * Holds a group pass section (a header, labels and visibility flags for the edit/remove and add
 * buttons, and a list of members), mapped from JSON by Gson's serialized names and passed between
 * Android components as a Parcelable. writeToParcel emits the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 * Nullable Booleans and the member list get a leading presence int, while Strings rely on the
 * parcel's own null handling.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupPassData(
        @SerializedName("group_pass_header") var groupPassHeader: String? = null,
        @SerializedName("show_edit_remove_button") var showEditRemoveButton: Boolean? = null,
        @SerializedName("edit_remove_button_text") var editRemoveButtonText: String? = null,
        @SerializedName("show_add_button") var showAddButton: Boolean? = null,
        @SerializedName("add_button_text") var addButtonText: String? = null,
        @SerializedName("group_pass_members") var groupPassMembers: ArrayList<GroupPassMembers>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(groupPassHeader)

            // The nullable Boolean takes up to two ints: null writes only 0, false writes 1 then
            // 0, and true writes 1 then 1.
            showEditRemoveButton.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }


            writeString(editRemoveButtonText)


            showAddButton.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }


            writeString(addButtonText)


            // A null list writes only 0. A list of two members writes 1, then 2, then both member
            // records back to back with no per-element flag, each encoded by GroupPassMembers
            // itself.
            groupPassMembers.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    with(it.iterator()) {
                        forEach {
                            it.writeToParcel(out, flags)
                        }
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<GroupPassData> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): GroupPassData {
            return GroupPassData(
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0)
                            null
                        else
                            parcel.readInt().let { size ->
                                ArrayList<GroupPassMembers>(size).apply {
                                    // Reads exactly the count that writeToParcel stored; the
                                    // ArrayList capacity only presizes storage.
                                    repeat(size) {
                                        add(GroupPassMembers.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                    }
            )
        }

        override fun newArray(size: Int): Array<GroupPassData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<GroupPassData> = Creator()
    }
}
