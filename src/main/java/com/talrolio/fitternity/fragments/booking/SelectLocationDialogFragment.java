/*
 * Shows a filterable list of locations and reports the one tapped. setData copies the caller's
 * list into locations before the dialog shows. onCreateView binds the views, shows the whole list
 * through an empty filter, and filters again on every text change. filter rebuilds shown from
 * locations, and the inner adapter reads only shown, so row positions always index into the
 * current filtered list. A tapped row passes its text to the listener, if one is set, and
 * dismisses the dialog.
 */
package com.talrolio.fitternity.fragments.booking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Picks one delivery location from the list given in setData; the filter box narrows the list to
 * the names containing its text (ignoring case). The pick goes to the listener and closes the
 * dialog.
 */
public class SelectLocationDialogFragment extends DialogFragment {

    @BindView(R.id.locationRecycler) RecyclerView locationRecycler;
    @BindView(R.id.edit_query) EditText filterLocation;

    /**
     * Both lists are final and are cleared and refilled instead of replaced, so the adapter always
     * reads the same shown list.
     */
    private final List<String> locations = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private OnLocationSelectedListener listener;

    public interface OnLocationSelectedListener {
        void onLocationSelected(String location);
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the dialog; null
     * leaves it empty. Rows update only on the next filter call.
     */
    public void setData(List<String> locations) {
        this.locations.clear();
        if (locations != null) this.locations.addAll(locations);
    }

    public void setListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_location_dialog, container, false);
        ButterKnife.bind(this, view);
        LocationAdapter adapter = new LocationAdapter();
        locationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        locationRecycler.setAdapter(adapter);
        // An empty query matches every entry, because any string contains "", so all locations
        // show at first.
        filter("", adapter);
        filterLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, with the full current text.
                filter(s.toString(), adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    private void filter(String query, LocationAdapter adapter) {
        shown.clear();
        for (String location : locations) {
            // The query is trimmed and lower-cased against the lower-cased name: "  park " matches
            // "North Park" and "Parkside", and a query of only spaces matches everything.
            if (location.toLowerCase().contains(query.trim().toLowerCase())) shown.add(location);
        }
        // The whole list is redrawn, since shown can shrink or grow by any amount.
        adapter.notifyDataSetChanged();
    }

    private class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's single-line row has a TextView as its root, which the cast in
            // onBindViewHolder relies on.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String location = shown.get(position);
            ((TextView) holder.itemView).setText(location);
            // The row's text is captured at bind time; with no listener set, a tap just closes the
            // dialog.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onLocationSelected(location);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
