/*
 * Carries the vendor page response between Android components. Gson fills the fields from JSON
 * keys named in @SerializedName. The Parcel constructor reads the fields back in the same fixed
 * order that writeToParcel writes them, so the two methods must always change together. Most
 * nested objects are written as an int flag, 0 for null and 1 for present, followed by the
 * object's own payload. Strings and the finder field carry their own null handling, so they get no
 * flag.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.Categories
import com.talrolio.fitternity.models.home.onepasspre.PassPreFooter
import com.talrolio.fitternity.models.home.onepasspre.VendorPageBrand
import com.talrolio.fitternity.models.payPerSession.output.LiveSearchHeader
import com.talrolio.fitternity.models.payPerSession.servicepage.PendingPayment
import com.talrolio.fitternity.models.search.brandsearch.StripeData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * JSON response that omits a key therefore leaves that field at its default, which is null for
 * objects and false for the two Booleans. The order of these parameters is the positional order
 * the Parcel constructor fills, so a new field must be added to both parcel methods at the same
 * position.
 */
data class VendorPageOutputModel(

        @SerializedName("status")
        var status:Int? = null,
        @SerializedName("finder")
        var finder: Finder? = null,
        @SerializedName("trials_booked_status")
        var isTrialsBookedStatus:Boolean = false,
        @SerializedName("call_for_action_button")
        var actionButtonText:String? = null,
        @SerializedName("pending_payment")
        var pendingPayment: PendingPayment? = null,
        @SerializedName("call_for_action_text")
        var actionDescription:String? = null,
        @SerializedName("recommended_vendor")
        var recommendedVendor: RecommendedVendor? = null,
        @SerializedName("nearby_same_category")
        var nearbySameCategoryVendors: RecommendedVendor? = null,
        @SerializedName("fit_ex_title")
        var fitExTitle:String? = null,
        @SerializedName("fit_ex_sub_title")
        var fitExSubTitle:String? = null,
        @SerializedName("show_membership_bargain")
        var isShowMembershipBargain:Boolean = false,
        @SerializedName("fit_ex")
        var fitEx: FitEx? = null,
        @SerializedName("branding_data")
        var stripeData: StripeData? = null,
        @SerializedName("fitsquad")
        var fitsquad: Fitsquad? = null,
        @SerializedName("renewal_data")
        var renewal: Renewal? = null,
        @SerializedName("vendor_stripe_data")
        var vendorStripeData: VendorStripeData? = null,
        @SerializedName("total_photos_count")
        var photoCount:String? = null,
        @SerializedName("women_campaign")
        var womenCampaign: WomenCampaign? = null,
        @SerializedName("fitternity_live")
        var fitternityLive: LiveSearchHeader? = null,
        @SerializedName("call_for_action")
        var vendorCallForAction: VendorCallForAction? = null,
        @SerializedName("covid_precautions")
        var covidPrecautions: CovidPrecautions? = null,
        @SerializedName("vendor_shut")
        var vendorShut: VendorShut? = null,
        @SerializedName("extra_services")
        var extraServices: VendorWhyBuyThroughFitter? = null,
        @SerializedName("footer")
        var footer: PassPreFooter? = null,
        @SerializedName("brand")
        var brand: VendorPageBrand? = null,
        @SerializedName("saftey_image")
        var safetyImage:String? = null,

        @SerializedName("memberships_header")
        var membershipsHeader : VPMembershipBenefitsModel? = null,

        @SerializedName("memberships_campaign")
        var timerCampaign : VendorPageCampaignModel? = null,

        @SerializedName("footer_campaign")
        var footerCampaign : VendorPageCampaignModel? = null,

        @SerializedName("booking_summary_campaign")
        var bookingSummaryCampaign : VendorPageCampaignModel? = null,

        @SerializedName("covid_guidline")
        var covid_guidline : CovidGuidelinesModel? = null,

        @SerializedName("walkin_data")
        var walkin_data : VPWalkinData? = null,

        @SerializedName("explore_data")
        var exploreData : VPExploreData? = null,

        @SerializedName("categories")
        var categories : Categories? = null,

        @SerializedName("assistance_data")
        var assistanceData: VPAssistantModel? = null,

        @SerializedName("morebuttons")
        var morebuttons: List<VPMoreButtons>? = null,


        @SerializedName("campaign_scroll_data")
        var offersBenefitsCampaignsList: VPOffersBenefitsCampaignMain? = null,


        @SerializedName("know_more_data")
        var knowMoreData : VPMembershipBenefitsModel? = null,
) :Parcelable{
    // Reads values positionally, in exactly the sequence writeToParcel produced. Reading one value
    // too few or too many shifts every later read. For example, a skipped flag would make the next
    // payload's first int be taken as a presence flag. parcelableCreator<T>() and T.CREATOR both
    // give the type's Creator, whose createFromParcel reads what that type's writeToParcel wrote.
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() ==0 )null else parcel.readInt(),
            parcel.readParcelable(VendorPageOutputModel::class.java.classLoader),
            parcel.readInt()!=0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<PendingPayment>().createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0)  null else parcelableCreator<RecommendedVendor>().createFromParcel(parcel),
            if (parcel.readInt() == 0)  null else parcelableCreator<RecommendedVendor>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()!=0,
            if (parcel.readInt() == 0) null else parcelableCreator<FitEx>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StripeData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0)  null else Fitsquad.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Renewal.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorStripeData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else WomenCampaign.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LiveSearchHeader.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorCallForAction.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CovidPrecautions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorShut.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorWhyBuyThroughFitter.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PassPreFooter.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorPageBrand.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else VPMembershipBenefitsModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorPageCampaignModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorPageCampaignModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VendorPageCampaignModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CovidGuidelinesModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VPWalkinData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VPExploreData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Categories.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<VPAssistantModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // size followed by the items, each written without a null flag
                val size = parcel.readInt()
                // The list is pre-sized to the count written by writeToParcel. A count of 0 gives
                // an empty list, not null, because null is only produced by the outer flag.
                val list = ArrayList<VPMoreButtons>(size)
                // Each item is read back to back with no per-item flag, so every element written
                // must have been non-null.
                repeat(size) {
                    list.add(VPMoreButtons.CREATOR.createFromParcel(parcel))
                }
                // Example: flag 1, size 2, then two button payloads rebuild a two-element
                // ArrayList.
                list
            },
            if (parcel.readInt() == 0) null else VPOffersBenefitsCampaignMain.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VPMembershipBenefitsModel.CREATOR.createFromParcel(parcel))

    // Writes the fields in declaration order. Nullable nested objects get a 0 flag when null, or a
    // 1 flag followed by their inline payload. The flags parameter is passed unchanged to every
    // nested writer.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt cannot carry null, so a presence flag comes before the value. For example, null
        // status writes just 0, while status 200 writes 1 and then 200.
        if(status==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        // writeParcelable records its own null marker and the class name, which is why the
        // constructor reads this field with readParcelable and no separate flag.
        parcel.writeParcelable(finder, flags)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isTrialsBookedStatus) 1 else 0)
        // writeString encodes null by itself, so string fields such as this one need no presence
        // flag.
        parcel.writeString(actionButtonText)
        if(pendingPayment ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested object is written inline without its class name, so the reader must
            // already know the type. The constructor supplies the matching Creator at this
            // position.
            pendingPayment!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionDescription)
        // recommendedVendor and nearbySameCategoryVendors share the RecommendedVendor type, so
        // only their write order tells them apart on the reading side.
        if(recommendedVendor ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            recommendedVendor!!.writeToParcel(parcel, flags)
        }
        if(nearbySameCategoryVendors ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            nearbySameCategoryVendors!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(fitExTitle)
        parcel.writeString(fitExSubTitle)
        parcel.writeInt(if (isShowMembershipBargain) 1 else 0)
        if(fitEx ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            fitEx!!.writeToParcel(parcel, flags)
        }
        // stripeData is the field serialized from the JSON key "branding_data", and it is read
        // back with StripeData.CREATOR.
        if(stripeData ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            stripeData!!.writeToParcel(parcel, flags)
        }
        if(fitsquad ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            fitsquad!!.writeToParcel(parcel, flags)
        }
        if(renewal ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            renewal!!.writeToParcel(parcel, flags)
        }
        if(vendorStripeData ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            vendorStripeData!!.writeToParcel(parcel, flags)
        }
        // photoCount is kept as a String, so it goes through writeString and needs no flag.
        parcel.writeString(photoCount)
        if(womenCampaign ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            womenCampaign!!.writeToParcel(parcel, flags)
        }
        if(fitternityLive ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            fitternityLive!!.writeToParcel(parcel, flags)
        }
        if(vendorCallForAction ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            vendorCallForAction!!.writeToParcel(parcel, flags)
        }
        if(covidPrecautions ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            covidPrecautions!!.writeToParcel(parcel, flags)
        }
        if(vendorShut ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            vendorShut!!.writeToParcel(parcel, flags)
        }
        if(extraServices ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            extraServices!!.writeToParcel(parcel, flags)
        }

        if(footer ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            footer!!.writeToParcel(parcel, flags)
        }
        if(brand ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            brand!!.writeToParcel(parcel, flags)
        }
        // safetyImage is the last plain string before the block of campaign and page-section
        // objects.
        parcel.writeString(safetyImage)


        if(membershipsHeader ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            membershipsHeader!!.writeToParcel(parcel, flags)
        }
        // timerCampaign, footerCampaign and bookingSummaryCampaign all use
        // VendorPageCampaignModel. Swapping any two of these writes would silently swap their
        // values after unparcelling, with no error.
        if(timerCampaign ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            timerCampaign!!.writeToParcel(parcel, flags)
        }
        if(footerCampaign ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            footerCampaign!!.writeToParcel(parcel, flags)
        }
        if(bookingSummaryCampaign ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            bookingSummaryCampaign!!.writeToParcel(parcel, flags)
        }
        // covid_guidline and walkin_data keep their JSON-style names as Kotlin property names, so
        // they appear here under those names.
        if(covid_guidline ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            covid_guidline!!.writeToParcel(parcel, flags)
        }
        if(walkin_data ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            walkin_data!!.writeToParcel(parcel, flags)
        }
        if(exploreData ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            exploreData!!.writeToParcel(parcel, flags)
        }

        if(categories ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            categories!!.writeToParcel(parcel, flags)
        }
        if(assistanceData ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            assistanceData!!.writeToParcel(parcel, flags)
        }

        // A null list writes only 0. Otherwise the layout is flag 1, the element count, then each
        // element's payload, matching the loop in the constructor. For example, an empty list
        // writes 1 and then 0.
        if(morebuttons ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count has to be written before the elements, because the reader uses it to know
            // how many payloads follow.
            parcel.writeInt(morebuttons!!.size)
            // Elements are written without individual null flags, so the list itself holds
            // non-null VPMoreButtons values.
            morebuttons!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }


        if(offersBenefitsCampaignsList ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            offersBenefitsCampaignsList!!.writeToParcel(parcel, flags)
        }

        // knowMoreData is both the last value written and the last constructor argument read.
        // Anything appended after it must be appended in both places.
        if(knowMoreData ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            knowMoreData!!.writeToParcel(parcel, flags)
        }

    }

    // Returning 0 declares that the parcel contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field that Android
    // looks up to unparcel this type.
    companion object CREATOR : Parcelable.Creator<VendorPageOutputModel> {
        /**
         * Delegates to the Parcel constructor, which holds all of the read logic.
         */
        override fun createFromParcel(parcel: Parcel): VendorPageOutputModel {
            return VendorPageOutputModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill, and does not
         * read from any parcel.
         */
        override fun newArray(size: Int): Array<VendorPageOutputModel?> {
            return arrayOfNulls(size)
        }
    }
}
