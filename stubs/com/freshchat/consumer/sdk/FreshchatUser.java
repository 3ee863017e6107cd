// Stand-in for the Freshchat SDK's FreshchatUser (not served).
// The stand-in never talks to Freshchat's server, so a user has no restore id.
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    private String firstName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    void copyFrom(FreshchatUser user) {
        firstName = user.firstName;
        email = user.email;
        phoneCountryCode = user.phoneCountryCode;
        phone = user.phone;
    }

    public String getRestoreId() {
        return null;
    }
}
