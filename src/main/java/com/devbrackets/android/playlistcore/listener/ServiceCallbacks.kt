package com.devbrackets.android.playlistcore.listener

import android.app.Notification

/**
 * A listener for [MediaService] interactions
 */
interface ServiceCallbacks {
    /**
     * Runs the [MediaService] in the foreground, typically used when starting playback
     *
     * @param notificationId The id for the notification to run in the foreground
     * @param notification The notification to display
     */
    fun runAsForeground(notificationId: Int, notification: Notification)

    /**
     * Stops the [MediaService]'s foreground state, typically used when
     * playback has stopped.
     */
    fun endForeground(dismissNotification: Boolean)

    /**
     * Stops the [MediaService]
     */
    fun stop()
}
