package com.talrolio.fitternity.utils;

/**
 * The user profile handed to Utils.pushCleverTapProfile, which sends every field declared here under
 * its own name.
 */
public class CleverTapProfileAddUpdate {

    private String identity;
    private String name;
    private String email;
    private String phone;
    private String gender;
    private String city;
    private String locality;

    /** A new, empty profile. */
    public static CleverTapProfileAddUpdate cleverTapProfile() {
        return new CleverTapProfileAddUpdate();
    }

    /** Java callers reach the factory as CleverTapProfileAddUpdate.Companion.cleverTapProfile(). */
    public static final class Companion {
        private Companion() {
        }

        public static CleverTapProfileAddUpdate cleverTapProfile() {
            return new CleverTapProfileAddUpdate();
        }
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }
}
