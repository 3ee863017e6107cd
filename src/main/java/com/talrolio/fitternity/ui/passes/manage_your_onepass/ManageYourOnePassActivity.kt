/*
 * Hosts the manage-pass screen: it forwards the ManagePass parcelable from its launching intent
 * into ManageYourOnePassFragment's arguments and places that fragment in the container. Both the
 * toolbar Up button and the system back key go through one shared handler, which checks the
 * fragments currently held by the fragment manager.
 */
package com.talrolio.fitternity.ui.passes.manage_your_onepass

import android.os.Bundle
import android.view.MenuItem
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass

class ManageYourOnePassActivity : BaseActivity() {
    /**
     * Lazily built, so onCreate sets arguments on the same instance it later adds.
     */
    private val fragment by lazy { ManageYourOnePassFragment() }
    var isActivityDone = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_your_one_pass)
        val bundle = Bundle()

        val managePass = intent?.extras?.getParcelable<ManagePass>("manage_pass_bundle")
        bundle.putParcelable("manage_pass_bundle", managePass)
        fragment.arguments = bundle
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // its own fragments.
        if (savedInstanceState == null) replace(R.id.container, fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    private fun handleBackPressed() {
        // Every fragment the manager holds is visited, and each one adds its own action to a
        // single press: pause/transfer screens pop the back stack, anything else runs the default
        // back handling.
        supportFragmentManager.fragments.forEach {

            if (it is ManageYourOnePassFragment) {
                super@ManageYourOnePassActivity.onBackPressed()
            } else if (it is PauseYourMembershipFragment) {
                supportFragmentManager.popBackStack()
            } else {
                super@ManageYourOnePassActivity.onBackPressed()
            }
        }
    }
}
