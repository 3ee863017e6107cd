/*
 * Fills vendor cards from NearByVendor items and picks one of two ways to show them from the type
 * string set through setType. For type "pps", in any case, a card shows the vendor name and next
 * slot and opens ServicePage. For any other type it shows the title and sub-categories, and it
 * either passes the slug to a ClickListener or opens VendorPage. The context captured in
 * onCreateViewHolder and the eventName from setEventName are shared by all rows, and
 * setNearByVendors replaces the whole list.
 */
package com.talrolio.fitternity.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.models.home.NearByVendor;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TrendingVendorsAdaptor extends RecyclerView.Adapter<TrendingVendorsAdaptor.ViewHolder> {

    /**
     * setNearByVendors clears this list and copies the given items into it, so adding to the
     * caller's list later has no effect until the next call.
     */
    private final List<NearByVendor> nearByVendors = new ArrayList<>();
    private Context context;
    /**
     * Checked only on click: VENDOR turns on the analytics event, while the default 0 and HOME
     * leave it off.
     */
    private int eventName = 0;
    /**
     * Empty by default, which sends every row to the non-"pps" branch of onBindViewHolder.
     */
    private String type = "";

    public static final int HOME = 462;
    public static final int VENDOR = 333;

    public void setEventName(int eventName) {
        this.eventName = eventName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface ClickListener{
        void vendorClicked(String slug);
    }

    public void setNearByVendors(List<NearByVendor> nearByVendors) {
        this.nearByVendors.clear();
        this.nearByVendors.addAll(nearByVendors);
        notifyDataSetChanged();
    }

    private ClickListener clickListener = null;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set again each time a holder is created and later used for the ServicePage intent and
        // the analytics push. It therefore holds the parent context of the last holder created.
        context = parent.getContext();
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_now_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.d(getClass().getSimpleName(), "onBindViewHolder: Position :: " + position);
        if (type.equalsIgnoreCase("pps")) {
            holder.image.setImageURI(Uri.parse(getItem(position).getCoverimage()), holder.itemView.getContext());
            holder.vendorName.setText(getItem(position).getVendorName());
            Utilities.setRating(holder.rating, getItem(position).getAverageRating());
            // A rating of exactly 0.0 counts as unrated, and "--" overwrites the text that
            // setRating wrote.
            if (getItem(position).getAverageRating() == 0.0) {
                holder.rating.setText("--");
            }
            // Without a next slot, the offers text is cleared.
            if (getItem(position).getNextSlot() != null) {
                holder.offers.setText(getItem(position).getNextSlot());
            } else {
                holder.offers.setText("");
            }
            // Three extras are passed: the vendor's slug under FINDER_SLUG, the item's own slug
            // under SERVICE_SLUG, and its service type under session_type.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ServicePage.class);
                intent.putExtra("FINDER_SLUG", getItem(position).getVendorSlug());
                intent.putExtra("SERVICE_SLUG", getItem(position).getSlug());
                intent.putExtra("session_type", getItem(position).getServiceType());
                v.getContext().startActivity(intent);
            });
        } else {
            holder.image.setImageURI(Uri.parse(getItem(position).getCoverimage()), holder.itemView.getContext());
            holder.vendorName.setText(getItem(position).getTitle());
            Utilities.setRating(holder.rating, getItem(position).getAverageRating());
            if (getItem(position).getAverageRating() == 0.0) {
                holder.rating.setText("--");
            }
            // Sub-categories are joined with the "|" symbol by Utilities.getSymbolSeparatedString.
            // With a null or empty list, the offers text is not touched.
            if (getItem(position).getSubCategories() != null) {
                if (getItem(position).getSubCategories().size() != 0) {
                    holder.offers.setText(Utilities.getSymbolSeparatedString(getItem(position).getSubCategories(), "|", false));
                }
            }
            holder.itemView.setOnClickListener(v -> {
                // A registered ClickListener takes over the click completely: it receives only the
                // slug, VendorPage is not opened and no event is pushed.
                if (clickListener != null) {
                    clickListener.vendorClicked(getItem(position).getSlug());
                } else {
                    Intent intent = new Intent(v.getContext(), VendorPage.class);
                    intent.putExtra("slug", getItem(position).getSlug());
                    v.getContext().startActivity(intent);
                    // Only for VENDOR: after VendorPage starts, an analytics event is pushed with
                    // source "VendorPage", type "Click" and init "popular_vendor", plus the
                    // vendor's slug, id and name.
                    if (eventName == VENDOR) {
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("popular_vendor");
                        cleverTapObjectModel.setVendor_slug(getItem(position).getSlug());
                        cleverTapObjectModel.setId(String.valueOf(getItem(position).getId()));
                        cleverTapObjectModel.setName(getItem(position).getVendorName());
                        Utils.pushCleverTap("VendorPage", cleverTapObjectModel, context);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return nearByVendors.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trending_image)
        SimpleDraweeView image;
        @BindView(R.id.trending_vendor)
        TextView vendorName;
        @BindView(R.id.trending_offerings)
        TextView offers;
        @BindView(R.id.trending_rating)
        TextView rating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Positions index straight into nearByVendors; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    private NearByVendor getItem(int position) {
        return this.nearByVendors.get(position);
    }
}
