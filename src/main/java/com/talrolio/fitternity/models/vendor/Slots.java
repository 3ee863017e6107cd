/*
 * Holds one bookable time slot of a vendor, as Gson parses it from JSON using the @SerializedName
 * keys such as "start_time", and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the six fields in one fixed order, so the two must
 * always change together.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slots implements Parcelable {

    @SerializedName("weekday")
    @Expose
    private String weekday;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    /**
     * limit and price are boxed Integers, so a key absent from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("price")
    @Expose
    private Integer price;

    /**
     * @return The weekday
     */
    public String getWeekday() {
        return weekday;
    }

    /**
     * @param weekday The weekday
     */
    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    /**
     * @return The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The start_time
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime The end_time
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return The slotTime
     */
    public String getSlotTime() {
        return slotTime;
    }

    /**
     * @param slotTime The slot_time
     */
    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    /**
     * @return The limit
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * @param limit The limit
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /**
     * @return The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * Empty constructor for creating a blank slot and filling it through the setters.
     */
    public Slots(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.weekday);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.slotTime);
        // writeValue, rather than writeInt, keeps a null limit or price intact because it records
        // a type tag before the value.
        dest.writeValue(this.limit);
        dest.writeValue(this.price);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch would shift
     * values into the wrong fields.
     */
    protected Slots(Parcel in) {
        this.weekday = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.slotTime = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild Slots objects and arrays from a
     * Parcel.
     */
    public static final Creator<Slots> CREATOR = new Creator<Slots>() {
        @Override
        public Slots createFromParcel(Parcel source) {
            return new Slots(source);
        }

        @Override
        public Slots[] newArray(int size) {
            return new Slots[size];
        }
    };
}
