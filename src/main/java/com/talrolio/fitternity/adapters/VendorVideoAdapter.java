/*
 * Shows a vendor's YouTube videos as a list of thumbnails and opens the tapped one for playback.
 * setVideos turns each video URL into a YouTube id, and that id list, not the video list, drives
 * the item count and every lookup by position. Each bind initializes the row's thumbnail view with
 * the API key from resources. On success the thumbnail loader fetches the frame for that id; on
 * failure Ion loads a static thumbnail image instead. A tap tries the standalone YouTube player,
 * then the YouTube app's play intent, then the optional VideoPlayerListener.
 */
package com.talrolio.fitternity.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.vendor.Video;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

public class VendorVideoAdapter extends RecyclerView.Adapter<VendorVideoAdapter.VideoHolder> {

    List<Video> videos;
    /**
     * Ids parsed from the video URLs, in list order; getItemCount and all position lookups read
     * this list.
     */
    List<String> videoId;
    private String slug;
    VideoPlayerListener listener;

    public VendorVideoAdapter(String slug) {
        videos = new ArrayList<>();
        videoId = new ArrayList<>();
        this.slug = slug;
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both lists, then derives the ids again. A URL with the query v=abc gives abc, and
     * one without v uses its first path segment, so a path of /abc gives abc. A URL that fails
     * parsing or has no path segment throws inside the loop and adds no id, while the remaining
     * videos still get theirs. The method ends with a full refresh.
     */
    public void setVideos(List<Video> videos) {
        this.videos.clear();
        this.videoId.clear();
        this.videos.addAll(videos);

        for (Video video : videos) {
            try {
                Uri uri = Uri.parse(video.getUrl());
                String v = uri.getQueryParameter("v");

                if (v != null)
                    videoId.add(uri.getQueryParameter("v"));
                else {
                    videoId.add(uri.getPathSegments().get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_item, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {

        // The frame and the overlay layout become visible only once the frame has loaded; a load
        // error leaves both as they are.
        YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                youTubeThumbnailView.setVisibility(View.VISIBLE);
                holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

            }
        };

        // The key is read from resources on every bind, and again on every tap.
        final String apiKey = holder.itemView.getContext().getResources().getString(R.string.google_api_key);

        try {
            holder.youTubeThumbnailView.initialize(apiKey, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    try {
                        youTubeThumbnailLoader.setVideo(videoId.get(position));
                        // Clears the bitmap left by an earlier bind of a recycled holder while the
                        // new frame is fetched.
                        youTubeThumbnailView.setImageBitmap(null);
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                    // fall back to the static YouTube thumbnail image
                    Ion.with(youTubeThumbnailView.getContext())
                            .load("https://img.youtube.com/vi/" + videoId.get(position) + "/hqdefault.jpg")
                            .intoImageView(youTubeThumbnailView);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoId.size();
    }

    public interface VideoPlayerListener {
        void play(String videoId);
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private YouTubeThumbnailView youTubeThumbnailView;
        private RelativeLayout relativeLayoutOverYouTubeThumbnailView;

        VideoHolder(View itemView) {
            super(itemView);
            relativeLayoutOverYouTubeThumbnailView = itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);
            // The holder itself handles taps on the thumbnail and reads the id at its current
            // adapter position when tapped.
            youTubeThumbnailView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String apiKey = view.getContext().getResources().getString(R.string.google_api_key);
            // A three-step fallback: the standalone player when the app is installed and its API
            // service reports SUCCESS, then the app's play intent when that can be resolved,
            // otherwise the listener. With no listener set, the tap does nothing.
            if (YouTubeIntents.isYouTubeInstalled(view.getContext())) {
                if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(view.getContext()) == YouTubeInitializationResult.SUCCESS) {

                    // The context is cast to Activity, so the list must sit in an activity
                    // context; playback starts at 0 ms with autoplay and lightbox mode on.
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) view.getContext(), apiKey, videoId.get(getAdapterPosition()), 0, true, true);
                    view.getContext().startActivity(intent);
                } else if (YouTubeIntents.canResolvePlayVideoIntent(view.getContext())) {
                    view.getContext().startActivity(YouTubeIntents.createPlayVideoIntent(view.getContext(), videoId.get(getAdapterPosition())));
                } else {
                    if (listener != null)
                        listener.play(videoId.get(getAdapterPosition()));
                }
            } else {
                if (listener != null)
                    listener.play(videoId.get(getAdapterPosition()));
            }
        }
    }
}
