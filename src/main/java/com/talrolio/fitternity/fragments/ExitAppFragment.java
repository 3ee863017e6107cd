/*
 * A two-button dialog in which no dismisses the dialog, and yes dismisses it and calls
 * finishAffinity on the host activity.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

/**
 * Asks before leaving the app: yes closes every activity of the task, no only the dialog.
 */
public class ExitAppFragment extends DialogFragment {

    @BindView(R.id.no) Button no;
    @BindView(R.id.yes) Button yes;

    /**
     * The empty public constructor lets the framework recreate the dialog, for example after a
     * configuration change.
     */
    public ExitAppFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exit_app, container, false);
        ButterKnife.bind(this, rootView);
        no.setOnClickListener(view -> dismiss());
        yes.setOnClickListener(view -> {
            dismiss();
            getActivity().finishAffinity();
        });
        return rootView;
    }
}
