package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.MyMembershipFragment;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hosts the user's membership list. The chat button shows once the list has loaded.
 */
public class MyMembershipActivity extends BaseActivity implements MyMembershipFragment.InteractionListener {

    @BindView(R.id.chatButton)
    FloatingActionButton chatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_membership);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("My Memberships");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        chatButton.setVisibility(View.GONE);
        chatButton.setOnClickListener(v -> Utilities.showChat(this, "membership_queries"));

        // Only on first creation; after a restore the fragment manager brings the list back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.membership_container,
                    MyMembershipFragment.newInstance(), MyMembershipFragment.TAG).commit();
        }
    }

    @Override
    public void onDataLoaded() {
        chatButton.setVisibility(View.VISIBLE);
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
