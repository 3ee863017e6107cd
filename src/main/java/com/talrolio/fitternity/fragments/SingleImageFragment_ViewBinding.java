/*
 * Binds the ViewPager with id singleImagePager into a SingleImageFragment's field and nulls it
 * again on unbind, which throws if called a second time.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class SingleImageFragment_ViewBinding implements Unbinder {
    private SingleImageFragment target;

    public SingleImageFragment_ViewBinding(SingleImageFragment target, View source) {
        this.target = target;

        target.mSingleImagePager = Utils.findRequiredViewAsType(source, R.id.singleImagePager, "field 'mSingleImagePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SingleImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field marks this binding as spent, so a repeated unbind fails
        // at the check above.
        this.target = null;

        target.mSingleImagePager = null;
    }
}
