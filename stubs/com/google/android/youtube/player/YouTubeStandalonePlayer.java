// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer (never published on a registry).
// Builds an intent that plays the video in the YouTube app (from its start, as the app asks).
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis,
                                           boolean autoplay, boolean lightboxMode) {
        return YouTubeIntents.createPlayVideoIntent(activity, videoId);
    }
}
