/*
 * Bundles data for an online booking: two finder strings, an address, a category id, two int
 * settings and an optional list of MembershipAndOffersModel items. All of it is flattened to a
 * Parcel. writeToParcel and the Parcel constructor must agree on order. The list is preceded by a
 * presence byte, so a null list comes back as null rather than an empty list. The public
 * no-argument constructor leaves everything at Java defaults for callers that fill it through
 * setters.
 */
package com.talrolio.fitternity.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.MembershipAndOffersModel;

import java.util.ArrayList;
import java.util.List;

public class OnlineBookingObject implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.finderId);
        dest.writeString(this.finderName);
        // A presence byte goes first so the reader knows whether a list follows: 0 means null, 1
        // means the list comes next.
        if (this.list == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList passes each element through Parcel.writeValue, so the elements must be of
            // a type Parcel can write.
            dest.writeList(this.list);
        }
        dest.writeInt(this.selectedService);
        dest.writeString(this.vendorAddress);
        dest.writeString(this.categoryId);
        dest.writeInt(this.commercialType);
    }

    private String finderId;
    private String finderName;

    private String vendorAddress;

    private List<MembershipAndOffersModel> list;

    /**
     * Primitive, so an unset value is 0 and is parcelled as 0.
     */
    private int selectedService;

    public int getCommercialType() {
        return commercialType;
    }

    public void setCommercialType(int commercialType) {
        this.commercialType = commercialType;
    }

    private int commercialType;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    private String categoryId;

    public OnlineBookingObject(){

    }

    public String getFinderName() {
        return finderName;
    }

    public void setFinderName(String finderName) {
        this.finderName = finderName;
    }

    public List<MembershipAndOffersModel> getList() {
        return list;
    }

    public void setList(List<MembershipAndOffersModel> list) {
        this.list = list;
    }

    public String getFinderId() {
        return finderId;
    }

    public void setFinderId(String finderId) {
        this.finderId = finderId;
    }

    public int getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(int selectedService) {
        this.selectedService = selectedService;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }


    public OnlineBookingObject(Parcel in) {
        this.finderId = in.readString();
        this.finderName = in.readString();
        // Only a byte of exactly 1 rebuilds the list; any other value leaves it null, matching the
        // 0 written for a null list.
        if (in.readByte() == 1) {
            this.list = new ArrayList<MembershipAndOffersModel>();
            // The element class loader lets Parcel instantiate MembershipAndOffersModel entries
            // while reading.
            in.readList(this.list, MembershipAndOffersModel.class.getClassLoader());
        } else {
            this.list = null;
        }
        this.selectedService = in.readInt();
        this.vendorAddress = in.readString();
        // categoryId and commercialType are read last, mirroring the tail of writeToParcel;
        // reordering either side breaks both.
        this.categoryId=in.readString();
        this.commercialType=in.readInt();
    }

    /**
     * Required public static CREATOR that Android uses to rebuild OnlineBookingObject instances
     * and arrays from a Parcel.
     */
    public static final Creator<OnlineBookingObject> CREATOR = new Creator<OnlineBookingObject>() {
        @Override
        public OnlineBookingObject createFromParcel(Parcel source) {
            return new OnlineBookingObject(source);
        }

        @Override
        public OnlineBookingObject[] newArray(int size) {
            return new OnlineBookingObject[size];
        }
    };

}
