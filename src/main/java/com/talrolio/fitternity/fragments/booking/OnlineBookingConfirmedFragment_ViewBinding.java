/*
 * Connects the annotated view fields of OnlineBookingConfirmedFragment to the inflated layout, and
 * clears them again. The constructor looks up each id in the given root view and assigns the typed
 * result to the matching field, and unbind sets the same fields back to null. ButterKnife.bind in
 * the fragment's onCreateView creates this object, so binding happens after inflation and before
 * any bound field is read.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OnlineBookingConfirmedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; afterwards null marks the bindings as cleared.
   */
  private OnlineBookingConfirmedFragment target;

  public OnlineBookingConfirmedFragment_ViewBinding(OnlineBookingConfirmedFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or its view has another type, so the
    // layout and the field declarations must match. The quoted names appear only in that error
    // message.
    target.thanksTitle = Utils.findRequiredViewAsType(source, R.id.thanks_title, "field 'thanksTitle'", TextView.class);
    target.confirmMessage = Utils.findRequiredViewAsType(source, R.id.confirm_message, "field 'confirmMessage'", TextView.class);
    target.freeTrialStepsLayout = Utils.findRequiredViewAsType(source, R.id.free_trial_steps, "field 'freeTrialStepsLayout'", LinearLayout.class);
    target.tvStepone = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStepone'", TextView.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStepThree'", TextView.class);
    target.tvStepFour = Utils.findRequiredViewAsType(source, R.id.tv_step_four, "field 'tvStepFour'", TextView.class);
    target.tvStepFive = Utils.findRequiredViewAsType(source, R.id.tv_step_five, "field 'tvStepFive'", TextView.class);
    target.tvStepSix = Utils.findRequiredViewAsType(source, R.id.tv_step_six, "field 'tvStepSix'", TextView.class);
    target.imageStepone = Utils.findRequiredViewAsType(source, R.id.image_step_one, "field 'imageStepone'", ImageView.class);
    target.imageStepTwo = Utils.findRequiredViewAsType(source, R.id.image_step_two, "field 'imageStepTwo'", ImageView.class);
    target.imageStepThree = Utils.findRequiredViewAsType(source, R.id.image_step_three, "field 'imageStepThree'", ImageView.class);
    target.imageStepFour = Utils.findRequiredViewAsType(source, R.id.image_step_four, "field 'imageStepFour'", ImageView.class);
    target.imageStepFive = Utils.findRequiredViewAsType(source, R.id.image_step_five, "field 'imageStepFive'", ImageView.class);
    target.imageStepSix = Utils.findRequiredViewAsType(source, R.id.image_step_six, "field 'imageStepSix'", ImageView.class);
    target.rlStepone = Utils.findRequiredViewAsType(source, R.id.rl_step_one, "field 'rlStepone'", RelativeLayout.class);
    target.rlStepTwo = Utils.findRequiredViewAsType(source, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
    target.rlStepThree = Utils.findRequiredViewAsType(source, R.id.rl_step_three, "field 'rlStepThree'", RelativeLayout.class);
    target.rlStepFour = Utils.findRequiredViewAsType(source, R.id.rl_step_four, "field 'rlStepFour'", RelativeLayout.class);
    target.rlStepFive = Utils.findRequiredViewAsType(source, R.id.rl_step_five, "field 'rlStepFive'", RelativeLayout.class);
    target.rlStepSix = Utils.findRequiredViewAsType(source, R.id.rl_step_six, "field 'rlStepSix'", RelativeLayout.class);
    target.inviteSkip = Utils.findRequiredViewAsType(source, R.id.invite_friend_skip, "field 'inviteSkip'", TextView.class);
    target.inviteFriendsInfo = Utils.findRequiredViewAsType(source, R.id.invite_friends_info_layout, "field 'inviteFriendsInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineBookingConfirmedFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding object cannot clear or reuse the fragment
    // again.
    this.target = null;

    // Nulling each field lets the views be released; the fragment must not touch them after this,
    // and new bindings need a fresh bind call.
    target.thanksTitle = null;
    target.confirmMessage = null;
    target.freeTrialStepsLayout = null;
    target.tvStepone = null;
    target.tvStepTwo = null;
    target.tvStepThree = null;
    target.tvStepFour = null;
    target.tvStepFive = null;
    target.tvStepSix = null;
    target.imageStepone = null;
    target.imageStepTwo = null;
    target.imageStepThree = null;
    target.imageStepFour = null;
    target.imageStepFive = null;
    target.imageStepSix = null;
    target.rlStepone = null;
    target.rlStepTwo = null;
    target.rlStepThree = null;
    target.rlStepFour = null;
    target.rlStepFive = null;
    target.rlStepSix = null;
    target.inviteSkip = null;
    target.inviteFriendsInfo = null;
  }
}
