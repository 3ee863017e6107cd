/*
 * Binds the slot picker's toolbar views, month label, pager and tabs to the activity's fields by
 * id from a root view, and clears them again on unbind.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineBookingTimeSlotActivity_ViewBinding implements Unbinder {
    private OnlineBookingTimeSlotActivity target;

    public OnlineBookingTimeSlotActivity_ViewBinding(OnlineBookingTimeSlotActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineBookingTimeSlotActivity_ViewBinding(OnlineBookingTimeSlotActivity target, View source) {
        this.target = target;

        // The back arrow and the month label are optional lookups and end up null when their ids
        // are absent, a case the activity's try/catch blocks absorb. The other three lookups are
        // required.
        target.imageViewBack = Utils.findOptionalViewAsType(source, R.id.imgBackArrow, "field 'imageViewBack'", ImageView.class);
        target.toolbarTile = Utils.findRequiredViewAsType(source, R.id.tvToolBarText, "field 'toolbarTile'", TextView.class);
        target.mMonthName = Utils.findOptionalViewAsType(source, R.id.month_name, "field 'mMonthName'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        OnlineBookingTimeSlotActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBack = null;
        target.toolbarTile = null;
        target.mMonthName = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
