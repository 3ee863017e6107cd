/*
 * Shows an HTML string in a WebView inside a bottom sheet dialog. onCreate reads the HTML from the
 * arguments under TANDC or falls back to a built-in error page. onCreateView inflates the layout
 * and binds the WebView with ButterKnife, and onViewCreated loads the HTML into it. onDestroyView
 * releases the binding. This lifecycle order ensures the webview field is set before it is used
 * and cleared afterwards.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TermsAndConditionsDialog extends BottomSheetDialogFragment {

    Unbinder unbinder;
    public static final String TANDC = "TANDC";

    @BindView(R.id.webview)
    WebView webview;
    private String termsdAndConditions;

    public TermsAndConditionsDialog() {
        // Starting with an empty Bundle lets a caller put the TANDC string into getArguments()
        // after constructing the dialog.
        setArguments(new Bundle());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(TANDC)) {
            termsdAndConditions = getArguments().getString(TANDC);
        }else{
            termsdAndConditions = "<h1>Error Occured.</h1><h3>Try again in sometime</h3>";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions_dialog, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing null for the base URL and history URL loads the string as HTML text, decoded as
        // UTF-8, rather than fetching it from a URL.
        webview.loadDataWithBaseURL(null,termsdAndConditions,"text/html","utf-8",null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the webview field, so the fragment holds no reference to the destroyed
        // view.
        unbinder.unbind();
    }
}
