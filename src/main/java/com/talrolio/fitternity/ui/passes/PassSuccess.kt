/*
 * Hosts PassSuccessFragment in a screen with a toolbar, and hands it the "toBook" parcelable when
 * the launching intent carries one. Leaving the screen by the up arrow or by back always opens
 * Dashboard instead of returning to the previous screen.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.common.replace

/**
 * At a high level this class is responsible for how `Your Booking will look after it is done`
 */
class PassSuccess : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pass_success)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val passSuccessFragment = PassSuccessFragment()

        // The extra is copied only when present, so without it the fragment's arguments stay null.
        if (intent.hasExtra("toBook") == true) {
            passSuccessFragment.arguments = Bundle().apply {
                putParcelable("toBook", intent.getParcelableExtra("toBook"))
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        replace(R.id.container, passSuccessFragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed, so both ways out lead to Dashboard.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val i = Intent(this, Dashboard::class.java)
        // With CLEAR_TOP, an existing Dashboard in the task is brought forward and the activities
        // above it are cleared. A new copy is not stacked on top, and the two extras are delivered
        // to it.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.putExtra("Booked", "Booked")
        i.putExtra("BOOKING_DONE", true)
        startActivity(i)
        // Finishing keeps this screen from staying in the back stack.
        finish()
    }
}
