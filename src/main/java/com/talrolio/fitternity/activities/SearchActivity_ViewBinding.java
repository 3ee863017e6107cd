/*
 * Binds six views in the SearchActivity layout to its fields and wires four of them to click
 * handlers. Each clickable view is kept in its own field so unbind can detach the listener from
 * it. unbind nulls every bound field, and calling it a second time throws.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0a0538;

  private View view7f0a013a;

  private View view7f0a0e8c;

  private View view7f0a11af;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It is used for the views that get no
    // click handler.
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.options_container, "field 'optionsContainer'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.autocomplete_places, "field 'mAutoCompleteEditText' and method 'searchClicked'");
    target.mAutoCompleteEditText = Utils.castView(view, R.id.autocomplete_places, "field 'mAutoCompleteEditText'", EditText.class);
    view7f0a013a = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into an EditText, the type searchClicked expects.
        target.searchClicked(Utils.castParam(p0, "doClick", 0, "searchClicked", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_type, "field 'viewType' and method 'toggleView'");
    target.viewType = Utils.castView(view, R.id.view_type, "field 'viewType'", ImageView.class);
    view7f0a11af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "field 'tvFilter' and method 'onFilterClick'");
    target.tvFilter = Utils.castView(view, R.id.filter, "field 'tvFilter'", RelativeLayout.class);
    view7f0a0538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onFilterClick and onSortClicked take no arguments, so the clicked view is not passed.
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "field 'tvSort' and method 'onSortClicked'");
    target.tvSort = Utils.castView(view, R.id.sort, "field 'tvSort'", RelativeLayout.class);
    view7f0a0e8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked();
      }
    });
    // The floating action button is bound as a field only; no click handler is attached here.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsContainer = null;
    target.mAutoCompleteEditText = null;
    target.viewType = null;
    target.tvFilter = null;
    target.tvSort = null;
    target.fab = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a11af.setOnClickListener(null);
    view7f0a11af = null;
    view7f0a0538.setOnClickListener(null);
    view7f0a0538 = null;
    view7f0a0e8c.setOnClickListener(null);
    view7f0a0e8c = null;
  }
}
