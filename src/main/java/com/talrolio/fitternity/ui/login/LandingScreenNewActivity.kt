/*
 * Landing activity that puts the login fragment in R.id.root on a first start and runs a headline
 * cycle. iterateContent builds a VideoContentTimer for one index of the two parallel arrays and
 * starts it. The timer is kept in contentTimer so onDestroy can cancel it. Back presses and
 * activity results go to the login fragment before the activity acts on them.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import kotlin.jvm.internal.Ref

/**
 * Landing with the login page (LoginSelectionTypeFragment in R.id.root) under a headline that
 * cycles through titleArray/subTextArray, one VideoContentTimer per line.
 */
class LandingScreenNewActivity : BaseActivity() {

    /**
     * titleArray and subTextArray are read at the same index, so they must keep the same length. A
     * pos outside them makes iterateContent throw.
     */
    val titleArray = arrayOf("Discover", "Book", "Workout")
    val subTextArray = arrayOf(
        "Gyms, Cross-Fit, Yoga, Zumba and other fitness studios near you",
        "Unlimited trial workouts and lowest price memberships",
        "Pay per session: workout anytime, anywhere"
    )
    /**
     * Holds the latest timer so onDestroy can cancel it.
     */
    private var contentTimer: VideoContentTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_screen_new)
        if (savedInstanceState == null)
            replace(R.id.root, LoginSelectionTypeFragment.newInstance())
        // Runs on every create, including a recreate, so the cycle restarts at index 0 with 4000
        // ms per line.
        iterateContent(CONTENT_DURATION, 0)
    }

    /**
     * Shows line pos for duration ms; the timer then calls back with the next position.
     */
    fun iterateContent(duration: Int, pos: Int) {
        // Once the activity is finishing, no new timer is made, which ends the cycle.
        if (isFinishing) return
        // The position is handed to the timer in a mutable Ref.IntRef holder, along with the plain
        // pos.
        val position = Ref.IntRef()
        position.element = pos
        contentTimer = VideoContentTimer(duration, this, titleArray[pos], subTextArray[pos], pos, position, duration.toLong())
        contentTimer?.start()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.root)
        // If the login fragment handles back itself (returns true), the activity does not go back.
        if (fragment is LoginSelectionTypeFragment && fragment.onActivityBackPressed()) return
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each LoginSelectionTypeFragment gets every result, whatever its request code;
        // loginWithFbk decides what applies.
        supportFragmentManager.fragments.filterIsInstance<LoginSelectionTypeFragment>()
            .forEach { it.loginWithFbk(requestCode, resultCode, data) }
        // SubmitDetailsActivity (request 1) finished a sign-up.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Passes the finished sign-up up to the screen that started this one.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        contentTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CONTENT_DURATION = 4000
    }
}
