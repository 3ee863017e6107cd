/*
 * Shows an editable goal field, sends a non-empty goal to the preferences API and waits for the
 * reply on the default EventBus. Registration happens only when a save is attempted. onEvent
 * unregisters, shows the server's message and finishes the host activity. If no reply arrives,
 * onDestroy unregisters instead.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.peference.PreferenceInputModel;
import com.talrolio.fitternity.models.peference.PreferenceOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * First step of tracking the journey: the user names the fitness goal to work towards, which is
 * saved on the profile. The screen closes once the server has taken it.
 */
public class TrackYourJourneyFragment1 extends BaseFragment {

    private static final String ARG_GOAL = "goal";
    private static final String ARG_HINT = "hint";

    private EditText goalInput;

    /**
     * goal fills the field and hint, when not empty, replaces its hint.
     */
    public static TrackYourJourneyFragment1 newInstance(String goal, String hint) {
        TrackYourJourneyFragment1 fragment = new TrackYourJourneyFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_GOAL, goal);
        args.putString(ARG_HINT, hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_track_your_journey1, container, false);
        goalInput = rootView.findViewById(R.id.goal_input);
        // getArguments() is assumed set, as newInstance always sets it; a null goal leaves the
        // field empty.
        goalInput.setText(getArguments().getString(ARG_GOAL));
        // The layout's own hint stays unless a non-empty hint was passed.
        if (!TextUtils.isEmpty(getArguments().getString(ARG_HINT))) {
            goalInput.setHint(getArguments().getString(ARG_HINT));
        }
        rootView.findViewById(R.id.save_goal).setOnClickListener(v -> saveGoal());
        return rootView;
    }

    private void saveGoal() {
        String goal = goalInput.getText().toString().trim();
        // A goal of only spaces trims to empty and is rejected before anything is registered or
        // sent.
        if (goal.isEmpty()) {
            goalInput.setError("What is your fitness goal?");
            return;
        }
        // Without this check, a second tap while the first save is pending would register the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PreferenceInputModel inputModel = new PreferenceInputModel();
        inputModel.setCustomerFitnessGoal(goal);
        ApiManager.getInstance(getActivity());
        ApiManager.setUserPreperence(inputModel, SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());
    }

    /**
     * EventBus delivers any posted PreferenceOutputModel here by this method's name. Unregistering
     * first means only one reply is handled.
     */
    public void onEvent(PreferenceOutputModel output) {
        EventBus.getDefault().unregister(this);
        // Falls back to "Goal saved" when the reply carries no message.
        Toast.makeText(getActivity(), output.getMessage() != null ? output.getMessage() : "Goal saved", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen before the reply arrives, so a late event does not reach a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
