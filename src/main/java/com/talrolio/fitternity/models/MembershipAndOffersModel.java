/*
 * Describes one priced entry with durations, validity, coordinates, rate cards and trial
 * schedules. It is either filled by Gson from the JSON keys named on each field or built directly
 * through the long constructor. To parcel it, writeToParcel writes twenty values in a fixed order
 * and the Parcel constructor reads them back in that same order; each list is written as a tagged
 * list whose elements Parcel writes one by one. It also implements Serializable, but
 * Parcel.writeValue checks for Parcelable first, so inside a parcel the Parcelable path is taken.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.rest.Ratecard;

import java.io.Serializable;
import java.util.List;

public class MembershipAndOffersModel implements Parcelable, Serializable {

    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * The long constructor sets this from discountPrice; when Gson fills the object, it comes from
     * the "offer" key instead, so the two values can differ.
     */
    @SerializedName("offer")
    @Expose
    private Integer offer;
    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    /**
     * A null list round-trips as null through the parcel, since writeValue tags null separately.
     */
    @SerializedName("ratecards")
    @Expose
    private List<Ratecard> ratecards;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("duration_type")
    @Expose
    private String durationType;
    /**
     * This is a primitive int, so validity is 0 when the JSON lacks it, while boxed fields such as
     * cityId stay null.
     */
    @SerializedName("validity")
    @Expose
    private int validity;
    @SerializedName("validity_type")
    @Expose
    private String validityType;
    /**
     * price and special_price are kept as the strings the JSON gives, while discount_price is
     * numeric.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("special_price")
    @Expose
    private String specialPrice;
    @SerializedName("discount_price")
    @Expose
    private Integer discountPrice;
    @SerializedName("service_trainer")
    @Expose
    private String serviceTrainer;
    @SerializedName("timing")
    @Expose
    private String timing;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    /**
     * This is a primitive boolean, so it is false when the key is absent.
     */
    @SerializedName("direct_payment_enable")
    @Expose
    private boolean directPaymentEnable;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    /**
     * The element type is VendorDetailOutputModelNew's nested Trialschedule. Parcel writes each
     * element with writeValue, so that class must be a type Parcel can write.
     */
    @SerializedName("trialschedules")
    @Expose
    private List<VendorDetailOutputModelNew.Trialschedule> trialschedules;

    /**
     * Gson can use this no-argument constructor; every field then keeps its Java default until a
     * matching JSON key sets it.
     */
    public MembershipAndOffersModel() {
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getOffer() {
        return offer;
    }

    public void setOffer(Integer offer) {
        this.offer = offer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<Ratecard> getRatecards() {
        return ratecards;
    }

    public void setRatecards(List<Ratecard> ratecards) {
        this.ratecards = ratecards;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getValidityType() {
        return validityType;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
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

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getServiceTrainer() {
        return serviceTrainer;
    }

    public void setServiceTrainer(String serviceTrainer) {
        this.serviceTrainer = serviceTrainer;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public boolean isDirectPaymentEnable() {
        return directPaymentEnable;
    }

    public void setDirectPaymentEnable(boolean directPaymentEnable) {
        this.directPaymentEnable = directPaymentEnable;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public List<VendorDetailOutputModelNew.Trialschedule> getTrialschedules() {
        return trialschedules;
    }

    public void setTrialschedules(List<VendorDetailOutputModelNew.Trialschedule> trialschedules) {
        this.trialschedules = trialschedules;
    }

    /**
     * Builds the entry directly: remarks is left null, id is boxed from the int argument so it is
     * never null here, and offer is copied from discountPrice. For example, discountPrice 15 gives
     * offer 15, and a null discountPrice leaves both null.
     */
    public MembershipAndOffersModel(int id, String name, String lat, String lon, List<Ratecard> ratecards,
                                    String duration, String durationType, int validity, String validityType,
                                    String price, String specialPrice, Integer discountPrice, String serviceTrainer,
                                    String timing, String shortDescription, boolean directPaymentEnable,
                                    Integer cityId, List<VendorDetailOutputModelNew.Trialschedule> trialschedules) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.ratecards = ratecards;
        this.duration = duration;
        this.durationType = durationType;
        this.validity = validity;
        this.validityType = validityType;
        this.price = price;
        this.specialPrice = specialPrice;
        this.discountPrice = discountPrice;
        this.offer = discountPrice; // the "% OFF" the membership rows show
        this.serviceTrainer = serviceTrainer;
        this.timing = timing;
        this.shortDescription = shortDescription;
        this.directPaymentEnable = directPaymentEnable;
        this.cityId = cityId;
        this.trialschedules = trialschedules;
    }

    /**
     * Reads the twenty values in the exact order writeToParcel writes them, remarks first and
     * trialschedules last. Each readValue returns whatever tagged value comes next, so moving one
     * line shifts every later field and usually makes a cast fail.
     */
    protected MembershipAndOffersModel(Parcel in) {
        this.remarks = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.offer = (Integer) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.id = (Integer) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.name = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.lat = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.lon = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        // Parcel rebuilds a written List as an ArrayList, resolving element classes through this
        // class loader; a null list stays null.
        this.ratecards = (List<Ratecard>) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.duration = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.durationType = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        // validity was boxed to Integer on write and is unboxed here. writeToParcel always writes
        // a non-null value for it, so the unboxing never meets null.
        this.validity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityType = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.price = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.specialPrice = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.discountPrice = (Integer) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.serviceTrainer = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.timing = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.shortDescription = (String) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        // directPaymentEnable works the same way: it is written as a Boolean boxed from the
        // primitive, then read back and unboxed.
        this.directPaymentEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cityId = (Integer) in.readValue(MembershipAndOffersModel.class.getClassLoader());
        this.trialschedules = (List<VendorDetailOutputModelNew.Trialschedule>) in.readValue(MembershipAndOffersModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls is the parcel layout; a new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeValue(remarks);
        dest.writeValue(offer);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeValue(ratecards);
        dest.writeValue(duration);
        dest.writeValue(durationType);
        dest.writeValue(validity);
        dest.writeValue(validityType);
        dest.writeValue(price);
        dest.writeValue(specialPrice);
        dest.writeValue(discountPrice);
        dest.writeValue(serviceTrainer);
        dest.writeValue(timing);
        dest.writeValue(shortDescription);
        dest.writeValue(directPaymentEnable);
        dest.writeValue(cityId);
        dest.writeValue(trialschedules);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this static field by the name CREATOR to rebuild single entries and, through
     * newArray, arrays of them.
     */
    public static final Creator<MembershipAndOffersModel> CREATOR = new Creator<MembershipAndOffersModel>() {
        @Override
        public MembershipAndOffersModel createFromParcel(Parcel source) {
            return new MembershipAndOffersModel(source);
        }
        @Override
        public MembershipAndOffersModel[] newArray(int size) {
            return new MembershipAndOffersModel[size];
        }
    };
}
