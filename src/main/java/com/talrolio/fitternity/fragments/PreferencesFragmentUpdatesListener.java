/*
 * Keeps PreferencesFragment.receiveUpdates and mIsSelected[10] equal to the switch's checked
 * state, so the save listener sends whatever the switch last showed.
 */
package com.talrolio.fitternity.fragments;

import android.widget.CompoundButton;

class PreferencesFragmentUpdatesListener implements android.widget.CompoundButton.OnCheckedChangeListener {

  final PreferencesFragment fragment;

  PreferencesFragmentUpdatesListener(PreferencesFragment preferencesFragment) {
    fragment = preferencesFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
    fragment.mIsSelected[10] = flag;
    fragment.receiveUpdates = flag;
  }
}
