// Stand-in for ExoMedia 4.x's VideoView (only ExoMedia 5, with another API, is served).
// Plays through the platform's MediaPlayer (an android.widget.VideoView inside this layout) and
// reports its errors to the OnErrorListener.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {

    private final android.widget.VideoView player;
    private MediaPlayer mediaPlayer;
    private float volume = 1f;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Playback runs on the platform's MediaPlayer, not on the ExoPlayer the library uses where
        // the device supports it, so formats and errors follow the platform player.
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setVolume(volume, volume);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        // Always handled here, so the platform shows no dialog of its own.
        player.setOnErrorListener((mp, what, extra) -> {
            mediaPlayer = null;
            if (onErrorListener != null) {
                // The exception passed on is a plain Exception built from the platform's what and
                // extra codes, not the library's own error types.
                onErrorListener.onError(new Exception("Playback failed (what " + what + ", extra " + extra + ")"));
            }
            return true;
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoURI(Uri uri) {
        mediaPlayer = null;
        player.setVideoURI(uri);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stopPlayback() {
        mediaPlayer = null;
        player.stopPlayback();
    }

    /** Frees the player; the view plays again only once given a new video. */
    public void release() {
        stopPlayback();
    }
}
