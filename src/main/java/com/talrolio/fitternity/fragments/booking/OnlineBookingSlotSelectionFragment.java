/*
 * Shows one day's slots for the selected service. newInstance puts the date, as dd-MM-yyyy text,
 * and the booking object into the arguments, and onCreate reads them back. onCreateView builds the
 * schedule URL from the selected service's id and that date, then loads the slots. The reply fills
 * a three-column grid or shows the empty or error text. call and deSelect let the host mark or
 * clear this page's selection, and they do nothing until slots have arrived.
 */
package com.talrolio.fitternity.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.OnlineBookingTimeSlotSelectionAdapter;
import com.talrolio.fitternity.models.booking.OnlineBookingObject;
import com.talrolio.fitternity.models.booking.Slot;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.reflect.TypeToken;

import org.joda.time.LocalDate;

import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * One day page of the online booking slot picker: the slots of the booking object's selected
 * service on that date. A tapped slot reaches OnlineBookingTimeSlotActivity through the
 * SlotSelectionEvent the slot adapter posts.
 */
public class OnlineBookingSlotSelectionFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read in onCreate.
     */
    private static final String ARG_DATE = "DATE";
    private static final String ARG_ONLINE_OBJECT = "onlineObject";

    private String dateValue;
    private OnlineBookingObject onlineBookingObject;
    private RecyclerView slotsRecycler;
    private OnlineBookingTimeSlotSelectionAdapter adapter;
    /**
     * The pending slot load, disposed when the view is destroyed.
     */
    private Disposable request;

    public static OnlineBookingSlotSelectionFragment newInstance(LocalDate date, OnlineBookingObject onlineBookingObject) {
        OnlineBookingSlotSelectionFragment fragment = new OnlineBookingSlotSelectionFragment();
        Bundle args = new Bundle();
        // Joda's pattern gives two-digit day and month and a four-digit year; this same text goes
        // into the URL path and to the adapter.
        args.putString(ARG_DATE, date.toString("dd-MM-yyyy"));
        args.putParcelable(ARG_ONLINE_OBJECT, onlineBookingObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; any other
        // construction fails here on null.
        dateValue = getArguments().getString(ARG_DATE);
        onlineBookingObject = getArguments().getParcelable(ARG_ONLINE_OBJECT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_booking_slot_selection, container, false);
        slotsRecycler = view.findViewById(R.id.slots_recycler);
        slotsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ProgressBar progressBar = view.findViewById(R.id.progress_bar_upcoming);
        TextView noSlots = view.findViewById(R.id.text_view_for_no_data);
        // getSelectedService is an index into getList(), and the id of that entry picks whose
        // schedule is fetched.
        String serviceId = String.valueOf(onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).getId());
        String url = Constants.ROOT + "/getserviceschedule/" + serviceId + "/" + dateValue + "?device_type=android&app_version=6.00";
        progressBar.setVisibility(View.VISIBLE);
        // The TypeToken tells NetHelper to parse the reply as a list of Slot.
        request = new NetHelper(getActivity()).get(url, new TypeToken<List<Slot>>() {
        }, (slots, error) -> {
            // onDestroyView nulls slotsRecycler, so a reply arriving after the view is gone
            // returns before touching its views.
            if (slotsRecycler == null) return Unit.INSTANCE;
            progressBar.setVisibility(View.GONE);
            // On failure the no-data view shows this message; on an empty or null list it shows
            // its layout text.
            if (error != null) {
                noSlots.setText("Could not load slots. Please try again.");
                noSlots.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            if (slots == null || slots.isEmpty()) {
                noSlots.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            noSlots.setVisibility(View.GONE);
            // The adapter exists only after a successful, non-empty load, which is why call and
            // deSelect check for null.
            adapter = new OnlineBookingTimeSlotSelectionAdapter(getActivity(), slots, dateValue);
            slotsRecycler.setAdapter(adapter);
            return Unit.INSTANCE;
        });
        return view;
    }

    /**
     * Called when the user comes back to the page of the last pick: marks that option again.
     */
    public void call(int option) {
        // The option is passed to the adapter unchanged.
        if (adapter != null) adapter.settingButton(option);
    }

    /**
     * Called when another page is shown: redraws this page's slots unselected.
     */
    public void deSelect() {
        if (adapter != null) adapter.clearSelections(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels a load still in flight; nulling slotsRecycler also makes any late
        // callback return early.
        if (request != null) request.dispose();
        slotsRecycler = null;
    }
}
