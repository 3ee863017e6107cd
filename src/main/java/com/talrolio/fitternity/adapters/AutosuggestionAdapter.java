/*
 * Lists Result suggestions by keyword in a RecyclerView and hands the tapped Result to an optional
 * AutosuggestionListener. setResults swaps in a new list and addData appends to the held one, and
 * both refresh every row. Each bound row gets a click handler that reads the item when it is
 * tapped.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rest.Result;

import java.util.ArrayList;
import java.util.List;

public class AutosuggestionAdapter extends RecyclerView.Adapter<AutosuggestionAdapter.ViewHolder> {

    /**
     * Starts empty, so no rows show before setResults or addData.
     */
    private List<Result> data = new ArrayList<>();
    AutosuggestionListener listener;

    public void setListener(AutosuggestionListener listener) {
        this.listener = listener;
    }

    /**
     * The old list, unless it is the caller's own, is cleared before the caller's list replaces
     * it, and addData then appends into the caller's list.
     */
    public void setResults(List<Result> data) {
        // Compared by reference, because clearing the list being passed in would leave the adapter
        // holding an empty list.
        if (this.data != data)
            this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<Result> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AutosuggestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_location_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AutosuggestionAdapter.ViewHolder holder, int position) {
        holder.locationText.setText(data.get(position).getKeyword());
        // The item is fetched by the bind-time position at tap time, so it reflects whatever the
        // list holds at that index then.
        holder.itemView.setOnClickListener((view) -> {
            // Taps are ignored while no listener is set.
            if (listener != null)
                listener.suggested(data.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recent_search_arrow_icon)
        ImageView recentSearchArrowIcon;

        @BindView(R.id.location_text)
        TextView locationText;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AutosuggestionListener {
        void suggested(Result result);
    }
}
