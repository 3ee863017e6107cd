/*
 * Shows a list of addresses, one row each with an area heading, the full address and, when the
 * customer's stored location parses, a distance in km. Tapping a row opens Google Maps navigation
 * to that address's coordinates. Data comes in through setMultiaddressList, which replaces the
 * backing list. Every bind reads the customer's current latitude and longitude from
 * SharedPreferenceUtils.
 */
package com.talrolio.fitternity.adapters;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Multiaddress;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MultiAddressVPAdapter extends RecyclerView.Adapter<MultiAddressVPAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data is set; setMultiaddressList later
     * replaces this reference with the caller's list.
     */
    List<Multiaddress> multiaddressList;

    public MultiAddressVPAdapter() {
        multiaddressList = new ArrayList<>();
    }

    public void setMultiaddressList(List<Multiaddress> multiaddressList) {
        this.multiaddressList.clear();
        // The first entry of the incoming list is dropped, and the removal happens on the caller's
        // own list object, since that object is then kept by reference. For example, three
        // addresses passed in give two rows. An empty list throws IndexOutOfBoundsException here.
        multiaddressList.remove(0);
        this.multiaddressList = multiaddressList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiaddress_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvArea.setText(Utilities.getNameCase(getItem(position).getLine3()));
        holder.address.setText(String.format("%s, %s, %s", getItem(position).getLine1(), getItem(position).getLine2(), getItem(position).getLine3()));


        String clatitude = SharedPreferenceUtils.getInstance(holder.distanceInfo.getContext()).getCustomerCurrentLattitude();
        String clongitude = SharedPreferenceUtils.getInstance(holder.distanceInfo.getContext()).getCustomerCurrentLongitude();

        // Both stored coordinates must be non-empty; otherwise the label is hidden, so a recycled
        // row never keeps a previous row's distance.
        if (clatitude == null || TextUtils.isEmpty(clatitude) ||
                clongitude == null || TextUtils.isEmpty(clongitude)) {
            holder.distanceInfo.setVisibility(View.GONE);
        } else {
            try {
                // The customer's latitude and longitude strings and the address coordinates at
                // index 0 and then index 1 are parsed as floats. An unparseable value lands in the
                // catch and hides the label.
                String dist = com.talrolio.fitternity.utils.Utilities.distFrom(Float.valueOf(SharedPreferenceUtils.getInstance(holder.distanceInfo.getContext()).getCustomerCurrentLattitude()), Float.valueOf(SharedPreferenceUtils.getInstance(holder.distanceInfo.getContext()).getCustomerCurrentLongitude()), Float.valueOf(getItem(position).getGeometry().getCoordinates().get(0)), Float.valueOf(getItem(position).getGeometry().getCoordinates().get(1))) + " km away";
                holder.distanceInfo.setText(dist);
                holder.distanceInfo.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.distanceInfo.setVisibility(View.GONE);
            }

        }

        holder.itemView.setOnClickListener(v -> {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + getItem(position).getGeometry().getCoordinates().get(0) + "," + getItem(position).getGeometry().getCoordinates().get(1));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            // Without an app that handles this intent the tap does nothing, instead of
            // startActivity failing.
            if (mapIntent.resolveActivity(v.getContext().getPackageManager()) != null) {
                v.getContext().startActivity(mapIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return multiaddressList.size();
    }

    private Multiaddress getItem(int position) {
        return multiaddressList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.distanceInfo)
        TextView distanceInfo;
        @BindView(R.id.tvAreaLayout)
        LinearLayout tvAreaLayout;
        @BindView(R.id.address)
        TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
