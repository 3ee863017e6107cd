/*
 * Bottom sheet that shows a service name and its batch schedule in an expandable list. Callers set
 * the batches and the name before the view is created. onCreateView binds views, shows the name
 * and builds the list from whatever batches are held at that moment, so setter calls after that do
 * not change a sheet already shown.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.ScheduleAdapter;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.view.CustomStaggeredLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDialog extends BottomSheetDialogFragment {
    @BindView(R.id.scheduleRV)
    RecyclerView recyclerView;
    @BindView(R.id.serviceName)
    TextView serviceNameTV;
    /**
     * Defaults to an empty list and an empty name, so the sheet can be shown without calling the
     * setters.
     */
    List<BatchList> batches = new ArrayList<>();
    private ScheduleAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView.Adapter mWrappedAdapter;
    String serviceName = "";

    public void setBatches(List<BatchList> batches) {
        this.batches = batches;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout params come from the bottom sheet
        // rather than from container.
        View view = inflater.inflate(R.layout.schedule_dialog_fragment, null, false);
        ButterKnife.bind(this, view);
        serviceNameTV.setText(serviceName);
        setupRecyclerView();
        return view;
    }

    /**
     * Sets up the expandable schedule list with all batch groups expanded.
     */
    private void setupRecyclerView() {

        layoutManager = new CustomStaggeredLayoutManager(getContext(), LinearLayoutManager.VERTICAL);

        // No saved state is passed, so the expansion state is not restored; each view creation
        // starts fresh and expandAll opens every group.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);


        adapter = new ScheduleAdapter(mRecyclerViewExpandableItemManager);

        adapter.setBatches(batches);

        // The RecyclerView must be given this wrapped adapter; the expandable manager maps group
        // and child positions through it.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // With change animations off, an updated row is redrawn in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);

        // Set layout manager
        recyclerView.setLayoutManager(layoutManager);
        // Set adapter
        recyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        // Attach after the adapter and layout manager are set; expandAll runs only after attach,
        // so it acts on the attached list.
        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        mRecyclerViewExpandableItemManager.expandAll();
    }


}
