/*
 * Shows a week of trial time slots as seven date tabs, each holding a BookTrialTimeSlotFragment,
 * and turns a slot picked in one of them into a booking. onCreate reads the intent extras and the
 * ModelToBook, then initSetup builds the fragment list, which setupViewPager hands to the adapter
 * and initViewPager turns into tabs with custom views. The fragments report back over EventBus,
 * which is registered only between onStart and onStop. NextAvailableSlotEvent moves the pager or
 * offers to open the dialer. BookTrialSlotSelectionEvent stores the chosen slot and calls
 * startBooking, which either opens BookingActivity or goes through phone verification, whose
 * result onActivityResult handles.
 */
package com.talrolio.fitternity.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.ViewPagerSetUpAdapter;
import com.talrolio.fitternity.event.BookTrialSlotSelectionEvent;
import com.talrolio.fitternity.event.NextAvailableSlotEvent;
import com.talrolio.fitternity.fragments.BookTrialTimeSlotFragment;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.TrialScheduleModel.Slot;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.models.ViewPagerFragmentModel;
import com.talrolio.fitternity.models.booking.OnlineBookingObject;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.DialogUtils;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class BookTrialSlotActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Created once in setupViewPager; the tab listener and onEvent reach the fragments and the
     * page count through it.
     */
    private ViewPagerSetUpAdapter adapter;
    private OnlineBookingObject onlineBookingObject;
    /**
     * Starts as today in initSetup and moves forward one day per fragment, so after setup it holds
     * the date seven days ahead.
     */
    private LocalDate mSelectedDate;
    @BindView(R.id.tvToolBarText)
    public TextView toolbarTile;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tv_onlyOnFitternity)
    TextView tvDate;
    /**
     * Tab index and option number of the last slot selection. fragmentnumber stays null until the
     * first BookTrialSlotSelectionEvent, and the tab listener checks for that before restoring a
     * selection.
     */
    public Integer fragmentnumber;
    public int option;
    FragmentManager fragmentManager;
    Toolbar toolbar;
    TextView textView;
    String reschedule;
    int trialId;
    int serviceId;
    int amount;
    int cityId;
    /**
     * Last selection event, kept so startBooking can read its date, service name, cashback and
     * rate card.
     */
    private BookTrialSlotSelectionEvent event;
    Slot slot;
    /**
     * COMM_TYPE passed to BookingActivity; onEvent sets it again on each selection.
     */
    int commType;
    String dateValue;
    private ModelToBook toBook;
    /**
     * Finder id from TO_BOOK, or 0. A non-zero value makes initSetup build fragments from vendor
     * and service ids instead of from onlineBookingObject.
     */
    int vendorId;
    private String mVendorId;
    private String mVendorName;
    String type;
    String serviceName;

    /**
     * Request code for PhoneNumberVerificationActivity, matched in onActivityResult.
     */
    private static final int PHONE_VERIFICATION = 12534;

    private final String mType = Constants.UPCOMING_CLASS;
    List<UpcomingClassModel> mUpcomingClassListMore = new ArrayList<>();
    List<MembershipAndOffersModel> mMembershipOffersList = new ArrayList<>();
    List<ViewPagerFragmentModel> mFragmentList = new ArrayList<>();

    @BindView(R.id.loadingPanel)
    RelativeLayout loader;
    /**
     * Number kept in a field so onRequestPermissionsResult can dial it after the user grants
     * permission.
     */
    private String phNumber;
    /**
     * Request code for the CALL_PHONE permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int CALL_PERMISSION_ACCESS_CODE = 12543;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_timeslot_selection_activity);
        ButterKnife.bind(this);
        loader.setVisibility(View.VISIBLE);
        setUpToolbar();
        fragmentManager = getSupportFragmentManager();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Missing int extras read as 0, and missing strings or parcelables read as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            onlineBookingObject = extras.getParcelable("onlineObject");
            reschedule = extras.getString("reschedule");
            trialId = extras.getInt("TRIAL_ID");
            serviceId = extras.getInt(Constants.SERVICE_ID);
            amount = extras.getInt("amount");
            type = extras.getString("booktrials");
            cityId = extras.getInt("cityId");
            Log.e("CITY ID2 :", "" + cityId);
            toBook = extras.getParcelable("TO_BOOK");
            // When TO_BOOK is present its finder and service ids take over, so the serviceId read
            // from SERVICE_ID is overwritten; a null id becomes 0.
            if (toBook != null) {
                vendorId = toBook.getFinderId() != null ? toBook.getFinderId().intValue() : 0;
                serviceId = toBook.getServiceId() != null ? toBook.getServiceId().intValue() : 0;
            }

        }
        // Uses the copy written by onSaveInstanceState only when the intent supplied no
        // onlineObject.
        if (onlineBookingObject == null && savedInstanceState != null) {
            onlineBookingObject = savedInstanceState.getParcelable("onlineObject");
        }
        // Must come after the extras are read, because initSetup picks the fragment factory from
        // vendorId and onlineBookingObject.
        initSetup();
        // Besides switching the pager, this listener restores or clears the slot selection in the
        // fragment of the tab just chosen.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int num = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());

                // returning to the tab of the last selection restores it, any other tab clears it
                if (fragmentnumber != null && num == fragmentnumber) {
                    ((BookTrialTimeSlotFragment) adapter.getRegisteredFragment(num)).call(option);
                } else {
                    ((BookTrialTimeSlotFragment) adapter.getRegisteredFragment(num)).deSelect();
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

    /**
     * Builds seven fragments for today through six days ahead, each paired with the tab title of
     * the same index. For example, started on a Monday, the fragments get Monday through Sunday,
     * and mSelectedDate ends on the following Monday.
     */
    private void initSetup() {
        mSelectedDate = LocalDate.now();
        mSelectedDate.toString("dd-MM-yyyy");
        String dateTextBottom = Utilities.getDayAndDateOfWeek(mSelectedDate);
        tvDate.setText(dateTextBottom);
        List<DateTime> list = new ArrayList<>();
        // The loop below reads this list by index, so the period passed here must be at least the
        // loop bound of 7.
        List<DateTime> dateTimes = getDatesTitle(7);
        for (int j = 0; j < 7; j++) {
            if (vendorId!=0) {
                mFragmentList.add(new ViewPagerFragmentModel(BookTrialTimeSlotFragment.newInstance(mSelectedDate, vendorId, serviceId), dateTimes.get(j)));

            } else {
                mFragmentList.add(new ViewPagerFragmentModel(BookTrialTimeSlotFragment.newInstance(mSelectedDate, onlineBookingObject), dateTimes.get(j)));
            }
            mSelectedDate = mSelectedDate.plusDays(1);
        }
        initViewPager();
    }

    /**
     * The adapter must be set before setupWithViewPager so the tabs are created from its pages.
     * Each tab's default view is then replaced with the adapter's custom view.
     */
    private void initViewPager() {


        setupViewPager(viewPager);

        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(adapter.getTabView(i));
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerSetUpAdapter(getSupportFragmentManager(), mFragmentList, this);
        viewPager.setAdapter(adapter);
    }

    /**
     * The up arrow finishes the activity straight away, without popping the fragment back stack;
     * any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Pops one fragment back-stack entry if there is one; otherwise it falls back to the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the onEvent handlers run only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * An index of 7 or more lies past the last tab. In that case it shows the event's popup
     * message, where OK dials the number in the message and Cancel closes the dialog. Lower
     * indexes scroll the pager to that tab. If setCurrentItem throws, it falls back to the last
     * page, or to page 0 when the adapter has at most one page.
     */
    public void onEvent(NextAvailableSlotEvent event) {
        int pos = event.getIndex();
        if (pos >= 7) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(event.getPopupMessage());
            builder.setPositiveButton("OK", (dialog, which) -> {
                // the popup message carries the number to dial; keep only its digits and plus signs
                phNumber = event.getPopupMessage() == null ? "" : event.getPopupMessage().replaceAll("[^+0-9]+", "");
                callPhoneNumber(phNumber);
                dialog.dismiss();
            });
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setCancelable(true);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            try {
                viewPager.setCurrentItem(pos, true);
            } catch (Exception e) {
                viewPager.setCurrentItem(adapter.getCount() - 1 > 0 ? adapter.getCount() - 1 : 0, true);
                e.printStackTrace();
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the dialer, not this app, places the
     * call.
     */
    private void callPhoneNumber(String phNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phNumber)));
    }

    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it asks for the permission and
     * returns false, and the answer arrives in onRequestPermissionsResult under
     * CALL_PERMISSION_ACCESS_CODE.
     */
    private boolean checkAccountsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_ACCESS_CODE);
        }
        return false;
    }


    /**
     * On a grant for the call request it dials the stored phNumber. An empty grantResults array,
     * as when the prompt is cancelled, counts as a denial and shows a dialog. Other request codes
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("TAG", "onRequestPermissionsResult:" + requestCode);
        switch (requestCode) {
            case CALL_PERMISSION_ACCESS_CODE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    callPhoneNumber(phNumber);
                } else {
                    DialogUtils.confirmationDialog(this, "Call Permission Denied.");
                    Log.d("TAG", "GET_ACCOUNTS Permission Denied.");
                }
                break;
        }
    }

    /**
     * Records the tab and option picked, so the tab listener can restore them. It then rewrites
     * the selected service in onlineBookingObject with the slot's price and clears the special
     * price, duration and validity. Finally it sets commType and starts the booking.
     */
    public void onEvent(BookTrialSlotSelectionEvent event) {
        this.event = event;
        loader.setVisibility(View.VISIBLE);
        // Taken from the pager rather than the event, so it is the tab on screen when the slot was
        // picked.
        fragmentnumber = viewPager.getCurrentItem();
        option = event.getOptionNumber();
        Log.e("OPTION : ", "" + option);
        slot = event.getOption();
        event.getCashback();
        dateValue = event.getDateValue();
        if (onlineBookingObject != null) {
            onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).setPrice(String.valueOf(slot.getPrice()));
            onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).setSpecialPrice(null);
            onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).setDuration(null);
            onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).setValidity(0);

        }
        serviceName = event.getServiceName();
        // A price of 0 or less counts as free: the selected service's duration becomes the free
        // label and commType is 11. Any positive price gives commType 22.
        if (slot.getPrice() <= 0) {
            if (onlineBookingObject != null)
                onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()).setDuration("Free via Acme");
            commType = 11;
        } else
            commType = 22;
        // startBooking reads slot, event and toBook, so slot and event must be stored above before
        // this call.
        startBooking();
        Map<String, Object> trial = new HashMap<>();
        if (type == null) {
            trial.put("trial", type);
        }
        if (slot != null) {
            trial.put("price", slot.getPrice());
        }
    }

    /**
     * Copies the slot time, date, price, service, cashback and rate card into toBook before
     * checking the login, so PhoneNumberVerificationActivity also receives a filled model. Only
     * the logged-in branch also sets the service type and sends the values as separate extras.
     */
    private void startBooking() {
        toBook.setScheduleSlot(slot.getSlotTime());
        toBook.setScheduleDate(event.getDateValue());
        toBook.setAmount(slot.getPrice());
        toBook.setServiceId(slot.getServiceId());
        toBook.setServiceName(event.getServiceName());
        toBook.setOffer(event.getCashback());
        toBook.setRateCardId(event.getOption().getRatecardId());
        String token = SharedPreferenceUtils.getInstance(this).getAccessToken();
        String mobile = SharedPreferenceUtils.getInstance(this).getUserMob();
        // a logged-in user with a verified number books directly, anyone else verifies the phone first
        if (token != null && !TextUtils.isEmpty(token) && mobile != null && !TextUtils.isEmpty(mobile) && SharedPreferenceUtils.getInstance(this).getOtp(mobile)) {
            Intent intent = new Intent(this, BookingActivity.class);
            toBook.setScheduleSlot(slot.getSlotTime());
            toBook.setScheduleDate(event.getDateValue());
            toBook.setAmount(slot.getPrice());
            toBook.setServiceId(slot.getServiceId());
            toBook.setServiceName(event.getServiceName());
            toBook.setOffer(event.getCashback());
            toBook.setRateCardId(event.getOption().getRatecardId());
            toBook.setServiceType(event.getOption().getServiceType());
            intent.putExtra("timeSlot", slot.getSlotTime());
            intent.putExtra("dateValue", event.getDateValue());
            intent.putExtra("memberShipFlag", false);
            intent.putExtra("onlineObject", onlineBookingObject);
            intent.putExtra("COMM_TYPE", commType);
            intent.putExtra("reschedule", reschedule);
            intent.putExtra("TRIAL_ID", trialId);
            intent.putExtra(Constants.SERVICE_ID, serviceId);
            intent.putExtra("booktrials", type);
            // Sends the amount from the launching intent, while toBook carries the slot price.
            intent.putExtra("amount", amount);
            intent.putExtra("cityId", cityId);
            intent.putExtra("service_name", event.getServiceName());
            intent.putExtra("vip_trial_amount", slot.getVipTrialAmount());
            intent.putExtra("TO_BOOK", toBook);
            startActivity(intent);
        } else {
            Intent intentPhoneNo = new Intent(this, PhoneNumberVerificationActivity.class);
            intentPhoneNo.putExtra("TO_BOOK", toBook);
            // The answer comes back to onActivityResult under PHONE_VERIFICATION.
            startActivityForResult(intentPhoneNo, PHONE_VERIFICATION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only onlineBookingObject is saved here; toBook and the chosen slot are not.
        outState.putParcelable("onlineObject", onlineBookingObject);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 opens BookingActivity from the stored slot and
        // selection fields. Unlike startBooking, it sends the slot price as the amount and sends
        // no TO_BOOK.
        if (requestCode == 1 && resultCode == 1) {
            Intent intent = new Intent(this, BookingActivity.class);
            intent.putExtra("timeSlot", slot.getSlotTime());
            intent.putExtra("dateValue", dateValue);
            intent.putExtra("memberShipFlag", false);
            intent.putExtra("onlineObject", onlineBookingObject);
            intent.putExtra("COMM_TYPE", commType);
            intent.putExtra("reschedule", reschedule);
            intent.putExtra("TRIAL_ID", trialId);
            intent.putExtra(Constants.SERVICE_ID, serviceId);
            intent.putExtra("booktrials", type);
            intent.putExtra("amount", slot.getPrice());
            intent.putExtra("cityId", cityId);
            intent.putExtra("service_name", serviceName);
            intent.putExtra("vip_trial_amount", slot.getVipTrialAmount());
            startActivity(intent);
        }
        // TO_BOOK in the result replaces toBook when present. Without an OTP model, only action
        // EXPLORE continues. Actions EXPLORE and PROCEED hand the data back to the caller and
        // finish, BOOK_TRIAL opens booking with toBook only, and any other action does nothing.
        if (requestCode == PHONE_VERIFICATION && resultCode == RESULT_OK) {
            // A missing result intent is ignored, even with RESULT_OK.
            if (data == null) {
                return;
            }

            toBook = data.hasExtra("TO_BOOK") ? (ModelToBook) data.getParcelableExtra("TO_BOOK") : toBook;
            VerifyOtpOutputModel otpModel = data.hasExtra("OTP Verification") ? (VerifyOtpOutputModel) data.getParcelableExtra("OTP Verification") : null;
            // getIntExtra yields 0 when the result carries no ACTION.
            int actionToDo = data.getIntExtra("ACTION", 0);
            if (otpModel == null && actionToDo != PhoneNumberVerificationActivity.EXPLORE) {
                return;
            }
            switch (actionToDo) {
                case PhoneNumberVerificationActivity.EXPLORE:
                    // Passes the verification result intent unchanged to this activity's caller.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;

                case PhoneNumberVerificationActivity.PROCEED:
                    Toast.makeText(this, "Proceed to Pay", Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;

                case PhoneNumberVerificationActivity.BOOK_TRIAL:
                    // Unlike the other two cases, this one keeps this activity open beneath the
                    // booking screen.
                    Intent bookNow = new Intent(this, BookingActivity.class);
                    bookNow.putExtra("TO_BOOK", toBook);
                    startActivity(bookNow);
                    break;
            }
        }
    }

    /**
     * Looks the views up directly instead of through the bound fields; textView is the same
     * tvToolBarText view that ButterKnife binds to toolbarTile.
     */
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_vendor);
        textView = (TextView) findViewById(R.id.tvToolBarText);
        textView.setText(R.string.book_trial);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * Hides the toolbar and up arrow when the fragment back stack is empty, and shows them again
     * while it has entries.
     */
    @Override
    public void onBackStackChanged() {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    // tab titles: today and the following days
    private List<DateTime> getDatesTitle(int period) {
        List<DateTime> dateTimes = new ArrayList<>();
        // Starts one day before now so the first plusDays in the loop lands on now. With period 7
        // that gives now through now plus six days, each keeping the current time of day.
        DateTime dateTime = new DateTime().minusDays(1);
        for (int i = 0; i < period; i++) {
            dateTime = dateTime.plusDays(1);
            dateTimes.add(dateTime);
        }
        return dateTimes;
    }
}
