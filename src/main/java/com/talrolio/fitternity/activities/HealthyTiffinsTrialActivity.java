/*
 * Lists a healthy-tiffin vendor's services, passed as the "vendor" extra, in a RecyclerView
 * through HealthyTiffinsServicesAdapter, and puts the vendor's title in the toolbar. The adapter
 * gets the TO_BOOK model first, so its book buttons have it when the rows are filled.
 */
package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.HealthyTiffinsServicesAdapter;
import com.talrolio.fitternity.models.vendor.Finder;

/**
 * Trial meals of a healthy-tiffin vendor: its services, each booked through the adapter's book
 * button with the TO_BOOK model the vendor page prepared.
 */
public class HealthyTiffinsTrialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_tiffins_trial);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        HealthyTiffinsServicesAdapter adapter = new HealthyTiffinsServicesAdapter();
        // Set before any rows are added; this is null when the extra is absent.
        adapter.setToBook(getIntent().getParcelableExtra("TO_BOOK"));
        RecyclerView recycler = findViewById(R.id.healthy_tiffins_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // Read as a plain Object and type-checked, so missing extras or a "vendor" of another type
        // leave the title unset and the list empty.
        Object vendor = getIntent().getExtras() != null ? getIntent().getExtras().get("vendor") : null;
        if (vendor instanceof Finder) {
            Finder finder = (Finder) vendor;
            ((TextView) findViewById(R.id.toolbar_title)).setText(finder.getTitle());
            // A null services list skips addData and leaves the adapter empty.
            if (finder.getServices() != null) adapter.addData(finder.getServices());
        }
    }
}
