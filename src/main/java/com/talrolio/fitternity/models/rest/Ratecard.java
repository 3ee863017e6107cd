/*
 * One rate card entry for a service: its type, duration, price and special price, discount, vendor
 * and service details, trial schedules and validity. Gson fills it from the JSON keys given by
 * @SerializedName, and the object can cross Android components either as a Parcelable or through
 * Java serialization. The Parcel constructor reads the 22 fields back with readValue in exactly
 * the order writeToParcel writes them, order first and validity_type last. Any field added,
 * removed or moved must therefore be changed in both places at the same position.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;

import java.io.Serializable;
import java.util.List;

public class Ratecard implements Parcelable, Serializable {

    /**
     * Kept as a string, so any comparison of orders compares text; for example, "10" sorts before
     * "9".
     */
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * days and sessions are boxed, so they stay null when the JSON omits them; the int fields
     * below default to 0 instead, which cannot be told apart from a real 0.
     */
    @SerializedName("days")
    @Expose
    private Integer days;
    @SerializedName("sessions")
    @Expose
    private Integer sessions;
    /**
     * Both prices are kept as the strings received; nothing here parses or compares them.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("special_price")
    @Expose
    private String specialPrice;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * These flags are kept as the text the server sends, not parsed into booleans.
     */
    @SerializedName("show_on_fitmania")
    @Expose
    private String showOnFitmania;
    @SerializedName("direct_payment_enable")
    @Expose
    private String directPaymentEnable;
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("vendor_id")
    @Expose
    private String vendorId;
    @SerializedName("service_id")
    @Expose
    private int serviceId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("vendor_name")
    @Expose
    private String vendorName;
    @SerializedName("city_id")
    @Expose
    private int cityId;
    @SerializedName("vendor_address")
    @Expose
    private String vendorAddress;
    /**
     * For parcelling, the elements must be types that Parcel.writeValue can write; for Java
     * serialization of the whole card, they must be Serializable.
     */
    @SerializedName("trialschedules")
    @Expose
    private List<VendorDetailOutputModelNew.Trialschedule> trialschedules;
    /**
     * Filled from the JSON key "_id"; as an int, it is 0 when the key is absent.
     */
    @SerializedName("_id")
    @Expose
    private int id;
    @SerializedName("duration_type")
    @Expose
    private String duration_type;
    /**
     * validity is an int count paired with validity_type, a separate string; this class never
     * combines the two.
     */
    @SerializedName("validity")
    @Expose
    private int validity;
    @SerializedName("validity_type")
    @Expose
    private String validity_type;

    /**
     * Gson uses this no-argument constructor to create instances, so every field starts at its
     * Java default before the JSON keys are applied.
     */
    public Ratecard() {
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getSessions() {
        return sessions;
    }

    public void setSessions(Integer sessions) {
        this.sessions = sessions;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShowOnFitmania() {
        return showOnFitmania;
    }

    public void setShowOnFitmania(String showOnFitmania) {
        this.showOnFitmania = showOnFitmania;
    }

    public String getDirectPaymentEnable() {
        return directPaymentEnable;
    }

    public void setDirectPaymentEnable(String directPaymentEnable) {
        this.directPaymentEnable = directPaymentEnable;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }

    public List<VendorDetailOutputModelNew.Trialschedule> getTrialschedules() {
        return trialschedules;
    }

    public void setTrialschedules(List<VendorDetailOutputModelNew.Trialschedule> trialschedules) {
        this.trialschedules = trialschedules;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDuration_type() {
        return duration_type;
    }

    public void setDuration_type(String duration_type) {
        this.duration_type = duration_type;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getValidity_type() {
        return validity_type;
    }

    public void setValidity_type(String validity_type) {
        this.validity_type = validity_type;
    }

    /**
     * Sets every field except duration_type, validity and validity_type, which stay null, 0 and
     * null respectively.
     */
    public Ratecard(String order, String type, String duration, Integer days, Integer sessions, String price,
                    String specialPrice, String remarks, String showOnFitmania, String directPaymentEnable,
                    int discount, String vendorId, int serviceId, String serviceName, String vendorName, int cityId,
                    String vendorAddress, List<VendorDetailOutputModelNew.Trialschedule> trialschedules, int id) {
        this.order = order;
        this.type = type;
        this.duration = duration;
        this.days = days;
        this.sessions = sessions;
        this.price = price;
        this.specialPrice = specialPrice;
        this.remarks = remarks;
        this.showOnFitmania = showOnFitmania;
        this.directPaymentEnable = directPaymentEnable;
        this.discount = discount;
        this.vendorId = vendorId;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.vendorName = vendorName;
        this.cityId = cityId;
        this.vendorAddress = vendorAddress;
        this.trialschedules = trialschedules;
        this.id = id;
    }

    /**
     * Each int field is read as a boxed Integer and unboxed by the cast; writeToParcel boxed it
     * from an int, so none of them is null. The boxed days and sessions may be null and stay null.
     */
    protected Ratecard(Parcel in) {
        this.order = (String) in.readValue(Ratecard.class.getClassLoader());
        this.type = (String) in.readValue(Ratecard.class.getClassLoader());
        this.duration = (String) in.readValue(Ratecard.class.getClassLoader());
        this.days = (Integer) in.readValue(Ratecard.class.getClassLoader());
        this.sessions = (Integer) in.readValue(Ratecard.class.getClassLoader());
        this.price = (String) in.readValue(Ratecard.class.getClassLoader());
        this.specialPrice = (String) in.readValue(Ratecard.class.getClassLoader());
        this.remarks = (String) in.readValue(Ratecard.class.getClassLoader());
        this.showOnFitmania = (String) in.readValue(Ratecard.class.getClassLoader());
        this.directPaymentEnable = (String) in.readValue(Ratecard.class.getClassLoader());
        // The class loader matters only for values whose class the Parcel must load, such as
        // Parcelable elements of trialschedules; for Integer and String values it is not
        // consulted.
        this.discount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vendorId = (String) in.readValue(Ratecard.class.getClassLoader());
        this.serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceName = (String) in.readValue(Ratecard.class.getClassLoader());
        this.vendorName = (String) in.readValue(Ratecard.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vendorAddress = (String) in.readValue(Ratecard.class.getClassLoader());
        // Unchecked cast of the rebuilt list; a wrong element type would only surface where an
        // element is used.
        this.trialschedules = (List<VendorDetailOutputModelNew.Trialschedule>) in.readValue(Ratecard.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration_type = (String) in.readValue(Ratecard.class.getClassLoader());
        this.validity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validity_type = (String) in.readValue(Ratecard.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: the constructor above reads the same 22 positions, and
        // a mismatch silently shifts values or throws ClassCastException on a cast.
        dest.writeValue(order);
        dest.writeValue(type);
        dest.writeValue(duration);
        dest.writeValue(days);
        dest.writeValue(sessions);
        dest.writeValue(price);
        dest.writeValue(specialPrice);
        dest.writeValue(remarks);
        dest.writeValue(showOnFitmania);
        dest.writeValue(directPaymentEnable);
        // writeValue boxes the int fields, which is why the reading side casts them to Integer.
        dest.writeValue(discount);
        dest.writeValue(vendorId);
        dest.writeValue(serviceId);
        dest.writeValue(serviceName);
        dest.writeValue(vendorName);
        dest.writeValue(cityId);
        dest.writeValue(vendorAddress);
        // Written as one value; a null list reads back as null.
        dest.writeValue(trialschedules);
        dest.writeValue(id);
        dest.writeValue(duration_type);
        dest.writeValue(validity);
        dest.writeValue(validity_type);
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to unparcel a Ratecard, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<Ratecard> CREATOR = new Creator<Ratecard>() {
        @Override
        public Ratecard createFromParcel(Parcel source) {
            return new Ratecard(source);
        }
        @Override
        public Ratecard[] newArray(int size) {
            return new Ratecard[size];
        }
    };
}
