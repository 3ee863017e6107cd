package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.booking.BookingShareDetailFragment;
import com.talrolio.fitternity.fragments.booking.OnlineBookingConfirmationFragment;
import com.talrolio.fitternity.fragments.booking.OnlineBookingConfirmedFragment;
import com.talrolio.fitternity.utils.TypefaceSpan;

/**
 * Confirms a picked slot, class or membership (timeSlot, dateValue, memberShipObject or
 * onlineObject, COMM_TYPE, booktrials...): OnlineBookingConfirmationFragment gets all the extras
 * as its arguments and moves on to the share-details and confirmed steps in R.id.container. Each
 * step names itself through onFragmentInteraction, which becomes the title.
 */
public class OnlineBookingConfirmationActivity extends BaseActivity implements
        OnlineBookingConfirmationFragment.OnFragmentInteractionListener,
        OnlineBookingConfirmedFragment.OnFragmentInteractionListener,
        BookingShareDetailFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_booking_confirmation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState != null) return;

        OnlineBookingConfirmationFragment fragment = OnlineBookingConfirmationFragment.newInstance();
        fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
        onFragmentInteraction("Booking Details");
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "onlineBookingConfirmation").commit();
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
