/*
 * Hosts the leaderboard filter screen. It makes the toolbar the action bar, with an up arrow and
 * the title "Filters", places LeaderBoardFilterFragment in leaderBoardFilterContainer on a first
 * start, and inflates the filter menu. The up arrow is routed through the same back path as the
 * system back button.
 */
package com.talrolio.fitternity.ui.leaderBoard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity

/**
 * The leaderboard's filter screen. Its fragment reads the "FILTERS" and "SELECTED_FILTERS" extras
 * and answers with the chosen filters under "FILTERS".
 */
class LeaderBoardFilter : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leader_board_filter)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Filters"
        // On a recreate, such as a rotation, the fragment manager restores the fragment already
        // there, so it is added only when there is no saved state.
        if (savedInstanceState == null) {
            // The tag is the fragment's simple class name, so the fragment can be looked up again
            // with findFragmentByTag.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.leaderBoardFilterContainer, LeaderBoardFilterFragment(), LeaderBoardFilterFragment::class.java.simpleName)
                    .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_leaderboard_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow runs onBackPressed. Other items, such as those of the inflated menu, go
        // to super, which passes them on to the fragments.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
