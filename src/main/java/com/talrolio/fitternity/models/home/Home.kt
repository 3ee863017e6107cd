/*
 * Home is the home-screen payload that Gson fills from JSON keys named by @SerializedName, and
 * that can be passed between Android components as a Parcelable. Flattening and rebuilding are two
 * halves of one contract: writeToParcel emits the fields in constructor order, and the private
 * Parcel constructor reads them back in exactly that order, so the two must always change
 * together. Nullable objects and boxed values carry a leading int flag, where 1 means a value
 * follows and 0 means null. Lists carry the flag and then their size. Strings and the string list
 * encode null themselves. The CREATOR companion is how the Android framework reaches the private
 * constructor.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.onepasspost.OnePassPost
import com.talrolio.fitternity.models.home.onepasspre.OnepassPre
import com.talrolio.fitternity.models.payPerSession.output.LiveSearchHeader
import com.talrolio.fitternity.models.rest.Collections
import com.talrolio.fitternity.models.rest.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Home(

    @SerializedName("categories")
    @Expose
    var categories: Categories? = null,
    @SerializedName("locations")
    @Expose
    var locations: List<Location?>? = ArrayList(),
    @SerializedName("city_name")
    @Expose
    var cityName: String? = null,
    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null,
    @SerializedName("collections")
    @Expose
    var collections: List<Collections>? = ArrayList(),
    @SerializedName("banner")
    @Expose
    var banner: String? = null,
    @SerializedName("upcoming_new")
    @Expose
    var upcoming: List<Upcoming>? = ArrayList(),
    @SerializedName("campaign")
    @Expose
    var campaign: Campaign? = null,
    @SerializedName("near_by_vendor")
    @Expose
    var nearByVendor: List<NearByVendor?>? = null,
    @SerializedName("campaigns")
    @Expose
    var campaigns: CampaignMain? = null,
    @SerializedName("trendingheader")
    @Expose
    var trendingHeader: String? = null,
    @SerializedName("trendingsubheader")
    @Expose
    var treandingSubHeader: String? = null,
    @SerializedName("categoryheader")
    @Expose
    var categoryHeader: String? = null,
    @SerializedName("categorysubheader")
    @Expose
    var categorySubHeader: String? = null,
    @SerializedName("fitex")
    var fitEx: FitEx? = null,
    @SerializedName("fitsquad_upgrade")
    var fitsquadUpgrade: FitsquadUpgrade? = null,
    @SerializedName("session_packs")
    @Expose
    var sessionPacks: List<SessionPacks>? = null,
    @SerializedName("health")
    @Expose
    var health: Health? = null,
    @SerializedName("health_popup")
    @Expose
    var healthPopup: HealthPopup? = null,
    @SerializedName("dob_popup")
    @Expose
    val dobPopup: DobPopup? = null,
    @SerializedName("isSessionExpired")
    @Expose
    var isSessionExpired :Boolean =false,
    @SerializedName("nodata")
    @Expose
    var noData : NoData?=null,
    @SerializedName("flexipass")
    @Expose
    val flexiPass :FlexiPass?=null,
    @SerializedName("flexipass_small")
    @Expose
    val flexipassSmall :FlexipassSmall?=null,
    @SerializedName("boughtflexipass")
    @Expose
    val boughtFlexiPass :BoughtFlexiPass?=null,
    @SerializedName("non_reliance")
    @Expose
    val nonReliance :NonReliance?=null,
    @SerializedName("onepass_pre")
    @Expose
    val onepassPre :OnepassPre?=null,
    @SerializedName("onepass_post")
    @Expose
    val onePassPost :OnePassPost?=null,
    @SerializedName("load_trending_vendors")
    @Expose
    val loadTrendingVendors:Boolean=false,
    @SerializedName("popup_data")
    @Expose
    val popupData: PopupData?=null,
    @SerializedName("fitternity_live")
    var fitternityLive: LiveSearchHeader? = null,
    @SerializedName("announcement")
    var announcement: Announcements? = null,
    @SerializedName("announcement_status")
    var announcementStatus: Boolean? = null,
    @SerializedName("section_orders")
    var sectionOrders:List<String>?=null,
    @SerializedName("product_chips")
    var productOptions : List<ProductChips>?=null,
    @SerializedName("upcoming_classes")
    var upcomingClasses : UpcomingClassesNearYou ?= null,
    @SerializedName("fitness_centres")
    var fitnessCentres:UpcomingClassesNearYou?= null,
    @SerializedName("offerings")
    var offerings : DashOfferings ?= null,
    @SerializedName("challenge")
    var challenge : Challenge ?= null,
    @SerializedName("fit_tv")
    var fitTv : FitTv?= null,
    @SerializedName("personal_training")
    var personalTraining :PersonalTraining ?= null,
    @SerializedName("product_tags")
    var productTags: List<ProductChips> ?=null,
    @SerializedName("corporate_user")
    var corporate_user: CorporateUser? = null,
    @SerializedName("contact_us_customer_number")
    var contact_us_customer_number: String? = null,
    @SerializedName("banners_autoScroll")
    var bannersAutoScroll: Boolean? = null,
    @SerializedName("banner_scroll_duration")
    var bannerScrollDuration: Long? = null,
    @SerializedName("stay_fit_at_home")
    var stayFitAtHome: DashboardStayFitAtHome? = null,
    @SerializedName("onepass")
    var onepass: DashboardOnePassData? = null,
    @SerializedName("is_pass")
    var isPass: Boolean? = null,
    @SerializedName("onepass_active")
    var onepass_active: DashboardOnePassActive? = null,
    @SerializedName("flash_offer")
    var imageCampaign: DashboardImageCampaignModel? = null
): Serializable, Parcelable {
    // Every nullable value is preceded by a presence flag; lists additionally by their size.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Categories.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size is read only after the presence flag was 1, mirroring writeToParcel; a null
            // list writes just the flag 0, and an empty list writes 1 then size 0, so it comes
            // back as an empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<Location?>(size)
            for (i in 0 until size) {
                // writeParcelable stores the class name before the object, so the matching read
                // must be readParcelable with a class loader that can resolve Location; a null
                // element was written as a null marker and comes back as null here.
                list.add(parcel.readParcelable<Location>(Home::class.java.classLoader))
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Collections, like locations and nearByVendor, go through
            // writeParcelable/readParcelable, so each element carries its class name; this differs
            // from the lists below that call a CREATOR directly.
            val size = parcel.readInt()
            val list = ArrayList<Collections?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<Collections>(Home::class.java.classLoader))
            }
            // The cast is unchecked, which is why the constructor suppresses UNCHECKED_CAST; it
            // neither copies nor filters, so a null element read above stays in the returned list.
            list as List<Collections>
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Upcoming elements were written with item.writeToParcel and no class name, so they
            // must be read straight through Upcoming.CREATOR; switching either side to the
            // writeParcelable form alone would misalign every field read after this one.
            val size = parcel.readInt()
            val list = ArrayList<Upcoming>(size)
            for (i in 0 until size) {
                list.add(Upcoming.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else Campaign.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Element type is nullable because readParcelable can return null for an entry that
            // was null when written.
            val size = parcel.readInt()
            val list = ArrayList<NearByVendor?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<NearByVendor>(Home::class.java.classLoader))
            }
            list
        },
        if (parcel.readInt() == 0) null else CampaignMain.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FitEx.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FitsquadUpgrade.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Same flag, size and direct-CREATOR layout as the Upcoming list; for two packs the
            // parcel holds 1, 2, then the two packs' own fields back to back.
            val size = parcel.readInt()
            val list = ArrayList<SessionPacks>(size)
            for (i in 0 until size) {
                list.add(SessionPacks.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else Health.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HealthPopup.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DobPopup.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else NoData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FlexiPass.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FlexipassSmall.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BoughtFlexiPass.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NonReliance.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OnepassPre.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OnePassPost.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else PopupData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LiveSearchHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Announcements.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            // This list rebuilds productOptions. productTags uses an identical block further down,
            // and the two are told apart only by their position in the sequence.
            val size = parcel.readInt()
            val list = ArrayList<ProductChips>(size)
            for (i in 0 until size) {
                list.add(ProductChips.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else UpcomingClassesNearYou.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UpcomingClassesNearYou.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DashOfferings.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Challenge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FitTv.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PersonalTraining.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Second ProductChips list, for productTags; it is read after personalTraining because
            // writeToParcel writes it after personalTraining.
            val size = parcel.readInt()
            val list = ArrayList<ProductChips>(size)
            for (i in 0 until size) {
                list.add(ProductChips.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else CorporateUser.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else DashboardStayFitAtHome.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DashboardOnePassData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else DashboardOnePassActive.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DashboardImageCampaignModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Returning 0 declares no special contents, such as file descriptors, in the flattened form.
    override fun describeContents(): Int {
        return 0
    }

    // Each block here has a counterpart at the same position in the private constructor, and every
    // read there consumes exactly the ints, longs, strings and objects written here. A new
    // property has to be added at the same point in both places, or every later field is read from
    // the wrong offset.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The properties are var, so Kotlin cannot smart-cast them after the null check; the
            // !! only restates what the preceding check already guarantees on this thread.
            categories!!.writeToParcel(parcel, flags)
        }
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Worked layout: locations holding two entries writes 1, then 2, then two
            // class-name-tagged parcelables. An empty list writes 1, 0, and null writes only 0.
            parcel.writeInt(locations!!.size)
            for (location in locations!!) {
                parcel.writeParcelable(location, flags)
            }
        }
        // writeString records null itself, so cityName needs no separate flag, and the constructor
        // reads it with a bare readString.
        parcel.writeString(cityName)
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boxed Int needs the flag so null can be told apart from a real value: cityId 42
            // writes 1, 42, while null writes only 0, which the constructor turns back into null.
            parcel.writeInt(cityId!!)
        }
        if (collections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collections!!.size)
            for (collection in collections!!) {
                parcel.writeParcelable(collection, flags)
            }
        }
        parcel.writeString(banner)
        if (upcoming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upcoming!!.size)
            for (item in upcoming!!) {
                // Each Upcoming writes its own fields directly with no class name, matching
                // Upcoming.CREATOR.createFromParcel on the read side.
                item.writeToParcel(parcel, flags)
            }
        }
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign!!.writeToParcel(parcel, flags)
        }
        if (nearByVendor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearByVendor!!.size)
            for (vendor in nearByVendor!!) {
                parcel.writeParcelable(vendor, flags)
            }
        }
        if (campaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaigns!!.writeToParcel(parcel, flags)
        }
        // These four headers are plain strings written consecutively; their order must match the
        // four readString calls after the campaigns read.
        parcel.writeString(trendingHeader)
        parcel.writeString(treandingSubHeader)
        parcel.writeString(categoryHeader)
        parcel.writeString(categorySubHeader)
        if (fitEx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitEx!!.writeToParcel(parcel, flags)
        }
        if (fitsquadUpgrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitsquadUpgrade!!.writeToParcel(parcel, flags)
        }
        if (sessionPacks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionPacks!!.size)
            for (packs in sessionPacks!!) {
                packs.writeToParcel(parcel, flags)
            }
        }
        if (health == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            health!!.writeToParcel(parcel, flags)
        }
        if (healthPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            healthPopup!!.writeToParcel(parcel, flags)
        }
        if (dobPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dobPopup!!.writeToParcel(parcel, flags)
        }
        // isSessionExpired is a non-null Boolean, so it takes a single int with no flag, 1 for
        // true and 0 for false, read back as readInt() != 0.
        parcel.writeInt(if (isSessionExpired) 1 else 0)
        if (noData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noData!!.writeToParcel(parcel, flags)
        }
        if (flexiPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flexiPass!!.writeToParcel(parcel, flags)
        }
        if (flexipassSmall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flexipassSmall!!.writeToParcel(parcel, flags)
        }
        if (boughtFlexiPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            boughtFlexiPass!!.writeToParcel(parcel, flags)
        }
        if (nonReliance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonReliance!!.writeToParcel(parcel, flags)
        }
        if (onepassPre == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onepassPre!!.writeToParcel(parcel, flags)
        }
        if (onePassPost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onePassPost!!.writeToParcel(parcel, flags)
        }
        // Like isSessionExpired, loadTrendingVendors is non-null and takes a single int with no
        // presence flag.
        parcel.writeInt(if (loadTrendingVendors) 1 else 0)
        if (popupData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popupData!!.writeToParcel(parcel, flags)
        }
        if (fitternityLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitternityLive!!.writeToParcel(parcel, flags)
        }
        if (announcement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            announcement!!.writeToParcel(parcel, flags)
        }
        if (announcementStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints when present: true gives 1, 1, false gives 1, 0,
            // and null gives just 0. The read side checks the flag before turning the second int
            // into a Boolean.
            parcel.writeInt(if (announcementStatus!!) 1 else 0)
        }
        // writeStringList records null or the element count itself, and createStringArrayList
        // reverses it, so sectionOrders needs no extra flag.
        parcel.writeStringList(sectionOrders)
        if (productOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productOptions!!.size)
            for (chips in productOptions!!) {
                chips.writeToParcel(parcel, flags)
            }
        }
        if (upcomingClasses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // upcomingClasses and fitnessCentres share the type UpcomingClassesNearYou, so only
            // this write order (upcomingClasses first) keeps them from swapping on the read side.
            upcomingClasses!!.writeToParcel(parcel, flags)
        }
        if (fitnessCentres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitnessCentres!!.writeToParcel(parcel, flags)
        }
        if (offerings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offerings!!.writeToParcel(parcel, flags)
        }
        if (challenge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            challenge!!.writeToParcel(parcel, flags)
        }
        if (fitTv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitTv!!.writeToParcel(parcel, flags)
        }
        if (personalTraining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalTraining!!.writeToParcel(parcel, flags)
        }
        if (productTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // productTags uses the same flag, size and direct-write layout as productOptions
            // above.
            parcel.writeInt(productTags!!.size)
            for (chips in productTags!!) {
                chips.writeToParcel(parcel, flags)
            }
        }
        if (corporate_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            corporate_user!!.writeToParcel(parcel, flags)
        }
        // The customer number is a nullable string and, like the other strings, relies on
        // writeString's own null handling.
        parcel.writeString(contact_us_customer_number)
        if (bannersAutoScroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bannersAutoScroll!!) 1 else 0)
        }
        if (bannerScrollDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The duration is written as a long after its flag, matching the readLong in the
            // constructor; writing it as an int would shift everything after it.
            parcel.writeLong(bannerScrollDuration!!)
        }
        if (stayFitAtHome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stayFitAtHome!!.writeToParcel(parcel, flags)
        }
        if (onepass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onepass!!.writeToParcel(parcel, flags)
        }
        if (isPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isPass follows the same two-int scheme as announcementStatus and bannersAutoScroll.
            parcel.writeInt(if (isPass!!) 1 else 0)
        }
        if (onepass_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onepass_active!!.writeToParcel(parcel, flags)
        }
        if (imageCampaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // imageCampaign is the last value written, and its read is the last argument of the
            // private constructor. Anything appended later must go after it in both places.
            imageCampaign!!.writeToParcel(parcel, flags)
        }
    }

    // Naming the companion CREATOR makes Kotlin emit a static field of that name on Home, which is
    // where the Android framework looks for a Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            // This is the only way outside code reaches the private Parcel constructor, so every
            // unparcelling of a Home goes through the read order defined there.
            return Home(parcel)
        }

        override fun newArray(size: Int): Array<Home?> {
            // The framework fills the returned array afterwards; every slot starts as null, so the
            // element type must be Home?.
            return arrayOfNulls(size)
        }
    }
}
