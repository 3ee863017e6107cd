/*
 * Binds five view fields of OnlineBookingConfirmationFragment to views found by id under an
 * inflated layout and clears them on unbind(). Lookups run once, in the constructor, writing
 * straight into the fragment's fields; unbind() nulls the same five fields and refuses a second
 * call.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.CalendarView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OnlineBookingConfirmationFragment_ViewBinding implements Unbinder {
    private OnlineBookingConfirmationFragment target;

    public OnlineBookingConfirmationFragment_ViewBinding(OnlineBookingConfirmationFragment target,
                                                         View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if its id is missing
        // under source or the view is of another class.
        target.batchSelectView = Utils.findRequiredViewAsType(source, R.id.batch_select, "field 'batchSelectView'", RelativeLayout.class);
        target.batchList = Utils.findRequiredViewAsType(source, R.id.batch_list, "field 'batchList'", RecyclerView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        // bookingDetailsView is bound without a cast, so its field must be typed View or a
        // supertype.
        target.bookingDetailsView = Utils.findRequiredView(source, R.id.booking_detail, "field 'bookingDetailsView'");
        target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineBookingConfirmationFragment target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.batchSelectView = null;
        target.batchList = null;
        target.calendarView = null;
        target.bookingDetailsView = null;
        target.dateTitle = null;
    }
}
