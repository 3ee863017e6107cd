package com.talrolio.fitternity.event;

/**
 * Posted when the server refuses a Facebook sign-in: what Facebook gave, so that the user can
 * complete the rest.
 */
public class FacebookMissingInfo {

    public final String name;
    public final String email;
    public final String facebookId;

    public FacebookMissingInfo(String name, String email, String facebookId) {
        this.name = name;
        this.email = email;
        this.facebookId = facebookId;
    }
}
