/*
 * Holds the views of one membership card in a RecyclerView: vendor details, renewal and expiry
 * dates, duration, fee, start date, week and time-slot sections, and action buttons. ButterKnife
 * fills the fields in the constructor. Four fields are package-private. Two of them, the week and
 * time-slot containers, are reached from outside through visibility setters, and two more setters
 * write the fee and duration text.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class MyMembershipHolder extends  RecyclerView.ViewHolder {

    @BindView(R.id.tvFitnessVendorName)
    public TextView fitnessVendorName;

    @BindView(R.id.tvRenewalDateSlot)
    public TextView renewalDate;

    @BindView(R.id.tvExpiryDateSlot)
    public TextView expiryDate;

    @BindView(R.id.tvArea)
    public TextView fitnessVendorArea;

    @BindView(R.id.tvAddress)
    public TextView fitnessVendorAddress;

    @BindView(R.id.tvRating)
    public TextView fitnessVendorRating;

    /**
     * The llTags id must resolve to a TextView, since that is the class this field is checked
     * against.
     */
    @BindView(R.id.llTags)
    public TextView fitnessTags;

    @BindView(R.id.membership_duration)
    public TextView membershipDurationTv;

    @BindView(R.id.membership_start_date_container)
    public PercentRelativeLayout membershipStartDateContainer;

    @BindView(R.id.membership_start_date)
     public TextView membershipStartDate;

    @BindView(R.id.membership_fee)
    public TextView membershipFeeTv;

    @BindView(R.id.membership_week)
    TextView membershipWeekTv;

    @BindView(R.id.membership_time)
    TextView membershipTimeTv;

    @BindView(R.id.week_container)
    PercentRelativeLayout weekContainer;

    @BindView(R.id.time_slot_container)
    PercentRelativeLayout timeSlotContainer;

    @BindView(R.id.buy_membership)
    public Button mBuyMembership;

    @BindView(R.id.membership_container)
    public RelativeLayout mMembershipContainer;

    @BindView(R.id.info)
    public ImageView infoIcuon;

    @BindView(R.id.action_button)
    public Button actionButton;

    @BindView(R.id.membershipInsurance)
    public TextView membershipinsurance;

    public MyMembershipHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * value goes straight to setVisibility, so it should be View.VISIBLE, View.INVISIBLE or
     * View.GONE. GONE also gives up the container's layout space, while INVISIBLE keeps it.
     */
    public void setWeekContainerVisibility(int value){
        weekContainer.setVisibility(value);
    }

    public void setTimeSlotContainer(int value){
        timeSlotContainer.setVisibility(value);
    }
    /**
     * Sets the text unchanged, so the caller supplies any currency symbol or formatting.
     */
    public void setFittnessAmountText(String amount){
        membershipFeeTv.setText(amount);
    }
    public void setFitnessDuration(String value){
        membershipDurationTv.setText(value);
    }

}
