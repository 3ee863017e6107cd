/*
 * Shows a themed date picker that opens on a date taken from the fragment arguments and allows
 * only dates from now onward. Callers must call setCallBack and setArguments before the dialog is
 * created, because onCreateDialog reads both.
 */
package com.talrolio.fitternity.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.talrolio.fitternity.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    /**
     * May stay null if setCallBack is never called; the dialog then opens, but no code is told
     * which date was picked.
     */
    DatePickerDialog.OnDateSetListener ondateSet;
    private int year;
    private int month;
    private int day;


    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    //Get date values from the arguments bundle
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The bundle must not be null; a missing key reads as 0. The month is zero-based, as
        // DatePickerDialog expects, so 0 means January.
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DatePickerDialog datepickerdialog = new DatePickerDialog(
                getActivity(), R.style.DialogTheme, ondateSet, year, month, day);


        final Calendar today = Calendar.getInstance();
        // The minimum is one second before the current time, so today stays selectable and every
        // earlier day is disabled.
        datepickerdialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        Log.d("picker timestamp","" + today.getTime().getTime());
        return datepickerdialog;
    }

}
