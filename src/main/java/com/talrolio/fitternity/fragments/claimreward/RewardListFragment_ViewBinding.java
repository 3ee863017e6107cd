/*
 * Binds the fragment's reward list and reward text views into its fields from a root view, and
 * clears those fields on unbind. The constructor must run before unbind, and unbind can succeed
 * only once.
 */
package com.talrolio.fitternity.fragments.claimreward;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class RewardListFragment_ViewBinding implements Unbinder {
    private RewardListFragment target;

    public RewardListFragment_ViewBinding(RewardListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error message.
        target.rewardList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rewardList'", RecyclerView.class);
        target.rewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'rewardText'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardListFragment target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardList = null;
        target.rewardText = null;
    }
}
