/*
 * Lists a customer's rewards with title, expiry text, remaining quantity, an optional nested
 * coupon list and an action button. setDataList appends items and clear empties them. Binding
 * hides most of a row for expired rewards and shows the button as claimed when the status is "1"
 * or nothing is left. For rewards still open, a tap either asks UnlockVoucherListener to unlock a
 * session voucher, opens the reward's deep link, or hands the reward's details to
 * ClaimRewardListener.
 */
package com.talrolio.fitternity.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo;
import com.talrolio.fitternity.models.rewards.myRewards.Datum;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerRewardsListAdapter extends RecyclerView.Adapter<CustomerRewardsListAdapter.ViewHolder> {
    private List<Datum> dataList = new ArrayList<>();
    private ClaimRewardListener claimRewardListener;
    private UnlockVoucherListener unlockVoucherListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rewards_item, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Reward types treated as sessions: they get the "Schedule Now" default label and the unlock
     * or deep-link action instead of a claim.
     */
    List sessionTypes = Arrays.asList("session","swimming_sessions","sessions");
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.rewardName.setText(getItem(position).getTitle());
        holder.rewardDescription.setVisibility(View.VISIBLE);

        System.out.println("Reward type : "+getItem(position).getRewardType());

        // Zero validity days marks the reward expired: the button, quantity and coupon list are
        // hidden.
        if (getItem(position).getValidityInDays() == 0) {
            holder.rewardDescription.setText("Expired");
            holder.rewardButton.setVisibility(View.GONE);
            holder.quantity.setVisibility(View.GONE);
            holder.couponRecycler.setVisibility(View.GONE);
        } else {
            holder.rewardDescription.setText(getItem(position).getExpiryDate());
            holder.rewardButton.setVisibility(View.VISIBLE);

            // A new CouponsRewardsAdapter is built on every bind of a row with coupons; rows
            // without them hide the nested list.
            if (getItem(holder.getAdapterPosition()).getCouponDetails() == null
                    ||getItem(holder.getAdapterPosition()).getCouponDetails().isEmpty()) {

                holder.couponRecycler.setVisibility(View.GONE);
            } else {
                CouponsRewardsAdapter couponsRewardsAdapter = new CouponsRewardsAdapter();
                couponsRewardsAdapter.setData((ArrayList) getItem(holder.getAdapterPosition()).getCouponDetails());
                holder.couponRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                holder.couponRecycler.setAdapter(couponsRewardsAdapter);
                holder.couponRecycler.setVisibility(View.VISIBLE);
            }

            // E.g. quantity 5 with 3 claimed shows "2 left"; 0 remaining sends the row to the
            // claimed branch below.
            int quantityAvailable = getItem(position).getQuantity() - getItem(position).getClaimed();

            if (!getItem(position).getStatus().equals("1") && quantityAvailable != 0) {

                holder.quantity.setText(quantityAvailable+" left");
                holder.quantity.setVisibility(View.VISIBLE);

                // "fitternity_voucher" gets the "Schedule Now" default label, but it is not in
                // sessionTypes, so its tap goes to the claim path.
                if (sessionTypes.contains(getItem(position).getRewardType()) || getItem(position).getRewardType().equals("fitternity_voucher")) {
                    holder.rewardButton.setText(getItem(holder.getAdapterPosition()).getCta() != null ? getItem(holder.getAdapterPosition()).getCta() : "Schedule Now");

                } else {
                    holder.rewardButton.setText(getItem(holder.getAdapterPosition()).getCta() != null ? getItem(holder.getAdapterPosition()).getCta() : "Get Now");
                }
                holder.rewardButton.setOnClickListener(view -> {
                    // A session reward with no coupon details is unlocked through the listener
                    // when one is set; otherwise its deep link, or the fallback link, is opened.
                    if (sessionTypes.contains(getItem(holder.getAdapterPosition()).getRewardType())) {
                        if (unlockVoucherListener != null && (getItem(holder.getAdapterPosition()).getCouponDetails() == null || getItem(holder.getAdapterPosition()).getCouponDetails().isEmpty()))
                            unlockVoucherListener.unlockVoucher(getItem(holder.getAdapterPosition()).getId(), holder.getAdapterPosition());
                        else {
                            String uri = getItem(holder.getAdapterPosition()).getDeepLinkUrl() != null ? getItem(holder.getAdapterPosition()).getDeepLinkUrl() : "exampleapp://deeplink.example/pps";
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(uri));
                            view.getContext().startActivity(intent);

                        }
                    } else {
                        if (claimRewardListener != null) {
                            Gson gson = new Gson();
                            Datum o = getItem(holder.getAdapterPosition());
                            String json;
                            // gson is a newly built Gson, so this condition is false and the JSON
                            // comes from GsonInstrumentation; it is only printed.
                            if(!(gson instanceof Gson))
                            {
                                json = gson.toJson(o);
                            } else {
                                json =  GsonInstrumentation.toJson(gson, o);
                            }
                            System.out.println("JSON : "+json);
                            claimRewardListener.claimRewards(getItem(holder.getAdapterPosition()).getId(), getItem(holder.getAdapterPosition()).getRewardType(), getItem(holder.getAdapterPosition()).getFinderName(), getItem(holder.getAdapterPosition()).getRequiredInfo());

                        }
                    }
                });
            }
            else{
                (holder).rewardButton.setText(getItem(holder.getAdapterPosition()).getCta() != null ? getItem(holder.getAdapterPosition()).getCta() : "Reward Claimed");
                (holder).rewardButton.setOnClickListener(null);

                // Claimed rows drop the description and quantity; the click listener was cleared
                // above so a recycled row keeps no old action.
                holder.rewardDescription.setVisibility(View.GONE);
                holder.quantity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Datum getItem(int position) {
        return dataList.get(position);
    }


    /**
     * Appends and notifies only the new range, e.g. 3 existing items plus 2 new gives
     * notifyItemRangeInserted(3, 2); an empty list notifies nothing.
     */
    public void setDataList(List<Datum> dataList) {
        int start = this.dataList.size();
        this.dataList.addAll(dataList);
        if (dataList.size() > 0)
            notifyItemRangeInserted(start, dataList.size());

    }

    public void clear() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    public void setClaimRewardListener(ClaimRewardListener claimRewardListener) {
        this.claimRewardListener = claimRewardListener;
    }

    public void setUnlockVoucherListener(UnlockVoucherListener unlockVoucherListener) {
        this.unlockVoucherListener = unlockVoucherListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.reward_name)
        TextView rewardName;

        @BindView(R.id.reward_description)
        TextView rewardDescription;

        @BindView(R.id.reward_action_button)
        Button rewardButton;

        @BindView(R.id.quantity)
        TextView quantity;

        @BindView(R.id.couponRecycler)
        RecyclerView couponRecycler;

        /**
         * Fills the annotated view fields from itemView by their ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the id, type, finder name and required info of the reward to claim.
     */
    public interface ClaimRewardListener {
        void claimRewards(int id, String rewardType, String finderName, RequiredInfo requiredInfo);
    }

    /**
     * Receives the reward id and its adapter position when a session voucher must be unlocked.
     */
    public interface UnlockVoucherListener{
        void unlockVoucher(int id, int position);
    }

}
