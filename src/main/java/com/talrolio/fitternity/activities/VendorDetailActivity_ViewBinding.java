/*
 * Binds VendorDetailActivity's toolbar title field to the view with that id and releases it on
 * unbind. unbind works only once.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VendorDetailActivity_ViewBinding implements Unbinder {
    private VendorDetailActivity target;

    @UiThread
    public VendorDetailActivity_ViewBinding(VendorDetailActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VendorDetailActivity_ViewBinding(VendorDetailActivity target, View source) {
        this.target = target;

        // Throws if the layout has no TextView with this id. The quoted field name appears in that
        // error.
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    }

    @Override
    public void unbind() {
        VendorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarText = null;
    }
}
