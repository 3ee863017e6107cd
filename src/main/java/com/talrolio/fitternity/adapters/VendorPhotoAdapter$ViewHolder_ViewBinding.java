/*
 * Binds and releases the gallery image view of a VendorPhotoAdapter row holder. The constructor
 * finds the required image view in the row and stores it on the holder. Unbind nulls it after
 * clearing its target, so a second unbind throws IllegalStateException.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VendorPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VendorPhotoAdapter.ViewHolder target;

  @UiThread
  public VendorPhotoAdapter$ViewHolder_ViewBinding(VendorPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gallery = Utils.findRequiredViewAsType(source, R.id.vendor_gallery_image, "field 'gallery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
  }
}
