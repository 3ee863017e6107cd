/*
 * Describes one search hit's document as Gson reads it. Its 45 fields are each bound to a JSON key
 * by @SerializedName and cover identity, category and location text, contact and geolocation
 * objects, ratings, counts, timestamps kept as strings, eight lists and three rank values. Nothing
 * is computed: the getters return the fields and the setters assign them, with no checks or
 * copies. Numeric fields are boxed Integer or Double, so a missing key reads as null. The one
 * exception is averageRating, which is a primitive double.
 */
package com.talrolio.fitternity.models.rest.locationsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Source {

    /**
     * The id is an Integer here, so a non-integer _id in the JSON, such as text or a fractional
     * number, makes Gson's parse fail for the whole object.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * averageRating is the only primitive field. A missing or null key leaves 0.0, which cannot be
     * told apart from a real zero rating, and the getter never returns null.
     */
    @SerializedName("average_rating")
    @Expose
    private double averageRating;
    @SerializedName("business_type")
    @Expose
    private Integer businessType;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * category and category_snow arrive as separate keys and are stored side by side, with no link
     * kept between them. The same holds for location, title and the two tag lists that have a
     * _snow twin.
     */
    @SerializedName("category_snow")
    @Expose
    private String categorySnow;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * cityId is a String even though id and the type codes are Integers, so a numeric city id in
     * the JSON is kept as its text.
     */
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("commercial_type")
    @Expose
    private Integer commercialType;
    /**
     * contact and geolocation are nested objects with no initializer, so they are null whenever
     * the JSON omits them.
     */
    @SerializedName("contact")
    @Expose
    private Contact contact;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    /**
     * Timestamps are kept as raw strings; nothing in this class parses them into dates.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("finder_type")
    @Expose
    private Integer finderType;
    @SerializedName("fitternityno")
    @Expose
    private String fitternityno;
    @SerializedName("geolocation")
    @Expose
    private Geolocation geolocation;
    @SerializedName("info_service")
    @Expose
    private String infoService;
    @SerializedName("instantbooktrial_status")
    @Expose
    private Integer instantbooktrialStatus;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("location_snow")
    @Expose
    private String locationSnow;
    @SerializedName("locationcluster")
    @Expose
    private String locationcluster;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("membership_discount")
    @Expose
    private String membershipDiscount;
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    /**
     * price_range and price_rangeval are independent fields, one text and one Integer. Setting one
     * does not update the other.
     */
    @SerializedName("price_range")
    @Expose
    private String priceRange;
    @SerializedName("price_rangeval")
    @Expose
    private Integer priceRangeval;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("special_offer_title")
    @Expose
    private String specialOfferTitle;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_snow")
    @Expose
    private String titleSnow;
    @SerializedName("total_rating_count")
    @Expose
    private Integer totalRatingCount;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("views")
    @Expose
    private Integer views;
    /**
     * The eight list fields start as empty ArrayLists, so a freshly constructed instance, or one
     * whose JSON omits the key, can be iterated without a null check. An explicit JSON null still
     * sets the field to null.
     */
    @SerializedName("categorytags")
    @Expose
    private List<String> categorytags = new ArrayList<String>();
    @SerializedName("categorytags_snow")
    @Expose
    private List<String> categorytagsSnow = new ArrayList<String>();
    @SerializedName("facilities")
    @Expose
    private List<String> facilities = new ArrayList<String>();
    @SerializedName("locationtags")
    @Expose
    private List<String> locationtags = new ArrayList<String>();
    @SerializedName("locationtags_snow")
    @Expose
    private List<String> locationtagsSnow = new ArrayList<String>();
    @SerializedName("offerings")
    @Expose
    private List<String> offerings = new ArrayList<String>();
    @SerializedName("photos")
    @Expose
    private List<String> photos = new ArrayList<String>();
    /**
     * servicephotos is typed List<Object>, so Gson builds its elements generically: JSON objects
     * become maps, numbers become Double and strings stay String. Callers must cast each element.
     */
    @SerializedName("servicephotos")
    @Expose
    private List<Object> servicephotos = new ArrayList<Object>();

    /**
     * The three rank values mix types: rank and rankv2 are Double, while rankv1 is Integer. A
     * fractional rankv1 in the JSON therefore fails the parse, while the other two accept it.
     */
    @SerializedName("rank")
    @Expose
    private Double rank;

    @SerializedName("rankv1")
    @Expose
    private Integer rankv1;

    @SerializedName("rankv2")
    @Expose
    private Double rankv2;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // Returns null when _id was absent, so unboxing the result into an int without a check
        // throws a NullPointerException.
        return id;
    }

    /**
     * 
     * @param id
     *     The _id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The alias
     */
    public String getAlias() {
        // Returned exactly as received; no trimming or case change is applied.
        return alias;
    }

    /**
     * 
     * @param alias
     *     The alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * 
     * @return
     *     The averageRating
     */
    public double getAverageRating() {
        // Always returns a number, and 0.0 also stands for a rating that was never sent.
        return averageRating;
    }

    /**
     * 
     * @param averageRating
     *     The average_rating
     */
    public void setAverageRating(double averageRating) {
        // Takes a primitive, so a null Double cannot arrive here: unboxing it at the call site
        // throws first.
        this.averageRating = averageRating;
    }


    /**
     *
     * @return
     *     The membershipDiscount
     */
    public String getMembershipDiscount() {
        // Returned as a String exactly as received; nothing here turns it into a number.
        return membershipDiscount;
    }

    /**
     *
     * @param membershipDiscount
     *     The membership_discount
     */
    public void setMembershipDiscount(String membershipDiscount) {
        this.membershipDiscount = membershipDiscount;
    }

    /**
     * 
     * @return
     *     The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * 
     * @param country
     *     The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The cityId
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * 
     * @param cityId
     *     The city_id
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     *
     * @return
     *     The infoService
     */
    public String getInfoService() {
        return infoService;
    }

    /**
     *
     * @param infoService
     *     The info_service
     */
    public void setInfoService(String infoService) {
        this.infoService = infoService;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 
     * @return
     *     The categorySnow
     */
    public String getCategorySnow() {
        // Read independently of getCategory, so when only one of the two keys is present the other
        // reads null.
        return categorySnow;
    }

    /**
     * 
     * @param categorySnow
     *     The category_snow
     */
    public void setCategorySnow(String categorySnow) {
        this.categorySnow = categorySnow;
    }

    /**
     * 
     * @return
     *     The categorytags
     */
    public List<String> getCategorytags() {
        // Returns the stored list itself, not a copy, so edits made through it change this object.
        return categorytags;
    }

    /**
     * 
     * @param categorytags
     *     The categorytags
     */
    public void setCategorytags(List<String> categorytags) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here. Passing null replaces the empty default with null.
        this.categorytags = categorytags;
    }

    /**
     * 
     * @return
     *     The categorytagsSnow
     */
    public List<String> getCategorytagsSnow() {
        return categorytagsSnow;
    }
    /**
     * 
     * @param categorytagsSnow
     *     The categorytags_snow
     */
    public void setCategorytagsSnow(List<String> categorytagsSnow) {
        this.categorytagsSnow = categorytagsSnow;
    }

    /**
     * 
     * @return
     *     The contact
     */
    public Contact getContact() {
        // Null when the contact key was absent, so check before reading its members.
        return contact;
    }

    /**
     * 
     * @param contact
     *     The contact
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * 
     * @return
     *     The coverimage
     */
    public String getCoverimage() {
        return coverimage;
    }

    /**
     * 
     * @param coverimage
     *     The coverimage
     */
    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    /**
     *
     * @return
     *     The finderType
     */
    public Integer getFinderType() {
        return finderType;
    }

    /**
     *
     * @param finderType
     *     The finder_type
     */
    public void setFinderType(Integer finderType) {
        this.finderType = finderType;
    }

    /**
     *
     * @return
     *     The CommercialType
     */
    public Integer getCommercialType() {
        return commercialType;
    }

    /**
     *
     * @param commercialType
     *     The commercial_type
     */
    public void setCommercialType(Integer commercialType) {
        this.commercialType = commercialType;
    }

    /**
     *
     * @return
     *     The businessType
     */
    public Integer getBusinessType() {
        return businessType;
    }

    /**
     *
     * @param businesstype
     *     The businessType
     */
    public void setBusinessType(Integer businesstype) {
        // businessType, commercialType and finderType are plain Integer codes stored as given,
        // with no range or known-value check.
        this.businessType = businesstype;
    }

    /**
     * 
     * @return
     *     The fitternityno
     */
    public String getFitternityno() {
        return fitternityno;
    }

    /**
     * 
     * @param fitternityno
     *     The fitternityno
     */
    public void setFitternityno(String fitternityno) {
        this.fitternityno = fitternityno;
    }

    /**
     * 
     * @return
     *     The facilities
     */
    public List<String> getFacilities() {
        // facilities is a List<String> here, while SearchInputModel carries facilities as one
        // String. Neither class converts between the two forms.
        return facilities;
    }

    /**
     * 
     * @param facilities
     *     The facilities
     */
    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 
     * @return
     *     The location
     */
    public String getLocation() {
        return location;
    }

    /**
     * 
     * @param location
     *     The location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 
     * @return
     *     The locationSnow
     */
    public String getLocationSnow() {
        return locationSnow;
    }

    /**
     * 
     * @param locationSnow
     *     The location_snow
     */
    public void setLocationSnow(String locationSnow) {
        this.locationSnow = locationSnow;
    }

    /**
     * 
     * @return
     *     The locationtags
     */
    public List<String> getLocationtags() {
        return locationtags;
    }

    /**
     * 
     * @param locationtags
     *     The locationtags
     */
    public void setLocationtags(List<String> locationtags) {
        this.locationtags = locationtags;
    }

    /**
     * 
     * @return
     *     The locationtagsSnow
     */
    public List<String> getLocationtagsSnow() {
        return locationtagsSnow;
    }

    /**
     * 
     * @param locationtagsSnow
     *     The locationtags_snow
     */
    public void setLocationtagsSnow(List<String> locationtagsSnow) {
        this.locationtagsSnow = locationtagsSnow;
    }

    /**
     * 
     * @return
     *     The geolocation
     */
    public Geolocation getGeolocation() {
        // Returns null if the geolocation key was missing; unlike the list fields, this object
        // gets no default.
        return geolocation;
    }

    /**
     * 
     * @param geolocation
     *     The geolocation
     */
    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * 
     * @return
     *     The offerings
     */
    public List<String> getOfferings() {
        return offerings;
    }

    /**
     * 
     * @param offerings
     *     The offerings
     */
    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    /**
     * 
     * @return
     *     The priceRange
     */
    public String getPriceRange() {
        return priceRange;
    }

    /**
     * 
     * @param priceRange
     *     The price_range
     */
    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * 
     * @return
     *     The popularity
     */
    public Integer getPopularity() {
        // popularity, totalRatingCount and views are Integers, so a JSON value beyond
        // Integer.MAX_VALUE or with a fraction makes Gson fail rather than clamp.
        return popularity;
    }

    /**
     * 
     * @param popularity
     *     The popularity
     */
    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    /**
     * 
     * @return
     *     The specialOfferTitle
     */
    public String getSpecialOfferTitle() {
        return specialOfferTitle;
    }

    /**
     * 
     * @param specialOfferTitle
     *     The special_offer_title
     */
    public void setSpecialOfferTitle(String specialOfferTitle) {
        this.specialOfferTitle = specialOfferTitle;
    }

    /**
     * 
     * @return
     *     The slug
     */
    public String getSlug() {
        // Returned exactly as received; no encoding or lowercasing is applied.
        return slug;
    }

    /**
     * 
     * @param slug
     *     The slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        // status is a free String; nothing here limits it to a set of values.
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The titleSnow
     */
    public String getTitleSnow() {
        return titleSnow;
    }

    /**
     * 
     * @param titleSnow
     *     The title_snow
     */
    public void setTitleSnow(String titleSnow) {
        this.titleSnow = titleSnow;
    }

    /**
     * 
     * @return
     *     The totalRatingCount
     */
    public Integer getTotalRatingCount() {
        // Independent of averageRating: a count of 0 or null does not force the rating to 0.0
        // here, and vice versa.
        return totalRatingCount;
    }

    /**
     * 
     * @param totalRatingCount
     *     The total_rating_count
     */
    public void setTotalRatingCount(Integer totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    /**
     * 
     * @return
     *     The views
     */
    public Integer getViews() {
        return views;
    }

    /**
     * 
     * @param views
     *     The views
     */
    public void setViews(Integer views) {
        this.views = views;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     *
     * @return
     *     The instantbooktrialStatus
     */
    public Integer getInstantbooktrialStatus() {
        // An Integer code returned as stored, or null when absent. Compare it with equals or after
        // unboxing, because == on two Integer objects compares references outside the cached range
        // -128 to 127.
        return instantbooktrialStatus;
    }

    /**
     *
     * @param instantbooktrialStatus
     *     The instantbooktrial_status
     */
    public void setInstantbooktrialStatus(Integer instantbooktrialStatus) {
        this.instantbooktrialStatus = instantbooktrialStatus;
    }

    /**
     *
     * @return
     *     The photos
     */
    public List<String> getPhotos() {
        return photos;
    }

    /**
     *
     * @param photos
     *     The photos
     */
    public void setPhotos(List<String> photos) {
        // Stores the given list as is, so passing null makes getPhotos return null instead of an
        // empty list.
        this.photos = photos;
    }

    /**
    * 
    * @return
    *     The locationcluster
    */
    public String getLocationcluster() {
        // A single cluster string, unlike locationtags, which is a list; neither is derived from
        // the other here.
        return locationcluster;
    }

    /**
     * 
     * @param locationcluster
     *     The locationcluster
     */
    public void setLocationcluster(String locationcluster) {
        this.locationcluster = locationcluster;
    }

    /**
    * 
    * @return
    *     The priceRangeval
    */
    public Integer getPriceRangeval() {
       // Null when price_rangeval is absent, even if price_range was present, since the two keys
       // are read separately.
       return priceRangeval;
    }

    /**
     * 
     * @param priceRangeval
     *     The price_rangeval
     */
    public void setPriceRangeval(Integer priceRangeval) {
        this.priceRangeval = priceRangeval;
    }

    /**
     * 
     * @return
     *     The servicephotos
     */
    public List<Object> getServicephotos() {
       // Each element needs a cast or an instanceof check before use, because the declared element
       // type is Object.
       return servicephotos;
    }

    /**
     * 
     * @param servicephotos
     *     The servicephotos
     */
    public void setServicephotos(List<Object> servicephotos) {
        this.servicephotos = servicephotos;
    }

    /**
     *
     * @return
     *     The rank
     */
    public Double getRank() {
        // Returns a Double that may be null, so arithmetic such as getRank() * 2 throws a
        // NullPointerException when the key was missing.
        return rank;
    }

    /**
     *
     * @param rank
     *     The rank
     */
    public void setRank(Double rank) {
        this.rank = rank;
    }

    /**
     *
     * @return
     *     The rankv1
     */
    public Integer getRankv1() {
        // Integer, not Double, so a value read here is always whole; using it in arithmetic with
        // rank promotes it to double.
        return rankv1;
    }

    /**
     *
     * @param rankv1
     *     The rankv1
     */
    public void setRankv1(Integer rankv1) {
        this.rankv1 = rankv1;
    }

    /**
     *
     * @return
     *     The rankv2
     */
    public Double getRankv2() {
        return rankv2;
    }

    /**
     *
     * @param rankv2
     *     The rankv2
     */
    public void setRankv2(Double rankv2) {
        // Replaces the value directly; no check ties rankv2 to rank or rankv1.
        this.rankv2 = rankv2;
    }

}
