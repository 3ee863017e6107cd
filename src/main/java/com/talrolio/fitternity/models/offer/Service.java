/*
 * Gson model for a service record: its own id, the finder, location and category ids, name,
 * workout tags and cover image, nested Location, Category, Subcategory and Finder objects, its
 * ratecards and trial schedules. Location, Category, Subcategory, Finder and ServiceRatecard have
 * no import, so they resolve to classes in this offer package. OfferUtils works on FeatureService
 * and the rest package's ServiceRatecard, not on these types.
 */
package com.talrolio.fitternity.models.offer;

import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Service {

	/**
	 * Absent int ids stay 0, which can't be told apart from a real id of 0.
	 */
	@SerializedName("_id")
	@Expose
	private int Id;  
	
	@SerializedName("finder_id")
	@Expose 
	private int finderId;
	
	/**
	 * Both locationId and the nested location are kept; nothing here keeps them in step.
	 */
	@SerializedName("location_id")
	@Expose
	private int locationId;
	
	@SerializedName("name")
	@Expose
	private String name;
	
	@SerializedName("servicecategory_id")
	@Expose
	private int servicecategoryId;
	
	@SerializedName("servicesubcategory_id")
	@Expose
	private int servicesubcategoryId;
	
	/**
	 * Lists with an initializer start empty, so a new instance returns an empty list, not null.
	 */
	@SerializedName("workout_tags")
	@Expose
	private List<String>  workoutTags = new ArrayList<String>();
	
	@SerializedName("service_coverimage") 
	@Expose
	private String serviceCoverimage;
	
	@SerializedName("location")
	@Expose
	private Location location;
	
	@SerializedName("category")
	@Expose
	private Category category;
	
	@SerializedName("subcategory")
	@Expose
	private Subcategory subcategory;
	
	@SerializedName("finder")
	@Expose
	private Finder finder;
	
	/**
	 * Element type is this package's ServiceRatecard, not
	 * com.talrolio.fitternity.models.rest.ServiceRatecard, which OfferUtils converts.
	 */
	@SerializedName("service_ratecards")
	@Expose
	private List<ServiceRatecard> serviceRatecards = new ArrayList<ServiceRatecard>();

    @Expose
    private List<VendorDetailOutputModelNew.Trialschedule> trialschedules;

	public List<VendorDetailOutputModelNew.Trialschedule> getTrialschedules() {
		return trialschedules;
	}

	public void setTrialschedules(List<VendorDetailOutputModelNew.Trialschedule> trialschedules) {
		this.trialschedules = trialschedules;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getFinderId() {
		return finderId;
	}

	public void setFinderId(int finderId) {
		this.finderId = finderId;
	}

	public int getLocationId() {
		return locationId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getServicecategoryId() {
		return servicecategoryId;
	}

	public void setServicecategoryId(int servicecategoryId) {
		this.servicecategoryId = servicecategoryId;
	}

	public int getServicesubcategoryId() {
		return servicesubcategoryId;
	}

	public void setServicesubcategoryId(int servicesubcategoryId) {
		this.servicesubcategoryId = servicesubcategoryId;
	}

	public List<String> getWorkoutTags() {
		return workoutTags;
	}

	public void setWorkoutTags(List<String> workoutTags) {
		this.workoutTags = workoutTags;
	}

	public String getServiceCoverimage() {
		return serviceCoverimage;
	}

	public void setServiceCoverimage(String serviceCoverimage) {
		this.serviceCoverimage = serviceCoverimage;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
	
	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public Subcategory getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(Subcategory subcategory) {
		this.subcategory = subcategory;
	}

	public Finder getFinder() {
		return finder;
	}

	public void setFinder(Finder finder) {
		this.finder = finder;
	}

	public List<ServiceRatecard> getServiceRatecards() {
		return serviceRatecards;
	}

	public void setServiceRatecards(List<ServiceRatecard> serviceRatecards) {
		this.serviceRatecards = serviceRatecards;
	}

}
