/*
 * Carries the fields of a registration request, each bound by @SerializedName to the snake_case
 * key Gson uses, for example lastName to "last_name" and contactNo to "contact_no". The accessors
 * only get and set the fields, with no checks, so nothing here compares password with
 * passwordConfirmation or validates email or phone. Every field is a String and starts as null.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserModel {

    /**
     * name and email are public and also have accessors, so a direct field write and setName or
     * setEmail change the same value.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("password_confirmation")
    @Expose
    private String passwordConfirmation;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("identity")
    @Expose
    private String identity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public RegisterUserModel() {
    }

    /**
     * Fills seven of the nine fields; passwordConfirmation and identity stay null unless their
     * setters are called afterwards.
     */
    public RegisterUserModel(String name, String lastName, String email, String password, String city,
                             String contactNo, String gender) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.city = city;
        this.contactNo = contactNo;
        this.gender = gender;
    }
}
