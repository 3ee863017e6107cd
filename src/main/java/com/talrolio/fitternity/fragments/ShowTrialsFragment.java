/*
 * Shows the user's upcoming trial bookings in a list and handles the actions the list's adapter
 * reports back. Unless saved state already holds the lists, onCreateView starts a load:
 * callTrailsApi asks ApiManager for the trials, and the answer arrives through EventBus in an
 * onEvent method that fills the adapter or shows the empty state. Unlock and cancel go through an
 * UpcomingDialog and ShowTrialsPresenter, which answers through the ShowTrialsContract.View
 * methods. After a cancel, a successful unlock or a RESULT_OK return from a live session, the
 * adapter is rebuilt and the API called again.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.SingleTrialActivity1;
import com.talrolio.fitternity.activities.VendorDetailActivity;
import com.talrolio.fitternity.adapters.MyTrailsAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.common.FitternityAlertDialog;
import com.talrolio.fitternity.models.MessageDialogModel;
import com.talrolio.fitternity.models.home.Upcoming;
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Finder;
import com.talrolio.fitternity.models.trails.ChatDetails;
import com.talrolio.fitternity.models.trails.Trial;
import com.talrolio.fitternity.models.trails.TrialsOutputModel;
import com.talrolio.fitternity.presenter.account.ShowTrialsContract;
import com.talrolio.fitternity.presenter.account.ShowTrialsPresenter;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.upcomingclassticker.UpcomingDialog;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.LocationHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

public class ShowTrialsFragment extends BaseFragment implements MyTrailsAdapter.OnButtonClickListener, MyTrailsAdapter.UnlockSessionListener, ShowTrialsContract.View {

    @BindView(R.id.trials_recycler_view)
    RecyclerView mRecyclerView;
    public static final String TAG = "ShowTrialsFragment";
    private OnFragmentInteractionListener mListener;
    /**
     * Lists handed to the adapter when it is built; after recreation they are replaced by the
     * lists saved from the adapter in onSaveInstanceState.
     */
    private ArrayList<Trial> mUpcomingTrials = new ArrayList<>();
    private ArrayList<Trial> mPassedTrials = new ArrayList<>();
    private MyTrailsAdapter mAdapter;
    private InteractionListener listener;
    /**
     * Last position reported by onSetMessage; this class only stores it.
     */
    private int mPosition = 0;
    /**
     * Passed to every adapter built in initRecyclerView and not changed anywhere in this class.
     */
    String type = "UPCOMING_TYPE";

    @BindView(R.id.no_trial_data)
    TextView noTrailsTv;

    @BindView(R.id.no_search_data_container)
    LinearLayout noSearchDataContainer;

    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    private View mRootView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Trial id from the arguments or saved state, or -1 when the fragment has no arguments; it is
     * handed to the adapter together with trialIdNotificationType.
     */
    private long trialId;
    private String trialIdNotificationType, passOrderId, eventSource;
    private ShowTrialsPresenter presenter;
    @BindView(R.id.rl_loader)
    RelativeLayout rl_loader;
    public UpcomingClassesTickerFragment.SessionActionListener actionListener;
    /**
     * Public listener set from outside; the payment callback wired in unlockSession calls it, so
     * it must be set before a payment is reported.
     */
    public UpcomingClassesTickerFragment.PendingPaymentListener ppolistener;
    /**
     * Holds the most recently shown UpcomingDialog; the payment, unlock and location callbacks
     * dismiss whatever dialog this field holds when they run.
     */
    private UpcomingDialog dialog;
    private CompositeDisposable disposable;
    private LocationHelper locationHelper;
    /**
     * Raised by onUnlockClicked and cleared by the first location result, so only that first
     * result sends an unlock request.
     */
    private boolean isRequestingLocation = false;

    public ShowTrialsFragment() {}

    /**
     * This factory stores no pass order id, so passOrderId stays null and the trials request is
     * sent with a null id.
     */
    public static ShowTrialsFragment newInstance(long trial_id, String notification_type,String eventSource) {
        ShowTrialsFragment fragment = new ShowTrialsFragment();
        Bundle args = new Bundle();
        args.putString("TRIAL_ID_NOTIF_TYPE", notification_type);
        args.putLong("TRIAL_ID_TO_SHOW_NOTIF", trial_id);
        args.putString("EventSource", eventSource);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the pass order id that callTrailsApi sends with the trials request.
     */
    public static ShowTrialsFragment newInstance(long trial_id, String notification_type, String passOrderId,String eventSource) {
        ShowTrialsFragment fragment = new ShowTrialsFragment();
        Bundle args = new Bundle();
        args.putString("TRIAL_ID_NOTIF_TYPE", notification_type);
        args.putLong("TRIAL_ID_TO_SHOW_NOTIF", trial_id);
        args.putString("PASS_ORDER_ID", passOrderId);
        args.putString("EventSource",eventSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults apply only when there are no arguments; with arguments, Bundle.getLong yields 0
        // and getString yields null for any key that was not supplied.
        trialId = -1;
        trialIdNotificationType = "";
        if (getArguments() != null) {
            trialId = getArguments().getLong("TRIAL_ID_TO_SHOW_NOTIF");
            trialIdNotificationType = getArguments().getString("TRIAL_ID_NOTIF_TYPE");
            passOrderId = getArguments().getString("PASS_ORDER_ID");
            eventSource = getArguments().getString("EventSource");
        }
        // The presenter reports its results through this fragment's ShowTrialsContract.View
        // methods.
        presenter = new ShowTrialsPresenter(getActivity(),this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering only in onDestroy keeps the onEvent methods
        // receiving posts while the fragment is paused. The check avoids the exception EventBus
        // throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_show_trails, container, false);
        ButterKnife.bind(this, mRootView);
        // A fresh start fetches the trials. After recreation, the lists saved in
        // onSaveInstanceState are reused and no request is made.
        if (savedInstanceState == null) {
            callTrailsApi();
        } else {
            trialId = savedInstanceState.getLong("TRIAL_ID_TO_SHOW_NOTIF");
            trialIdNotificationType = savedInstanceState.getString("TRIAL_ID_NOTIF_TYPE");
            mUpcomingTrials = savedInstanceState.getParcelableArrayList("TRAIL_UPCOMING");
            mPassedTrials = savedInstanceState.getParcelableArrayList("TRAIL_PASSED");
        }
        // The disposable is handed to LocationHelper and is recreated with each new view.
        disposable = new CompositeDisposable();
        locationHelper = new LocationHelper(getActivity(), disposable);
        // This runs after the restore branch so that the adapter is built over the restored lists.
        initRecyclerView();
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement InteractionListener; otherwise attaching fails with
        // ClassCastException.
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
     * Shows the shimmer placeholder and requests the trials for the stored email; the result comes
     * back later through onEvent. When the email is null or empty, the placeholder is hidden and
     * the host activity is closed.
     */
    private void callTrailsApi() {
        showLoader();
        String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
        if (email != null && !email.equals("")) {
            ApiManager.getInstance(getActivity()).getMyTrails(email, passOrderId);
        } else {
            hideLoader();
            getActivity().finish();
        }
    }

    /**
     * Each call creates a new adapter over the current lists. Callers that reload build it first,
     * so the results delivered by onEvent go into a new adapter rather than the one already shown.
     */
    private void initRecyclerView() {
        mAdapter = new MyTrailsAdapter(getActivity(), mPassedTrials, mUpcomingTrials, this, trialId, trialIdNotificationType,type,eventSource);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.setUnlockSessionListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onReschedule() {

    }

    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    /**
     * EventBus delivers the trials response here. A non-empty upcoming list hides the placeholder
     * and empty views, appends the trials to the adapter and passes the chat details to the host
     * if one is attached. An empty list hides the list and shows the No Upcoming Trials text and
     * container.
     */
    public void onEvent(TrialsOutputModel model) {
        Utilities.cancelProgressDialog();
        if (model.getUpcomingTrials().size() > 0) {
            hideLoader();
            mRecyclerView.setVisibility(View.VISIBLE);
            noTrailsTv.setVisibility(View.GONE);
            noSearchDataContainer.setVisibility(View.GONE);
            mAdapter.addUpComingTraials((ArrayList<Trial>) model.getUpcomingTrials());
            if(listener!=null){
                listener.onDataLoaded(model.getChat_details());
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noTrailsTv.setVisibility(View.VISIBLE);
            showLoader();
            noSearchDataContainer.setVisibility(View.VISIBLE);
            noTrailsTv.setText("No Upcoming Trials");
        }
    }

    /**
     * Any String posted on the default EventBus while this fragment is registered arrives here.
     * Its content is not checked, and the screen switches to the empty state.
     */
    public void onEvent(String s) {
        Utilities.cancelProgressDialog();
        mRecyclerView.setVisibility(View.GONE);
        noTrailsTv.setVisibility(View.VISIBLE);
        hideLoader();
        noSearchDataContainer.setVisibility(View.VISIBLE);
        noTrailsTv.setText("No Upcoming Trials");
    }

    @Override
    public void onBuyMembership(String slug) {
        vendorDetailsActivity(slug, false);
    }

    @Override
    public void onClickReview(String slug) {
        vendorDetailsActivity(slug, true);
    }

    /**
     * Opens the vendor screen with GOTO_MEMBERSHIP always set and adds open_vendor_review only for
     * the review action. The host activity is closed right after the start.
     */
    public void vendorDetailsActivity(String slug, boolean is_review_clicked) {

        Intent intent = new Intent(getActivity(), VendorDetailActivity.class);
        intent.putExtra("slug", slug);
        intent.putExtra("GOTO_MEMBERSHIP", true);
        if (is_review_clicked)
            intent.putExtra("open_vendor_review", true);

        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Overload for callers that have no tiffin flag; it passes false.
     */
    public void singleTrialActivity(int id, String name) {
        singleTrialActivity(id, name, false);
    }

    public void singleTrialActivity(int id, String name, boolean isHealthyTiffinSubscriptionTrial) {
        Intent intent = new Intent(getActivity(), SingleTrialActivity1.class);
        intent.putExtra("my_trials_id", id);
        intent.putExtra("trial_type", "myTrials");
        intent.putExtra("trialtype", name);

        intent.putExtra("HEALTHY_TIFIN_TRIAL", isHealthyTiffinSubscriptionTrial);
        startActivity(intent);
    }

    @Override
    public void onViewDetails(int id, String name, boolean isHealthyTiffinSubscriptionTrial) {
        singleTrialActivity(id, name, isHealthyTiffinSubscriptionTrial);
    }

    /**
     * Remembers the reported position and scrolls the list to it; the value is used as given.
     */
    @Override
    public void onSetMessage(int position) {
        mPosition = position;
        Log.d(TAG, "position " + position);
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onFinderName(int id, String name) {
        singleTrialActivity(id, name);
    }

    /**
     * Converts the trial into an Upcoming for the dialog and wires three callbacks. Payment
     * forwards to ppolistener. Unlock starts the location-then-unlock flow in onUnlockClicked.
     * Cancel goes to the presenter, whose answer arrives in bookingCancelled or
     * errorCancellingBooking. A click event is then sent to CleverTap.
     */
    @Override
    public void unlockSession(Trial trial) {
        Upcoming upcoming = getUpcoming(trial);
        dialog = new UpcomingDialog();

        if(eventSource!=null){
            dialog.setEventSource(eventSource);
        }

        dialog.setListener(data -> {
            ppolistener.paymentDone(data);
            dialog.dismiss();
            return Unit.INSTANCE;
        });

        dialog.setUnlockListener(data -> {
            onUnlockClicked(data);
            dialog.dismiss();
            return Unit.INSTANCE;
        });

        dialog.setCancelListener(data -> {
            presenter.cancelBooking(data);
            return Unit.INSTANCE;
        });

        Bundle bundle = new Bundle();
        // A second Upcoming is built from the same trial for the dialog arguments; the first one
        // feeds only the analytics fields below.
        bundle.putParcelable("UPCOMING", getUpcoming(trial));
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "Dialog");

        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        // The analytics source is always HomePage, whatever eventSource was given to the dialog.
        cleverTapObjectModel.setEventSource("HomePage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("upcoming_booking");
        cleverTapObjectModel.setWorkout_type(upcoming.getSessionType());
        cleverTapObjectModel.setOrder_id(upcoming.getOrderId());
        cleverTapObjectModel.setTitle(upcoming.getTitle());
        pushCleverTap("HomePage", cleverTapObjectModel, getActivity());
    }

    @Override
    public void cancelSession(String bookingId) {
        presenter.cancelBooking(bookingId);
    }

    /**
     * Opens the session link once the start is less than 20 minutes away, and also after it has
     * begun, since a past start gives a negative difference. For example, a start 15 minutes ahead
     * gives diff 900000 ms and minutes 15, so the link opens; 25 minutes ahead shows the wait
     * dialog. The date must match yyyy-MM-dd HH:mm:ss in the default time zone; a ParseException
     * is only printed.
     */
    @Override
    public void joinLiveSession(String date, String link) {

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date1 = format.parse(date);
            long diff = date1.getTime() - System.currentTimeMillis();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = diff / (1000 * 60 * 60);
            long minutes = diff / (1000 * 60);

            if (minutes < 20) {
                Intent intent = new Intent();
                if (link != null)
                    intent.setData(Uri.parse(link));
                intent.setAction(Intent.ACTION_VIEW);
                // Request code 9827 is checked in onActivityResult, which reloads the trials when
                // this activity returns RESULT_OK.
                startActivityForResult(intent, 9827);
            } else {
                MessageDialogModel messageDialogModel = new MessageDialogModel();
                messageDialogModel.setMessage("Please wait till session starts");
                messageDialogModel.setNegativeButton("OK");
                new FitternityAlertDialog(getActivity(), messageDialogModel).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sessionActivated(Trial trial) {
        // Shows the success dialog for the given trial without any network call.
        showPassUnlockedSuccessDialog(getUpcoming(trial));
    }

    @Override
    public void bookingCancelled() {
        // The adapter is rebuilt and the trials fetched again, so the list reflects what the
        // server returns after the cancellation.
        Toast.makeText(getActivity(), "Booking Cancelled Successfully", Toast.LENGTH_SHORT).show();
        initRecyclerView();
        callTrailsApi();
    }

    @Override
    public void errorCancellingBooking(Throwable error) {
        // Shows the error's own message, or a generic one when the message is null.
        MessageDialogModel messageDialogModel = new MessageDialogModel();
        if (error.getMessage() != null)
            messageDialogModel.setMessage(error.getMessage());
        else
            messageDialogModel.setMessage("Something Went Wrong. Please Try again.");

        messageDialogModel.setNegativeButton("Ok");
        new FitternityAlertDialog(getActivity(), messageDialogModel).show();
    }

    /**
     * A response with a data member counts as success: the dialog is closed, the list is reloaded
     * and the data is parsed into an Upcoming for the delayed success dialog. Otherwise the
     * response's message and button_text are shown, or defaults when absent, and the button
     * retries the unlock for the same id through onUnlockClicked.
     */
    @Override
    public void passUnlocked(JsonObject response, String id) {
        if (response.has("data")) {
            dialog.dismiss();

            initRecyclerView();
            callTrailsApi();

            Gson gson = new Gson();
            JsonObject json = response.getAsJsonObject("data");
            Upcoming upcoming = gson.fromJson(json, Upcoming.class);

            // Waits 2000 ms after the reload has started before showing the success dialog built
            // from the response data, unless the screen has been left by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPassUnlockedSuccessDialog(upcoming);
                        }
                    });
                }
            }, 2000);

        } else {
            MessageDialogModel messageDialogModel = new MessageDialogModel();
            // JsonObject.get returns null for a missing member, so an absent key falls back to the
            // default text.
            if (response.get("message") != null)
                messageDialogModel.setMessage(response.get("message").getAsString());
            else
                messageDialogModel.setMessage("Something Went Wrong. Please Try again.");

            if (response.get("button_text") != null)
                messageDialogModel.setNegativeButton(response.get("button_text").getAsString());
            else
                messageDialogModel.setNegativeButton("OK");

            FitternityAlertDialog fitternityAlertDialog = new FitternityAlertDialog(getActivity(), messageDialogModel);
            fitternityAlertDialog.setNegativeListener(() -> {
                onUnlockClicked(id);
                return Unit.INSTANCE;
            });
            fitternityAlertDialog.show();
        }
    }

    /**
     * These contract methods toggle the rl_loader overlay, which is separate from the shimmer
     * placeholder that showLoader and hideLoader use while the list loads.
     */
    @Override
    public void showLoading() {
        rl_loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rl_loader.setVisibility(View.GONE);
    }

    /**
     * hideLoader and showLoader swap the shimmer placeholder and the list, stopping or starting
     * the animation along with it.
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

    /**
     * Saves the adapter's current lists under the keys that onCreateView reads back. It uses
     * mAdapter, so it relies on the view having been created.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("TRAIL_UPCOMING", mAdapter.getUpcomingTrailsList());
        outState.putParcelableArrayList("TRAIL_PASSED", mAdapter.getPassedTrailsList());
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }

    public interface InteractionListener {
        void onDataLoaded(ChatDetails chatDetails);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the live-session link started in joinLiveSession triggers a
        // reload.
        if (requestCode==9827 && resultCode== Activity.RESULT_OK){
            initRecyclerView();
            callTrailsApi();
        }
    }

    /**
     * Raises the flag, then asks LocationHelper for a location. The first result sends the unlock
     * request with the coordinates to the presenter, whose answer arrives in passUnlocked. A later
     * result, with the flag already cleared, dismisses the current dialog. The other two callbacks
     * ignore their input.
     */
    private void onUnlockClicked(String sessionId) {
        isRequestingLocation = true;
        locationHelper.getLocation((latLng, city) -> {
            if (isRequestingLocation) {
                isRequestingLocation = false;
                presenter.unlock(sessionId, latLng);
            } else
                dialog.dismiss();

            return Unit.INSTANCE;
        }, String -> Unit.INSTANCE, latLng -> Unit.INSTANCE, true);
    }

    /**
     * Replaces the dialog field with a new UpcomingDialog that has no listeners and only the given
     * Upcoming as its argument.
     */
    public void showPassUnlockedSuccessDialog(Upcoming upcoming){
        dialog = new UpcomingDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("UPCOMING", upcoming);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "Dialog");
    }

    /**
     * Copies the trial into a new Upcoming field by field and skips nulls, so the Upcoming keeps
     * its own values for them. A Finder is always attached, even when name, address and location
     * are all null. The id is turned into text by concatenation, so 42 becomes "42". End time and
     * time difference are copied without a null check.
     */
    public Upcoming getUpcoming(Trial trial){
        Upcoming upcoming = new Upcoming();
        if (trial.getScheduleSlotEndTime() != null)
            upcoming.setScheduledEndDateTime(trial.getScheduleSlotEndTime());
        if (trial.getScheduleSlotStartTime() != null)
            upcoming.setScheduleDateTime(trial.getScheduleSlotStartTime());
        Finder finder = new Finder();
        if (trial.getFinderName() != null)
            finder.setTitle(trial.getFinderName());
        if (trial.getFinderAddress() != null)
            finder.setAddress(trial.getFinderAddress());
        if (trial.getFinderLocation() != null)
            finder.setLocation(trial.getFinderLocation());
        upcoming.setFinder(finder);
        if (trial.getFooter() != null)
            upcoming.setFooter(trial.getFooter());
        if (trial.getWorkout() != null)
            upcoming.setWorkout(trial.getWorkout());
        if (trial.getSubscriptionCode() != null)
            upcoming.setSubscriptionCode(trial.getSubscriptionCode());
        if (trial.getSubscriptionText() != null)
            upcoming.setSubscriptionText(trial.getSubscriptionText());
        if (trial.getUnlock() != null)
            upcoming.setUnlock(trial.getUnlock());
        if (trial.getUserPhoto() != null)
            upcoming.setUserPhoto(trial.getUserPhoto());
        if (trial.getPassedSessionMessage() != null)
            upcoming.setPassedSessionMessage(trial.getPassedSessionMessage());
        if (trial.getContactUs() != null)
            upcoming.setContactUs(trial.getContactUs());
        if (trial.getId() != null)
            upcoming.setTrialId(trial.getId() + "");
        if (trial.getImage() != null)
            upcoming.setImage(trial.getImage());
        if (trial.getSubscriptionTextNumber() != null)
            upcoming.setSubscriptionTextNumber(trial.getSubscriptionTextNumber());
        if (trial.getStreak() != null)
            upcoming.setStreak(trial.getStreak());
        if (trial.getTitle() != null)
            upcoming.setTitle(trial.getTitle());
        if (trial.getOrderId() != null)
            upcoming.setOrderId(trial.getOrderId());
        if (trial.getHeader() != null)
            upcoming.setHeader(trial.getHeader());
        if (trial.getDirection() != null)
            upcoming.setDirection(trial.getDirection());
        if (trial.getHeaderText() != null)
            upcoming.setHeaderText(trial.getHeaderText());
        if (trial.getRemarks() != null)
            upcoming.setRemarks(trial.getRemarks());
        if (trial.getRedirectUrl() != null)
            upcoming.setRedirectUrl(trial.getRedirectUrl());
        if (trial.getSessionType() != null)
            upcoming.setSessionType(trial.getSessionType());
        if (trial.getZoomLink() != null)
            upcoming.setZoomLink(trial.getZoomLink());
        upcoming.setEndTime(trial.getEndTime());
        upcoming.setTimeDiff(trial.getTimeDiff());

        return upcoming;
    }

}
