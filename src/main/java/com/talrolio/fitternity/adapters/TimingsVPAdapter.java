/*
 * Lists a vendor's opening hours with one row per OpenCloseHourForWeek entry, showing the
 * upper-cased day name and an opening-to-closing time string. setTimings supplies the entries and
 * asks the RecyclerView to redraw every row.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.vendor.OpenCloseHourForWeek;

import java.util.ArrayList;
import java.util.List;

public class TimingsVPAdapter extends RecyclerView.Adapter<TimingsVPAdapter.ViewHolder> {

    List<OpenCloseHourForWeek> timings = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timings_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.weekDay.setText(timings.get(position).getDay().toUpperCase());
        // The two hours are joined by " - ", so opening "6:00 AM" and closing "10:00 PM" display
        // as "6:00 AM - 10:00 PM".
        holder.openTime.setText(timings.get(position).getOpeningHour() + " - " + timings.get(position).getClosingHour());
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day)
        TextView weekDay;

        @BindView(R.id.today_opening_value)
        TextView openTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds to the entries already held rather than replacing them, so two calls with the same
     * seven days give fourteen rows.
     */
    public void setTimings(List<OpenCloseHourForWeek> openCloseHourForWeek) {
        this.timings.addAll(openCloseHourForWeek);
        notifyDataSetChanged();
    }
}
