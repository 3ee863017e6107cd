package com.talrolio.fitternity.activities;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.talrolio.fitternity.deeplink.DeepLinkDispatcherActivity;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utils;
import com.google.gson.Gson;

/**
 * Base of the app's activities: the activity-side twin of ui/BaseFragment's event push.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Only pushes when the user is logged in; otherwise nothing is logged or sent.
     */
    public void pushCleverTap(String eventName, CleverTapObjectModel value) {
        if (DeepLinkDispatcherActivity.isLoggedIn(this)) {
            Log.i(eventName, new Gson().toJson(value));
            Utils.pushCleverTap(eventName, value, this);
        }
    }
}
