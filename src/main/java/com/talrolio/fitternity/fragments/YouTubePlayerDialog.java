/*
 * Plays a YouTube video in a dialog by loading its embed page into a WebView with autoplay on. The
 * video id is set through setVideoId before the dialog is shown, and it is kept in the arguments
 * Bundle that the constructor creates. The close button dismisses the dialog, and onStart
 * stretches it to the full screen width.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.talrolio.fitternity.R;

/**
 * Plays a YouTube video inside the app (its embed page in a web view), for devices where the
 * YouTube app cannot play it.
 */
public class YouTubePlayerDialog extends DialogFragment {

    private static final String VIDEO_ID = "VIDEO_ID";

    public YouTubePlayerDialog() {
        // An empty Bundle is set here so that setVideoId always has one to write into.
        setArguments(new Bundle());
    }

    public void setVideoId(String videoId) {
        getArguments().putString(VIDEO_ID, videoId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_youtube_player, container, false);
        WebView player = view.findViewById(R.id.youtube_player_webview);
        // JavaScript is turned on for the embed page's script, and a WebChromeClient is attached
        // to the view.
        player.getSettings().setJavaScriptEnabled(true);
        player.setWebChromeClient(new WebChromeClient());
        String videoId = getArguments().getString(VIDEO_ID);
        // Without a video id, nothing is loaded and the web view stays blank.
        if (videoId != null) {
            player.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        }
        view.findViewById(R.id.youtube_player_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window fills the screen width, and its height follows the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
