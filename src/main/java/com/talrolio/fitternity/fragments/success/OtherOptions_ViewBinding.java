/*
 * Binds an OtherOptions screen's list and skip text from its layout and drops them again on
 * unbind; it looks up the same two ids and field names as the FitCashRecommendation binding.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OtherOptions_ViewBinding implements Unbinder {
  private OtherOptions target;

  public OtherOptions_ViewBinding(OtherOptions target, View source) {
    this.target = target;

    target.otherOptionsRv = Utils.findRequiredViewAsType(source, R.id.other_options_rv, "field 'otherOptionsRv'", RecyclerView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherOptions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a further unbind throws instead of clearing twice.
    this.target = null;

    target.otherOptionsRv = null;
    target.skip = null;
  }
}
