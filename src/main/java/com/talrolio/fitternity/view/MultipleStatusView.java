package com.talrolio.fitternity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrolio.fitternity.R;

/**
 * Holds a screen's content (its children from the layout) and shows one state at a time: the
 * content, a loading spinner, an empty message or an error message. It starts on the content.
 */
public class MultipleStatusView extends FrameLayout {
    private View mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = addStatusView(new ProgressBar(getContext()));
        }
        show(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = addMessageView(R.string.msv_empty_text);
        }
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = addMessageView(R.string.msv_error_text);
        }
        show(mErrorView);
    }

    private TextView addMessageView(int textRes) {
        TextView message = new TextView(getContext());
        message.setText(textRes);
        message.setGravity(Gravity.CENTER);
        return addStatusView(message);
    }

    private <T extends View> T addStatusView(T view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** Shows statusView alone, or with statusView null every child that is not a status view. */
    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatusView = child == mLoadingView || child == mEmptyView || child == mErrorView;
            boolean visible = statusView == null ? !isStatusView : child == statusView;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
