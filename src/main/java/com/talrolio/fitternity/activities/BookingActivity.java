package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.booking.BookingShareDetailFragment;
import com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragment;
import com.talrolio.fitternity.fragments.booking.OnlineBookingConfirmationFragment;
import com.talrolio.fitternity.fragments.booking.OnlineBookingConfirmedFragment;
import com.talrolio.fitternity.fragments.booking.PurchaseSummary;
import com.talrolio.fitternity.utils.TypefaceSpan;

/**
 * Hosts the checkout fragments in R.id.container. The first one depends on the extras:
 * "DIRECT_SUMMARY" (with "TEMP_ORDER_DATA") opens the purchase summary at once, a booking
 * without "TO_BOOK" (trial slot flows with "onlineObject"/"memberShipObject") the online booking
 * confirmation, anything else the booking summary. All extras reach that fragment as its
 * arguments. The fragments name the next step through onFragmentInteraction, which becomes the
 * title.
 */
public class BookingActivity extends BaseActivity implements BookingShareDetailFragment.OnFragmentInteractionListener,
        OnlineBookingConfirmationFragment.OnFragmentInteractionListener, OnlineBookingConfirmedFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState != null) return;

        Fragment fragment;
        String title;
        if (getIntent().getBooleanExtra("DIRECT_SUMMARY", false)) {
            fragment = new PurchaseSummary();
            title = "Purchase Summary";
        } else if (!getIntent().hasExtra("TO_BOOK")) {
            fragment = OnlineBookingConfirmationFragment.newInstance();
            title = "Booking Details";
        } else {
            fragment = new BookingSummaryDetailsFragment();
            title = "Booking Summary";
        }
        Bundle arguments = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        if (getIntent().getExtras() != null) arguments.putAll(getIntent().getExtras());
        fragment.setArguments(arguments);
        onFragmentInteraction(title);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, title).commit();
    }

    @Override
    public void onFragmentInteraction(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(TypefaceSpan.getStringWithFont(this, title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
