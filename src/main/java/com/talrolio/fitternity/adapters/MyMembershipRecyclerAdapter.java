/*
 * Renders a customer's memberships as cards, filling vendor name, services, address, start and
 * expiry dates, rating, area, fee, duration, preferred start and insurance from each
 * MembershipModel. Any view whose value is missing is hidden. Taps are forwarded to the
 * MyMembershipInteraction given to setListener, so the listener must be set before rows are
 * clicked. The list passed to the constructor is the one that addResults and clear change, and
 * getmMembershipList returns that same list.
 */
package com.talrolio.fitternity.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.MyMembershipHolder;
import com.talrolio.fitternity.models.membership.MembershipModel;
import com.talrolio.fitternity.utils.Utilities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyMembershipRecyclerAdapter extends RecyclerView.Adapter<MyMembershipHolder> {

    /**
     * Rounds to at most two decimals with HALF_EVEN and drops trailing zeros: 4.567 shows "4.57"
     * and 4.0 shows "4".
     */
    DecimalFormat df = new DecimalFormat("###.##");
    private Context mContext;
    private ArrayList<MembershipModel> mMembershipList;
    private MyMembershipInteraction mListener;

    public MyMembershipRecyclerAdapter(Context context, ArrayList<MembershipModel> classList) {
        this.mContext = context;
        this.mMembershipList = classList;
    }

    public void setListener(MyMembershipInteraction listener) {
        this.mListener = listener;
    }

    @Override
    public MyMembershipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.membership_details_layout, parent, false);
        return new MyMembershipHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(MyMembershipHolder holder, int position) {

        final MembershipModel membership = mMembershipList.get(position);

        holder.fitnessVendorName.setText(membership.getFinderName());

        // Service names may contain HTML markup; it is turned into plain text before capitalizing.
        // Null or empty names hide the label.
        if (membership.serviceName != null && !membership.serviceName.equals("")) {
            holder.fitnessTags.setText(Utilities.capitalizeString(Html.fromHtml(membership.serviceName).toString()));
            holder.fitnessTags.setVisibility(View.VISIBLE);
        } else {
            holder.fitnessTags.setVisibility(View.GONE);
        }

        holder.fitnessVendorAddress.setText(Utilities.getFormattedStringFromHtml(membership.getFinderAddress()));

        if (membership.getStartDate() != null) {
            // Only the text before the first space is shown, so a "date time" value shows its date
            // part; a value without a space is shown whole.
            String[] date = membership.getStartDate().split(" ");

            holder.renewalDate.setText("Start Date : " + date[0]);
            holder.renewalDate.setVisibility(View.VISIBLE);
        } else {

            holder.renewalDate.setVisibility(View.GONE);
        }

        if (membership.getEndDate() != null) {
            String[] date = membership.getEndDate().split(" ");
            holder.expiryDate.setText("Expiry Date : " + date[0]);
            holder.expiryDate.setVisibility(View.VISIBLE);
        } else {
            holder.expiryDate.setVisibility(View.GONE);
        }

        // A zero average rating counts as absent and hides the label, as do a missing finder or a
        // null rating.
        if (membership.getFinder() != null && membership.getFinder().getAverage_rating() != null && membership.getFinder().getAverage_rating() != 0.0) {
            holder.fitnessVendorRating.setText(String.valueOf(df.format(membership.getFinder().getAverage_rating())));
            holder.fitnessVendorRating.setVisibility(View.VISIBLE);
        } else {
            holder.fitnessVendorRating.setVisibility(View.GONE);
        }

        if (membership.getFinder() != null) {
            // A null location name becomes an empty string through returnValidString before the
            // HTML conversion.
            holder.fitnessVendorArea.setText(Utilities.capitalizeString(Html.fromHtml(returnValidString(membership.getFinder().getLocation().getName())).toString()));
        }
        // A zero fee hides the fee label.
        if (membership.getAmount() != 0)
        {
            holder.setFittnessAmountText("Fee : " + membership.getAmount());
            holder.membershipFeeTv.setVisibility(View.VISIBLE);
        } else {
            holder.membershipFeeTv.setVisibility(View.GONE);
        }

        // A "-" duration is treated like an empty one and hides the whole duration container.
        if (membership.getServiceDuration()!=null && !membership.getServiceDuration().equals("") && !membership.getServiceDuration().equals("-"))
        {
            holder.membershipDurationTv.setText(membership.getServiceDuration());
            holder.mMembershipContainer.setVisibility(View.VISIBLE);

        }
        else
        {
            holder.mMembershipContainer.setVisibility(View.GONE);
        }

        // The epoch-valued string counts as no preferred date. When a real date is present, the
        // row shows the scheduled-days text.
        if (membership.getPreferredStartingDate() != null && !membership.getPreferredStartingDate().equalsIgnoreCase("1970-01-01 00:00:00"))
        {
            holder.membershipStartDateContainer.setVisibility(View.VISIBLE);
            holder.membershipStartDate.setVisibility(View.VISIBLE);
            holder.membershipStartDate.setText(membership.getScheduledDays());

        } else {
            holder.membershipStartDateContainer.setVisibility(View.GONE);
        }

        // The insurance label needs both a title and a duration, joined by one space, e.g. "Cover"
        // and "6 months" show "Cover 6 months".
        if(membership.getInsTitle()!=null  && !TextUtils.isEmpty(membership.getInsTitle()))
        {
            if(membership.getInsDuration()!=null  && !TextUtils.isEmpty(membership.getInsDuration()))
            {

                holder.membershipinsurance.setVisibility(View.VISIBLE);
                holder.membershipinsurance.setText(membership.getInsTitle() +" "+membership.getInsDuration());

            }
            else
            {
                holder.membershipinsurance.setVisibility(View.GONE);
            }
        }
        else
        {holder.membershipinsurance.setVisibility(View.GONE);}

        // Both views are hidden on every bind, so the listeners attached to them below act only if
        // this visibility is changed.
        holder.infoIcuon.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);

        // The model is captured at bind time, so a tap reports the membership bound to this row
        // then.
        holder.itemView.setOnClickListener(v -> {
            mListener.showDetails(membership);
        });

        holder.infoIcuon.setOnClickListener(v -> {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setMessage(membership.getAction().getInfo());
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                });

                AlertDialog dialog = builder.create();
                dialog.show();



        });

        holder.actionButton.setOnClickListener(v -> {
            // Passes the membership id and the action's activity string; the listener decides what
            // to do with them.
            mListener.actionOnMembership(membership.getId(), membership.getAction().getActivity());
        });
    }

    public ArrayList<MembershipModel> getmMembershipList() {
        return mMembershipList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (mMembershipList == null) ? 0 : mMembershipList.size();
    }

    /**
     * Results are appended one at a time and each insert is notified at the new last index. For
     * example, adding two results to a list of five notifies positions 5 and 6. A null list is
     * ignored.
     */
    public void addResults(List<MembershipModel> results) {
        if (results == null) return;

        for (MembershipModel result : results) {
            mMembershipList.add(result);
            notifyItemInserted(mMembershipList.size() - 1);
        }
    }

    public void clear() {
        mMembershipList.clear();
        notifyDataSetChanged();
    }

    private String returnValidString(String input) {
        return (input == null) ? "" : input;
    }

    /**
     * showDetails is called on a card tap and actionOnMembership on an action-button tap.
     */
    public interface MyMembershipInteraction {
        void onRenewMemberShip(String id);

        void showDetails(MembershipModel membershipModel);
        void actionOnMembership(int id, String action);
    }
}
