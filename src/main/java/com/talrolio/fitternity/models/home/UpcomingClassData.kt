/*
 * Holds one upcoming class entry that Gson fills from the JSON keys named in @SerializedName, and
 * lets that entry travel between Android components as a Parcelable. writeToParcel writes each
 * property to the parcel in constructor order. Creator.createFromParcel reads them back by
 * position in exactly that order, so the two methods must change together. Nested OverlayDetails,
 * Flags and OnePassSessionMessage values are written by their own writeToParcel and read by their
 * own CREATOR from the same parcel position. The companion CREATOR is the field the platform looks
 * up when rebuilding the object.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a JSON key that is absent simply stays null
 * and the class can also be built with no arguments.
 */
data class UpcomingClassData (@SerializedName("average_rating") var averageRating:Double? = null,
                               @SerializedName("total_rating_count") var totalReviews:Int? = null,
                               @SerializedName("tag_image") var tagImage:String? =  null,
                               @SerializedName("coverimage") var coverimage:String? = null,
                               @SerializedName("location") var location:String? = null,
                               @SerializedName("slug") var slug:String? = null,
                               @SerializedName("name") var name:String?= null,
                               @SerializedName("title") var title:String? = null,
                               @SerializedName("id") var id:Double? = null,
                               @SerializedName("category") var category:String? = null,
                               @SerializedName("vendor_name") var vendorName:String? = null,
                               @SerializedName("vendor_slug") var vendorSlug:String? = null,
                               @SerializedName("special_price") var specialPrice:String? = null,
                               @SerializedName("campaign_text") var campaignText:String? = null,
                               @SerializedName("commercial") var commercial:String? = null,
                               @SerializedName("next_slot") var nextSlot:String? = null,
                               @SerializedName("total_slots") var totalSlots:String? = null,
                               @SerializedName("service_type") var serviceType:String? = null,
                               @SerializedName("booking_points") var bookingPoints:Int? = null,
                               @SerializedName("overlayimage_v2") var overlayImageV2:OverlayDetails? = null,
                               @SerializedName("pps_oneliner")var ppsOneLiner:String? = null,
                               @SerializedName("overlay_details")var overlayDetails:List<OverlayDetails>? = null,
                               @SerializedName("flags")var flags:Flags? = null,
                               @SerializedName("onepass_session_message")var onepassSessionMessage:OnePassSessionMessage? = null,
                               @SerializedName("footer")var footer:OverlayDetails? = null,
                               @SerializedName("live_location")var liveLocation:String? = null,
                               @SerializedName("live_location_icon")var liveLocationIcon:String? = null,
                               @SerializedName("text")var text:String? = null,
                               @SerializedName("price")var price:String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a 0/1 presence marker
        averageRating?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        // For example, totalReviews of 5 writes 1 then 5, while null writes a single 0 and the
        // reader then skips reading the value.
        totalReviews?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Parcel.writeString accepts null and readString returns it, so plain String fields need
        // no presence marker of their own.
        parcel.writeString(tagImage)
        parcel.writeString(coverimage)
        parcel.writeString(location)
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(title)
        // id is a Double, so it goes through writeDouble and must be read back with readDouble,
        // not readInt.
        id?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(category)
        parcel.writeString(vendorName)
        parcel.writeString(vendorSlug)
        parcel.writeString(specialPrice)
        parcel.writeString(campaignText)
        parcel.writeString(commercial)
        parcel.writeString(nextSlot)
        parcel.writeString(totalSlots)
        parcel.writeString(serviceType)
        bookingPoints?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The nested object's fields are written straight into this parcel after the marker.
        // OverlayDetails.CREATOR must read exactly those bytes, or every later field shifts.
        overlayImageV2?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(ppsOneLiner)
        // The list is written as marker 1, then the element count, then each element inline. Two
        // overlays give 1, 2, overlay A, overlay B. An empty list writes 1, 0 and comes back as an
        // empty list, not null.
        overlayDetails?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { details -> details.writeToParcel(parcel, flags) } } ?: parcel.writeInt(0)
        // The qualifier this is needed because the flags parameter hides the property. The int
        // passed on to nested writes is the method parameter.
        this.flags?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        onepassSessionMessage?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        footer?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(liveLocation)
        parcel.writeString(liveLocationIcon)
        parcel.writeString(text)
        parcel.writeString(price)
    }

    // Returning 0 reports no special contents, such as file descriptors, in the written data.
    override fun describeContents(): Int {
        return 0
    }

    // A marker read as 0 yields null, and any other value is treated as "present", matching the 1
    // that writeToParcel writes.
    class Creator : Parcelable.Creator<UpcomingClassData> {
        override fun createFromParcel(parcel: Parcel): UpcomingClassData {
            // Kotlin evaluates these arguments left to right, so the reads run in the same
            // sequence as the writes. Adding a property means adding a write and a read at the
            // same position in both methods.
            return UpcomingClassData(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else OverlayDetails.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<OverlayDetails>().apply { repeat(parcel.readInt()) { add(OverlayDetails.CREATOR.createFromParcel(parcel)) } },
                    if (parcel.readInt() == 0) null else Flags.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else OnePassSessionMessage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else OverlayDetails.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The returned array is filled with nulls, and the platform fills it in when it unmarshals
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<UpcomingClassData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingClassData> = Creator()
    }


}
