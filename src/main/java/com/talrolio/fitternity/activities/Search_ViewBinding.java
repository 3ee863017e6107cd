package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.custom.AnnouncementSectionLayout;

/**
 * Binds the views of Search. The location bar also gets a debounced click listener that calls
 * searchNewLocation.
 */
public class Search_ViewBinding implements Unbinder {
  private Search target;

  private View viewSearchKeyLayout;

  public Search_ViewBinding(Search target) {
    this(target, target.getWindow().getDecorView());
  }

  public Search_ViewBinding(final Search target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", ImageView.class);
    target.switchToPPS = Utils.findRequiredViewAsType(source, R.id.switchToPPS, "field 'switchToPPS'", TextView.class);
    target.searchLocationValue = Utils.findRequiredViewAsType(source, R.id.search_location_value, "field 'searchLocationValue'", TextView.class);
    target.searchFilterLayout = Utils.findRequiredView(source, R.id.searchFilterLayout, "field 'searchFilterLayout'");
    view = Utils.findRequiredView(source, R.id.searchKeyLayout, "field 'searchKeyLayout' and method 'searchNewLocation'");
    target.searchKeyLayout = view;
    viewSearchKeyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchNewLocation(p0);
      }
    });
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", ImageButton.class);
    target.announcementSectionLayout = Utils.findRequiredViewAsType(source, R.id.announcementSectionLayout, "field 'announcementSectionLayout'", AnnouncementSectionLayout.class);
    target.suggestions = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestions'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    Search target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.filterBtn = null;
    target.switchToPPS = null;
    target.searchLocationValue = null;
    target.searchFilterLayout = null;
    target.searchKeyLayout = null;
    target.filterButton = null;
    target.announcementSectionLayout = null;
    target.suggestions = null;
    target.backButton = null;

    viewSearchKeyLayout.setOnClickListener(null);
    viewSearchKeyLayout = null;
  }
}
