/*
 * Connects the six view fields of the nearby-vendor row holder to views in the row by id, and
 * releases them on unbind. Each lookup throws if the id is missing or the view has a different
 * type, and names the field in the message. A second unbind throws because the stored holder is
 * already null.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OtherOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OtherOptionsAdapter.ViewHolder target;

  public OtherOptionsAdapter$ViewHolder_ViewBinding(OtherOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.otherOptionsIcon = Utils.findRequiredViewAsType(source, R.id.other_options_icon, "field 'otherOptionsIcon'", ImageView.class);
    target.studioName = Utils.findRequiredViewAsType(source, R.id.studio_name, "field 'studioName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvAreaLayout = Utils.findRequiredViewAsType(source, R.id.tvAreaLayout, "field 'tvAreaLayout'", LinearLayout.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.otherOptionsIcon = null;
    target.studioName = null;
    target.tvRating = null;
    target.tvArea = null;
    target.tvAreaLayout = null;
    target.remarks = null;
  }
}
