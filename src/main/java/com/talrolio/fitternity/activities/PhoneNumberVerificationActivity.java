/*
 * Hosts the phone-verification flow in one fragment container and reports to the caller how it was
 * left. onCreate picks the first fragment unless the container already holds one. onBackPressed
 * sets the activity result from whichever fragment is showing, then runs the default back
 * handling.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.phonenumberverification.BenefitsOfVerifying;
import com.talrolio.fitternity.fragments.phonenumberverification.BookedTrialAlertFragment;
import com.talrolio.fitternity.fragments.phonenumberverification.InputPhoneNumberFragment;

public class PhoneNumberVerificationActivity extends BaseActivity {


    /**
     * Action codes for the ACTION result extra; EXPLORE is what back from the booked-trial alert
     * reports.
     */
    public static final int PROCEED = 123;
    public static final int EXPLORE = 321;
    public static final int BOOK_TRIAL = 531;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone_number_verification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // A fragment already in the container, as after recreation, is reused instead of being
        // replaced by a new one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment == null) {

            // SHOW_DETAILS true opens the benefits screen first; absent or false opens number
            // entry.
            if (getIntent().getBooleanExtra("SHOW_DETAILS", false)) {
                fragment = new BenefitsOfVerifying();
            } else {
                fragment = new InputPhoneNumberFragment();
            }

        }


        // The tag is "InputPhoneNumber" whichever fragment class is placed.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "InputPhoneNumber").commitAllowingStateLoss();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as back, so the result is set the same way; the
            // call still falls through to the superclass.
            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {


        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);


        // Only the booked-trial alert gives RESULT_OK, reusing the launching intent with ACTION
        // set to EXPLORE; any other fragment leaves RESULT_CANCELED.
        if (f != null && f instanceof BookedTrialAlertFragment) {

            Intent intent = getIntent();
            intent.putExtra("ACTION", EXPLORE);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
        }

        // Runs in both cases. For any fragment other than the booked-trial alert, the default
        // handling pops a back-stack fragment if there is one, and otherwise finishes.
        super.onBackPressed();

    }
}
