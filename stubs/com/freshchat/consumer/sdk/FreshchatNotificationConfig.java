// Stand-in for the Freshchat SDK's FreshchatNotificationConfig (not served). The stand-in shows
// no notifications, so it keeps no settings.
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        return this;
    }

    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        return this;
    }
}
