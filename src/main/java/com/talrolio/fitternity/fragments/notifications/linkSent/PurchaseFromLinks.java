/*
 * Shows the membership offered through a purchase link. Each field the layout needs is copied
 * straight from the "NOTIFICATION_DETAILS" parcel into a text view: title, message, finder name
 * and address, duration, price, service name and FitCash. The positive view then opens VendorPage
 * for that finder and closes the host activity. Nothing is fetched; the screen is only as complete
 * as the parcel.
 */
package com.talrolio.fitternity.fragments.notifications.linkSent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A reminder of the purchase link sent for a membership ("NOTIFICATION_DETAILS"): the studio, the
 * membership's duration and price and the FitCash it earns; the button opens the studio's page.
 */
public class PurchaseFromLinks extends BaseFragment {

    @BindView(R.id.notification_icon_iv)
    ImageView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.finder_name)
    TextView finderName;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.finder_address)
    TextView finderAddress;
    @BindView(R.id.duration_icon)
    ImageView durationIcon;
    @BindView(R.id.duration_text)
    TextView durationText;
    @BindView(R.id.price_icon)
    ImageView priceIcon;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.ralewayBold)
    TextView ralewayBold;
    @BindView(R.id.fitcash_text)
    TextView fitcashText;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;
    /**
     * Bound as a TextView rather than a Button, and used only through its click listener.
     */
    @BindView(R.id.notification_positive_btn)
    TextView notificationPositiveBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_from_links, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        // Without details the layout's own texts stay and the positive view gets no listener.
        if (details == null) return;
        notificationTitle.setText(details.getTitle());
        notificationMessage.setText(details.getNotificationMessage());
        finderName.setText(details.getFinderName());
        finderAddress.setText(details.getFinderAddress());
        durationText.setText(details.getDuration());
        priceText.setText(details.getPrice());
        // ralewayBold receives the service name.
        ralewayBold.setText(details.getServiceName());
        // String.valueOf turns the FitCash value into text before setText, so 250 shows as "250".
        fitcashText.setText(String.valueOf(details.getFitCash()));
        notificationPositiveBtn.setOnClickListener(v -> {
            // The finder id is passed as a string under VENDOR_ID, the same way the other
            // notification screens open VendorPage.
            startActivity(new Intent(getContext(), VendorPage.class).putExtra(Constants.VENDOR_ID, String.valueOf(details.getFinderId())));
            // The activity is closed so Back from the studio page does not return to this
            // reminder.
            requireActivity().finish();
        });
    }
}
