/*
 * Lists workout session results, each row showing the session name, the venue with its location,
 * the time slot, a price and an expandable address panel. Which panels are open is tracked by
 * position in expandablePanelList, so expansion survives view recycling. Book Now calls
 * bookQuickly, which builds a booking model and intent for BookingActivity from the row's data and
 * the shared settings set before it: date, reward id, claiming flag and trial type. The claiming
 * flag changes both the price shown and the amount booked.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.models.guavapass.result.Resultlist;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.view.ExpandablePanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuavaPassAdapter extends RecyclerView.Adapter<GuavaPassAdapter.ViewHolder> {

    Context mContext;
    /**
     * Replaced wholesale by setResultlists, then appended to by addResults and emptied by clear.
     */
    List<Resultlist> resultlists = new ArrayList<>();
    /**
     * Positions of expanded panels, stored as strings such as "3", matching the panel tags set in
     * onBindViewHolder.
     */
    List<String> expandablePanelList = new ArrayList<>();
    /**
     * Passed as the schedule date in every booking; set with setDate before Book Now is used.
     */
    String date;
    private int rewardId;
    /**
     * Booking type used when bookTrialType is set to anything other than "workout-session".
     */
    String type = "vip_booktrials_rewarded";
    boolean isClaimingReward = false;

    private String bookTrialType = "";

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and later used by bookQuickly to build the
        // model and start the activity.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guava_pass_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.itemView.setOnClickListener(null);
        // The tag ties the recycled panel to its current position, so the expand listeners below
        // record the right entry.
        holder.categoriesPanel.setTag(position);

        String rupeeSymbol = holder.itemView.getContext().getResources().getString(R.string.Rs);

        holder.vendorType.setText("" + String.format("%s", Utilities.getFirstLetterFormattedString(getItem(position).getName())));
        // The finder name is rendered bold through the HTML tags, followed by the location in name
        // case.
        holder.vendorName.setText(Html.fromHtml(String.format("<b>%s</b>, %s", Utilities.getFirstLetterFormattedString(getItem(position).getFindername()
        ), Utilities.getNameCase(getItem(position).getLocation()))));
        holder.timeSlot.setText(String.format("%s - %s", getItem(position).getWorkoutSessionSchedulesStartTime(), getItem(position).getWorkoutSessionSchedulesEndTime()));
        holder.vendorAddress.setText(getItem(position).getFinderAddress());

        // When claiming a reward the price is replaced by the word Reward; otherwise it shows the
        // rupee symbol and the session price.
        if (isClaimingReward) {
            holder.vendorPrice.setText("Reward");
        } else {
            holder.vendorPrice.setText(rupeeSymbol + " " + getItem(position).getWorkoutSessionSchedulesPrice());
        }

        holder.bookNow.setOnClickListener(view -> bookQuickly(getItem(position)));
        // Restores the panel state saved for this position, because a recycled holder may still
        // show the previous row's state.
        if (expandablePanelList.contains(String.valueOf(holder.categoriesPanel.getTag()))) {
            holder.categoriesPanel.expand();
            holder.expandButton.setText("view less");
        } else {
            holder.categoriesPanel.collapse();
            holder.expandButton.setText("view more");
        }
        // A new listener on each bind keeps the saved set of expanded positions in step with user
        // toggles and with the label text.
        holder.categoriesPanel.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                holder.expandButton.setText("view less");
                expandablePanelList.add(String.valueOf(holder.categoriesPanel.getTag()));
            }

            @Override
            public void onCollapse(View handle, View content) {
                expandablePanelList.remove(String.valueOf(holder.categoriesPanel.getTag()));
                holder.expandButton.setText("view more");
            }
        });

    }

    private String removeFirstParagraph(String data) {
        try {
            data = data.substring(3, data.length() - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The amount booked ends up as the session price when not claiming and 0 when claiming, since
     * the claiming branch below overrides the earlier value. A claim stores the reward as
     * myrewardId; otherwise it is sent as a one-item reward id list.
     */
    public void bookQuickly(com.talrolio.fitternity.models.guavapass.result.Object data) {
        ModelToBook mModelToBook = new ModelToBook(mContext);
        mModelToBook.setFinderId(data.getFinderId());
        mModelToBook.setServiceId(data.getId());
        mModelToBook.setServiceName(data.getName());
        mModelToBook.setFinderName(data.getFindername());
        mModelToBook.setRateCardId(data.getRatecardId());
        mModelToBook.setAmount(
                !isClaimingReward ? data.getWorkoutSessionSchedulesPrice() :
                        (bookTrialType.equalsIgnoreCase("workout-session")
                                ? data.getWorkoutSessionSchedulesPrice() : 0));

        if (isClaimingReward) {
            mModelToBook.setAmount(0);
            mModelToBook.setMyrewardId(rewardId);
        } else {
            mModelToBook.setRewardId(Arrays.asList(rewardId));
        }
        mModelToBook.setFinderAddress(data.getFinderAddress());
        mModelToBook.setType("workout-session");
        // withpg is set again below, so it ends true when not claiming a reward and false when
        // claiming.
        mModelToBook.setWithpg(true);
        mModelToBook.setSuccessType("workoutsession");
        mModelToBook.setScheduleSlot(String.format("%s-%s", data.getWorkoutSessionSchedulesStartTime(), data.getWorkoutSessionSchedulesEndTime()));
        mModelToBook.setScheduleDate(date);
        mModelToBook.setWithpg(!isClaimingReward);

        MembershipAndOffersModel mMembershipAndOffersModel = new MembershipAndOffersModel();
        // A city id of 0 falls back to 1.
        mMembershipAndOffersModel.setCityId(data.getCityId() != 0 ? data.getCityId() : 1);
        mMembershipAndOffersModel.setId(data.getId());
        mMembershipAndOffersModel.setName(data.getName());
        // When claiming, the price string is the session price only for the "workout-session"
        // trial type and "0" otherwise.
        mMembershipAndOffersModel.setPrice(
                !isClaimingReward ? String.valueOf(data.getWorkoutSessionSchedulesPrice()) :
                        (bookTrialType.equalsIgnoreCase("workout-session")
                                ? String.valueOf(data.getWorkoutSessionSchedulesPrice()) : "0"));
        // A price of zero or less labels the offer as free.
        if (data.getWorkoutSessionSchedulesPrice() <= 0) {
            mMembershipAndOffersModel.setDuration("Free via Fitternity");
        }
        Intent intent = new Intent(mContext, BookingActivity.class);
        MembershipBookingObject mMembershipBookingObject = new MembershipBookingObject();
        mMembershipBookingObject.setMembershipAndOffersModel(mMembershipAndOffersModel);
        mMembershipBookingObject.setVendorName(data.getFindername());
        mMembershipBookingObject.setVendorId(String.valueOf(data.getFinderId()));
        mMembershipBookingObject.setVendorAddress(data.getFinderAddress());
        intent.putExtra("memberShipObject", mMembershipBookingObject);
        intent.putExtra("timeSlot", String.format("%s-%s", data.getWorkoutSessionSchedulesStartTime(), data.getWorkoutSessionSchedulesEndTime()));
        intent.putExtra("dateValue", date);
        intent.putExtra("upcomingClassesFlag", true);
        intent.putExtra("COMM_TYPE", 44);
        intent.putExtra("memberShipFlag", true);
        intent.putExtra("REWARD_ID", rewardId);

        // An empty or "workout-session" trial type books a workout session; any other value uses
        // the type field. The choice sets both the intent extra and the model type, replacing the
        // type set earlier.
        if (bookTrialType.equalsIgnoreCase("workout-session") || TextUtils.isEmpty(bookTrialType)) {
            intent.putExtra("booktrials", "workout-session");
            mModelToBook.setType("workout-session");
        } else {
            intent.putExtra("booktrials", type);
            mModelToBook.setType(type);
        }
        intent.putExtra("TO_BOOK", mModelToBook);

        intent.putExtra("BOOKTRIAL_TYPE", bookTrialType);
        mContext.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return resultlists.size();
    }

    /**
     * Each row's data is the inner object of its Resultlist entry.
     */
    private com.talrolio.fitternity.models.guavapass.result.Object getItem(int position) {
        return resultlists.get(position).getObject();
    }

    /**
     * Keeps the caller's list itself. Saved expansion is reset because old positions no longer
     * refer to the same rows.
     */
    public void setResultlists(List<Resultlist> resultlists) {
        this.resultlists = resultlists;
        expandablePanelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so existing positions, and with them their saved expansion
     * state, stay valid.
     */
    public void addResults(List<Resultlist> resultlists) {
        this.resultlists.addAll(resultlists);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list, which is the caller's own list when it came from setResultlists.
     */
    public void clear() {
        resultlists.clear();
        expandablePanelList.clear();
        notifyDataSetChanged();
    }

    public void setDate(String date) {
        this.date = date;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guava_pass_vendor_type)
        TextView vendorType;
        @BindView(R.id.guava_pass_vendor_name)
        TextView vendorName;
        @BindView(R.id.guava_pass_time)
        TextView timeSlot;
        @BindView(R.id.guava_pass_price)
        TextView vendorPrice;
        @BindView(R.id.guava_pass_book_now)
        Button bookNow;
        @BindView(R.id.explore_panel)
        ExpandablePanel categoriesPanel;
        @BindView(R.id.expand_content)
        TextView vendorAddress;
        @BindView(R.id.expand)
        TextView expandButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setClaimingReward(boolean claimingReward) {
        isClaimingReward = claimingReward;
    }

    public void setBookTrialType(String bookTrialType) {
        this.bookTrialType = bookTrialType;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }
}
