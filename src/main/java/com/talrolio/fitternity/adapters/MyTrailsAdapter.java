/*
 * Feeds a RecyclerView with booked trial sessions held in two lists, upcoming and passed, and the
 * type string given to the constructor decides which list getItemCount counts and which view type
 * rows report. onBindViewHolder maps a row position onto the upcoming list first and the passed
 * list after it. It then fills the vendor, schedule, invitee and note views, and builds the footer
 * controls from the trial's footer data. Row buttons report through OnButtonClickListener, footer
 * buttons through UnlockSessionListener, and several clicks also push a CleverTap analytics event.
 * The cancel dialog calls back into this adapter through SessionDialogInterface, which forwards
 * the session id to UnlockSessionListener.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.ShowTrialsFragment;
import com.talrolio.fitternity.fragments.ShowTrialsFragmentPassed;
import com.talrolio.fitternity.holders.TrailsHolder;
import com.talrolio.fitternity.interfaces.SessionDialogInterface;
import com.talrolio.fitternity.models.trails.Trial;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class MyTrailsAdapter extends RecyclerView.Adapter<TrailsHolder> implements SessionDialogInterface {

    private final ArrayList<Trial> mPassedTrailsList;
    private final ArrayList<Trial> mUpcomingTrailsList;
    private final OnButtonClickListener mListener;
    /**
     * Id of the trial whose message is shown as a note; onBindViewHolder compares every bound
     * trial's id against it.
     */
    private long mTrialIdToShowNote;
    /**
     * Notification type that getTrialIdNote maps to a note string resource.
     */
    private String mTrialIdNotificationType;
    int position;
    /**
     * The trial most recently bound; onBindViewHolder overwrites it on every call, so click
     * handlers that must keep their own row's trial copy it to a local or look the row up again by
     * adapter position.
     */
    Trial trial;

    private final int ITEM_TYPE = 2;
    private final int UPCOMING_TYPE = 0;
    private final int PASSED_TYPE = 1;
    /**
     * Position of the row whose note was shown, recorded during binding.
     */
    private int mScrollPosition = 0;
    private TextView mName;
    private final Context mContext;
    /**
     * Refreshed from the bound row's view on each bind and passed to the analytics pushes and the
     * cancel dialog.
     */
    private Context context;
    /**
     * Either "UPCOMING_TYPE" or "PASSED_TYPE" as a string; it selects which list getItemCount and
     * getItemViewType look at, and which booking type the analytics events report.
     */
    String type;
    /**
     * Receives the footer actions and dialog cancels; it is set only through
     * setUnlockSessionListener, so that call has to come before footer buttons or cancelClicked
     * can fire.
     */
    private UnlockSessionListener unlockSessionListener;
    String eventSource;

    /**
     * Keeps the given lists by reference, so the getters below hand back the same instances and
     * changes made through them are seen by the adapter. The fragment becomes the
     * OnButtonClickListener for row buttons.
     */
    public MyTrailsAdapter(Context context, ArrayList<Trial> passedTrailsList, ArrayList<Trial> upcomingTrailsList, ShowTrialsFragment listener, long mTrialIdToShowNote,String trialIdNotificationType,String type,String eventSource) {
        mContext = context;
        mPassedTrailsList = passedTrailsList;
        mUpcomingTrailsList = upcomingTrailsList;
        mListener = listener;
        this.mTrialIdToShowNote = mTrialIdToShowNote;
        this.mTrialIdNotificationType = trialIdNotificationType;
        this.type=type;
        this.eventSource=eventSource;
    }

    /**
     * Same as the other constructor, but takes the passed-trials fragment as the row button
     * listener.
     */
    public MyTrailsAdapter(Context context, ArrayList<Trial> passedTrailsList, ArrayList<Trial> upcomingTrailsList, ShowTrialsFragmentPassed listener, long mTrialIdToShowNote,String trialIdNotificationType,String type,String eventSource) {
        mContext = context;
        mPassedTrailsList = passedTrailsList;
        mUpcomingTrailsList = upcomingTrailsList;
        mListener = listener;
        this.mTrialIdToShowNote = mTrialIdToShowNote;
        this.mTrialIdNotificationType = trialIdNotificationType;
        this.type=type;
        this.eventSource=eventSource;
    }

    public void setUnlockSessionListener(UnlockSessionListener unlockSessionListener) {
        this.unlockSessionListener = unlockSessionListener;
    }

    /**
     * Both view types inflate the same row layout, so the type only separates rows in
     * RecyclerView's recycling pools.
     */
    @NonNull
    @Override
    public TrailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == UPCOMING_TYPE) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.trail_recycler_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.trail_recycler_item, parent, false);
        }
        // Binds ButterKnife-annotated fields of this adapter to views inside the newly inflated
        // row; the returned holder looks up its own views.
        ButterKnife.bind(this, itemView);
        return new TrailsHolder(itemView);
    }

    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public ArrayList<Trial> getPassedTrailsList() {
        return mPassedTrailsList;
    }

    public ArrayList<Trial> getUpcomingTrailsList() {
        return mUpcomingTrailsList;
    }

    /**
     * Resolves the row's trial, fills every section of the row, and resets views that may carry
     * state from a recycled row before setting them for this trial. Click handlers set here read
     * the lists at click time or through captured values.
     */
    @Override
    public void onBindViewHolder(@NonNull TrailsHolder holder, final int position) {
        // Taken from the row view so that later analytics calls and dialogs use the context the
        // row is attached to.
        context = holder.itemView.getContext();
        // upcoming trials come first, passed trials follow them
        if (mUpcomingTrailsList.size() > 0 && position < mUpcomingTrailsList.size()) {
            trial = mUpcomingTrailsList.get(position);
        } else {
            // Rows past the end of the upcoming list index into the passed list; with 3 upcoming
            // trials, position 4 reads passed index 1.
            trial = mPassedTrailsList.get(position - mUpcomingTrailsList.size());
        }
        holder.position = position;
        if (trial.getFinderName() != null)
            holder.fitnessVendorName.setText(trial.getFinderName());
        if (trial.getFinderLocation() != null)
            holder.fitnessVendorArea.setText(trial.getFinderLocation());
        // Two decimal places, so a rating of 4.5 shows as "4.50".
        String averageRating = String.format("%.2f", trial.getRating());
        holder.fitnessVendorRating.setText(averageRating);

        // The address shows only when both the finder's contact and its address are present;
        // otherwise it is hidden so a recycled row does not keep another vendor's address.
        if (trial.getFinder().getContact() != null) {

            if (trial.getFinder().getContact().getAddress() != null) {
                holder.fitnessVendorAddress.setVisibility(View.VISIBLE);
                // The address text goes through the HTML formatter before display.
                holder.fitnessVendorAddress.setText(Utilities.getFormattedStringFromHtml(trial.getFinder().getContact().getAddress()));
            } else {
                holder.fitnessVendorAddress.setVisibility(View.GONE);
            }


        } else {
            holder.fitnessVendorAddress.setVisibility(View.GONE);
        }


        // Keeps only the text before the first space of the schedule date string.
        holder.trailDate.setText(trial.getScheduleDate().split(" ")[0]);
        // Tiffin bookings have no time slot, so the slot row is hidden for them.
        if (trial.getType().equalsIgnoreCase("healthytiffintrail"))
            holder.trialSlotLayout.setVisibility(View.GONE);
        holder.trailTime.setText(trial.getScheduleSlotStartTime() + " To " + trial.getScheduleSlotEndTime());
        holder.tag.setText(trial.getServiceName());
        if (trial.getTypeText() != null) {
            holder.trialType.setText(trial.getTypeText());
            holder.trialType.setVisibility(View.VISIBLE);
        } else {
            holder.trialType.setVisibility(View.GONE);
        }

        // The overlay image is loaded asynchronously by Ion into the view when a URL is present,
        // and hidden otherwise.
        if (trial.getOverlayImage() != null) {
            holder.overlayImage.setVisibility(View.VISIBLE);
            Ion.with(holder.overlayImage)
                    .load(trial.getOverlayImage());
        } else
            holder.overlayImage.setVisibility(View.GONE);

        // Shows up to three invitees, filled in order from the first three entries of the invite
        // list; any further entries are not shown.
        if (trial.getInvite().size() > 0) {
            if (trial.getInvite().size() >= 1) {
                holder.tvFriendSelected.setVisibility(View.VISIBLE);
                holder.seperator4.setVisibility(View.VISIBLE);
                holder.seperator1.setVisibility(View.VISIBLE);
                holder.rlFriendSelected1.setVisibility(View.VISIBLE);
                holder.tvFriendName1.setVisibility(View.VISIBLE);
                holder.tvFriendNumber1.setVisibility(View.VISIBLE);
                holder.tvFriendName1.setText(trial.getInvite().get(0).getInviteeName());
                holder.tvFriendNumber1.setText(trial.getInvite().get(0).getInviteePhone());
            }
            if (trial.getInvite().size() >= 2) {
                holder.rlFriendSelected2.setVisibility(View.VISIBLE);
                holder.tvFriendName2.setVisibility(View.VISIBLE);
                holder.tvFriendNumber2.setVisibility(View.VISIBLE);
                holder.tvFriendName2.setText(trial.getInvite().get(1).getInviteeName());
                holder.tvFriendNumber2.setText(trial.getInvite().get(1).getInviteePhone());
            }
            if (trial.getInvite().size() >= 3) {
                holder.rlFriendSelected3.setVisibility(View.VISIBLE);
                holder.tvFriendName3.setVisibility(View.VISIBLE);
                holder.tvFriendNumber3.setVisibility(View.VISIBLE);
                holder.tvFriendName3.setText(trial.getInvite().get(2).getInviteeName());
                holder.tvFriendNumber3.setText(trial.getInvite().get(2).getInviteePhone());
            }
        } else {
            // With no invites, every friend slot and its separators are hidden so a recycled row
            // does not show another booking's friends.
            holder.tvFriendSelected.setVisibility(View.GONE);
            holder.seperator4.setVisibility(View.GONE);
            holder.seperator1.setVisibility(View.GONE);
            holder.rlFriendSelected1.setVisibility(View.GONE);
            holder.tvFriendName1.setVisibility(View.GONE);
            holder.tvFriendNumber1.setVisibility(View.GONE);
            holder.seperator2.setVisibility(View.GONE);
            holder.rlFriendSelected2.setVisibility(View.GONE);
            holder.tvFriendName2.setVisibility(View.GONE);
            holder.tvFriendNumber2.setVisibility(View.GONE);
            holder.seperator3.setVisibility(View.GONE);
            holder.rlFriendSelected3.setVisibility(View.GONE);
            holder.tvFriendName3.setVisibility(View.GONE);
            holder.tvFriendNumber3.setVisibility(View.GONE);

        }
        // Hidden first, then shown again only by the rebook or details branch, so a trial with
        // neither flag shows no button.
        holder.viewDetails.setVisibility(View.GONE);
        if (trial.isRebook()) {
            holder.viewDetails.setText("Rebook");
            // Copied into a local so the click handler keeps this row's trial even after the trial
            // field moves on to other rows.
            Trial rebookTrial = trial;
            // Opens the service page for the same vendor and service so the user can book again,
            // then logs a rebook click.
            holder.viewDetails.setOnClickListener(v -> {
                Intent intent = new Intent(mContext,ServicePage.class);
                intent.putExtra(ServicePageFragment.getFINDERSLUG(),
                        rebookTrial.getFinderSlug());
                intent.putExtra(ServicePageFragment.getSERVICESLUG(),
                        rebookTrial.getServiceSlug());
                intent.putExtra("EventSource", "MyBookings");
                intent.putExtra("isFromMyBooking",true);
                mContext.startActivity(intent);

                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource(eventSource);
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("rebook");
                // Any type value other than the two known strings leaves the booking type unset in
                // the event.
                if(type.equals("UPCOMING_TYPE")){
                    cleverTapObjectModel.setBooking_type("upcoming");
                }else if(type.equals("PASSED_TYPE")){
                    cleverTapObjectModel.setBooking_type("past");
                }
                cleverTapObjectModel.setId(String.valueOf(rebookTrial.finderId));
                cleverTapObjectModel.setName(rebookTrial.getFinderName());
                cleverTapObjectModel.setService_slug(rebookTrial.getServiceSlug());
                cleverTapObjectModel.setVendor_slug(rebookTrial.getFinderSlug());
                cleverTapObjectModel.setSlot(rebookTrial.getScheduleSlotStartTime());
                Utils.pushCleverTap("MyBookings", cleverTapObjectModel,context);
            });
            holder.viewDetails.setVisibility(View.VISIBLE);
        } else if (trial.isShowDetails()) {
            holder.viewDetails.setText("View Details");
            holder.viewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    int id;
                    String type;
                    String listType;
                    // Same position mapping as the bind: upcoming first, then passed at an offset
                    // of the upcoming list's size.
                    if (mUpcomingTrailsList.size() > 0 && position < mUpcomingTrailsList.size()) {
                        id = mUpcomingTrailsList.get(position).getId();
                        type = mUpcomingTrailsList.get(position).getType();
                        listType = "upcoming";
                    } else {
                        id = mPassedTrailsList.get(position - mUpcomingTrailsList.size()).getId();
                        type = mPassedTrailsList.get(position - mUpcomingTrailsList.size()).getType();
                        listType = "passed";
                    }
                    // The last flag tells the listener whether the booking is a tiffin order,
                    // matched without regard to case.
                    mListener.onViewDetails(id, listType, type.equalsIgnoreCase("healthytiffintrail"));

                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventSource(eventSource);
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("booking_detail");
                    // Qualified with the outer class because the local variable named type shadows
                    // the field inside this handler.
                    if(MyTrailsAdapter.this.type.equals("UPCOMING_TYPE")){
                        cleverTapObjectModel.setBooking_type("upcoming");
                    }else if(MyTrailsAdapter.this.type.equals("PASSED_TYPE")){
                        cleverTapObjectModel.setBooking_type("past");
                    }
                    cleverTapObjectModel.setId(String.valueOf(trial.finderId));
                    cleverTapObjectModel.setName(trial.getFinderName());
                    cleverTapObjectModel.setService_slug(trial.getServiceSlug());
                    cleverTapObjectModel.setVendor_slug(trial.getFinderSlug());
                    Utils.pushCleverTap("MyBookings", cleverTapObjectModel,context);
                }
            });
            holder.viewDetails.setVisibility(View.VISIBLE);
        }
        // Looks up the vendor slug at click time from the current adapter position and hands it to
        // the listener for a membership purchase.
        holder.buyMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                String finderSlug;
                if (mUpcomingTrailsList.size() > 0 && position < mUpcomingTrailsList.size()) {
                    finderSlug = mUpcomingTrailsList.get(position).getFinderSlug();
                } else
                    finderSlug = mPassedTrailsList.get(position - mUpcomingTrailsList.size()).getFinderSlug();
                mListener.onBuyMembership(finderSlug);
            }
        });

        // Same lookup as the membership button, but reports a review request for the vendor.
        holder.reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                String finderSlug;
                if (mUpcomingTrailsList.size() > 0 && position < mUpcomingTrailsList.size()) {
                    finderSlug = mUpcomingTrailsList.get(position).getFinderSlug();
                } else
                    finderSlug = mPassedTrailsList.get(position - mUpcomingTrailsList.size()).getFinderSlug();
                mListener.onClickReview(finderSlug);
            }
        });

        //check trialId for show note
        if (trial.getId() == mTrialIdToShowNote) {
            // The note appears only for the trial whose id matches the one given at construction
            // and only when it has a non-empty message; the listener is told the row position so
            // it can react, for example by scrolling there.
            if (trial.getMessage() != null && !trial.getMessage().isEmpty()) {
                mScrollPosition = position;
                mListener.onSetMessage(position);
                holder.noteText.setVisibility(View.VISIBLE);
                // The message is parsed as HTML, so markup in it is rendered rather than shown as
                // text.
                holder.noteText.setText(Html.fromHtml(trial.getMessage()));
            } else {
                holder.noteText.setVisibility(View.GONE);
            }
        } else {
            holder.noteText.setVisibility(View.GONE);
        }
        // Every footer control starts hidden, with the unlock and cancel cards dimmed to half
        // alpha and cancel disabled, because a recycled holder may still show another trial's
        // footer.
        holder.upcomingSessionJoinunlockLayout.setVisibility(View.GONE);
        holder.unlockCancelSessionBtnLayout.setVisibility(View.GONE);
        holder.upComingSessionJoinBtnCard.setVisibility(View.GONE);
        holder.upComingSessionId.setVisibility(View.GONE);
        holder.upComingSessionUnlockBtnCard.setAlpha(0.5f);
        holder.upComingSessionCancelBtnCard.setEnabled(false);
        holder.upComingSessionCancelBtnCard.setAlpha(0.5f);
        holder.upComingSessionUnlockBtnCard.setVisibility(View.GONE);
        holder.upComingSessionCancelBtnCard.setVisibility(View.GONE);
        //footer text
        if (trial.getFooter() != null) {
            // The footer takes one of three forms, chosen in order: join button if join text
            // exists, else a "Session Activated" label if a subscription description exists, else
            // unlock and cancel buttons.
            holder.upcomingSessionJoinunlockLayout.setVisibility(View.VISIBLE);
            if(trial.getFooter().getJoinText() != null && !trial.getFooter().getJoinText().isEmpty()){
                holder.upComingSessionJoinBtn.setText(trial.getFooter().getJoinText());
                holder.upComingSessionJoinBtnCard.setVisibility(View.VISIBLE);
                // This handler and the other footer handlers look the trial up in the upcoming
                // list by the position captured at bind time.
                holder.upComingSessionJoinBtnCard.setOnClickListener(v -> {
                    // Joining goes ahead only when the footer carries a non-empty meeting link;
                    // otherwise the click does nothing.
                    if(mUpcomingTrailsList.get(position).getFooter().getZoomLink()!= null && !mUpcomingTrailsList.get(position).getFooter().getZoomLink().isEmpty()){
                        unlockSessionListener.joinLiveSession(mUpcomingTrailsList.get(position).getScheduleDateTime(),mUpcomingTrailsList.get(position).getFooter().getZoomLink());



                        // Built with the constructor here rather than the companion factory used
                        // by the rebook and details events.
                        CleverTapObjectModel cleverTapObjectModel = new CleverTapObjectModel();
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventSource(eventSource);
                        cleverTapObjectModel.setEventInit("join_session");

                        if(mUpcomingTrailsList.get(position).getId() != null) {
                            cleverTapObjectModel.setId(mUpcomingTrailsList.get(position).getId() + "");
                        }
                        cleverTapObjectModel.setBooking_type("upcoming");

                        if(mUpcomingTrailsList.get(position).getFinderName() != null) {
                            cleverTapObjectModel.setName(mUpcomingTrailsList.get(position).getFinderName());
                        }

                        if(mUpcomingTrailsList.get(position).getServiceName() != null) {
                            cleverTapObjectModel.setService_name(mUpcomingTrailsList.get(position).getServiceName());
                        }

                        if(mUpcomingTrailsList.get(position).getServiceSlug() != null) {
                            cleverTapObjectModel.setService_slug(mUpcomingTrailsList.get(position).getServiceSlug());
                        }

                        if(mUpcomingTrailsList.get(position).getFinderSlug() != null) {
                            cleverTapObjectModel.setVendor_slug(mUpcomingTrailsList.get(position).getFinderSlug());
                        }

                        if(mUpcomingTrailsList.get(position).getScheduleSlotStartTime() != null) {
                            cleverTapObjectModel.setSlot(mUpcomingTrailsList.get(position).getScheduleSlotStartTime());
                        }
                        Utils.pushCleverTap("MyBookings", cleverTapObjectModel,context);


                    }
                });

            }else if(trial.getFooter().getSubscriptionDescription() != null && !trial.getFooter().getSubscriptionDescription().isEmpty()){
                holder.upComingSessionId.setText("Session Activated");
                // Tapping the label hands the whole trial to the listener.
                holder.upComingSessionId.setOnClickListener(v -> unlockSessionListener.sessionActivated(mUpcomingTrailsList.get(position)));
                holder.upComingSessionId.setVisibility(View.VISIBLE);
            }else {
                // Holds both the unlock and cancel buttons; each is filled only when its own text
                // is present.
                holder.unlockCancelSessionBtnLayout.setVisibility(View.VISIBLE);
                if(trial.getFooter().getUnlockText() != null && !trial.getFooter().getUnlockText().isEmpty()){
                    holder.upComingSessionUnlockBtn.setText(trial.getFooter().getUnlockText());
                    holder.upComingSessionUnlockBtnCard.setVisibility(View.VISIBLE);
                    // Without an unlock URL the unlock card stays visible but keeps its half alpha
                    // and gets no click handler from this bind.
                    if(trial.getFooter().getUnlockUrl() != null && !trial.getFooter().getUnlockUrl().isEmpty()){
                        holder.upComingSessionUnlockBtnCard.setOnClickListener(v -> {
                            if(mUpcomingTrailsList.get(position).getFooter().getUnlockUrl()!= null && !mUpcomingTrailsList.get(position).getFooter().getUnlockUrl().isEmpty()){
                                unlockSessionListener.unlockSession(mUpcomingTrailsList.get(position));
                            }
                        });
                        // Restores full alpha only when an unlock URL exists, marking the button
                        // as active.
                        holder.upComingSessionUnlockBtnCard.setEnabled(true);
                        holder.upComingSessionUnlockBtnCard.setAlpha(1.0f);
                    }
                }
                if(trial.getFooter().getCancelText() != null && !trial.getFooter().getCancelText().isEmpty()){
                    holder.upComingSessionCancelBtn.setText(trial.getFooter().getCancelText());
                    // As with unlock, cancel is made clickable and shown at full alpha only when a
                    // cancel URL exists; with text but no URL it stays visible but disabled and
                    // dimmed.
                    if(trial.getFooter().getCancelUrl() != null && !trial.getFooter().getCancelUrl().isEmpty()){
                        holder.upComingSessionCancelBtnCard.setOnClickListener(v -> {
                            // Opens the confirmation dialog with the trial's footer data and this
                            // adapter as the callback, so a confirmed cancel comes back through
                            // cancelClicked.
                            Utils.showUnLockSessionDialog(context,mUpcomingTrailsList.get(position).getFooter(),true, this);

                            CleverTapObjectModel cleverTapObjectModel = new CleverTapObjectModel();
                            cleverTapObjectModel.setEventType("Click");
                            cleverTapObjectModel.setEventSource(eventSource);
                            cleverTapObjectModel.setEventInit("cencel_session");

                            if(mUpcomingTrailsList.get(position).getId() != null) {
                                cleverTapObjectModel.setId(mUpcomingTrailsList.get(position).getId() + "");
                            }
                            cleverTapObjectModel.setBooking_type("upcoming");

                            if(mUpcomingTrailsList.get(position).getFinderName() != null) {
                                cleverTapObjectModel.setName(mUpcomingTrailsList.get(position).getFinderName());
                            }

                            if(mUpcomingTrailsList.get(position).getServiceName() != null) {
                                cleverTapObjectModel.setService_name(mUpcomingTrailsList.get(position).getServiceName());
                            }

                            if(mUpcomingTrailsList.get(position).getServiceSlug() != null) {
                                cleverTapObjectModel.setService_slug(mUpcomingTrailsList.get(position).getServiceSlug());
                            }

                            if(mUpcomingTrailsList.get(position).getFinderSlug() != null) {
                                cleverTapObjectModel.setVendor_slug(mUpcomingTrailsList.get(position).getFinderSlug());
                            }

                            if(mUpcomingTrailsList.get(position).getScheduleSlotStartTime() != null) {
                                cleverTapObjectModel.setSlot(mUpcomingTrailsList.get(position).getScheduleSlotStartTime());
                            }
                            Utils.pushCleverTap("MyBookings", cleverTapObjectModel,context);

                        });
                        holder.upComingSessionCancelBtnCard.setEnabled(true);
                        holder.upComingSessionCancelBtnCard.setAlpha(1.0f);
                    }
                    holder.upComingSessionCancelBtnCard.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Trials without footer data show no footer controls at all.
            holder.upcomingSessionJoinunlockLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Returns 0 (upcoming) unless the adapter is in passed mode with a non-empty passed list; a
     * non-empty upcoming list in upcoming mode also gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        int i = 0;
        if (mUpcomingTrailsList.size() > 0 && "UPCOMING_TYPE".equals(type))
        {
            i = UPCOMING_TYPE;
        }
        if (mPassedTrailsList.size() > 0 && "PASSED_TYPE".equals(type))
            i =  PASSED_TYPE;

        return i;
    }



    /**
     * Counts only one list, chosen by the type string: the upcoming list's size in upcoming mode,
     * the passed list's size in passed mode. An empty selected list, or any other type value,
     * gives 0 rows.
     */
    @Override
    public int getItemCount() {
        int finalSize = 0;
        if (mUpcomingTrailsList.size() > 0 && "UPCOMING_TYPE".equals(type) && mUpcomingTrailsList !=null)
        {
            finalSize = mUpcomingTrailsList.size();
        }
        if (mPassedTrailsList.size() > 0  && "PASSED_TYPE".equals(type) && mPassedTrailsList !=null)
        {
            finalSize = mPassedTrailsList.size();
        }

        return finalSize;

    }

    /**
     * Replaces the upcoming list instead of appending: all old rows are reported removed, then
     * each new trial is inserted at its index. With 4 old and 2 new trials, positions 0 to 3 are
     * removed, then 0 and 1 inserted. A null argument leaves the list as it was.
     */
    public void addUpComingTraials(ArrayList<Trial> upComingTrials){
        if(upComingTrials == null){
            return;
        }
        int position = 0;
        int removed = mUpcomingTrailsList.size();
        mUpcomingTrailsList.clear();
        notifyItemRangeRemoved(0, removed);
        for(Trial item: upComingTrials){
            mUpcomingTrailsList.add(item);
            notifyItemInserted(position);
            position++;
        }
    }
    /**
     * Appends to the end of the passed list and reports each insert at its index: with 5 held and
     * 3 new, inserts are reported at 5, 6 and 7. A null argument changes nothing.
     */
    public void addPassedTrails(ArrayList<Trial> passedTrials){
        if(passedTrials == null){
            return;
        }
        int position = mPassedTrailsList.size();
        for(Trial item: passedTrials){
            mPassedTrailsList.add(item);
            notifyItemInserted(position);
            position++;
        }
    }

    /**
     * Callbacks for the row buttons, implemented by the fragment passed to the constructor.
     */
    public interface OnButtonClickListener {
        void onViewDetails(int id, String listType, boolean isTiffinOrder);

        void onFinderName(int pos, String fname);

        void onSetMessage(int position);

        void onReschedule();

        void onBuyMembership(String finderSlug);

        void onClickReview(String finderSlug);
    }

    /**
     * Maps the three known notification types to a note string resource; every other type yields
     * an empty string.
     */
    private String getTrialIdNote(String mTrialIdNotificationType) {
        switch (mTrialIdNotificationType) {
            case "minus_12":
                return mContext.getString(R.string.note_plus_2);
            case "plus_2":
                return mContext.getString(R.string.note_plus_2);
            case "minus_2":
                return mContext.getString(R.string.note_plus_2);
            default:
                return "";
        }
    }

    /**
     * Called by the cancel dialog once the user confirms, and passes the session id on to the
     * unlock listener.
     */
    @Override
    public void cancelClicked(@NonNull String sessionId) {
        unlockSessionListener.cancelSession(sessionId);
    }

    @Override
    public void unlockClicked(@NonNull String sessionId) {
    }

    /**
     * Callbacks for the footer actions: unlocking, joining a live session with its schedule time
     * and meeting link, opening an activated session, and cancelling by session id.
     */
    public interface UnlockSessionListener{
        void unlockSession(Trial trial);
        void joinLiveSession(String scheduleDateTime,String  zoomId);
        void sessionActivated(Trial trial);
        void cancelSession(String sessionId);
    }
}
