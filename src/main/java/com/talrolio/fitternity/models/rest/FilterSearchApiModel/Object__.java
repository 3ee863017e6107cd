/*
 * Models one entry of a filter search result. Gson fills each annotated field from the JSON key
 * named in its @SerializedName, and the Parcelable methods let a filled instance move between
 * Android components. Contact, Geolocation and a list of Multiaddress are nested inside and are
 * parcelled through their own Parcelable code. The Parcel constructor and writeToParcel handle
 * every field in one identical order, because a Parcel stores values by position and not by name.
 * Getters and setters pass lists and nested objects by reference and never copy them.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Object__ implements Parcelable {

    /**
     * Numeric fields use boxed Integer and Double, so a key missing from the JSON leaves null
     * instead of zero. The parcel code writes them with writeValue and reads them with readValue,
     * which carries that null across.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Lists with an initializer start empty, so a newly built object, or JSON without the key,
     * gives an empty list. A null passed to the setter, or a list parcelled as null, still comes
     * back as null.
     */
    @SerializedName("categorytags")
    @Expose
    private List<String> categorytags = new ArrayList<String>();
    /**
     * Unlike most string lists here, tag has no initializer, so it stays null until the JSON or
     * setTag supplies a value.
     */
    @SerializedName("tag")
    @Expose
    private List<String> tag;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("facilities")
    @Expose
    private List<String> facilities = new ArrayList<String>();
    /**
     * averageRating is a Double rather than an Integer, so a fractional rating is kept as
     * received.
     */
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    @SerializedName("membership_discount")
    @Expose
    private String membershipDiscount;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("info_service")
    @Expose
    private String infoService;
    @SerializedName("info_service_list")
    @Expose
    private List<String> infoServiceList = new ArrayList<String>();
    /**
     * The nested Contact travels through writeParcelable and readParcelable. It is null until it
     * is set, and its own parcel code decides its layout.
     */
    @SerializedName("contact")
    @Expose
    private Contact contact;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    /**
     * commercialType, businessType and the other Integer codes below are stored exactly as
     * received, and nothing in this class interprets their values.
     */
    @SerializedName("commercial_type")
    @Expose
    private Integer commercialType;
    @SerializedName("business_type")
    @Expose
    private Integer businessType;
    @SerializedName("fitternityno")
    @Expose
    private String fitternityno;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("geolocation")
    @Expose
    private Geolocation geolocation;
    /**
     * priceRange arrives as a string and price_rangeval arrives separately as an Integer. This
     * class keeps both and derives neither from the other.
     */
    @SerializedName("price_range")
    @Expose
    private String priceRange;
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    @SerializedName("special_offer_title")
    @Expose
    private String specialOfferTitle;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_rating_count")
    @Expose
    private Integer totalRatingCount;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("instantbooktrial_status")
    @Expose
    private Integer instantbooktrialStatus;
    /**
     * photos and servicephotos hold strings exactly as received, and this class does no checking
     * of their contents.
     */
    @SerializedName("photos")
    @Expose
    private List<String> photos = new ArrayList<String>();
    @SerializedName("locationcluster")
    @Expose
    private String locationcluster;
    @SerializedName("price_rangeval")
    @Expose
    private Integer priceRangeval;
    @SerializedName("servicelist")
    @Expose
    private List<String> servicelist = new ArrayList<String>();
    @SerializedName("servicephotos")
    @Expose
    private List<String> servicephotos = new ArrayList<String>();
    @SerializedName("finder_type")
    @Expose
    private Integer finderType;
    private List<String> locationtags = new ArrayList<String>();
    @Expose
    @SerializedName("finder_coverimage_webp")
    private String coverImageWebp;
    @Expose
    @SerializedName("finder_coverimage_color")
    private String coverImageColor;
    /**
     * offerings has no initializer, so it is null until the JSON or setOfferings supplies a list.
     */
    @Expose
    @SerializedName("offerings")
    private List<String> offerings;
    /**
     * The Java name differs from the JSON key vendor_type. The getter below turns a missing value
     * into an empty string.
     */
    @Expose
    @SerializedName("vendor_type")
    private String vendorInfraType;
    @Expose
    @SerializedName("booktrial_button_caption")
    private String bookTrialButtonCaption;
    /**
     * distance is kept as the string that was received, and this class does no parsing or unit
     * conversion on it.
     */
    @Expose
    @SerializedName("distance")
    private String distance;
    /**
     * Each element is a Multiaddress read from the JSON array. In a Parcel the list is written
     * with writeTypedList and rebuilt with Multiaddress.CREATOR.
     */
    @SerializedName("multiaddress")
    @Expose
    private List<Multiaddress> multiaddress = new ArrayList<Multiaddress>();
    @SerializedName("offer_available")
    @Expose
    private String offerAvailable;

    /**
     * Gson uses a no-argument constructor when one exists, so the list initializers run before the
     * JSON is applied. Declaring the Parcel constructor removes Java's implicit default, so this
     * one has to be written out.
     */
    public Object__() {
    }

    /**
     * offerAvailable is held as a string, and this class neither turns it into a boolean nor
     * checks its value.
     */
    public String getOfferAvailable() {
        return offerAvailable;
    }

    public void setOfferAvailable(String  offerAvailable) {
         this.offerAvailable = offerAvailable;
    }

    /**
     *
     * @return
     * The multiaddress
     */
    public List<Multiaddress> getMultiaddress() {
        // Returns the stored list itself, so adding or removing elements through it changes this
        // object.
        return multiaddress;
    }

    /**
     *
     * @param multiaddress
     * The multiaddress
     */
    public void setMultiaddress(List<Multiaddress> multiaddress) {
        // Keeps the caller's list by reference. A null is accepted and is parcelled as a null
        // list.
        this.multiaddress = multiaddress;
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The category
     */
    public String getCategory() {
        return category;
    }

    /**
     *
     * @param category
     * The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     *
     * @return
     * The categorytags
     */
    public List<String> getCategorytags() {
        return categorytags;
    }

    /**
     *
     * @param categorytags
     * The categorytags
     */
    public void setCategorytags(List<String> categorytags) {
        // Like the other list setters, this keeps the passed reference, so later edits the caller
        // makes to that list show up here.
        this.categorytags = categorytags;
    }

    /**
     *
     * @return
     * The tag
     */
    public Object getTag() {
        // Declared to return Object even though the field is a List<String>, so a caller must cast
        // before using list methods. The value may be null.
        return tag;
    }

    /**
     *
     * @param tag
     * The tag
     */
    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     *
     * @return
     * The location
     */
    public String getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The facilities
     */
    public List<String> getFacilities() {
        return facilities;
    }

    /**
     *
     * @param facilities
     * The facilities
     */
    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    /**
     *
     * @return
     * The averageRating
     */
    public Double getAverageRating() {
        // May return null when the JSON had no average_rating. Auto-unboxing a null into a double
        // throws NullPointerException, so check the value first.
        return averageRating;
    }

    /**
     *
     * @param averageRating
     * The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     *
     * @return
     * The membershipDiscount
     */
    public String getMembershipDiscount() {
        return membershipDiscount;
    }

    /**
     *
     * @param membershipDiscount
     * The membership_discount
     */
    public void setMembershipDiscount(String membershipDiscount) {
        this.membershipDiscount = membershipDiscount;
    }

    /**
     *
     * @return
     * The country
     */
    public String getCountry() {
        return country;
    }

    /**
     *
     * @param country
     * The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     *
     * @return
     * The city
     */
    public String getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The infoService
     */
    public String getInfoService() {
        return infoService;
    }

    /**
     *
     * @param infoService
     * The info_service
     */
    public void setInfoService(String infoService) {
        this.infoService = infoService;
    }

    /**
     *
     * @return
     * The infoServiceList
     */
    public List<String> getInfoServiceList() {
        return infoServiceList;
    }

    /**
     *
     * @param infoServiceList
     * The info_service_list
     */
    public void setInfoServiceList(List<String> infoServiceList) {
        this.infoServiceList = infoServiceList;
    }

    /**
     *
     * @return
     * The contact
     */
    public Contact getContact() {
        return contact;
    }

    /**
     *
     * @param contact
     * The contact
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     *
     * @return
     * The coverimage
     */
    public String getCoverimage() {
        return coverimage;
    }

    /**
     *
     * @param coverimage
     * The coverimage
     */
    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    /**
     *
     * @return
     * The commercialType
     */
    public Integer getCommercialType() {
        return commercialType;
    }

    /**
     *
     * @param commercialType
     * The commercial_type
     */
    public void setCommercialType(Integer commercialType) {
        this.commercialType = commercialType;
    }

    /**
     *
     * @return
     * The businessType
     */
    public Integer getBusinessType() {
        return businessType;
    }

    /**
     *
     * @param businessType
     * The business_type
     */
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     *
     * @return
     * The fitternityno
     */
    public String getFitternityno() {
        return fitternityno;
    }

    /**
     *
     * @param fitternityno
     * The fitternityno
     */
    public void setFitternityno(String fitternityno) {
        this.fitternityno = fitternityno;
    }

    /**
     *
     * @return
     * The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     *
     * @param logo
     * The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     *
     * @return
     * The geolocation
     */
    public Geolocation getGeolocation() {
        // Returns null when the JSON carried no geolocation. Its latitude and longitude are
        // strings, which callers must parse before any numeric use.
        return geolocation;
    }

    /**
     *
     * @param geolocation
     * The geolocation
     */
    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    /**
     *
     * @return
     * The priceRange
     */
    public String getPriceRange() {
        return priceRange;
    }

    /**
     *
     * @param priceRange
     * The price_range
     */
    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    /**
     *
     * @return
     * The popularity
     */
    public Integer getPopularity() {
        return popularity;
    }

    /**
     *
     * @param popularity
     * The popularity
     */
    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    /**
     *
     * @return
     * The specialOfferTitle
     */
    public String getSpecialOfferTitle() {
        return specialOfferTitle;
    }

    /**
     *
     * @param specialOfferTitle
     * The special_offer_title
     */
    public void setSpecialOfferTitle(String specialOfferTitle) {
        this.specialOfferTitle = specialOfferTitle;
    }

    /**
     *
     * @return
     * The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     *
     * @param slug
     * The slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The totalRatingCount
     */
    public Integer getTotalRatingCount() {
        return totalRatingCount;
    }

    /**
     *
     * @param totalRatingCount
     * The total_rating_count
     */
    public void setTotalRatingCount(Integer totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    /**
     *
     * @return
     * The views
     */
    public Integer getViews() {
        return views;
    }

    /**
     *
     * @param views
     * The views
     */
    public void setViews(Integer views) {
        this.views = views;
    }

    /**
     *
     * @return
     * The instantbooktrialStatus
     */
    public Integer getInstantbooktrialStatus() {
        return instantbooktrialStatus;
    }

    /**
     *
     * @param instantbooktrialStatus
     * The instantbooktrial_status
     */
    public void setInstantbooktrialStatus(Integer instantbooktrialStatus) {
        this.instantbooktrialStatus = instantbooktrialStatus;
    }

    /**
     *
     * @return
     * The photos
     */
    public List<String> getPhotos() {
        return photos;
    }

    /**
     *
     * @param photos
     * The photos
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     *
     * @return
     * The locationcluster
     */
    public String getLocationcluster() {
        return locationcluster;
    }

    /**
     *
     * @param locationcluster
     * The locationcluster
     */
    public void setLocationcluster(String locationcluster) {
        this.locationcluster = locationcluster;
    }

    /**
     *
     * @return
     * The priceRangeval
     */
    public Integer getPriceRangeval() {
        return priceRangeval;
    }

    /**
     *
     * @param priceRangeval
     * The price_rangeval
     */
    public void setPriceRangeval(Integer priceRangeval) {
        this.priceRangeval = priceRangeval;
    }

    /**
     *
     * @return
     * The servicelist
     */
    public List<String> getServicelist() {
        return servicelist;
    }

    /**
     *
     * @param servicelist
     * The servicelist
     */
    public void setServicelist(List<String> servicelist) {
        this.servicelist = servicelist;
    }

    /**
     *
     * @return
     * The servicephotos
     */
    public List<String> getServicephotos() {
        return servicephotos;
    }

    /**
     *
     * @param servicephotos
     * The servicephotos
     */
    public void setServicephotos(List<String> servicephotos) {
        this.servicephotos = servicephotos;
    }

    /**
     *
     * @return
     * The finderType
     */
    public Integer getFinderType() {
        return finderType;
    }

    /**
     *
     * @param finderType
     * The finder_type
     */
    public void setFinderType(Integer finderType) {
        this.finderType = finderType;
    }

    /**
     * Returns the stored list directly. It may be null after unparcelling if a null list was
     * written.
     */
    public List<String> getLocationtags() {
        return locationtags;
    }

    public void setLocationtags(List<String> locationtags) {
        this.locationtags = locationtags;
    }

    public String getCoverImageWebp() {
        return coverImageWebp;
    }

    public void setCoverImageWebp(String coverImageWebp) {
        this.coverImageWebp = coverImageWebp;
    }

    public String getCoverImageColor() {
        return coverImageColor;
    }

    public void setCoverImageColor(String coverImageColor) {
        this.coverImageColor = coverImageColor;
    }

    public List<String> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    /**
     * Never returns null. When vendor_type was absent or null, the field is null and this returns
     * an empty string; any other value comes back unchanged. The field itself can still hold null,
     * and the parcel code writes it as null.
     */
    public String getVendorInfraType() {
        if(null == vendorInfraType){
            return "";
        }else {
            return vendorInfraType;
        }
    }

    public void setVendorInfraType(String vendorInfraType) {
        this.vendorInfraType = vendorInfraType;
    }

    public String getBookTrialButtonCaption() {
        return bookTrialButtonCaption;
    }

    public void setBookTrialButtonCaption(String bookTrialButtonCaption) {
        this.bookTrialButtonCaption = bookTrialButtonCaption;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read below must match the
     * write at the same position, because reading out of step hands values to the wrong fields or
     * misreads their types.
     */
    protected Object__(Parcel in) {
        // readValue reads back the type tag stored by writeValue and returns null when null was
        // written, so boxed fields keep their null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        category = in.readString();
        // createStringArrayList returns null for a list that was written as null, and otherwise
        // returns a new ArrayList.
        categorytags = in.createStringArrayList();
        tag = in.createStringArrayList();
        location = in.readString();
        averageRating = (Double) in.readValue(Double.class.getClassLoader());
        membershipDiscount = in.readString();
        country = in.readString();
        city = in.readString();
        infoService = in.readString();
        infoServiceList = in.createStringArrayList();
        // readParcelable needs a class loader that can find the class name stored by
        // writeParcelable. The loader of Contact is passed so that the app's own class resolves.
        contact = in.readParcelable(Contact.class.getClassLoader());
        coverimage = in.readString();
        commercialType = (Integer) in.readValue(Integer.class.getClassLoader());
        businessType = (Integer) in.readValue(Integer.class.getClassLoader());
        fitternityno = in.readString();
        logo = in.readString();
        // Geolocation comes back through its own CREATOR as a new instance, not the one that was
        // written.
        geolocation = in.readParcelable(Geolocation.class.getClassLoader());
        priceRange = in.readString();
        popularity = (Integer) in.readValue(Integer.class.getClassLoader());
        specialOfferTitle = in.readString();
        slug = in.readString();
        status = in.readString();
        title = in.readString();
        totalRatingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        views = (Integer) in.readValue(Integer.class.getClassLoader());
        instantbooktrialStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        photos = in.createStringArrayList();
        locationcluster = in.readString();
        priceRangeval = (Integer) in.readValue(Integer.class.getClassLoader());
        servicelist = in.createStringArrayList();
        servicephotos = in.createStringArrayList();
        finderType = (Integer) in.readValue(Integer.class.getClassLoader());
        // locationtags and then facilities are read here rather than at the position where
        // facilities is declared, which matches writeToParcel. Keep this pairing in step if either
        // one moves.
        locationtags = in.createStringArrayList();
        facilities = in.createStringArrayList();
        coverImageWebp = in.readString();
        coverImageColor = in.readString();
        offerings = in.createStringArrayList();
        vendorInfraType = in.readString();
        bookTrialButtonCaption = in.readString();
        distance = in.readString();
        // createTypedArrayList needs the element creator because writeTypedList stores no class
        // names, only each element's contents.
        multiaddress = in.createTypedArrayList(Multiaddress.CREATOR);
        // offerAvailable is the last value on both sides. A new field must go into the same slot
        // here and in writeToParcel.
        offerAvailable=in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field puts a file descriptor into the Parcel.
        return 0;
    }
    /**
     * Writes every field in the fixed order that the Parcel constructor reads. flags are passed on
     * to the nested Contact and Geolocation writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(category);
        dest.writeStringList(categorytags);
        dest.writeStringList(tag);
        dest.writeString(location);
        dest.writeValue(averageRating);
        dest.writeString(membershipDiscount);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(infoService);
        dest.writeStringList(infoServiceList);
        // writeParcelable stores the class name before the contents, or a null marker when contact
        // is null, and readParcelable relies on this.
        dest.writeParcelable(contact, flags);
        dest.writeString(coverimage);
        dest.writeValue(commercialType);
        dest.writeValue(businessType);
        dest.writeString(fitternityno);
        dest.writeString(logo);
        dest.writeParcelable(geolocation, flags);
        dest.writeString(priceRange);
        dest.writeValue(popularity);
        dest.writeString(specialOfferTitle);
        dest.writeString(slug);
        dest.writeString(status);
        dest.writeString(title);
        dest.writeValue(totalRatingCount);
        dest.writeValue(views);
        dest.writeValue(instantbooktrialStatus);
        dest.writeStringList(photos);
        dest.writeString(locationcluster);
        dest.writeValue(priceRangeval);
        dest.writeStringList(servicelist);
        dest.writeStringList(servicephotos);
        dest.writeValue(finderType);
        dest.writeStringList(locationtags);
        dest.writeStringList(facilities);
        dest.writeString(coverImageWebp);
        dest.writeString(coverImageColor);
        dest.writeStringList(offerings);
        dest.writeString(vendorInfraType);
        dest.writeString(bookTrialButtonCaption);
        dest.writeString(distance);
        // writeTypedList writes the list size, or -1 for null, then each Multiaddress's own
        // contents through its writeToParcel.
        dest.writeTypedList(multiaddress);
        dest.writeString(offerAvailable);
    }

    /**
     * Android finds this public static CREATOR by reflection when unparcelling, so the unused
     * warning is suppressed. It forwards to the protected Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<Object__> CREATOR = new Creator<Object__>() {
        @Override
        public Object__ createFromParcel(Parcel in) {
            return new Object__(in);
        }

        @Override
        public Object__[] newArray(int size) {
            // newArray only allocates an array of the requested size with null slots, and filling
            // it is left to the Parcel code.
            return new Object__[size];
        }
    };
}
