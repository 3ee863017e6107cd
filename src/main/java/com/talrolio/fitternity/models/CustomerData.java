/*
 * Holds one customer account record that Gson fills from JSON keys such as "customer_token", and
 * that can be flattened into an Android Parcel. The Parcel constructor reads the nine fields back
 * in exactly the order writeToParcel writes them. CREATOR is the hook Parcel calls to rebuild the
 * record. Because all_accounts is a list of this same type, writing one record also writes each
 * nested record through its own writeToParcel.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerData implements Parcelable {

    @SerializedName("corporate_email")
    @Expose
    private String corporateEmail;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("customer_type")
    @Expose
    private String customerType;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    /**
     * These are nested records of the same class; a null list stays null across a parcel round
     * trip, because writeValue writes a separate tag for null.
     */
    @SerializedName("all_accounts")
    @Expose
    private ArrayList<CustomerData> allAccounts;
    @SerializedName("customer_token")
    @Expose
    private String customerToken;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("gender")
    @Expose
    private String gender;

    public CustomerData() {
    }

    public String getCorporateEmail() {
        return corporateEmail;
    }

    public void setCorporateEmail(String corporateEmail) {
        this.corporateEmail = corporateEmail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public ArrayList<CustomerData> getAllAccounts() {
        return allAccounts;
    }

    public void setAllAccounts(ArrayList<CustomerData> allAccounts) {
        this.allAccounts = allAccounts;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Each readValue must match the position and type of the matching writeValue. Swapping two
     * lines would, for example, put the contact number into corporateEmail, or make the Integer
     * cast on id throw a ClassCastException.
     */
    protected CustomerData(Parcel in) {
        this.corporateEmail = (String) in.readValue(CustomerData.class.getClassLoader());
        this.id = (Integer) in.readValue(CustomerData.class.getClassLoader());
        this.customerType = (String) in.readValue(CustomerData.class.getClassLoader());
        this.contactNo = (String) in.readValue(CustomerData.class.getClassLoader());
        // readValue rebuilds a written list as an ArrayList, resolving each CustomerData element's
        // CREATOR through the class loader passed here.
        this.allAccounts = (ArrayList<CustomerData>) in.readValue(CustomerData.class.getClassLoader());
        this.customerToken = (String) in.readValue(CustomerData.class.getClassLoader());
        this.name = (String) in.readValue(CustomerData.class.getClassLoader());
        this.email = (String) in.readValue(CustomerData.class.getClassLoader());
        this.gender = (String) in.readValue(CustomerData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(corporateEmail);
        dest.writeValue(id);
        dest.writeValue(customerType);
        dest.writeValue(contactNo);
        dest.writeValue(allAccounts);
        dest.writeValue(customerToken);
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(gender);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<CustomerData> CREATOR = new Creator<CustomerData>() {
        @Override
        public CustomerData createFromParcel(Parcel source) {
            return new CustomerData(source);
        }
        @Override
        public CustomerData[] newArray(int size) {
            return new CustomerData[size];
        }
    };
}
