package com.devbrackets.android.playlistcore.listener

import com.devbrackets.android.playlistcore.api.PlaylistItem

/**
 * A listener for changes in the playback system, such as when the MediaPlayer
 * switches to a new [I] automatically (e.g. after the previous [I] has ended).
 */
interface PlaybackStatusListener<I: PlaylistItem> {
    /**
     * Called when the `PlaylistManager` moves to the next `Item` in the Playlist, which
     * should be playing
     */
    fun onItemPlaybackEnded(item: I?) {
        // Purposefully left blank
    }

    /**
     * Called when the `PlaylistManager` is told to play the next item, yet doesn't have
     * one.  Typically this means the Playlist has ended in some way.
     */
    fun onPlaylistEnded() {
        // Purposefully left blank
    }

    /**
     * After the `PlaylistManager` has requested to play a new item the player is
     * prepared.  Once it's fully prepared this callback is notified.
     *
     * @param item The new [I] that playback has started for
     * @param currentPosition The media's position in milliseconds when the playback started
     * @param duration The duration of the [I] in milliseconds
     */
    fun onMediaPlaybackStarted(item: I, currentPosition: Long, duration: Long) {
        // Purposefully left blank
    }
}
