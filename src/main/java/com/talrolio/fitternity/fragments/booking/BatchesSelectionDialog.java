/*
 * Shows a modal list of batches grouped into expandable sections and reports the one the user
 * picks. The host first hands over the batch list and a listener through the setters.
 * onCreateDialog then inflates the layout, binds the views, wires the two buttons and builds the
 * RecyclerView around an adapter wrapped by an expandable item manager. On OK the adapter's
 * current selection and its name go to the listener and the dialog closes, while Cancel just
 * closes it.
 */
package com.talrolio.fitternity.fragments.booking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.BatchesSelectionAdapter;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.view.CustomStaggeredLayoutManager;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import java.util.ArrayList;
import java.util.List;

public class BatchesSelectionDialog extends DialogFragment implements TraceFieldInterface {

  /**
   * Starts empty, so the list shows nothing if setBatches is never called; the reference reaches
   * the adapter only when the dialog is created, so set it before showing the dialog.
   */
  List<BatchList> batches = new ArrayList<>();
  /**
   * Holds whatever Trace is passed to _nr_setTrace; nothing else in this class reads it.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    _nr_trace = trace;
  }
  @BindView(R.id.batchSelectionRV)
  RecyclerView recyclerView;
  @BindView(R.id.select_batch_btn)
  Button okay;
  @BindView(R.id.cancel_batch_btn)
  Button cancel;
  BatchSelectionListener listener;
  private RecyclerView.Adapter mWrappedAdapter;
  private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

  private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
  private RecyclerView.LayoutManager layoutManager;
  private BatchesSelectionAdapter adapter;

  public void setBatches(List<BatchList> batches) {
    this.batches = batches;
  }

  public void setListener(BatchSelectionListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(R.layout.batch_selection_dialog_fragment, null, false);
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    ButterKnife.bind(this, view);
    setupListeners();
    setupRecyclerView(savedInstanceState);
    return dialog;
  }

  private void setupListeners() {
    okay.setOnClickListener(v->{
        // With no adapter or no listener the tap is ignored silently, without even the toast.
        if(adapter!=null && listener!=null) {
          // A null selection keeps the dialog open and prompts the user instead of reporting
          // nothing.
          if (adapter.getSelectedBatch() != null) {
            listener.batchSelected(adapter.getSelectedBatch(), adapter.getBatchName());
            dismiss();
          } else {
            Toast.makeText(getActivity(), "Please select a batch.", Toast.LENGTH_SHORT).show();
          }
        }
    });

    cancel.setOnClickListener(v->{
        dismiss();
    });
  }

  private void setupRecyclerView(Bundle savedInstanceState) {
    layoutManager = new CustomStaggeredLayoutManager(getContext(), 1);
    // Created with no saved state, so the groups start from the expandAll call below rather than
    // from any earlier expansion.
    mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
    adapter = new BatchesSelectionAdapter(mRecyclerViewExpandableItemManager);
    adapter.setBatches(batches);

    Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

    mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);

    final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

    animator.setSupportsChangeAnimations(false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
    recyclerView.setItemAnimator(animator);
    recyclerView.setHasFixedSize(false);
    // The manager is attached only after the wrapped adapter is set, and every group is then
    // expanded so all batches are visible at once.
    mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
    mRecyclerViewExpandableItemManager.expandAll();
  }

  public interface BatchSelectionListener {
    void batchSelected(BatchList batch, String batchName);
  }

}
