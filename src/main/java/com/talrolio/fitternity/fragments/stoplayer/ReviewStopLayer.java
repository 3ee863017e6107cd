/*
 * Collects an overall star rating and written feedback for the studio in NOTIFICATION_DETAILS.
 * Submit checks for a rating and details, sends the review through ApiManager with the user's id
 * and access token, and at once replaces itself with FinalStopLayer. It passes a copy of its
 * arguments with ATTENDED set to true, so the final layer shows thumbs up.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.AddReviewInputModel;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The review of an attended trial ("NOTIFICATION_DETAILS"): an overall rating and feedback for the
 * studio; submitting sends it and shows the last stop layer.
 */
public class ReviewStopLayer extends BaseFragment {

    @BindView(R.id.llRatings)
    LinearLayout mDetailRatingView;
    @BindView(R.id.rbOverAllRating)
    RatingBar mOverallRating;
    @BindView(R.id.etPleaseReview)
    EditText mFeedBack;
    @BindView(R.id.header_category)
    ImageView header;
    @BindView(R.id.activity)
    TextView vendorName;

    private NotificationResponseModel details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_stop_layer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read in onViewCreated because submit needs the finder id and notification id later.
        details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        if (details != null) vendorName.setText(details.getFinderName());
    }

    @OnClick(R.id.submit_button)
    public void submit(Button button) {
        // The bar's float rating is rounded to whole stars, so 3.5 gives 4 and 0.4 gives 0.
        int rating = Math.round(mOverallRating.getRating());
        // A rating of zero and missing details show the same prompt. Non-null details also mean
        // the arguments exist, which the Bundle copy below relies on.
        if (rating == 0 || details == null) {
            Toast.makeText(getContext(), "Please rate your experience", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(requireContext());
        ApiManager.getInstance(requireContext());
        // The review carries the user id, feedback text, finder id, two empty arrays, the rounded
        // rating, null and the notification id. The next layer is shown without waiting for this
        // call's outcome.
        ApiManager.addReviewRating(new AddReviewInputModel(String.valueOf(preferences.getUserId()), mFeedBack.getText().toString(),
                String.valueOf(details.getFinderId()), new String[0], new String[0], rating, null, details.getNotificationId()),
                preferences.getAccessToken());
        // Copied so that adding ATTENDED does not change this fragment's own argument Bundle.
        Bundle arguments = new Bundle(getArguments());
        arguments.putBoolean("ATTENDED", true);
        FinalStopLayer last = new FinalStopLayer();
        last.setArguments(arguments);
        getParentFragmentManager().beginTransaction().replace(((View) requireView().getParent()).getId(), last).commit();
    }
}
