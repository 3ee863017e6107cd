/*
 * Connects TrackYourJourneyActivity's two view fields to views found by id, and clears them again
 * on unbind.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class TrackYourJourneyActivity_ViewBinding implements Unbinder {
    private TrackYourJourneyActivity target;

    @UiThread
    public TrackYourJourneyActivity_ViewBinding(TrackYourJourneyActivity target) {
        // Searches the whole window through its decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrackYourJourneyActivity_ViewBinding(TrackYourJourneyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text_register, "field 'mToolbarText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TrackYourJourneyActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarText = null;
        target.mToolbar = null;
    }
}
