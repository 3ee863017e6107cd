package com.devbrackets.android.playlistcore.listener

import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.PlaylistItem

/**
 * A listener for the MediaPlayers `PlaylistItem`s to communicate with the `PlaylistManager`
 */
interface MediaStatusListener<I: PlaylistItem> {
    /**
     * Called from the mediaPlayer when its prepared
     *
     * @param mediaPlayer The mediaPlayer that was prepared
     */
    fun onPrepared(mediaPlayer: MediaPlayerApi<I>)

    /**
     * Called from the mediaPlayer when it's finished reaching a playback point it was seeking
     *
     * @param mediaPlayer The mediaPlayer that finished the seek
     */
    fun onSeekComplete(mediaPlayer: MediaPlayerApi<I>)

    /**
     * Called from the mediaPlayer when the playback for its `PlaylistItem` has ended.
     *
     * @param mediaPlayer The mediaPlayer that finished playback
     */
    fun onCompletion(mediaPlayer: MediaPlayerApi<I>)

    /**
     * Called from the mediaPlayer when the media's buffer percent has updated (e.g. it's
     * currently buffering or paused with the current media)
     *
     * @param mediaPlayer The mediaPlayer that is updating its buffered percent
     * @param percent The percentage of the buffer.  Range 0 - 100.
     */
    fun onBufferingUpdate(mediaPlayer: MediaPlayerApi<I>, percent: Int)

    /**
     * Called from the mediaPlayer when an error occurred and the listener should handled it.
     *
     * @param mediaPlayer The mediaPlayer that encountered the error
     * @return `true` if the error was handled
     */
    fun onError(mediaPlayer: MediaPlayerApi<I>): Boolean
}
