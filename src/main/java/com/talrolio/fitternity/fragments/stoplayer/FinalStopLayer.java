/*
 * Shows the final step after a trial, with the studio name from NOTIFICATION_DETAILS and a thumbs
 * up or down picked from the ATTENDED flag. Booking a membership and rebooking both go through
 * openStudio, which opens the vendor page by the finder id and then finishes the host activity.
 * Explore opens Search and also finishes the activity.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The last stop layer after a trial ("NOTIFICATION_DETAILS"; thumbs up when "ATTENDED"): buy a
 * membership or book again at the studio, or explore other studios.
 */
public class FinalStopLayer extends BaseFragment {

    @BindView(R.id.book_a_membership)
    TextView bookMembership;
    @BindView(R.id.rebook)
    TextView rebook;
    @BindView(R.id.explore_more)
    TextView exploreMore;
    @BindView(R.id.activity)
    TextView vendorName;
    @BindView(R.id.header_category)
    ImageView header;
    ImageView imageView;
    @BindDrawable(R.drawable.thumb_down_icon)
    Drawable thumbsDown;
    @BindDrawable(R.drawable.thumb_up_icon)
    Drawable thumbsUp;

    private NotificationResponseModel details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_final_stop_layer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        // getBoolean defaults to false. ReviewStopLayer sets ATTENDED to true, and
        // ReasonNotAttended passes its arguments on unchanged, so the not-attended path shows
        // thumbs down.
        boolean attended = getArguments() != null && getArguments().getBoolean("ATTENDED");
        imageView.setImageDrawable(attended ? thumbsUp : thumbsDown);
        // Without details the name keeps its layout text.
        if (details != null) vendorName.setText(details.getFinderName());
    }

    @OnClick(R.id.book_a_membership)
    public void bookAMembership(View view) {
        openStudio();
    }

    @OnClick(R.id.rebook)
    public void rebook(View view) {
        openStudio();
    }

    @OnClick(R.id.explore_more)
    public void explore(TextView view) {
        startActivity(new Intent(getContext(), Search.class));
        // Finishing the host activity takes the stop layers off the screen once Search has
        // started.
        requireActivity().finish();
    }

    private void openStudio() {
        // With no details no vendor page opens, but the activity still finishes below.
        if (details != null) {
            startActivity(new Intent(getContext(), VendorPage.class).putExtra(Constants.VENDOR_ID, String.valueOf(details.getFinderId())));
        }
        requireActivity().finish();
    }
}
