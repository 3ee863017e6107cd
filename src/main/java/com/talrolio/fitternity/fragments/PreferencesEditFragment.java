/*
 * Reuses PreferencesFragment for editing by supplying its own save listener and returning the
 * stored interests as the categories already chosen. After the parent has built the view, it sets
 * the location radio and the updates switch from stored values. The parent's listeners are already
 * attached at that point, so these calls also update the parent's flags.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.View;

import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The preferences screen opened from the account: it starts from the choices stored on this
 * device, and saving also clears the stored time slot.
 */
public class PreferencesEditFragment extends PreferencesFragment {

    public static PreferencesEditFragment newInstance() {
        return new PreferencesEditFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
        // Only the exact values "home" and "office" select a button; anything else leaves both
        // clear.
        if ("home".equals(prefs.getUserPreferredLocation())) {
            radioButtonHome.setChecked(true);
        } else if ("office".equals(prefs.getUserPreferredLocation())) {
            radioButtonOffice.setChecked(true);
        }
        // A null stored value counts as off.
        aSwitch.setChecked(Boolean.TRUE.equals(prefs.getUserReceiveUpdates()));
    }

    @Override
    View.OnClickListener saveListener() {
        return new PreferencesEditFragmentSaveListener(this);
    }

    @Override
    List<String> chosenInterests() {
        String interests = SharedPreferenceUtils.getInstance(getActivity()).getUserInterests();
        if (interests == null || interests.isEmpty()) {
            return new ArrayList<>();
        }
        // The interests are stored as one string joined by ", ". For example, "yoga, zumba" gives
        // [yoga, zumba], which is matched against category slugs.
        return Arrays.asList(interests.split(", "));
    }
}
