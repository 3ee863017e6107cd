/*
 * Hosts a single review fragment under a toolbar whose title is a custom text view rather than the
 * action bar title. When isFromDashboard is true, it shows UserReactionReviewFragment without an
 * up arrow. Otherwise, including when the extra is missing, it shows UserReviewFragment and gives
 * it a setTitle callback that writes into that text view. Fragments can end the activity with a
 * result through setResultForCallingActivity.
 */
package com.talrolio.fitternity.ui.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

class UserReview : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_review)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The built-in title is hidden because the toolbarTitle view carries the text instead.
        supportActionBar?.setDisplayShowTitleEnabled(false);

        // A missing extra and an explicit false both lead to UserReviewFragment with the up arrow
        // kept.
        if (intent.hasExtra("isFromDashboard")) {
            val isFromDashboard = intent.getBooleanExtra("isFromDashboard", false);

            if (isFromDashboard) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false);
                replace(R.id.container, UserReactionReviewFragment())
            } else {
                val fragment = UserReviewFragment();
                // The fragment sets the toolbar text through this callback instead of through the
                // activity's own title.
                fragment.setTitle = {
                    findViewById<RalewayRegularNew>(R.id.toolbarTitle).setText(it)
                }
                replace(R.id.container, fragment)
            }
        } else {
            val fragment = UserReviewFragment();
            fragment.setTitle = {
                findViewById<RalewayRegularNew>(R.id.toolbarTitle).setText(it)
            }
            replace(R.id.container, fragment)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow closes the activity, but the event is still passed to super and its answer
        // returned.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Same effect as the callback handed to UserReviewFragment, for callers holding the activity
     * itself.
     */
    fun setTitle(title: String) {
        findViewById<RalewayRegularNew>(R.id.toolbarTitle).setText(title)
    }

    /**
     * Always reports RESULT_OK; data may be null, in which case the caller receives no extras.
     */
    fun setResultForCallingActivity(data: Intent?) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

}
