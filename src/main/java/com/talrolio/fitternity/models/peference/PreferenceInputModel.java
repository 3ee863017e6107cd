/*
 * Gson body for a customer's profile and preferences: name, contact number, gender, date of birth,
 * place, location, city, fitness goal, interests, ideal workout time, the recieve_update flag,
 * preferred workout location, address and T-shirt size. Most field names differ from their JSON
 * keys, for example customerName is written as "name" and customerContactNumber as "contact_no".
 * The four-argument constructor fills only the workout and interest preferences; the rest are set
 * through setters.
 */
package com.talrolio.fitternity.models.peference;

import com.talrolio.fitternity.models.barcode.CustomerAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreferenceInputModel {
	@Expose
	@SerializedName("name")
	private String customerName;
	@Expose
	@SerializedName("contact_no")
	private String customerContactNumber;
	@Expose
	@SerializedName("gender")
	private String customerGender;
	/**
	 * Date of birth is kept as a plain string; its format is not checked here.
	 */
	@Expose
	@SerializedName("dob")
	private String customerDob;
	@Expose
	@SerializedName("place")
	private String customerPlace;
	@Expose
	@SerializedName("location")
	private String customerLocation;
	@Expose
	@SerializedName("city")
	private String customerCity;
	@Expose
	@SerializedName("fitness_goal")
	private String customerFitnessGoal;
	@Expose
	@SerializedName("interest")
	private List<String> interest;
	
	@Expose
	@SerializedName("ideal_workout_time")
	private String idealWorkoutTime;
	/**
	 * A Boolean, not boolean, so null can mean not given; with Gson's default settings, null
	 * fields are left out of the JSON it writes.
	 */
	@Expose
	@SerializedName("recieve_update")
	private Boolean recieve_update;
	@Expose
	@SerializedName("preferred_workout_location")
	private String preferred_workout_location;
	
	/**
	 * Has no access modifier, so classes in this package can reach it directly as well as through
	 * the accessors.
	 */
	@Expose
	@SerializedName("address")
	CustomerAddress customerAddress;
	
	@SerializedName("tshirt_size")
	String tshirtSize;
	
	
	
	
	
	public String getTshirtSize() {
		return tshirtSize;
	}
	public void setTshirtSize(String tshirtSize) {
		this.tshirtSize = tshirtSize;
	}
	public CustomerAddress getCustomerAddress() {
		return customerAddress;
	}
	public void setCustomerAddress(CustomerAddress customerAddress) {
		this.customerAddress = customerAddress;
	}
	public Boolean getRecieve_update() {
		return recieve_update;
	}
	public void setRecieve_update(Boolean recieve_update) {
		this.recieve_update = recieve_update;
	}
	public String getPreferred_workout_location() {
		return preferred_workout_location;
	}
	public void setPreferred_workout_location(String preferred_workout_location) {
		this.preferred_workout_location = preferred_workout_location;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerContactNumber() {
		return customerContactNumber;
	}
	public void setCustomerContactNumber(String customerContactNumber) {
		this.customerContactNumber = customerContactNumber;
	}
	public String getCustomerGender() {
		return customerGender;
	}
	public void setCustomerGender(String customerGender) {
		this.customerGender = customerGender;
	}
	public String getCustomerDob() {
		return customerDob;
	}
	public void setCustomerDob(String customerDob) {
		this.customerDob = customerDob;
	}
	public List<String> getInterest() {
		return interest;
	}
	public void setInterest(List<String> interest) {
		this.interest = interest;
	}
	public String getIdealWorkoutTime() {
		return idealWorkoutTime;
	}
	public void setIdealWorkoutTime(String idealWorkoutTime) {
		this.idealWorkoutTime = idealWorkoutTime;
	}
	public String getCustomerPlace() {
		return customerPlace;
	}
	public void setCustomerPlace(String customerPlace) {
		this.customerPlace = customerPlace;
	}
	public String getCustomerLocation() {
		return customerLocation;
	}
	public void setCustomerLocation(String customerLocation) {
		this.customerLocation = customerLocation;
	}
	public String getCustomerCity() {
		return customerCity;
	}
	public void setCustomerCity(String customerCity) {
		this.customerCity = customerCity;
	}
	
	public String getCustomerFitnessGoal() {
		return customerFitnessGoal;
	}
	public void setCustomerFitnessGoal(String customerFitnessGoal) {
		this.customerFitnessGoal = customerFitnessGoal;
	}
	/**
	 * Sets only these four fields; name, contact, address and the other fields stay null.
	 */
	public PreferenceInputModel(String idealWorkoutTime, List<String> interest, String preferred_workout_location, Boolean recieve_update){
		this.interest = interest;
		this.idealWorkoutTime = idealWorkoutTime;
		this.recieve_update = recieve_update;
		this.preferred_workout_location = preferred_workout_location;
	}
	
	/**
	 * Leaves every field null so callers, and Gson, can fill it afterwards.
	 */
	public PreferenceInputModel(){
		
	}

}
