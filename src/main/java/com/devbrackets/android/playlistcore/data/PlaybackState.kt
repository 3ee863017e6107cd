package com.devbrackets.android.playlistcore.data

/**
 * The available playback states for the currently playing media
 */
enum class PlaybackState {
    /**
     * The current media is in exactly one of these states at a time.
     */
    RETRIEVING, PREPARING, PLAYING, PAUSED, SEEKING, STOPPED, ERROR
}
