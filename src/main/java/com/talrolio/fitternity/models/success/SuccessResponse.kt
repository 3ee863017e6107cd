/*
 * Mirrors a JSON payload, with keys set by the SerializedName annotations, and lets one instance
 * be flattened into an Android Parcel and rebuilt from it. The secondary constructor reads values
 * in exactly the order writeToParcel writes them, so changing the order on one side only misaligns
 * every later read. Nullable numbers, booleans and lists get an int presence flag first (0 for
 * null, 1 for present). Nested objects are written in one of two ways: through
 * writeParcelable/readParcelable, or as a flag followed by the type's own writeToParcel, which is
 * read back through that type's CREATOR. CREATOR is how the framework rebuilds an instance.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.barcode.FitSquad
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a default, so an instance can be created empty and filled
 * field by field. isShowNearByVendors is the only non-null property; it defaults to false and is
 * parcelled as a plain 0/1 with no presence flag.
 */
data class SuccessResponse(@SerializedName("booking_details")
                           var bookingDetails: List<BookingDetail>? = null,
                           @SerializedName("conclusion")
                           var conclusion: Conclusion? = null,
                           @SerializedName("current_balance")
                           var currentBalance: Long? = null,
                           @SerializedName("end_point")
                           var endPoint: String? = null,
                           @SerializedName("fitcash_vendor")
                           var fitcashVendor: FitcashVendor? = null,
                           @SerializedName("id_for_invite")
                           var idForInvite: Long? = null,
                           @SerializedName("invite")
                           var invite: Invite? = null,
                           @SerializedName("message")
                           var message: Message? = null,
                           @SerializedName("near_by_vendor")
                           var nearByVendor: List<NearByVendor>? = null,
                           @SerializedName("poc")
                           var poc: Poc? = null,
                           @SerializedName("popup_message")
                           var popupMessage: String? = null,
                           @SerializedName("show_invite")
                           var showInvite: Boolean? = null,
                           @SerializedName("status")
                           var status: Long? = null,
                           @SerializedName("type")
                           var type: String? = null,
                           @SerializedName("feedback")
                           var feedback: Feedback? = null,
                           @SerializedName("order_type")
                           var orderType: String? = null,
                           @SerializedName("id")
                           var id: String? = null,
                           @SerializedName("show_other_vendor")
                           var isShowNearByVendors: Boolean =false,
                           @SerializedName("fitsquad")
                           var fitSquad: FitSquad? = null,
                           @SerializedName("session_pack")
                           var sessionPack: SessionPack? = null,
                           @SerializedName("flexi_data")
                           var flexiData: FlexiData? = null,
                           @SerializedName("branch_obj")
                           var branchObject: BranchIoObject? = null,
                           @SerializedName("banner_campaign")
                           var bannerCampaign: SuccessBannerCampaign? = null,
                           @SerializedName("address_popup")
                           var address_popup: AddressPopupModeel? = null) : Parcelable {
    // Lists are read as a presence flag, a count, then each element via readParcelable
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                // The count comes right after the presence flag. For example, a two-element list
                // is stored as 1, 2 and then two parcelables, while an empty list is stored as 1,
                // 0 and reads back as an empty list rather than null.
                val size = parcel.readInt()
                val list = ArrayList<BookingDetail?>(size)
                for (i in 0 until size) {
                    // This uses the class's own loader to match the writeParcelable calls in
                    // writeToParcel.
                    list.add(parcel.readParcelable(SuccessResponse::class.java.classLoader))
                }
                // The cast only changes the static type, and each element is whatever
                // readParcelable returned.
                @Suppress("UNCHECKED_CAST")
                list as List<BookingDetail>
            },
            parcel.readParcelable(SuccessResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readParcelable(SuccessResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable(SuccessResponse::class.java.classLoader),
            parcel.readParcelable(SuccessResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else {
                // nearByVendor uses the same layout as bookingDetails and must stay the ninth
                // value read to match its position in writeToParcel.
                val size = parcel.readInt()
                val list = ArrayList<NearByVendor?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(SuccessResponse::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as List<NearByVendor>
            },
            parcel.readParcelable(SuccessResponse::class.java.classLoader),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readParcelable(SuccessResponse::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else FitSquad.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SessionPack.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FlexiData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BranchIoObject.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SuccessBannerCampaign.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AddressPopupModeel.CREATOR.createFromParcel(parcel)) {
    }

    // Returning 0 declares that the flattened data carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the layout that the Parcel constructor depends on. For a nullable
    // Long, 250 is written as 1 followed by 250L, and null is written as a lone 0 so the reader
    // skips readLong.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bookingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader can size its ArrayList and
            // know how many readParcelable calls to make.
            parcel.writeInt(bookingDetails!!.size)
            for (e in bookingDetails!!.iterator()) {
                parcel.writeParcelable(e, flags)
            }
        }
        // No flag is written here because writeParcelable handles a null value on its own and
        // readParcelable returns null for it.
        parcel.writeParcelable(conclusion, flags)

        if (currentBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentBalance!!)
        }

        // writeString accepts null, and readString in the constructor gives it back as null.
        parcel.writeString(endPoint)
        parcel.writeParcelable(fitcashVendor, flags)

        if (idForInvite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(idForInvite!!)
        }

        parcel.writeParcelable(invite, flags)
        parcel.writeParcelable(message, flags)

        if (nearByVendor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearByVendor!!.size)
            for (e in nearByVendor!!.iterator()) {
                parcel.writeParcelable(e, flags)
            }
        }
        parcel.writeParcelable(poc, flags)
        parcel.writeString(popupMessage)

        if (showInvite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // showInvite has three states: null writes 0, true writes 1 then 1, and false writes 1
            // then 0. The reader turns the second int back into a Boolean with != 0.
            parcel.writeInt(if (showInvite == true) 1 else 0)
        }

        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(status!!)
        }


        parcel.writeString(type)
        parcel.writeParcelable(feedback, flags)
        parcel.writeString(orderType)
        parcel.writeString(id)
        // This field is non-null, so it has no presence flag; the constructor reads it with a
        // single readInt() != 0.
        parcel.writeInt(if (isShowNearByVendors) 1 else 0)
        // Here the type's writeToParcel is called directly, so no class name is stored. The
        // constructor must therefore call FitSquad.CREATOR for this slot, and the same holds for
        // the blocks that follow.
        if (fitSquad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitSquad!!.writeToParcel(parcel, flags)
        }

        if (sessionPack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionPack!!.writeToParcel(parcel, flags)
        }

        if (flexiData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flexiData!!.writeToParcel(parcel, flags)
        }

        if (branchObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branchObject!!.writeToParcel(parcel, flags)
        }

        if (bannerCampaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerCampaign!!.writeToParcel(parcel, flags)
        }

        // address_popup is the last value in the layout, so any new field must be added after it
        // here and also as the last constructor argument.
        if (address_popup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address_popup!!.writeToParcel(parcel, flags)
        }

    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcel-based code
    // looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<SuccessResponse> {
        override fun createFromParcel(parcel: Parcel): SuccessResponse {
            return SuccessResponse(parcel)
        }

        /**
         * The returned array holds only nulls, and the caller fills its slots.
         */
        override fun newArray(size: Int): Array<SuccessResponse?> {
            return arrayOfNulls(size)
        }
    }

}
