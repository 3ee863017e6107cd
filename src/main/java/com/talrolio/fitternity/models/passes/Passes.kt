/*
 * Holds a pass screen's data read by Gson from JSON, using the keys in each SerializedName,
 * together with nested group-pass types that are also read from that JSON. Every class implements
 * Parcelable by hand, so it can be written to an Android Parcel and rebuilt from it. Each
 * writeToParcel writes the fields in constructor order, and the matching CREATOR reads them back
 * in that same order. Each nullable non-string field is preceded by an int flag (0 for null, 1 for
 * present), and each list is preceded by its size. toPass copies a few display fields into a
 * separate Pass object.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.onepasspre.Description
import com.talrolio.fitternity.models.home.onepasspre.PassPreFooter
import com.talrolio.fitternity.models.home.onepasspre.PassTabCampaignSectionData
import com.talrolio.fitternity.models.passes.success.Pass
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its field null; the
 * Parcel format below has to carry that null through so that readers see the same state after
 * rebuilding.
 */
data class Passes(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("subheader")
    val subheader: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("card_header")
    val cardHeader: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("offerings")
    val offerings: List<Offerings>? = null,
    @SerializedName("why_pass")
    val whyPass: WhyPass? = null,
    @SerializedName("remarks")
    val remarks: Remarks? = null,
    @SerializedName("image1")
    val image1: String? = null,
    @SerializedName("image2")
    val image2: String? = null,
    @SerializedName("local_pass")
    val localPass: LocalPass? = null,
    @SerializedName("header1")
    val header1: String? = null,
    @SerializedName("header1_color")
    val header1Color: String? = null,
    @SerializedName("header2")
    val header2: String? = null,
    @SerializedName("header2_color")
    val header2Color: String? = null,
    @SerializedName("pass_type")
    val passType: String? = null,
    @SerializedName("about_pass")
    val aboutPass: AboutPass? = null,
    @SerializedName("coupons")
    val coupons: Coupons? = null,
    @SerializedName("tnc")
    val tnc: Tnc? = null,
    @SerializedName("group_pass")
    var groupPass: List<GroupPass>? = null,
    @SerializedName("onepass_virtual")
    var isVirtualPass: Boolean? = null,
    @SerializedName("desc_header")
    var descHeader: String? = null,
    @SerializedName("tab")
    var tab: String? = null,
    @SerializedName("onepass_type")
    var onepassType: String? = null,
    @SerializedName("description")
    var description: Description? = null,
    @SerializedName("campaign")
    var campaign: PassTabCampaignSectionData? = null,
    @SerializedName("checkout")
    var checkout: PassPreFooter? = null,
    @SerializedName("plans")
    var Plans: List<Offerings>? = null,
    @SerializedName("footer")
    val footer: PassPreFooter? = null,
    @SerializedName("isLite")
    var isLite: Boolean? = null,
    @SerializedName("feature")
    var feature: PassFeature? = null,
    @SerializedName("onepass_branding")
    val onepassBranding: OnePassCashbackOfferObject? = null
) : Parcelable {

    // Only seven fields are carried over, and they are renamed on the way: this object's header
    // becomes Pass.header1 and text becomes Pass.header2, while this class's own header1 and
    // header2 are not used; every other field is dropped.
    fun toPass(): Pass {
        return Pass(
         image = image,
         header1 = header,
         header2 = text,
         image1 = image1,
         image2 = image2,
         subheader = subheader,
         cardHeader = cardHeader,
        )
    }

    // Parcel layout: name, image, then description as flag, count and items, then ratecard in the
    // same form, then bestVale as flag and value; the JSON key for bestVale is "best_vale" as
    // written.
    data class GroupPass(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("description")
        var description: List<GroupPassDescription>? = null,
        @SerializedName("ratecards")
        var ratecard: List<Ratecard>? = null,
        @SerializedName("best_vale")
        var bestVale: Boolean? = null
    ) : Parcelable {

        /**
         * The write order here must match the read order in createFromParcel exactly, because a
         * Parcel holds no field names and reading is purely positional.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(image)
            // A null list writes only 0, but an empty list writes 1 and then a count of 0, so the
            // reader can rebuild null and empty as distinct values.
            if (description == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written before the items, so the reader knows how many elements to
                // read back before the next field begins.
                parcel.writeInt(description!!.size)
                description!!.forEach {
                    // Each element writes itself inline with no flag of its own, so the list's
                    // elements cannot be null; the element type is non-null.
                    it.writeToParcel(parcel, flags)
                }
            }
            if (ratecard == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ratecard!!.size)
                ratecard!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // Nullable Booleans take two ints: null writes 0; false writes 1 then 0; true writes 1
            // then 1.
            if (bestVale == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (bestVale == false) 0 else 1)
            }
        }

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable framework uses this CREATOR to rebuild instances and arrays; parent
         * classes also call it directly to read nested GroupPass items.
         */
        companion object CREATOR : Parcelable.Creator<GroupPass> {
            override fun createFromParcel(parcel: Parcel): GroupPass {
                // The arguments are positional and follow constructor order, so each read lines up
                // with the matching write above; reordering either side shifts every later field.
                return GroupPass(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The count is read only after a nonzero flag. For example, the ints 1, 2
                        // followed by two encoded descriptions yield a list of two items, while a
                        // lone 0 yields null.
                        val count = parcel.readInt()
                        val temp = ArrayList<GroupPassDescription>(count)
                        repeat(count) {
                            temp.add(GroupPassDescription.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        val temp = ArrayList<Ratecard>(count)
                        repeat(count) {
                            temp.add(Ratecard.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of the requested size with every slot null, for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<GroupPass?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parcel layout: title, subTitle and description as strings, then isAvailable as flag and
    // value, then learnMore as flag and nested body.
    data class GroupPassDescription(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("sub_title")
        var subTitle: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("isAvailable")
        var isAvailable: Boolean? = null,
        @SerializedName("learn_more")
        var learnMore: GroupPassLearnMore? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(description)
            // The same three-state Boolean encoding as bestVale: 0 for null, otherwise 1 followed
            // by 0 or 1.
            if (isAvailable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isAvailable == false) 0 else 1)
            }
            // learnMore writes its own fields directly after the flag, so its layout is nested
            // inside this one.
            if (learnMore == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                learnMore!!.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupPassDescription> {
            /**
             * Reads three strings, then the two-int Boolean, then the optional nested learnMore,
             * in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel): GroupPassDescription {
                return GroupPassDescription(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else GroupPassLearnMore.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GroupPassDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parcel layout: text and url as strings, then the popup as a presence flag followed by its
    // nested body.
    data class GroupPassLearnMore(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("popup")
        var groupPassLearnMorePopup: GroupPassLearnMorePopup? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(url)
            // A popup is written only when present, and the reader calls
            // GroupPassLearnMorePopup.CREATOR only after it sees flag 1.
            if (groupPassLearnMorePopup == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                groupPassLearnMorePopup!!.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupPassLearnMore> {
            override fun createFromParcel(parcel: Parcel): GroupPassLearnMore {
                // Each readString returns null when a null was written, so text and url need no
                // separate flag.
                return GroupPassLearnMore(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else GroupPassLearnMorePopup.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GroupPassLearnMore?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parcel layout: header, then trainers as flag and body, then info as flag, count and items,
    // then ratecards in the same list form.
    data class GroupPassLearnMorePopup(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("trainers")
        var trainers: GroupPassPopupTrainers? = null,
        @SerializedName("info")
        var info: List<GroupPassPopupInfo>? = null,
        @SerializedName("ratecards")
        var ratecards: List<Ratecard>? = null
    ) : Parcelable {

        /**
         * Three optional parts follow the header, and each one is framed separately, so any
         * combination of null and present values survives the round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(header)
            if (trainers == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                trainers!!.writeToParcel(parcel, flags)
            }
            if (info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(info!!.size)
                info!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // This ratecards list uses the same flag-and-count framing as GroupPass.ratecard, and
            // it is read back with Ratecard.CREATOR.
            if (ratecards == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ratecards!!.size)
                ratecards!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupPassLearnMorePopup> {
            override fun createFromParcel(parcel: Parcel): GroupPassLearnMorePopup {
                // The reads run in write order: the string header, the optional trainers, then two
                // optional lists whose sizes are read before their items.
                return GroupPassLearnMorePopup(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else GroupPassPopupTrainers.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        val temp = ArrayList<GroupPassPopupInfo>(count)
                        repeat(count) {
                            temp.add(GroupPassPopupInfo.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        val temp = ArrayList<Ratecard>(count)
                        repeat(count) {
                            temp.add(Ratecard.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    }
                )
            }

            override fun newArray(size: Int): Array<GroupPassLearnMorePopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parcel layout: header and categoryBackgroundColor as strings, then data as flag, count and
    // items.
    data class GroupPassPopupTrainers(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("category_background_color")
        var categoryBackgroundColor: String? = null,
        @SerializedName("data")
        var data: List<GroupPassPopupTrainersData>? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(header)
            parcel.writeString(categoryBackgroundColor)
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(data!!.size)
                data!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupPassPopupTrainers> {
            override fun createFromParcel(parcel: Parcel): GroupPassPopupTrainers {
                // The data list is rebuilt only when its flag is nonzero; it is presized to the
                // count that was read, then filled by reading that many items.
                return GroupPassPopupTrainers(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        val temp = ArrayList<GroupPassPopupTrainersData>(count)
                        repeat(count) {
                            temp.add(GroupPassPopupTrainersData.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    }
                )
            }

            override fun newArray(size: Int): Array<GroupPassPopupTrainers?> {
                return arrayOfNulls(size)
            }
        }
    }

    // All four fields are strings, so no presence flags are needed; writeString already encodes
    // null, and readString returns it.
    data class GroupPassPopupTrainersData(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("category")
        var category: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("category_background_color")
        var categoryBackgroundColor: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(category)
            parcel.writeString(image)
            parcel.writeString(categoryBackgroundColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupPassPopupTrainersData> {
            override fun createFromParcel(parcel: Parcel): GroupPassPopupTrainersData {
                return GroupPassPopupTrainersData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<GroupPassPopupTrainersData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Like the trainer data, this holds four plain strings, written and read in the same order
    // with no flags.
    data class GroupPassPopupInfo(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("title_color")
        var titleColor: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeString(title)
            parcel.writeString(text)
            parcel.writeString(titleColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupPassPopupInfo> {
            override fun createFromParcel(parcel: Parcel): GroupPassPopupInfo {
                return GroupPassPopupInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<GroupPassPopupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Writes all 32 fields in constructor order; the nested Offerings, WhyPass, Remarks and other
    // types each append their own bytes inline after a presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(subheader)
        parcel.writeString(header)
        parcel.writeString(cardHeader)
        parcel.writeString(text)
        // offerings is a val, so Kotlin smart-casts it after the null check; the var fields
        // further down use !! instead, because a mutable property cannot be smart-cast.
        if (offerings==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(offerings.size)
            offerings.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (whyPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            whyPass.writeToParcel(parcel, flags)
        }
        if (remarks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remarks.writeToParcel(parcel, flags)
        }
        parcel.writeString(image1)
        parcel.writeString(image2)
        if (localPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localPass.writeToParcel(parcel, flags)
        }
        parcel.writeString(header1)
        parcel.writeString(header1Color)
        parcel.writeString(header2)
        parcel.writeString(header2Color)
        parcel.writeString(passType)
        if (aboutPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aboutPass.writeToParcel(parcel, flags)
        }
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupons.writeToParcel(parcel, flags)
        }
        if (tnc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tnc.writeToParcel(parcel, flags)
        }
        // groupPass uses the flag, count and items framing, and each GroupPass then writes its own
        // nested layout.
        if (groupPass==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(groupPass!!.size)
            groupPass!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        // isVirtualPass, written under the "onepass_virtual" key, uses the two-int Boolean
        // encoding: 0 for null, otherwise 1 and then 0 or 1.
        if (isVirtualPass==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isVirtualPass==false) 0 else 1)
        }
        parcel.writeString(descHeader)
        parcel.writeString(tab)
        parcel.writeString(onepassType)
        if (description == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            description!!.writeToParcel(parcel,flags)
        }
        if (campaign==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            campaign!!.writeToParcel(parcel, flags)
        }
        if (checkout==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            checkout!!.writeToParcel(parcel,flags)
        }
        // Plans holds Offerings, like offerings, and uses the same framing; the reader must
        // rebuild it with Offerings.CREATOR at this exact position.
        if (Plans == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(Plans!!.size)
            Plans!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        // footer and checkout are both PassPreFooter, so a swap between them would not fail while
        // reading; it would silently put each value in the other field.
        if (footer == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            footer.writeToParcel(parcel,flags)
        }

        // isLite uses the same two-int Boolean encoding as isVirtualPass.
        if (isLite==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isLite==false) 0 else 1)
        }
        if (feature==null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            feature!!.writeToParcel(parcel, flags)
        }
        // onepassBranding is the last field written; a new field must be added at the same
        // position here, in the constructor and in createFromParcel.
        if (onepassBranding==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            onepassBranding.writeToParcel(parcel, flags )
        }
    }

    // Returns 0, so no special parcel contents are declared.
    override fun describeContents(): Int {
        return 0
     }

    // Rebuilds a Passes object by reading the Parcel back in the order writeToParcel wrote it.
    companion object CREATOR : Parcelable.Creator<Passes> {
        override fun createFromParcel(parcel: Parcel): Passes {
            // The 32 positional arguments map one-to-one onto the constructor. For example, the
            // sixth argument is offerings and the seventh is whyPass, so the offerings list must
            // be read completely before the whyPass flag is read.
            return Passes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else {
                    // The count follows a nonzero flag; the list is presized to it and then filled
                    // by reading that many Offerings.
                    val count=parcel.readInt()
                    val temp=ArrayList<Offerings>(count)
                    repeat(count){
                        temp.add(Offerings.CREATOR.createFromParcel(parcel))
                    }
                    temp
                },
                if (parcel.readInt()==0) null else WhyPass.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Remarks.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else LocalPass.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else AboutPass.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else Coupons.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else Tnc.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else {
                    // Rebuilds groupPass from its count, then calls GroupPass.CREATOR once for
                    // each element.
                    val count=parcel.readInt()
                    val temp=ArrayList<GroupPass>(count)
                    repeat(count){
                        temp.add(GroupPass.CREATOR.createFromParcel(parcel))
                    }
                    temp
                },
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else Description.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else PassTabCampaignSectionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else PassPreFooter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else {
                    // This list fills the Plans parameter; it sits after checkout and before
                    // footer, which matches the write order.
                    val count=parcel.readInt()
                    val temp=ArrayList<Offerings>(count)
                    repeat(count){
                        temp.add(Offerings.CREATOR.createFromParcel(parcel))
                    }
                    temp
                },
                if (parcel.readInt()==0) null else PassPreFooter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                if (parcel.readInt()==0) null else PassFeature.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else OnePassCashbackOfferObject.CREATOR.createFromParcel(parcel)

                )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * with Passes instances.
         */
        override fun newArray(size: Int): Array<Passes?> {
            return arrayOfNulls(size)
        }
    }
}
