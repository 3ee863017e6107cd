// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (never published on a registry).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING
}
