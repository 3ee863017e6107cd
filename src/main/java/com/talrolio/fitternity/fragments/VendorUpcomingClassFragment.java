/*
 * Shows one vendor's upcoming classes for a single day in a list. When newInstance is given a
 * list, that list is displayed as it is; otherwise onCreateView fetches the day's workout session
 * schedule through NetHelper and flattens every slot not marked passed, of every service, into
 * UpcomingClassModel rows. The unbinder field also tells whether the view is still alive:
 * onDestroyView disposes the pending request and sets unbinder to null, so a callback that arrives
 * late returns without touching any view.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.UpcomingClassAllAdapter;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.models.UpcomingClassesOutputModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.reflect.TypeToken;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * One day page of a vendor's upcoming classes: every slot not yet passed of every service on that
 * date. Buying a class goes to the host through UpcomingClassAllAdapter.
 */
public class VendorUpcomingClassFragment extends Fragment {

    /**
     * Argument keys. The date is stored as a dd-MM-yyyy string, the form used both in the schedule
     * URL and on each row.
     */
    private static final String ARG_DATE = "DATE";
    private static final String ARG_VENDOR_ID = "VENDOR_ID";

    @BindView(R.id.upcoming_class_view)
    RecyclerView mUpcomingView;
    @BindView(R.id.progress_bar_upcoming)
    ProgressBar mProgressBar;
    @BindView(R.id.text_view_for_no_data)
    TextView mNoClassView;

    Unbinder unbinder;
    /**
     * Set only by newInstance and kept in a field rather than in the Bundle. If the system
     * recreates the fragment, this is null, so the schedule is loaded from the server instead.
     */
    private List<UpcomingClassModel> mUpcomingClasses;
    private String mDate;
    private String mVendorId;
    /**
     * The pending schedule request, disposed in onDestroyView.
     */
    private Disposable request;

    /**
     * Implemented by the host, which titles the page itself.
     */
    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    /**
     * Classes given here are shown as they are; with none, the day's schedule is loaded.
     */
    public static VendorUpcomingClassFragment newInstance(List<UpcomingClassModel> upcomingClasses, LocalDate date, String vendorId) {
        VendorUpcomingClassFragment fragment = new VendorUpcomingClassFragment();
        // The caller's list object itself is kept here; it is not written into the arguments.
        fragment.mUpcomingClasses = upcomingClasses;
        Bundle args = new Bundle();
        // Both day and month are padded to two digits and the year is written in full, so the
        // schedule URL and each row get the same text.
        args.putString(ARG_DATE, date.toString("dd-MM-yyyy"));
        args.putString(ARG_VENDOR_ID, vendorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments set by newInstance are present.
        mDate = getArguments().getString(ARG_DATE);
        mVendorId = getArguments().getString(ARG_VENDOR_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendor_upcoming_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        mUpcomingView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A list handed in is shown directly and skips the network call. The request is made only
        // when no list was given.
        if (mUpcomingClasses != null) {
            showClasses(mUpcomingClasses);
        } else {
            loadClasses();
        }
        return view;
    }

    private void loadClasses() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The URL is built from the vendor id and the date string. For example, vendor "12" gives
        // .../getworkoutsessionschedule/12/<dd-MM-yyyy>?device_type=android&app_version=6.00.
        String url = Constants.ROOT + "/getworkoutsessionschedule/" + mVendorId + "/" + mDate + "?device_type=android&app_version=6.00";
        request = new NetHelper(getActivity()).get(url, new TypeToken<List<UpcomingClassesOutputModel>>() {
        }, (schedule, error) -> {
            // A null unbinder means onDestroyView has already run, so the bound views must not be
            // used.
            if (unbinder == null) return Unit.INSTANCE;
            if (error != null) {
                mProgressBar.setVisibility(View.GONE);
                mNoClassView.setText("Something went wrong. Please try again later.");
                mNoClassView.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            // A null schedule leaves this list empty, which showClasses then shows as the no-data
            // message.
            List<UpcomingClassModel> classes = new ArrayList<>();
            if (schedule != null) {
                for (UpcomingClassesOutputModel service : schedule) {
                    // A service without a slot list adds no rows.
                    if (service.getSlots() == null) continue;
                    for (UpcomingClassesOutputModel.Slot sl : service.getSlots()) {
                        // Boolean.TRUE.equals keeps a slot whose passed flag is null. Only an
                        // explicit true drops it.
                        if (Boolean.TRUE.equals(sl.getPassed())) continue;
                        // Each row copies the service's fields and the slot's fields, and stamps
                        // them with this page's date.
                        classes.add(new UpcomingClassModel(service.getId(), service.getFinderId(), service.getName(),
                                service.getWeekday(), sl.getStartTime(), sl.getStartTime24HourFormat(), sl.getEndTime(),
                                sl.getEndTime24HourFormat(), sl.getSlotTime(), sl.getLimit(), sl.getPrice(),
                                sl.getTotalbookcnt(), sl.getGoingcnt(), sl.getCancelcnt(), sl.getStatus(), sl.getPassed(),
                                sl.getRatecardId(), mDate));
                    }
                }
            }
            showClasses(classes);
            return Unit.INSTANCE;
        });
    }

    private void showClasses(List<UpcomingClassModel> classes) {
        mProgressBar.setVisibility(View.GONE);
        // An empty list shows the no-class text and a non-empty list hides it. Either way a fresh
        // adapter replaces the old one.
        mNoClassView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        mUpcomingView.setAdapter(new UpcomingClassAllAdapter(getActivity(), classes));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null) request.dispose();
        // unbinder is set to null after unbinding so that the network callback can see the view is
        // gone.
        unbinder.unbind();
        unbinder = null;
    }
}
