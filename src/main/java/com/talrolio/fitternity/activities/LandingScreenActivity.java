package com.talrolio.fitternity.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.LandingPagerAdapter;
import com.talrolio.fitternity.fragments.LandingScreenFragments.LandingSix;
import com.talrolio.fitternity.ui.login.LoginSelectionTypeFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

/**
 * The start of a signed-out user: the tour (LandingOne to LandingThree with the LandingSix action
 * panel) and the login page (LoginSelectionTypeFragment in R.id.root).
 * Extras: "OPEN_LOGIN_PAGE" opens the login page at once; Constants.TOUR shows the tour alone.
 * A plain launch shows the tour until the user has once acted on it, the login page after that.
 * A finished login closes this activity with RESULT_OK.
 */
public class LandingScreenActivity extends BaseActivity implements LandingSix.OnFragmentInteractionListener {

    private static final int LOGIN_REGISTER_REQUEST = 4321;
    // SubmitDetailsActivity is started from the login fragments with this request code.
    private static final int SUBMIT_DETAILS_REQUEST = 1;
    private static final String LOGIN_TAG = "LoginSelectionTypeFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_screen);

        boolean openLoginPage = getIntent().getBooleanExtra("OPEN_LOGIN_PAGE", false);
        boolean tourOnly = getIntent().getBooleanExtra(Constants.TOUR, false);
        boolean showTour = tourOnly
                || (!openLoginPage && SharedPreferenceUtils.getInstance(this).getShowLandingScreen())
                || getSupportFragmentManager().findFragmentByTag("LandingSix") != null;

        ViewPager pager = findViewById(R.id.landing_pager);
        if (showTour) {
            pager.setAdapter(new LandingPagerAdapter(getSupportFragmentManager()));
        } else {
            pager.setVisibility(View.GONE);
        }
        if (savedInstanceState == null) {
            if (!showTour) {
                openLoginPage(false);
            } else if (!tourOnly) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.landing_actions, new LandingSix(), "LandingSix").commit();
            }
        }
    }

    private void openLoginPage(boolean backToTour) {
        if (backToTour) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, LoginSelectionTypeFragment.newInstance(), LOGIN_TAG)
                    .addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root, LoginSelectionTypeFragment.newInstance(), LOGIN_TAG).commit();
        }
    }

    @Override
    public void onLoginClicked() {
        SharedPreferenceUtils.getInstance(this).setShowLandingScreen(false);
        openLoginPage(true);
    }

    @Override
    public void onRegisterClicked() {
        SharedPreferenceUtils.getInstance(this).setShowLandingScreen(false);
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        intent.putExtra("LOGIN_OR_REGISTER", "Register");
        intent.putExtra(Constants.MID_OPERATION_LOGIN, getIntent().getBooleanExtra(Constants.MID_OPERATION_LOGIN, false));
        startActivityForResult(intent, LOGIN_REGISTER_REQUEST);
    }

    @Override
    public void onSkipClicked() {
        SharedPreferenceUtils.getInstance(this).setShowLandingScreen(false);
        startActivity(new Intent(this, Dashboard.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        // The login page first closes its own OTP step.
        if (fragment instanceof LoginSelectionTypeFragment
                && ((LoginSelectionTypeFragment) fragment).onActivityBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LOGIN_TAG);
        if (fragment instanceof LoginSelectionTypeFragment) {
            ((LoginSelectionTypeFragment) fragment).loginWithFbk(requestCode, resultCode, data);
        }
        if ((requestCode == SUBMIT_DETAILS_REQUEST || requestCode == LOGIN_REGISTER_REQUEST)
                && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
