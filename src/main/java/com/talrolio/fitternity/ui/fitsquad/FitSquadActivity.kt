package com.talrolio.fitternity.ui.fitsquad

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity

/**
 * Hosts the FitSquad landing page outside the dashboard (account menu, leaderboard, deep link).
 * The page reads the "IS_REWARD" extra of this activity's intent itself.
 */
class FitSquadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fit_squad)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "FitSquad"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fitSquadContainer, FitSquadLandingPage(), FitSquadLandingPage::class.java.simpleName)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
