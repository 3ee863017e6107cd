/*
 * Offers to buy a membership after a trial. The positive button opens VendorPage for the finder in
 * the "NOTIFICATION_DETAILS" parcel when there is one, then closes the host activity. The negative
 * button and the "not interested" text both only close it.
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * After a trial ("NOTIFICATION_DETAILS"): buy a membership at the studio (its page), or not now.
 */
public class BuyMembershipAfterTrial extends BaseFragment {

    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;
    @BindView(R.id.notification_negative_btn)
    Button notificationNegativeBtn;
    @BindView(R.id.not_interested_tv)
    TextView notInterestedTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_membership_after_trial, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the other notification screens there is no early return, so every button works
        // even without details.
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        notificationPositiveBtn.setOnClickListener(v -> {
            // Without details no page is opened and the tap only closes the activity.
            if (details != null) {
                startActivity(new Intent(getContext(), VendorPage.class).putExtra(Constants.VENDOR_ID, String.valueOf(details.getFinderId())));
            }
            requireActivity().finish();
        });
        // Declining sets no result and sends nothing.
        notificationNegativeBtn.setOnClickListener(v -> requireActivity().finish());
        // A third way to close, identical to the negative button.
        notInterestedTv.setOnClickListener(v -> requireActivity().finish());
    }
}
