/*
 * Holds one record that Gson decodes from JSON. Each private field is bound to a JSON key through
 * @SerializedName and is read or replaced through a plain getter and setter, with no validation,
 * conversion or copying in between. Keys whose shape the class leaves open are stored as
 * java.lang.Object. Five fields are lists that start out empty, and saleRatecards is the only list
 * whose elements have a declared type. The class has no logic of its own, so whatever Gson or a
 * setter puts in a field is exactly what the matching getter returns.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is named Object, so inside this package a plain Object means this class. Every untyped
 * field, list element and accessor therefore spells out java.lang.Object. Without the prefix, a
 * field such as tag would change type to this class, and Gson would then fail on a JSON string or
 * number where it expects a nested object.
 */
public class Object {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("subcategory")
    @Expose
    private String subcategory;
    @SerializedName("findername")
    @Expose
    private String findername;
    /**
     * Gson fills a java.lang.Object field according to the JSON it meets: a string becomes String,
     * a number becomes Double, true or false becomes Boolean, an array becomes ArrayList and an
     * object becomes LinkedTreeMap. A JSON tag of 5 therefore reads back as Double 5.0, not
     * Integer 5.
     */
    @SerializedName("tag")
    @Expose
    private java.lang.Object tag;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * The untyped rule applies here too: a JSON average_rating of 4 arrives as Double 4.0. The
     * separate rating field further down is a typed Integer.
     */
    @SerializedName("average_rating")
    @Expose
    private java.lang.Object averageRating;
    @SerializedName("country")
    @Expose
    private java.lang.Object country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("info_service")
    @Expose
    private java.lang.Object infoService;
    @SerializedName("info_service_list")
    @Expose
    private java.lang.Object infoServiceList;
    /**
     * Gson creates the instance through the implicit no-argument constructor, so this initializer
     * runs first and an absent contact key leaves an empty list rather than null. An explicit JSON
     * null, or setContact(null), still replaces the list with null.
     */
    @SerializedName("contact")
    @Expose
    private List<java.lang.Object> contact = new ArrayList<java.lang.Object>();
    @SerializedName("coverimage")
    @Expose
    private java.lang.Object coverimage;
    @SerializedName("commercial_type")
    @Expose
    private java.lang.Object commercialType;
    @SerializedName("business_type")
    @Expose
    private java.lang.Object businessType;
    @SerializedName("fitternityno")
    @Expose
    private java.lang.Object fitternityno;
    @SerializedName("facilities")
    @Expose
    private java.lang.Object facilities;
    @SerializedName("logo")
    @Expose
    private java.lang.Object logo;
    /**
     * The list elements are untyped, so a JSON array of numbers arrives as Doubles in array order:
     * [1, 2] becomes [1.0, 2.0].
     */
    @SerializedName("geolocation")
    @Expose
    private List<java.lang.Object> geolocation = new ArrayList<java.lang.Object>();
    @SerializedName("offerings")
    @Expose
    private java.lang.Object offerings;
    @SerializedName("popularity")
    @Expose
    private java.lang.Object popularity;
    @SerializedName("special_offer_title")
    @Expose
    private java.lang.Object specialOfferTitle;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private java.lang.Object status;
    @SerializedName("servicename")
    @Expose
    private String servicename;
    @SerializedName("photos")
    @Expose
    private java.lang.Object photos;
    /**
     * finderslug and finder_slug are two different JSON keys bound to two separate fields, this
     * one and finderSlug further down. Gson fills each only from its own key, so one can be null
     * while the other holds a value.
     */
    @SerializedName("finderslug")
    @Expose
    private String finderslug;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("locationcluster")
    @Expose
    private String locationcluster;
    @SerializedName("servicephotos")
    @Expose
    private java.lang.Object servicephotos;

    @SerializedName("ozonetelno")
    @Expose
    private List<java.lang.Object> ozonetelno = new ArrayList<java.lang.Object>();
    @SerializedName("workoutintensity")
    @Expose
    private String workoutintensity;
    @SerializedName("capoffer")
    @Expose
    private java.lang.Object capoffer;
    /**
     * The JSON shape of price decides the Java type. A value of 250 gives Double 250.0 and "250"
     * gives String, so check the type before doing arithmetic.
     */
    @SerializedName("price")
    @Expose
    private java.lang.Object price;
    /**
     * Because this field is typed Integer, a fractional JSON value such as 4.5 makes Gson throw
     * JsonSyntaxException for the whole parse. The untyped averageRating would instead accept 4.5
     * as a Double.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;

    /**
     * Gson reads the element type from this generic declaration and builds each entry as a
     * SaleRatecard. An entry that is not a JSON object fails the parse instead of falling back to
     * a map as the untyped lists do.
     */
    @SerializedName("sale_ratecards")
    @Expose
    private List<SaleRatecard> saleRatecards = new ArrayList<SaleRatecard>();
    @SerializedName("findercoverimage")
    @Expose
    private String findercoverimage;
    @SerializedName("finder_gallery")
    @Expose
    private List<java.lang.Object> finderGallery = new ArrayList<java.lang.Object>();
    @SerializedName("finder_address")
    @Expose
    private String finderAddress;

    @SerializedName("service_address")
    @Expose
    private String serviceAddress;


    /**
     * This field is bound to finder_slug and is separate from finderslug above; the two are never
     * copied into each other.
     */
    @SerializedName("finder_slug")
    @Expose
    private String finderSlug;

    /**
     * Like id, finderId and cityId are boxed Integers that stay null when their keys are missing
     * from the JSON.
     */
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;

    @SerializedName("meal_type")
    @Expose
    private String mealType;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // Returns the boxed value as stored. Assigning it to an int throws NullPointerException
        // when the id key was absent.
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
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
     *     The subcategory
     */
    public String getSubcategory() {
        return subcategory;
    }

    /**
     * 
     * @param subcategory
     *     The subcategory
     */
    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * 
     * @return
     *     The findername
     */
    public String getFindername() {
        return findername;
    }

    /**
     * 
     * @param findername
     *     The findername
     */
    public void setFindername(String findername) {
        this.findername = findername;
    }

    /**
     * 
     * @return
     *     The tag
     */
    public java.lang.Object getTag() {
        // Returns whichever type Gson chose for the tag key (String, Double, Boolean, ArrayList or
        // LinkedTreeMap), or null. No single cast fits every response, so test with instanceof
        // first.
        return tag;
    }

    /**
     * 
     * @param tag
     *     The tag
     */
    public void setTag(java.lang.Object tag) {
        this.tag = tag;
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
     *     The averageRating
     */
    public java.lang.Object getAverageRating() {
        return averageRating;
    }

    /**
     * 
     * @param averageRating
     *     The average_rating
     */
    public void setAverageRating(java.lang.Object averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * 
     * @return
     *     The country
     */
    public java.lang.Object getCountry() {
        return country;
    }

    /**
     * 
     * @param country
     *     The country
     */
    public void setCountry(java.lang.Object country) {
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
     *     The infoService
     */
    public java.lang.Object getInfoService() {
        return infoService;
    }

    /**
     * 
     * @param infoService
     *     The info_service
     */
    public void setInfoService(java.lang.Object infoService) {
        this.infoService = infoService;
    }

    /**
     * 
     * @return
     *     The infoServiceList
     */
    public java.lang.Object getInfoServiceList() {
        return infoServiceList;
    }

    /**
     * 
     * @param infoServiceList
     *     The info_service_list
     */
    public void setInfoServiceList(java.lang.Object infoServiceList) {
        this.infoServiceList = infoServiceList;
    }

    /**
     * 
     * @return
     *     The contact
     */
    public List<java.lang.Object> getContact() {
        // Returns the stored list itself, not a copy, so adding to or clearing the result changes
        // this record. Every list getter in this class works the same way.
        return contact;
    }

    /**
     * 
     * @param contact
     *     The contact
     */
    public void setContact(List<java.lang.Object> contact) {
        // Stores the caller's list by reference with no null check. Later changes to that list
        // show through getContact, and passing null removes the empty-list default.
        this.contact = contact;
    }

    /**
     * 
     * @return
     *     The coverimage
     */
    public java.lang.Object getCoverimage() {
        return coverimage;
    }

    /**
     * 
     * @param coverimage
     *     The coverimage
     */
    public void setCoverimage(java.lang.Object coverimage) {
        this.coverimage = coverimage;
    }

    /**
     * 
     * @return
     *     The commercialType
     */
    public java.lang.Object getCommercialType() {
        return commercialType;
    }

    /**
     * 
     * @param commercialType
     *     The commercial_type
     */
    public void setCommercialType(java.lang.Object commercialType) {
        this.commercialType = commercialType;
    }

    /**
     * 
     * @return
     *     The businessType
     */
    public java.lang.Object getBusinessType() {
        return businessType;
    }

    /**
     * 
     * @param businessType
     *     The business_type
     */
    public void setBusinessType(java.lang.Object businessType) {
        this.businessType = businessType;
    }

    /**
     * 
     * @return
     *     The fitternityno
     */
    public java.lang.Object getFitternityno() {
        return fitternityno;
    }

    /**
     * 
     * @param fitternityno
     *     The fitternityno
     */
    public void setFitternityno(java.lang.Object fitternityno) {
        this.fitternityno = fitternityno;
    }

    /**
     * 
     * @return
     *     The facilities
     */
    public java.lang.Object getFacilities() {
        return facilities;
    }

    /**
     * 
     * @param facilities
     *     The facilities
     */
    public void setFacilities(java.lang.Object facilities) {
        this.facilities = facilities;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public java.lang.Object getLogo() {
        return logo;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(java.lang.Object logo) {
        this.logo = logo;
    }

    /**
     * 
     * @return
     *     The geolocation
     */
    public List<java.lang.Object> getGeolocation() {
        // Returns the live list of untyped elements, in which numbers appear as Double.
        return geolocation;
    }

    /**
     * 
     * @param geolocation
     *     The geolocation
     */
    public void setGeolocation(List<java.lang.Object> geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * 
     * @return
     *     The offerings
     */
    public java.lang.Object getOfferings() {
        return offerings;
    }

    /**
     * 
     * @param offerings
     *     The offerings
     */
    public void setOfferings(java.lang.Object offerings) {
        this.offerings = offerings;
    }

    /**
     * 
     * @return
     *     The popularity
     */
    public java.lang.Object getPopularity() {
        return popularity;
    }

    /**
     * 
     * @param popularity
     *     The popularity
     */
    public void setPopularity(java.lang.Object popularity) {
        this.popularity = popularity;
    }

    /**
     * 
     * @return
     *     The specialOfferTitle
     */
    public java.lang.Object getSpecialOfferTitle() {
        return specialOfferTitle;
    }

    /**
     * 
     * @param specialOfferTitle
     *     The special_offer_title
     */
    public void setSpecialOfferTitle(java.lang.Object specialOfferTitle) {
        this.specialOfferTitle = specialOfferTitle;
    }

    /**
     * 
     * @return
     *     The slug
     */
    public String getSlug() {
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
    public java.lang.Object getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(java.lang.Object status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The servicename
     */
    public String getServicename() {
        return servicename;
    }

    /**
     * 
     * @param servicename
     *     The servicename
     */
    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    /**
     * 
     * @return
     *     The photos
     */
    public java.lang.Object getPhotos() {
        return photos;
    }

    /**
     * 
     * @param photos
     *     The photos
     */
    public void setPhotos(java.lang.Object photos) {
        this.photos = photos;
    }

    /**
     * 
     * @return
     *     The locationcluster
     */
    public String getLocationcluster() {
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
     *     The servicephotos
     */
    public java.lang.Object getServicephotos() {
        return servicephotos;
    }

    /**
     * 
     * @param servicephotos
     *     The servicephotos
     */
    public void setServicephotos(java.lang.Object servicephotos) {
        this.servicephotos = servicephotos;
    }

    /**
     * 
     * @return
     *     The ozonetelno
     */
    public List<java.lang.Object> getOzonetelno() {
        return ozonetelno;
    }

    /**
     * 
     * @param ozonetelno
     *     The ozonetelno
     */
    public void setOzonetelno(List<java.lang.Object> ozonetelno) {
        this.ozonetelno = ozonetelno;
    }

    /**
     * 
     * @return
     *     The capoffer
     */
    public java.lang.Object getCapoffer() {
        return capoffer;
    }

    /**
     * 
     * @param capoffer
     *     The capoffer
     */
    public void setCapoffer(java.lang.Object capoffer) {
        this.capoffer = capoffer;
    }

    /**
     * 
     * @return
     *     The price
     */
    public java.lang.Object getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(java.lang.Object price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The saleRatecards
     */
    public List<SaleRatecard> getSaleRatecards() {
        // Returns the live list of typed SaleRatecard entries. It is empty when the key was
        // absent, but null after an explicit JSON null.
        return saleRatecards;
    }

    /**
     * 
     * @param saleRatecards
     *     The sale_ratecards
     */
    public void setSaleRatecards(List<SaleRatecard> saleRatecards) {
        this.saleRatecards = saleRatecards;
    }

    /**
     * 
     * @return
     *     The finderslug
     */
    public String getFinderslug() {
        // Reads only what came from the finderslug key; getFinderSlug reads finder_slug.
        return finderslug;
    }

    /**
     * 
     * @param finderslug
     *     The finderslug
     */
    public void setFinderslug(String finderslug) {
        this.finderslug = finderslug;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The workoutintensity
     */
    public String getWorkoutintensity() {
        return workoutintensity;
    }

    /**
     * 
     * @param workoutintensity
     *     The workoutintensity
     */
    public void setWorkoutintensity(String workoutintensity) {
        this.workoutintensity = workoutintensity;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public Integer getRating() {
        // Returns null when rating was absent, so check for null before unboxing.
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return
     *     The findercoverimage
     */
    public String getFindercoverimage() {
        return findercoverimage;
    }

    /**
     * 
     * @param findercoverimage
     *     The findercoverimage
     */
    public void setFindercoverimage(String findercoverimage) {
        this.findercoverimage = findercoverimage;
    }

    /**
     * 
     * @return
     *     The finderGallery
     */
    public List<java.lang.Object> getFinderGallery() {
        return finderGallery;
    }

    /**
     * 
     * @param finderGallery
     *     The finder_gallery
     */
    public void setFinderGallery(List<java.lang.Object> finderGallery) {
        this.finderGallery = finderGallery;
    }


    public String getFinderAddress() {
        return finderAddress;
    }

    public void setFinderAddress(String finderAddress) {
        this.finderAddress = finderAddress;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * Returns only the finder_slug value and does not fall back to finderslug when this one is
     * null.
     */
    public String getFinderSlug() {
        return finderSlug;
    }

    public void setFinderSlug(String finderSlug) {
        this.finderSlug = finderSlug;
    }

    /**
     * Returns null when finder_id was missing, so check for null before unboxing.
     */
    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
