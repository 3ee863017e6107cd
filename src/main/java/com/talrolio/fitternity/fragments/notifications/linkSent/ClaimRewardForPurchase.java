/*
 * Lets a user who bought a membership through a purchase link claim the reward by giving the
 * studio, the duration and the amount paid. onViewCreated fills the duration spinner, prefills the
 * studio with the notification's finder name and routes the button to claim. claim checks the two
 * text fields and packs the answers into a "purchased" PostTrialActions for this notification. It
 * posts that to the posttrialaction/customer endpoint and closes the activity with RESULT_OK only
 * when no error comes back.
 */
package com.talrolio.fitternity.fragments.notifications.linkSent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.notification.PostTrialActions;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.JsonObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import kotlin.Unit;

/**
 * After a purchase link ("NOTIFICATION_DETAILS"): a user who bought the membership tells where, for
 * how long and for how much, to claim the reward. The answer goes to the post-trial action of the
 * notification.
 */
public class ClaimRewardForPurchase extends BaseFragment {

    /**
     * Labels shown in the spinner; the chosen label is copied word for word into the reason text,
     * so renaming one changes what the server receives.
     */
    private static final String[] DURATIONS = {"1 Month", "3 Months", "6 Months", "12 Months"};

    @BindView(R.id.notification_icon_iv)
    ImageView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.studio_name)
    EditText studioName;
    @BindView(R.id.duration_spinner)
    Spinner durationSpinner;
    @BindView(R.id.cost)
    EditText cost;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;
    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_reward_for_purchase, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before the details check, so the spinner is filled even when the
        // arguments are missing.
        durationSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, DURATIONS));
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        if (details == null) return;
        notificationTitle.setText(details.getTitle());
        notificationMessage.setText(details.getNotificationMessage());
        studioName.setText(details.getFinderName());
        // The lambda captures details, so claim reports on the same notification the screen shows.
        notificationPositiveBtn.setOnClickListener(v -> claim(details));
    }

    private void claim(NotificationResponseModel details) {
        // Only emptiness is checked: the cost is not parsed as a number and the spinner selection
        // is not validated.
        if (TextUtils.isEmpty(studioName.getText()) || TextUtils.isEmpty(cost.getText())) {
            Toast.makeText(getContext(), "Please enter the studio and the amount paid", Toast.LENGTH_SHORT).show();
            return;
        }
        PostTrialActions action = new PostTrialActions();
        action.setStatus("purchased");
        // The three answers are joined with ", " into one reason string; studio "Gym A", "3
        // Months" and cost "1500" become "Gym A, 3 Months, 1500".
        action.setReason(studioName.getText() + ", " + durationSpinner.getSelectedItem() + ", " + cost.getText());
        action.setNotificationId(details.getNotificationId());
        // The button stays disabled while the request runs so a second tap cannot post again; the
        // callback turns it back on whatever the outcome.
        notificationPositiveBtn.setEnabled(false);
        new NetHelper(requireContext()).post(Constants.ROOT + "/posttrialaction/customer?device_type=android&app_version=6.00",
                action, JsonObject.class, (response, error) -> {
                    // The reply can arrive after the fragment is detached; without this check
                    // requireActivity would throw. Unit.INSTANCE is returned because the callback
                    // is a Kotlin function returning Unit.
                    if (!isAdded()) return Unit.INSTANCE;
                    notificationPositiveBtn.setEnabled(true);
                    if (error != null) {
                        Toast.makeText(getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                    } else {
                        // RESULT_OK tells the activity that opened this screen that the claim was
                        // recorded; on error the screen stays open for a retry.
                        requireActivity().setResult(Activity.RESULT_OK);
                        requireActivity().finish();
                    }
                    return Unit.INSTANCE;
                });
    }
}
