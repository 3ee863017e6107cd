// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader (never published on a registry).
// The stand-in cannot reach the YouTube app's thumbnail service, so each video it is given is
// answered, on the view's thread once the current call is done, with an error.
package com.google.android.youtube.player;

public class YouTubeThumbnailLoader {

    public enum ErrorReason {
        INTERNAL_ERROR
    }

    public interface OnThumbnailLoadedListener {

        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public void setVideo(String videoId) {
        view.post(() -> {
            if (listener != null) {
                listener.onThumbnailError(view, ErrorReason.INTERNAL_ERROR);
            }
        });
    }
}
