/*
 * Binds RewardInfoDialogFragment's image, texts and reward list, and routes debounced clicks: the
 * close icon goes to close and the avail button to availReward, each receiving the clicked view.
 * Both clickable views are also fragment fields, cast with a type check, and are kept in view and
 * view2 so unbind can detach their listeners. unbind nulls every field and works only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class RewardInfoDialogFragment_ViewBinding implements Unbinder {
  private RewardInfoDialogFragment target;

  private View view;

  private View view2;

  public RewardInfoDialogFragment_ViewBinding(final RewardInfoDialogFragment target, View source) {
    this.target = target;

    // This local shadows the field during setup; the assignment below copies it into the field, so
    // unbind can reach the close view's listener.
    View view;
    view = Utils.findRequiredView(source, R.id.close_image, "field 'closeImage' and method 'close'");
    target.closeImage = Utils.castView(view, R.id.close_image, "field 'closeImage'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'subText'", TextView.class);
    target.rewardItemsRv = Utils.findRequiredViewAsType(source, R.id.reward_items_rv, "field 'rewardItemsRv'", RecyclerView.class);
    // One lookup serves both the availReward field and its click handler.
    view2 = Utils.findRequiredView(source, R.id.avail_reward, "field 'availReward' and method 'availReward'");
    target.availReward = Utils.castView(view2, R.id.avail_reward, "field 'availReward'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.availReward(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImage = null;
    target.image = null;
    target.title = null;
    target.subText = null;
    target.rewardItemsRv = null;
    target.availReward = null;

    // Detaching both listeners drops the references their anonymous classes keep to the dialog
    // fragment.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
