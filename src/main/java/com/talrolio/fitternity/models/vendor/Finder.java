/*
 * Holds one vendor record as Gson maps it from the JSON keys named in each @SerializedName, and
 * lets Android pass it between components as a Parcelable. Gson fills the fields by reflection
 * through the public no-arg constructor, so field initializers supply defaults for absent keys,
 * and callers then read and change values through the getters and setters. writeToParcel flattens
 * a subset of the fields into a Parcel in one fixed sequence. CREATOR rebuilds an instance through
 * the protected Parcel constructor, which must read the same values in the same sequence. Fields
 * left out of that sequence survive JSON parsing but come back at their initial values after a
 * Parcel round trip.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.passes.OnePassSessionMessage;
import com.talrolio.fitternity.models.passes.OnePassVPComingSoon;
import com.talrolio.fitternity.models.passes.OnePassVendorClasses;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Multiaddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Finder implements Parcelable {


    /**
     * Boxed, so a response without _id leaves it null rather than 0, and writeValue/readValue
     * carry that null across a Parcel.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    /**
     * Boxed like id, so a missing rating stays null instead of becoming 0.0 and can be told apart
     * from a real zero.
     */
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    /**
     * Nested Parcelable, written with writeParcelable and read back with Contact's class loader,
     * so Contact must itself implement Parcelable.
     */
    @SerializedName("contact")
    @Expose
    private Contact contact;
    /**
     * Coordinates are kept as the strings the JSON gives; nothing in this class parses them into
     * numbers.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    /**
     * Starts as an empty list, so a response without "photos" yields an empty list rather than
     * null, as long as no setter replaces it with null.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = new ArrayList<Photo>();
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Stored as raw text; this class applies no meaning to the status value.
     */
    @SerializedName("commercial_type_status")
    @Expose
    private String commercialTypeStatus;
    @SerializedName("business_type_status")
    @Expose
    private String businessTypeStatus;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * Has no initializer, unlike photos, so it is null when the JSON has no "reviews" key.
     */
    @SerializedName("reviews")
    @Expose
    private List<Reviews> reviews;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * Opening and closing hours are plain strings; this class never compares them to the clock,
     * and openNow comes separately from the open_now key.
     */
    @SerializedName("today_opening_hour")
    @Expose
    private String todayOpeningHour;
    @SerializedName("today_closing_hour")
    @Expose
    private String todayClosingHour;
    @Expose
    private List<OpenCloseHourForWeek> openCloseHourForWeek;
    /**
     * Each of the four tag lists defaults to an empty list and travels through a Parcel with
     * writeStringList/createStringArrayList.
     */
    @SerializedName("categorytags")
    @Expose
    private List<String> categorytags = new ArrayList<String>();
    @SerializedName("locationtags")
    @Expose
    private List<String> locationtags = new ArrayList<String>();
    @SerializedName("offerings")
    @Expose
    private List<String> offerings = new ArrayList<String>();
    @SerializedName("facilities")
    @Expose
    private List<String> facilities = new ArrayList<String>();
    /**
     * Raw type string from the JSON; no checks on its value happen here.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Separate from assuredTag below, which comes from its own key and has its own type.
     */
    @SerializedName("assured")
    @Expose
    private Assured assured;
    /**
     * Boxed count; callers that unbox it into an int get a NullPointerException when the key was
     * absent.
     */
    @SerializedName("review_count")
    @Expose
    private Integer reviewCount;
    @SerializedName("services")
    @Expose
    private List<Service> services = new ArrayList<Service>();
    @SerializedName("membership")
    @Expose
    private String membership;
    /**
     * Maps the JSON key bookmark; as a primitive it is false when the key is absent.
     */
    @SerializedName("bookmark")
    @Expose
    private boolean bookmarked;
    /**
     * Both manual trial values are kept as strings, not booleans, so callers compare their text
     * themselves.
     */
    @SerializedName("manual_trial_enable")
    @Expose
    private String manualTrialEnabled;
    @SerializedName("manual_trial_auto")
    @Expose
    private String manualTrialAuto;
    /**
     * Defaults to 1 when the JSON lacks commercial_type, because Gson builds through the no-arg
     * constructor and the initializer runs first.
     */
    @SerializedName("commercial_type")
    @Expose
    private Integer commercialType = 1;
    /**
     * Primitive, so an absent open_now reads as false, the same as a closed vendor.
     */
    @SerializedName("open_now")
    @Expose
    private boolean openNow;
    @SerializedName("offer_icon")
    @Expose
    private String offerIcon;
    /**
     * Bound to the pay_per_session key even though the field is named payAsYouGo.
     */
    @SerializedName("pay_per_session")
    @Expose
    private boolean payAsYouGo;
    /**
     * Uses the nested Multiaddress type from FilterSearchApiModel and is rebuilt from a Parcel
     * through Multiaddress.CREATOR.
     */
    @SerializedName("multiaddress")
    @Expose
    private List<Multiaddress> multiaddresses;
    @SerializedName("call_interrupt")
    @Expose
    private CallInterrupt callInterrupt;
    /**
     * Defaults to an empty list, so getVideos returns an empty list rather than null when the key
     * is absent.
     */
    @SerializedName("videos")
    @Expose
    private List<Video> videos = new ArrayList<>();
    @SerializedName("playOverVideo")
    @Expose
    private PlayOverVideo playOverVideo;
    @SerializedName("custom_link")
    @Expose
    private String customLink;

    /**
     * Written and read as a nested Parcelable, between customLink and vendorTagUrl in the Parcel
     * sequence.
     */
    @SerializedName("pps_content")
    @Expose
    private PPSContent ppsContent;

    /**
     * Filled from the overlayimage key; the field name differs from the JSON key.
     */
    @SerializedName("overlayimage")
    @Expose
    private String vendorTagUrl;

    /**
     * Nested Parcelable placed between vendorTagUrl and reviewUrl in the Parcel sequence.
     */
    @SerializedName("other_offers")
    @Expose
    private OtherOffers otherOffers;

    /*
        to see the Review
     */
    @SerializedName("review_url")
    @Expose
    private String reviewUrl;

    /*
        Element to display the vendor one-liner
     */
    @SerializedName("finder_one_line")
    @Expose
    private String fitsquadOneLiner;

    /**
     * Nested Parcelable written just before vendorPageCouponModel in the Parcel sequence.
     */
    @SerializedName("attached_pass_summary")
    @Expose
    private AttachedPassSummary attachedPassSummary;

    /*
        Vendor Page Related Coupon model
     */
    @SerializedName("offers")
    @Expose
    private VendorPageCouponModel vendorPageCouponModel;


    /*
            field for total photos count
     */
    @SerializedName("total_photos_count")
    @Expose
    private int photoCount;

    /*
              field for total photos url
       */
    @SerializedName("photos_url")
    @Expose
    private String photosUrl;


//  one pass vendor classes
    @SerializedName("classes")
    @Expose
    private OnePassVendorClasses onePassVendorClasses;

//  one pass session message
    @SerializedName("onepass_session_message")
    @Expose
    private OnePassSessionMessage onePassSessionMessage;


    /**
     * Typed VPCashbackOfferObject but read from membership_branding, and parcelled right after the
     * two one pass values.
     */
    @SerializedName("membership_branding")
    @Expose
    private VPCashbackOfferObject membershipBranding;




    /**
     * Written and read right after membershipBranding in the Parcel sequence.
     */
    @SerializedName("assured_tag")
    @Expose
    private AssuredTag assuredTag;

    /**
     * One of the last four values written to the Parcel; its position there must match the read in
     * the Parcel constructor.
     */
    @SerializedName("why_cultpass")
    @Expose
    private WhyChooseCultBlackModel whyChooseCultBlackModel;

    /**
     * Parcelled between whyChooseCultBlackModel and whatisCultPassModel.
     */
    @SerializedName("cult_subscription")
    @Expose
    private CultVPSubscription cultSubscription;

    /**
     * The final value in the Parcel sequence.
     */
    @SerializedName("what_cultpass")
    @Expose
    private WhatisCultPassModel whatisCultPassModel;

    /**
     * Not written by writeToParcel, so it is null after a Finder is rebuilt from a Parcel even if
     * the JSON supplied it.
     */
    @SerializedName("amenities")
    @Expose
    private CultVPAmenitiesModel amenities;

    /**
     * flags and exclusivePartner share the VPOutputFlags type but come from different keys;
     * neither goes into the Parcel.
     */
    @SerializedName("flags")
    @Expose
    private VPOutputFlags flags;

    @SerializedName("exclusive_partner")
    @Expose
    private VPOutputFlags exclusivePartner;

    /**
     * Takes the open_close_hour_for_week key; it is not parcelled, so it is lost when a Finder
     * crosses a Parcel.
     */
    @SerializedName("open_close_hour_for_week")
    @Expose
    private List<VendorPageTimings> vendorPageTimingPopupData;

    /**
     * The getter is declared above its field, which affects neither Gson binding nor the Parcel
     * sequence; only writeToParcel sets that sequence.
     */
    public String getFrequently_brought_title() {
        return frequently_brought_title;
    }

    public void setFrequently_brought_title(String frequently_brought_title) {
        this.frequently_brought_title = frequently_brought_title;
    }

    /**
     * Like the image field below, filled by Gson but not parcelled.
     */
    @SerializedName("frequently_brought_title")
    @Expose
    private String frequently_brought_title;

    /**
     * Kept only in memory after parsing; a Parcel-rebuilt Finder has it null.
     */
    @SerializedName("frequently_brought_img")
    @Expose
    private String frequently_brought_img;

    public String getFrequently_brought_img() {
        return frequently_brought_img;
    }

    public void setFrequently_brought_img(String frequently_brought_img) {
        this.frequently_brought_img = frequently_brought_img;
    }

    public CultVPAmenitiesModel getAmenities() {
        return amenities;
    }

    public void setAmenities(CultVPAmenitiesModel amenities) {
        this.amenities = amenities;
    }

    public VPOutputFlags getExclusivePartner() {
        return exclusivePartner;
    }

    public void setExclusivePartner(VPOutputFlags exclusivePartner) {
        this.exclusivePartner = exclusivePartner;
    }


    public VPOutputFlags getFlags() {
        return flags;
    }

    public void setFlags(VPOutputFlags flags) {
        this.flags = flags;
    }

    public List<VendorPageTimings> getVendorPageTimingPopupData() {
        return vendorPageTimingPopupData;
    }

    public void setVendorPageTimingPopupData(List<VendorPageTimings> vendorPageTimingPopupData) {
        this.vendorPageTimingPopupData = vendorPageTimingPopupData;
    }

    /**
     * Unlike the other one pass fields, this one is not written to the Parcel, so it is null after
     * a round trip.
     */
    @SerializedName("coming_on_onepass")
    @Expose
    private OnePassVPComingSoon onePassVPComingSoon;




    public WhatisCultPassModel getWhatisCultPassModel() {
        return whatisCultPassModel;
    }

    public void setWhatisCultPassModel(WhatisCultPassModel whatisCultPassModel) {
        this.whatisCultPassModel = whatisCultPassModel;
    }

    public CultVPSubscription getCultSubscription() {
        return cultSubscription;
    }

    public String getOfferingsTitle() {
        return offeringsTitle;
    }

    public void setOfferingsTitle(String offeringsTitle) {
        this.offeringsTitle = offeringsTitle;
    }

    /**
     * The field sits between getter and setter; it is filled from JSON but not carried through a
     * Parcel.
     */
    @SerializedName("offerings_title")
    @Expose
    private String offeringsTitle;

    public void setCultSubscription(CultVPSubscription cultSubscription) {
        this.cultSubscription = cultSubscription;
    }

    public WhyChooseCultBlackModel getWhyChooseCultBlackModel() {
        return whyChooseCultBlackModel;
    }

    public void setWhyChooseCultBlackModel(WhyChooseCultBlackModel whyChooseCultBlackModel) {
        this.whyChooseCultBlackModel = whyChooseCultBlackModel;
    }

    public AssuredTag getAssuredTag() {
        return assuredTag;
    }

    public void setAssuredTag(AssuredTag assuredTag) {
        this.assuredTag = assuredTag;
    }

    public VPCashbackOfferObject getMembershipBranding() {
        return membershipBranding;
    }

    public void setMembershipBranding(VPCashbackOfferObject membershipBranding) {
        this.membershipBranding = membershipBranding;
    }

    public OnePassVPComingSoon getOnePassVPComingSoon() {
        return onePassVPComingSoon;
    }

    public void setOnePassVPComingSoon(OnePassVPComingSoon onePassVPComingSoon) {
        this.onePassVPComingSoon = onePassVPComingSoon;
    }

    public OnePassSessionMessage getOnePassSessionMessage() {
        return onePassSessionMessage;
    }

    public void setOnePassSessionMessage(OnePassSessionMessage onePassSessionMessage) {
        this.onePassSessionMessage = onePassSessionMessage;
    }

    public OnePassVendorClasses getOnePassVendorClasses() {
        return onePassVendorClasses;
    }

    public void setOnePassVendorClasses(OnePassVendorClasses onePassVendorClasses) {
        this.onePassVendorClasses = onePassVendorClasses;
    }

    /**
     * photoCount is a primitive int, so an absent total_photos_count and a real zero both return
     * 0.
     */
    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public String getPhotosUrl() {
        return photosUrl;
    }

    public void setPhotosUrl(String photosUrl) {
        this.photosUrl = photosUrl;
    }

    public VendorPageCouponModel getVendorPageCouponModel() {
        return vendorPageCouponModel;
    }

    public void setVendorPageCouponModel(VendorPageCouponModel vendorPageCouponModel) {
        this.vendorPageCouponModel = vendorPageCouponModel;
    }

    public AttachedPassSummary getAttachedPassSummary() {
        return attachedPassSummary;
    }

    public void setAttachedPassSummary(AttachedPassSummary attachedPassSummary) {
        this.attachedPassSummary = attachedPassSummary;
    }

    public String getFitsquadOneLiner() {
        return fitsquadOneLiner;
    }

    public void setFitsquadOneLiner(String fitsquadOneLiner) {
        this.fitsquadOneLiner = fitsquadOneLiner;
    }

    public String getReviewUrl() {
        return reviewUrl;
    }

    public void setReviewUrl(String reviewUrl) {
        this.reviewUrl = reviewUrl;
    }

    public OtherOffers getOtherOffers() {
        return otherOffers;
    }

    public void setOtherOffers(OtherOffers otherOffers) {
        this.otherOffers = otherOffers;
    }

    public String getVendorTagUrl() {
        return vendorTagUrl;
    }

    public void setVendorTagUrl(String vendorTagUrl) {
        this.vendorTagUrl = vendorTagUrl;
    }

    public PPSContent getPpsContent() {
        return ppsContent;
    }

    public void setPpsContent(PPSContent ppsContent) {
        this.ppsContent = ppsContent;
    }

    public PlayOverVideo getPlayOverVideo() {
        return playOverVideo;
    }

    public void setPlayOverVideo(PlayOverVideo playOverVideo) {
        this.playOverVideo = playOverVideo;
    }

    public String getCustomLink() {
        return customLink;
    }

    public void setCustomLink(String customLink) {
        this.customLink = customLink;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this Finder and what it
     * later writes to a Parcel.
     */
    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public CallInterrupt getCallInterrupt() {
        return callInterrupt;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public void setCallInterrupt(CallInterrupt callInterrupt) {
        this.callInterrupt = callInterrupt;
    }

    /**
     * Each write here pairs with one read in Finder(Parcel) at the same position; a new field
     * needs a write and a matching read at the same point in both, or every later value is read
     * from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before the value, so a null Integer or Double is written and
        // readValue returns null.
        dest.writeValue(id);
        dest.writeValue(averageRating);
        // writeParcelable writes the class name and then the content, and a null reference reads
        // back as null.
        dest.writeParcelable(contact, flags);
        dest.writeString(lat);
        dest.writeString(lon);
        // writeTypedList writes a count and then each element without class names, so the reader
        // must use Photo.CREATOR; a null list is written as count -1 and reads back as null.
        dest.writeTypedList(photos);
        dest.writeString(slug);
        dest.writeString(title);
        dest.writeString(commercialTypeStatus);
        dest.writeString(businessTypeStatus);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(reviews);
        dest.writeString(coverimage);
        dest.writeParcelable(info, flags);
        dest.writeString(todayOpeningHour);
        dest.writeString(todayClosingHour);
        dest.writeTypedList(openCloseHourForWeek);
        // writeStringList writes a count and then each string, matched by createStringArrayList in
        // the reader.
        dest.writeStringList(categorytags);
        dest.writeStringList(locationtags);
        dest.writeStringList(offerings);
        dest.writeStringList(facilities);
        dest.writeString(type);
        dest.writeParcelable(assured, flags);
        dest.writeValue(reviewCount);
        dest.writeTypedList(services);
        dest.writeString(membership);
        // The boolean is encoded as a single byte, 1 or 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (bookmarked ? 1 : 0));
        dest.writeString(manualTrialEnabled);
        dest.writeString(manualTrialAuto);
        // Kept boxed through writeValue, so a null set by setCommercialType also survives the
        // Parcel.
        dest.writeValue(commercialType);
        dest.writeByte((byte) (openNow ? 1 : 0));
        dest.writeString(offerIcon);
        dest.writeByte((byte) (payAsYouGo ? 1 : 0));
        dest.writeTypedList(multiaddresses);
        dest.writeParcelable(callInterrupt, flags);
        dest.writeTypedList(videos);
        dest.writeParcelable(playOverVideo, flags);
        dest.writeString(customLink);
        dest.writeParcelable(ppsContent, flags);
        dest.writeString(vendorTagUrl);
        dest.writeParcelable(otherOffers, flags);
        dest.writeString(reviewUrl);
        dest.writeString(fitsquadOneLiner);
        dest.writeParcelable(attachedPassSummary, flags);
        dest.writeParcelable(vendorPageCouponModel, flags);
        // photoCount is primitive and written as a plain int, so it needs no null marker.
        dest.writeInt(photoCount);
        dest.writeString(photosUrl);

        /*
            for one pass
         */

        dest.writeParcelable(onePassVendorClasses, flags);
        // Written right after onePassVendorClasses; the reader takes both in this same order.
        dest.writeParcelable(onePassSessionMessage, flags);

        // Four nested objects follow in a fixed order that the Parcel constructor repeats.
        dest.writeParcelable(membershipBranding, flags);
        dest.writeParcelable(assuredTag, flags);
        dest.writeParcelable(whyChooseCultBlackModel, flags);
        dest.writeParcelable(cultSubscription, flags);

        // The last value written, so the last read in the constructor must also be
        // whatisCultPassModel.
        dest.writeParcelable(whatisCultPassModel, flags);


    }

    /**
     * Returns no special-content flags because nothing written in writeToParcel is a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only reached through CREATOR; field initializers run before this body, and each read below
     * then overwrites them in writeToParcel's order.
     */
    protected Finder(Parcel in) {
        // The cast matches the Integer, or null, that writeValue wrote at this position.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.averageRating = (Double) in.readValue(Double.class.getClassLoader());
        this.contact = in.readParcelable(Contact.class.getClassLoader());
        this.lat = in.readString();
        this.lon = in.readString();
        // createTypedArrayList returns a new ArrayList built with Photo.CREATOR, or null when the
        // writer recorded count -1.
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.slug = in.readString();
        this.title = in.readString();
        this.commercialTypeStatus = in.readString();
        this.businessTypeStatus = in.readString();
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.city = in.readParcelable(City.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.reviews = in.createTypedArrayList(Reviews.CREATOR);
        this.coverimage = in.readString();
        this.info = in.readParcelable(Info.class.getClassLoader());
        this.todayOpeningHour = in.readString();
        this.todayClosingHour = in.readString();
        this.openCloseHourForWeek = in.createTypedArrayList(OpenCloseHourForWeek.CREATOR);
        this.categorytags = in.createStringArrayList();
        this.locationtags = in.createStringArrayList();
        this.offerings = in.createStringArrayList();
        this.facilities = in.createStringArrayList();
        this.type = in.readString();
        this.assured = in.readParcelable(Assured.class.getClassLoader());
        this.reviewCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.services = in.createTypedArrayList(Service.CREATOR);
        this.membership = in.readString();
        // Reverses the byte encoding from writeToParcel: 0 gives false, anything else gives true.
        this.bookmarked = in.readByte() != 0;
        this.manualTrialEnabled = in.readString();
        this.manualTrialAuto = in.readString();
        // May replace the default of 1 with null when the writer held null.
        this.commercialType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.openNow = in.readByte() != 0;
        this.offerIcon = in.readString();
        this.payAsYouGo = in.readByte() != 0;
        // Rebuilds each address with Multiaddress.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.multiaddresses = in.createTypedArrayList(Multiaddress.CREATOR);
        this.callInterrupt = in.readParcelable(CallInterrupt.class.getClassLoader());
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.playOverVideo = in.readParcelable(PlayOverVideo.class.getClassLoader());
        this.customLink = in.readString();
        this.ppsContent = in.readParcelable(PPSContent.class.getClassLoader());
        this.vendorTagUrl = in.readString();
        this.otherOffers = in.readParcelable(OtherOffers.class.getClassLoader());
        this.reviewUrl = in.readString();
        this.fitsquadOneLiner = in.readString();
        this.attachedPassSummary = in.readParcelable(AttachedPassSummary.class.getClassLoader());
        this.vendorPageCouponModel = in.readParcelable(VendorPageOfferModel.class.getClassLoader());
        // Reads the primitive int written by writeInt, with no class loader or type tag.
        this.photoCount = in.readInt();
        this.photosUrl = in.readString();

        /*
            for one pass
         */
        onePassVendorClasses = in.readParcelable(OnePassVendorClasses.class.getClassLoader());
        // Read in the same place as in writeToParcel, after the one pass classes.
        onePassSessionMessage = in.readParcelable(OnePassSessionMessage.class.getClassLoader());

        // From here on the reads follow the last five writes in writeToParcel one for one.
        this.membershipBranding = in.readParcelable(VPCashbackOfferObject.class.getClassLoader());

        this.assuredTag = in.readParcelable(AssuredTag.class.getClassLoader());
        this.whyChooseCultBlackModel = in.readParcelable(WhyChooseCultBlackModel.class.getClassLoader());
        this.cultSubscription = in.readParcelable(CultVPSubscription.class.getClassLoader());
        // Final read; anything added after whatisCultPassModel in writeToParcel must be read after
        // this line.
        this.whatisCultPassModel = in.readParcelable(WhatisCultPassModel.class.getClassLoader());

    }

    /**
     * Gson uses this constructor when present, so field initializers apply: empty lists and
     * commercialType 1 for keys missing from the JSON.
     */
    public Finder() {
    }

    /**
     * Android finds this field by its exact name CREATOR when it rebuilds a Finder from a Parcel,
     * for example from an Intent extra.
     */
    public static final Parcelable.Creator<Finder> CREATOR = new Parcelable.Creator<Finder>() {
        @Override
        public Finder createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which reads the fields in
            // writeToParcel's order.
            return new Finder(source);
        }

        @Override
        public Finder[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcels that carry
            // arrays of Finder.
            return new Finder[size];
        }
    };

    /**
     * Reflects the pay_per_session key; false when the key was absent.
     */
    public boolean isPayAsYouGo() {
        return payAsYouGo;
    }

    public void setPayAsYouGo(boolean payAsYouGo) {
        this.payAsYouGo = payAsYouGo;
    }

    public List<Multiaddress> getMultiaddresses() {
        return multiaddresses;
    }

    public void setMultiaddresses(List<Multiaddress> multiaddresses) {
        this.multiaddresses = multiaddresses;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    /**
     * Returns 1 unless the JSON or a setter supplied another value; it can be null after
     * setCommercialType(null).
     */
    public Integer getCommercialType() {
        return commercialType;
    }

    public void setCommercialType(Integer commercialType) {
        this.commercialType = commercialType;
    }

    public String getManualTrialAuto() {
        return manualTrialAuto;
    }

    public void setManualTrialAuto(String manualTrialAuto) {
        this.manualTrialAuto = manualTrialAuto;
    }

    public String getManualTrialEnabled() {
        return manualTrialEnabled;
    }

    public void setManualTrialEnabled(String manualTrialEnabled) {
        this.manualTrialEnabled = manualTrialEnabled;
    }

    public String getOfferIcon() {
        return offerIcon;
    }

    public void setOfferIcon(String offerIcon) {
        this.offerIcon = offerIcon;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Null when the JSON had no _id, so callers that unbox it must check for null first.
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The averageRating
     */
    public Double getAverageRating() {
        return averageRating;
    }

    /**
     * @param averageRating The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * @return The contact
     */
    public Contact getContact() {
        return contact;
    }

    /**
     * @param contact The contact
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * @return The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * @param lat The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * @return The lon
     */
    public String getLon() {
        return lon;
    }

    /**
     * @param lon The lon
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * @return The photos
     */
    public List<Photo> getPhotos() {
        // Returns the stored list reference, not a copy.
        return photos;
    }

    /**
     * @param photos The photos
     */
    public void setPhotos(List<Photo> photos) {
        // Stores the given reference as is; passing null makes writeToParcel write a null list,
        // which reads back as null.
        this.photos = photos;
    }

    /**
     * @return The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * @param slug The slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The commercialTypeStatus
     */
    public String getCommercialTypeStatus() {
        return commercialTypeStatus;
    }

    /**
     * @param commercialTypeStatus The commercial_type_status
     */
    public void setCommercialTypeStatus(String commercialTypeStatus) {
        this.commercialTypeStatus = commercialTypeStatus;
    }

    /**
     * @return The businessTypeStatus
     */
    public String getBusinessTypeStatus() {
        return businessTypeStatus;
    }

    /**
     * @param businessTypeStatus The business_type_status
     */
    public void setBusinessTypeStatus(String businessTypeStatus) {
        this.businessTypeStatus = businessTypeStatus;
    }

    /**
     * @return The category
     */
    public Category getCategory() {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * @return The city
     */
    public City getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(City city) {
        this.city = city;
    }

    /**
     * @return The location
     */
    public Location getLocation() {
        return location;
    }

    /**
     * @param location The location
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * @return The reviews
     */
    public List<Reviews> getReviews() {
        // Null unless the JSON or a setter supplied a list, since reviews has no initializer.
        return reviews;
    }

    /**
     * @param reviews The reviews
     */
    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }

    /**
     * @return The coverimage
     */
    public String getCoverimage() {
        return coverimage;
    }

    /**
     * @param coverimage The coverimage
     */
    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    /**
     * @return The info
     */
    public Info getInfo() {
        return info;
    }

    /**
     * @param info The info
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * @return The todayOpeningHour
     */
    public String getTodayOpeningHour() {
        return todayOpeningHour;
    }

    /**
     * @param todayOpeningHour The today_opening_hour
     */
    public void setTodayOpeningHour(String todayOpeningHour) {
        this.todayOpeningHour = todayOpeningHour;
    }

    /**
     * @return The todayClosingHour
     */
    public String getTodayClosingHour() {
        return todayClosingHour;
    }

    /**
     * @param todayClosingHour The today_closing_hour
     */
    public void setTodayClosingHour(String todayClosingHour) {
        this.todayClosingHour = todayClosingHour;
    }

    /**
     * @return The categorytags
     */
    public List<String> getCategorytags() {
        // Empty rather than null when the key is absent, unless a setter stored null.
        return categorytags;
    }

    /**
     * @param categorytags The categorytags
     */
    public void setCategorytags(List<String> categorytags) {
        this.categorytags = categorytags;
    }

    /**
     * @return The locationtags
     */
    public List<String> getLocationtags() {
        return locationtags;
    }

    /**
     * @param locationtags The locationtags
     */
    public void setLocationtags(List<String> locationtags) {
        this.locationtags = locationtags;
    }

    /**
     * @return The offerings
     */
    public List<String> getOfferings() {
        return offerings;
    }

    /**
     * @param offerings The offerings
     */
    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    /**
     * @return The facilities
     */
    public List<String> getFacilities() {
        return facilities;
    }

    /**
     * @param facilities The facilities
     */
    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The assured
     */
    public Assured getAssured() {
        return assured;
    }

    /**
     * @param assured The assured
     */
    public void setAssured(Assured assured) {
        this.assured = assured;
    }

    /**
     * @return The reviewCount
     */
    public Integer getReviewCount() {
        // May be null; unboxing it into an int without a check throws a NullPointerException.
        return reviewCount;
    }

    /**
     * @param reviewCount The review_count
     */
    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * @return The services
     */
    public List<Service> getServices() {
        return services;
    }

    /**
     * @param services The services
     */
    public void setServices(List<Service> services) {
        this.services = services;
    }

    /**
     * Null unless the JSON carried a key spelled openCloseHourForWeek or a setter supplied a list.
     */
    public List<OpenCloseHourForWeek> getOpenCloseHourForWeek() {
        return openCloseHourForWeek;
    }

    public void setOpenCloseHourForWeek(List<OpenCloseHourForWeek> openCloseHourForWeek) {
        this.openCloseHourForWeek = openCloseHourForWeek;
    }

    /**
     * Reads the value parsed from the bookmark key, or the value restored from its Parcel byte.
     */
    public boolean isBookmarked() {
        return bookmarked;
    }

    /**
     * Changes only this instance; a Finder rebuilt from a Parcel is a separate object, so edits
     * made on one do not reach the other.
     */
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
