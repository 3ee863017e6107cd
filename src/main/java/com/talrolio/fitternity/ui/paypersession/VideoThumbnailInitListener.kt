/*
 * Prepares a YouTube thumbnail view for a single video id. When initialization succeeds, the
 * loader is pointed at that video and its load results go to the given ThumbnailLoadedListener.
 * When it fails, an image URL is built from the id and Ion loads that image into the same view.
 */
package com.talrolio.fitternity.ui.paypersession

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.koushikdutta.ion.Ion

class VideoThumbnailInitListener(val videoId: String,
                                 val onThumbnailLoadedListener: ThumbnailLoadedListener) : YouTubeThumbnailView.OnInitializedListener {
    override fun onInitializationSuccess(youTubeThumbnailView: YouTubeThumbnailView, youTubeThumbnailLoader: YouTubeThumbnailLoader) {
        youTubeThumbnailLoader.setVideo(videoId)
        // Clears any earlier bitmap so an old image does not stay on screen while this video's
        // thumbnail loads.
        youTubeThumbnailView.setImageBitmap(null)
        youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener)
    }

    override fun onInitializationFailure(youTubeThumbnailView: YouTubeThumbnailView, youTubeInitializationResult: YouTubeInitializationResult) {
        // Fall back to the static YouTube thumbnail image
        val thumbUrl = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
        Ion.with(youTubeThumbnailView.context).load(thumbUrl).intoImageView(youTubeThumbnailView)
    }
}
