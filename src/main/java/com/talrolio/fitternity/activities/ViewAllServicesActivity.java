package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.ViewAllServicesActivityFragment;
import com.talrolio.fitternity.utils.Constants;

/**
 * All services of a vendor ("view all" on the vendor detail screen): its workout sessions, or its
 * memberships when Service_type is "membership". The list itself is ViewAllServicesActivityFragment.
 */
public class ViewAllServicesActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_services);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String vendorName = getIntent().getStringExtra(Constants.VENDOR_NAME);
        boolean membership = "membership".equals(getIntent().getStringExtra("Service_type"));
        title.setText(membership ? "Memberships" : vendorName != null ? vendorName : "All Services");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ViewAllServicesActivityFragment()).commit();
        }
    }
}
