/*
 * Shows an overlay: tapping the blank area removes it, and tapping the review row removes it and
 * then notifies the host activity, but only if the host implements OnQuickMenuListener.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;

/**
 * A quick-actions overlay: tapping the empty area closes it, "write a review" asks the host to
 * start one. No screen of the app opens it.
 */
public class QuickMenu extends Fragment {

    public interface OnQuickMenuListener {
        void onWriteReview();
    }

    @BindView(R.id.quick_menu_empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.quick_menu_write_review)
    LinearLayout reviewLayout;
    @BindView(R.id.rl_quick_menu)
    RelativeLayout rlQuickMenu;

    /**
     * Kept so the bound views can be released in onDestroyView.
     */
    Unbinder unbinder;
    private OnQuickMenuListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnQuickMenuListener) {
            mListener = (OnQuickMenuListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.quick_menu_empty_layout)
    void goBack(View view) {
        // Removes this fragment from the manager that holds it; no back stack entry is involved.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @OnClick(R.id.quick_menu_write_review)
    void writeReview(View view) {
        // The overlay is removed first and the host is told afterwards; because commit is
        // asynchronous, the callback runs before the fragment is actually gone.
        goBack(view);
        if (mListener != null) mListener.onWriteReview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is destroyed, so the fields stop pointing at dead views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
