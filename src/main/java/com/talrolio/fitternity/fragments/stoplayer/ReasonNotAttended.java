/*
 * Asks why a trial was missed and posts the answer as a not_attended post-trial action for the
 * notification in NOTIFICATION_DETAILS. The spinner offers fixed reasons, and text typed by the
 * user takes priority over the spinner. On a successful response the fragment swaps itself for
 * FinalStopLayer with the same arguments.
 */
package com.talrolio.fitternity.fragments.stoplayer;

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
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.notification.PostTrialActions;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.JsonObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import kotlin.Unit;

/**
 * Why the user missed the trial ("NOTIFICATION_DETAILS"): a reason from the list or in their own
 * words, sent as the notification's post-trial action; then the last stop layer.
 */
public class ReasonNotAttended extends BaseFragment {

    /**
     * Spinner choices in display order; the chosen string itself is sent as the reason.
     */
    private static final String[] REASONS = {"I was busy", "I could not find the studio", "The session was cancelled", "Other"};

    @BindView(R.id.reason_spinner)
    Spinner spinner;
    @BindView(R.id.et_reason)
    EditText reason;
    @BindView(R.id.header_category)
    ImageView header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reason_not_attended, container, false);
        ButterKnife.bind(this, view);
        // The adapter wraps REASONS, so getSelectedItem below returns one of these strings.
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, REASONS));
        return view;
    }

    @OnClick(R.id.submit_button)
    public void submit(Button button) {
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        PostTrialActions action = new PostTrialActions();
        action.setStatus("not_attended");
        // Typed text wins. With the box empty and "Other" selected the reason is "Other"; with
        // "too far" typed it is "too far", whatever the spinner shows.
        action.setReason(TextUtils.isEmpty(reason.getText()) ? spinner.getSelectedItem().toString() : reason.getText().toString());
        if (details != null) action.setNotificationId(details.getNotificationId());
        // The button stays disabled while the post is in flight so a second tap cannot send it
        // twice, and the callback enables it again.
        button.setEnabled(false);
        new NetHelper(requireContext()).post(Constants.ROOT + "/posttrialaction/customer?device_type=android&app_version=6.00",
                action, JsonObject.class, (response, error) -> {
                    // If the fragment has been detached before the response arrives, nothing on
                    // screen is updated.
                    if (!isAdded()) return Unit.INSTANCE;
                    button.setEnabled(true);
                    if (error != null) {
                        Toast.makeText(getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                    FinalStopLayer last = new FinalStopLayer();
                    last.setArguments(getArguments());
                    // The parent of this fragment's view is the container it sits in, so the final
                    // layer goes into that same container. No back stack entry is added, so back
                    // does not bring this step back.
                    getParentFragmentManager().beginTransaction().replace(((View) requireView().getParent()).getId(), last).commit();
                    return Unit.INSTANCE;
                });
    }
}
