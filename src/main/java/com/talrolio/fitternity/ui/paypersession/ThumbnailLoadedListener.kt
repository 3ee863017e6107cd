/*
 * Reacts to YouTube thumbnail loading for a ServicePageFragment by making the loaded thumbnail and
 * the overlay layout in the fragment's view visible; load errors change nothing.
 */
package com.talrolio.fitternity.ui.paypersession

import android.view.View
import android.widget.RelativeLayout
import com.talrolio.fitternity.R
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView

class ThumbnailLoadedListener(private val fragment: ServicePageFragment) : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    override fun onThumbnailError(youTubeThumbnailView: YouTubeThumbnailView, errorReason: YouTubeThumbnailLoader.ErrorReason) {
    }

    override fun onThumbnailLoaded(youTubeThumbnailView: YouTubeThumbnailView, s: String) {
        try {
            val activity = fragment.activity
            // Acts only while the fragment is attached to an activity that is not finishing.
            if (activity != null && !activity.isFinishing) {
                youTubeThumbnailView.visibility = View.VISIBLE
                // requireView throws when the fragment has no view, and the catch below swallows
                // that.
                fragment.requireView().findViewById<RelativeLayout>(R.id.relativeLayoutOverYoutubeThumbnail).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }
}
