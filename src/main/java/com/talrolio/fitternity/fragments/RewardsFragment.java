/*
 * Shows the customer's rewards as a paged list and lets each row unlock a voucher in place or open
 * a claim screen. onCreateView wires the adapter, scroll listener and NetHelper, then requests the
 * first page. Scrolling to the end requests the next page, using mIsLoading and doneLoading to
 * decide whether it may. When the claim screen returns OK, the list is cleared, paging restarts
 * from offset 0 and an analytics event is sent. The host activity must implement
 * OnFragmentInteractionListener, which onAttach checks and onResume uses to set the toolbar title.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.ClaimRewardsActivity;
import com.talrolio.fitternity.adapters.CustomerRewardsListAdapter;
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo;
import com.talrolio.fitternity.models.rewards.myRewards.MyRewardsModel;
import com.talrolio.fitternity.models.rewards.myRewards.UnlockVoucherResponse;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.gson.JsonObject;

import io.supercharge.shimmerlayout.ShimmerLayout;

import kotlin.Unit;

public class RewardsFragment extends BaseFragment implements CustomerRewardsListAdapter.ClaimRewardListener {

    LinearLayoutManager layoutManager;
    CustomerRewardsListAdapter customerRewardsListAdapter;
    @BindView(R.id.rewards_recycler)
    RecyclerView rewards_recycler;
    @BindView(R.id.no_results_layout)
    LinearLayout noResults;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.textView)
    TextView textView;
    private NetHelper netHelper;
    /**
     * True while a list request is in flight, so the scroll listener does not start a second one.
     */
    private boolean mIsLoading = false;
    /**
     * Set when a page comes back empty, which stops further paging until onActivityResult resets
     * it after a claim.
     */
    private boolean doneLoading = false;
    /**
     * Page size sent in the URL; offset is the index of the first item to request and is set to
     * the adapter's item count before each next page.
     */
    private final int limit = 20;
    private int offset = 0;
    private OnFragmentInteractionListener mListener;
    /**
     * Reward passed to the most recent claimRewards call, kept so onActivityResult can tag the
     * analytics event with it.
     */
    private int rewardId;
    /**
     * Request code for the claim screen; onActivityResult reloads only for this code.
     */
    public static final int CLAIM_REWARD = 12345;

    public RewardsFragment() {

    }


    /**
     * Must be implemented by the host activity; onAttach throws otherwise.
     */
    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rewards,
                container, false);

        ButterKnife.bind(this, rootView);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        customerRewardsListAdapter = new CustomerRewardsListAdapter();
        customerRewardsListAdapter.setClaimRewardListener(this);
        // The adapter calls unlockVoucher with the reward id and the row's adapter position.
        customerRewardsListAdapter.setUnlockVoucherListener(this::unlockVoucher);
        rewards_recycler.setLayoutManager(layoutManager);
        rewards_recycler.setAdapter(customerRewardsListAdapter);
        rewards_recycler.addOnScrollListener(mRecyclerViewOnScrollListener);
        netHelper = new NetHelper(getActivity());
        // First request uses offset 0, giving a URL ending in list/0/20.
        getRewardList();
        return rootView;
    }

    /**
     * Sends a click analytics event, then posts myreward_id to the capture endpoint. Only a
     * response with status 200 and a live activity changes the UI: that row's coupon details, CTA
     * and deep link are replaced and only that row is redrawn. A network error, a null response or
     * any other status leaves the list as it was.
     */
    private void unlockVoucher(int reward_id, int position) {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("Reward");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("claim");
        cleverTapObjectModel.setReward_id(String.valueOf(reward_id));


        pushCleverTap("Reward", cleverTapObjectModel, getActivity());


        String url = Constants.ROOT + "/customer/capturemyreward?device_type=android&app_version=6.00";

        JsonObject body = new JsonObject();
        body.addProperty("myreward_id", reward_id);
        netHelper.post(url, body, UnlockVoucherResponse.class, (unlockVoucherResponse, throwable) -> {
            if (throwable == null) {

                if (unlockVoucherResponse != null) {
                    if (unlockVoucherResponse.getStatus() == 200) {

                        if(isAlive()) {
                            // The toast and adapter changes are posted to the UI thread; when the
                            // server sends no message, a fixed success text is shown instead.
                            getActivity().runOnUiThread(() -> {
                                Toast.makeText(getActivity(), unlockVoucherResponse.getMessage() != null ? unlockVoucherResponse.getMessage() : "Voucher code successfully unlocked", Toast.LENGTH_SHORT).show();
                                customerRewardsListAdapter.getItem(position).setCouponDetails(unlockVoucherResponse.getCouponDetail());
                                customerRewardsListAdapter.getItem(position).setCta(unlockVoucherResponse.getCta());
                                customerRewardsListAdapter.getItem(position).setDeepLinkUrl(unlockVoucherResponse.getDeepLinkUrl());
                                customerRewardsListAdapter.notifyItemChanged(position);
                            });
                        }
                    }
                    Log.d("UNLOCK VOUCHER", "onCreateView: position " + position);
                    Log.d("UNLOCK VOUCHER", "Voucher Unlock: " + unlockVoucherResponse);

                }


            }

            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });

    }

    /**
     * True only when the fragment has an activity and that activity is not finishing; it guards
     * getActivity() inside the unlock callback.
     */
    private boolean isAlive(){
        if(getActivity()!= null && !getActivity().isFinishing())
            return true;
        else
            return false;
    }

    /**
     * Marks loading, shows the shimmer and fetches one page at offset and limit. The callback
     * always hides the loader and clears mIsLoading. On success, an empty page sets doneLoading
     * and shows the no-results layout (hiding textView) only if the adapter holds no items. A
     * non-empty page hides no-results, and a request error shows it.
     */
    private void getRewardList() {

        mIsLoading = true;

        showLoader();

        String url = Constants.ROOT + "/customer/myrewardsv1/list/" + offset + "/" + limit + "?device_type=android&app_version=6.00";

        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
        netHelper.get(
                url, MyRewardsModel.class, (myRewardsModel, throwable) -> {
                    hideLoader();
                    mIsLoading = false;
                    if (throwable == null) {

                        customerRewardsListAdapter.setDataList(myRewardsModel.getData());
                        customerRewardsListAdapter.notifyDataSetChanged();
                        if (myRewardsModel.getData().size() == 0) {
                            doneLoading = true;
                            if (customerRewardsListAdapter.getItemCount() == 0) {
                                noResults.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.GONE);

                            }
                        } else {
                            noResults.setVisibility(View.GONE);
                        }

                    } else {
                        noResults.setVisibility(View.VISIBLE);
                    }

                    return Unit.INSTANCE;
                });
    }

    /**
     * Requests the next page once the last laid-out row reaches the end of the adapter.
     */
    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleitemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!mIsLoading && !doneLoading) {

                // Example: with 20 items and 5 visible from position 15, 5 + 15 = 20 ≥ 20 triggers
                // a load. The second check skips the -1 position reported when no row is laid out.
                if ((visibleItemCount + firstVisibleitemPosition) >= totalItemCount
                        && firstVisibleitemPosition >= 0) {
                    // With 20 items loaded, the next URL becomes list/20/20.
                    offset = customerRewardsListAdapter.getItemCount();
                    mIsLoading = true;
                    getRewardList();

                }
            }

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Rethrown with the context named, so a host that lacks the interface fails as soon as
            // the fragment attaches.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {

            // Set on every resume so the host's toolbar shows this screen's title.
            mListener.setUpToolbarText("My Rewards");

        }
    }

    @Override
    public void claimRewards(int reward_id, String reward_type, String finderName, RequiredInfo requiredInfo) {
        rewardId = reward_id;
        Intent intent = new Intent(getActivity(), ClaimRewardsActivity.class);
        intent.putExtra("REWARD_ID", reward_id);
        intent.putExtra(Constants.REWARD_TYPE, reward_type);
        intent.putExtra("finderName", finderName);
        intent.putExtra("customerInfoApiType", "rewards");
        if (requiredInfo != null) {
            intent.putExtra("requiredInfo", requiredInfo);
        }
        startActivityForResult(intent, CLAIM_REWARD);
    }

    /**
     * Loader and list are shown one at a time: this pair toggles the shimmer and the recycler in
     * opposite ways.
     */
    private void hideLoader() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
        rewards_recycler.setVisibility(View.VISIBLE);
    }

    private void showLoader() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        rewards_recycler.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled claim or any other request code leaves the list untouched.
        if (requestCode == CLAIM_REWARD && resultCode == Activity.RESULT_OK) {
            // Clearing the list and resetting offset and doneLoading makes the reload fetch from
            // the start, with paging enabled again.
            customerRewardsListAdapter.clear();
            offset = 0;
            doneLoading = false;
            getRewardList();

            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("Reward");
            cleverTapObjectModel.setEventType("claimed");
            cleverTapObjectModel.setEventInit("claimed");
            cleverTapObjectModel.setReward_id(String.valueOf(rewardId));

            pushCleverTap("Reward", cleverTapObjectModel, getActivity());
        }
        // Forwarded for every request code, not only CLAIM_REWARD.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
