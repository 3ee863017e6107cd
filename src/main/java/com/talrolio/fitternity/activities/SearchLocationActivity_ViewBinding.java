package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

/**
 * Binds the views of SearchLocationActivity. The clear button and the auto-detect row also get
 * debounced click listeners that call the matching activity methods.
 */
public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  private View viewClearSearchField;

  private View viewAutoDetectLocation;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activityLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_search_field, "field 'clearSearch' and method 'clearSeachField'");
    target.clearSearch = Utils.castView(view, R.id.clear_search_field, "field 'clearSearch'", ImageView.class);
    viewClearSearchField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSeachField(p0);
      }
    });
    target.selectedLocation = Utils.findRequiredViewAsType(source, R.id.selectedLocation, "field 'selectedLocation'", TextView.class);
    target.applyRadius = Utils.findRequiredViewAsType(source, R.id.applyRadius, "field 'applyRadius'", Button.class);
    target.searchRadiusLayout = Utils.findRequiredView(source, R.id.search_radius_layout, "field 'searchRadiusLayout'");
    target.searchField = Utils.findRequiredView(source, R.id.search_field_layout, "field 'searchField'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_detect_location, "field 'autoDetectLocation' and method 'autoDetectLocation'");
    target.autoDetectLocation = Utils.castView(view, R.id.auto_detect_location, "field 'autoDetectLocation'", RelativeLayout.class);
    viewAutoDetectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoDetectLocation(p0);
      }
    });
    target.seekbarValue = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekbarValue'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.minSeek = Utils.findRequiredViewAsType(source, R.id.minSeek, "field 'minSeek'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLayout = null;
    target.clearSearch = null;
    target.selectedLocation = null;
    target.applyRadius = null;
    target.searchRadiusLayout = null;
    target.searchField = null;
    target.toolbar = null;
    target.fragment = null;
    target.loader = null;
    target.autoDetectLocation = null;
    target.seekbarValue = null;
    target.seekBar = null;
    target.minSeek = null;

    viewClearSearchField.setOnClickListener(null);
    viewClearSearchField = null;
    viewAutoDetectLocation.setOnClickListener(null);
    viewAutoDetectLocation = null;
  }
}
