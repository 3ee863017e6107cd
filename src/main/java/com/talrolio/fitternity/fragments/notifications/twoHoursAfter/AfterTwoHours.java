/*
 * Asks for a rating and a short review of the studio two hours after a session, using the
 * "NOTIFICATION_DETAILS" parcel. onViewCreated hides the progress bar, fills the title, the
 * message and the finder name, and wires the buttons. submit rounds the star rating and refuses
 * zero, then builds an AddReviewInputModel from the stored user id, the review text, the finder
 * id, the rating and the notification id. It hands that to ApiManager.addReviewRating with the
 * stored access token and closes with RESULT_OK straight after, without waiting for a reply.
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.AddReviewInputModel;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Two hours after a session ("NOTIFICATION_DETAILS"): rate the studio and say a few words. The
 * review is sent for the studio and this notification; "later" closes the screen.
 */
public class AfterTwoHours extends BaseFragment {

    /**
     * A Fresco SimpleDraweeView, unlike the plain ImageView the other notification screens bind
     * under this id.
     */
    @BindView(R.id.notification_icon_iv)
    SimpleDraweeView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.ralewayRegular)
    TextView ralewayRegular;
    @BindView(R.id.rbOverAllRating)
    RatingBar rbOverAllRating;
    @BindView(R.id.review_et)
    EditText reviewEt;
    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;
    @BindView(R.id.notification_negative_btn)
    Button notificationNegativeBtn;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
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
        View view = inflater.inflate(R.layout.fragment_after_two_hours, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is hidden at start, and nothing in this class shows it again.
        progressBar.setVisibility(View.GONE);
        NotificationResponseModel details = getArguments() != null ? getArguments().getParcelable("NOTIFICATION_DETAILS") : null;
        if (details == null) return;
        notificationTitle.setText(details.getTitle());
        notificationMessage.setText(details.getNotificationMessage());
        ralewayRegular.setText(details.getFinderName());
        // The lambda passes the same details to submit, so the review is tied to the notification
        // this screen shows.
        notificationPositiveBtn.setOnClickListener(v -> submit(details));
        notificationNegativeBtn.setOnClickListener(v -> requireActivity().finish());
    }

    private void submit(NotificationResponseModel details) {
        // The bar reports a float, and Math.round turns it into whole stars: 2.5 becomes 3, 0.5
        // becomes 1 and 0.4 becomes 0.
        int rating = Math.round(rbOverAllRating.getRating());
        // Zero means no star was chosen; the review text itself may be empty.
        if (rating == 0) {
            Toast.makeText(getContext(), "Please rate your experience", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(requireContext());
        // getInstance is called with the context before the static addReviewRating call; its
        // return value is not kept.
        ApiManager.getInstance(requireContext());
        // The model gets the user id and finder id as strings, two empty String arrays, the
        // rounded rating, null and the notification id, in that order; the access token travels
        // separately.
        ApiManager.addReviewRating(new AddReviewInputModel(String.valueOf(preferences.getUserId()), reviewEt.getText().toString(),
                String.valueOf(details.getFinderId()), new String[0], new String[0], rating, null, details.getNotificationId()),
                preferences.getAccessToken());
        // The activity closes as soon as the call is made, so RESULT_OK does not reflect how the
        // server answered.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
