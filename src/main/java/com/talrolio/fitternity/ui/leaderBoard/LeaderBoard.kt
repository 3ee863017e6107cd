/*
 * Adds the leaderboard fragment once into its container, tagged with the fragment's simple class
 * name. It skips this on recreation, since the fragment manager restores the fragment. The
 * fragment can rename the toolbar through setToolbarTitle, which replaces the default
 * "Leaderboard".
 */
package com.talrolio.fitternity.ui.leaderBoard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity

/**
 * Hosts the step leaderboard; the board sets the toolbar title from its response and shows the
 * filter action once the response offers filters.
 */
class LeaderBoard : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leader_board)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Leaderboard"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.leaderBoardContainer, LeaderBoardFragment(), LeaderBoardFragment::class.java.simpleName)
                    .commit()
        }
    }

    /**
     * Has no effect while there is no action bar.
     */
    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu show.
        menuInflater.inflate(R.menu.menu_leader_board, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
