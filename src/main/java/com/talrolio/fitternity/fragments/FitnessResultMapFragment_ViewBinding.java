/*
 * Looks up four views of FitnessResultMapFragment's layout by id and stores them in its fields.
 * Unbind reverses this by nulling each field and the stored target, after which this binding can't
 * be reused.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitnessResultMapFragment_ViewBinding implements Unbinder {
    private FitnessResultMapFragment target;

    public FitnessResultMapFragment_ViewBinding(FitnessResultMapFragment target, View source) {
        this.target = target;
        // The tag list comes from the view with id hsv, not from an id named after the field.
        target.mOfferingTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'mOfferingTagRecyclerView'", RecyclerView.class);
        // bottomSheet keeps the plain View type, so only the presence check applies to it and
        // there is no cast check.
        target.bottomSheet = Utils.findRequiredView(source, R.id.result_card, "field 'bottomSheet'");
        target.mapViewPager = Utils.findRequiredViewAsType(source, R.id.map_viewpager, "field 'mapViewPager'", ViewPager.class);
        target.rlMapViewPager = Utils.findRequiredViewAsType(source, R.id.rl_map_viewpager, "field 'rlMapViewPager'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FitnessResultMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mOfferingTagRecyclerView = null;
        target.bottomSheet = null;
        target.mapViewPager = null;
        target.rlMapViewPager = null;
    }
}
