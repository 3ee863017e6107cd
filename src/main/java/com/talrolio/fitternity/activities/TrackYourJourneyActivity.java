/*
 * Hosts the first step of a track-your-journey flow. It sets up a toolbar with a custom back arrow
 * and, on a fresh start only, places the first fragment into the content frame.
 */
package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.TrackYourJourneyFragment1;

public class TrackYourJourneyActivity extends BaseActivity{

    /**
     * Both view fields are filled by ButterKnife.bind in onCreate. setUpToolbar looks the same
     * toolbar up again by id.
     */
    @BindView(R.id.toolbar_text_register)
    TextView mToolbarText;

    @BindView(R.id.register_toolbar)
    Toolbar mToolbar;


    private FragmentManager mFragmentManager;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trackjourney_activity);
        ButterKnife.bind(this);
        setUpToolbar();

        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the existing fragment itself, so adding
        // here only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            TrackYourJourneyFragment1 orderDetailFragment = TrackYourJourneyFragment1.newInstance("","");
            fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, orderDetailFragment, "TrackYourJourney1").commit();
        }
    }


    /**
     * Must run after setContentView, because the toolbar is looked up in the inflated layout.
     */
    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.register_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.trail_back_arrow);
    }


}
