/*
 * Both buttons go through log, which builds a CleverTap click event under EVENT_RATE_APP with the
 * button's init value and the caller's eventSource, and then the dialog is dismissed. Rate now
 * also tries a store intent, with a web fallback, before dismissing.
 */
package com.talrolio.fitternity.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.CleverTapConstants;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utils;

/**
 * Asks the user to rate the app. Rate now opens the app's store page (or its web page when no
 * store app is there); not now just closes. Both are logged with eventSource.
 */
public class RateApp extends DialogFragment {

    /**
     * Set by the caller before the dialog is shown; defaults to empty and is copied into every
     * logged event.
     */
    public String eventSource = "";

    @BindView(R.id.tv_notNow)
    TextView tvNotNow;
    @BindView(R.id.tv_rateNow)
    TextView tvRateNow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rate_app, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.tv_notNow)
    void notNow() {
        log(CleverTapConstants.EVENT_INIT_NOT_NOW);
        dismiss();
    }

    @OnClick(R.id.tv_rateNow)
    void rateNow() {
        log(CleverTapConstants.EVENT_INIT_RATE_NOW);
        String packageName = requireContext().getPackageName();
        // If no app handles market: URIs, startActivity throws ActivityNotFoundException and the
        // browser URL is tried instead; that second call has no further fallback.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Dismissed after either start attempt, so the dialog is gone when the user comes back.
        dismiss();
    }

    /**
     * init is the event-init constant for the button pressed; requireContext throws if the dialog
     * is no longer attached.
     */
    private void log(String init) {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource(eventSource);
        cleverTapObjectModel.setEventType(CleverTapConstants.EVENT_TYPE_CLICK);
        cleverTapObjectModel.setEventInit(init);
        Utils.pushCleverTap(CleverTapConstants.EVENT_RATE_APP, cleverTapObjectModel, requireContext());
    }
}
