/*
 * Wires the five view fields of CustomerRewardsListAdapter.ViewHolder to the views with matching
 * ids inside the item layout, and releases them again in unbind.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class CustomerRewardsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerRewardsListAdapter.ViewHolder target;

  public CustomerRewardsListAdapter$ViewHolder_ViewBinding(CustomerRewardsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing or the view is not of the
    // given type.
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'rewardName'", TextView.class);
    target.rewardDescription = Utils.findRequiredViewAsType(source, R.id.reward_description, "field 'rewardDescription'", TextView.class);
    target.rewardButton = Utils.findRequiredViewAsType(source, R.id.reward_action_button, "field 'rewardButton'", Button.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.couponRecycler = Utils.findRequiredViewAsType(source, R.id.couponRecycler, "field 'couponRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerRewardsListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardName = null;
    target.rewardDescription = null;
    target.rewardButton = null;
    target.quantity = null;
    target.couponRecycler = null;
  }
}
