// Stand-in for the Freshchat SDK's FreshchatUser (not served).
// The stand-in never talks to Freshchat's server, so a user has no restore id.
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    public String getRestoreId() {
        return null;
    }
}
