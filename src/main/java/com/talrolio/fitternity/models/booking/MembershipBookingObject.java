/*
 * Bundles the data for starting a membership booking into a Parcelable so it can be passed between
 * Android components. writeToParcel and the protected Parcel constructor must handle the same
 * seven fields in the same order, because a Parcel is read back by position; CREATOR is the hook
 * Android uses to run that constructor.
 */
package com.talrolio.fitternity.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.MembershipAndOffersModel;

public class MembershipBookingObject implements Parcelable {

    /**
     * Parceled through writeSerializable, so MembershipAndOffersModel goes across whole by Java
     * serialization rather than field by field.
     */
    private MembershipAndOffersModel membershipAndOffersModel;
    private String vendorName;
    private String vendorAddress;
    private String vendorId;

    private int commercialType;
    private String categoryId;

    public int getRateCard_id() {
        return rateCard_id;
    }

    public void setRateCard_id(int rateCard_id) {
        this.rateCard_id = rateCard_id;
    }

    /**
     * Declared after its accessors, but parceled last in both writeToParcel and the Parcel
     * constructor.
     */
    private int rateCard_id;



    public MembershipAndOffersModel getMembershipAndOffersModel() {
        return membershipAndOffersModel;
    }

    public void setMembershipAndOffersModel(MembershipAndOffersModel membershipAndOffersModel) {
        this.membershipAndOffersModel = membershipAndOffersModel;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public int getCommercialType() {
        return commercialType;
    }

    public void setCommercialType(int commercialType) {
        this.commercialType = commercialType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public MembershipBookingObject() {

    }


    public static final Creator<MembershipBookingObject> CREATOR = new Creator<MembershipBookingObject>() {

        @Override
        public MembershipBookingObject createFromParcel(Parcel source) {
            return new MembershipBookingObject(source);
        }

        @Override
        public MembershipBookingObject[] newArray(int size) {
            return new MembershipBookingObject[size];
        }
    };

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {


        // Adding a field means adding a write here and a read at the same position in the Parcel
        // constructor; a mismatch shifts every later read onto the wrong field.
        out.writeSerializable(membershipAndOffersModel);
        out.writeString(vendorName);
        out.writeString(vendorAddress);
        out.writeString(vendorId);
        out.writeInt(commercialType);
        out.writeString(categoryId);
        out.writeInt(rateCard_id);

    }


    protected MembershipBookingObject(Parcel in) {

        // The cast matches what writeToParcel put first; a null model written there is read back
        // as null.
        membershipAndOffersModel = (MembershipAndOffersModel) in.readSerializable();
        vendorName = in.readString();
        vendorAddress = in.readString();
        vendorId = in.readString();
        commercialType = in.readInt();
        categoryId = in.readString();
        rateCard_id = in.readInt();
    }
}
