/*
 * Shows a FitCash recommendation list as one header row followed by one card per vendor. setData
 * supplies the FitcashVendor, and the header reads its title and description. Adapter position p
 * maps to vendor p - 1. Each card holds its own nested FeaturesAdapter listing that vendor's
 * details as key/value rows. A tap on the card or on any of its detail rows opens a search deep
 * link built from the vendor's category, first region and city.
 */
package com.talrolio.fitternity.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.success.Detail;
import com.talrolio.fitternity.models.success.FitcashVendor;
import com.talrolio.fitternity.models.success.Vendor;
import com.talrolio.fitternity.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FitCashRecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; only HEADER is
     * tested explicitly, so any other value inflates a card.
     */
    private static final int HEADER = 1;
    private static final int ITEMS = 2;

    /**
     * Must be set through setData before the list is laid out, because getItemCount and binding
     * read it without a null check. setData itself does not notify the adapter.
     */
    FitcashVendor data;

    public FitCashRecommendationAdapter() {
    }

    public void setData(FitcashVendor data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == HEADER)
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fitcash_recommendation_header, parent, false));
        else
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fitcash_recommendation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Position 0 gets a HeaderViewHolder from onCreateViewHolder, so the cast matches the view
        // type chosen for that position.
        if (getItemViewType(position) == HEADER) {
            HeaderViewHolder h = (HeaderViewHolder) holder;
            h.header.setText(data.getTitle());
            h.subHeader.setText(data.getDescription());
        } else {
            ViewHolder h = (ViewHolder) holder;
            h.recommendationName.setText(getItem(position).getTitle());
            for (Detail detail : getItem(position).getDetails()) {
                String key = detail.getField();
                String values = detail.getValue();
            }
            // The nested adapter copies the details into its own list and refreshes, so a recycled
            // card shows only the current vendor's rows.
            h.featuresAdapter.setData(getItem(position).getDetails());
            // The solid placeholder colour fills the icon while Picasso loads the vendor image
            // into the reused ImageView.
            Picasso.get().load(getItem(position).getImage()).placeholder(Utilities.getColorDrawable("#e3e4e8")).into(h.recommendationIcon);

            // The lambdas capture this bind's position, and rebinding replaces both listeners.
            // Card and detail-row taps therefore always open the search for the vendor currently
            // shown.
            h.itemView.setOnClickListener(v -> callSearchActivity(v, position));
            h.featuresAdapter.setListener(v -> callSearchActivity(v, position));
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header. For example, three vendors give four rows: the header plus
        // positions 1 to 3.
        return data.getVendor().size() + 1;
    }

    private void callSearchActivity(View v, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("ftrnty://ftrnty.com/search/" + getItem(position).getCategory() + "?region=" + getItem(position).getRegion().get(0) + "&city=" + getItem(position).getCity()));
        v.getContext().startActivity(intent);
    }

    // position 0 is the header, so vendors start at index position - 1
    private Vendor getItem(int position) {
        return data.getVendor().get(position - 1);
    }


    /**
     * Lists one vendor's details as key/value rows. Every row shares the single click listener
     * supplied by the enclosing card.
     */
    class FeaturesAdapter extends RecyclerView.Adapter<FeaturesViewHolder> {

        List<Detail> data = new ArrayList<>();
        View.OnClickListener listener;

        FeaturesAdapter() {

        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Copies the given details into this adapter's own list instead of keeping the caller's
         * list, then redraws every row.
         */
        public void setData(List<Detail> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FeaturesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeaturesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fitcash_recommendation_feature_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FeaturesViewHolder h, int position) {
            h.key.setText(getItem(position).getField());
            h.value.setText(getItem(position).getValue());
            // The listener is read at bind time, so setListener should run before the rows are
            // bound. In onBindViewHolder above, setData runs first and notifies, then setListener
            // runs before the rows are laid out.
            h.itemView.setOnClickListener(listener);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        private Detail getItem(int position) {
            return data.get(position);
        }

    }

    class FeaturesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.key)
        TextView key;
        @BindView(R.id.value)
        TextView value;

        public FeaturesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Card holder. featureLabel/Value one to three are bound but not written by onBindViewHolder;
     * the detail rows come from featuresRv.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommendation_icon)
        ImageView recommendationIcon;
        @BindView(R.id.recommendation_name)
        TextView recommendationName;
        @BindView(R.id.feature_label_one)
        TextView featureLabelOne;
        @BindView(R.id.feature_value_one)
        TextView featureValueOne;
        @BindView(R.id.feature_label_two)
        TextView featureLabelTwo;
        @BindView(R.id.feature_value_two)
        TextView featureValueTwo;
        @BindView(R.id.feature_label_three)
        TextView featureLabelThree;
        @BindView(R.id.feature_value_three)
        TextView featureValueThree;
        @BindView(R.id.featuresRv)
        RecyclerView featuresRv;

        LinearLayoutManager layoutManager;

        FeaturesAdapter featuresAdapter;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each card gets its own vertical layout manager and FeaturesAdapter, created once per
            // holder and reused on every bind.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            // Auto-measure lets the nested list size itself to its rows inside the card.
            layoutManager.setAutoMeasureEnabled(true);
            featuresAdapter = new FeaturesAdapter();
            featuresRv.setLayoutManager(layoutManager);
            featuresRv.setAdapter(featuresAdapter);
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.sub_header)
        TextView subHeader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; all other positions are vendor cards.
        if (position == 0) {
            return HEADER;
        }
        return ITEMS;
    }
}
