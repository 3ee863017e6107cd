package com.devbrackets.android.playlistcore.data

import com.devbrackets.android.playlistcore.api.PlaylistItem

/**
 * A simple class to represent a [PlaylistItem] being changed and if it has previous or next items
 * Note: With the exception of errors, the [currentItem] isn't guaranteed to be playing, only the current
 * item in the playlist
 */
data class PlaylistItemChange<T: PlaylistItem> (
    val currentItem: T?,
    val hasPrevious: Boolean,
    val hasNext: Boolean
)
