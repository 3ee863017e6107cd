/*
 * Holds one search result as parsed from JSON through Gson's SerializedName keys, and moves it
 * between Android components by hand-written Parcelable code. writeToParcel writes every field in
 * declaration order, and the secondary constructor reads them back in exactly that order. The
 * parcel holds no field names, so the two sequences must stay in lockstep. The CREATOR companion
 * is the entry point Android uses to rebuild an instance, by calling that constructor. Fields are
 * mutable and mostly nullable, and any of them may be missing from the JSON.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.search.recommended.NearByVendor
import com.talrolio.fitternity.models.vendor.OfferingTagImagesDataItem
import com.talrolio.fitternity.models.vendor.StateMessage
import com.talrolio.fitternity.models.vendor.WorkoutAvailable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, and any key absent from the JSON then leaves its property null, or false for
 * isIs_banner. As a data class, equals and hashCode cover all these properties, including the
 * mutable lists.
 */
data class Result(@SerializedName("address_")
                  var address: Address? = null,
                  @SerializedName("average_rating")
                  var averageRating: Double? = null,
                  @SerializedName("category")
                  var category: String? = null,
                  @SerializedName("categorytags")
                  var categorytags: List<String>? = null,
                  @SerializedName("city")
                  var city: String? = null,
                  @SerializedName("city_id")
                  var cityId: Long? = null,
                  @SerializedName("commercial")
                  var commercial: String? = null,
                  @SerializedName("coverimage")
                  var coverimage: String? = null,
                  @SerializedName("facilities")
                  var facilities: List<String>? = null,
                  @SerializedName("flags")
                  var flags: Flags? = null,
                  @SerializedName("geolocation")
                  var mGeolocation: List<Geolocation>? = null,
                  @SerializedName("id")
                  var id: Long? = null,
                  @SerializedName("location")
                  var location: String? = null,
                  @SerializedName("location_snow")
                  var locationSnow: String? = null,
                  @SerializedName("locationtags")
                  var locationtags: List<String>? = null,
                  @SerializedName("locationtags_slug")
                  var locationtagsSlug: List<String>? = null,
                  @SerializedName("multiaddress")
                  var multiaddress: List<Multiaddress>? = null,
                  @SerializedName("name")
                  var name: String? = null,
                  @SerializedName("name_snow")
                  var nameSnow: String? = null,
                  @SerializedName("offer_available")
                  var offerAvailable: String? = null,
                  @SerializedName("other_filters")
                  var otherFilters: List<String>? = null,
                  @SerializedName("photos")
                  var photos: List<String>? = null,
                  @SerializedName("price_range")
                  var priceRange: PriceRange? = null,
                  @SerializedName("rank")
                  var rank: Double? = null,
                  @SerializedName("service_categories")
                  var serviceCategories: List<String>? = null,
                  @SerializedName("slug")
                  var slug: String? = null,
                  @SerializedName("subcategories")
                  var subcategories: List<String>? = null,
                  @SerializedName("total_rating_count")
                  var totalRatingCount: Long? = null,
                  @SerializedName("trial_days")
                  var trialDays: List<String>? = null,
                  @SerializedName("trial_price")
                  var trialPrice: Long? = null,
                  @SerializedName("trial_offer")
                  var trialOffer: String? = null,
                  @SerializedName("membership_offer")
                  var membershipOffer: String? = null,

                  @SerializedName("overlayimage")
                  var overlayImage: String? = null,

                  @SerializedName("trial_header")
                  var trialOfferHeader: String? = null,
                  @SerializedName("membership_header")
                  var membershipOfferHeader: String? = null,
                  @SerializedName("type")
                  var type: String? = null,
                  @SerializedName("membership_icon")
                  var membershipIcon: String? = null,
                  @SerializedName("vendortag_image")
                  var vendorTagImage: String? = null,

                  @SerializedName("traction_text")
                  var tractionText: String? = null,
                  @SerializedName("header")
                  var headerRecommendation: String? = null,
                  @SerializedName("background")
                  var background: String? = null,
                  @SerializedName("pps_offer")
                  var ppsOffer: String? = null,
                  @SerializedName("pps_offer_icon")
                  var ppsOfferIcon: String? = null,
                  @SerializedName("pps_offer_subtext")
                  var ppsOfferSubtext: String? = null,
                  @SerializedName("total_photos_count")
                  var totalPhotoCount: String? = null,
                  @SerializedName("temp_closed_img")
                  var tempClosedImg: String? = null,

                  @SerializedName("workout_available")
                  var workoutAvailable: WorkoutAvailable? = null,

                  @SerializedName("onepass_session_message")
                  var onePassSessionMessage: OnePassSessionMessage? = null,


                  @SerializedName("offering_images")
                  var offering_images: List<OfferingTagImagesDataItem>? = null,

                  @SerializedName("state_message")
                  var stateMessage: StateMessage? = null,

                  @SerializedName("banner_image")
                  var banner_image: String? = null,

                  @SerializedName("is_banner")
                  var isIs_banner: Boolean = false,

                  @SerializedName("link")
                  var link: String? = null,

                  @SerializedName("trial_offer_icon")
                  var trialOfferIcon: String? = null,

                  @SerializedName("near_by_vendor")
                  var nearByVendor: List<NearByVendor>? = null


) : Parcelable {

    // Nullable values and lists are prefixed with a 0/1 presence flag; lists then carry their size.
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Result::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readParcelable(Result::class.java.classLoader),
            if (parcel.readInt() == 0) null else {
                // The count comes right after the presence flag and sets the list's starting
                // capacity. Each element is rebuilt by Geolocation's own creator with no class
                // name in front, which matches the direct writeToParcel calls in the writer.
                val size = parcel.readInt()
                val list = ArrayList<Geolocation>(size)
                for (i in 0 until size) {
                    list.add(Geolocation.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else {
                // Unlike the other lists, each element here is read with readParcelable, because
                // the writer used writeParcelable. Each element therefore carries its class name
                // and is loaded through Result's class loader.
                val size = parcel.readInt()
                val list = ArrayList<Multiaddress?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(Result::class.java.classLoader))
                }
                list as List<Multiaddress>
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readParcelable(Result::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Result::class.java.classLoader),
            if (parcel.readInt() == 0) null else OnePassSessionMessage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // Elements are rebuilt straight from OfferingTagImagesDataItem's creator, matching
                // the writer, which calls each item's writeToParcel with no class name or per-item
                // null flag.
                val size = parcel.readInt()
                val list = ArrayList<OfferingTagImagesDataItem>(size)
                for (i in 0 until size) {
                    list.add(OfferingTagImagesDataItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else parcelableCreator<StateMessage>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // This is the last value in the parcel, so it mirrors the final block of
                // writeToParcel. Its flag, count and elements must be read after the
                // trialOfferIcon string.
                val size = parcel.readInt()
                val list = ArrayList<NearByVendor>(size)
                for (i in 0 until size) {
                    list.add(NearByVendor.CREATOR.createFromParcel(parcel))
                }
                list
            }) {
    }

    // Each write here pairs with the argument in the same position in the secondary constructor.
    // Adding, removing or reordering one write without the matching read shifts every later value,
    // so later fields get misread or the read runs past the data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        // The property is copied into a local val so Kotlin can smart-cast it to a non-null
        // Double. A var property could change between the null check and the write.
        val averageRating = this.averageRating
        if (averageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(averageRating)
        }
        // writeString and writeStringList encode null themselves, which is why these fields need
        // no separate presence flag. readString and createStringArrayList on the reading side
        // return null for them.
        parcel.writeString(category)
        parcel.writeStringList(categorytags)
        parcel.writeString(city)
        val cityId = this.cityId
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cityId)
        }
        parcel.writeString(commercial)
        parcel.writeString(coverimage)
        parcel.writeStringList(facilities)
        // The Flags property is shadowed by the Int parameter named flags. this.flags is the
        // object being written, and the bare flags is the parcel flag value passed along.
        parcel.writeParcelable(this.flags, flags)
        // For example, two geolocations write 1, then 2, then each item's own fields. A null list
        // writes only 0, and the reader then consumes nothing more for this field.
        val mGeolocation = this.mGeolocation
        if (mGeolocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mGeolocation.size)
            for (geolocation in mGeolocation) {
                geolocation.writeToParcel(parcel, flags)
            }
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(location)
        parcel.writeString(locationSnow)
        parcel.writeStringList(locationtags)
        parcel.writeStringList(locationtagsSlug)
        // The list's nullability decides the 0/1 flag and the count. Each element then goes
        // through writeParcelable, which prefixes its class name and records a null element on its
        // own.
        val multiaddress = this.multiaddress
        if (multiaddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiaddress.size)
            for (item in multiaddress) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(nameSnow)
        parcel.writeString(offerAvailable)
        parcel.writeStringList(otherFilters)
        parcel.writeStringList(photos)
        // writeParcelable records a null PriceRange itself, so no extra int is written.
        // readParcelable in the constructor returns null for it.
        parcel.writeParcelable(priceRange, flags)
        val rank = this.rank
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rank)
        }
        parcel.writeStringList(serviceCategories)
        parcel.writeString(slug)
        parcel.writeStringList(subcategories)
        val totalRatingCount = this.totalRatingCount
        if (totalRatingCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalRatingCount)
        }
        // trialDays is a string list and needs no flag. trialPrice, a nullable Long, gets the 0/1
        // flag followed by the value.
        parcel.writeStringList(trialDays)
        val trialPrice = this.trialPrice
        if (trialPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(trialPrice)
        }
        // This run of sixteen strings, from trialOffer through tempClosedImg, must match the
        // sixteen consecutive readString calls in the constructor one for one.
        parcel.writeString(trialOffer)
        parcel.writeString(membershipOffer)
        parcel.writeString(overlayImage)
        parcel.writeString(trialOfferHeader)
        parcel.writeString(membershipOfferHeader)
        parcel.writeString(type)
        parcel.writeString(membershipIcon)
        parcel.writeString(vendorTagImage)
        parcel.writeString(tractionText)
        parcel.writeString(headerRecommendation)
        parcel.writeString(background)
        parcel.writeString(ppsOffer)
        parcel.writeString(ppsOfferIcon)
        parcel.writeString(ppsOfferSubtext)
        parcel.writeString(totalPhotoCount)
        parcel.writeString(tempClosedImg)
        // The workoutAvailable object is written with writeParcelable, which stores its class name
        // and handles null. The constructor reads it back with readParcelable.
        parcel.writeParcelable(workoutAvailable, flags)
        val onePassSessionMessage = this.onePassSessionMessage
        if (onePassSessionMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Here the object writes its fields directly after the flag, with no class name. The
            // reader must therefore use OnePassSessionMessage.CREATOR rather than readParcelable.
            onePassSessionMessage.writeToParcel(parcel, flags)
        }
        val offeringImages = this.offering_images
        if (offeringImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offeringImages.size)
            for (item in offeringImages) {
                item.writeToParcel(parcel, flags)
            }
        }
        val stateMessage = this.stateMessage
        if (stateMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The matching read goes through the parcelize library's parcelableCreator for
            // StateMessage, which consumes exactly what this writeToParcel produced.
            stateMessage.writeToParcel(parcel, flags)
        }
        parcel.writeString(banner_image)
        // The Boolean travels as an int. The reader treats any non-zero value as true.
        parcel.writeInt(if (isIs_banner) 1 else 0)
        parcel.writeString(link)
        parcel.writeString(trialOfferIcon)
        // The same flag, count and per-item pattern is used for nearByVendor as for offering
        // images. An empty list writes 1 and then 0 and reads back as an empty list, not null.
        val nearByVendor = this.nearByVendor
        if (nearByVendor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearByVendor.size)
            for (vendor in nearByVendor) {
                vendor.writeToParcel(parcel, flags)
            }
        }
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this CREATOR to rebuild Result instances. Other parcelable types that hold
    // a Result can also call it directly.
    companion object CREATOR : Parcelable.Creator<Result> {
        /**
         * This delegates to the secondary constructor, which reads from the parcel's current
         * position. The position must be at the start of a value written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        /**
         * The array is sized as requested and filled with nulls. Elements are filled in later by
         * whoever rebuilds the array.
         */
        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }

}
