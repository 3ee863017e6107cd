// Stand-in for the Freshchat SDK's Freshchat (not served).
// A plain engagement stand-in: it talks to no server and keeps nothing, so a user never gets a
// restore id and no push message is taken as one of Freshchat's.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class Freshchat {

    private static final Freshchat INSTANCE = new Freshchat();

    private final FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static Freshchat getInstance(Context context) {
        return INSTANCE;
    }

    public void init(FreshchatConfig config) {
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
    }

    public void setPushRegistrationToken(String token) {
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user.copyFrom(user);
    }

    public void identifyUser(String externalId, String restoreId) {
    }

    /** There is no chat service behind the stand-in: no conversation screen opens. */
    public static void showConversations(Context context) {
    }

    public static void showConversations(Context context, ConversationOptions options) {
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return false;
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
    }

    public static void resetUser(Context context) {
    }
}
