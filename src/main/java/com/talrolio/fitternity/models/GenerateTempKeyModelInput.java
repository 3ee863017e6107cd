/*
 * Mutable request object that collects customer details, venue and service, schedule, amounts,
 * reward and wallet options, a push registration id and health questionnaire answers. Callers fill
 * it through setters and read it back through getters; nothing is computed or validated here. Most
 * fields have no SerializedName, so a field-name-based serializer such as Gson writes them under
 * their snake_case Java names as they stand; only mealContents is renamed.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerateTempKeyModelInput {
    /**
     * Identifiers, phone and amounts are kept as String, so no numeric format is checked or
     * normalised when they are set.
     */
    private String                  customer_id;
    private String                  customer_name;
    private String                  customer_phone;
    private String                  customer_email;
    private String                  customer_identity;
    private String                  customer_location;
    private String                  customer_source;
    private String                  city_id;
    /**
     * Venue id, name and address are all strings taken as the caller gives them.
     */
    private String                  finder_id;
    private String                  finder_name;
    private String                  finder_address;
    /**
     * Service duration is a String, so its units and format are whatever the caller supplies.
     */
    private String                  service_id;
    private String                  service_name;
    private String                  service_duration;
    private String                  type;
    private String                  address;
    /**
     * preferred_starting_date and schedule_date are separate fields; setting one leaves the other
     * untouched.
     */
    private String                  preferred_starting_date;
    private String                  schedule_slot;
    private String                  schedule_date;
    /**
     * amount and amount_finder are independent strings; nothing here derives one from the other.
     */
    private String                  amount;
    /**
     * Unlike amount, wallet_amount is a primitive int: it defaults to 0 and cannot express an
     * absent value, so an unset field and an explicit zero look the same.
     */
    private int    wallet_amount;
    private String                  amount_finder;
    private String                  gender;
    private String                  reminder;
    /**
     * Stored by reference; a list the caller changes after setReward_ids is the very list this
     * object returns.
     */
    private List<Integer>           reward_ids;
    /**
     * Primitive boolean flags default to false, so never calling their setters means false rather
     * than missing.
     */
    private boolean wallet;
    private boolean cashback;
    /**
     * Set separately from the customer fields through setGcm_reg_id; it stays null until then.
     */
    private String                  gcm_reg_id;
    /**
     * Free-text health answers; three of them have a matching _detail field, and every one stays
     * null until set.
     */
    private String medical_condition;
    private String medical_detail;
    private String note_to_trainer;
    private String medication;
    private String medication_detail;
    private String physical_activity;
    private String physical_activity_detail;
    /**
     * Like wallet_amount, these ids default to 0 when never set, so an unset id reads as 0.
     */
    private int ratecard_id;
    private int myreward_id;
    /**
     * The only field with an initial value; it reads android unless setDevice_type replaces it.
     */
    private String device_type = "android";

    public String getMedical_condition() {
        return medical_condition;
    }

    public void setMedical_condition(String medical_condition) {
        this.medical_condition = medical_condition;
    }

    public String getMedical_detail() {
        return medical_detail;
    }

    public void setMedical_detail(String medical_detail) {
        this.medical_detail = medical_detail;
    }

    public String getNote_to_trainer() {
        return note_to_trainer;
    }

    public void setNote_to_trainer(String note_to_trainer) {
        this.note_to_trainer = note_to_trainer;
    }

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getMedication_detail() {
        return medication_detail;
    }

    public void setMedication_detail(String medication_detail) {
        this.medication_detail = medication_detail;
    }

    public String getPhysical_activity() {
        return physical_activity;
    }

    public void setPhysical_activity(String physical_activity) {
        this.physical_activity = physical_activity;
    }

    public String getPhysical_activity_detail() {
        return physical_activity_detail;
    }

    public void setPhysical_activity_detail(String physical_activity_detail) {
        this.physical_activity_detail = physical_activity_detail;
    }

    /**
     * Overrides the android default given at the field.
     */
    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    /**
     * SerializedName maps the camelCase field to the meal_contents key, and Expose marks it for
     * Gson builders that exclude unannotated fields.
     */
    @SerializedName("meal_contents")
    @Expose
    private String mealContents;

    public String getMealContents() {
        return mealContents;
    }

    public void setMealContents(String mealContents) {
        this.mealContents = mealContents;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getGcm_reg_id() {
        return gcm_reg_id;
    }

    public void setGcm_reg_id(String gcm_reg_id) {
        this.gcm_reg_id = gcm_reg_id;
    }

    /**
     * Customer accessors are plain pass-throughs; null is accepted and returned as stored.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_identity() {
        return customer_identity;
    }

    public void setCustomer_identity(String customer_identity) {
        this.customer_identity = customer_identity;
    }

    public String getCustomer_location() {
        return customer_location;
    }

    public void setCustomer_location(String customer_location) {
        this.customer_location = customer_location;
    }

    public String getCustomer_source() {
        return customer_source;
    }

    public void setCustomer_source(String customer_source) {
        this.customer_source = customer_source;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getFinder_id() {
        return finder_id;
    }

    public void setFinder_id(String finder_id) {
        this.finder_id = finder_id;
    }

    public String getFinder_name() {
        return finder_name;
    }

    public void setFinder_name(String finder_name) {
        this.finder_name = finder_name;
    }

    public String getFinder_address() {
        return finder_address;
    }

    public void setFinder_address(String finder_address) {
        this.finder_address = finder_address;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_duration() {
        return service_duration;
    }

    public void setService_duration(String service_duration) {
        this.service_duration = service_duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPreferred_starting_date() {
        return preferred_starting_date;
    }

    public void setPreferred_starting_date(String preferred_starting_date) {
        this.preferred_starting_date = preferred_starting_date;
    }

    /**
     * Date and slot are plain strings; this class does not parse them or check them against each
     * other.
     */
    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getSchedule_slot() {
        return schedule_slot;
    }

    public void setSchedule_slot(String schedule_slot) {
        this.schedule_slot = schedule_slot;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getWallet_amount() {
        return wallet_amount;
    }

    /**
     * Takes an int, so fractional wallet values cannot be held.
     */
    public void setWallet_amount(int wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    /**
     * Returns the stored list itself, or null if setReward_ids was never called.
     */
    public List<Integer> getReward_ids() {
        return reward_ids;
    }

    public void setReward_ids(List<Integer> reward_ids) {
        this.reward_ids = reward_ids;
    }

    /**
     * getCashback and isCashback both return the same field, so either accessor style finds it.
     */
    public boolean getCashback() {
        return cashback;
    }

    public void setCashback(boolean cashback) {
        this.cashback = cashback;
    }

    public boolean isCashback() {
        return cashback;
    }

    public String getAmount_finder() {
        return amount_finder;
    }

    public void setAmount_finder(String amount_finder) {
        this.amount_finder = amount_finder;
    }

    /**
     * Returns 0 when setRatecard_id was never called.
     */
    public int getRatecard_id() {
        return ratecard_id;
    }

    public void setRatecard_id(int ratecard_id) {
        this.ratecard_id = ratecard_id;
    }

    /**
     * Returns false unless setWallet(true) was called.
     */
    public boolean isWallet() {
        return wallet;

    }

    public void setWallet(boolean wallet) {
        this.wallet = wallet;
    }

    /**
     * Returns 0 when no reward id was set.
     */
    public int getMyreward_id() {
        return myreward_id;
    }

    public void setMyreward_id(int myreward_id) {
        this.myreward_id = myreward_id;
    }
}
