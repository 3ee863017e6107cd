/*
 * On a save click, sends PreferencesEditFragment's chosen categories, location and update flag to
 * the server through ApiManager, together with the stored access token. It then copies the same
 * values into SharedPreferenceUtils. It also resets the stored time slot and records the
 * USER_PREF_CHANGED flag as true.
 */
package com.talrolio.fitternity.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.peference.PreferenceInputModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

class PreferencesEditFragmentSaveListener implements android.view.View.OnClickListener {

    final PreferencesEditFragment fragment;

    PreferencesEditFragmentSaveListener(PreferencesEditFragment preferencesEditFragment) {
        fragment = preferencesEditFragment;
    }

    @Override
    public void onClick(View view) {
        // The returned instance is discarded, so this call only runs ahead of the static
        // setUserPreperence call below.
        ApiManager.getInstance(fragment.getActivity());
        ApiManager.setUserPreperence(new PreferenceInputModel("",
                fragment.selectedCategories, fragment.preferredLocation,
                fragment.receiveUpdates), SharedPreferenceUtils.getInstance(fragment.getActivity()).getAccessToken());
        SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserTimeSlot("");
        SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserReceiveUpdates(fragment.receiveUpdates);
        SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserPreferredLocation(fragment.preferredLocation);
        SharedPreferenceUtils.getInstance(fragment.getActivity()).setKeyValuePiar("USER_PREF_CHANGED", Boolean.valueOf(true));
        // Interest ids and names are each stored as a single string joined with ", ", so ["yoga",
        // "dance"] becomes "yoga, dance". When selectedCategories is null, both stored values are
        // left as they were.
        if ((fragment.selectedCategories != null) && (!fragment.selectedCategories.equals("")))
        {
            SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserInterests(TextUtils.join(", ", fragment.selectedCategories));
            SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserInterestsName(TextUtils.join(", ", fragment.selectedCategoriesNames));
        }
    }
}
