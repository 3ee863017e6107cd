/*
 * Shows a follow-up to a trial, using the NotificationResponseModel passed in the
 * "NOTIFICATION_DETAILS" argument. onCreateView binds the views, and onViewCreated then copies the
 * title and message into them and wires the two buttons. The positive button opens VendorPage for
 * the notification's finder id and closes the host activity. The negative button only closes it.
 * No request is made; every value shown comes from the parcel.
 */
package com.talrolio.fitternity.fragments.notifications.followup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A follow-up after a trial ("NOTIFICATION_DETAILS"): back to the studio's page to buy, or not now.
 */
public class FollowupNotifications extends BaseFragment {

    @BindView(R.id.notification_icon_iv)
    ImageView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;
    @BindView(R.id.notification_negative_btn)
    Button notificationNegativeBtn;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_followup_notifications, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        // With no arguments, or no parcel under the key, the method returns before any listener is
        // set, so both buttons do nothing when tapped.
        if (details == null) return;
        notificationTitle.setText(details.getTitle());
        notificationMessage.setText(details.getNotificationMessage());
        notificationPositiveBtn.setOnClickListener(v -> {
            // The finder id goes into VENDOR_ID as text, so id 42 is sent as "42".
            startActivity(new Intent(getContext(), VendorPage.class).putExtra(Constants.VENDOR_ID, String.valueOf(details.getFinderId())));
            // Finishing right after the start removes this notification screen, so Back from the
            // studio page does not come back here.
            requireActivity().finish();
        });
        notificationNegativeBtn.setOnClickListener(v -> requireActivity().finish());
    }
}
