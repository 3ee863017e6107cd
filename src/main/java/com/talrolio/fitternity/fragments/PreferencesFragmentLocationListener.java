/*
 * Turns a checked radioHome or radioOffice id into "home" or "office" in
 * PreferencesFragment.preferredLocation. It sets mIsSelected[8] or [9] so that only the chosen one
 * is true. Any other id changes nothing.
 */
package com.talrolio.fitternity.fragments;

import android.widget.RadioGroup;

import com.talrolio.fitternity.R;

class PreferencesFragmentLocationListener implements android.widget.RadioGroup.OnCheckedChangeListener {

  final PreferencesFragment fragment;

  PreferencesFragmentLocationListener(PreferencesFragment preferencesFragment) {
    fragment = preferencesFragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup radiogroup, int i) {
    if (i == R.id.radioHome) {
      fragment.preferredLocation = "home";
      fragment.mIsSelected[8] = true;
      fragment.mIsSelected[9] = false;
    } else if (i == R.id.radioOffice) {
      fragment.preferredLocation = "office";
      fragment.mIsSelected[9] = true;
      fragment.mIsSelected[8] = false;
    }
  }
}
