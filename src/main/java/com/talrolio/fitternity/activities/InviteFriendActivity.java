/*
 * Holds one of two pages at a time in R.id.invite_container: the contact list, built from the
 * INVITE_URL, INVITE_ID and INVITE_TYPE extras, and the friends-invited page. The list reports a
 * finished invite through onInvited, which swaps in the invited page with skipped set to false.
 * Both swaps use replace, so each new page takes the place of the one before it.
 */
package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.FriendsInvitedFragment;
import com.talrolio.fitternity.fragments.InviteFriendActivityFragment;

/**
 * Invites friends to a booking. It opens on the contact list, or straight on the "friends
 * invited" page when OPEN_FRIENDS_INVITED_FRAGMENT is set (SKIPPED tells that page nobody was
 * invited).
 */
public class InviteFriendActivity extends BaseActivity implements InviteFriendActivityFragment.OnInviteListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Invite Friends");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After a recreation the fragment manager brings back the page that was showing, so adding
        // one again would put a second copy in the container.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("OPEN_FRIENDS_INVITED_FRAGMENT", false)) {
                showFriendsInvited(getIntent().getBooleanExtra("SKIPPED", false));
            } else {
                // INVITE_ID falls back to 0 when the extra is missing.
                getSupportFragmentManager().beginTransaction().replace(R.id.invite_container,
                        InviteFriendActivityFragment.newInstance(getIntent().getStringExtra("INVITE_URL"),
                                getIntent().getIntExtra("INVITE_ID", 0), getIntent().getStringExtra("INVITE_TYPE"))).commit();
            }
        }
    }

    @Override
    public void onInvited() {
        showFriendsInvited(false);
    }

    private void showFriendsInvited(boolean skipped) {
        // No back stack entry is added, so back from the invited page closes the activity instead
        // of returning to the contact list.
        getSupportFragmentManager().beginTransaction().replace(R.id.invite_container,
                FriendsInvitedFragment.newInstance(skipped)).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
