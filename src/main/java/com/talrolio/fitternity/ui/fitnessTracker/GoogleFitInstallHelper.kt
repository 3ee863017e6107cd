package com.talrolio.fitternity.ui.fitnessTracker

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity

/**
 * Walks the user through installing Google Fit and letting the app read steps (and, with a
 * "DOB_POPUP" extra, asking the date of birth first). Its fragment ends it with RESULT_OK once
 * the permission is given.
 */
class GoogleFitInstallHelper : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_fit_install_helper)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Step Counter"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.googleFitContainer, GoogleFitInstallHelperFragment())
                    .commit()
        }
    }

    /** The Google Fit permission screen answers this activity; its fragment acts on the answer. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
