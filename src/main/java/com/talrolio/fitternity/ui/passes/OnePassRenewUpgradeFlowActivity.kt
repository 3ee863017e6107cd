/*
 * Hosts PassHomeFragment in pass-flow mode under a toolbar that shows the customer's selected
 * city. Tapping the search key layout opens SearchLocationActivity for a result. On RESULT_OK,
 * onActivityResult builds a "locality,city" label from SharedPreferenceUtils and shows it. It then
 * returns RESULT_OK to its own caller and finishes, so a successful location pick closes this
 * screen. The activity implements PassHomeFragmentListener only with an empty chat menu hook.
 */
package com.talrolio.fitternity.ui.passes

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.activities.SearchLocationActivity
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.trails.ChatDetails
import com.talrolio.fitternity.ui.passes.hometab.PassHomeFragment
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.TypefaceSpan
import com.talrolio.fitternity.utils.Utilities

class OnePassRenewUpgradeFlowActivity() : BaseActivity(), PassHomeFragment.PassHomeFragmentListener {

    /**
     * Resolved from the system on first access and then reused.
     */
    val searchManager: SearchManager by lazy { getSystemService(Context.SEARCH_SERVICE) as SearchManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_pass_renew_upgrade_flow)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // The title is passed through TypefaceSpan so it is drawn in the app font, not plain text.
        supportActionBar?.setTitle(TypefaceSpan.getStringWithFont(this, "Search"))

        findViewById<RalewayRegularNew>(R.id.searchLocationValue).text =
            Utilities.getNameCase(SharedPreferenceUtils.getInstance(this).customerSelectedCity)
        findViewById<LinearLayout>(R.id.search_key_layout).setOnClickListener { searchNewLocation() }


        val fragment = PassHomeFragment().apply {
            arguments = Bundle().apply {
                // The "passFlow" flag is the only argument this activity gives the hosted
                // fragment.
                putBoolean("passFlow", true)
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    fun searchNewLocation() {

        Utilities.hideKeyboard(this)
        val searchLocationIntent = Intent(this, SearchLocationActivity::class.java)
        searchLocationIntent.putExtra(Constants.isFromSearch, true)
        // 1234 is the request code that onActivityResult checks for.
        startActivityForResult(searchLocationIntent, 1234)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // For example, locality "Andheri" and city "Mumbai" give "Andheri,Mumbai". An empty
            // locality gives ",Mumbai", which becomes "Mumbai" once every comma is removed. A null
            // locality concatenates to "null,Mumbai", and substringAfter reduces that to "Mumbai".
            var searchText: String = SharedPreferenceUtils.getInstance(this).customerLocality +
                    "," + SharedPreferenceUtils.getInstance(this).customerCurrentCity
            if (SharedPreferenceUtils.getInstance(this).customerLocality != null) {
                if (SharedPreferenceUtils.getInstance(this).customerLocality.isEmpty()) {
                    searchText = searchText.replace(",", "")
                }
            } else {
                searchText = searchText.substringAfter(",")
            }
            setToolbarTexts(searchText)
        }
        // This is the same condition as above, so the label is updated first and the activity then
        // finishes with RESULT_OK.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A null area leaves the current label unchanged.
     */
    fun setToolbarTexts(area: String?) {
        area?.let { findViewById<RalewayRegularNew>(R.id.searchLocationValue).text = Utilities.getNameCase(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Left empty, so this screen adds no chat menu for the fragment.
     */
    override fun setUpChatMenu(chatDetails: ChatDetails?) {
    }

}
