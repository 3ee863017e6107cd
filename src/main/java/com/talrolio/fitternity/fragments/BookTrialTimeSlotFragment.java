/*
 * Shows one day of the trial booking schedule. A newInstance factory stores the date and either
 * the ids or an OnlineBookingObject in the arguments, and onCreate turns them into the vendorId
 * and serviceId strings. onCreateView binds the views, attaches a BookTrialTimeSlotAdapter and
 * starts loadSchedule. The request's callback either shows the no-slots text or hands the schedule
 * to the adapter and its text to the message strip. onDestroyView drops the request and the
 * bindings together, and the cleared unbinder tells a late callback that the views are gone.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.BookTrialTimeSlotAdapter;
import com.talrolio.fitternity.custom.SlotsSectionMessageStripLayout;
import com.talrolio.fitternity.models.TrialScheduleModel.TrialSessionsScheduleOutput;
import com.talrolio.fitternity.models.booking.OnlineBookingObject;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;

import org.joda.time.LocalDate;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * One day page of the trial slot picker: the vendor's (or one service's) trial schedule for that
 * date, each service with its slots. A picked slot goes to BookTrialSlotActivity through the
 * BookTrialSlotSelectionEvent the slot adapter posts.
 */
public class BookTrialTimeSlotFragment extends Fragment {

    /**
     * Argument keys. The date is kept as a dd-MM-yyyy string, the same form loadSchedule sends to
     * the server, and the ids are kept as strings.
     */
    private static final String ARG_DATE = "DATE";
    private static final String ARG_VENDOR_ID = "VENDOR_ID";
    private static final String ARG_SERVICE_ID = "SERVICE_ID";
    private static final String ARG_ONLINE_OBJECT = "onlineObject";

    @BindView(R.id.progress_bar_upcoming)
    ProgressBar mProgressBar;
    @BindView(R.id.text_view_for_no_data)
    TextView mNoClassView;
    @BindView(R.id.slots_loader)
    RelativeLayout loader;
    @BindView(R.id.info_message_layout)
    SlotsSectionMessageStripLayout infoMessageLayout;

    /**
     * Set in onCreateView and set back to null in onDestroyView; the schedule callback reads null
     * as a sign that the bound views no longer exist.
     */
    Unbinder unbinder;
    private String dateValue;
    private String vendorId;
    private String serviceId;
    private BookTrialTimeSlotAdapter adapter;
    /**
     * The running schedule request, disposed in onDestroyView so that a page whose view goes away
     * stops waiting for it.
     */
    private Disposable request;

    /**
     * A serviceId of zero or below is stored as null, so loadSchedule leaves out service_id and
     * asks for all of the vendor's services; for example, serviceId 0 with vendorId 12 sends only
     * finder_id=12.
     */
    public static BookTrialTimeSlotFragment newInstance(LocalDate date, int vendorId, int serviceId) {
        BookTrialTimeSlotFragment fragment = new BookTrialTimeSlotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date.toString("dd-MM-yyyy"));
        args.putString(ARG_VENDOR_ID, String.valueOf(vendorId));
        args.putString(ARG_SERVICE_ID, serviceId > 0 ? String.valueOf(serviceId) : null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a vendor id the booking object names the vendor; its selected service narrows the
     * schedule.
     */
    public static BookTrialTimeSlotFragment newInstance(LocalDate date, OnlineBookingObject onlineBookingObject) {
        BookTrialTimeSlotFragment fragment = new BookTrialTimeSlotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date.toString("dd-MM-yyyy"));
        args.putParcelable(ARG_ONLINE_OBJECT, onlineBookingObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Vendor and service come from the id arguments first; with the booking-object factory
        // those keys are absent, so both start as null.
        dateValue = args.getString(ARG_DATE);
        vendorId = args.getString(ARG_VENDOR_ID);
        serviceId = args.getString(ARG_SERVICE_ID);
        OnlineBookingObject onlineBookingObject = args.getParcelable(ARG_ONLINE_OBJECT);
        // The booking object replaces the vendor, and sets the service only when
        // getSelectedService is below the list size; for example, selected 2 with a list of two
        // services leaves serviceId null, and the whole schedule is asked for.
        if (onlineBookingObject != null) {
            vendorId = onlineBookingObject.getFinderId();
            if (onlineBookingObject.getList() != null && onlineBookingObject.getSelectedService() < onlineBookingObject.getList().size()) {
                serviceId = String.valueOf(onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).getId());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_trial_time_slot, container, false);
        unbinder = ButterKnife.bind(this, view);
        RecyclerView slotsRecycler = view.findViewById(R.id.slots_recycler);
        slotsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created before the request starts, so the callback always finds one to
        // fill.
        adapter = new BookTrialTimeSlotAdapter(getActivity(), dateValue);
        slotsRecycler.setAdapter(adapter);
        loadSchedule();
        return view;
    }

    private void loadSchedule() {
        // Loader and progress bar show and the no-data text is hidden, so a page whose view is
        // rebuilt does not start with the old message.
        loader.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mNoClassView.setVisibility(View.GONE);
        // The query carries the vendor id, the dd-MM-yyyy date, service_id only when one is set,
        // and type=booktrials; with vendor 12 and no service it ends in
        // finder_id=12&date=<date>&type=booktrials.
        String url = Constants.ROOT + "/getschedulebyfinderservice?device_type=android&app_version=6.00&finder_id=" + vendorId
                + "&date=" + dateValue + (serviceId != null ? "&service_id=" + serviceId : "") + "&type=booktrials";
        request = new NetHelper(getActivity()).get(url, TrialSessionsScheduleOutput.class, (schedule, error) -> {
            // A response that arrives after onDestroyView finds unbinder null and leaves the
            // unbound views alone.
            if (unbinder == null) return Unit.INSTANCE;
            loader.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            // A failed request, a missing list and an empty list all end in the no-slots text; the
            // server's own text is used when the response has one.
            if (schedule == null || schedule.getSchedules() == null || schedule.getSchedules().isEmpty()) {
                mNoClassView.setVisibility(View.VISIBLE);
                mNoClassView.setText(schedule != null && schedule.getText() != null ? schedule.getText() : "No slots available on this day");
                return Unit.INSTANCE;
            }
            // When there are slots, the response text goes to the message strip instead of the
            // no-data view.
            infoMessageLayout.setSlotSectionMessageStripData(schedule.getText());
            adapter.setTrialSessionSchedule(schedule);
            return Unit.INSTANCE;
        });
    }

    /**
     * Called when the user comes back to the page of the last pick. The page keeps its slot
     * views while it is in the pager, so the picked option is still shown as selected.
     */
    public void call(int option) {
    }

    /**
     * Called when another page is shown: drops this page's pick and redraws its slots unselected.
     */
    public void deSelect() {
        // Only redraws the existing rows. Before onCreateView there is no adapter, and the call
        // does nothing.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is disposed first, then unbinder is cleared, so any callback already under
        // way returns without touching views.
        if (request != null) request.dispose();
        unbinder.unbind();
        unbinder = null;
    }
}
