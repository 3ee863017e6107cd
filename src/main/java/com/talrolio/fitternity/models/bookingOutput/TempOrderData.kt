/*
 * Holds a temporary order record that Gson fills from the JSON keys given in each @SerializedName,
 * and lets that record travel between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order. Creator.createFromParcel reads them back in that same order as
 * positional constructor arguments, so the two methods must always be edited together. Nullable
 * ints, booleans and nested objects are each preceded by an int presence flag, and lists are
 * preceded by their size. The companion's CREATOR is the static field Android uses to rebuild
 * instances.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.vendor.MembershipProUpgrade
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import com.talrolio.fitternity.models.vendor.MembershipSummaryInfo
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use, leaving keys absent from the JSON at these defaults. The var fields (amounts, detail
 * lists, messages, membership and cashback data) can be replaced after parsing.
 */
data class TempOrderData(

		@field:SerializedName("firstname")
		val firstname: String? = null,

		@field:SerializedName("lastname")
		val lastname: String? = null,

		@field:SerializedName("phone")
		val phone: String? = null,

		@field:SerializedName("email")
		val email: String? = null,

		@field:SerializedName("orderid")
		val orderid: Int? = null,

		@field:SerializedName("txnid")
		val txnid: String? = null,

		@field:SerializedName("amount")
		val amount: Int? = null,

		@field:SerializedName("amount_final")
		var amountFinal: Int? = null,

		@field:SerializedName("productinfo")
		val productinfo: String? = null,

		@field:SerializedName("service_name")
		val serviceName: String? = null,

		@field:SerializedName("successurl")
		val successurl: String? = null,

		@field:SerializedName("hash")
		val hash: String? = null,

		@field:SerializedName("payment_related_details_for_mobile_sdk_hash")
		val paymentRelatedDetailsForMobileSdkHash: String? = null,

		@field:SerializedName("full_payment_wallet")
		val fullWalletPayment: Boolean = false,

		@field:SerializedName("order_details")
		var orderDetails: ArrayList<DetailListItem> = ArrayList(),

		@field:SerializedName("payment_details")
		val paymentDetails: PaymentDetails? = null,

		@field:SerializedName("total_amount_payable")
		var totalAmountPayable: ArrayList<DetailListItem> = ArrayList(),

		@field:SerializedName("payment_modes")
		val paymentModes: ArrayList<PaymentModesItem> = ArrayList(),

		@field:SerializedName("type")
		val type: String? = null,

		@field:SerializedName("coupon_details")
		val couponDetails: CouponDetails? = null,

		@field:SerializedName("pt_details")
		val ptDetails: PTDetails? = null,

		@field:SerializedName("quantity_details")
		val quantityDetails: QuantityDetails? = null,

		@field:SerializedName("ratecard_id")
		val rateCardId: Int = 0,

		@field:SerializedName("finder_slug")
		val finderSlug: String = "",

		@field:SerializedName("finder_name")
		val finderName: String = "",

		@field:SerializedName("finder_category")
		val finderCategory: String = "",

		@field:SerializedName("rp_subscription_id")
		val subscriptionId: String? = null,

		@field:SerializedName("rp_name")
		val subscriptionName: String? = null,

		@field:SerializedName("rp_description")
		val subscriptionDescription: String? = null,

		@field:SerializedName("rp_color")
		val subscriptionColor:String="#f7a81e",

		@field:SerializedName("rp_image")
		val subscriptionImage:String="https://static.example/images/logo.png",

		@field:SerializedName("onepass_details")
		val onePassDetails:OnePassDetails? = null,

		@field:SerializedName("easy_cancellation")
		val easyCancellation: EasyCancellation? = null,

		@field:SerializedName("premiun_session_message")
		val premiumSessionMessage: PremiumSessionMessage? = null,

		@field:SerializedName("pass_data")
		val passData:PassData ?= null,

		@field:SerializedName("insurance_data")
		val insuranceData: InsuranceData?= null,

		@field:SerializedName("auto_coupon_removed_msg")
		var autoCouponRemovedMsg:String? = null,

		@field:SerializedName("whatsapp")
		var whatsApp:WhatsAppData? = null,

		@field:SerializedName("transfer_data")
		val transferData:TransferData? = null,

		@field:SerializedName("pass_booking")
		val passBooking:Boolean? = null,

		@field:SerializedName("trial_booking")
		val trialBooking:Boolean?= null,

		@field:SerializedName("membership_regular_benefits")
		var membershipRegularBenefits: MembershipRegularBenefits? = null,

		@field:SerializedName("membership_pro")
		var membershipProUpgrade: MembershipProUpgrade? = null,

		@field:SerializedName("summary_info")
		var summary_info: MembershipSummaryInfo? = null,

		@field:SerializedName("cashback_details")
		var cashbackDetails: CashbackDetails? = null

) : Parcelable {

	// Each write here must match, in position and width, a read in createFromParcel. For example,
	// orderid = 42 writes 1 then 42, while a null orderid writes a single 0.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(firstname)
		parcel.writeString(lastname)
		parcel.writeString(phone)
		parcel.writeString(email)
		if (orderid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderid)
		}
		parcel.writeString(txnid)
		if (amount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(amount)
		}
		if (amountFinal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// amountFinal is a var, so Kotlin cannot smart-cast it after the null check, and !!
			// asserts the value just tested.
			parcel.writeInt(amountFinal!!)
		}
		parcel.writeString(productinfo)
		parcel.writeString(serviceName)
		parcel.writeString(successurl)
		parcel.writeString(hash)
		parcel.writeString(paymentRelatedDetailsForMobileSdkHash)
		// A Boolean is written as an int, 1 for true and 0 for false, and read back as readInt()
		// != 0.
		parcel.writeInt(if (fullWalletPayment) 1 else 0)
		// The element count goes first so the reader knows how many items to read. An empty list
		// writes 0 and no elements.
		parcel.writeInt(orderDetails?.size!!)
		for (list in orderDetails!!) {
			parcel.writeParcelable(list,flags)
		}
		// There is no presence flag here, because writeParcelable stores the class name itself and
		// records null when the value is null. readParcelable on the other side mirrors this.
		parcel.writeParcelable(paymentDetails, flags)
		parcel.writeInt(totalAmountPayable?.size!!)
		for (list in totalAmountPayable!!) {
			parcel.writeParcelable(list,flags)
		}
		// Items are written inline through their own writeToParcel, without a class name, so the
		// reader must use PaymentModesItem.CREATOR and not readParcelable.
		parcel.writeInt(paymentModes?.size!!)
		for (list in paymentModes!!) {
			list.writeToParcel(parcel,flags)
		}
		parcel.writeString(type)
		// After flag 1 the nested object writes its own fields inline, and the reader rebuilds it
		// with CouponDetails.CREATOR. The same pattern covers every nested object below.
		if(couponDetails==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			couponDetails.writeToParcel(parcel,flags)
		}
		if(ptDetails==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			ptDetails.writeToParcel(parcel,flags)
		}
		if(quantityDetails==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			quantityDetails.writeToParcel(parcel,flags)
		}
		// rateCardId is a non-null Int, so it is written with no presence flag.
		parcel.writeInt(rateCardId)
		// finderSlug, finderName and finderCategory are non-null Strings, and the reader applies
		// !! to them, so their slots must never carry null.
		parcel.writeString(finderSlug)
		parcel.writeString(finderName)
		parcel.writeString(finderCategory)
		parcel.writeString(subscriptionId)
		parcel.writeString(subscriptionName)
		parcel.writeString(subscriptionDescription)
		// subscriptionColor and subscriptionImage are non-null with defaults, and their slots are
		// also read back with !!.
		parcel.writeString(subscriptionColor)
		parcel.writeString(subscriptionImage)
		if(onePassDetails==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			onePassDetails.writeToParcel(parcel,flags)
		}
		if(easyCancellation==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			easyCancellation.writeToParcel(parcel,flags)
		}
		if(premiumSessionMessage==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			premiumSessionMessage.writeToParcel(parcel,flags)
		}

		if(passData==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			passData.writeToParcel(parcel,flags)
		}

		if(insuranceData==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			insuranceData.writeToParcel(parcel,flags)
		}
		// autoCouponRemovedMsg goes through writeString, which handles null itself, so it needs no
		// presence flag.
		parcel.writeString(autoCouponRemovedMsg)

		if(whatsApp==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			// whatsApp is a var, so a safe call is used instead of a smart cast after the null
			// check.
			whatsApp?.writeToParcel(parcel,flags)
		}

		if(transferData==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			transferData?.writeToParcel(parcel,flags)
		}

		// A nullable Boolean takes two ints: the presence flag, then the value. true gives 1,1,
		// false gives 1,0 and null gives only 0.
		if(passBooking==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			parcel.writeInt(if(passBooking==true) 1 else 0)
		}

		if(trialBooking==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			parcel.writeInt(if(trialBooking==true) 1 else 0)
		}

		// The membership and cashback objects are vars, written with the same flag-then-inline
		// pattern through safe calls.
		if(membershipRegularBenefits==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			membershipRegularBenefits?.writeToParcel(parcel,flags)
		}
		if(membershipProUpgrade==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			membershipProUpgrade?.writeToParcel(parcel,flags)
		}
		if(summary_info==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			summary_info?.writeToParcel(parcel,flags)
		}
		if(cashbackDetails==null){
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			cashbackDetails?.writeToParcel(parcel,flags)
		}
	}

	// Returns 0 because no field writes a file descriptor into the parcel.
	override fun describeContents(): Int {
		return 0
	}

	// Turns a parcel written by writeToParcel back into a TempOrderData. Android also uses it to
	// allocate typed arrays.
	class Creator : Parcelable.Creator<TempOrderData> {
		// Nullable values are preceded by a presence flag (0 = null).
		override fun createFromParcel(parcel: Parcel): TempOrderData {
			// The arguments are positional and their order is the same as the write order. Reading
			// one slot out of place shifts every later read onto the wrong value.
			return TempOrderData(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					arrayListOf<DetailListItem>().apply {
						// The count comes from the int that writeToParcel stored before the
						// elements. A count of 0 leaves the list empty.
						val size = parcel.readInt()
						for (i in 0 until size) {
							// TempOrderData's class loader is passed so that readParcelable can
							// resolve the DetailListItem class named in the parcel.
							add(parcel.readParcelable(TempOrderData::class.java.classLoader))
						}
					},
					parcel.readParcelable(TempOrderData::class.java.classLoader),
					arrayListOf<DetailListItem>().apply {
						val size = parcel.readInt()
						for (i in 0 until size) {
							// This mirrors totalAmountPayable, which was written after
							// paymentDetails, so it is read after the paymentDetails slot above.
							add(parcel.readParcelable(TempOrderData::class.java.classLoader))
						}
					},
					arrayListOf<PaymentModesItem>().apply {
						val size = parcel.readInt()
						for (i in 0 until size) {
							// These items carry no class-name header, so they are rebuilt directly
							// through their CREATOR for each of the counted slots.
							add(PaymentModesItem.CREATOR.createFromParcel(parcel))
						}
					},
					parcel.readString(),
					if (parcel.readInt() != 0) CouponDetails.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) PTDetails.CREATOR.createFromParcel(parcel) else null ,
					if (parcel.readInt() != 0) QuantityDetails.CREATOR.createFromParcel(parcel) else null ,
					parcel.readInt() ,
					parcel.readString()!! ,
					parcel.readString()!! ,
					parcel.readString()!! ,
					parcel.readString() ,
					parcel.readString() ,
					parcel.readString() ,
					parcel.readString()!! ,
					parcel.readString()!! ,
					if (parcel.readInt() != 0) OnePassDetails.CREATOR.createFromParcel(parcel) else null ,
					if (parcel.readInt() != 0) EasyCancellation.CREATOR.createFromParcel(parcel) else null ,
					if (parcel.readInt() != 0) PremiumSessionMessage.CREATOR.createFromParcel(parcel) else null ,
					if (parcel.readInt() != 0) PassData.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) InsuranceData.CREATOR.createFromParcel(parcel) else null,
					parcel.readString(),
					if (parcel.readInt() != 0) WhatsAppData.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) TransferData.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null ,
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
					if (parcel.readInt() != 0) MembershipRegularBenefits.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) MembershipProUpgrade.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) MembershipSummaryInfo.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) CashbackDetails.CREATOR.createFromParcel(parcel) else null)
		}

		/**
		 * Returns an array of nulls of the requested length, which Android fills as it reads each
		 * item.
		 */
		override fun newArray(size: Int): Array<TempOrderData?> {
			return arrayOfNulls(size)
		}
	}

	// Android looks up a static field named CREATOR on any Parcelable class when it unparcels one.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TempOrderData> = Creator()
	}
}
