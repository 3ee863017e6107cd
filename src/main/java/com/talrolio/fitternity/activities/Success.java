/*
 * Shows the confirmation screen after a booking. It reads the booking model and the optional
 * feedback and conclusion parcels from the launching intent, picks one of three summary fragments,
 * and hosts that fragment in the container. A later intent delivered to the running instance swaps
 * in a summary marked as a subsequent booking. Backing out from anything other than the invite or
 * cash-recommendation fragments opens the dashboard with booking-done flags instead of returning
 * to the booking flow.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.success.FitCashRecommendation;
import com.talrolio.fitternity.fragments.success.InviteFriendSelect;
import com.talrolio.fitternity.fragments.success.SuccessSummary;
import com.talrolio.fitternity.fragments.success.WorkoutSuccess;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.passes.success.Feedback;
import com.talrolio.fitternity.models.success.Conclusion;
import com.talrolio.fitternity.ui.fitternitylive.VodSuccessSummary;
import com.talrolio.fitternity.utils.TypefaceSpan;
import com.google.gson.Gson;

public class Success extends BaseActivity {
    /**
     * Booking read from the "TO_BOOK" extra. When it is null and the one-pass flag is off,
     * onCreate closes the screen.
     */
    private ModelToBook toBook;
    Feedback feedbackData;
    Conclusion conclusionData;
    /**
     * Set only from the "isFromePass" intent extra. When true, the feedback and conclusion parcels
     * are passed to the fragment and the booking type is never checked.
     */
    private boolean isFromOnePass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getClass().getSimpleName(),"onCreate: Aya create me");
        setContentView(R.layout.activity_success);

        Toolbar mToolbar = findViewById(R.id.mToolbar);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(TypefaceSpan.getStringWithFont(this,"Booking Details"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        // Must run before the branch below, because it fills toBook, both parcels and the one-pass
        // flag that the choice depends on.
        getBundleData();

        if(isFromOnePass)
            fragment = new SuccessSummary();
        else {

            // getBundleData has already shown an error toast for this case. Finishing here keeps
            // getType() from being called on a null booking.
            if(toBook == null) {
                finish();
                return;
            }
            // The match ignores case, so "VOD" and "vod" both pick the video summary. Any other
            // type falls through to the general summary.
            if(toBook.getType().equalsIgnoreCase("workout-session")) {
                fragment = new WorkoutSuccess();
            } else if(toBook.getType().equalsIgnoreCase("vod")) {
                fragment =  new VodSuccessSummary();
            } else {
                fragment =  new SuccessSummary();
            }
        }

        // Fragments read their inputs from this bundle under the same keys the intent used. On the
        // one-pass path toBook may still be null here.
        Bundle bundle = new Bundle();
        bundle.putParcelable("TO_BOOK",this.toBook);
        if(isFromOnePass) {
            bundle.putParcelable("feedback",feedbackData);
            bundle.putParcelable("conclusion",conclusionData);
        }
        fragment.setArguments(bundle);

        try {
            // commitAllowingStateLoss avoids the exception a plain commit throws once state has
            // been saved, at the cost that this change can be lost on restore.
            fragmentManager.beginTransaction().replace(R.id.fragContainer, fragment, "onlineBookingConfirmedFragment").addToBackStack(null).commitAllowingStateLoss();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void getBundleData() {
        try {
            // An exception while reading the parcel is caught and logged and leaves toBook null,
            // so the null handling in onCreate takes over.
            this.toBook = getIntent().getParcelableExtra("TO_BOOK");
            if (this.toBook == null) {
                Toast.makeText(this, "Something Went Wrong. Try again.", Toast.LENGTH_SHORT).show();
            }
            Log.d(getClass().getSimpleName(), "onCreate: toBook : " + new Gson().toJson(this.toBook));

        } catch(Exception e) {
            e.printStackTrace();
        }

        if(getIntent().hasExtra("feedback"))
            feedbackData = getIntent().getParcelableExtra("feedback");
        if(getIntent().hasExtra("conclusion"))
            conclusionData = getIntent().getParcelableExtra("conclusion");
        // Defaults to false when the extra is absent.
        this.isFromOnePass = getIntent().getBooleanExtra("isFromePass",false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar up button through onBackPressed, so it gets the same dashboard
        // redirect as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(getClass().getSimpleName(),"onNewIntent: aaya naya intent me");
        // Pops the current entry before adding the new summary, so each new booking takes the last
        // one's place instead of adding another entry.
        getSupportFragmentManager().popBackStack();
        this.toBook = intent.getParcelableExtra("TO_BOOK");
        if(this.toBook == null) {
            Toast.makeText(this, "Something Went Wrong. Try again.", Toast.LENGTH_SHORT).show();
        }
        Log.d(getClass().getSimpleName(), "onNewIntent: toBook : " + new Gson().toJson(this.toBook));
        // Marks the activity's own stored intent, so later getIntent() reads see a subsequent
        // booking. The fragment gets the same flag through its arguments.
        getIntent().putExtra("SUBSEQUENT_BOOKING", true);

        Fragment fragment;
        // A new intent always shows the general summary, whatever the booking type.
        fragment = new SuccessSummary();

        Bundle bundle = new Bundle();
        bundle.putParcelable("TO_BOOK",this.toBook);
        bundle.putBoolean("SUBSEQUENT_BOOKING",true);
        fragment.setArguments(bundle);

        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, fragment, "onlineBookingConfirmedFragment").addToBackStack(null).commitAllowingStateLoss();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // Only these two fragments get the default back handling. Every other fragment, including
        // all the summaries, leads to the dashboard.
        if(fragment instanceof InviteFriendSelect || fragment instanceof FitCashRecommendation) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, Dashboard.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and removes the
            // activities above it. The two extras tell it that a booking finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Booked","Booked");
            intent.putExtra("BOOKING_DONE", true);
            startActivity(intent);
            finish();
        }
    }
}
