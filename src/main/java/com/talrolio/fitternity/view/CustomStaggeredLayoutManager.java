package com.talrolio.fitternity.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list layout manager whose own scrolling can be switched off, for lists that sit inside a
 * scrolling page and move with it.
 */
public class CustomStaggeredLayoutManager extends LinearLayoutManager {
    private boolean mScrollEnabled = true;

    public CustomStaggeredLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && super.canScrollHorizontally();
    }
}
