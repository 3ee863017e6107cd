/*
 * Connects ViewAllServicesActivityFragment to its layout by finding the MultipleStatusView and the
 * services RecyclerView by id and assigning them to the fragment. unbind nulls both fields and
 * throws if called again.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.MultipleStatusView;

public class ViewAllServicesActivityFragment_ViewBinding implements Unbinder {
    private ViewAllServicesActivityFragment target;

    public ViewAllServicesActivityFragment_ViewBinding(ViewAllServicesActivityFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
        target.servicesRecycler = Utils.findRequiredViewAsType(source, R.id.services_recycler, "field 'servicesRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewAllServicesActivityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.msv = null;
        target.servicesRecycler = null;
    }
}
