/*
 * Shows a day's trial time slots as tappable text buttons and reports the tapped slot through the
 * default EventBus. setSlots must be called before the RecyclerView asks for the item count, which
 * reads slots directly. onBindViewHolder and the click handler share selectedItems: a click clears
 * it, marks the tapped position and rebinds. The rebind then draws that position as selected and
 * drops its mark. Each tap posts a BookTrialSlotSelectionEvent carrying the slot, dateValue, the
 * position, cashback and the current serviceName.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.event.BookTrialSlotSelectionEvent;
import com.talrolio.fitternity.models.BookTrialData;
import com.talrolio.fitternity.models.TrialScheduleModel.Slot;
import com.talrolio.fitternity.models.UpcomingClassesOutputModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BookTrialTimeSlotTextviewAdapter extends RecyclerView.Adapter<BookTrialTimeSlotTextviewAdapter.ViewHolder> {

    Context context;
    /**
     * Overwritten on every bind, so it only holds the passed flag of the slot bound most recently.
     */
    boolean passed;
    List<Slot> slots;
    List<UpcomingClassesOutputModel> upcomingClassesOutputModels;
    String dateValue;
    String cashback;
    /**
     * Positions marked for selected drawing; after a click it holds at most the tapped position,
     * because clearSelections empties it first.
     */
    private SparseBooleanArray selectedItems;
    private final String trialStatus;
    String serviceName;


    private List<BookTrialData> bookTrialData = new ArrayList<>();

    public BookTrialTimeSlotTextviewAdapter(Context context, String dateValue, String cashback, String trialStatus) {
        this.context = context;
        this.dateValue = dateValue;
        this.cashback = cashback;
        this.trialStatus = trialStatus;
        selectedItems = new SparseBooleanArray();
    }

    public List<UpcomingClassesOutputModel> getUpcomingClassesOutputModels() {
        return upcomingClassesOutputModels;
    }

    public void setUpcomingClassesOutputModels(List<UpcomingClassesOutputModel> upcomingClassesOutputModels) {
        this.upcomingClassesOutputModels = upcomingClassesOutputModels;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.booktrial_timeslot_textview_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        passed = slots.get(position).getPassed();

        // trialStatus must be non-null here. Past slots, and every slot when the status is
        // "disable" in any case, are greyed to 0.3 alpha and made unclickable. Any other slot is
        // made clickable again at full alpha, as its view may be a recycled greyed one.
        if (passed || trialStatus.equalsIgnoreCase("disable")) {
            holder.slotButton.setText(slots.get(position).getStartTime());
            holder.slotButton.setClickable(false);
            holder.slotButton.setEnabled(false);
            holder.slotButton.setAlpha(0.3f);
        } else {
            holder.slotButton.setText(slots.get(position).getStartTime());
            holder.slotButton.setClickable(true);
            holder.slotButton.setEnabled(true);
            holder.slotButton.setAlpha(1f);
        }

        // Binding shows the marked position selected and every other one unselected. It removes
        // the mark from selectedItems, so a mark lasts only until that position is next bound.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
            holder.slotButton.setSelected(true);
        } else {

            holder.slotButton.setSelected(false);
        }

        // Because clearSelections has just emptied selectedItems, the check below always misses,
        // so a tap always selects its position and never toggles it off.
        holder.slotButton.setOnClickListener(v -> {
                clearSelections(holder);
                if (selectedItems.get(position, false)) {
                    selectedItems.delete(position);
                    holder.slotButton.setSelected(false);
                } else {
                    selectedItems.put(position, true);
                    holder.slotButton.setSelected(true);
                }
                // Together with the full refresh in clearSelections, this rebinds the row, and
                // onBindViewHolder then shows it selected and consumes the mark.
                notifyItemChanged(position);
                // The position is the one captured when the row was bound, not read again at click
                // time.
                BookTrialSlotSelectionEvent event = new BookTrialSlotSelectionEvent(slots.get(position),dateValue,position,cashback);
                event.setServiceName(serviceName);
                EventBus.getDefault().post(event);
        });
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void clearSelections(ViewHolder holder) {
        selectedItems.clear();
        holder.slotButton.setSelected(false);
        // Rebinds every visible row so a previously selected button is redrawn as unselected.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Throws if setSlots has not been called yet, since slots starts null.
        return slots.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView slotButton, tvNoSlot;


        public ViewHolder(View view) {
            super(view);
            slotButton = (TextView) view.findViewById(R.id.duration);
        }
    }
}
