/*
 * Looks up the activity's reset TextView, stores it in resetMenu and sends its clicks to reset.
 * unbind clears the field and detaches the listener.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class QuickBookFilterActivity_ViewBinding implements Unbinder {
    private QuickBookFilterActivity target;

    private View view7f0a0944;

    public QuickBookFilterActivity_ViewBinding(QuickBookFilterActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public QuickBookFilterActivity_ViewBinding(final QuickBookFilterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, so a missing reset view fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.menu, "field 'resetMenu' and method 'reset'");
        target.resetMenu = Utils.castView(view, R.id.menu, "field 'resetMenu'", TextView.class);
        view7f0a0944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuickBookFilterActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resetMenu = null;

        view7f0a0944.setOnClickListener(null);
        view7f0a0944 = null;
    }
}
