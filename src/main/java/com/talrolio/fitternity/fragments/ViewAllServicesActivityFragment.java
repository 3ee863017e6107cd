/*
 * Lists a vendor's services inside the host activity. When the intent's Service_type is
 * "membership", the memberships come from the intent itself, converted to VendorServiceList
 * through a Gson round trip. Otherwise today's workout session schedule is fetched through
 * NetHelper while a MultipleStatusView shows loading, error, empty or content. Tapping a row
 * starts VendorUpcomingAndMembershipClassActivity with all the host's extras plus the vendor id
 * and a tag chosen by the same service type. Setting unbinder to null in onDestroyView marks the
 * view as gone for late callbacks.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorUpcomingAndMembershipClassActivity;
import com.talrolio.fitternity.adapters.AllServicesAdapter;
import com.talrolio.fitternity.models.VendorServiceList;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.view.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.joda.time.LocalDate;

import java.io.Serializable;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * The list of ViewAllServicesActivity. Memberships come in the intent; workout sessions are the
 * services of the vendor's schedule for today. A picked service opens its memberships or its
 * upcoming classes in VendorUpcomingAndMembershipClassActivity.
 */
public class ViewAllServicesActivityFragment extends Fragment {

    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.services_recycler)
    RecyclerView servicesRecycler;

    Unbinder unbinder;
    /**
     * Created once per fragment instance. The rows are given to it later through setServiceList,
     * and row taps are routed to openService.
     */
    private final AllServicesAdapter adapter = new AllServicesAdapter();
    private Disposable request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_all_services_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        servicesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        servicesRecycler.setAdapter(adapter);
        adapter.setServiceSelectedListener(this::openService);
        Intent intent = getActivity().getIntent();
        if ("membership".equals(intent.getStringExtra("Service_type"))) {
            // The memberships are shown by name; their JSON carries the same name field.
            Serializable memberships = intent.getSerializableExtra(Constants.MEMBERSHIP_OFFERS);
            // The Serializable extra is written to JSON and read back as VendorServiceList
            // objects. Only fields whose JSON names match are filled.
            List<VendorServiceList> services = new Gson().fromJson(new Gson().toJson(memberships),
                    new TypeToken<List<VendorServiceList>>() {
                    }.getType());
            showServices(services);
        } else {
            // String.valueOf accepts a VendorId extra of any type. A missing one becomes the text
            // "null".
            loadWorkoutServices(String.valueOf(intent.getExtras().get("VendorId")));
        }
        return view;
    }

    private void loadWorkoutServices(String vendorId) {
        msv.showLoading();
        // The date is today on the device, formatted dd-MM-yyyy as the schedule URL expects.
        String url = Constants.ROOT + "/getworkoutsessionschedule/" + vendorId + "/"
                + LocalDate.now().toString("dd-MM-yyyy") + "?device_type=android&app_version=6.00";
        request = new NetHelper(getActivity()).get(url, new TypeToken<List<VendorServiceList>>() {
        }, (services, error) -> {
            // A null unbinder means the view was destroyed while the request was running.
            if (unbinder == null) return Unit.INSTANCE;
            if (error != null) {
                msv.showError();
            } else {
                showServices(services);
            }
            return Unit.INSTANCE;
        });
    }

    private void showServices(List<VendorServiceList> services) {
        // Both a null list and an empty list show the empty state instead of the list.
        if (services == null || services.isEmpty()) {
            msv.showEmpty();
            return;
        }
        adapter.setServiceList(services);
        msv.showContent();
    }

    private void openService(VendorServiceList service, int position) {
        Intent from = getActivity().getIntent();
        Intent intent = new Intent(getActivity(), VendorUpcomingAndMembershipClassActivity.class);
        // Every extra of the host intent is copied first, so the next screen sees the same
        // Service_type, offers and other extras.
        intent.putExtras(from);
        // The vendor id is copied again under the Constants.VENDOR_ID key, always as a string.
        intent.putExtra(Constants.VENDOR_ID, String.valueOf(from.getExtras().get("VendorId")));
        if ("membership".equals(from.getStringExtra("Service_type"))) {
            intent.putExtra("ACTIVITY_TAG", Constants.MEMBERSHIP_OFFERS);
            // For memberships, the tapped position tells the next screen which of the offers was
            // chosen.
            intent.putExtra("position", position);
        } else {
            intent.putExtra("ACTIVITY_TAG", Constants.UPCOMING_CLASS);
            // Workout sessions instead open the upcoming class view, flagged with
            // "workout-session".
            intent.putExtra("booktrials", "workout-session");
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the request stops the result from being delivered after the view is gone.
        if (request != null) request.dispose();
        unbinder.unbind();
        unbinder = null;
    }
}
