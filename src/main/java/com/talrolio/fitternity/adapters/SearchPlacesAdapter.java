/*
 * Lists place names as search result rows, handing each row's text to SearchResultHolder and its
 * container view to AnimationHelper on bind. The caller's list is stored and changed in place:
 * addStrings appends with per-item insert notices, and setStrings replaces the contents.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.SearchResultHolder;
import com.talrolio.fitternity.utils.AnimationHelper;

import java.util.ArrayList;

public class SearchPlacesAdapter extends RecyclerView.Adapter<SearchResultHolder> {

    private ArrayList<String> strings;
    /**
     * Starts at -1, is passed to AnimationHelper.setAnimation on each bind and is replaced by what
     * it returns.
     */
    private int lastPosition = -1;
    private Context mContext;

    public SearchPlacesAdapter(Context context, ArrayList<String> strings) {
        this.mContext = context;
        this.strings = strings;
    }

    /**
     * Each appended string notifies its own insert at the new last index. For example, with 3
     * items, adding two notifies index 3 and then index 4.
     */
    public void addStrings(ArrayList<String> newStrings) {
        for (int i = 0; i < newStrings.size(); i++) {
            strings.add(newStrings.get(i));
            notifyItemInserted(strings.size() - 1);
        }
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item_layout, parent, false);
        return new SearchResultHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        holder.setPlaceText(strings.get(position));
        lastPosition = AnimationHelper.setAnimation(holder.getContainerView(), position, lastPosition, mContext);
    }

    public ArrayList<String> getStrings() {
        return strings;
    }

    /**
     * The list is cleared without a removal notice. The first item added then triggers a full
     * refresh that also covers the cleared rows, and later items notify single inserts. An empty
     * input notifies a full refresh.
     */
    public void setStrings(ArrayList<String> newStrings) {
        strings.clear();
        for (String category : newStrings) {
            strings.add(category);
            if (strings.size() == 1)
                notifyDataSetChanged();
            else
                notifyItemInserted(strings.size() - 1);
        }
        if (strings.isEmpty())
            notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(SearchResultHolder holder) {
        // Stops any running animation on a row as it leaves the window, so the animation does not
        // continue after detach.
        holder.getContainerView().clearAnimation();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return strings != null ? strings.size() : 0;
    }
}
