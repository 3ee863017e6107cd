/*
 * Fills and clears the three view fields of a MemberShipHolder. The constructor looks each one up
 * in the row view by id with a type check, and unbind nulls them once.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberShipHolder_ViewBinding implements Unbinder {
  private MemberShipHolder target;

  public MemberShipHolder_ViewBinding(MemberShipHolder target, View source) {
    this.target = target;

    // Uses the same ids as the holder's annotations. Changing one without the other puts them
    // out of step.
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageTag'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTextView'", TextView.class);
    // Throws if the linearLayout id is missing or is not a LinearLayout, so the row layout must
    // provide all three views.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberShipHolder target = this.target;
    // unbind may run only once. target is null afterwards, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTag = null;
    target.mTextView = null;
    target.mLinearLayout = null;
  }
}
