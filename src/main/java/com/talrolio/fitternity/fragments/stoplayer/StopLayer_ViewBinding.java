/*
 * Binds the session details of a StopLayer screen (time, date, activity, workout type, header
 * image and session text) and routes two buttons to its attended and dismissStopper methods. Each
 * button's view is kept so that unbind can remove its listener. Unbind nulls the six fields,
 * detaches both listeners and clears the target, so it works only once per binding.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class StopLayer_ViewBinding implements Unbinder {
    private StopLayer target;

    /**
     * These two views exist only for their clicks. No fragment field points to them, so these
     * references are what unbind uses.
     */
    private View attendedView;
    private View dismissView;

    public StopLayer_ViewBinding(final StopLayer target, View source) {
        this.target = target;

        View view;
        // Any missing id, or a view of the wrong class, makes this throw, with the field named in
        // the message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'tvActivity'", TextView.class);
        target.workout = Utils.findRequiredViewAsType(source, R.id.workout_type, "field 'workout'", TextView.class);
        target.header_category = Utils.findRequiredViewAsType(source, R.id.header_category, "field 'header_category'", ImageView.class);
        target.sessionTxt = Utils.findRequiredViewAsType(source, R.id.session_text, "field 'sessionTxt'", TextView.class);
        // The result is stored straight into attendedView, and unlike the other bindings it does
        // not pass through the shared local.
        attendedView = Utils.findRequiredView(source, R.id.attended, "method 'attended'");
        attendedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is cast to Button before attended runs. If the view has another type,
                // the click throws with a message naming attended.
                target.attended(Utils.castParam(p0, "doClick", 0, "attended", 0, Button.class));
            }
        });
        // This lookup is for a click handler only, so the error text names just the method.
        view = Utils.findRequiredView(source, R.id.dismiss, "method 'dismissStopper'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissStopper(Utils.castParam(p0, "doClick", 0, "dismissStopper", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        StopLayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvDate = null;
        target.tvActivity = null;
        target.workout = null;
        target.header_category = null;
        target.sessionTxt = null;

        // Both listeners capture target, so they are removed before their views are dropped,
        // leaving the views without a path to the fragment.
        attendedView.setOnClickListener(null);
        attendedView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
