/*
 * Shows a day's booking slots as buttons and records which positions are marked as selected. A tap
 * clears every mark, marks the tapped slot, and then posts a SlotSelectionEvent with the slot, the
 * date string and the position on the default EventBus. settingButton lets a caller mark a
 * position directly without a tap.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.event.SlotSelectionEvent;
import com.talrolio.fitternity.models.booking.Slot;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OnlineBookingTimeSlotSelectionAdapter extends RecyclerView.Adapter<OnlineBookingTimeSlotSelectionAdapter.ViewHolder> {

    private List<Slot> list;
    private Context context;
    /**
     * Positions that are marked. A missing key reads as false.
     */
    private SparseBooleanArray selectedItems;
    private String dateValue;

    public OnlineBookingTimeSlotSelectionAdapter(Context context, List<Slot> list,String date) {
        this.context = context;
        this.list = list;
        dateValue = date;
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinebooking_timeslot_button, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.slotButton.setText(list.get(position).getSlotTime());

        // The state is set in both directions because a recycled button may still carry the
        // selected state of its previous row.
        if(selectedItems.get(position, false) == true) {
            viewHolder.slotButton.setSelected(true);
        }
        else {
            viewHolder.slotButton.setSelected(false);
        }

        viewHolder.slotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing every mark first makes a tap a single choice. The check below then
                // finds no mark, so the tapped slot is the one that gets marked.
                clearSelections(viewHolder);

                if(selectedItems.get(position, false) == true) {
                    selectedItems.delete(position);
                    viewHolder.slotButton.setSelected(false);
                }
                else {
                    selectedItems.put(position, true);
                    viewHolder.slotButton.setSelected(true);
                }
                // Rebinds this row. clearSelections has already requested a rebind of every row.
                notifyItemChanged(position);

                // The event carries the slot and position captured when this row was bound, along
                // with the date given to the constructor.
                SlotSelectionEvent slotSelectionEvent = new SlotSelectionEvent(list.get(position), dateValue,position);
                EventBus.getDefault().post(slotSelectionEvent);


            }


        });

    }

    /**
     * Drops every mark and rebinds all rows; the passed holder, if any, is also unselected
     * immediately.
     */
    public void clearSelections(ViewHolder viewHolder){
        selectedItems.clear();
        if (viewHolder != null)
            viewHolder.slotButton.setSelected(false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public Button slotButton;

        public ViewHolder(View view) {
            super(view);

            slotButton = (Button) view.findViewById(R.id.slotButton);

        }
    }


    /**
     * Adds a mark without clearing the others, then rebinds every row. Calling it more than once
     * can leave several positions marked.
     */
    public void settingButton(int pos){
            selectedItems.put(pos,true);
            notifyDataSetChanged();

    }
}
