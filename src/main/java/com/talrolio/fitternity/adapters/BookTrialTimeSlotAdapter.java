/*
 * Renders one row per Schedule taken from a TrialSessionsScheduleOutput. Each row shows the
 * service name, the first slot's price or an availability message when there are no slots, an
 * optional offer banner, and a nested three-column grid whose BookTrialTimeSlotTextviewAdapter
 * shows that schedule's slots. Rows exist only after setTrialSessionSchedule fills scheduleList,
 * and setList supplies upcoming classes that each nested adapter receives on its next bind.
 * Tapping the availability message posts a NextAvailableSlotEvent on the default EventBus carrying
 * the schedule's date difference and popup message.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.event.NextAvailableSlotEvent;
import com.talrolio.fitternity.models.BookTrialData;
import com.talrolio.fitternity.models.TrialScheduleModel.Schedule;
import com.talrolio.fitternity.models.TrialScheduleModel.TrialSessionsScheduleOutput;
import com.talrolio.fitternity.models.UpcomingClassesOutputModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BookTrialTimeSlotAdapter extends RecyclerView.Adapter<BookTrialTimeSlotAdapter.ViewHolder> {

    private List<BookTrialData> bookTrialData = new ArrayList<>();
    private Context context;
    private SparseBooleanArray selectedItems;
    private List<Schedule> scheduleList = new ArrayList<>();
    private String dateValue;
    private TrialSessionsScheduleOutput sessionsScheduleOutput;
    private List<UpcomingClassesOutputModel> list;
    private String serviceName;
    /**
     * Holds only the nested adapter made by the most recent bind.
     */
    BookTrialTimeSlotTextviewAdapter bookTrialTimeSlotTextviewAdapter;

    /**
     * Sets the date passed to every nested adapter but leaves selectedItems unset.
     */
    public BookTrialTimeSlotAdapter(Context context, String dateValue) {
        this.context = context;
        this.dateValue = dateValue;
    }

    public List<UpcomingClassesOutputModel> getList() {
        return list;
    }

    /**
     * Refreshing rebinds every row, which hands the new list to each nested adapter.
     */
    public void setList(List<UpcomingClassesOutputModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Creates selectedItems, which settingButton writes to, but leaves dateValue null for the
     * nested adapters.
     */
    public BookTrialTimeSlotAdapter(Context context, List<BookTrialData> bookTrialData) {
        this.context = context;
        this.bookTrialData = bookTrialData;
        this.selectedItems = new SparseBooleanArray();
    }

    public void setTrialSessionSchedule(TrialSessionsScheduleOutput sessionsScheduleOutput) {
        this.sessionsScheduleOutput = sessionsScheduleOutput;
        // Row count and every bind read scheduleList, so rows appear only after this call.
        scheduleList=this.sessionsScheduleOutput.getSchedules();
        notifyDataSetChanged();
    }

    @Override
    public BookTrialTimeSlotAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booktrial_timeslot_adapter, parent, false);

        return new BookTrialTimeSlotAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookTrialTimeSlotAdapter.ViewHolder holder, final int position) {


        holder.headerName.setText(scheduleList.get(position).getServiceName());

        // Null or empty slots both select the no-slot state.
        if (scheduleList.get(position).getSlots() == null || scheduleList.get(position).getSlots().size() == 0) {
            holder.tvNoSlot.setVisibility(View.VISIBLE);
            holder.tvNoSlot.setText(scheduleList.get(position).getAvailibilityMessage());
            holder.tvNoSlot.setClickable(true);
            holder.tvNoSlot.setOnClickListener((v)->{
                NextAvailableSlotEvent nextAvailableSlotEvent = new NextAvailableSlotEvent();
                nextAvailableSlotEvent.setIndex(scheduleList.get(position).getDateDifference());
                nextAvailableSlotEvent.setPopupMessage(scheduleList.get(position).getErrorPopupMessage());
                EventBus.getDefault().post(nextAvailableSlotEvent);
            });

            // Dims the message and the header so the row reads as unavailable.
            holder.tvNoSlot.setAlpha(0.7f);
            holder.headerName.setAlpha(0.3f);
            holder.priceTv.setVisibility(View.GONE);
        } else {
            holder.tvNoSlot.setVisibility(View.GONE);
            // Restores full opacity and the price because a recycled holder may have been dimmed
            // for a schedule without slots.
            holder.headerName.setAlpha(1.0f);
            holder.priceTv.setVisibility(View.VISIBLE);
            // Only the first slot's price is shown: 0 reads as Free via Fitternity., and 499 reads
            // as the Rs string, a space and 499.
            int price = scheduleList.get(position).getSlots().get(0).getPrice();
            String rs = holder.priceTv.getContext().getString(R.string.Rs);
            String priceText = price == 0 ? "Free via Fitternity." : rs + " " + price;
            holder.priceTv.setText(priceText);
        }


        if (scheduleList.get(position).getOfferText() != null && !TextUtils.isEmpty(scheduleList.get(position).getOfferText())) {
            holder.offersTV.setText(scheduleList.get(position).getOfferText());
            holder.offersTV.setBackgroundResource(R.color.orange_medium);
            holder.offersTV.setVisibility(View.VISIBLE);
        } else {
            holder.offersTV.setVisibility(View.GONE);
        }

        // A fresh layout manager and nested adapter are made on each bind, so nothing from a
        // recycled row's grid carries over.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.recyclerView.setLayoutManager(gridLayoutManager);

        bookTrialTimeSlotTextviewAdapter = new BookTrialTimeSlotTextviewAdapter(context, dateValue, scheduleList.get(position).getOfferText(), scheduleList.get(position).getTrialStatus());
        bookTrialTimeSlotTextviewAdapter.setSlots(scheduleList.get(position).getSlots());
        // May pass null if setList has not been called yet.
        bookTrialTimeSlotTextviewAdapter.setUpcomingClassesOutputModels(list);
        bookTrialTimeSlotTextviewAdapter.setServiceName(scheduleList.get(position).getServiceName());
        holder.recyclerView.setAdapter(bookTrialTimeSlotTextviewAdapter);

    }

    @Override
    public int getItemCount() {
        return scheduleList.size();
    }

    public void settingButton(final int position) {
        // Marks the position in selectedItems and refreshes every row.
        selectedItems.put(position, true);

        notifyDataSetChanged();
    }

    public void clearSelections(BookTrialTimeSlotAdapter.ViewHolder holder) {
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView headerName;
        public TextView priceTv;
        RecyclerView recyclerView;
        public TextView offersTV, tvNoSlot;

        public ViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder; each view id must exist in booktrial_timeslot_adapter or
            // the field stays null.
            headerName = itemView.findViewById(R.id.header_name);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            offersTV = itemView.findViewById(R.id.tv_vip);
            tvNoSlot = itemView.findViewById(R.id.tv_noSlots);
            priceTv = itemView.findViewById(R.id.priceTv);


        }
    }
}
