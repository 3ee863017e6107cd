package com.devbrackets.android.playlistcore.data

/**
 * A data class to represent the current media progress.  It handles ensuring the public
 * properties are not filled with invalid values (e.g. buffering percent greater than 100 are updated to 100)
 */
class MediaProgress(position: Long, bufferPercent: Int, duration: Long) {
    var bufferPercentFloat = 0f
        private set
    var bufferPercent = 0
        set(value) {
            // Clamped into 0..100, so 150 becomes 100 and -5 becomes 0; bufferPercentFloat is then
            // derived from the clamped value.
            field = Math.min(MAX_BUFFER_PERCENT, Math.max(0, value))

            bufferPercentFloat = if (field == MAX_BUFFER_PERCENT) {
                1f
            } else {
                field / 100f
            }
        }
        
    /**
     * Negative positions are stored as given and only clamped to 0 when read.
     */
    var position: Long = 0
        get() = Math.max(0, field)

    /**
     * Represents the media duration in milliseconds
     */
    var duration: Long = 0
        set(value) {
            field = Math.max(0, value)
        }

    init {
        update(position, bufferPercent, duration)
    }

    fun update(position: Long, bufferPercent: Int, duration: Long) {
        this.position = position
        this.bufferPercent = bufferPercent
        this.duration = duration
    }

    companion object {
        const val MAX_BUFFER_PERCENT = 100
        
        /**
         * Copies the event's values into a new instance, so later updates to either one leave the
         * other unchanged.
         */
        fun obtain(event: MediaProgress): MediaProgress {
            return MediaProgress(event.position, event.bufferPercent, event.duration)
        }
    }
}
