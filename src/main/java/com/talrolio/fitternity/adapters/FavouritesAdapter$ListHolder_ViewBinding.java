/*
 * Connects a FavouritesAdapter.ListHolder to the views of its item layout. The constructor looks
 * up eight views under the source view by id and stores them in the holder's public fields, and
 * unbind clears those same fields. Each binding object serves one holder, and unbind can run
 * successfully only once after construction.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FavouritesAdapter$ListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private FavouritesAdapter.ListHolder target;

  public FavouritesAdapter$ListHolder_ViewBinding(FavouritesAdapter.ListHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the call throw, and
    // the quoted field name is used in that error message.
    target.fitnessVendorImages1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'fitnessVendorImages1'", ImageView.class);
    target.fitnessVendorImages2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'fitnessVendorImages2'", ImageView.class);
    target.fitnessVendorImages3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'fitnessVendorImages3'", ImageView.class);
    target.fitnessVendorlayout = Utils.findRequiredViewAsType(source, R.id.view_more_image, "field 'fitnessVendorlayout'", FrameLayout.class);
    target.fitnessVendorText = Utils.findRequiredViewAsType(source, R.id.view_more_text, "field 'fitnessVendorText'", TextView.class);
    target.fitnessVendorTextCount = Utils.findRequiredViewAsType(source, R.id.view_more_text_count, "field 'fitnessVendorTextCount'", TextView.class);
    target.fitnessVendorImages4 = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'fitnessVendorImages4'", ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'imageLayout'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavouritesAdapter.ListHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fitnessVendorImages1 = null;
    target.fitnessVendorImages2 = null;
    target.fitnessVendorImages3 = null;
    target.fitnessVendorlayout = null;
    target.fitnessVendorText = null;
    target.fitnessVendorTextCount = null;
    target.fitnessVendorImages4 = null;
    target.imageLayout = null;
  }
}
