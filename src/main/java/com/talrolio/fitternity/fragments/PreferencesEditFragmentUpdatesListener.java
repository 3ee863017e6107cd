/*
 * Copies the switch state into PreferencesEditFragment as both mIsSelected[10] and receiveUpdates,
 * which is the value the save listener sends and stores.
 */
package com.talrolio.fitternity.fragments;

import android.widget.CompoundButton;

class PreferencesEditFragmentUpdatesListener
        implements android.widget.CompoundButton.OnCheckedChangeListener {

    final PreferencesEditFragment fragment;

    PreferencesEditFragmentUpdatesListener(PreferencesEditFragment preferencesEditFragment) {
        fragment = preferencesEditFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        fragment.mIsSelected[10] = flag;
        fragment.receiveUpdates = flag;
    }
}
