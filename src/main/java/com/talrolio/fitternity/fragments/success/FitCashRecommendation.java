/*
 * Lists the vendors where FitCash can be spent, taken from the SuccessResponse in SUCCESS_RESULT.
 * Skip moves to SuccessConclusion with the same arguments when the response has a conclusion.
 * Without a conclusion or a response it triggers the activity's back press instead.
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
import com.talrolio.fitternity.adapters.FitCashRecommendationAdapter;
import com.talrolio.fitternity.models.success.SuccessResponse;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Success page step: vendors where the FitCash earned can be spent ("SUCCESS_RESULT"'s FitCash
 * vendors). Skip goes on to the conclusion, or leaves the success page when there is none.
 */
public class FitCashRecommendation extends BaseFragment {

    @BindView(R.id.other_options_rv) RecyclerView otherOptionsRv;
    @BindView(R.id.skip) TextView skip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitcash_recommendation, container, false);
        ButterKnife.bind(this, view);
        // The lambda below captures this local, so skip decides from the response read at view
        // creation.
        SuccessResponse result = getArguments() == null ? null : getArguments().getParcelable("SUCCESS_RESULT");

        FitCashRecommendationAdapter adapter = new FitCashRecommendationAdapter();
        otherOptionsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        otherOptionsRv.setAdapter(adapter);
        // The adapter gets data only when the vendor list is present; otherwise the list is empty.
        if (result != null && result.getFitcashVendor() != null) adapter.setData(result.getFitcashVendor());

        skip.setOnClickListener(v -> {
            // A missing response counts the same as a missing conclusion.
            if (result == null || result.getConclusion() == null) {
                getActivity().onBackPressed();
                return;
            }
            Fragment next = new SuccessConclusion();
            next.setArguments(getArguments());
            // Added to the back stack under the tag SuccessConclusion, so back returns to this
            // list. commitAllowingStateLoss lets the commit go ahead even after the state has been
            // saved.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), next, "SuccessConclusion").addToBackStack(null).commitAllowingStateLoss();
        });
        return view;
    }
}
