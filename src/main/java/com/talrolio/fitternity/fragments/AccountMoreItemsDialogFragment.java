/*
 * Shows a bottom sheet of extra account options, reports the tapped one to a Listener as an
 * integer code, then closes itself. onCreateView inflates the layout and binds the annotated
 * views. onViewCreated shows or hides the notifications and fitness rows from stored preferences,
 * and onDestroyView releases the bindings. setListener must be called before a tap has any effect,
 * and onDetach clears the listener.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

public class AccountMoreItemsDialogFragment extends RoundedBottomSheetDialogFragment {

    Unbinder unbinder;
    /**
     * Receives the chosen option code; while it is null, taps are ignored and the sheet stays
     * open.
     */
    private Listener mListener;


    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    @BindView(R.id.rate_app_item)
    LinearLayout rateApp;
    @BindView(R.id.about_us_item)
    LinearLayout aboutUs;
    @BindView(R.id.privacy_policy)
    LinearLayout privacyPolicy;
    @BindView(R.id.notifications_item)
    LinearLayout notificationItem;
    @BindView(R.id.fitness_item)
    View fitnessItem;
    @BindView(R.id.membership_item)
    View membershipItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A stored user id of -1 hides the notifications row; any other id shows it.
        if(SharedPreferenceUtils.getInstance(getContext()).getUserId() == -1) {
            notificationItem.setVisibility(View.GONE);

        } else {
            notificationItem.setVisibility(View.VISIBLE);
        }

        // A missing SHOW_TRACKER key counts as false, which hides the fitness row.
        if (SharedPreferenceUtils.getInstance(getContext()).getBooleanValueFromKey("SHOW_TRACKER", false)) {
            fitnessItem.setVisibility(View.VISIBLE);
        } else {
            fitnessItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after the view is destroyed; calling unbind a second time on the
        // same binding throws.
        unbinder.unbind();
    }

    /**
     * Every id listed must exist in the inflated layout, because these click bindings are
     * required.
     */
    @OnClick({R.id.fitness_item, R.id.about_us_item, R.id.privacy_policy, R.id.notifications_item, R.id.favorites_item, R.id.my_bookings_item,
    R.id.membership_item, R.id.reviews_item, R.id.rewards_item, R.id.promo_item, R.id.offer_policy, R.id.session_packs_item, R.id.rate_app_item})
    public void selectOptions(View view) {
        if (mListener == null) {
            return;
        }
        int optionSelected;
        // Each id maps to a fixed code; for example, a tap on privacy_policy sends 98. An id not
        // handled here sends 0, the same code as favorites, after printing a line to standard
        // output.
        switch (view.getId()) {
            case R.id.about_us_item:
                optionSelected = 9;
                break;
            case R.id.privacy_policy:
                optionSelected = 98;
                break;
            case R.id.notifications_item:
                optionSelected = 7;
                break;
            case R.id.membership_item:
                optionSelected = 2;
                break;
            case R.id.rewards_item:
                optionSelected = 3;
                break;
            case R.id.reviews_item:
                optionSelected = 4;
                break;
            case R.id.my_bookings_item:
                optionSelected = 1;
                break;
            case R.id.promo_item:
                optionSelected = 11;
                break;
            case R.id.favorites_item:
                optionSelected = 0;
                break;
            case R.id.rate_app_item:
                optionSelected = 99;
                break;
            case R.id.offer_policy:
                optionSelected = 92;
                break;
            case R.id.session_packs_item:
                optionSelected = 93;
                break;
            case R.id.fitness_item:
                optionSelected = 95;
                break;
            default:
                optionSelected = 0;
                System.out.println("Galat hai ye");
                break;
        }
        // The listener runs before dismiss, so it is called while the sheet is still showing.
        mListener.onItemClicked(optionSelected);
        dismiss();
    }

    public interface Listener {
        void onItemClicked(int optionSelected);
    }

}
