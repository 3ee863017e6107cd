/*
 * Binds VendorMembershipOfferFragment's twelve view fields from its inflated layout and clears
 * them again. The constructor looks up each ID under source, casts it and assigns the fragment
 * field. unbind throws if called twice and otherwise nulls all twelve fields.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.ExpandableHeightGridView;

public class VendorMembershipOfferFragment_ViewBinding implements Unbinder {
  private VendorMembershipOfferFragment target;

  public VendorMembershipOfferFragment_ViewBinding(VendorMembershipOfferFragment target,
      View source) {
    this.target = target;

    // NestedScrollView comes from androidx.core, so the scrollview ID must be that class or a
    // subclass; a plain ScrollView fails the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.mMembershipOfferView = Utils.findRequiredViewAsType(source, R.id.membership_grid_more, "field 'mMembershipOfferView'", ExpandableHeightGridView.class);
    target.mServiceNameView = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'mServiceNameView'", TextView.class);
    target.mServiceDescriptionView = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'mServiceDescriptionView'", TextView.class);
    target.mInstructorNameView = Utils.findRequiredViewAsType(source, R.id.instructor_name, "field 'mInstructorNameView'", TextView.class);
    target.mInstructorHead = Utils.findRequiredViewAsType(source, R.id.instructor_head, "field 'mInstructorHead'", TextView.class);
    target.mTimingsView = Utils.findRequiredViewAsType(source, R.id.timings_value, "field 'mTimingsView'", TextView.class);
    target.mTimingHead = Utils.findRequiredViewAsType(source, R.id.timings_head, "field 'mTimingHead'", TextView.class);
    target.mServiceInfoView = Utils.findRequiredViewAsType(source, R.id.content_service, "field 'mServiceInfoView'", LinearLayout.class);
    target.mMembershipHead = Utils.findRequiredViewAsType(source, R.id.membership_head, "field 'mMembershipHead'", TextView.class);
    // serviceCard and timingCard are cast to androidx CardView, so the layout must declare that
    // class for both IDs.
    target.serviceCard = Utils.findRequiredViewAsType(source, R.id.serviceCard, "field 'serviceCard'", CardView.class);
    target.timingCard = Utils.findRequiredViewAsType(source, R.id.timingCard, "field 'timingCard'", CardView.class);
  }

  @Override
  public void unbind() {
    VendorMembershipOfferFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the twelve fields set in the constructor; keep this list in step with the
    // lookups above.
    target.scrollView = null;
    target.mMembershipOfferView = null;
    target.mServiceNameView = null;
    target.mServiceDescriptionView = null;
    target.mInstructorNameView = null;
    target.mInstructorHead = null;
    target.mTimingsView = null;
    target.mTimingHead = null;
    target.mServiceInfoView = null;
    target.mMembershipHead = null;
    target.serviceCard = null;
    target.timingCard = null;
  }
}
