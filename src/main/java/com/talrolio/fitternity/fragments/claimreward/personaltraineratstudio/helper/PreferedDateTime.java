/*
 * Lets the user pick a preferred date, from tomorrow on, and a time slot for a studio session,
 * shows each choice on its button and keeps it in date and time. The date comes from a
 * DatePickerDialog and the time from a list dialog over TIMES. getData returns what has been
 * chosen, and showError names the first missing value. ButterKnife binds the views in
 * onCreateView, which the click handler needs to have run.
 */
package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio.helper;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Asks the date (from tomorrow on) and the time of day for a session with a trainer at the
 * studio.
 */
public class PreferedDateTime extends BaseFragment {

    /**
     * The tapped label is stored verbatim as time.
     */
    private static final String[] TIMES = {"Morning (6 AM - 10 AM)", "Afternoon (12 PM - 4 PM)", "Evening (5 PM - 9 PM)"};

    @BindView(R.id.preferred_date_btn)
    TextView preferredDateBtn;
    @BindView(R.id.preferred_date_layout)
    LinearLayout preferredDateLayout;
    @BindView(R.id.preferred_time_btn)
    TextView preferredTimeSpinner;
    @BindView(R.id.preferred_time_layout)
    LinearLayout preferredTimeLayout;

    /**
     * Both stay null until chosen, and getData and showError test for that null.
     */
    private String date;
    private String time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prefered_date_time, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.preferred_date_layout, R.id.preferred_time_layout})
    void onClick(View view) {
        if (view.getId() == R.id.preferred_date_layout) {
            Calendar tomorrow = Calendar.getInstance();
            // The picker opens on tomorrow.
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                // DatePicker months start at zero, hence month + 1, so month index 0 and day 5 are
                // written as "-01-05" after the four-digit year.
                date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                preferredDateBtn.setText(date);
            }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            // Days before tomorrow cannot be picked.
            dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
            dialog.show();
        } else {
            new AlertDialog.Builder(requireContext()).setItems(TIMES, (dialog, which) -> {
                // which is the index of the tapped item in TIMES.
                time = TIMES[which];
                preferredTimeSpinner.setText(time);
            }).show();
        }
    }

    /**
     * The date, then the time; only what has been chosen so far.
     */
    public List<String> getData() {
        // The list holds nothing, the date alone, or the date and then the time; a time chosen
        // without a date gives an empty list.
        List<String> data = new ArrayList<>();
        if (date != null) {
            data.add(date);
            if (time != null) {
                data.add(time);
            }
        }
        return data;
    }

    public void showError() {
        // The date is checked first, so with both missing the message asks for the date.
        Toast.makeText(getActivity(), date == null ? "Please choose a date" : "Please choose a time", Toast.LENGTH_SHORT).show();
    }
}
