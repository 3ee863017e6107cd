/*
 * Shows search results as rows with a meal name, a vendor name and a book button. A tap on the
 * button hands that row's Resultlist to the BookMealListener registered through setMealListener.
 * Rows are only ever appended, through the two add overloads, and each append redraws the whole
 * list. The listener has to be set before any tap, since onClick calls it without a check.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult.Resultlist;

import java.util.ArrayList;
import java.util.List;

public class HealthyTiffinClaimSearchResultsAdapter extends RecyclerView.Adapter<HealthyTiffinClaimSearchResultsAdapter.ViewHolder> {

    private List<Resultlist> resultLists = new ArrayList<>();
    BookMealListener mealListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.healthy_tiffin_claim_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The meal label comes from the nested object's name and the vendor label from its finder
        // name; both are read again from the list on every bind.
        holder.mealType.setText(getItem(position).getObject().getName());
        holder.vendor.setText(getItem(position).getObject().getFindername());
        holder.bookMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; because rows are only appended,
                // a captured position keeps pointing at the same item.
                mealListener.bookMeal(getItem(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list starts empty and is never replaced, so the count is its plain size.
        return resultLists.size();


    }

    private Resultlist getItem(int position) {
        return resultLists.get(position);
    }

    /**
     * Appends rather than replaces, so passing the same results twice shows every row twice.
     */
    public void add(List<Resultlist> resultlists) {
        resultLists.addAll(resultlists);
        notifyDataSetChanged();
    }

    public void add(Resultlist resultlist) {
        resultLists.add(resultlist);
        notifyDataSetChanged();
    }

    /**
     * Looks up the three views once per inflated row so that binding only sets text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mealType, vendor;
        Button bookMeal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mealType = itemView.findViewById(R.id.mealType);
            vendor = itemView.findViewById(R.id.mealVendor);
            bookMeal = itemView.findViewById(R.id.bookMeal);
        }
    }

    /**
     * Receives the exact Resultlist of the tapped row.
     */
    public interface BookMealListener {
        void bookMeal(Resultlist resultlist);
    }

    public void setMealListener(BookMealListener mealListener) {
        this.mealListener = mealListener;
    }
}
