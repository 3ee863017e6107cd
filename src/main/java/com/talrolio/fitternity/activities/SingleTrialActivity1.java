package com.talrolio.fitternity.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.AddReviewModelOutput;
import com.talrolio.fitternity.models.ConfirmOutputModel;
import com.talrolio.fitternity.models.booking.details.BookTrialDetails;
import com.talrolio.fitternity.models.booking.details.Booktrial;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * One booked trial, opened from my trials, the upcoming-class ticker or a trial notification: the
 * vendor, service, date and slot, address and fit code, with directions, "I'm going" (confirm) and
 * cancel. The trial id comes as my_trials_id or TRIAL_ID_TO_SHOW_NOTIF.
 */
public class SingleTrialActivity1 extends BaseActivity {

    private int trialId;
    private boolean healthyTiffinTrial;
    private Booktrial booktrial;
    private ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_trial);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        loader = findViewById(R.id.trial_loader);
        Bundle extras = getIntent().getExtras();
        trialId = readId(extras, "my_trials_id");
        if (trialId <= 0) trialId = readId(extras, "TRIAL_ID_TO_SHOW_NOTIF");
        healthyTiffinTrial = getIntent().getBooleanExtra("HEALTHY_TIFIN_TRIAL", false);

        findViewById(R.id.trial_directions).setOnClickListener(v -> openDirections());
        findViewById(R.id.trial_confirm).setOnClickListener(v -> {
            loader.setVisibility(View.VISIBLE);
            ApiManager.getInstance(this).trialConfirm(SharedPreferenceUtils.getInstance(this).getAccessToken(), trialId);
        });
        findViewById(R.id.trial_cancel).setOnClickListener(v -> {
            loader.setVisibility(View.VISIBLE);
            ApiManager.getInstance(this).trialCancel(SharedPreferenceUtils.getInstance(this).getAccessToken(), trialId, null, null);
        });
    }

    private static int readId(Bundle extras, String key) {
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String && ((String) value).matches("[0-9]+")) return Integer.parseInt((String) value);
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        loadTrial();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void loadTrial() {
        loader.setVisibility(View.VISIBLE);
        ApiManager.getInstance(this).getBookTrialDetails(trialId, healthyTiffinTrial);
    }

    public void onEvent(BookTrialDetails details) {
        loader.setVisibility(View.GONE);
        booktrial = details.getBooktrial();
        if (booktrial == null) {
            Toast.makeText(this, details.getMessage() != null ? details.getMessage() : "Trial not found", Toast.LENGTH_SHORT).show();
            return;
        }
        ((TextView) findViewById(R.id.trial_finder_name)).setText(booktrial.getFinderName());
        ((TextView) findViewById(R.id.trial_service_name)).setText(booktrial.getServiceName());
        ((TextView) findViewById(R.id.trial_schedule)).setText(booktrial.getScheduleDate() + ", " + booktrial.getScheduleSlot());
        ((TextView) findViewById(R.id.trial_address)).setText(booktrial.getFinderAddress());
        TextView code = findViewById(R.id.trial_code);
        code.setVisibility(TextUtils.isEmpty(booktrial.getCode()) ? View.GONE : View.VISIBLE);
        code.setText("Fit code: " + booktrial.getCode());
        ((TextView) findViewById(R.id.trial_status)).setText(booktrial.getGoingStatusTxt());
        boolean cancelled = booktrial.getGoingStatusTxt() != null && booktrial.getGoingStatusTxt().toLowerCase().startsWith("cancel");
        ((Button) findViewById(R.id.trial_confirm)).setVisibility(cancelled ? View.GONE : View.VISIBLE);
        ((Button) findViewById(R.id.trial_cancel)).setVisibility(cancelled ? View.GONE : View.VISIBLE);
        findViewById(R.id.trial_directions).setVisibility(TextUtils.isEmpty(booktrial.getFinderLat()) ? View.GONE : View.VISIBLE);
    }

    /**
     * A cancel answer: the trial is reloaded to show its new state.
     */
    public void onEvent(AddReviewModelOutput cancelled) {
        Toast.makeText(this, "Trial cancelled", Toast.LENGTH_SHORT).show();
        loadTrial();
    }

    public void onEvent(ConfirmOutputModel confirmed) {
        Toast.makeText(this, "See you there!", Toast.LENGTH_SHORT).show();
        loadTrial();
    }

    public void onEvent(String error) {
        loader.setVisibility(View.GONE);
    }

    private void openDirections() {
        if (booktrial == null) return;
        Uri uri = Uri.parse("geo:" + booktrial.getFinderLat() + "," + booktrial.getFinderLon()
                + "?q=" + Uri.encode(booktrial.getFinderName() + ", " + booktrial.getFinderAddress()));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to show directions", Toast.LENGTH_SHORT).show();
        }
    }
}
