/*
 * Shows a seven-day tabbed picker of booking slots and passes the chosen slot to the confirmation
 * screen. onCreate reads the booking object and the pass-through ids from the launching intent,
 * falling back to saved state for the booking object. It then builds one
 * OnlineBookingSlotSelectionFragment per day, starting today, and ties the tabs to the pager. Slot
 * picks arrive as SlotSelectionEvent on EventBus, which this activity receives only between
 * onStart and onStop. Each event records the page and option chosen, rewrites the price of the
 * selected service and starts OnlineBookingConfirmationActivity with the booking object and the
 * ids it received.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.ViewPagerSetUpAdapter;
import com.talrolio.fitternity.event.SlotSelectionEvent;
import com.talrolio.fitternity.fragments.booking.OnlineBookingSlotSelectionFragment;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.models.ViewPagerFragmentModel;
import com.talrolio.fitternity.models.booking.OnlineBookingObject;
import com.talrolio.fitternity.models.booking.Slot;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class OnlineBookingTimeSlotActivity extends BaseActivity{

    @BindView(R.id.tvToolBarText)
    public TextView toolbarTile;

    @BindView(R.id.imgBackArrow)
    public ImageView imageViewBack;

    /**
     * Holds the service list and the selected-service index. It is handed to every day page, and
     * onEvent forwards it, with its price rewritten, to the confirmation screen. It is saved and
     * restored under the "onlineObject" key.
     */
    private OnlineBookingObject onlineBookingObject;

    private ViewPagerSetUpAdapter adapter;

    private String mType = Constants.UPCOMING_CLASS;

    private String mVendorName;
    private String mVendorId;

    List<UpcomingClassModel> mUpcomingClassListMore = new ArrayList<>();
    List<MembershipAndOffersModel> mMembershipOffersList = new ArrayList<>();

    List<ViewPagerFragmentModel> mFragmentList = new ArrayList<>();

    @BindView(R.id.month_name)
    TextView mMonthName;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private LocalDate mSelectedDate;

    /**
     * Index of the page where the last slot was picked. It stays null until the first
     * SlotSelectionEvent, which is why the tab listener checks it for null before comparing.
     */
    public Integer fragmentnumber;

    /**
     * Option number from the last SlotSelectionEvent, replayed into the page at fragmentnumber
     * when that tab is selected again.
     */
    public int option;

    String reschedule;

    /**
     * Read from the launching intent and passed unchanged to the confirmation screen; getInt gives
     * 0 when a key is absent.
     */
    int trialId, serviceId,amount;

    String type;

    int cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_timeslot_selection_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            onlineBookingObject = bundle.getParcelable("onlineObject");
            reschedule = bundle.getString("reschedule");
            trialId=bundle.getInt("TRIAL_ID");
            serviceId=bundle.getInt(Constants.SERVICE_ID);
            amount=bundle.getInt("amount");
            type=bundle.getString("booktrials");
            cityId=bundle.getInt("cityId");
            Log.e("CITY ID2 :",""+cityId);


        }
        // When the intent supplied no booking object, the copy written by onSaveInstanceState is
        // used, so a recreated activity still has one for the pages and for onEvent.
        if (onlineBookingObject == null && savedInstanceState != null) {
            onlineBookingObject = savedInstanceState.getParcelable("onlineObject");

        }
        setToolBar();
        initSetup();
        // Pages and tabs already exist before this listener is attached, so tab selections made
        // while initSetup wires the tabs do not reach it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // Returning to the page of the last selection restores that option, and any other
                // page has its selection cleared. Every page is an
                // OnlineBookingSlotSelectionFragment, so the cast holds. setCurrentItem runs
                // first so the selected page exists, and that page is the one acted on.
                viewPager.setCurrentItem(tab.getPosition());
                if (fragmentnumber != null && position == fragmentnumber) {
                    ((OnlineBookingSlotSelectionFragment) adapter.getRegisteredFragment(position)).call(option);

                } else {
                    ((OnlineBookingSlotSelectionFragment) adapter.getRegisteredFragment(position)).deSelect();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initSetup() {

        try {
            // mMonthName is bound as optional and may be null. The catch also covers a failure in
            // Utilities.getMonth, leaving the label unset instead of stopping the screen.
            mMonthName.setText(Utilities.getMonth(LocalDate.now()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mSelectedDate acts as a cursor: it starts at today and advances one day per pass, so the
        // pages cover today through six days ahead.
        mSelectedDate = LocalDate.now();

        for (int i = 0; i < 7; i++) {

            // title labels the tab; dateTitle is the same day in dd-MM-yyyy form, the form
            // compared with the first upcoming class's date.
            String title = Utilities.getDateAndDayOfWeek(mSelectedDate);
            String dateTitle = mSelectedDate.toString("dd-MM-yyyy");


            // Every branch adds the same kind of page for mSelectedDate with the shared booking
            // object, so page i shows the day i days after today. When mUpcomingClassListMore is
            // empty, the last branch is taken.
            if (mUpcomingClassListMore.size() > 0) {
                String refDate = mUpcomingClassListMore.get(0).getDate();
                if (dateTitle.equals(refDate)) {
                    mFragmentList.add(new ViewPagerFragmentModel(
                            OnlineBookingSlotSelectionFragment.newInstance(mSelectedDate, onlineBookingObject), title));
                } else {
                    mFragmentList.add(new ViewPagerFragmentModel(
                            OnlineBookingSlotSelectionFragment.newInstance(mSelectedDate, onlineBookingObject),
                            title));
                }
            } else {
                mFragmentList.add(new ViewPagerFragmentModel(
                        OnlineBookingSlotSelectionFragment.newInstance(mSelectedDate, onlineBookingObject), title));
            }

            mSelectedDate = mSelectedDate.plusDays(1);


            // Runs on every pass and builds a fresh adapter over the list so far. The adapter
            // built on the seventh pass, over all seven pages, is the one left on the pager and
            // read by the tab listener.
            initViewPager();

        }

    }

    private void initViewPager() {


        setupViewPager(viewPager);
        // Runs after setAdapter, so the tabs are created from the pages of the adapter now on the
        // pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {

        adapter = new ViewPagerSetUpAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back first pops any fragment transaction on the back stack; only with an empty stack
        // does the default handling take over.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    void setToolBar() {
        toolbarTile.setText(getResources().getString(R.string.choose_date_time));
        try {

            // imageViewBack is bound as optional and may be null. In that case the catch absorbs
            // the failure and the toolbar keeps its title with no back action.
            imageViewBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits SlotSelectionEvent delivery to
        // while the activity is visible. A pick posted while another screen is on top is not
        // handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus finds this handler by its onEvent name and parameter type, so renaming it or
     * changing the parameter stops slot selections from arriving.
     */
    public void onEvent(final SlotSelectionEvent event) {

        // Stores the page shown now as the page of the selection. The tab listener uses it
        // together with option to re-select the slot when the user comes back to this tab.
        fragmentnumber = viewPager.getCurrentItem();

        option = event.getOptionNumber();

        Slot selectedSlot = event.getOption();
        // Relies on onlineBookingObject being set and on getSelectedService indexing a
        // MembershipAndOffersModel in getList. The entry is changed in place, so the booking
        // object later put into the intent already carries the slot's price and the cleared
        // fields.
        MembershipAndOffersModel temp = (MembershipAndOffersModel) onlineBookingObject.getList().get(onlineBookingObject.getSelectedService());
        temp.setPrice(String.valueOf(selectedSlot.getPrice()));
        temp.setSpecialPrice(null);
        temp.setDuration(null);
        temp.setValidity(0);
        // 22 is the type used for a paid slot; a price of 0 or less switches it. For example, a
        // slot priced 500 gives price "500" and COMM_TYPE 22, while a slot priced 0 gives price
        // "0", the free-session duration text and COMM_TYPE 11.
        int commType = 22;
        if (selectedSlot.getPrice() <= 0) {
            temp.setDuration("Free via Fitternity");
            commType = 11; // free sessions use a different communication type
        }

        // The ids and flags read in onCreate are forwarded under the same keys they came from, so
        // the confirmation screen sees what the launcher sent. memberShipFlag is always false from
        // this screen.
        Intent intent = new Intent(OnlineBookingTimeSlotActivity.this, OnlineBookingConfirmationActivity.class);
        intent.putExtra("timeSlot", selectedSlot.getSlotTime());
        intent.putExtra("dateValue", event.getDateValue());
        intent.putExtra("memberShipFlag", false);
        intent.putExtra("onlineObject", onlineBookingObject);
        intent.putExtra("COMM_TYPE", commType);
        intent.putExtra("reschedule", reschedule);
        intent.putExtra("TRIAL_ID", trialId);
        intent.putExtra(Constants.SERVICE_ID, serviceId);
        intent.putExtra("booktrials",type);
        intent.putExtra("amount",amount);
        intent.putExtra("cityId",cityId);



        // This activity is not finished, so going back from confirmation returns to the same slot
        // pages.
        startActivity(intent);


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the key that onCreate falls back to when the intent has no booking object.
        outState.putParcelable("onlineObject", onlineBookingObject);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

}
