/*
 * Lists nearby vendors below a single header row, and opens the vendor page with the vendor's id
 * when a row is tapped. Position 0 always gets the header type and layout. Every later position
 * maps to data[position - 1] through getItem, so the item count is the data size plus one. setData
 * swaps in a new list by reference without notifying the adapter, so the caller must trigger the
 * redraw.
 */
package com.talrolio.fitternity.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.models.success.NearByVendor;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OtherOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER = 1;
    public static final int ITEMS = 2;

    /**
     * Starts empty so that only the header is shown before setData is called.
     */
    List<NearByVendor> data = new ArrayList<>();

    public void setData(List<NearByVendor> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. HEADER gets the header layout, and any other value
        // gets the vendor row.
        if (viewType == HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.other_options_header, parent, false));
        } else {
            return new OtherOptionsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.other_options_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header has no data to bind, so only vendor rows are filled in.
        if (getItemViewType(position) == ITEMS) {
            OtherOptionsAdapter.ViewHolder viewHolder = (OtherOptionsAdapter.ViewHolder) holder;

            viewHolder.studioName.setText(getItem(position).getTitle());

            viewHolder.tvArea.setText(getItem(position).getLocation());

            // A light grey colour drawable is shown while the cover image loads.
            Picasso.get().load(getItem(position).getCoverimage()).placeholder(Utilities.getColorDrawable("#e3e4e8"))
                    .into(viewHolder.otherOptionsIcon);

            // The id is converted to its string form by concatenating it with an empty string
            // before it is passed on.
            viewHolder.itemView.setOnClickListener((view) -> openVendor(view, "" + getItem(position).getId()));


            viewHolder.remarks.setText(getItem(position).getAddress());


        }
    }

    /**
     * Starts VendorPage from the tapped view's context, passing the vendor id under
     * Constants.VENDOR_ID.
     */
    private void openVendor(View view, String vendorId) {
        Intent intent = new Intent(view.getContext(), VendorPage.class);
        intent.putExtra(Constants.VENDOR_ID, vendorId);
        view.getContext().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty list still shows one row.
        return data.size() + 1;
    }

    // Position 0 is the header, so items are shifted by one
    private NearByVendor getItem(int pos) {
        // Call this only for item positions. Position 1 reads data[0], and position 0 would read
        // index -1.
        return data.get(pos - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : ITEMS;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_options_icon)
        ImageView otherOptionsIcon;
        @BindView(R.id.studio_name)
        TextView studioName;
        @BindView(R.id.tvRating)
        TextView tvRating;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvAreaLayout)
        LinearLayout tvAreaLayout;
        @BindView(R.id.remarks)
        TextView remarks;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header needs no view lookups because its layout is shown exactly as inflated.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
