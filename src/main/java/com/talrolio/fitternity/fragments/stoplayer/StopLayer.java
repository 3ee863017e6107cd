/*
 * Shows the trial's time, date, studio, service and title from NOTIFICATION_DETAILS and asks
 * whether the user attended. Attended leads to ReviewStopLayer and dismiss to ReasonNotAttended.
 * Both go through next, which hands over this fragment's arguments and replaces it in the same
 * container.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Stops the user after a trial ("NOTIFICATION_DETAILS") to ask whether they went: "attended" leads
 * to the review, "dismiss" to the reason they did not.
 */
public class StopLayer extends BaseFragment {

    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.activity)
    TextView tvActivity;
    @BindView(R.id.workout_type)
    TextView workout;
    @BindView(R.id.header_category)
    ImageView header_category;
    @BindView(R.id.session_text)
    TextView sessionTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stop_layer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        // Without details all the text views keep their layout defaults, though both buttons still
        // move on.
        if (details == null) return;
        tvTime.setText(details.getStartTime());
        tvDate.setText(details.getStartDate());
        tvActivity.setText(details.getFinderName());
        workout.setText(details.getServiceName());
        sessionTxt.setText(details.getTitle());
    }

    @OnClick(R.id.attended)
    public void attended(Button button) {
        next(new ReviewStopLayer());
    }

    @OnClick(R.id.dismiss)
    public void dismissStopper(Button button) {
        next(new ReasonNotAttended());
    }

    /** The next stop layer, in this one's place, with the same details. */
    private void next(Fragment fragment) {
        // The same argument Bundle object is passed on, so the next layers read the same
        // NOTIFICATION_DETAILS.
        fragment.setArguments(getArguments());
        // Replaces this fragment inside its view's parent container, with no back stack entry.
        getParentFragmentManager().beginTransaction().replace(((View) requireView().getParent()).getId(), fragment).commit();
    }
}
