/*
 * Shows the reminder for a session twenty minutes ahead from the NotificationResponseModel passed
 * as "NOTIFICATION_DETAILS", with nothing loaded over the network. The positive button opens a map
 * app at the studio through a geo: URI. The negative button and the help text open the dialer on
 * the studio's number, and the "can't attend" text finishes the host activity. Without details,
 * the views keep their layout content and get no listeners.
 */
package com.talrolio.fitternity.fragments.notifications;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Twenty minutes before a session ("NOTIFICATION_DETAILS"): where and when, the way to the studio,
 * and a call to the studio for help; "can't attend" closes the reminder.
 */
public class TwentyMinutesBefore extends BaseFragment {

    @BindView(R.id.notification_icon_iv)
    ImageView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.notification_message_extended)
    TextView notificationMessageExtended;
    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;
    @BindView(R.id.notification_negative_btn)
    Button notificationNegativeBtn;
    @BindView(R.id.notification_need_help_message)
    TextView notificationNeedHelpMessage;
    @BindView(R.id.notification_get_help_message)
    TextView notificationGetHelpMessage;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;
    @BindView(R.id.cant_attend)
    TextView cantAttend;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.messageForDialog)
    TextView messageForDialog;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twenty_minutes_before, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is loaded here, so the progress bar is hidden from the start.
        progressBar.setVisibility(View.GONE);
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        if (details == null) return;
        notificationTitle.setText(details.getTitle());
        notificationMessage.setText(details.getNotificationMessage());
        // The finder name and location come first, then the start time on a second line.
        notificationMessageExtended.setText(details.getFinderName() + ", " + details.getFinderLocation() + "\n" + details.getStartTime());
        notificationPositiveBtn.setOnClickListener(v -> {
            try {
                // Latitude 12.9, longitude 77.6 and address "Main Road" give
                // geo:12.9,77.6?q=Main%20Road. Uri.encode escapes spaces and commas so the address
                // stays one query value.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + details.getLat() + "," + details.getLon() + "?q=" + Uri.encode(details.getFinderAddress()))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No app found to show directions", Toast.LENGTH_SHORT).show();
            }
        });
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; one
        // listener serves both views.
        View.OnClickListener call = v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + details.getPhone())));
        notificationNegativeBtn.setOnClickListener(call);
        notificationGetHelpMessage.setOnClickListener(call);
        // Ends the whole host activity, not just this fragment.
        cantAttend.setOnClickListener(v -> requireActivity().finish());
    }
}
