/*
 * Hosts the personalization steps in a single container. The STEP extra chooses whether the flow
 * starts at UploadProfilePic or at Interests. The stored profile picture is cleared first. Back
 * navigation, including the toolbar's up arrow, finishes with RESULT_OK once
 * PersonalizationSuccess is showing.
 */
package com.talrolio.fitternity.ui.passes.personalize

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.utils.SharedPreferenceUtils

class PersonalizeOnePass : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personalize_one_pass)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // When the extra is true, the picture-upload step is skipped and the flow opens on
        // Interests.
        val skipStepOne = intent.getBooleanExtra(STEP, false)

        // This clears any picture left from an earlier run before the first step is shown.
        SharedPreferenceUtils.getInstance(this).onePassProfilePic = null

        if (!skipStepOne) {
            replace(R.id.container, UploadProfilePic())
        } else {
            replace(R.id.container, Interests())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through the same back handling, so on the success screen it
                // also finishes with RESULT_OK.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The built-in title is hidden, so this overload writes the text into the toolbar's own title
     * view instead.
     */
    fun setTitle(displayTitle: String) {
        this.findViewById<RalewayRegularNew>(R.id.toolbarTitle).text = displayTitle
    }

    companion object {
        const val STEP = "STEP_TWO"
    }

    override fun onBackPressed() {
        // The success screen is the end of the flow, so back closes the activity with OK rather
        // than returning to earlier steps.
        if(supportFragmentManager.findFragmentById(R.id.container)  is PersonalizationSuccess){
            setResult(Activity.RESULT_OK)
            finish()
        } else
         super.onBackPressed()
    }
}
