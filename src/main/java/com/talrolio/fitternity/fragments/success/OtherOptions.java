/*
 * Shows the vendor list from the SUCCESS_RESULT argument and, when Skip is tapped, picks the step
 * that replaces this one. The next step goes into the same container as this fragment and onto the
 * back stack. It gets this fragment's argument Bundle unchanged, so later steps read the same
 * keys.
 */
package com.talrolio.fitternity.fragments.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.OtherOptionsAdapter;
import com.talrolio.fitternity.models.success.SuccessResponse;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Success page step after the summary: the vendors near the booked one ("SUCCESS_RESULT").
 * Skip goes on to the FitCash recommendations when the result has them, else to the conclusion,
 * and with neither leaves the success page.
 */
public class OtherOptions extends BaseFragment {

    @BindView(R.id.other_options_rv) RecyclerView otherOptionsRv;
    @BindView(R.id.skip) TextView skip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_options, container, false);
        ButterKnife.bind(this, view);
        // Null when there are no arguments or no SUCCESS_RESULT entry, so every later use checks
        // for it.
        SuccessResponse result = getArguments() == null ? null : getArguments().getParcelable("SUCCESS_RESULT");

        OtherOptionsAdapter adapter = new OtherOptionsAdapter();
        otherOptionsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        otherOptionsRv.setAdapter(adapter);
        // When there are no nearby vendors the adapter gets no data and the list stays empty.
        if (result != null && result.getNearByVendor() != null) adapter.setData(result.getNearByVendor());

        skip.setOnClickListener(v -> {
            Fragment next;
            // FitCash is tested first, so a result with both FitCash vendors and a conclusion goes
            // to FitCash. In the next test && binds before ||, so a bare "conclusion" argument is
            // enough even when result is null.
            if (result != null && result.getFitcashVendor() != null) {
                next = new FitCashRecommendation();
            } else if (result != null && result.getConclusion() != null || getArguments() != null && getArguments().containsKey("conclusion")) {
                next = new SuccessConclusion();
            } else {
                getActivity().onBackPressed();
                return;
            }
            // The same Bundle object is handed on, so SUCCESS_RESULT and conclusion reach the next
            // step.
            next.setArguments(getArguments());
            // The container id comes from this view's parent, so the next step fills the space
            // this fragment held, and Back returns here.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), next, "SELECT_FRIENDS").addToBackStack(null).commitAllowingStateLoss();
        });
        return view;
    }
}
