/*
 * Binds seventeen views of a DidNotAttend instance: ten option TextViews, three CardView reason
 * panels, the header icon, title and message, and one positive Button. The constructor resolves
 * each id under source in turn, and a missing or mistyped view stops binding at that line with
 * IllegalStateException. unbind() reads and clears the shared target reference, then nulls the
 * same seventeen fields, so it succeeds once per binding object.
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class DidNotAttend_ViewBinding implements Unbinder {
  private DidNotAttend target;

  public DidNotAttend_ViewBinding(DidNotAttend target, View source) {
    this.target = target;

    // Options, cards and header views are bound in a mixed order. The order does not change the
    // result, since each lookup only reads source and sets one field.
    target.optionBusy = Utils.findRequiredViewAsType(source, R.id.option_busy, "field 'optionBusy'", TextView.class);
    target.optionWantMembership = Utils.findRequiredViewAsType(source, R.id.option_want_membership, "field 'optionWantMembership'", TextView.class);
    target.optionOthers = Utils.findRequiredViewAsType(source, R.id.option_others, "field 'optionOthers'", TextView.class);
    target.optionNotInterested = Utils.findRequiredViewAsType(source, R.id.option_not_interested, "field 'optionNotInterested'", TextView.class);
    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.didNotAttendReasonsCard = Utils.findRequiredViewAsType(source, R.id.did_not_attend_reasons_card, "field 'didNotAttendReasonsCard'", CardView.class);
    target.optionDidNotLike = Utils.findRequiredViewAsType(source, R.id.option_did_not_like, "field 'optionDidNotLike'", TextView.class);
    target.optionBought = Utils.findRequiredViewAsType(source, R.id.option_bought, "field 'optionBought'", TextView.class);
    target.optionBetterExperience = Utils.findRequiredViewAsType(source, R.id.option_better_experience, "field 'optionBetterExperience'", TextView.class);
    target.optionBatchTiming = Utils.findRequiredViewAsType(source, R.id.option_batch_timing, "field 'optionBatchTiming'", TextView.class);
    target.notInterestedReasonsCard = Utils.findRequiredViewAsType(source, R.id.not_interested_reasons_card, "field 'notInterestedReasonsCard'", CardView.class);
    // Only a positive Button is bound for this target; no field here is filled from
    // notification_negative_btn.
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    target.optionExploreMore = Utils.findRequiredViewAsType(source, R.id.option_explore_more, "field 'optionExploreMore'", TextView.class);
    target.optionMoreInformation = Utils.findRequiredViewAsType(source, R.id.option_more_information, "field 'optionMoreInformation'", TextView.class);
    target.stillEvaluatingReasonsCard = Utils.findRequiredViewAsType(source, R.id.still_evaluating_reasons_card, "field 'stillEvaluatingReasonsCard'", CardView.class);
  }

  @Override
  public void unbind() {
    DidNotAttend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind() the target holds none
    // of the ten options, three cards or header views.
    target.optionBusy = null;
    target.optionWantMembership = null;
    target.optionOthers = null;
    target.optionNotInterested = null;
    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.didNotAttendReasonsCard = null;
    target.optionDidNotLike = null;
    target.optionBought = null;
    target.optionBetterExperience = null;
    target.optionBatchTiming = null;
    target.notInterestedReasonsCard = null;
    target.notificationPositiveBtn = null;
    target.optionExploreMore = null;
    target.optionMoreInformation = null;
    target.stillEvaluatingReasonsCard = null;
  }
}
