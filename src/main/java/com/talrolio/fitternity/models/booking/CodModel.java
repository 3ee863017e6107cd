/*
 * Collects the values for a booking request as plain strings, set one by one by the caller. There
 * are no serialization annotations, so the snake_case field names are what a serializer that keys
 * on field names would emit, and renaming a field would change the key sent. No value is
 * validated: amounts and ids are stored as given, and unset fields stay null.
 */
package com.talrolio.fitternity.models.booking;

public class CodModel {

    private String finder_id;
    private String service_id;
    private String service_duration;
    private String service_name;
    private String finder_name;
    private String finder_address;
    private String customer_name;
    private String customer_phone;
    private String customer_email;
    private String customer_identity;
    private String customer_source;
    private String customer_location;
    private String address;
    /**
     * A String like the ids, so no number format is enforced here; a value such as "1500" is
     * passed through as text, and a non-numeric one is accepted just the same.
     */
    private String amount;
    private String city_id;
    /**
     * Only the caller's setter fills this; the class never derives it.
     */
    private String gcm_reg_id;
    private String type;
    private String schedule_date;
    /**
     * preferred_starting_date and schedule_date are separate fields, with no check that only one
     * is set or that they agree.
     */
    private String preferred_starting_date;
    private String schedule_slot;
    /**
     * Has a getter and no setter, so through this class's methods it is always "android" and every
     * instance reports the same device type.
     */
    private String device_type = "android";

    public String getDevice_type() {
        return device_type;
    }

    public String getGcm_reg_id() {
        return gcm_reg_id;
    }

    public void setGcm_reg_id(String gcm_reg_id) {
        this.gcm_reg_id = gcm_reg_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPreferred_starting_date() {
        return preferred_starting_date;
    }

    public void setPreferred_starting_date(String preferred_starting_date) {
        this.preferred_starting_date = preferred_starting_date;
    }

    public String getFinder_name() {
        return finder_name;
    }

    public void setFinder_name(String finder_name) {
        this.finder_name = finder_name;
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

    public String getCustomer_identity() {
        return customer_identity;
    }

    public void setCustomer_identity(String customer_identity) {
        this.customer_identity = customer_identity;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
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

    public String getCustomer_location() {
        return customer_location;
    }

    public void setCustomer_location(String customer_location) {
        this.customer_location = customer_location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFinder_id() {
        return finder_id;
    }

    public void setFinder_id(String finder_id) {
        this.finder_id = finder_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_duration() {
        return service_duration;
    }

    public void setService_duration(String service_duration) {
        this.service_duration = service_duration;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getFinder_address() {
        return finder_address;
    }

    public void setFinder_address(String finder_address) {
        this.finder_address = finder_address;
    }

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
}
