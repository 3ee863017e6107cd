/*
 * Fills GalleryViewFragment's grid field from the gallery_grid id when bound, and nulls it on
 * unbind. A missing or non-GridView view throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class GalleryViewFragment_ViewBinding implements Unbinder {
  private GalleryViewFragment target;

  public GalleryViewFragment_ViewBinding(GalleryViewFragment target, View source) {
    this.target = target;

    target.mGalleryView = Utils.findRequiredViewAsType(source, R.id.gallery_grid, "field 'mGalleryView'", GridView.class);
  }

  @Override
  public void unbind() {
    GalleryViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalleryView = null;
  }
}
