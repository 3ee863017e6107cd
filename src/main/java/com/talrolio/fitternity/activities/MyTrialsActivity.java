/*
 * Shows the user's bookings in two tabs, upcoming and past, that share one container. onCreate
 * reads the trial id, pass order id and event source from the intent, opens the upcoming tab and
 * pushes an analytics event. Each tab button swaps the fragment in trials_container, moves the
 * underline view and pushes an event carrying that tab's booking type. Both fragments report chat
 * details through onDataLoaded, which can reveal the chat menu item; leaving through back or the
 * up arrow returns RESULT_OK.
 */
package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.ShowTrialsFragment;
import com.talrolio.fitternity.fragments.ShowTrialsFragmentPassed;
import com.talrolio.fitternity.models.trails.ChatDetails;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyTrialsActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, ShowTrialsFragment.InteractionListener, ShowTrialsFragmentPassed.InteractionListener {

    FragmentManager fragmentManager;
    Toolbar toolbar;
    TextView textView;
    /**
     * Set once onDataLoaded reports an active chat; onPrepareOptionsMenu reads it whenever the
     * menu is prepared.
     */
    private boolean showChatMenu = false;
    @BindView(R.id.btn_passed)
    TextView btnPassed;
    @BindView(R.id.btn_upcoming)
    TextView btnUpcoming;
    @BindView(R.id.view_upcoming)
    View viewUpcoming;
    @BindView(R.id.view_passed)
    View viewPassed;
    @BindView(R.id.chatButton)
    FloatingActionButton chatButton;
    private String passId;
    private String eventSource = "";

    /**
     * Trial id handed to the fragments. It stays 0 without the TRIAL_ID_TO_SHOW_NOTIF extra and
     * becomes -1 if that extra is present but is not a long.
     */
    private long mTrialIdToShowNotif;
    private String mTrialIdNotifType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trails);
        ButterKnife.bind(this);
        setUpToolbar();
        fragmentManager = getSupportFragmentManager();
        if (getIntent().hasExtra("TRIAL_ID_TO_SHOW_NOTIF")) {
            mTrialIdToShowNotif = getIntent().getLongExtra("TRIAL_ID_TO_SHOW_NOTIF", -1);
        }
        passId = getIntent().getStringExtra("PASS_ORDER_ID");

        eventSource = getIntent().getStringExtra("EventSource");

        // The visible underline marks the active tab, and the upcoming tab is the starting one.
        viewPassed.setVisibility(View.GONE);
        viewUpcoming.setVisibility(View.VISIBLE);
        // replace keeps a single fragment in the container. commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.trials_container, ShowTrialsFragment.newInstance(mTrialIdToShowNotif, mTrialIdNotifType, passId,eventSource), ShowTrialsFragment.TAG).commit();


        btnPassed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPassed.setVisibility(View.VISIBLE);
                viewUpcoming.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.trials_container, ShowTrialsFragmentPassed.newInstance(mTrialIdToShowNotif, mTrialIdNotifType, passId,eventSource), ShowTrialsFragment.TAG).commit();

                // Each tab click builds a fresh event object tagged booking_tab with the tab's
                // booking type and sends it as MyBookings.
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource(eventSource);
                cleverTapObjectModel.setEventType("Initiated");
                cleverTapObjectModel.setEventInit("booking_tab");
                cleverTapObjectModel.setBooking_type("past");
                pushCleverTap("MyBookings", cleverTapObjectModel);



            }
        });
        btnUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPassed.setVisibility(View.GONE);
                viewUpcoming.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.trials_container, ShowTrialsFragment.newInstance(mTrialIdToShowNotif, mTrialIdNotifType, passId), ShowTrialsFragment.TAG).commit();

                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource(eventSource);
                cleverTapObjectModel.setEventType("Initiated");
                cleverTapObjectModel.setEventInit("booking_tab");
                cleverTapObjectModel.setBooking_type("upcoming");
                pushCleverTap("MyBookings", cleverTapObjectModel);


            }
        });

        // Opening event for the upcoming tab shown at start.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource(eventSource);
        cleverTapObjectModel.setEventType("Initiated");
        cleverTapObjectModel.setEventType("Initiated");
        cleverTapObjectModel.setBooking_type("upcoming");

        pushCleverTap("MyBookings", cleverTapObjectModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Installs toolbar_trails as the action bar, so tapping the up arrow reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_trails);
        textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText("My Bookings");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onBackStackChanged() {
        if (fragmentManager.getBackStackEntryCount() < 0) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_bookings, menu);
        // The chat item's visibility follows showChatMenu each time the menu is prepared.
        menu.findItem(R.id.action_chat).setVisible(showChatMenu);
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so RESULT_OK is set just as with the system
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.action_chat) {
            Utilities.showChat(this, "booking_queries");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataLoaded(ChatDetails data) {
        // getStatus is checked for null before it is unboxed, and a false or missing status leaves
        // the item unchanged. The toolbar's current menu is updated at once, and the flag keeps
        // the item visible on later prepares.
        if (data != null && data.getStatus() != null && data.getStatus()) {
            showChatMenu = true;
            toolbar.getMenu().findItem(R.id.action_chat).setVisible(showChatMenu);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing, so the caller receives RESULT_OK on every back exit.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
