/*
 * Binds a spinner, a text field and a header image for a ReasonNotAttended screen, and sends
 * clicks on a submit button to its submit method. Unbind clears the three fields, removes the
 * click listener and drops the target, so it can run only once.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ReasonNotAttended_ViewBinding implements Unbinder {
    private ReasonNotAttended target;

    /**
     * The submit button has no field on the fragment, so this reference is the only way unbind can
     * reach it.
     */
    private View submitButtonView;

    public ReasonNotAttended_ViewBinding(final ReasonNotAttended target, View source) {
        this.target = target;

        View view;
        target.spinner = Utils.findRequiredViewAsType(source, R.id.reason_spinner, "field 'spinner'", Spinner.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'reason'", EditText.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_category, "field 'header'", ImageView.class);
        // The description names only the method, because this view is bound for its click alone.
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view must be a Button. Anything else throws when the click arrives.
                target.submit(Utils.castParam(p0, "doClick", 0, "submit", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        ReasonNotAttended target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.reason = null;
        target.header = null;

        // Removing the listener drops its captured reference to the fragment.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
