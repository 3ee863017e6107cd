/*
 * Binds the views of BookTrialSlotActivity by id for ButterKnife. The two-argument constructor
 * looks up five required views in source and stores them in the activity's fields, and unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.tabs.TabLayout;

public class BookTrialSlotActivity_ViewBinding implements Unbinder {
    private BookTrialSlotActivity target;

    public BookTrialSlotActivity_ViewBinding(BookTrialSlotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookTrialSlotActivity_ViewBinding(BookTrialSlotActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when an id is missing or its
        // view has another type.
        target.toolbarTile = Utils.findRequiredViewAsType(source, R.id.tvToolBarText, "field 'toolbarTile'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_onlyOnFitternity, "field 'tvDate'", TextView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BookTrialSlotActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTile = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.tvDate = null;
        target.loader = null;
    }
}
