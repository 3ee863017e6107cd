/*
 * Activity hosting PassFaqFragment in passFaqContainer under a toolbar titled "FAQs" with an up
 * arrow. The up arrow goes through onBackPressed, just like the system back button.
 */
package com.talrolio.fitternity.ui.passes

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity

/**
 * The OnePass FAQ page; its fragment loads the questions from the "FAQ_URL" extra.
 */
class PassFaq : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_faq)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "FAQs"
        // Added only on a first start, so a recreate keeps the restored fragment instead of
        // stacking a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.passFaqContainer, PassFaqFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow is handled as a back press. Other items fall through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
