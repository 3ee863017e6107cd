/*
 * Gson data holder for one finder record in booking details: scalar JSON values land in boxed
 * numbers or strings, nested objects become Contact, Info, Meta, Category and City instances, and
 * arrays become lists. Every field is bound to its JSON key through @SerializedName and carries
 * @Expose, so a Gson instance that skips unexposed fields still reads all of them. Accessors
 * neither validate nor copy: getters hand out the stored references, live lists included, and
 * setters store whatever they receive. Every list field except regionList starts as an empty list.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Finder {

    /**
     * Starts empty, so a missing associate_finder key still gives callers something to iterate
     * over. An explicit JSON null replaces the list with null, since Gson assigns nulls to object
     * fields.
     */
    @SerializedName("associate_finder")
    @Expose
    private List<String> associateFinder = new ArrayList<String>();
    /**
     * A Double, so a whole JSON number such as 4 is read as 4.0 and a fractional one such as 4.5
     * is kept as it is. The field is null when the key is missing.
     */
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    /**
     * Boxed Integer. Gson throws JsonSyntaxException for a fractional value such as 1500.5, and
     * the field is null when the key is absent, so unboxing it into an int can throw
     * NullPointerException.
     */
    @SerializedName("budget")
    @Expose
    private Integer budget;
    /**
     * Numeric counterpart of business_type_status further down, just as commercial_type pairs with
     * commercial_type_status. Each comes from its own JSON key, and nothing here keeps a pair
     * consistent.
     */
    @SerializedName("business_type")
    @Expose
    private Integer businessType;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    /**
     * Every element must be an integer in the JSON. A non-numeric string element makes the whole
     * parse fail with JsonSyntaxException.
     */
    @SerializedName("categorytags")
    @Expose
    private List<Integer> categorytags = new ArrayList<Integer>();
    /**
     * Gson builds one Certification per array element using that class's key bindings. The list
     * keeps the JSON order and starts empty.
     */
    @SerializedName("certification")
    @Expose
    private List<Certification> certification = new ArrayList<Certification>();
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("commercial_type")
    @Expose
    private Integer commercialType;
    /**
     * The nested JSON object is mapped into a Contact instance. The field is null when the key is
     * missing, so check it before reading its members.
     */
    @SerializedName("contact")
    @Expose
    private Contact contact;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    /**
     * Read from coverimage. The key finder_coverimage is bound separately to finderCoverimage, and
     * neither field falls back to the other.
     */
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    /**
     * Timestamp kept as raw text. No date parsing happens here, so format errors surface only
     * where a caller parses it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Averages held as doubles. Nothing in this class ties the length or order of this list to
     * detail_rating_summary_count, so pairing the two by index relies on the JSON supplying
     * matching arrays.
     */
    @SerializedName("detail_rating_summary_average")
    @Expose
    private List<Double> detailRatingSummaryAverage = new ArrayList<Double>();
    /**
     * Matches the averages above by position only when the JSON keeps the two arrays aligned.
     * Elements must be integers; a fractional one makes the parse fail.
     */
    @SerializedName("detail_rating_summary_count")
    @Expose
    private List<Integer> detailRatingSummaryCount = new ArrayList<Integer>();
    /**
     * Elements become ExtratabContent instances. The sibling extratab_title is a separate plain
     * string, and no link to these entries is enforced.
     */
    @SerializedName("extratab_contents")
    @Expose
    private List<ExtratabContent> extratabContents = new ArrayList<ExtratabContent>();
    @SerializedName("extratab_title")
    @Expose
    private String extratabTitle;
    /**
     * Integers, not objects or strings. The list starts empty when the key is absent.
     */
    @SerializedName("facilities")
    @Expose
    private List<Integer> facilities = new ArrayList<Integer>();
    @SerializedName("finder_poc_for_customer_mobile")
    @Expose
    private String finderPocForCustomerMobile;
    /**
     * Read independently of finder_poc_for_customer_mobile above, so either one may be null while
     * the other is set.
     */
    @SerializedName("finder_poc_for_customer_name")
    @Expose
    private String finderPocForCustomerName;
    @SerializedName("finder_type")
    @Expose
    private Integer finderType;
    @SerializedName("finder_vcc_email")
    @Expose
    private String finderVccEmail;
    /**
     * Like finder_vcc_email, a plain string with no format check. An empty JSON string is kept as
     * empty, not turned into null.
     */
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
     * Free text; no set of allowed values is enforced here.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Nested object mapped into Info, in the same way meta is mapped into Meta below. Both are
     * null when their key is missing.
     */
    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * Integer read from instantbooktrial_status. A missing key leaves null, so compare with equals
     * or check for null before unboxing.
     */
    @SerializedName("instantbooktrial_status")
    @Expose
    private Integer instantbooktrialStatus;
    /**
     * Held as a string even though it is named like a flag. A JSON boolean true arrives here as
     * the text true and a JSON 1 as the text 1, so callers must compare text.
     */
    @SerializedName("is_trainer")
    @Expose
    private String isTrainer;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("language_spoken")
    @Expose
    private String languageSpoken;
    /**
     * Stored as text, like lon below. A JSON number such as 19.07 is kept as the string 19.07 and
     * must be parsed before any arithmetic.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * A single integer, separate from the locationtags list. No check links the two.
     */
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("locationtags")
    @Expose
    private List<Integer> locationtags = new ArrayList<Integer>();
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("lon")
    @Expose
    private String lon;
    /**
     * Read as text like is_trainer, so JSON booleans and numbers arrive in their string forms.
     */
    @SerializedName("manual_trial_enable")
    @Expose
    private String manualTrialEnable;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * The element type is Object, so Gson picks the Java type from the JSON: objects become maps,
     * arrays become lists, numbers become Double, and text and booleans become String and Boolean.
     * A JSON 3 arrives as 3.0.
     */
    @SerializedName("miscellaneous")
    @Expose
    private List<Object> miscellaneous = new ArrayList<Object>();
    @SerializedName("no_experience")
    @Expose
    private Integer noExperience;
    /**
     * Integer elements only. The list keeps JSON order and starts empty when offerings is absent.
     */
    @SerializedName("offerings")
    @Expose
    private List<Integer> offerings = new ArrayList<Integer>();
    /**
     * Integer. A JSON value too large for an int makes Gson throw rather than wrap around.
     */
    @SerializedName("orders30days")
    @Expose
    private Integer orders30days;
    /**
     * Each element becomes a Photo. The key total_photos is stored separately as a string and is
     * not derived from the size of this list.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = new ArrayList<Photo>();
    @SerializedName("popularity")
    @Expose
    private String popularity;
    @SerializedName("price_range")
    @Expose
    private String priceRange;
    /**
     * Elements become Ratecard instances in JSON order. The list starts empty when the key is
     * absent.
     */
    @SerializedName("ratecards")
    @Expose
    private List<Ratecard> ratecards = new ArrayList<Ratecard>();
    /**
     * Integer read from reviews, independent of total_rating_count and of the detail rating lists.
     * None of these values is derived from another here.
     */
    @SerializedName("reviews")
    @Expose
    private Integer reviews;
    @SerializedName("share_customer_no")
    @Expose
    private String shareCustomerNo;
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
     * Kept as text, while total_rating_count below is an Integer. A JSON number here is read in
     * its string form, so compare it numerically only after parsing.
     */
    @SerializedName("total_photos")
    @Expose
    private String totalPhotos;
    /**
     * Integer, unlike total_photos. A missing key gives null, not zero.
     */
    @SerializedName("total_rating_count")
    @Expose
    private Integer totalRatingCount;
    @SerializedName("travel_area")
    @Expose
    private String travelArea;
    /**
     * One text value. The fields for what_i_should_carry and what_i_should_expect below are
     * likewise plain strings passed through unchanged.
     */
    @SerializedName("trial_details")
    @Expose
    private String trialDetails;
    /**
     * Unlike the other keys, this one is camelCase in the JSON. Gson matches keys
     * case-sensitively, so the key must read trialsBooked exactly.
     */
    @SerializedName("trialsBooked")
    @Expose
    private Integer trialsBooked;
    @SerializedName("update_image_status")
    @Expose
    private String updateImageStatus;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Handled the same untyped way as miscellaneous: each element is whatever Gson maps the JSON
     * value to, with numbers as Double.
     */
    @SerializedName("videos")
    @Expose
    private List<Object> videos = new ArrayList<Object>();
    /**
     * Integer. It is null when the key is absent, so treat null and zero as different cases.
     */
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("what_i_should_carry")
    @Expose
    private String whatIShouldCarry;
    @SerializedName("what_i_should_expect")
    @Expose
    private String whatIShouldExpect;
    @SerializedName("workout")
    @Expose
    private List<Workout> workout = new ArrayList<Workout>();
    /**
     * The field named Id is bound to _id. It is null when the key is missing, so getId can return
     * null.
     */
    @SerializedName("_id")
    @Expose
    private Integer Id;
    /**
     * A separate key from coverimage above. The two are never merged or compared.
     */
    @SerializedName("finder_coverimage")
    @Expose
    private String finderCoverimage;
    @SerializedName("access_to_gym")
    @Expose
    private String accessToGym;
    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * Nested Category object. The category_id field above is a separate integer, and nothing
     * checks that it equals this object's own _id.
     */
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * Nested City object. The city_id field above is stored separately and is never compared with
     * it.
     */
    @SerializedName("city")
    @Expose
    private City city;
    /**
     * The only list field without an initializer, so it is null both when region is absent and
     * when region is null in the JSON. The field name also differs from its key.
     */
    @SerializedName("region")
    @Expose
    private List<String> regionList;
    /**
     * Independent of access_to_gym. Either string can be set without the other.
     */
    @SerializedName("access_gym_name")
    @Expose
    private String accessGymName;
    @SerializedName("commercial_type_status")
    @Expose
    private String commercialTypeStatus;
    @SerializedName("business_type_status")
    @Expose
    private String businessTypeStatus;


    public String getCommercialTypeStatus() {
        return commercialTypeStatus;
    }

    public void setCommercialTypeStatus(String commercialTypeStatus) {
        this.commercialTypeStatus = commercialTypeStatus;
    }

    public String getBusinessTypeStatus() {
        return businessTypeStatus;
    }

    public void setBusinessTypeStatus(String businessTypeStatus) {
        this.businessTypeStatus = businessTypeStatus;
    }

    public String getAccessGymName() {
        return accessGymName;
    }

    public void setAccessGymName(String accessGymName) {
        this.accessGymName = accessGymName;
    }

    /**
     * Can return null, unlike the other list getters, because regionList has no empty default.
     */
    public List<String> getRegionList() {
        return regionList;
    }

    /**
     * Stores the reference itself, so the list is shared with the caller, not copied.
     */
    public void setRegionList(List<String> regionList) {
        this.regionList = regionList;
    }

    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAccessToGym() {
        return accessToGym;
    }

    public void setAccessToGym(String accessToGym) {
        this.accessToGym = accessToGym;
    }

    /**
     * 
     * @return
     *     The associateFinder
     */
    public List<String> getAssociateFinder() {
        // Returns the stored list itself, so adding or removing elements through it changes this
        // object.
        return associateFinder;
    }

    /**
     * 
     * @param associateFinder
     *     The associate_finder
     */
    public void setAssociateFinder(List<String> associateFinder) {
        // The caller's list becomes the stored list. Passing null replaces the empty default with
        // null.
        this.associateFinder = associateFinder;
    }

    /**
     * 
     * @return
     *     The averageRating
     */
    public Double getAverageRating() {
        return averageRating;
    }

    /**
     * 
     * @param averageRating
     *     The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * 
     * @return
     *     The budget
     */
    public Integer getBudget() {
        return budget;
    }

    /**
     * 
     * @param budget
     *     The budget
     */
    public void setBudget(Integer budget) {
        this.budget = budget;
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
     * @param businessType
     *     The business_type
     */
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The category_id
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     The categorytags
     */
    public List<Integer> getCategorytags() {
        return categorytags;
    }

    /**
     * 
     * @param categorytags
     *     The categorytags
     */
    public void setCategorytags(List<Integer> categorytags) {
        this.categorytags = categorytags;
    }

    /**
     * 
     * @return
     *     The certification
     */
    public List<Certification> getCertification() {
        return certification;
    }

    /**
     * 
     * @param certification
     *     The certification
     */
    public void setCertification(List<Certification> certification) {
        this.certification = certification;
    }

    /**
     * 
     * @return
     *     The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     * 
     * @param cityId
     *     The city_id
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * 
     * @return
     *     The commercialType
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
     *     The contact
     */
    public Contact getContact() {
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
     *     The countryId
     */
    public Integer getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The country_id
     */
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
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
     *     The createdAt
     */
    public String getCreatedAt() {
        // Returns the raw text exactly as received. No time zone or format is applied.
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
     *     The detailRatingSummaryAverage
     */
    public List<Double> getDetailRatingSummaryAverage() {
        return detailRatingSummaryAverage;
    }

    /**
     * 
     * @param detailRatingSummaryAverage
     *     The detail_rating_summary_average
     */
    public void setDetailRatingSummaryAverage(List<Double> detailRatingSummaryAverage) {
        this.detailRatingSummaryAverage = detailRatingSummaryAverage;
    }

    /**
     * 
     * @return
     *     The detailRatingSummaryCount
     */
    public List<Integer> getDetailRatingSummaryCount() {
        return detailRatingSummaryCount;
    }

    /**
     * 
     * @param detailRatingSummaryCount
     *     The detail_rating_summary_count
     */
    public void setDetailRatingSummaryCount(List<Integer> detailRatingSummaryCount) {
        this.detailRatingSummaryCount = detailRatingSummaryCount;
    }

    /**
     * 
     * @return
     *     The extratabContents
     */
    public List<ExtratabContent> getExtratabContents() {
        return extratabContents;
    }

    /**
     * 
     * @param extratabContents
     *     The extratab_contents
     */
    public void setExtratabContents(List<ExtratabContent> extratabContents) {
        this.extratabContents = extratabContents;
    }

    /**
     * 
     * @return
     *     The extratabTitle
     */
    public String getExtratabTitle() {
        return extratabTitle;
    }

    /**
     * 
     * @param extratabTitle
     *     The extratab_title
     */
    public void setExtratabTitle(String extratabTitle) {
        this.extratabTitle = extratabTitle;
    }

    /**
     * 
     * @return
     *     The facilities
     */
    public List<Integer> getFacilities() {
        return facilities;
    }

    /**
     * 
     * @param facilities
     *     The facilities
     */
    public void setFacilities(List<Integer> facilities) {
        this.facilities = facilities;
    }

    /**
     * 
     * @return
     *     The finderPocForCustomerMobile
     */
    public String getFinderPocForCustomerMobile() {
        return finderPocForCustomerMobile;
    }

    /**
     * 
     * @param finderPocForCustomerMobile
     *     The finder_poc_for_customer_mobile
     */
    public void setFinderPocForCustomerMobile(String finderPocForCustomerMobile) {
        this.finderPocForCustomerMobile = finderPocForCustomerMobile;
    }

    /**
     * 
     * @return
     *     The finderPocForCustomerName
     */
    public String getFinderPocForCustomerName() {
        return finderPocForCustomerName;
    }

    /**
     * 
     * @param finderPocForCustomerName
     *     The finder_poc_for_customer_name
     */
    public void setFinderPocForCustomerName(String finderPocForCustomerName) {
        this.finderPocForCustomerName = finderPocForCustomerName;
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
     *     The finderVccEmail
     */
    public String getFinderVccEmail() {
        return finderVccEmail;
    }

    /**
     * 
     * @param finderVccEmail
     *     The finder_vcc_email
     */
    public void setFinderVccEmail(String finderVccEmail) {
        this.finderVccEmail = finderVccEmail;
    }

    /**
     * 
     * @return
     *     The finderVccMobile
     */
    public String getFinderVccMobile() {
        return finderVccMobile;
    }

    /**
     * 
     * @param finderVccMobile
     *     The finder_vcc_mobile
     */
    public void setFinderVccMobile(String finderVccMobile) {
        this.finderVccMobile = finderVccMobile;
    }

    /**
     * 
     * @return
     *     The fitnessforceKey
     */
    public String getFitnessforceKey() {
        return fitnessforceKey;
    }

    /**
     * 
     * @param fitnessforceKey
     *     The fitnessforce_key
     */
    public void setFitnessforceKey(String fitnessforceKey) {
        this.fitnessforceKey = fitnessforceKey;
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
     *     The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * 
     * @param gender
     *     The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 
     * @return
     *     The info
     */
    public Info getInfo() {
        // May return null when info was missing from the JSON.
        return info;
    }

    /**
     * 
     * @param info
     *     The info
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * 
     * @return
     *     The instantbooktrialStatus
     */
    public Integer getInstantbooktrialStatus() {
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
     *     The isTrainer
     */
    public String getIsTrainer() {
        return isTrainer;
    }

    /**
     * 
     * @param isTrainer
     *     The is_trainer
     */
    public void setIsTrainer(String isTrainer) {
        this.isTrainer = isTrainer;
    }

    /**
     * 
     * @return
     *     The landmark
     */
    public String getLandmark() {
        return landmark;
    }

    /**
     * 
     * @param landmark
     *     The landmark
     */
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * 
     * @return
     *     The languageSpoken
     */
    public String getLanguageSpoken() {
        return languageSpoken;
    }

    /**
     * 
     * @param languageSpoken
     *     The language_spoken
     */
    public void setLanguageSpoken(String languageSpoken) {
        this.languageSpoken = languageSpoken;
    }

    /**
     * 
     * @return
     *     The lat
     */
    public String getLat() {
        // Returns text. Parse it with Double.parseDouble before use; that call throws
        // NumberFormatException on an empty or non-numeric value.
        return lat;
    }

    /**
     * 
     * @param lat
     *     The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * 
     * @return
     *     The locationId
     */
    public Integer getLocationId() {
        return locationId;
    }

    /**
     * 
     * @param locationId
     *     The location_id
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * 
     * @return
     *     The locationtags
     */
    public List<Integer> getLocationtags() {
        return locationtags;
    }

    /**
     * 
     * @param locationtags
     *     The locationtags
     */
    public void setLocationtags(List<Integer> locationtags) {
        // Stores the caller's list. A null argument makes getLocationtags return null afterwards.
        this.locationtags = locationtags;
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
     *     The lon
     */
    public String getLon() {
        return lon;
    }

    /**
     * 
     * @param lon
     *     The lon
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * 
     * @return
     *     The manualTrialEnable
     */
    public String getManualTrialEnable() {
        return manualTrialEnable;
    }

    /**
     * 
     * @param manualTrialEnable
     *     The manual_trial_enable
     */
    public void setManualTrialEnable(String manualTrialEnable) {
        this.manualTrialEnable = manualTrialEnable;
    }

    /**
     * 
     * @return
     *     The meta
     */
    public Meta getMeta() {
        return meta;
    }

    /**
     * 
     * @param meta
     *     The meta
     */
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * 
     * @return
     *     The miscellaneous
     */
    public List<Object> getMiscellaneous() {
        // Returns the untyped list, so callers must cast each element. A cast to Integer fails for
        // JSON numbers, because those arrive as Double.
        return miscellaneous;
    }

    /**
     * 
     * @param miscellaneous
     *     The miscellaneous
     */
    public void setMiscellaneous(List<Object> miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    /**
     * 
     * @return
     *     The noExperience
     */
    public Integer getNoExperience() {
        return noExperience;
    }

    /**
     * 
     * @param noExperience
     *     The no_experience
     */
    public void setNoExperience(Integer noExperience) {
        this.noExperience = noExperience;
    }

    /**
     * 
     * @return
     *     The offerings
     */
    public List<Integer> getOfferings() {
        return offerings;
    }

    /**
     * 
     * @param offerings
     *     The offerings
     */
    public void setOfferings(List<Integer> offerings) {
        this.offerings = offerings;
    }

    /**
     * 
     * @return
     *     The orders30days
     */
    public Integer getOrders30days() {
        return orders30days;
    }

    /**
     * 
     * @param orders30days
     *     The orders30days
     */
    public void setOrders30days(Integer orders30days) {
        this.orders30days = orders30days;
    }

    /**
     * 
     * @return
     *     The photos
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * 
     * @param photos
     *     The photos
     */
    public void setPhotos(List<Photo> photos) {
        // Does not update totalPhotos; the two values are stored independently.
        this.photos = photos;
    }

    /**
     * 
     * @return
     *     The popularity
     */
    public String getPopularity() {
        return popularity;
    }

    /**
     * 
     * @param popularity
     *     The popularity
     */
    public void setPopularity(String popularity) {
        this.popularity = popularity;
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
     *     The ratecards
     */
    public List<Ratecard> getRatecards() {
        return ratecards;
    }

    /**
     * 
     * @param ratecards
     *     The ratecards
     */
    public void setRatecards(List<Ratecard> ratecards) {
        this.ratecards = ratecards;
    }

    /**
     * 
     * @return
     *     The reviews
     */
    public Integer getReviews() {
        return reviews;
    }

    /**
     * 
     * @param reviews
     *     The reviews
     */
    public void setReviews(Integer reviews) {
        this.reviews = reviews;
    }

    /**
     * 
     * @return
     *     The shareCustomerNo
     */
    public String getShareCustomerNo() {
        return shareCustomerNo;
    }

    /**
     * 
     * @param shareCustomerNo
     *     The share_customer_no
     */
    public void setShareCustomerNo(String shareCustomerNo) {
        this.shareCustomerNo = shareCustomerNo;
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
     *     The status
     */
    public String getStatus() {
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
     *     The totalPhotos
     */
    public String getTotalPhotos() {
        // Returns the stored text, which can disagree with getPhotos().size() because the two come
        // from different keys.
        return totalPhotos;
    }

    /**
     * 
     * @param totalPhotos
     *     The total_photos
     */
    public void setTotalPhotos(String totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    /**
     * 
     * @return
     *     The totalRatingCount
     */
    public Integer getTotalRatingCount() {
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
     *     The travelArea
     */
    public String getTravelArea() {
        return travelArea;
    }

    /**
     * 
     * @param travelArea
     *     The travel_area
     */
    public void setTravelArea(String travelArea) {
        this.travelArea = travelArea;
    }

    /**
     * 
     * @return
     *     The trialDetails
     */
    public String getTrialDetails() {
        return trialDetails;
    }

    /**
     * 
     * @param trialDetails
     *     The trial_details
     */
    public void setTrialDetails(String trialDetails) {
        this.trialDetails = trialDetails;
    }

    /**
     * 
     * @return
     *     The trialsBooked
     */
    public Integer getTrialsBooked() {
        return trialsBooked;
    }

    /**
     * 
     * @param trialsBooked
     *     The trialsBooked
     */
    public void setTrialsBooked(Integer trialsBooked) {
        this.trialsBooked = trialsBooked;
    }

    /**
     * 
     * @return
     *     The updateImageStatus
     */
    public String getUpdateImageStatus() {
        return updateImageStatus;
    }

    /**
     * 
     * @param updateImageStatus
     *     The update_image_status
     */
    public void setUpdateImageStatus(String updateImageStatus) {
        this.updateImageStatus = updateImageStatus;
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
     *     The videos
     */
    public List<Object> getVideos() {
        return videos;
    }

    /**
     * 
     * @param videos
     *     The videos
     */
    public void setVideos(List<Object> videos) {
        this.videos = videos;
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
     *     The whatIShouldCarry
     */
    public String getWhatIShouldCarry() {
        return whatIShouldCarry;
    }

    /**
     * 
     * @param whatIShouldCarry
     *     The what_i_should_carry
     */
    public void setWhatIShouldCarry(String whatIShouldCarry) {
        this.whatIShouldCarry = whatIShouldCarry;
    }

    /**
     * 
     * @return
     *     The whatIShouldExpect
     */
    public String getWhatIShouldExpect() {
        return whatIShouldExpect;
    }

    /**
     * 
     * @param whatIShouldExpect
     *     The what_i_should_expect
     */
    public void setWhatIShouldExpect(String whatIShouldExpect) {
        this.whatIShouldExpect = whatIShouldExpect;
    }

    /**
     * 
     * @return
     *     The workout
     */
    public List<Workout> getWorkout() {
        return workout;
    }

    /**
     * 
     * @param workout
     *     The workout
     */
    public void setWorkout(List<Workout> workout) {
        this.workout = workout;
    }

    /**
     * 
     * @return
     *     The Id
     */
    public Integer getId() {
        // May return null when _id was absent. Compare ids with equals, since == on Integer
        // compares references outside the small cached range of -128 to 127.
        return Id;
    }

    /**
     * 
     * @param Id
     *     The _id
     */
    public void setId(Integer Id) {
        // Accepts null. By default Gson leaves null fields out when serializing, so setting null
        // drops _id from the output.
        this.Id = Id;
    }

}
