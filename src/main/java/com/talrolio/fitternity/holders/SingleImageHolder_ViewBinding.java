/*
 * Looks up the one image view of a SingleImageHolder by id and clears it again on unbind; a second
 * unbind throws because target is already null.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SingleImageHolder_ViewBinding implements Unbinder {
  private SingleImageHolder target;

  public SingleImageHolder_ViewBinding(SingleImageHolder target, View source) {
    this.target = target;

    // The id must resolve to an ImageView, or the lookup fails.
    target.singleImageView = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'singleImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleImageView = null;
  }
}
