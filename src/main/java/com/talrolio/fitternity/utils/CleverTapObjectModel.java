/*
 * Holds one event's properties as plain nullable fields with a getter and setter for each. Every
 * field is a String except the category list, and no value is checked. Instances come from the
 * public constructor or either cleverTap factory, are filled through setters, and are passed
 * between components as a Parcelable. Parceling relies on writeToParcel and the Parcel constructor
 * visiting the same fields in the same order, so both must change together. If a field is added on
 * one side only, every later value lands in the wrong field when read back.
 */
package com.talrolio.fitternity.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The properties of one analytics event. Utils.pushCleverTap sends every field declared here under
 * its own name, so a field left unset goes out as null and no other fields may be added. It
 * travels between screens as a Parcelable extra, so a purchase event keeps what was set earlier.
 */
public class CleverTapObjectModel implements Parcelable {

    /**
     * Fields are declared in the same order they are written and read below, which makes the three
     * lists easy to compare side by side. For parceling, only the read and write order matters,
     * not this declaration order.
     */
    private String eventSource;
    private String eventType;
    private String eventInit;
    private String id;
    private String name;
    private String title;
    private String url;
    /**
     * date, time, start_date and end_date are plain strings with no format parsed or enforced
     * here, so whatever format each caller uses passes through unchanged.
     */
    private String date;
    private String time;
    private String slot;
    private String city;
    private String keyword;
    private String brand;
    private String trainer;
    private String duration;
    /**
     * From here on most fields use snake_case names, and their accessors keep each name as
     * written, such as getCategory_slug and setCategory_slug.
     */
    private String category_slug;
    private String coupon_code;
    private String coupon_id;
    private String email_id;
    private String start_date;
    private String end_date;
    private String fittv_slug;
    private String onepass_type;
    private String order_id;
    private String rate_card_id;
    private String service_id;
    private String service_name;
    private String service_slug;
    private String vendor_id;
    private String vendor_slug;
    private String vendor_type;
    private String vendor_sub_type;
    private String workout_type;
    private String booking_type;
    private String booking_via;
    private String purchase_type;
    private String cultpass_type;
    private String reward_id;
    private String assurance_id;
    /**
     * amount is kept as text, so this class does no parsing, rounding or currency handling; the
     * string that is set is the string read back.
     */
    private String amount;
    /**
     * promoCode and claimUrl keep camelCase, so their accessors are getPromoCode and getClaimUrl,
     * unlike coupon_code's getCoupon_code.
     */
    private String promoCode;
    private String claimUrl;
    private String search_city;
    private String search_locality;
    private String fitness_activiity;
    private String amenities;
    private String buget;
    private String filter_types;
    private String sort;
    private String status;
    private String footer_action_type;
    private String mobile_no;
    /**
     * The only field that is not a String. It is parceled as a string list, so a null list stays
     * null and a non-null one comes back as a new ArrayList with the same elements in the same
     * order.
     */
    private List<String> category;

    /**
     * Leaves every field null; values are supplied only through the setters.
     */
    public CleverTapObjectModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, because a Parcel keeps
     * only sequence, not names. A null written by writeString reads back as null. So an event with
     * only eventType and city set comes back with those two values, and every other field is still
     * null.
     */
    protected CleverTapObjectModel(Parcel in) {
        eventSource = in.readString();
        eventType = in.readString();
        eventInit = in.readString();
        id = in.readString();
        name = in.readString();
        title = in.readString();
        url = in.readString();
        date = in.readString();
        time = in.readString();
        slot = in.readString();
        city = in.readString();
        keyword = in.readString();
        brand = in.readString();
        trainer = in.readString();
        duration = in.readString();
        category_slug = in.readString();
        coupon_code = in.readString();
        coupon_id = in.readString();
        email_id = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        fittv_slug = in.readString();
        onepass_type = in.readString();
        order_id = in.readString();
        rate_card_id = in.readString();
        service_id = in.readString();
        service_name = in.readString();
        service_slug = in.readString();
        vendor_id = in.readString();
        vendor_slug = in.readString();
        vendor_type = in.readString();
        vendor_sub_type = in.readString();
        workout_type = in.readString();
        booking_type = in.readString();
        booking_via = in.readString();
        purchase_type = in.readString();
        cultpass_type = in.readString();
        reward_id = in.readString();
        assurance_id = in.readString();
        amount = in.readString();
        promoCode = in.readString();
        claimUrl = in.readString();
        search_city = in.readString();
        search_locality = in.readString();
        fitness_activiity = in.readString();
        amenities = in.readString();
        buget = in.readString();
        filter_types = in.readString();
        sort = in.readString();
        status = in.readString();
        footer_action_type = in.readString();
        mobile_no = in.readString();
        // Read last because it is written last; createStringArrayList returns null when
        // writeStringList was given a null list.
        category = in.createStringArrayList();
    }

    /**
     * Each write below must keep the same position as its matching read in the Parcel constructor.
     * flags is unused because every field is a String or a String list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventSource);
        dest.writeString(eventType);
        dest.writeString(eventInit);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(slot);
        dest.writeString(city);
        dest.writeString(keyword);
        dest.writeString(brand);
        dest.writeString(trainer);
        dest.writeString(duration);
        dest.writeString(category_slug);
        dest.writeString(coupon_code);
        dest.writeString(coupon_id);
        dest.writeString(email_id);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(fittv_slug);
        dest.writeString(onepass_type);
        dest.writeString(order_id);
        dest.writeString(rate_card_id);
        dest.writeString(service_id);
        dest.writeString(service_name);
        dest.writeString(service_slug);
        dest.writeString(vendor_id);
        dest.writeString(vendor_slug);
        dest.writeString(vendor_type);
        dest.writeString(vendor_sub_type);
        dest.writeString(workout_type);
        dest.writeString(booking_type);
        dest.writeString(booking_via);
        dest.writeString(purchase_type);
        dest.writeString(cultpass_type);
        dest.writeString(reward_id);
        dest.writeString(assurance_id);
        dest.writeString(amount);
        dest.writeString(promoCode);
        dest.writeString(claimUrl);
        dest.writeString(search_city);
        dest.writeString(search_locality);
        dest.writeString(fitness_activiity);
        dest.writeString(amenities);
        dest.writeString(buget);
        dest.writeString(filter_types);
        dest.writeString(sort);
        dest.writeString(status);
        dest.writeString(footer_action_type);
        dest.writeString(mobile_no);
        // writeStringList writes the size first, or -1 for a null list, which is how the reading
        // side restores null.
        dest.writeStringList(category);
    }

    /**
     * No field holds a file descriptor, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable unmarshalling looks up this public static field by the name CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<CleverTapObjectModel> CREATOR = new Creator<CleverTapObjectModel>() {
        @Override
        public CleverTapObjectModel createFromParcel(Parcel in) {
            // Each call builds a fresh instance from the parcel's current read position.
            return new CleverTapObjectModel(in);
        }

        @Override
        public CleverTapObjectModel[] newArray(int size) {
            return new CleverTapObjectModel[size];
        }
    };

    /** A new, empty event. */
    public static CleverTapObjectModel cleverTap() {
        // Each call returns a separate instance, so two events never share field values unless the
        // same list is passed to setCategory.
        return new CleverTapObjectModel();
    }

    /** Java callers reach the factory as CleverTapObjectModel.Companion.cleverTap(). */
    public static final class Companion {
        /**
         * The private constructor keeps Companion from being instantiated. Its only member is the
         * static cleverTap below, which builds the same empty event as the outer factory.
         */
        private Companion() {
        }

        public static CleverTapObjectModel cleverTap() {
            return new CleverTapObjectModel();
        }
    }

    /**
     * The accessors below read and write fields directly, with no validation or copying. Any
     * value, including null, is accepted and later parceled as is.
     */
    public String getEventSource() {
        return eventSource;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventInit() {
        return eventInit;
    }

    public void setEventInit(String eventInit) {
        this.eventInit = eventInit;
    }

    /**
     * id, name, title and url are free text with no link to service_id, service_name or vendor_id;
     * nothing here keeps those fields consistent with each other.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTrainer() {
        return trainer;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCategory_slug() {
        return category_slug;
    }

    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getFittv_slug() {
        return fittv_slug;
    }

    public void setFittv_slug(String fittv_slug) {
        this.fittv_slug = fittv_slug;
    }

    public String getOnepass_type() {
        return onepass_type;
    }

    public void setOnepass_type(String onepass_type) {
        this.onepass_type = onepass_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRate_card_id() {
        return rate_card_id;
    }

    public void setRate_card_id(String rate_card_id) {
        this.rate_card_id = rate_card_id;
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

    public String getService_slug() {
        return service_slug;
    }

    public void setService_slug(String service_slug) {
        this.service_slug = service_slug;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_slug() {
        return vendor_slug;
    }

    public void setVendor_slug(String vendor_slug) {
        this.vendor_slug = vendor_slug;
    }

    public String getVendor_type() {
        return vendor_type;
    }

    public void setVendor_type(String vendor_type) {
        this.vendor_type = vendor_type;
    }

    public String getVendor_sub_type() {
        return vendor_sub_type;
    }

    public void setVendor_sub_type(String vendor_sub_type) {
        this.vendor_sub_type = vendor_sub_type;
    }

    public String getWorkout_type() {
        return workout_type;
    }

    public void setWorkout_type(String workout_type) {
        this.workout_type = workout_type;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    public String getBooking_via() {
        return booking_via;
    }

    public void setBooking_via(String booking_via) {
        this.booking_via = booking_via;
    }

    public String getPurchase_type() {
        return purchase_type;
    }

    public void setPurchase_type(String purchase_type) {
        this.purchase_type = purchase_type;
    }

    public String getCultpass_type() {
        return cultpass_type;
    }

    public void setCultpass_type(String cultpass_type) {
        this.cultpass_type = cultpass_type;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getAssurance_id() {
        return assurance_id;
    }

    public void setAssurance_id(String assurance_id) {
        this.assurance_id = assurance_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getClaimUrl() {
        return claimUrl;
    }

    public void setClaimUrl(String claimUrl) {
        this.claimUrl = claimUrl;
    }

    public String getSearch_city() {
        return search_city;
    }

    public void setSearch_city(String search_city) {
        this.search_city = search_city;
    }

    public String getSearch_locality() {
        return search_locality;
    }

    public void setSearch_locality(String search_locality) {
        this.search_locality = search_locality;
    }

    /**
     * The accessor names follow the field spelling, so callers use getFitness_activiity,
     * setFitness_activiity, getBuget and setBuget as written.
     */
    public String getFitness_activiity() {
        return fitness_activiity;
    }

    public void setFitness_activiity(String fitness_activiity) {
        this.fitness_activiity = fitness_activiity;
    }

    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public String getBuget() {
        return buget;
    }

    public void setBuget(String buget) {
        this.buget = buget;
    }

    public String getFilter_types() {
        return filter_types;
    }

    public void setFilter_types(String filter_types) {
        this.filter_types = filter_types;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFooter_action_type() {
        return footer_action_type;
    }

    public void setFooter_action_type(String footer_action_type) {
        this.footer_action_type = footer_action_type;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * event.
     */
    public List<String> getCategory() {
        return category;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in the
     * next writeToParcel.
     */
    public void setCategory(List<String> category) {
        this.category = category;
    }
}
