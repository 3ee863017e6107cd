package com.talrolio.fitternity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

/**
 * The launcher: the entry screen of the app.
 */
public class MainActivity extends AppCompatActivity {

    private static final int LANDING_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            route();
        }
    }

    /**
     * A signed-in user (a stored access token) goes to the dashboard. A new user gets a plain
     * launch of the landing screen (the tour, then sign-in) and the dashboard once signed in there.
     */
    private void route() {
        if (SharedPreferenceUtils.getInstance(this).getAccessToken() != null) {
            startActivity(new Intent(this, Dashboard.class));
            finish();
        } else {
            startActivityForResult(new Intent(this, LandingScreenActivity.class), LANDING_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LANDING_REQUEST) {
            // Back or skip on the landing screen ends here too: skip has opened the dashboard itself.
            if (SharedPreferenceUtils.getInstance(this).getAccessToken() != null) {
                startActivity(new Intent(this, Dashboard.class));
            }
            finish();
        }
    }
}
