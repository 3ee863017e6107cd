/*
 * PassesItem holds one pass-tab section as parsed by Gson from JSON, and it is also sent between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order. Strings
 * are written directly, each nested Parcelable gets an int flag first (0 for null, 1 for present),
 * and the nearBy list is written as a flag, then its size, then its items. The Parcel constructor
 * reads them back in the same order, and CREATOR calls that constructor. Any field that is added,
 * removed or moved must change in both methods at once, or every later read will be out of step.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.home.UpcomingClassesNearYou
import com.talrolio.fitternity.models.passes.hometab.Faq
import com.talrolio.fitternity.models.passes.hometab.Testimonials
import com.talrolio.fitternity.models.passes.hometab.Tnc
import com.talrolio.fitternity.models.passes.hometab.WhatCanIBook
import com.talrolio.fitternity.models.passes.hometab.WhyPass
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PassesItem(

        @field:SerializedName("tab")
        val tab: String? = null,

        @field:SerializedName("onepass_type")
        val onepassType: String? = null,

        @field:SerializedName("headerview")
        val headerview: HeaderView? = null,

        @field:SerializedName("brands")
        val brands: Brands? = null,

        @field:SerializedName("near_by")
        val nearBy: List<UpcomingClassesNearYou>? = null,

        @field:SerializedName("why_pass")
        val whyPass: WhyPass? = null,

        @field:SerializedName("things_to_know")
        val thingsToKnow: ThingsToKnow? = null,

        @field:SerializedName("passcampaign")
        val campaign: PassTabCampaignSectionData? = null,

        @field:SerializedName("header2_color")
        val header2Color: String? = null,

        @field:SerializedName("image")
        val image: String? = null,

        @field:SerializedName("header2")
        val header2: String? = null,

        @field:SerializedName("header1")
        val header1: String? = null,

        @field:SerializedName("subheader")
        val subheader: String? = null,

        @field:SerializedName("header1_color")
        val header1Color: String? = null,

        @field:SerializedName("desc_header")
        val descHeader: String? = null,

        @field:SerializedName("desc_subheader")
        val descSubheader: String? = null,

        @field:SerializedName("description")
        var description: String? = null,

        @field:SerializedName("subtitle")
        var subtitle: String? = null,

        @field:SerializedName("testimonial")
        var testimonials: Testimonials? = null,

        @field:SerializedName("faq")
        val faq: Faq? = null,

        @field:SerializedName("tnc")
        val tnc: Tnc? = null,

        @field:SerializedName("nodata")
        var noData: NoData? = null,

        @field:SerializedName("footer")
        var footer: PassPreFooter? = null,

        @field:SerializedName("contact")
        var contact: PassContact? = null,

        @field:SerializedName("what_can_i_book")
        var whatCanIBook: WhatCanIBook? = null,

        @field:SerializedName("why_pass_awesome")
        var whyOnePassAwesome: WhyOnePassAwesome? = null,

        @field:SerializedName("onepass_header")
        var onePassHeader: OnePassHeaderView? = null

) : Parcelable {
    // The arguments follow the primary constructor's declaration order, which matches the write
    // order. For each optional object, the int flag is read first and the object's creator runs
    // only when the flag is not 0.
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else HeaderView.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Brands.CREATOR.createFromParcel(source),
            // list is stored as its size followed by each item
            if (source.readInt() == 0) null else source.readInt().let { size ->
                ArrayList<UpcomingClassesNearYou>(size).apply {
                    // Example: writing a list of three items gives 1, 3 and then the three items;
                    // reading takes flag 1 and size 3, and the loop adds three items. An empty
                    // list writes 1 and 0, so it comes back as an empty list, not null.
                    repeat(size) { add(UpcomingClassesNearYou.CREATOR.createFromParcel(source)) }
                }
            },
            if (source.readInt() == 0) null else parcelableCreator<WhyPass>().createFromParcel(source),
            if (source.readInt() == 0) null else ThingsToKnow.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PassTabCampaignSectionData.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else Testimonials.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Faq.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Tnc.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else NoData.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PassPreFooter.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PassContact.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<WhatCanIBook>().createFromParcel(source),
            if (source.readInt() == 0) null else WhyOnePassAwesome.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else OnePassHeaderView.CREATOR.createFromParcel(source)
    )

    // Returns 0 because none of the written values is a special object such as a file descriptor.
    override fun describeContents() = 0

    // Inside with(dest), calls like writeInt go to the Parcel and this means the Parcel. That is
    // why the later blocks reach the item's own properties through this@PassesItem.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tab)
        writeString(onepassType)
        if (headerview == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // headerview is a val, so the null check smart-casts it and the non-null call
            // compiles. The same holds for the other val fields below.
            headerview.writeToParcel(this, flags)
        }
        if (brands == null) {
            writeInt(0)
        } else {
            writeInt(1)
            brands.writeToParcel(this, flags)
        }
        if (nearBy == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes after the presence flag, which is the order the constructor expects.
            writeInt(nearBy.size)
            for (you in nearBy) {
                you.writeToParcel(this, flags)
            }
        }
        // WhyPass is read back through kotlinx.parcelize's parcelableCreator, which returns that
        // type's Parcelable.Creator, rather than through a CREATOR field named in this code.
        if (whyPass == null) {
            writeInt(0)
        } else {
            writeInt(1)
            whyPass.writeToParcel(this, flags)
        }
        if (thingsToKnow == null) {
            writeInt(0)
        } else {
            writeInt(1)
            thingsToKnow.writeToParcel(this, flags)
        }
        if (campaign == null) {
            writeInt(0)
        } else {
            writeInt(1)
            campaign.writeToParcel(this, flags)
        }
        // These ten strings must stay in this exact order to match the ten readString calls
        // between the campaign and testimonials reads. A null string is handled by writeString and
        // readString themselves, so it needs no flag.
        writeString(header2Color)
        writeString(image)
        writeString(header2)
        writeString(header1)
        writeString(subheader)
        writeString(header1Color)
        writeString(descHeader)
        writeString(descSubheader)
        writeString(description)
        writeString(subtitle)
        // testimonials is a var, so Kotlin will not smart-cast the property after a null check.
        // Copying it into a local lets the check apply and ensures the value checked is the one
        // written.
        val testimonials = this@PassesItem.testimonials
        if (testimonials == null) {
            writeInt(0)
        } else {
            writeInt(1)
            testimonials.writeToParcel(this, flags)
        }
        if (faq == null) {
            writeInt(0)
        } else {
            writeInt(1)
            faq.writeToParcel(this, flags)
        }
        if (tnc == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tnc.writeToParcel(this, flags)
        }
        // The same local copy is used for each remaining var property, for the same smart-cast
        // reason.
        val noData = this@PassesItem.noData
        if (noData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            noData.writeToParcel(this, flags)
        }
        val footer = this@PassesItem.footer
        if (footer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            footer.writeToParcel(this, flags)
        }
        val contact = this@PassesItem.contact
        if (contact == null) {
            writeInt(0)
        } else {
            writeInt(1)
            contact.writeToParcel(this, flags)
        }
        // WhatCanIBook, like WhyPass, is read back through parcelableCreator, so it must stay a
        // type that creator can handle.
        val whatCanIBook = this@PassesItem.whatCanIBook
        if (whatCanIBook == null) {
            writeInt(0)
        } else {
            writeInt(1)
            whatCanIBook.writeToParcel(this, flags)
        }
        val whyOnePassAwesome = this@PassesItem.whyOnePassAwesome
        if (whyOnePassAwesome == null) {
            writeInt(0)
        } else {
            writeInt(1)
            whyOnePassAwesome.writeToParcel(this, flags)
        }
        val onePassHeader = this@PassesItem.onePassHeader
        if (onePassHeader == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // This is the last value written, matching the last argument read in the Parcel
            // constructor.
            onePassHeader.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassesItem> = object : Parcelable.Creator<PassesItem> {
            override fun createFromParcel(source: Parcel): PassesItem {
                return PassesItem(source)
            }

            // Returns an array of nulls of the requested size, for the framework to fill when it
            // reads arrays of PassesItem.
            override fun newArray(size: Int): Array<PassesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
