/*
 * Lists the user's passed trials. onCreateView builds MyTrailsAdapter from the fragment's lists
 * and notification arguments, shows a shimmer loader and asks ApiManager for the trials of the
 * stored email. The answer returns over EventBus as a TrialsOutputModel, or as a String on
 * failure, and either fills the list or shows the empty state. When passed trials arrive, the chat
 * details go to the host through InteractionListener. The adapter's button callbacks open the
 * trial's details or the vendor's page.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.SingleTrialActivity1;
import com.talrolio.fitternity.activities.VendorDetailActivity;
import com.talrolio.fitternity.adapters.MyTrailsAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.trails.ChatDetails;
import com.talrolio.fitternity.models.trails.Trial;
import com.talrolio.fitternity.models.trails.TrialsOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import de.greenrobot.event.EventBus;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;

/**
 * The past tab of My Bookings: the same trials request as ShowTrialsFragment, showing the passed
 * trials. The host activity must implement InteractionListener.
 */
public class ShowTrialsFragmentPassed extends BaseFragment implements MyTrailsAdapter.OnButtonClickListener {

    @BindView(R.id.trials_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_trial_data)
    TextView noTrailsTv;
    @BindView(R.id.no_search_data_container)
    LinearLayout noSearchDataContainer;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    private ArrayList<Trial> mUpcomingTrials = new ArrayList<>();
    private ArrayList<Trial> mPassedTrials = new ArrayList<>();
    private MyTrailsAdapter mAdapter;
    private InteractionListener listener;
    /**
     * Stays -1 only when the fragment has no arguments.
     */
    private long trialId = -1;
    private String trialIdNotificationType = "", passOrderId, eventSource;

    public ShowTrialsFragmentPassed() {}

    public static ShowTrialsFragmentPassed newInstance(long trial_id, String notification_type, String passOrderId, String eventSource) {
        ShowTrialsFragmentPassed fragment = new ShowTrialsFragmentPassed();
        Bundle args = new Bundle();
        args.putString("TRIAL_ID_NOTIF_TYPE", notification_type);
        args.putLong("TRIAL_ID_TO_SHOW_NOTIF", trial_id);
        args.putString("PASS_ORDER_ID", passOrderId);
        args.putString("EventSource", eventSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trialId = getArguments().getLong("TRIAL_ID_TO_SHOW_NOTIF");
            trialIdNotificationType = getArguments().getString("TRIAL_ID_NOTIF_TYPE");
            passOrderId = getArguments().getString("PASS_ORDER_ID");
            eventSource = getArguments().getString("EventSource");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and left registered until onDestroy, so answers that arrive while
        // the fragment is paused or stopped are still handled.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_trails, container, false);
        ButterKnife.bind(this, rootView);
        // "PASSED_TYPE" is the fixed list type for this tab; the id and notification type come
        // from the arguments.
        mAdapter = new MyTrailsAdapter(getActivity(), mPassedTrials, mUpcomingTrials, this, trialId, trialIdNotificationType, "PASSED_TYPE", eventSource);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The request is made each time the view is created, so it runs again when the view is
        // rebuilt after leaving the tab.
        callTrailsApi();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without InteractionListener fails at attach rather than later.
        if (context instanceof InteractionListener)
            listener = (InteractionListener) context;
        else
            throw new ClassCastException(context.getClass().getSimpleName() + " Must implement InterationListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Without a stored email nothing can be requested, so the host activity is closed.
     */
    private void callTrailsApi() {
        showLoader();
        String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
        // A null or empty stored email counts as no user.
        if (email != null && !email.equals("")) {
            ApiManager.getInstance(getActivity()).getMyTrails(email, passOrderId);
        } else {
            hideLoader();
            getActivity().finish();
        }
    }

    public void onEvent(TrialsOutputModel model) {
        // Closes any progress dialog Utilities has open before the list is updated.
        Utilities.cancelProgressDialog();
        // Only passed trials decide the view: a null or empty passed list shows the empty state
        // whatever else the model holds.
        if (model.getPassedTrails() != null && model.getPassedTrails().size() > 0) {
            hideLoader();
            noTrailsTv.setVisibility(View.GONE);
            noSearchDataContainer.setVisibility(View.GONE);
            // The fragment's list is emptied, the adapter is given a new copy of the passed
            // trials, and then the whole list is redrawn.
            mPassedTrials.clear();
            mAdapter.addPassedTrails(new ArrayList<>(model.getPassedTrails()));
            mAdapter.notifyDataSetChanged();
            if (listener != null) {
                // Chat details go to the host only when passed trials arrived.
                listener.onDataLoaded(model.getChat_details());
            }
        } else {
            showEmpty();
        }
    }

    /**
     * Any String event, such as a failure message, shows the same empty state; the message text
     * itself is not shown.
     */
    public void onEvent(String s) {
        Utilities.cancelProgressDialog();
        showEmpty();
    }

    private void showEmpty() {
        hideLoader();
        mRecyclerView.setVisibility(View.GONE);
        noTrailsTv.setVisibility(View.VISIBLE);
        noSearchDataContainer.setVisibility(View.VISIBLE);
        // Fixed label for this tab.
        noTrailsTv.setText("No Past Trials");
    }

    @Override
    public void onViewDetails(int id, String listType, boolean isTiffinOrder) {
        Intent intent = new Intent(getActivity(), SingleTrialActivity1.class);
        // Extras for SingleTrialActivity1: the trial id, the fixed source "myTrials", the list
        // type and the tiffin flag.
        intent.putExtra("my_trials_id", id);
        intent.putExtra("trial_type", "myTrials");
        intent.putExtra("trialtype", listType);
        intent.putExtra("HEALTHY_TIFIN_TRIAL", isTiffinOrder);
        startActivity(intent);
    }

    @Override
    public void onFinderName(int pos, String fname) {
        // Opens details with the position as the id and the finder name as the list type, and
        // never as a tiffin order.
        onViewDetails(pos, fname, false);
    }

    @Override
    public void onSetMessage(int position) {
        // Brings the row at that position into view.
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onReschedule() {

    }

    @Override
    public void onBuyMembership(String finderSlug) {
        vendorDetailsActivity(finderSlug, false);
    }

    @Override
    public void onClickReview(String finderSlug) {
        vendorDetailsActivity(finderSlug, true);
    }

    private void vendorDetailsActivity(String slug, boolean isReviewClicked) {
        Intent intent = new Intent(getActivity(), VendorDetailActivity.class);
        intent.putExtra("slug", slug);
        // GOTO_MEMBERSHIP is set for both calls; open_vendor_review is added only for the review
        // button.
        intent.putExtra("GOTO_MEMBERSHIP", true);
        if (isReviewClicked)
            intent.putExtra("open_vendor_review", true);
        startActivity(intent);
        // The host is finished, so Back from the vendor page does not return here.
        getActivity().finish();
    }

    /**
     * The loader and the list take turns: hiding one shows the other.
     */
    private void hideLoader() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoader() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        mRecyclerView.setVisibility(View.GONE);
    }

    public interface InteractionListener {
        /**
         * Receives the chat details from the model whenever passed trials load.
         */
        void onDataLoaded(ChatDetails chatDetails);
    }
}
