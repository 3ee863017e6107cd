/*
 * Fills the thirty-seven view fields of a TrailsHolder from its row layout and clears them again.
 * The constructor resolves each id against the source view and casts the result to the field's
 * declared type. unbind sets the same fields to null. A field added to TrailsHolder needs a
 * matching line in both methods; otherwise it stays null after binding or keeps its view after
 * unbind.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.card.MaterialCardView;

public class TrailsHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear; null marks the binding as already released.
   */
  private TrailsHolder target;

  public TrailsHolder_ViewBinding(TrailsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view is not of the given class.
    // The quoted text names the field in that message, so it must match the field for errors to
    // point at the right place.
    target.fitnessVendorName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'fitnessVendorName'", TextView.class);
    target.fitnessVendorArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'fitnessVendorArea'", TextView.class);
    target.fitnessVendorAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'fitnessVendorAddress'", TextView.class);
    target.fitnessVendorRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'fitnessVendorRating'", TextView.class);
    target.trialType = Utils.findRequiredViewAsType(source, R.id.tvTrialType, "field 'trialType'", TextView.class);
    target.trailDate = Utils.findRequiredViewAsType(source, R.id.trail_date, "field 'trailDate'", TextView.class);
    target.trailTime = Utils.findRequiredViewAsType(source, R.id.trail_time, "field 'trailTime'", TextView.class);
    // Buttons are cast to Button, so the layout must declare a Button or a subclass under these
    // ids.
    target.buyMembership = Utils.findRequiredViewAsType(source, R.id.buy_membership, "field 'buyMembership'", Button.class);
    target.reviewButton = Utils.findRequiredViewAsType(source, R.id.review_button, "field 'reviewButton'", Button.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", Button.class);
    // The llTags id resolves to a TextView here, matching the field type rather than the id's
    // name.
    target.tag = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'tag'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    target.tvFriendSelected = Utils.findRequiredViewAsType(source, R.id.tv_friendSelected, "field 'tvFriendSelected'", TextView.class);
    // Separators use findRequiredView without a cast, so any view type is accepted; only presence
    // is checked.
    target.seperator1 = Utils.findRequiredView(source, R.id.seperator1, "field 'seperator1'");
    // The order here differs from the field order but does not matter, since each lookup is
    // independent of the others.
    target.seperator4 = Utils.findRequiredView(source, R.id.seperator4, "field 'seperator4'");
    // Friend slot containers are cast to RelativeLayout, and each is followed by its name and
    // number texts.
    target.rlFriendSelected1 = Utils.findRequiredViewAsType(source, R.id.rl_friendSelected1, "field 'rlFriendSelected1'", RelativeLayout.class);
    target.tvFriendName1 = Utils.findRequiredViewAsType(source, R.id.tv_friendName1, "field 'tvFriendName1'", TextView.class);
    target.tvFriendNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_friendNumber1, "field 'tvFriendNumber1'", TextView.class);
    target.seperator2 = Utils.findRequiredView(source, R.id.seperator2, "field 'seperator2'");
    target.rlFriendSelected2 = Utils.findRequiredViewAsType(source, R.id.rl_friendSelected2, "field 'rlFriendSelected2'", RelativeLayout.class);
    target.tvFriendName2 = Utils.findRequiredViewAsType(source, R.id.tv_friendName2, "field 'tvFriendName2'", TextView.class);
    target.tvFriendNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_friendNumber2, "field 'tvFriendNumber2'", TextView.class);
    target.seperator3 = Utils.findRequiredView(source, R.id.seperator3, "field 'seperator3'");
    target.rlFriendSelected3 = Utils.findRequiredViewAsType(source, R.id.rl_friendSelected3, "field 'rlFriendSelected3'", RelativeLayout.class);
    target.tvFriendName3 = Utils.findRequiredViewAsType(source, R.id.tv_friendName3, "field 'tvFriendName3'", TextView.class);
    target.tvFriendNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_friendNumber3, "field 'tvFriendNumber3'", TextView.class);
    // The time_slot_container id maps to the trialSlotLayout field; the names differ, so trace it
    // by id.
    target.trialSlotLayout = Utils.findRequiredViewAsType(source, R.id.time_slot_container, "field 'trialSlotLayout'", RelativeLayout.class);
    target.overlayImage = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'overlayImage'", ImageView.class);
    target.upComingSessionUnlockBtn = Utils.findRequiredViewAsType(source, R.id.upComingSessionUnlockBtn, "field 'upComingSessionUnlockBtn'", TextView.class);
    target.upComingSessionCancelBtn = Utils.findRequiredViewAsType(source, R.id.upComingSessionCancelBtn, "field 'upComingSessionCancelBtn'", TextView.class);
    // The card wrappers must be MaterialCardView instances, separate from the TextView buttons
    // bound above.
    target.upComingSessionCancelBtnCard = Utils.findRequiredViewAsType(source, R.id.upComingSessionCancelBtnCard, "field 'upComingSessionCancelBtnCard'", MaterialCardView.class);
    target.upComingSessionUnlockBtnCard = Utils.findRequiredViewAsType(source, R.id.upComingSessionUnlockBtnCard, "field 'upComingSessionUnlockBtnCard'", MaterialCardView.class);
    target.unlockCancelSessionBtnLayout = Utils.findRequiredViewAsType(source, R.id.unlockCancelSessionBtnLayout, "field 'unlockCancelSessionBtnLayout'", LinearLayout.class);
    target.upComingSessionId = Utils.findRequiredViewAsType(source, R.id.upComingSessionID, "field 'upComingSessionId'", TextView.class);
    // The id keeps its spelling upComingSessiomJoinBtn; renaming it in the layout needs the same
    // change here.
    target.upComingSessionJoinBtn = Utils.findRequiredViewAsType(source, R.id.upComingSessiomJoinBtn, "field 'upComingSessionJoinBtn'", TextView.class);
    target.upComingSessionJoinBtnCard = Utils.findRequiredViewAsType(source, R.id.upComingSessionJoinBtnCard, "field 'upComingSessionJoinBtnCard'", MaterialCardView.class);
    // Last lookup; if any earlier lookup threw, the holder is left partly bound with only the
    // fields assigned before it.
    target.upcomingSessionJoinunlockLayout = Utils.findRequiredViewAsType(source, R.id.upcomingSessionJoinunlockLayout, "field 'upcomingSessionJoinunlockLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrailsHolder target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the holder while the
    // holder's fields are released.
    this.target = null;

    // Setting each field to null makes the holder drop its references to the row's views; this
    // list matches the constructor's assignments one for one.
    target.fitnessVendorName = null;
    target.fitnessVendorArea = null;
    target.fitnessVendorAddress = null;
    target.fitnessVendorRating = null;
    target.trialType = null;
    target.trailDate = null;
    target.trailTime = null;
    target.buyMembership = null;
    target.reviewButton = null;
    target.viewDetails = null;
    target.tag = null;
    target.noteText = null;
    target.tvFriendSelected = null;
    target.seperator1 = null;
    target.seperator4 = null;
    target.rlFriendSelected1 = null;
    target.tvFriendName1 = null;
    target.tvFriendNumber1 = null;
    target.seperator2 = null;
    target.rlFriendSelected2 = null;
    target.tvFriendName2 = null;
    target.tvFriendNumber2 = null;
    target.seperator3 = null;
    target.rlFriendSelected3 = null;
    target.tvFriendName3 = null;
    target.tvFriendNumber3 = null;
    target.trialSlotLayout = null;
    target.overlayImage = null;
    target.upComingSessionUnlockBtn = null;
    target.upComingSessionCancelBtn = null;
    target.upComingSessionCancelBtnCard = null;
    target.upComingSessionUnlockBtnCard = null;
    target.unlockCancelSessionBtnLayout = null;
    target.upComingSessionId = null;
    target.upComingSessionJoinBtn = null;
    target.upComingSessionJoinBtnCard = null;
    target.upcomingSessionJoinunlockLayout = null;
  }
}
