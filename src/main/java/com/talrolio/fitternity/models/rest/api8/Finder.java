/*
 * Holds one finder record that Gson parses from JSON. It includes nested objects such as Category
 * and a list of Service entries, each bound to its JSON key by @SerializedName. Gson fills the
 * fields directly by reflection, so the getters and setters serve application code and take no
 * part in parsing. No method checks, converts or copies a value: setters store the reference they
 * are given, and getters return that same reference. Every list field starts empty, so a missing
 * key leaves an empty list while an explicit JSON null leaves null, and readers must handle both.
 */
package com.talrolio.fitternity.models.rest.api8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Finder {

    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("access_gym_name")
    @Expose
    private String accessGymName;
    @SerializedName("access_to_gym")
    @Expose
    private String accessToGym;
    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * Declared as Integer, so Gson accepts only a whole-number JSON value here. A fractional
     * rating such as 4.5 makes parsing fail with a JsonSyntaxException rather than being rounded.
     */
    @SerializedName("average_rating")
    @Expose
    private Integer averageRating;
    @SerializedName("business_type")
    @Expose
    private Integer businessType;
    /**
     * A plain id kept beside the nested category object further down. Nothing in this class keeps
     * categoryId equal to that object's own _id, so the two can disagree whenever the JSON does.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    /**
     * Like categoryId, this id is independent of the nested city object, and the class never
     * compares the two.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("commercial_type")
    @Expose
    private Integer commercialType;
    /**
     * The nested object is parsed by Gson's rules for the Contact type. A missing contact key
     * leaves this field null, so callers must check it before reaching inside.
     */
    @SerializedName("contact")
    @Expose
    private Contact contact;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    /**
     * The timestamp is kept as the raw JSON string. Nothing here parses it into a date, so its
     * format is whatever the response holds.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Starts empty, like every list field in this class. No code here ties its length to
     * detailRatingSummaryCount, so code that reads the two by matching index must check both sizes
     * first.
     */
    @SerializedName("detail_rating_summary_average")
    @Expose
    private List<Double> detailRatingSummaryAverage = new ArrayList<Double>();
    /**
     * Elements are Integer, so a fractional number anywhere in the JSON array makes the whole
     * parse fail rather than skipping that element.
     */
    @SerializedName("detail_rating_summary_count")
    @Expose
    private List<Integer> detailRatingSummaryCount = new ArrayList<Integer>();
    @SerializedName("expiry_on")
    @Expose
    private String expiryOn;
    /**
     * With Object as the element type, Gson maps each element to a general type: JSON objects
     * become LinkedTreeMap, arrays become ArrayList, numbers become Double and strings become
     * String. Callers must therefore test and cast each element.
     */
    @SerializedName("extratab_contents")
    @Expose
    private List<Object> extratabContents = new ArrayList<Object>();
    @SerializedName("extratab_title")
    @Expose
    private String extratabTitle;
    @SerializedName("finder_poc_for_customer_mobile")
    @Expose
    private String finderPocForCustomerMobile;
    @SerializedName("finder_poc_for_customer_name")
    @Expose
    private String finderPocForCustomerName;
    @SerializedName("finder_type")
    @Expose
    private Integer finderType;
    @SerializedName("finder_vcc_email")
    @Expose
    private String finderVccEmail;
    @SerializedName("finder_vcc_mobile")
    @Expose
    private String finderVccMobile;
    @SerializedName("fitnessforce_key")
    @Expose
    private String fitnessforceKey;
    @SerializedName("fitternityno")
    @Expose
    private String fitternityno;
    /**
     * A nested object that stays null when the info key is missing; the getter returns it
     * unchecked.
     */
    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("instantbooktrial_status")
    @Expose
    private Integer instantbooktrialStatus;
    /**
     * Latitude is kept as a String, so callers must parse it themselves, for example with
     * Double.parseDouble, and must handle null or non-numeric text. Gson also accepts a bare JSON
     * number here and stores its text, so 19.07 in the JSON arrives as "19.07".
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * Held apart from the nested location object below, with no check that the two match.
     */
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Handled the same way as lat: a String that callers must parse and that may be null.
     */
    @SerializedName("lon")
    @Expose
    private String lon;
    /**
     * A nested object; a missing meta key leaves null.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("no_experience")
    @Expose
    private Integer noExperience;
    @SerializedName("orders30days")
    @Expose
    private Integer orders30days;
    /**
     * A list of Photo elements that starts empty. The parsed list replaces this initial one
     * instead of adding to it.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = new ArrayList<Photo>();
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    @SerializedName("price_range")
    @Expose
    private String priceRange;
    /**
     * Elements are Ratecard, which is a different type from the Ratecard_ elements inside each
     * Service's own ratecards list, so the two lists cannot be mixed without conversion.
     */
    @SerializedName("ratecards")
    @Expose
    private List<Ratecard> ratecards = new ArrayList<Ratecard>();
    @SerializedName("related_products")
    @Expose
    private List<String> relatedProducts = new ArrayList<String>();
    @SerializedName("reviews")
    @Expose
    private List<Review> reviews = new ArrayList<Review>();
    @SerializedName("share_customer_no")
    @Expose
    private String shareCustomerNo;
    @SerializedName("shares")
    @Expose
    private Integer shares;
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
    /**
     * Although it holds a count, the value is kept as a String. A JSON number 12 arrives as "12",
     * so sums or comparisons need parsing first, and a null must be handled.
     */
    @SerializedName("total_photos")
    @Expose
    private String totalPhotos;
    @SerializedName("total_rating_count")
    @Expose
    private Integer totalRatingCount;
    @SerializedName("travel_area")
    @Expose
    private String travelArea;
    /**
     * Unlike most keys here, this JSON key is camelCase. Renaming the Java field has no effect on
     * parsing, but changing the annotation text breaks the match and leaves the field null.
     */
    @SerializedName("trialsBooked")
    @Expose
    private Integer trialsBooked;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Like extratabContents, the elements are untyped, so each one is a map, list, Double, String
     * or Boolean, depending on the JSON.
     */
    @SerializedName("videos")
    @Expose
    private List<Object> videos = new ArrayList<Object>();
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("what_i_should_carry")
    @Expose
    private String whatIShouldCarry;
    @SerializedName("what_i_should_expect")
    @Expose
    private String whatIShouldExpect;
    @SerializedName("finder_coverimage")
    @Expose
    private String finderCoverimage;
    /**
     * A nested Category from this package. When it is present, its own detail_rating list follows
     * the same empty-or-null rules as the lists here.
     */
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
     * A list of Servicerate entries, separate from both the ratecards list and the services list.
     * Nothing in this class links their elements to each other.
     */
    @SerializedName("servicerates")
    @Expose
    private List<Servicerate> servicerates = new ArrayList<Servicerate>();
    /**
     * A single nested object rather than a list, so a missing ozonetelno key leaves null.
     */
    @SerializedName("ozonetelno")
    @Expose
    private Ozonetelno ozonetelno;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    /**
     * A list of Service entries parsed by the same Gson pass. Each entry brings its own lists of
     * ratecards, schedules and weekdays.
     */
    @SerializedName("services")
    @Expose
    private List<Service> services = new ArrayList<Service>();
    @SerializedName("categorytags")
    @Expose
    private List<Categorytag> categorytags = new ArrayList<Categorytag>();
    @SerializedName("locationtags")
    @Expose
    private List<Locationtag> locationtags = new ArrayList<Locationtag>();
    @SerializedName("offerings")
    @Expose
    private List<Offering> offerings = new ArrayList<Offering>();
    /**
     * The last field. Because Gson matches by key name, the JSON key order does not matter and new
     * fields can go anywhere in this list.
     */
    @SerializedName("facilities")
    @Expose
    private List<Facility> facilities = new ArrayList<Facility>();

    /**
     *
     * @return
     * The Id
     */
    public Integer getId() {
        // May return null when _id was absent from the parsed JSON.
        return Id;
    }

    /**
     *
     * @param Id
     * The _id
     */
    public void setId(Integer Id) {
        // Stores the value with no check, so passing null clears the id.
        this.Id = Id;
    }

    /**
     *
     * @return
     * The accessGymName
     */
    public String getAccessGymName() {
        return accessGymName;
    }

    /**
     *
     * @param accessGymName
     * The access_gym_name
     */
    public void setAccessGymName(String accessGymName) {
        this.accessGymName = accessGymName;
    }

    /**
     *
     * @return
     * The accessToGym
     */
    public String getAccessToGym() {
        return accessToGym;
    }

    /**
     *
     * @param accessToGym
     * The access_to_gym
     */
    public void setAccessToGym(String accessToGym) {
        this.accessToGym = accessToGym;
    }

    /**
     *
     * @return
     * The alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     *
     * @param alias
     * The alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     *
     * @return
     * The averageRating
     */
    public Integer getAverageRating() {
        // Returns null when the key was missing, so compare it with a boxed-aware check rather
        // than unboxing it straight away.
        return averageRating;
    }

    /**
     *
     * @param averageRating
     * The average_rating
     */
    public void setAverageRating(Integer averageRating) {
        this.averageRating = averageRating;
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
     * The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     * The category_id
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     * The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     *
     * @param cityId
     * The city_id
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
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
     * The countryId
     */
    public Integer getCountryId() {
        return countryId;
    }

    /**
     *
     * @param countryId
     * The country_id
     */
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    /**
     *
     * @return
     * The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @param createdAt
     * The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     *
     * @return
     * The detailRatingSummaryAverage
     */
    public List<Double> getDetailRatingSummaryAverage() {
        // Returns the live list, so changes made through the result are visible to every other
        // holder of this Finder.
        return detailRatingSummaryAverage;
    }

    /**
     *
     * @param detailRatingSummaryAverage
     * The detail_rating_summary_average
     */
    public void setDetailRatingSummaryAverage(List<Double> detailRatingSummaryAverage) {
        // Keeps the reference it is given. Passing null replaces the initial empty list, and later
        // calls to the getter then return null.
        this.detailRatingSummaryAverage = detailRatingSummaryAverage;
    }

    /**
     *
     * @return
     * The detailRatingSummaryCount
     */
    public List<Integer> getDetailRatingSummaryCount() {
        return detailRatingSummaryCount;
    }

    /**
     *
     * @param detailRatingSummaryCount
     * The detail_rating_summary_count
     */
    public void setDetailRatingSummaryCount(List<Integer> detailRatingSummaryCount) {
        this.detailRatingSummaryCount = detailRatingSummaryCount;
    }

    /**
     *
     * @return
     * The expiryOn
     */
    public String getExpiryOn() {
        return expiryOn;
    }

    /**
     *
     * @param expiryOn
     * The expiry_on
     */
    public void setExpiryOn(String expiryOn) {
        this.expiryOn = expiryOn;
    }

    /**
     *
     * @return
     * The extratabContents
     */
    public List<Object> getExtratabContents() {
        // The elements keep the general types Gson chose during parsing, so a caller expecting a
        // typed object must convert each map itself.
        return extratabContents;
    }

    /**
     *
     * @param extratabContents
     * The extratab_contents
     */
    public void setExtratabContents(List<Object> extratabContents) {
        this.extratabContents = extratabContents;
    }

    /**
     *
     * @return
     * The extratabTitle
     */
    public String getExtratabTitle() {
        return extratabTitle;
    }

    /**
     *
     * @param extratabTitle
     * The extratab_title
     */
    public void setExtratabTitle(String extratabTitle) {
        this.extratabTitle = extratabTitle;
    }

    /**
     *
     * @return
     * The finderPocForCustomerMobile
     */
    public String getFinderPocForCustomerMobile() {
        return finderPocForCustomerMobile;
    }

    /**
     *
     * @param finderPocForCustomerMobile
     * The finder_poc_for_customer_mobile
     */
    public void setFinderPocForCustomerMobile(String finderPocForCustomerMobile) {
        this.finderPocForCustomerMobile = finderPocForCustomerMobile;
    }

    /**
     *
     * @return
     * The finderPocForCustomerName
     */
    public String getFinderPocForCustomerName() {
        return finderPocForCustomerName;
    }

    /**
     *
     * @param finderPocForCustomerName
     * The finder_poc_for_customer_name
     */
    public void setFinderPocForCustomerName(String finderPocForCustomerName) {
        this.finderPocForCustomerName = finderPocForCustomerName;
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
     *
     * @return
     * The finderVccEmail
     */
    public String getFinderVccEmail() {
        return finderVccEmail;
    }

    /**
     *
     * @param finderVccEmail
     * The finder_vcc_email
     */
    public void setFinderVccEmail(String finderVccEmail) {
        this.finderVccEmail = finderVccEmail;
    }

    /**
     *
     * @return
     * The finderVccMobile
     */
    public String getFinderVccMobile() {
        return finderVccMobile;
    }

    /**
     *
     * @param finderVccMobile
     * The finder_vcc_mobile
     */
    public void setFinderVccMobile(String finderVccMobile) {
        this.finderVccMobile = finderVccMobile;
    }

    /**
     *
     * @return
     * The fitnessforceKey
     */
    public String getFitnessforceKey() {
        return fitnessforceKey;
    }

    /**
     *
     * @param fitnessforceKey
     * The fitnessforce_key
     */
    public void setFitnessforceKey(String fitnessforceKey) {
        this.fitnessforceKey = fitnessforceKey;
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
     * The info
     */
    public Info getInfo() {
        // Returns null when info was missing from the JSON.
        return info;
    }

    /**
     *
     * @param info
     * The info
     */
    public void setInfo(Info info) {
        this.info = info;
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
     * The lat
     */
    public String getLat() {
        // Returns the raw text, which may be null or not a number; the caller does any parsing.
        return lat;
    }

    /**
     *
     * @param lat
     * The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     *
     * @return
     * The locationId
     */
    public Integer getLocationId() {
        return locationId;
    }

    /**
     *
     * @param locationId
     * The location_id
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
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
     * The lon
     */
    public String getLon() {
        return lon;
    }

    /**
     *
     * @param lon
     * The lon
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     *
     * @return
     * The meta
     */
    public Meta getMeta() {
        return meta;
    }

    /**
     *
     * @param meta
     * The meta
     */
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     *
     * @return
     * The noExperience
     */
    public Integer getNoExperience() {
        return noExperience;
    }

    /**
     *
     * @param noExperience
     * The no_experience
     */
    public void setNoExperience(Integer noExperience) {
        this.noExperience = noExperience;
    }

    /**
     *
     * @return
     * The orders30days
     */
    public Integer getOrders30days() {
        return orders30days;
    }

    /**
     *
     * @param orders30days
     * The orders30days
     */
    public void setOrders30days(Integer orders30days) {
        this.orders30days = orders30days;
    }

    /**
     *
     * @return
     * The photos
     */
    public List<Photo> getPhotos() {
        // Returns the same list object that Gson filled, not a defensive copy.
        return photos;
    }

    /**
     *
     * @param photos
     * The photos
     */
    public void setPhotos(List<Photo> photos) {
        // Replaces the whole list by reference, so later changes to the passed list also show up
        // through this Finder.
        this.photos = photos;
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
     * The ratecards
     */
    public List<Ratecard> getRatecards() {
        // May return an empty list when the key was absent, or null when the JSON held null for
        // it.
        return ratecards;
    }

    /**
     *
     * @param ratecards
     * The ratecards
     */
    public void setRatecards(List<Ratecard> ratecards) {
        this.ratecards = ratecards;
    }

    /**
     *
     * @return
     * The relatedProducts
     */
    public List<String> getRelatedProducts() {
        return relatedProducts;
    }

    /**
     *
     * @param relatedProducts
     * The related_products
     */
    public void setRelatedProducts(List<String> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    /**
     *
     * @return
     * The reviews
     */
    public List<Review> getReviews() {
        // Returns the live list of Review elements; sorting it in place reorders this object's
        // reviews too.
        return reviews;
    }

    /**
     *
     * @param reviews
     * The reviews
     */
    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    /**
     *
     * @return
     * The shareCustomerNo
     */
    public String getShareCustomerNo() {
        return shareCustomerNo;
    }

    /**
     *
     * @param shareCustomerNo
     * The share_customer_no
     */
    public void setShareCustomerNo(String shareCustomerNo) {
        this.shareCustomerNo = shareCustomerNo;
    }

    /**
     *
     * @return
     * The shares
     */
    public Integer getShares() {
        return shares;
    }

    /**
     *
     * @param shares
     * The shares
     */
    public void setShares(Integer shares) {
        this.shares = shares;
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
     * The totalPhotos
     */
    public String getTotalPhotos() {
        // Returns the count as text, for example "12", or null.
        return totalPhotos;
    }

    /**
     *
     * @param totalPhotos
     * The total_photos
     */
    public void setTotalPhotos(String totalPhotos) {
        this.totalPhotos = totalPhotos;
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
     * The travelArea
     */
    public String getTravelArea() {
        return travelArea;
    }

    /**
     *
     * @param travelArea
     * The travel_area
     */
    public void setTravelArea(String travelArea) {
        this.travelArea = travelArea;
    }

    /**
     *
     * @return
     * The trialsBooked
     */
    public Integer getTrialsBooked() {
        return trialsBooked;
    }

    /**
     *
     * @param trialsBooked
     * The trialsBooked
     */
    public void setTrialsBooked(Integer trialsBooked) {
        this.trialsBooked = trialsBooked;
    }

    /**
     *
     * @return
     * The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     *
     * @param updatedAt
     * The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     *
     * @return
     * The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The user_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The videos
     */
    public List<Object> getVideos() {
        // Each element is whatever general type Gson built for it, so cast only after checking
        // with instanceof.
        return videos;
    }

    /**
     *
     * @param videos
     * The videos
     */
    public void setVideos(List<Object> videos) {
        this.videos = videos;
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
     * The whatIShouldCarry
     */
    public String getWhatIShouldCarry() {
        return whatIShouldCarry;
    }

    /**
     *
     * @param whatIShouldCarry
     * The what_i_should_carry
     */
    public void setWhatIShouldCarry(String whatIShouldCarry) {
        this.whatIShouldCarry = whatIShouldCarry;
    }

    /**
     *
     * @return
     * The whatIShouldExpect
     */
    public String getWhatIShouldExpect() {
        return whatIShouldExpect;
    }

    /**
     *
     * @param whatIShouldExpect
     * The what_i_should_expect
     */
    public void setWhatIShouldExpect(String whatIShouldExpect) {
        this.whatIShouldExpect = whatIShouldExpect;
    }

    /**
     *
     * @return
     * The finderCoverimage
     */
    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    /**
     *
     * @param finderCoverimage
     * The finder_coverimage
     */
    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

    /**
     *
     * @return
     * The category
     */
    public Category getCategory() {
        // Returns null when the category key was absent. Otherwise it returns the same Category
        // instance, so setters called on it change this Finder's view.
        return category;
    }

    /**
     *
     * @param category
     * The category
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     *
     * @return
     * The city
     */
    public City getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(City city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The location
     */
    public Location getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The servicerates
     */
    public List<Servicerate> getServicerates() {
        // Returns the live list, which may be empty or null on the same terms as every list field
        // here.
        return servicerates;
    }

    /**
     *
     * @param servicerates
     * The servicerates
     */
    public void setServicerates(List<Servicerate> servicerates) {
        this.servicerates = servicerates;
    }

    /**
     *
     * @return
     * The ozonetelno
     */
    public Ozonetelno getOzonetelno() {
        return ozonetelno;
    }

    /**
     *
     * @param ozonetelno
     * The ozonetelno
     */
    public void setOzonetelno(Ozonetelno ozonetelno) {
        this.ozonetelno = ozonetelno;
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
     * The services
     */
    public List<Service> getServices() {
        // Returns the same Service objects that were parsed. Editing one changes it for every
        // holder of this Finder.
        return services;
    }

    /**
     *
     * @param services
     * The services
     */
    public void setServices(List<Service> services) {
        // Stores the list as given. Null is accepted, and getServices then returns null.
        this.services = services;
    }

    /**
     *
     * @return
     * The categorytags
     */
    public List<Categorytag> getCategorytags() {
        return categorytags;
    }

    /**
     *
     * @param categorytags
     * The categorytags
     */
    public void setCategorytags(List<Categorytag> categorytags) {
        this.categorytags = categorytags;
    }

    /**
     *
     * @return
     * The locationtags
     */
    public List<Locationtag> getLocationtags() {
        return locationtags;
    }

    /**
     *
     * @param locationtags
     * The locationtags
     */
    public void setLocationtags(List<Locationtag> locationtags) {
        this.locationtags = locationtags;
    }

    /**
     *
     * @return
     * The offerings
     */
    public List<Offering> getOfferings() {
        return offerings;
    }

    /**
     *
     * @param offerings
     * The offerings
     */
    public void setOfferings(List<Offering> offerings) {
        this.offerings = offerings;
    }

    /**
     *
     * @return
     * The facilities
     */
    public List<Facility> getFacilities() {
        // The last accessor. Like every other getter here, it returns the stored reference, which
        // may be an empty list or null.
        return facilities;
    }

    /**
     *
     * @param facilities
     * The facilities
     */
    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }

}
