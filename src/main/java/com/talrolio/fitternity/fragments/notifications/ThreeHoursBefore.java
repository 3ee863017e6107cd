/*
 * Shows the reminder sent three hours before a session and sends the user's answer. The url comes
 * from the "URL" argument or the activity intent, and ThreeHoursBeforePresenter loads it and calls
 * back showData or showError. The answer buttons send requests to urls taken from the response,
 * and the presenter replies through showAttending, showNotAttending or showAttError. Every request
 * starts with showLoading, and the presenter is detached in onDestroy.
 */
package com.talrolio.fitternity.fragments.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend.DidNotAttendResponse;
import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse;
import com.talrolio.fitternity.models.notification.threehoursbefore.gotyoucovered.GotYouCoveredResponse;
import com.talrolio.fitternity.presenter.notification.threehoursbefore.ThreeHoursBeforeContract;
import com.talrolio.fitternity.presenter.notification.threehoursbefore.ThreeHoursBeforePresenter;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The reminder three hours before a session (the "URL" of its push): will the user be there? Either
 * answer is sent to its url and the server's reply replaces the reminder; the screen then ends
 * with RESULT_OK.
 */
public class ThreeHoursBefore extends BaseFragment implements ThreeHoursBeforeContract.View {

    @BindView(R.id.notification_icon_iv)
    SimpleDraweeView notificationIconIv;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_message)
    TextView notificationMessage;
    @BindView(R.id.notification_positive_btn)
    Button notificationPositiveBtn;
    @BindView(R.id.notification_negative_btn)
    TextView notificationNegativeBtn;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.messageForDialog)
    TextView messageForDialog;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_internet)
    View noInternet;
    @BindView(R.id.open_navigation)
    TextView openNavigation;
    @BindView(R.id.not_attending_text)
    TextView notAttendingText;

    /**
     * Created in onViewCreated, so it stays null until then, which is why onDestroy checks it.
     */
    private ThreeHoursBeforePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_hours_before, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ThreeHoursBeforePresenter(this, requireContext());
        String url = getArguments() != null ? getArguments().getString("URL") : null;
        // The fragment argument wins, and the intent extra is used only when the argument is
        // missing.
        if (url == null) url = requireActivity().getIntent().getStringExtra("URL");
        // The lambda needs an effectively final copy because url is reassigned above.
        String finalUrl = url;
        // Tapping the no-internet view retries the same url.
        noInternet.setOnClickListener(v -> load(finalUrl));
        load(url);
    }

    private void load(String url) {
        // With no url nothing loads, and the layout stays as inflated.
        if (url == null) return;
        // Hides both the content and the error view until the presenter replies.
        showLoading();
        presenter.load(url);
    }

    @Override
    public void showLoading() {
        noInternet.setVisibility(View.GONE);
        mainContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(ThreeHoursBeforeResponse data) {
        progressBar.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);
        // Without an image, the icon keeps whatever the layout gave it.
        if (data.getImage() != null) notificationIconIv.setImageURI(data.getImage());
        notificationTitle.setText(data.getHeader());
        notificationMessage.setText(data.getDescription());
        notAttendingText.setText(data.getScheduleDateTimeText());
        openNavigation.setVisibility(View.GONE);
        // Without buttonText, both buttons keep their layout text and get no listener.
        if (data.getButtonText() == null) return;
        if (data.getButtonText().getAttended() != null) {
            notificationPositiveBtn.setText(data.getButtonText().getAttended().getText());
            // Captured per response; a null url makes the tap do nothing and shows no loading.
            String url = data.getButtonText().getAttended().getUrl();
            notificationPositiveBtn.setOnClickListener(v -> {
                if (url == null) return;
                showLoading();
                presenter.attending(url);
            });
        }
        if (data.getButtonText().getDidNotAttend() != null) {
            notificationNegativeBtn.setText(data.getButtonText().getDidNotAttend().getText());
            String url = data.getButtonText().getDidNotAttend().getUrl();
            notificationNegativeBtn.setOnClickListener(v -> {
                if (url == null) return;
                showLoading();
                presenter.notAttending(url);
            });
        }
    }

    @Override
    public void showError(Throwable error) {
        progressBar.setVisibility(View.GONE);
        // The content stays hidden from showLoading and only the retry view shows, so tapping it
        // reloads.
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAttending(GotYouCoveredResponse data) {
        showReply(data.getImage(), data.getHeader(), data.getMessage());
    }

    @Override
    public void showNotAttending(DidNotAttendResponse data) {
        // The alert message is preferred over the plain message when present.
        showReply(data.getImage(), data.getHeader(), data.getAlertMsg() != null ? data.getAlertMsg() : data.getMessage());
    }

    @Override
    public void showAttError(Throwable error) {
        progressBar.setVisibility(View.GONE);
        // Brings the reminder back so the user can answer again. The toast shows the error's
        // message, or generic text when it has none.
        mainContent.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), error.getMessage() != null ? error.getMessage() : "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
    }

    /** The server's reply to the answer, in place of the reminder. */
    private void showReply(String image, String header, String message) {
        // The reminder is hidden for good, and the reply views take its place.
        progressBar.setVisibility(View.GONE);
        mainContent.setVisibility(View.GONE);
        // Without an image, imageForDialog is still made visible with whatever it already shows.
        if (image != null) Glide.with(this).load(image).into(imageForDialog);
        imageForDialog.setVisibility(View.VISIBLE);
        textForDialog.setText(header);
        textForDialog.setVisibility(View.VISIBLE);
        messageForDialog.setText(message);
        messageForDialog.setVisibility(View.VISIBLE);
        // Marks the activity's result OK, which its caller receives once the activity finishes.
        requireActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onDestroy() {
        // The presenter is null when the view was never created.
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }
}
