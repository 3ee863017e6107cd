/*
 * Shows a loader until setResults arrives, then either a no-results panel or the vendor list in
 * GuavaPassAdapter. Views are bound with ButterKnife in onCreateView and unbound in onDestroyView,
 * so setResults only works between those two calls.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.GuavaPassAdapter;
import com.talrolio.fitternity.models.guavapass.result.Results;

import java.util.ArrayList;

/**
 * Quick-book results list: vendors with their bookable categories, drawn by GuavaPassAdapter
 * from the Results handed to setResults. No screen of the app opens it.
 */
public class GuavaPassFragment extends Fragment {

    @BindView(R.id.guava_pass_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.guava_pass_loader)
    RelativeLayout loader;
    @BindView(R.id.guava_pass_noresult)
    RelativeLayout noResults;
    @BindView(R.id.no_internet_container)
    RelativeLayout noInternetLayout;

    /**
     * Kept from bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private final GuavaPassAdapter adapter = new GuavaPassAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guava_pass, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Starts in the loading state; this class never shows the no-internet panel.
        noInternetLayout.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        return view;
    }

    public void setResults(Results results) {
        loader.setVisibility(View.GONE);
        // Null results, a null list and an empty list all count as empty. For example, a Results
        // whose list is [] shows the no-results panel.
        boolean empty = results == null || results.getResultlist() == null || results.getResultlist().isEmpty();
        noResults.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The adapter gets its own copy, or an empty list, so an empty result clears earlier rows
        // and later changes to the Results list don't reach the adapter.
        adapter.setResultlists(empty ? new ArrayList<>() : new ArrayList<>(results.getResultlist()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
