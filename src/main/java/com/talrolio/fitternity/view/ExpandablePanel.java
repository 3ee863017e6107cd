package com.talrolio.fitternity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrolio.fitternity.R;

/**
 * A panel with a handle and a content view. A tap on the handle expands the content to its full
 * height or collapses it back to the collapsed height ({@code app:epCollapsedHeight}, 0 hides it).
 * The handle and content are the views named by {@code app:epHandle} and {@code app:epContent};
 * without them the first child is the content and the last child the handle. The panel starts
 * collapsed.
 */
public class ExpandablePanel extends LinearLayout {

    public interface OnExpandListener {
        void onExpand(View handle, View content);

        void onCollapse(View handle, View content);
    }

    private final int mHandleId;
    private final int mContentId;
    private int mCollapsedHeight;
    private boolean mExpanded = false;
    private View mHandle;
    private View mContent;
    private OnExpandListener mListener;

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, defStyleAttr, 0);
        mHandleId = a.getResourceId(R.styleable.ExpandablePanel_epHandle, View.NO_ID);
        mContentId = a.getResourceId(R.styleable.ExpandablePanel_epContent, View.NO_ID);
        mCollapsedHeight = a.getDimensionPixelSize(R.styleable.ExpandablePanel_epCollapsedHeight, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        reInflate();
    }

    /** Looks up the handle and the content again and shows the content in the current state. */
    public void reInflate() {
        mHandle = mHandleId != View.NO_ID ? findViewById(mHandleId) : getChildAt(getChildCount() - 1);
        mContent = mContentId != View.NO_ID ? findViewById(mContentId) : getChildAt(0);
        if (mHandle != null) {
            mHandle.setOnClickListener(v -> {
                if (mExpanded) {
                    collapse();
                } else {
                    expand();
                }
            });
        }
        applyState();
    }

    public void setCollapsedHeight(int collapsedHeight) {
        mCollapsedHeight = collapsedHeight;
        applyState();
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mListener = listener;
    }

    public void expand() {
        if (mExpanded) {
            return;
        }
        mExpanded = true;
        applyState();
        if (mListener != null) {
            mListener.onExpand(mHandle, mContent);
        }
    }

    public void collapse() {
        if (!mExpanded) {
            return;
        }
        mExpanded = false;
        applyState();
        if (mListener != null) {
            mListener.onCollapse(mHandle, mContent);
        }
    }

    private void applyState() {
        if (mContent == null || mContent.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        params.height = mExpanded ? ViewGroup.LayoutParams.WRAP_CONTENT : mCollapsedHeight;
        mContent.setLayoutParams(params);
    }
}
