/*
 * Binds VendorOfferingDetailFragment's twenty view fields from its inflated layout and releases
 * them on unbind. Each lookup searches under source, casts the match and writes it straight into
 * the fragment, and a missing ID or wrong class throws at that step. Several IDs, such as image1
 * to image3, more_image, view_more_image and llImages, also appear in
 * VendorDetailFragment_ViewBinding, but each binder searches only its own layout tree. unbind must
 * run once, after which all twenty fields are null.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VendorOfferingDetailFragment_ViewBinding implements Unbinder {
  private VendorOfferingDetailFragment target;

  public VendorOfferingDetailFragment_ViewBinding(VendorOfferingDetailFragment target,
      View source) {
    this.target = target;

    // Lookups run in order, so if one throws, the fields before it stay assigned and the rest keep
    // their old values.
    target.mOfferingTagsView = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_tags, "field 'mOfferingTagsView'", LinearLayout.class);
    target.mOfferingAboutView = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_about_first, "field 'mOfferingAboutView'", TextView.class);
    target.mOfferingAboutSecond = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_about_second, "field 'mOfferingAboutSecond'", TextView.class);
    target.fitnessVendorImages1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'fitnessVendorImages1'", ImageView.class);
    target.fitnessVendorImages2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'fitnessVendorImages2'", ImageView.class);
    target.fitnessVendorImages3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'fitnessVendorImages3'", ImageView.class);
    // view_more_image (a FrameLayout) and more_image (an ImageView) are different IDs; here
    // more_image is bound after the text view, which only changes which fields are still unset if
    // a lookup fails in between.
    target.fitnessVendorlayout = Utils.findRequiredViewAsType(source, R.id.view_more_image, "field 'fitnessVendorlayout'", FrameLayout.class);
    target.fitnessVendorText = Utils.findRequiredViewAsType(source, R.id.view_more_text, "field 'fitnessVendorText'", TextView.class);
    target.fitnessVendorImages4 = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'fitnessVendorImages4'", ImageView.class);
    target.mGalleryHead = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_gallery_header, "field 'mGalleryHead'", TextView.class);
    // The three separators, gallery, additional-info and about, are cast to ImageView, so the
    // layout must declare them as ImageView or a subclass, not as plain View.
    target.mGallerySeparator = Utils.findRequiredViewAsType(source, R.id.gallery_separator, "field 'mGallerySeparator'", ImageView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_small_icon, "field 'mLogoImageView'", ImageView.class);
    target.mTimingView = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_timing, "field 'mTimingView'", TextView.class);
    target.mAddInfoView = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_additional_info, "field 'mAddInfoView'", LinearLayout.class);
    target.mAddInfoHeader = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_additional_header, "field 'mAddInfoHeader'", TextView.class);
    target.mAddInfoSeparator = Utils.findRequiredViewAsType(source, R.id.add_info_separator, "field 'mAddInfoSeparator'", ImageView.class);
    target.mAboutHeaderView = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_about_header, "field 'mAboutHeaderView'", TextView.class);
    target.mAboutSeparator = Utils.findRequiredViewAsType(source, R.id.about_separator, "field 'mAboutSeparator'", ImageView.class);
    // Cast to androidx PercentRelativeLayout, which is stricter than the RelativeLayout cast the
    // vendor-detail binder uses for the same ID.
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'mPhotoLayout'", PercentRelativeLayout.class);
    target.mTimingHeader = Utils.findRequiredViewAsType(source, R.id.offering_detail_page_timing_header, "field 'mTimingHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    VendorOfferingDetailFragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty fields the constructor assigned; any new lookup needs a matching line here.
    target.mOfferingTagsView = null;
    target.mOfferingAboutView = null;
    target.mOfferingAboutSecond = null;
    target.fitnessVendorImages1 = null;
    target.fitnessVendorImages2 = null;
    target.fitnessVendorImages3 = null;
    target.fitnessVendorlayout = null;
    target.fitnessVendorText = null;
    target.fitnessVendorImages4 = null;
    target.mGalleryHead = null;
    target.mGallerySeparator = null;
    target.mLogoImageView = null;
    target.mTimingView = null;
    target.mAddInfoView = null;
    target.mAddInfoHeader = null;
    target.mAddInfoSeparator = null;
    target.mAboutHeaderView = null;
    target.mAboutSeparator = null;
    target.mPhotoLayout = null;
    target.mTimingHeader = null;
  }
}
