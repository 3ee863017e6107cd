/*
 * Shows one upcoming session as a ticker card with its title, an optional count label, a countdown
 * or passed-session message, and a PAY NOW or VIEW action. onCreate takes the Upcoming model,
 * count, position and event source from the saved state or the arguments, and onCreateView then
 * has setupData fill the bound views. Payment and session actions go out through two listener
 * interfaces that the host sets. Tapping the card opens an UpcomingDialog that forwards its
 * callbacks to those listeners and logs an analytics click. Calling showDialog before the view
 * exists makes setupData open that dialog once the views are bound.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.home.Upcoming;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.notification.NotificationHolder;
import com.talrolio.fitternity.ui.upcomingclassticker.UpcomingDialog;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;

public class UpcomingClassesTickerFragment extends BaseFragment {

    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.timer_layout)
    LinearLayout timerLayout;
    @BindView(R.id.upcoming_class_layout)
    RelativeLayout upcomingClassLayout;
    @BindView(R.id.count_text)
    TextView countText;

    /**
     * Label text for countText; when it is null, setupData hides that view.
     */
    private String count;
    Upcoming upcoming;
    /**
     * Read from the saved state or the arguments and only exposed through getPosition.
     */
    private int position;
    /**
     * Handed to the dialog only when it is non-null.
     */
    private String eventSource = null;

    public PendingPaymentListener listener;
    public SessionActionListener actionListener;
    /**
     * Created by setupData only when the session's time difference is not negative; onDestroyView
     * cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * handler and runnable are shared by both countDownStart overloads, and each call replaces
     * them; removeCallbacks(runnable) is what ends the repeating tick.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Read at the end of setupData and cleared by onClick, so a request made before the view
     * exists opens the dialog once.
     */
    private boolean showDialog = false;


    public UpcomingClassesTickerFragment() {
        // With an empty Bundle set here, onCreate can call getArguments() without a null check
        // unless a caller replaces the arguments.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values in the saved state take priority over the arguments; the event source falls back
        // to the arguments when the saved state has none.
        if (savedInstanceState != null) {
            upcoming = savedInstanceState.getParcelable(Constants.UPCOMING_CLASS);
            count = savedInstanceState.getString("COUNT");
            position = savedInstanceState.getInt("POSITION");
            if (savedInstanceState.getString("EventSource") != null)
                eventSource = savedInstanceState.getString("EventSource", null);
            else if (getArguments().getString("EventSource") != null)
                eventSource = getArguments().getString("EventSource", null);

        } else if (getArguments() != null) {
            count = getArguments().getString("COUNT");
            upcoming = getArguments().getParcelable(Constants.UPCOMING_CLASS);
            position = getArguments().getInt("POSITION");
            if (getArguments().getString("EventSource") != null)
                eventSource = getArguments().getString("EventSource", null);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_classes_ticker, container, false);
        ButterKnife.bind(this, view);
        // setupData needs the views bound first. Its setOnClickListener call on action then
        // replaces the listener the binding installed, so taps on action run setupData's lambdas
        // instead of action().
        setupData();
        return view;
    }

    public void setListener(PendingPaymentListener listener) {
        this.listener = listener;
    }

    public void setActionListener(SessionActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public int getPosition() {
        return position;
    }

    private void setupData() {
        serviceName.setText(upcoming.getTitle());
        // For an unpaid session the action passes the trial id to listener.paymentDone; for a paid
        // one it opens the same dialog as tapping the card.
        if (!upcoming.getPaymentDone()) {
            action.setText("PAY NOW");
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(v -> {
                if (listener != null) {
                    listener.paymentDone(upcoming.getTrialId());
                }
            });
        } else {
            action.setText("VIEW");
            action.setOnClickListener(v -> {
                onClick();
            });
            action.setVisibility(View.VISIBLE);
        }
        if (count != null) {
            countText.setText(count);
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }
        // A negative time difference shows the passed-session message, and no timer is created.
        if (upcoming.getTimeDiff() < 0) {
            timer.setText(upcoming.getPassedSessionMessage());
        } else {
            // Counts down to the session end time, ticking every second
            Long diff = (upcoming.getEndTime() * 1000L) - System.currentTimeMillis();
            // getEndTime is multiplied by 1000, so it is treated as seconds, while
            // currentTimeMillis is in milliseconds.
            countDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each unit is its running total minus the next larger unit. For 90061000 ms
                    // left: seconds 90061, minutes 1501, hours 25, days 1, which gives 01d : 01h :
                    // 01m : 01s. The day part is left out when days is 0.
                    long seconds = millisUntilFinished / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    long days = hours / 24;
                    String t = (days > 0 ? String.format("%02dd : ",
                            days) : "") + String.format("%02dh",
                            hours - (days * 24)) + " : " + String.format("%02dm",
                            minutes - (hours * 60)) + " : " + String.format("%02ds",
                            seconds - (minutes * 60));
                    timer.setText(t);

                }

                @Override
                public void onFinish() {
                    timer.setText("Just Started");
                }
            };
            countDownTimer.start();
        }
        // This runs after the views are filled, so a pending showDialog request opens the dialog
        // with current data.
        if (showDialog)
            onClick();

    }

    public Upcoming getUpcoming() {
        return upcoming;
    }

    /**
     * Builds a new dialog on each call and wires its callbacks to the host listeners. The unlock,
     * cancel and join callbacks dismiss the dialog only when actionListener is set. The Upcoming
     * goes to the dialog in its arguments. The showDialog flag is then cleared, and a click event
     * with the session type, order id and title is pushed through pushCleverTap.
     */
    @OnClick(R.id.upcoming_class_layout)
    public void onClick() {
        UpcomingDialog dialog = new UpcomingDialog();
        if (eventSource != null)
            dialog.setEventSource(eventSource);
        dialog.setListener((trialID) -> {
            listener.paymentDone(trialID);
            dialog.dismiss();
            // The callbacks return Unit.INSTANCE because the dialog's listeners are typed as
            // Kotlin functions that return Unit.
            return Unit.INSTANCE;
        });
        dialog.setUnlockListener((sessionID) -> {
            if (actionListener != null) {
                actionListener.unlockSssion(sessionID);
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        });
        dialog.setCancelListener((sessionID) -> {
            if (actionListener != null) {
                actionListener.cancelSession(sessionID);
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        });
        dialog.setJoinSessionListener((sessionId, joinLink) -> {
            if (actionListener != null) {
                actionListener.joinSession(sessionId, joinLink);
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        });
        Bundle args = new Bundle();
        args.putParcelable("UPCOMING", getUpcoming());
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "Dialog");
        showDialog = false;

        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

        cleverTapObjectModel.setEventSource("HomePage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("upcoming_booking");
        cleverTapObjectModel.setWorkout_type(upcoming.getSessionType());
        cleverTapObjectModel.setOrder_id(upcoming.getOrderId());
        cleverTapObjectModel.setTitle(upcoming.getTitle());
        pushCleverTap("HomePage", cleverTapObjectModel, getActivity());
    }

    @OnClick(R.id.action)
    public void action() {
        // Opens NotificationHolder with the session's trial id in the TRIAL_ID extra.
        Intent intent = new Intent(getActivity(), NotificationHolder.class);
        intent.putExtra("TRIAL_ID", upcoming.getTrialId());
        startActivity(intent);
    }

    /**
     * Ticks once a second against an absolute date string in yyyy-MM-dd h:mm:ss form, where h is
     * the 1 to 12 hour field with no AM/PM marker. The first run is posted with no delay. The
     * no-argument Handler is bound to the calling thread's Looper.
     */
    public void countDownStart(String date) {

        handler = new Handler();
        runnable = this.runnable = new Runnable() {
            public void run() {

                // Re-posts itself every second until the session has started
                handler.postDelayed(this, 1000);
                // The re-post is queued before parsing, so the tick keeps going even if parsing
                // throws; the catch only prints the trace.
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd h:mm:ss");
                    Date event_date = dateFormat.parse(date);
                    Date current_date = new Date();
                    if (current_date.after(event_date)) {
                        timer.setText(upcoming.getPassedSessionMessage());
                        // Removes the re-post queued at the top of this run, which ends the loop.
                        handler.removeCallbacks(runnable);

                    } else {
                        // Seconds are dropped here. For 90 minutes left: days 0, hours 1, minutes
                        // 30, which gives 01h : 30m. A zero day or hour count drops that part, and
                        // zero minutes shows 00, so under a minute left yields exactly 00 and
                        // takes the Just Started branch.
                        long diff = event_date.getTime() - current_date.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        String t = (days > 0 ? (days < 10 ? String.format("%02dd : ", days) : String.format("%02dd : ", days)) : "") + (hours > 0 ? (hours < 10 ? String.format("%02dh : ", hours) : String.format("%02dh : ", hours)) : "") + (minutes > 0 ? (minutes < 10 ? String.format("%02dm", minutes) : String.format("%02dm", minutes)) : "00");
                        timer.setText(t);
                        if (t.equals("00")) {
                            timer.setText("Just Started");
                            handler.removeCallbacks(runnable);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Runs the same ticking loop, but on the main Looper and driven by a fixed timeDiff in seconds
     * that the runnable captures, not by the clock.
     */
    public void countDownStart(Long timeDiff) {
        handler = new Handler(Looper.getMainLooper());
        runnable = this.runnable = new Runnable() {
            public void run() {
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd h:mm:ss");
                    Date current_date = new Date();
                    if (timeDiff < 0) {
                        timer.setText(upcoming.getPassedSessionMessage());
                        handler.removeCallbacks(runnable);
                    } else {
                        // For timeDiff 3725: 0 days, 1 hour, 2 minutes, 5 seconds, which gives 01h
                        // : 02m : 05s. Zero days are left out, while a zero hour, minute or second
                        // count is written as 00h, 00m or 00s.
                        long diff = timeDiff * 1000;

                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        String t = (days > 0 ? (days < 10 ? String.format("%02dd : ", days) : String.format("%02dd : ", days)) : "") + (hours > 0 ? (hours < 10 ? String.format("%02dh : ", hours) : String.format("%02dh : ", hours)) : "00h") + (minutes > 0 ? (minutes < 10 ? String.format("%02dm : ", minutes) : String.format("%02dm : ", minutes)) : "00m") + (seconds > 0 ? (seconds < 10 ? String.format("%02ds", seconds) : String.format("%02ds", seconds)) : "00s");
                        timer.setText(t);
                        if (t.equals("00")) {
                            timer.setText("Just Started");
                            handler.removeCallbacks(runnable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        handler.postDelayed(runnable, 0);
    }

    /**
     * Receives the trial id when the user chooses to pay, either from the action button or from
     * the dialog.
     */
    public interface PendingPaymentListener {
        void paymentDone(String trialId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the Upcoming under the same key that onCreate reads it from.
        outState.putParcelable(Constants.UPCOMING_CLASS, upcoming);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        // Stopping the CountDownTimer keeps onTick and onFinish from writing to timer after the
        // view is torn down.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Only sets the flag; the dialog opens at the end of the next setupData run.
     */
    public void showDialog() {
        showDialog = true;
    }

    /**
     * Session actions forwarded from the dialog by session id; joinSession also carries the second
     * string the dialog supplies.
     */
    public interface SessionActionListener {
        void unlockSssion(String sessionId);

        void cancelSession(String sessionId);

        void joinSession(String join_session_id, String meeting_id_client);
    }
}
