/*
 * Binds the map pager fragment's vendor views (image, texts, layout containers and scroll view)
 * from the inflated layout, and sends taps on the map_view_layout container to the fragment's
 * onClick. unbind clears every bound field and detaches the click listener through the saved view
 * reference, so the views no longer point back to the fragment. unbind must be called at most
 * once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class MapViewPagerFragment_ViewBinding implements Unbinder {
  private MapViewPagerFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View mapViewClickTarget;

  public MapViewPagerFragment_ViewBinding(final MapViewPagerFragment target, View source) {
    this.target = target;

    View view;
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
    // The map container is fetched as a plain View first because it is both a bound field and the
    // click source; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.map_view_layout, "field 'mapViewLayout' and method 'onClick'");
    target.mapViewLayout = Utils.castView(view, R.id.map_view_layout, "field 'mapViewLayout'", RelativeLayout.class);
    mapViewClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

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

    // The anonymous listener captures the fragment, so it is removed here to break that reference
    // from the view back to the fragment.
    mapViewClickTarget.setOnClickListener(null);
    mapViewClickTarget = null;
  }
}
