/*
 * A shopping or commerce event record whose properties take their JSON keys from Gson annotations,
 * and which can move between Android components through a Parcel or Java serialization. Every
 * property is nullable and mutable. The Parcelable side is a fixed, unlabeled sequence:
 * writeToParcel emits all eighteen values in constructor order and the companion CREATOR rebuilds
 * the object by reading them back in that same order. Seventeen values are strings; customdata
 * travels as a JsonObject through Parcel's generic value methods.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property defaults to null, so an instance can be built with any subset of the named
 * arguments.
 */
data class BranchIoObject(
    @SerializedName("coupon") var coupon: String? = null,
    @SerializedName("canonicalurl") var canonicalurl: String? = null,
    @SerializedName("canonicalIdentifier") var canonicalIdentifier: String? = null,
    @SerializedName("tax") var tax: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("revenue") var revenue: String? = null,
    @SerializedName("eventdescription") var eventdescription: String? = null,
    @SerializedName("shipping") var shipping: String? = null,
    @SerializedName("affiliation") var affiliation: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("qty") var qty: String? = null,
    @SerializedName("variant") var variant: String? = null,
    @SerializedName("productname") var productname: String? = null,
    @SerializedName("searchquery") var searchquery: String? = null,
    @SerializedName("productbrand") var productbrand: String? = null,
    @SerializedName("customdata") var customdata: JsonObject? = null,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("txnid") var txnid: String? = null,
): Parcelable, Serializable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BranchIoObject> = object : Parcelable.Creator<BranchIoObject> {
        	
		// A Parcel carries no field names, so these reads must match writeToParcel one for one;
		// swapping two lines would silently put, for example, the tax value into coupon.
		override fun createFromParcel(source: Parcel): BranchIoObject {
        		return BranchIoObject(
				coupon = source.readString(),
				canonicalurl = source.readString(),
				canonicalIdentifier = source.readString(),
				tax = source.readString(),
				title = source.readString(),
				revenue = source.readString(),
				eventdescription = source.readString(),
				shipping = source.readString(),
				affiliation = source.readString(),
				price = source.readString(),
				qty = source.readString(),
				variant = source.readString(),
				productname = source.readString(),
				searchquery = source.readString(),
				productbrand = source.readString(),
				customdata = source.readValue(BranchIoObject::class.java.classLoader) as JsonObject?,
				sku = source.readString(),
				txnid = source.readString()
			)
		}

        	// Returns an array of the requested length with every slot null, for the framework to
        	// fill.
        	override fun newArray(size: Int): Array<BranchIoObject?> = arrayOfNulls(size)
	}
	}
    /**
     * Zero declares that the flattened object holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Null strings are allowed here because writeString and readString round-trip null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(coupon)
        writeString(canonicalurl)
        writeString(canonicalIdentifier)
        writeString(tax)
        writeString(title)
        writeString(revenue)
        writeString(eventdescription)
        writeString(shipping)
        writeString(affiliation)
        writeString(price)
        writeString(qty)
        writeString(variant)
        writeString(productname)
        writeString(searchquery)
        writeString(productbrand)
        // writeValue stores a type tag ahead of the value, and createFromParcel reads it back with
        // readValue and casts the result to JsonObject?.
        writeValue(customdata)
        writeString(sku)
        writeString(txnid)
    }
}
