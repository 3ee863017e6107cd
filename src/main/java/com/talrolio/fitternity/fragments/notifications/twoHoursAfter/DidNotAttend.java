/*
 * Asks why the user did not go on after a trial and reports the answer. Three cards of reason
 * options share the screen, and showCard keeps exactly one of them visible, starting with the
 * first. "Not interested" and "want membership" switch to the second and third cards. Tapping any
 * of seven reason options posts a "did_not_attend" PostTrialActions whose reason is that option's
 * visible text, and the activity closes with RESULT_OK on success. "Explore more" opens Search
 * instead, and the positive button only closes the activity.
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Search;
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
 * Why the user did not go on after a trial ("NOTIFICATION_DETAILS"). "Not interested" and "want a
 * membership" open their own reasons; a chosen reason is sent as the notification's post-trial
 * action, "explore more" opens the search.
 */
public class DidNotAttend extends BaseFragment {

    @BindView(R.id.option_busy)
    TextView optionBusy;
    @BindView(R.id.option_want_membership)
    TextView optionWantMembership;
    @BindView(R.id.option_others)
    TextView optionOthers;
    @BindView(R.id.option_not_interested)
    TextView optionNotInterested;
    @BindView(R.id.notification_icon_iv)
    ImageView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.did_not_attend_reasons_card)
    CardView didNotAttendReasonsCard;
    @BindView(R.id.option_did_not_like)
    TextView optionDidNotLike;
    @BindView(R.id.option_bought)
    TextView optionBought;
    @BindView(R.id.option_better_experience)
    TextView optionBetterExperience;
    @BindView(R.id.option_batch_timing)
    TextView optionBatchTiming;
    @BindView(R.id.not_interested_reasons_card)
    CardView notInterestedReasonsCard;
    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;
    @BindView(R.id.option_explore_more)
    TextView optionExploreMore;
    @BindView(R.id.option_more_information)
    TextView optionMoreInformation;
    @BindView(R.id.still_evaluating_reasons_card)
    CardView stillEvaluatingReasonsCard;

    /**
     * Kept as a field because send runs later from click listeners; it stays null when the
     * arguments carry no parcel.
     */
    private NotificationResponseModel details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_did_not_attend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        // Only the title and message need details; the cards and options work without them.
        if (details != null) {
            notificationTitle.setText(details.getTitle());
            notificationMessage.setText(details.getNotificationMessage());
        }
        // Starting state: only the first reason card is shown.
        showCard(didNotAttendReasonsCard);
        // These two options only switch cards and send nothing.
        optionNotInterested.setOnClickListener(v -> showCard(notInterestedReasonsCard));
        optionWantMembership.setOnClickListener(v -> showCard(stillEvaluatingReasonsCard));
        // Each reason is sent as its label text, so editing a label in the layout changes the
        // string the server receives, e.g. a label "Busy" is posted as reason "Busy".
        for (TextView reason : new TextView[]{optionBusy, optionOthers, optionDidNotLike, optionBought,
                optionBetterExperience, optionBatchTiming, optionMoreInformation}) {
            // Each iteration's lambda captures its own reason view, so every option sends its own
            // label.
            reason.setOnClickListener(v -> send(reason.getText().toString()));
        }
        optionExploreMore.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), Search.class));
            // Closing after the start keeps Back from Search from returning here.
            requireActivity().finish();
        });
        // The positive button closes without posting and without setting a result.
        notificationPositiveBtn.setOnClickListener(v -> requireActivity().finish());
    }

    /**
     * The card passed in is shown and the other two are hidden; a card that is none of the three
     * hides all of them.
     */
    private void showCard(CardView card) {
        didNotAttendReasonsCard.setVisibility(card == didNotAttendReasonsCard ? View.VISIBLE : View.GONE);
        notInterestedReasonsCard.setVisibility(card == notInterestedReasonsCard ? View.VISIBLE : View.GONE);
        stillEvaluatingReasonsCard.setVisibility(card == stillEvaluatingReasonsCard ? View.VISIBLE : View.GONE);
    }

    private void send(String reason) {
        PostTrialActions action = new PostTrialActions();
        action.setStatus("did_not_attend");
        action.setReason(reason);
        // Without details the notification id is left as PostTrialActions has it.
        if (details != null) action.setNotificationId(details.getNotificationId());
        // Unlike claim in ClaimRewardForPurchase, no control is disabled while this request runs.
        new NetHelper(requireContext()).post(Constants.ROOT + "/posttrialaction/customer?device_type=android&app_version=6.00",
                action, JsonObject.class, (response, error) -> {
                    // The reply can come after the fragment is detached; the check keeps
                    // requireActivity from throwing, and Unit.INSTANCE satisfies the Kotlin
                    // callback type.
                    if (!isAdded()) return Unit.INSTANCE;
                    if (error != null) {
                        Toast.makeText(getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                    } else {
                        // On success the caller gets RESULT_OK; on error the screen stays open so
                        // another reason can be tried.
                        requireActivity().setResult(Activity.RESULT_OK);
                        requireActivity().finish();
                    }
                    return Unit.INSTANCE;
                });
    }
}
