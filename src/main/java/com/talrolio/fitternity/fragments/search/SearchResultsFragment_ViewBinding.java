/*
 * Finds thirteen views under a root view and assigns them to fields of a SearchResultsFragment,
 * and sets them back to null on unbind. The bound views include a loading overlay with a shimmer,
 * error-dialog parts, a Google Maps MapView, a pager, a bottom sheet, a result list and two
 * floating action buttons. The constructor must finish before the fragment touches any of these
 * fields. The target field is the only state kept, and unbind clears it first so that a second
 * unbind throws.
 */
package com.talrolio.fitternity.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.vendorpage.VPOffersBenefitsCampaignsLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SearchResultsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what the guard in unbind checks.
     */
    private SearchResultsFragment target;

    public SearchResultsFragment_ViewBinding(SearchResultsFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw. The quoted text names
        // the field in that message.
        target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rl_loader, "field 'rlLoader'", RelativeLayout.class);
        target.shimmerLoader = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerLoader'", ShimmerLayout.class);
        target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
        target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
        target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
        // This one is looked up without a type check, so errorView is held as a plain View and any
        // layout root may sit under that id.
        target.errorView = Utils.findRequiredView(source, R.id.error_call_view, "field 'errorView'");
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.resultViewPager = Utils.findRequiredViewAsType(source, R.id.result_view_pager, "field 'resultViewPager'", ViewPager.class);
        target.mapBottomSheet = Utils.findRequiredViewAsType(source, R.id.map_bottom_sheet, "field 'mapBottomSheet'", LinearLayout.class);
        target.fabClose = Utils.findRequiredViewAsType(source, R.id.fabClose, "field 'fabClose'", FloatingActionButton.class);
        target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'searchResultRecycler'", RecyclerView.class);
        // This button, held in the field named map, is a FloatingActionButton, not the MapView
        // bound to mapView above.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", FloatingActionButton.class);
        // The bound view must be an instance of the app's campaign layout class, or the lookup
        // throws.
        target.srpCampaignSection = Utils.findRequiredViewAsType(source, R.id.srp_campaigns_section, "field 'srpCampaignSection'", VPOffersBenefitsCampaignsLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultsFragment target = this.target;
        // Prevents unbind from running twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment with no references into the discarded view
        // hierarchy.
        target.rlLoader = null;
        target.shimmerLoader = null;
        target.imageForDialog = null;
        target.textForDialog = null;
        target.messageForDialog = null;
        target.errorView = null;
        target.mapView = null;
        target.resultViewPager = null;
        target.mapBottomSheet = null;
        target.fabClose = null;
        target.searchResultRecycler = null;
        target.map = null;
        target.srpCampaignSection = null;
    }
}
