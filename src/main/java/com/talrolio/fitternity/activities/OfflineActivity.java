package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.booking.ManualBookingFragment;
import com.talrolio.fitternity.utils.TypefaceSpan;

/**
 * Trial request at a vendor without online slots: hosts ManualBookingFragment, which gets this
 * screen's extras ("finderId", "finderName", "VendorTitle", "cityId", "TO_BOOK") as arguments.
 */
public class OfflineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(TypefaceSpan.getStringWithFont(this, "Book a Trial"));
        if (savedInstanceState != null) return;
        ManualBookingFragment fragment = new ManualBookingFragment();
        fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras()));
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "ManualBooking").commit();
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
