/*
 * Looks up the WebView with id webview in the dialog's root view and stores it in the dialog's
 * webview field. unbind nulls that field and the target, and throws if the binding was already
 * cleared.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class TermsAndConditionsDialog_ViewBinding implements Unbinder {
    private TermsAndConditionsDialog target;

    public TermsAndConditionsDialog_ViewBinding(TermsAndConditionsDialog target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        TermsAndConditionsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
