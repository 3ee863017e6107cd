/*
 * Wires the summary screen's view fields to the views of an inflated layout, and later releases
 * them. The constructor looks up each view by its resource id inside the given root and stores it
 * directly in a field of the target, failing if a view is absent or has the wrong type. unbind
 * nulls the same fields and detaches the target. The binding is single-use: it is constructed once
 * and unbound at most once.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.SuccessPageGenericBannerSection;
import com.ebanx.swipebtn.SwipeButton;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * As an Unbinder, this object can be kept by its owner, which calls unbind when the owning
 * screen's views go away.
 */
public class SuccessSummary_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields. A null value means the bindings have already
   * been cleared.
   */
  private SuccessSummary target;

  /**
   * source must be a root view that contains every id below. Each lookup throws during
   * construction if a view is missing or has a different class, so a layout change fails at once
   * instead of leaving a null field. The quoted description names the field in that error.
   */
  public SuccessSummary_ViewBinding(SuccessSummary target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.fitcashAmount = Utils.findRequiredViewAsType(source, R.id.fitcash_amount, "field 'fitcashAmount'", TextView.class);
    target.firstStepMessage = Utils.findRequiredViewAsType(source, R.id.first_step_message, "field 'firstStepMessage'", TextView.class);
    target.swipeBtn = Utils.findRequiredViewAsType(source, R.id.swipe_btn, "field 'swipeBtn'", SwipeButton.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
    target.noInternet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternet'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
    target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
    target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'detailsRecycler'", RecyclerView.class);
    target.fitcashMessage = Utils.findRequiredViewAsType(source, R.id.fitcash_message, "field 'fitcashMessage'", TextView.class);
    // Looked up with no type check, so any View class in the layout satisfies it. The session pack
    // and flexi membership containers are bound the same way.
    target.fitsquadHeaderLayout = Utils.findRequiredView(source, R.id.fitsquad_header, "field 'fitsquadHeaderLayout'");
    target.fitsquadLogo = Utils.findRequiredViewAsType(source, R.id.fitsquad_logo, "field 'fitsquadLogo'", SimpleDraweeView.class);
    target.fitSquadTitle = Utils.findRequiredViewAsType(source, R.id.fitsquad_title, "field 'fitSquadTitle'", TextView.class);
    target.fitSquadSubHeader = Utils.findRequiredViewAsType(source, R.id.fitsquad_subheader, "field 'fitSquadSubHeader'", TextView.class);
    target.fitSquadDesctiption = Utils.findRequiredViewAsType(source, R.id.fitsquad_description, "field 'fitSquadDesctiption'", TextView.class);
    target.sessionPackLayout = Utils.findRequiredView(source, R.id.sessionPackLayout, "field 'sessionPackLayout'");
    target.sessionPackHeader = Utils.findRequiredViewAsType(source, R.id.sessionPackHeader, "field 'sessionPackHeader'", TextView.class);
    // The field name and the resource id differ here: sessionPackSubText is read from the
    // sessionpack_title view.
    target.sessionPackSubText = Utils.findRequiredViewAsType(source, R.id.sessionpack_title, "field 'sessionPackSubText'", TextView.class);
    target.sessionPackRecycler = Utils.findRequiredViewAsType(source, R.id.sessionPackRecycler, "field 'sessionPackRecycler'", RecyclerView.class);
    target.flexiMembershipLayout = Utils.findRequiredView(source, R.id.flexiMembershipLayout, "field 'flexiMembershipLayout'");
    target.flexiMembershipHeader = Utils.findRequiredViewAsType(source, R.id.flexiMembershipHeader, "field 'flexiMembershipHeader'", TextView.class);
    target.flexiMembershipAction = Utils.findRequiredViewAsType(source, R.id.flexiMembershipAction, "field 'flexiMembershipAction'", Button.class);
    // The layout must declare this custom section class, or a subclass of it, for the type check
    // to pass.
    target.successBannerSection = Utils.findRequiredViewAsType(source, R.id.success_banner_section, "field 'successBannerSection'", SuccessPageGenericBannerSection.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the target field can be cleared before the view fields are nulled
    // through the local.
    SuccessSummary target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. This drops the target's references
    // to the views, so the target no longer keeps the view tree alive after unbinding.
    target.header = null;
    target.message = null;
    target.fitcashAmount = null;
    target.firstStepMessage = null;
    target.swipeBtn = null;
    target.mainContent = null;
    target.noInternet = null;
    target.loader = null;
    target.imageForDialog = null;
    target.textForDialog = null;
    target.messageForDialog = null;
    target.detailsRecycler = null;
    target.fitcashMessage = null;
    target.fitsquadHeaderLayout = null;
    target.fitsquadLogo = null;
    target.fitSquadTitle = null;
    target.fitSquadSubHeader = null;
    target.fitSquadDesctiption = null;
    target.sessionPackLayout = null;
    target.sessionPackHeader = null;
    target.sessionPackSubText = null;
    target.sessionPackRecycler = null;
    target.flexiMembershipLayout = null;
    target.flexiMembershipHeader = null;
    target.flexiMembershipAction = null;
    target.successBannerSection = null;
  }
}
