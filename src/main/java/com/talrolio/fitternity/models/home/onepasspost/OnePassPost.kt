/*
 * Carries a pass card's display data, deserialized by Gson from the JSON keys in its annotations,
 * and moves it between Android components through Parcelable. writeToParcel flattens the thirty
 * properties in one fixed order, and the parcel-reading constructor rebuilds them in that same
 * order. CREATOR is the entry point the platform, or an enclosing parcel, uses to run that
 * constructor. Nested objects are written inline by their own writeToParcel and read back by their
 * own CREATOR, so every nested type must keep its write and read sequences matched as well.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.GroupPassData
import com.talrolio.fitternity.models.payPerSession.servicepage.ServicePageBookObject
import com.google.gson.annotations.SerializedName

/**
 * Any JSON key that is absent leaves its property null. A new property needs a matching position
 * in both writeToParcel and the parcel constructor, or every later read shifts.
 */
data class OnePassPost(
    @SerializedName("left_text")
    val leftText: String? = null,
    @SerializedName("subheader")
    val subheader: String? = null,
    @SerializedName("footer")
    val footer: List<Footer>? = null,
    @SerializedName("pass_expired")
    val passExpired: Boolean? = null,
    @SerializedName("left_value")
    val leftValue: String? = null,
    @SerializedName("pass_image")
    val passImage: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("right_text")
    val rightText: String? = null,
    @SerializedName("right_value")
    val rightValue: String? = null,
    @SerializedName("top_right_button_text")
    val topRightButtonText: String? = null,
    @SerializedName("pass_order_id")
    val passOrderId: String? = null,
    @SerializedName("tnc_text")
    val tncText: String? = null,
    @SerializedName("terms")
    val terms: String? = null,

    @SerializedName("group_pass_data")
     var groupPassData: GroupPassData? = null,
    @SerializedName("service_page")
    var servicePage: ServicePageBookObject? = null,
    @SerializedName("session_type")
    var sessionType: String? = null,
 @SerializedName("text")
    var text: String? = null,
    @SerializedName("subtext")
    var subtext: String? = null,
    @SerializedName("repeat_booking")
    var repeatBooking: Section1? = null,
    @SerializedName("footertext")
    var footertext: String? = null,
    @SerializedName("manage_pass")
    var managePass: ManageOnePass? = null,

    @SerializedName("book_btn")
    var bookBtn: BookBtn? = null,
    @SerializedName("header1")
    var header1: String? = null,
    @SerializedName("header1_color")
    var header1Color: String? = null,

    @SerializedName("header2")
    var header2: String? = null,
    @SerializedName("header2_color")
    var header2Color: String? = null,

    @SerializedName("pass_status")
    var passStatus : PassStatus? = null,


    @SerializedName("header")
    var header: String? = null,

    @SerializedName("personal_training_message")
    var personalTrainingMessage: String? = null,
    @SerializedName("pause_text")
    var pauseText: String? = null

) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Footer.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GroupPassData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ServicePageBookObject.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Section1.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ManageOnePass.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BookBtn.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PassStatus.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftText)
        parcel.writeString(subheader)
        // The footer list takes a presence flag, then a count, then each element inline. Two
        // footers write 1, 2, footer0, footer1. An empty list writes 1, 0, and null writes only 0,
        // so empty and null stay distinct after reading.
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(footer.size)
            footer.forEach { it.writeToParcel(parcel, flags) }
        }
        // The Boolean uses two ints: true writes 1,1, false writes 1,0 and null writes a single 0.
        // The reader checks the flag first, then maps a nonzero second int to true.
        if (passExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (passExpired) 1 else 0)
        }
        parcel.writeString(leftValue)
        parcel.writeString(passImage)
        parcel.writeString(name)
        parcel.writeString(rightText)
        parcel.writeString(rightValue)
        parcel.writeString(topRightButtonText)
        parcel.writeString(passOrderId)
        parcel.writeString(tncText)
        parcel.writeString(terms)
        // A mutable property cannot be smart-cast after the null check, so `!!` is used here.
        // footer and passExpired are vals and are smart-cast without it.
        if (groupPassData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groupPassData!!.writeToParcel(parcel, flags)
        }
        if (servicePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            servicePage!!.writeToParcel(parcel, flags)
        }
        // Plain strings need no flag, because Parcel's writeString stores null itself and
        // readString returns it.
        parcel.writeString(sessionType)
        parcel.writeString(text)
        parcel.writeString(subtext)
        if (repeatBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            repeatBooking!!.writeToParcel(parcel, flags)
        }
        // footertext sits between repeatBooking and managePass in both sequences, so moving it on
        // one side only would misread both objects.
        parcel.writeString(footertext)

        if (managePass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            managePass!!.writeToParcel(parcel, flags)
        }

        if (bookBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookBtn!!.writeToParcel(parcel, flags)
        }
        // These four header strings are read back in exactly this order, right before the
        // passStatus flag.
        parcel.writeString(header1)
        parcel.writeString(header1Color)
        parcel.writeString(header2)
        parcel.writeString(header2Color)

        if (passStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passStatus!!.writeToParcel(parcel, flags)
        }

        // These last three strings are read last, so nothing after them in an enclosing parcel is
        // disturbed as long as the counts match.
        parcel.writeString(header)
        parcel.writeString(personalTrainingMessage)
        parcel.writeString(pauseText)

    }

    // 0 marks that no special objects, such as file descriptors, are among the contents.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the creator through a static field named CREATOR, which is why the companion
    // object carries that name.
    companion object CREATOR : Parcelable.Creator<OnePassPost> {
        override fun createFromParcel(parcel: Parcel): OnePassPost {
            // This delegates to the parcel constructor, which must consume exactly what
            // writeToParcel produced, or any reads that follow in the same parcel go out of step.
            return OnePassPost(parcel)
        }

        override fun newArray(size: Int): Array<OnePassPost?> {
            // The array starts all null, for the caller to fill with instances.
            return arrayOfNulls(size)
        }
    }
}
