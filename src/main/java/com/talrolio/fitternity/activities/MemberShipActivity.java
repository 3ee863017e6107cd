/*
 * Lets a user choose a weekly batch time and a joining date for a membership, then passes both to
 * the booking confirmation screen. onCreate turns the trial schedules in the parcelled membership
 * object into a map from weekday to slot labels, and that map feeds MembershipAdapter.
 * getSelectedResult records the chosen slot and its weekday and computes the next date on that
 * weekday. The date picker can then move the date only to a later day on the same weekday. When
 * there are no schedules, the joining date is today and submit goes ahead without a slot;
 * selectedValue, dayValue, mCalender and nextJoiningDate carry this state between callbacks.
 */
package com.talrolio.fitternity.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.MembershipAdapter;
import com.talrolio.fitternity.fragments.DatePickerFragment;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MemberShipActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Trial schedules taken from the intent's membership object; this stays null when the activity
     * starts without extras.
     */
    List<VendorDetailOutputModelNew.Trialschedule> list;


    List<Integer> mList;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.imgBackArrow)
    public ImageView imageViewBack;

    @BindView(R.id.tvToolBarText)
    public TextView toolbarTile;

    @BindView(R.id.submit_button)
    public Button submitButton;

    @BindView(R.id.joiningDate_button)
    public Button joiningDateButton;

    private MembershipAdapter membershipAdapter;
    /**
     * Maps a weekday number from Utilities.returnDay to its slot labels. It is a TreeMap, so it
     * iterates in ascending key order. When it is empty the vendor has no usable schedule, and
     * onCreate and onClick switch to the no-batch path.
     */
    private Map<Integer, List<String>> listHashMap;
    /**
     * Slot label from the last getSelectedResult call; null until then, and it may be replaced by
     * "-" just before it is sent.
     */
    private String selectedValue;
    /**
     * Weekday name of the chosen slot. getDate and the weekday check on picked dates both depend
     * on it, and getDate returns null while it is null or empty.
     */
    private String dayValue;
    /**
     * Joining date sent as the dateValue extra, formatted dd-MM-yyyy. It is set by
     * getSelectedResult, by an accepted picker date or by setDefaultDate.
     */
    private String nextJoiningDate;
    private String mSelectedDate;
    /**
     * Calendar the date picker opens on: either the computed next weekday date or the last
     * accepted pick. onClick prefers it over a fresh getDate result.
     */
    private Calendar mCalender;
    private String finderId;
    private String finderName;

    private MembershipBookingObject membershipBookingObject;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.acivity_membership);
        ButterKnife.bind(this);
        toolbarTile.setText(getResources().getString(R.string.membership_title));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Bundle bundle1 = getIntent().getExtras();
        // Without extras, list stays null and the screen falls through to the no-batch state.
        if (bundle1 != null) {
            membershipBookingObject = bundle1.getParcelable("memberShipObject");
            list = membershipBookingObject.getMembershipAndOffersModel().getTrialschedules();
        }

        listHashMap = new TreeMap<Integer, List<String>>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                VendorDetailOutputModelNew.Trialschedule trialschedule = list.get(i);
                if (trialschedule != null) {
                    String day = trialschedule.getWeekday();
                    List<VendorDetailOutputModelNew.Slot> slots = trialschedule.getSlots();
                    if (slots.size() > 0) {
                        // Sorts slots by start time parsed as a float, latest first, because rhs
                        // is compared against lhs. A start time that is not numeric makes
                        // Float.parseFloat throw NumberFormatException here.
                        Collections.sort(slots, new Comparator<VendorDetailOutputModelNew.Slot>() {
                            @Override
                            public int compare(VendorDetailOutputModelNew.Slot lhs, VendorDetailOutputModelNew.Slot rhs) {
                                return Float.compare(Float.parseFloat(rhs.getStartTime24HourFormat()), Float.parseFloat(lhs.getStartTime24HourFormat()));
                            }
                        });
                    }
                    List<String> strings = new ArrayList<>();
                    for (VendorDetailOutputModelNew.Slot slot : slots) {
                        strings.add(slot.getSlotTime());
                    }
                    // Schedules with an empty weekday or no slots are left out. A later schedule
                    // for a weekday already in the map overwrites the earlier one.
                    if (!day.isEmpty() && strings.size() > 0) {
                        listHashMap.put(Utilities.returnDay(day), strings);
                    }
                }
            }
        }
        if (listHashMap.isEmpty()) {
            mTitle.setText(getResources().getString(R.string.no_batch_found));
        }
        membershipAdapter = new MembershipAdapter(this, listHashMap);
        mRecyclerView.setAdapter(membershipAdapter);
        joiningDateButton.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // getDate is null until a weekday has been chosen; in that case the button shows a dash
        // instead of a date.
        Calendar calendar = getDate();
        if (calendar != null) {
            SimpleDateFormat mFormatter = new SimpleDateFormat("dd-MM-yyyy");
            String finalDate = mFormatter.format(calendar.getTime());
            joiningDateButton.setText(getResources().getString(R.string.next_joining) + " " + finalDate);
        } else {
            joiningDateButton.setText(getResources().getString(R.string.next_joining) + " -");
        }
        // With no schedules no weekday can be chosen, so today becomes the joining date straight
        // away.
        if (listHashMap.isEmpty()) {
            setDefaultDate();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackArrow:
                finish();
                break;
            case R.id.joiningDate_button:
                // Opens the picker on the stored calendar if there is one, otherwise on the next
                // date for the chosen weekday. With neither, the toast asks for a time when slots
                // exist, or says date selection is not allowed when they don't.
                Calendar calendar1 = getDate();
                if (mCalender != null) {
                    showDatePicker(mCalender);
                } else {
                    if (calendar1 != null) {
                        showDatePicker(calendar1);
                    } else {
                        if (!listHashMap.isEmpty()) {
                            Toast.makeText(this, getResources().getString(R.string.please_select_time), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.not_allow_to_select_date), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;

            case R.id.submit_button:
                // When slots exist, submit needs a chosen slot plus MembershipAdapter's static
                // isSelected flag (or a null schedule list). Without slots it always proceeds,
                // with "-" as the time slot if none was chosen.
                if (!listHashMap.isEmpty()) {
                    if (selectedValue != null && (MembershipAdapter.isSelected || list == null)) {
                        Intent intent = new Intent(this, OnlineBookingConfirmationActivity.class);
                        if (selectedValue == null) {
                            selectedValue = "-";
                        }
                        intent.putExtra("timeSlot", selectedValue);
                        intent.putExtra("dateValue", nextJoiningDate);
                        intent.putExtra("memberShipFlag", true);
                        intent.putExtra("memberShipObject", membershipBookingObject);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.please_select_time), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Intent intent = new Intent(this, OnlineBookingConfirmationActivity.class);
                    if (selectedValue == null) {
                        selectedValue = "-";
                    }
                    intent.putExtra("timeSlot", selectedValue);
                    intent.putExtra("dateValue", nextJoiningDate);
                    intent.putExtra("memberShipFlag", true);
                    intent.putExtra("memberShipObject", membershipBookingObject);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Passes the calendar's year, zero-based month and day to DatePickerFragment as arguments and
     * routes the result to ondate; a null calendar only writes a log line.
     */
    private void showDatePicker(Calendar datetime) {
        Calendar calender = datetime;

        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle args;
        if (calender != null) {

            args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DATE));

            datePickerFragment.setArguments(args);
            datePickerFragment.setCallBack(ondate);
            datePickerFragment.show(getSupportFragmentManager(), "DatePicker");
        } else {
            Log.v("", "Date is not valid");
        }


    }

    /**
     * Checks a picked date against the next date for the chosen weekday. The same day or a later
     * one goes on to setSelectedDate; an earlier one is refused with a toast. Both dates are first
     * compared as dd-MM-yyyy strings, so time of day cannot split the same calendar day. If no
     * weekday is chosen, getDate is null and the pick is ignored.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String dayString = String.valueOf(day);
            String monthString = String.valueOf(month + 1);
            String yearString = String.valueOf(year);
            SimpleDateFormat mFormatter = new SimpleDateFormat("dd-MM-yyyy");
            Calendar calmDate = new GregorianCalendar(year, month, day);

            Date mdate1 = calmDate.getTime();

            Calendar calender = getDate();
            if (calender != null) {
                Date mdate2 = calender.getTime();
                String date1 = mFormatter.format(mdate1);
                String date2 = mFormatter.format(mdate2);

                if (date1.equals(date2)) {
                    setSelectedDate(calmDate, mFormatter, calmDate.getTime(), mdate2);
                } else if (mdate1.after(mdate2)) {
                    setSelectedDate(calmDate, mFormatter, calmDate.getTime(), mdate2);
                }else {
                    Toast.makeText(MemberShipActivity.this, getResources().getString(R.string.not_allow_to_select)+ " " +dayValue, Toast.LENGTH_LONG).show();
                }
            }


        }


    };

    // Accepts the picked date if it is the suggested joining date or falls on the selected weekday
    private void setSelectedDate(Calendar mcalender1, SimpleDateFormat mFormatter, Date mdate3, Date mdate1) {

        String dayFromSelectedDate = getDayFromSelectedDate(mcalender1);
        String changedFormatDate = mFormatter.format(mdate3);
        // mSelectedDate changes even when the pick is refused below.
        mSelectedDate = changedFormatDate;
        String date3 = mFormatter.format(mdate3);
        String date1 = mFormatter.format(mdate1);
        // Example: with dayValue "Monday", a pick two weeks ahead on a Monday passes, because
        // getDayFromSelectedDate gives "MONDAY" and the comparison ignores case. A pick on a
        // Tuesday is refused unless it is the suggested date itself.
        if (date3.equals(date1) || dayValue.equalsIgnoreCase(dayFromSelectedDate)) {
            // Keeping this calendar makes the next picker open on the accepted date.
            mCalender = mcalender1;
            nextJoiningDate = changedFormatDate;
            joiningDateButton.setText(getResources().getString(R.string.next_joining) + " " + changedFormatDate);
        } else {
            Toast.makeText(this, getResources().getString(R.string.not_allow_to_select)+ " " +dayValue, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to upper-case English names; any
     * other value gives an empty string.
     */
    private String getDayFromSelectedDate(Calendar calmDate) {
        String day = "";
        switch (calmDate.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                day = "SUNDAY";
                break;
            case 2:
                day = "MONDAY";
                break;
            case 3:
                day = "TUESDAY";
                break;
            case 4:
                day = "WEDNESDAY";
                break;
            case 5:
                day = "THURSDAY";
                break;
            case 6:
                day = "FRIDAY";
                break;
            case 7:
                day = "SATURDAY";
                break;
        }
        return day;
    }

    /**
     * Records the slot label and weekday, then moves the joining date to the next occurrence of
     * that weekday and displays it. Example: on a Wednesday choosing Monday, setting DAY_OF_WEEK
     * lands on this week's Monday, which is already past, so one week is added. A null or empty
     * day keeps the previous date. Returns result unchanged.
     */
    public String getSelectedResult(String result, String day) {
        selectedValue = result;
        dayValue = day;
        if (dayValue != null && !dayValue.isEmpty()) {
            int dayName = Utilities.returnDay(dayValue);
            Calendar calendar = Calendar.getInstance();
            // Only the weekday changes; the time of day stays at the current time, and that time
            // is part of the "after" comparison below.
            calendar.set(Calendar.DAY_OF_WEEK, dayName);
            Calendar currentCalendar = Calendar.getInstance();
            if (currentCalendar.after(calendar)) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
            }
            Date date = calendar.getTime();
            if (calendar != null) {
                mCalender = calendar;
            }
            SimpleDateFormat mFormatter = new SimpleDateFormat("dd-MM-yyyy");
            String finalDate = mFormatter.format(date);
            nextJoiningDate = finalDate;
            joiningDateButton.setText(getResources().getString(R.string.next_joining) + " " + finalDate);
        }
        return result;
    }

    /**
     * Uses today as the joining date when no schedules exist. It leaves mCalender unset, so the
     * picker opens only if a weekday is chosen later.
     */
    public void setDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat mFormatter = new SimpleDateFormat("dd-MM-yyyy");
        String finalDate = mFormatter.format(date);
        nextJoiningDate = finalDate;
        joiningDateButton.setText(getResources().getString(R.string.next_joining) + " " + finalDate);
    }

    /**
     * Builds a new calendar on each call for the next occurrence of dayValue's weekday, with the
     * same rollover as getSelectedResult; returns null when no weekday is set.
     */
    public Calendar getDate() {
        if (dayValue != null && !dayValue.isEmpty()) {
            int dayName = Utilities.returnDay(dayValue);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_WEEK, dayName);
            Calendar currentCalendar = Calendar.getInstance();
            if (currentCalendar.after(calendar)) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
            }
            return calendar;
        } else {
            return null;
        }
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

}
