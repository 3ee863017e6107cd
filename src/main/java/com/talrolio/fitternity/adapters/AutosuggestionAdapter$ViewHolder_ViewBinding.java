/*
 * Binds an AutosuggestionAdapter row holder's text and arrow icon by id when constructed and nulls
 * both in unbind(). The first unbind() clears the target reference, so a second call throws
 * IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class AutosuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutosuggestionAdapter.ViewHolder target;

  public AutosuggestionAdapter$ViewHolder_ViewBinding(AutosuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: an id absent from source or a view of another type fails during
    // construction.
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.recentSearchArrowIcon = Utils.findRequiredViewAsType(source, R.id.recent_search_arrow_icon, "field 'recentSearchArrowIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutosuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationText = null;
    target.recentSearchArrowIcon = null;
  }
}
