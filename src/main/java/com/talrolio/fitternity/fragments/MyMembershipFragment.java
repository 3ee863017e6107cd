/*
 * Shows the signed-in user's memberships in a RecyclerView, with a shimmer loader while loading
 * and a message plus a buy button when there are none. onCreateView binds the views and builds the
 * adapter, then either asks ApiManager for the list or restores it from saved state. The reply
 * arrives later over EventBus as a MembershipOutputModel or a String, and onResume registers the
 * fragment to receive it. Adapter callbacks open order details or vendor pages and log analytics
 * events. A date change stores orderId and shows a picker; onDateSet posts the chosen start date
 * to the transaction update endpoint and reloads the list once the user confirms.
 */
package com.talrolio.fitternity.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.OrderDetailsActivity;
import com.talrolio.fitternity.activities.VendorDetailActivity;
import com.talrolio.fitternity.adapters.MyMembershipRecyclerAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.membership.MembershipModel;
import com.talrolio.fitternity.models.membership.MembershipOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * The fragment is both the adapter's interaction callback and the date picker's listener, so both
 * call back into this instance.
 */
public class MyMembershipFragment extends BaseFragment implements MyMembershipRecyclerAdapter.MyMembershipInteraction,DatePickerDialog.OnDateSetListener {

    public static final String TAG = "MyMembershipFragment";

    private View mRootView;

    @BindView(R.id.my_membership_recycler_view) RecyclerView mRecyclerView;

    @BindView(R.id.no_membership_data) TextView mNoMembershipTv;
    @BindView(R.id.no_search_data_container) LinearLayout noSearchDataContainer;

    @BindView(R.id.buy_button) Button mBuyButton;

    @BindView(R.id.shimmerLayout) ShimmerLayout shimmerLayout;

    private MyMembershipRecyclerAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * The host activity, set in onAttach and cleared in onDetach. It is told when a non-empty list
     * has been shown.
     */
    InteractionListener listener;

    /**
     * Set in startDateChangeRequest and read later by onDateSet; 0 until a date change starts.
     */
    private int orderId;

    private DatePickerDialog dpd;

    private NetHelper netHelper;

    /**
     * Starts empty. On restore it is replaced by the saved list and handed to the adapter in
     * initRecyclerView.
     */
    private ArrayList<MembershipModel> mMembershipList = new ArrayList<>();

    public static MyMembershipFragment newInstance() {

        MyMembershipFragment fragment = new MyMembershipFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_membership, container, false);

        ButterKnife.bind(this, mRootView);

        initRecyclerView();

        // A fresh start fetches from the server. A recreation reuses the list saved in
        // onSaveInstanceState and makes no request. initRecyclerView runs again after the restore
        // because the adapter built above still holds the earlier empty list object.
        if (savedInstanceState == null)
            callMembershipApi();
        else {
            mMembershipList = savedInstanceState.getParcelableArrayList("MEMBERSHIP_LIST");
            initRecyclerView();
            // The listener is set here because onEvent, which normally sets it, does not run when
            // no request is made.
            mAdapter.setListener(this);
        }

        mBuyButton.setOnClickListener(view -> startActivity(new Intent(getActivity(), Dashboard.class)));


        // Only onDateSet uses netHelper; the membership list itself comes through ApiManager and
        // EventBus.
        netHelper = new NetHelper(getContext());

        // Records an analytics event that the memberships screen was opened.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("memberships");
        cleverTapObjectModel.setEventType("Initiated");

        pushCleverTap("MyMemberships",cleverTapObjectModel,getActivity());

        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement InteractionListener; any other host fails at attach
        // time with a ClassCastException.
        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else {
            throw new ClassCastException(context.getClass().getSimpleName()
                    + " Must implement InterationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void initRecyclerView() {

        mAdapter = new MyMembershipRecyclerAdapter(getActivity(), mMembershipList);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity()); // set Linear layout manager to recycler view
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG",""+view.getId());

            }
        });

    }

    /**
     * Requests the list for the stored email, and the result arrives later in onEvent. If the
     * stored email is null or empty, the loader is hidden and the host activity is finished.
     */
    private void callMembershipApi() {
        showLoader();
        String userEmail = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
        if (userEmail != null && !userEmail.equals("")) {
            ApiManager.getInstance(getActivity()).getMyMembershipDetails(userEmail);

        } else {
            hideLoader();
			getActivity().finish();
        }

    }

    /*
        Membership list delivered through EventBus
    */
    public void onEvent(MembershipOutputModel output) {
        Utilities.cancelProgressDialog();
        // An empty order list is passed on as a message: the loader is shown and then hidden again
        // at once by onEvent(String), which shows the no-membership text and the buy button.
        if(output.getOrders().size()>0) {
            hideLoader();

            mRecyclerView.setVisibility(View.VISIBLE);
            noSearchDataContainer.setVisibility(View.GONE);
            mNoMembershipTv.setVisibility(View.GONE);
            // clear comes before addResults, so a reload such as the one after a date change
            // replaces the rows instead of adding to them.
            mAdapter.clear();
            mAdapter.addResults(output.getOrders());
            mAdapter.setListener(this);
            // listener is null once the fragment is detached, so a late reply skips the callback.
            if (listener != null)
                listener.onDataLoaded();
        }
        else{
            showLoader();
            onEvent("No Membership yet.");
        }
    }

    /*
    Shows the given message in place of the membership list
    */
    public void onEvent(String message) {
        // Any String posted to the default EventBus reaches this handler, because EventBus matches
        // the method name onEvent and its parameter type.
        Utilities.cancelProgressDialog();
        mRecyclerView.setVisibility(View.GONE);
        mNoMembershipTv.setVisibility(View.VISIBLE);
        hideLoader();
        this.noSearchDataContainer.setVisibility(View.VISIBLE);
        mBuyButton.setVisibility(View.VISIBLE);
        mNoMembershipTv.setText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is needed because onResume runs many times but unregister happens only in
        // onDestroy, and registering the same subscriber twice throws. Events posted while the
        // fragment is paused are still delivered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A picker shown before recreation survives in the fragment manager under this tag, so it
        // is pointed at this instance to make sure onDateSet still runs.
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getSupportFragmentManager().findFragmentByTag("Datepickerdialog");

        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the adapter's list, which holds the results added by onEvent; onCreateView reads
        // it back under the same key.
        outState.putParcelableArrayList("MEMBERSHIP_LIST", mAdapter.getmMembershipList());
    }

    @Override
    public void showDetails(MembershipModel membershipModel) {

        // Two analytics events are pushed, a click on the membership item and then an initiated
        // membership event, both carrying the same order and vendor fields.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("memberships");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("membership_item");
        // The order id comes from the tapped membershipModel.
        cleverTapObjectModel.setOrder_id(String.valueOf(membershipModel.getId()));
        // The vendor id is set only when the finder and its id are both present; otherwise the
        // event has no id.
        if (membershipModel.getFinder() != null && membershipModel.getFinder().getId() != null) {
            cleverTapObjectModel.setId(String.valueOf(membershipModel.getFinder().getId()));
        }
        cleverTapObjectModel.setName(membershipModel.getFinderName());
        cleverTapObjectModel.setService_name(membershipModel.getServiceName());
        cleverTapObjectModel.setService_slug(membershipModel.getFinderSlug());
        cleverTapObjectModel.setVendor_slug(membershipModel.getFinderSlug());

        pushCleverTap("MyMemberships",cleverTapObjectModel,getActivity());

        CleverTapObjectModel cleverTapObjectModel1 = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel1.setEventSource("membership");
        cleverTapObjectModel1.setEventType("Initiated");
        cleverTapObjectModel1.setOrder_id(String.valueOf(membershipModel.getId()));
        if (membershipModel.getFinder() != null && membershipModel.getFinder().getId() != null) {
            cleverTapObjectModel1.setId(String.valueOf(membershipModel.getFinder().getId()));
        }
        cleverTapObjectModel1.setName(membershipModel.getFinderName());
        cleverTapObjectModel1.setService_name(membershipModel.getServiceName());
        cleverTapObjectModel1.setService_slug(membershipModel.getFinderSlug());
        cleverTapObjectModel1.setVendor_slug(membershipModel.getFinderSlug());

        pushCleverTap("MyMemberships",cleverTapObjectModel1,getActivity());

        // Opens the order details screen keyed by this membership's id.
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("ORDER_ID",membershipModel.getId());
        intent.putExtra("EventSource","MySessionPackDetail");
        intent.putExtra("EventName","MyMemberships");
        startActivity(intent);
    }

    @Override
    public void onRenewMemberShip(String finderSlug) {
        // city is passed empty, so only the slug identifies the vendor page to open.
        Intent intent = new Intent(getActivity(), VendorDetailActivity.class);
              intent.putExtra("city","");
              intent.putExtra("slug",finderSlug);
              startActivity(intent);
    }

    @Override
    public void actionOnMembership(int orderId, String type) {
        // Opens the same screen as showDetails but adds TYPE and pushes no analytics events.
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("ORDER_ID",orderId);
        intent.putExtra("TYPE",type);
        intent.putExtra("EventSource","MySessionPackDetail");
        intent.putExtra("EventName","MyMemberships");
        startActivity(intent);
    }

    private void startDateChangeRequest(int orderId) {

        // Stored because onDateSet gets only the picked date from the picker, not the order.
        this.orderId = orderId;
        Calendar now = Calendar.getInstance();
        dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), //Initial month selection
                now.get(Calendar.DAY_OF_MONTH) //Inital day selection
        );
        // The minimum is the current moment, so no start date before today can be picked.
        dpd.setMinDate(now); //Setting the minimum date
        // The tag must match the lookup in onResume so that a restored picker gets its listener
        // back.
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    private void startUpgradeRequest(int orderId) {
        // Same endpoint as onDateSet, but the body marks upgrade_membership as requested instead
        // of carrying a date.
        String urlStartDateUpdate = Constants.ROOT + "/transaction/update?device_type=android&app_version=6.00";

        showLoader();

        JsonObject object = new JsonObject();
        object.addProperty("order_id", orderId);
        object.addProperty("upgrade_membership", "requested");
        Ion.with(getActivity())
                .load("POST", urlStartDateUpdate)
                .addHeaders(Utilities.getDefaultHeaders(getActivity()))
                .setJsonObjectBody(object)
                .asJsonObject()
                .setCallback((e, result) -> {
                    hideLoader();
                    // Request errors and non-200 replies only hide the loader; only a success
                    // shows the server's message.
                    if (e == null) {
                        if (result != null && result.get("status").getAsInt() == 200) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(result.get("message").getAsString());
                            builder.setPositiveButton("OK", (dialog, id) -> {
                                dialog.dismiss();
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picked date goes through three formats. The picker fields become dd-MM-yyyy,
        // Utilities.getFormattedDateForConfirmation converts that, and generateDate parses the
        // result back to dd-MM-yyyy. monthOfYear is zero-based, as GregorianCalendar expects, so
        // it is passed on unchanged.
        String processedStartDate = "";
        String dateString;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        Date myDate = cal.getTime();
        dateString = sdf.format(myDate);
        processedStartDate = Utilities.getFormattedDateForConfirmation(dateString);


        String urlStartDateUpdate = Constants.ROOT + "/transaction/update?device_type=android&app_version=6.00";

        showLoader();

        JsonObject object = new JsonObject();
        // orderId comes from the field set in startDateChangeRequest, and stays 0 if no date
        // change was started.
        object.addProperty("order_id", orderId);
        object.addProperty("preferred_starting_date", generateDate(processedStartDate));
        netHelper.post(urlStartDateUpdate, object, JsonObject.class, result -> {
            hideLoader();
            // On success, OK in the dialog reloads the list with callMembershipApi so the new
            // start date is shown. A non-200 reply or an error only hides the loader.
            if (result != null && result.get("status").getAsInt() == 200) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(result.get("message").getAsString());
                builder.setPositiveButton("OK", (dialog, id) -> {
                    dialog.dismiss();
                    callMembershipApi();
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            // Both callbacks return Unit.INSTANCE because NetHelper takes Kotlin functions that
            // return Unit.
            return Unit.INSTANCE;
        }, e->{
            hideLoader();
            return Unit.INSTANCE;
        });
    }

    /**
     * Turns text in the pattern "E, dd-MMM-yyyy" (short day name, two-digit day, short month name,
     * year) into "dd-MM-yyyy". Null or empty input gives an empty string. Any other format throws
     * from parseDateTime, and the day and month names are read in the default locale.
     */
    public String generateDate(String day) {
        if (day != null && !day.isEmpty()) {
            DateTime dateTime = DateTimeFormat.forPattern("E, dd-MMM-yyyy").parseDateTime(day);
            return DateTimeFormat.forPattern("dd-MM-yyyy").print(dateTime);
        } else {
            return "";
        }
    }

    private void hideLoader() {
        // Hides the shimmer view and stops its animation; showLoader below reverses both steps.
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
    }

    private void showLoader() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface InteractionListener {
        void onDataLoaded();
    }
}
