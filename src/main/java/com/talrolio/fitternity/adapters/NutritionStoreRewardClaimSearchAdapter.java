/*
 * Shows nutrition store search results as RecyclerView rows and reports which result the user
 * wants to claim. Callers fill the list with add and empty it with clear, and each call redraws
 * every row. onBindViewHolder reads the nested object of the result at that position through
 * getItem to fill in the name, area, rating and a horizontally scrolling strip of category tags.
 * setSearchClaimListener must be called before any row's button is tapped, because the click
 * handler calls the listener directly.
 */
package com.talrolio.fitternity.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Object__;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class NutritionStoreRewardClaimSearchAdapter extends RecyclerView.Adapter<NutritionStoreRewardClaimSearchAdapter.ViewHolder> {

    /**
     * Backing list. It starts empty, grows only through add and is emptied only through clear.
     */
    private List<Resultlist> resultLists = new ArrayList<>();
    private NutritionSearchClaimListener searchClaimListener;

    @Override
    public NutritionStoreRewardClaimSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_store_claim_item, parent, false);
        return new NutritionStoreRewardClaimSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(Utilities.firstLetterCaps(getItem(position).getTitle()));

        // More than one location tag shows a fixed label. Zero or one tag falls through to the
        // location text, which is converted from HTML and then formatted.
        if (getItem(position).getLocationtags().size() > 1) {
            holder.tvArea.setText("Multiple locations");
        } else {
            holder.tvArea.setText(Utilities.getFirstLetterFormattedString(Utilities.getFormattedStringFromHtml(getItem(position).getLocation())));
        }
        // A rating of exactly 0 hides the field. Any other value makes the field visible and shows
        // the value's string form.
        if (getItem(position).getAverageRating() == 0) {
            holder.tvRating.setVisibility(View.GONE);
        } else {
            holder.tvRating.setVisibility(View.VISIBLE);
            holder.tvRating.setText(String.valueOf(getItem(position).getAverageRating()));
        }

        holder.tvRating.setText(String.valueOf(getItem(position).getAverageRating()));
        List<String> tags = getItem(position).getCategorytags();
        Log.e("TAGSIZE : ", "" + tags);
        // HorizontalScrollView accepts only one direct child, and a recycled holder still holds
        // the strip from its previous bind, so the old strip must be removed before a new one is
        // added.
        holder.hsv.removeAllViews();
        // A new horizontal LinearLayout wraps all the tag views so that together they form that
        // single child.
        LinearLayout layout = new LinearLayout(holder.itemView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        for (String tag : tags) {
            View view = Utilities.getTagView(tag, holder.itemView.getContext());
            layout.addView(view);
        }

        holder.hsv.addView(layout);

        // The handler captures the position from bind time. It passes the whole Resultlist, not
        // just the nested object used for display.
        holder.bookTrialProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchClaimListener.storeSelected(resultLists.get(position));
            }
        });

    }


    /**
     * Returns the nested object that holds the display fields of the result at pos.
     */
    private Object__ getItem(int pos) {
        return resultLists.get(pos).getObject();
    }

    @Override
    public int getItemCount() {
        return resultLists.size();
    }

    /**
     * Appends instead of replacing, so a new search should call clear first.
     */
    public void add(List<Resultlist> serviceLists) {
        resultLists.addAll(serviceLists);
        notifyDataSetChanged();
    }

    public void clear() {
        resultLists.clear();
        notifyDataSetChanged();
    }

    public void setSearchClaimListener(NutritionSearchClaimListener clickListener) {
        this.searchClaimListener = clickListener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvRating)
        TextView tvRating;
        @BindView(R.id.head_layout)
        RelativeLayout headLayout;
        @BindView(R.id.hsv)
        HorizontalScrollView hsv;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.tvDistanceinfo)
        TextView tvDistanceinfo;
        @BindView(R.id.searchitemLinearLayout1)
        LinearLayout searchitemLinearLayout1;
        @BindView(R.id.featureLayout)
        LinearLayout featureLayout;
        @BindView(R.id.book_trial_provider)
        Button bookTrialProvider;
        @BindView(R.id.result_card)
        RelativeLayout resultCard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the Resultlist whose book button was tapped.
     */
    public interface NutritionSearchClaimListener {
        void storeSelected(Resultlist resultlist);
    }
}
