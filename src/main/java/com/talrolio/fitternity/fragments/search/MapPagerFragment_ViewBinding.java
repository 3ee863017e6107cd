/*
 * Finds fourteen views inside a root view and stores each one in a field of a MapPagerFragment,
 * and clears those same fields again when unbind is called. The constructor does every lookup in a
 * single pass, so the fragment's view fields can be used only after it returns and until unbind
 * runs. The only state kept here is the target reference, and unbind nulls it before anything
 * else, so the bindings can be cleared just once.
 */
package com.talrolio.fitternity.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class MapPagerFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment. Once unbind has run it is null, which is how a
     * second unbind call is detected.
     */
    private MapPagerFragment target;

    public MapPagerFragment_ViewBinding(MapPagerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or if the view found is not of
        // the given class. The quoted text names the field in that error, so the message points at
        // the fragment field rather than only the id.
        target.vendorImage = Utils.findRequiredViewAsType(source, R.id.vendorImage, "field 'vendorImage'", ImageView.class);
        target.vendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'vendorName'", TextView.class);
        target.vendorRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'vendorRating'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.distanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.distanceLinearLayout, "field 'distanceLinearLayout'", LinearLayout.class);
        target.servicesTV = Utils.findRequiredViewAsType(source, R.id.services_tv, "field 'servicesTV'", TextView.class);
        target.areaTV = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'areaTV'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.tvAreaLayout = Utils.findRequiredViewAsType(source, R.id.tvAreaLayout, "field 'tvAreaLayout'", LinearLayout.class);
        target.tvDistanceinfo = Utils.findRequiredViewAsType(source, R.id.tvDistanceinfo, "field 'tvDistanceinfo'", TextView.class);
        target.featureLayout = Utils.findRequiredViewAsType(source, R.id.featureLayout, "field 'featureLayout'", LinearLayout.class);
        target.scrollViewMap = Utils.findRequiredViewAsType(source, R.id.scrollView_map, "field 'scrollViewMap'", ScrollView.class);
        target.layouts = Utils.findRequiredViewAsType(source, R.id.layouts, "field 'layouts'", LinearLayout.class);
        target.mapViewLayout = Utils.findRequiredViewAsType(source, R.id.map_view_layout, "field 'mapViewLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MapPagerFragment target = this.target;
        // Fails loudly on a repeated unbind rather than silently nulling fields on a fragment that
        // may already have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the fragment no longer holds the old view tree after its
        // views are gone.
        target.vendorImage = null;
        target.vendorName = null;
        target.vendorRating = null;
        target.tvDistance = null;
        target.distanceLinearLayout = null;
        target.servicesTV = null;
        target.areaTV = null;
        target.headLayout = null;
        target.tvAreaLayout = null;
        target.tvDistanceinfo = null;
        target.featureLayout = null;
        target.scrollViewMap = null;
        target.layouts = null;
        target.mapViewLayout = null;
    }
}
