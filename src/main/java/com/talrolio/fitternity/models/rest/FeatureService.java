/*
 * Models one featured service from JSON: its id, name, slug, intensity, session type, cover
 * images, location, category and subcategory, plus its trial schedules, rate cards and finder.
 * Gson fills the fields by their @SerializedName keys. The class is Serializable, so a parsed
 * instance can be passed whole through Java serialization, and every non-null nested object must
 * then be serializable too. The schedule and finder types are nested classes of
 * VendorDetailOutputModelNew, not classes of this package.
 */
package com.talrolio.fitternity.models.rest;

import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeatureService implements Serializable {

    /**
     * Boxed, so a reply without _id leaves null.
     */
    @SerializedName("_id")
    @Expose
    private Integer Id;
    /**
     * Starts null, so a reply without service_trialschedules leaves null here, while
     * service_ratecards below stays an empty list; iterating this list without a null check throws
     * NullPointerException.
     */
    @SerializedName("service_trialschedules")
    @Expose
    private List<VendorDetailOutputModelNew.Trialschedule> trialschedules = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("workout_intensity")
    @Expose
    private String workoutIntensity;
    @SerializedName("session_type")
    @Expose
    private String sessionType;
    /**
     * Held as a String, not a boolean, so callers compare its text.
     */
    @SerializedName("show_in_offers")
    @Expose
    private String showInOffers;
    @SerializedName("service_coverimage")
    @Expose
    private String serviceCoverimage;
    @SerializedName("service_coverimage_thumb")
    @Expose
    private String serviceCoverimageThumb;
    /**
     * Location resolves to this package's Location class, the same type that Home lists under
     * locations.
     */
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * Plain Category here, whereas Dance uses Category__ and Gym uses Category with Location_.
     */
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;
    /**
     * Because the class relies on the implicit no-arg constructor, this empty list survives when
     * the key is absent; an explicit null in the JSON still replaces it with null.
     */
    @SerializedName("service_ratecards")
    @Expose
    private List<ServiceRatecard> serviceRatecards = new ArrayList<ServiceRatecard>();

    /**
     * Typed as VendorDetailOutputModelNew.Finder, which is a different class from the Finder in
     * this package.
     */
    @SerializedName("finder")
    @Expose
    private VendorDetailOutputModelNew.Finder finder;

    /**
     * @return The Id
     */
    public Integer getId() {
        return Id;
    }

    /**
     * @param Id The _id
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     * @return The trialschedules
     */
    public List<VendorDetailOutputModelNew.Trialschedule> getTrialschedules() {
        // Returns the live list, so edits made by the caller change this object.
        return trialschedules;
    }

    /**
     * @param trialschedules The service_trialschedules
     */
    public void setTrialschedules(List<VendorDetailOutputModelNew.Trialschedule> trialschedules) {
        // Keeps the caller's list by reference, not a copy.
        this.trialschedules = trialschedules;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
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
     * @return The workoutIntensity
     */
    public String getWorkoutIntensity() {
        return workoutIntensity;
    }

    /**
     * @param workoutIntensity The workout_intensity
     */
    public void setWorkoutIntensity(String workoutIntensity) {
        this.workoutIntensity = workoutIntensity;
    }

    /**
     * @return The sessionType
     */
    public String getSessionType() {
        return sessionType;
    }

    /**
     * @param sessionType The session_type
     */
    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * @return The showInOffers
     */
    public String getShowInOffers() {
        return showInOffers;
    }

    /**
     * @param showInOffers The show_in_offers
     */
    public void setShowInOffers(String showInOffers) {
        this.showInOffers = showInOffers;
    }

    /**
     * @return The serviceCoverimage
     */
    public String getServiceCoverimage() {
        return serviceCoverimage;
    }

    /**
     * @param serviceCoverimage The service_coverimage
     */
    public void setServiceCoverimage(String serviceCoverimage) {
        this.serviceCoverimage = serviceCoverimage;
    }

    /**
     * @return The serviceCoverimageThumb
     */
    public String getServiceCoverimageThumb() {
        return serviceCoverimageThumb;
    }

    /**
     * @param serviceCoverimageThumb The service_coverimage_thumb
     */
    public void setServiceCoverimageThumb(String serviceCoverimageThumb) {
        this.serviceCoverimageThumb = serviceCoverimageThumb;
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
     * @return The subcategory
     */
    public Subcategory getSubcategory() {
        return subcategory;
    }

    /**
     * @param subcategory The subcategory
     */
    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * @return The serviceRatecards
     */
    public List<ServiceRatecard> getServiceRatecards() {
        // Returns the stored list itself; callers that add or remove cards alter this service.
        return serviceRatecards;
    }

    /**
     * @param serviceRatecards The service_ratecards
     */
    public void setServiceRatecards(List<ServiceRatecard> serviceRatecards) {
        // Stores the reference given, so passing null replaces the empty default with null.
        this.serviceRatecards = serviceRatecards;
    }

    public VendorDetailOutputModelNew.Finder getFinder() {
        return finder;
    }

    public void setFinder(VendorDetailOutputModelNew.Finder finder) {
        this.finder = finder;
    }
}
