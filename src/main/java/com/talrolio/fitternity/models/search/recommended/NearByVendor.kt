/*
 * Holds one nearby vendor entry that Gson maps from the JSON keys named in the SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * every field in constructor order, and the CREATOR companion reads them back in exactly that
 * order, so any added, removed or reordered field must be changed in both places. Nested Address,
 * Tractionscore and Geolocation values are written inline by their own writeToParcel and rebuilt
 * by their own CREATOR.
 */
package com.talrolio.fitternity.models.search.recommended

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.search.Geolocation
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments; totalRatingCount is
 * the only non-nullable field.
 */
data class NearByVendor (

	@SerializedName("offer_available") val offerAvailable : String? = null,
	@SerializedName("commercial") val commercial : String? = null,
	@SerializedName("membership_offer") val membershipOffer : String? = null,
	@SerializedName("type") val type : String? = null,
	@SerializedName("photos") val photos : List<String>? = null,
	@SerializedName("trial_header") val trialHeader : String? = null,
	@SerializedName("locationtags") val locationtags : List<String>? = null,
	@SerializedName("membership_header") val membershipHeader : String? = null,
	@SerializedName("id") val id : Int? = null,
	@SerializedName("slug") val slug : String? = null,
	@SerializedName("membership_offer_default") val membershipOfferDefault : Boolean? = null,
	@SerializedName("overlayimage") val overlayimage : String? = null,
	@SerializedName("categorytags") val categorytags : List<String>? = null,
	@SerializedName("address") val address : Address? = null,
	@SerializedName("average_rating") val averageRating : Double? = null,
	@SerializedName("tractionscore") val tractionscore : Tractionscore? = null,
	@SerializedName("trial_offer") val trialOffer : String? = null,
	@SerializedName("coverimage") val coverimage : String? = null,
	@SerializedName("name") val name : String? = null,
	@SerializedName("total_rating_count") val totalRatingCount : Int = 0,
	@SerializedName("traction_text") val tractionText : String? = null,
	@SerializedName("location") val location : String? = null,
	@SerializedName("facilities") val facilities : List<String>? = null,
	@SerializedName("subcategories") val subcategories : List<String>? = null,
	@SerializedName("geolocation") val geolocation : List<Geolocation>? = null,
	@SerializedName("membership_icon") val membershipIcon : String? = null
) : Parcelable {
    // No special objects such as file descriptors are flagged, hence 0.
    override fun describeContents(): Int {
		return 0
	}

	// Nullable non-string values are preceded by a 0/1 presence marker.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(offerAvailable)
		parcel.writeString(commercial)
		parcel.writeString(membershipOffer)
		parcel.writeString(type)
		// A null list is recorded as a length of -1, which createStringArrayList turns back into
		// null, so string lists need no separate marker.
		parcel.writeStringList(photos)
		parcel.writeString(trialHeader)
		parcel.writeStringList(locationtags)
		parcel.writeString(membershipHeader)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(slug)
		if (membershipOfferDefault == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean travels as an int, so false writes two ints, 1 then 0, and reads back as
			// false because only a nonzero value means true.
			parcel.writeInt(if (membershipOfferDefault) 1 else 0)
		}
		parcel.writeString(overlayimage)
		parcel.writeStringList(categorytags)
		if (address == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Address fields follow the marker directly in this same parcel, and flags are
			// passed through unchanged.
			address.writeToParcel(parcel, flags)
		}
		if (averageRating == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(averageRating)
		}
		if (tractionscore == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			tractionscore.writeToParcel(parcel, flags)
		}
		parcel.writeString(trialOffer)
		parcel.writeString(coverimage)
		parcel.writeString(name)
		// No presence marker is written here because the value can never be null.
		parcel.writeInt(totalRatingCount)
		parcel.writeString(tractionText)
		parcel.writeString(location)
		parcel.writeStringList(facilities)
		parcel.writeStringList(subcategories)
		if (geolocation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The element count goes first so the reader knows how many items follow; an empty
			// list writes 1 then 0 and reads back as an empty list, not null.
			parcel.writeInt(geolocation.size)
			for (item in geolocation) {
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(membershipIcon)
	}

	// Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
	// when unparceling this class.
	companion object CREATOR : Parcelable.Creator<NearByVendor> {
		override fun createFromParcel(parcel: Parcel): NearByVendor {
			val offerAvailable = parcel.readString()
			val commercial = parcel.readString()
			val membershipOffer = parcel.readString()
			val type = parcel.readString()
			val photos = parcel.createStringArrayList()
			val trialHeader = parcel.readString()
			val locationtags = parcel.createStringArrayList()
			val membershipHeader = parcel.readString()
			// The marker int is always consumed first, and the value is read only when the marker
			// is nonzero; skipping either read would misalign every later field.
			val id = if (parcel.readInt() == 0) null else parcel.readInt()
			val slug = parcel.readString()
			val membershipOfferDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val overlayimage = parcel.readString()
			val categorytags = parcel.createStringArrayList()
			val address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
			val averageRating = if (parcel.readInt() == 0) null else parcel.readDouble()
			val tractionscore = if (parcel.readInt() == 0) null else Tractionscore.CREATOR.createFromParcel(parcel)
			val trialOffer = parcel.readString()
			val coverimage = parcel.readString()
			val name = parcel.readString()
			val totalRatingCount = parcel.readInt()
			val tractionText = parcel.readString()
			val location = parcel.readString()
			val facilities = parcel.createStringArrayList()
			val subcategories = parcel.createStringArrayList()
			val geolocation: ArrayList<Geolocation>?
			if (parcel.readInt() == 0) {
				geolocation = null
			} else {
				val size = parcel.readInt()
				// Capacity is preallocated from the count written by writeToParcel.
				geolocation = ArrayList(size)
				for (i in 0 until size) {
					geolocation.add(Geolocation.CREATOR.createFromParcel(parcel))
				}
			}
			val membershipIcon = parcel.readString()
			// Arguments are positional, so their order must match the constructor's parameter
			// order.
			return NearByVendor(offerAvailable, commercial, membershipOffer, type, photos, trialHeader, locationtags,
				membershipHeader, id, slug, membershipOfferDefault, overlayimage, categorytags, address, averageRating,
				tractionscore, trialOffer, coverimage, name, totalRatingCount, tractionText, location, facilities,
				subcategories, geolocation, membershipIcon)
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<NearByVendor?> {
			return arrayOfNulls(size)
		}
	}

}
