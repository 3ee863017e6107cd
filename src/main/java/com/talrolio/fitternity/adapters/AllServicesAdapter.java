/*
 * Shows VendorServiceList entries as rows of names in a RecyclerView and reports taps to an
 * optional ServiceSelectedListener. setServiceList adopts the caller's list and addServiceList
 * appends to whichever list is held, and each is followed by a full refresh. onBindViewHolder
 * fills each row from that list and attaches a click handler to the row's layout, which passes the
 * item and its position.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.VendorServiceList;

import java.util.ArrayList;
import java.util.List;

public class AllServicesAdapter extends RecyclerView.Adapter<AllServicesAdapter.ViewHolder> {

    /**
     * Starts empty, so the adapter shows zero rows until a list is set.
     */
    List<VendorServiceList> serviceList = new ArrayList<>();
    ServiceSelectedListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.serviceName.setText(getItem(position).getName());
        holder.clicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set. The item is looked up by the position
                // captured at bind time.
                if (mListener != null)
                    mListener.serviceSelected(getItem(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    private VendorServiceList getItem(int index) {
        return serviceList.get(index);
    }

    public void setServiceList(List<VendorServiceList> serviceList) {
        // Holds the caller's list itself, so later addServiceList calls append into that same
        // list.
        this.serviceList = serviceList;
        notifyDataSetChanged();
    }

    public void addServiceList(List<VendorServiceList> serviceList) {
        this.serviceList.addAll(serviceList);
        notifyDataSetChanged();
    }

    public void setServiceSelectedListener(ServiceSelectedListener mListener) {
        this.mListener = mListener;
    }

    public interface ServiceSelectedListener {
        void serviceSelected(VendorServiceList serviceList, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.service_name_all)
        TextView serviceName;

        @BindView(R.id.service_item_click_layout)
        RelativeLayout clicker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
