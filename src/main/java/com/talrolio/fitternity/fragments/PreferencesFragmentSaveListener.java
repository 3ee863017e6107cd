/*
 * On a save click, sends PreferencesFragment's categories, preferred location and update flag to
 * ApiManager.setUserPreperence with the stored access token. It then saves the update flag and the
 * location locally through SharedPreferenceUtils. It changes neither the time slot nor any
 * changed-preferences flag.
 */
package com.talrolio.fitternity.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.peference.PreferenceInputModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

class PreferencesFragmentSaveListener implements android.view.View.OnClickListener {

  final PreferencesFragment fragment;

  PreferencesFragmentSaveListener(PreferencesFragment preferencesFragment) {
    fragment = preferencesFragment;
  }

  @Override
  public void onClick(View view) {
    ApiManager.getInstance(fragment.getActivity());
    ApiManager.setUserPreperence(new PreferenceInputModel("",
                    fragment.selectedCategories, fragment.preferredLocation,
                    fragment.receiveUpdates),
            SharedPreferenceUtils.getInstance(fragment.getActivity()).getAccessToken());
    SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserReceiveUpdates(fragment.receiveUpdates);
    SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserPreferredLocation(fragment.preferredLocation);
    // Ids and names are joined with ", ", so ["yoga", "dance"] is stored as "yoga, dance". A null
    // selectedCategories skips both writes and leaves the earlier interests in place.
    if ((fragment.selectedCategories != null) && (!fragment.selectedCategories.equals("")))
    {
      SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserInterests(TextUtils.join(", ", fragment.selectedCategories));
      SharedPreferenceUtils.getInstance(fragment.getActivity()).setUserInterestsName(TextUtils.join(", ", fragment.selectedCategoriesNames));
    }

  }
}
