/*
 * Binds the trials screen's views into a ShowTrialsFragment and clears them again. The constructor
 * looks up each view by id in the given root view and assigns it to the matching fragment field.
 * unbind nulls those same fields so the fragment stops holding views it no longer shows. A binding
 * can be unbound only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShowTrialsFragment_ViewBinding implements Unbinder {
    private ShowTrialsFragment target;

    public ShowTrialsFragment_ViewBinding(ShowTrialsFragment target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is absent or the view has
        // another type, so a layout that no longer matches fails at bind time rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trials_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.noTrailsTv = Utils.findRequiredViewAsType(source, R.id.no_trial_data, "field 'noTrailsTv'", TextView.class);
        target.noSearchDataContainer = Utils.findRequiredViewAsType(source, R.id.no_search_data_container, "field 'noSearchDataContainer'", LinearLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
        target.rl_loader = Utils.findRequiredViewAsType(source, R.id.rl_loader, "field 'rl_loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShowTrialsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as spent, so a repeated unbind hits
        // the check above and throws instead of running again.
        this.target = null;

        target.mRecyclerView = null;
        target.noTrailsTv = null;
        target.noSearchDataContainer = null;
        target.shimmerLayout = null;
        target.rl_loader = null;
    }
}
