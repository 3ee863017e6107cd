/*
 * Hosts one PassListFragment in R.id.container and passes deep-link extras from incoming intents
 * into that fragment's arguments. onCreate sends its launch intent through onNewIntent, so the
 * first launch and later intents take the same path. The activity also receives the Razorpay
 * payment result callbacks and passes them on to whichever PassListFragment currently sits in the
 * container.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

class PassListActivity : BaseActivity(), PaymentResultWithDataListener {

    /**
     * Created once and reused, so each new intent puts arguments into the same instance before it
     * is placed in the container again.
     */
    private val fragment by lazy { PassListFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_list)
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var categoryIndex = 0
        // Only intents flagged as deep links change the arguments; any other intent leaves them as
        // they are and just places the fragment in the container.
        if (intent != null && intent.getBooleanExtra("is_deep_link_flag", false)) {
            try {
                // The index extra arrives as text, for example "2" becomes category 2; a null
                // extra throws at !! and is caught below.
                categoryIndex = intent.getStringExtra("index")!!.toInt()
            } catch (e: Exception) {
                // a missing or non-numeric index keeps 0
            }

            val passSubCategory = try {
                intent.getStringExtra("type")
            } catch (e: java.lang.Exception) {
                null
            }

            fragment.arguments?.putInt("INDEX", categoryIndex)
            // The same subcategory value is stored under both TYPE and passType.
            fragment.arguments?.putString("TYPE", passSubCategory)
            fragment.arguments?.putString("passType", passSubCategory)
        }
        replace(R.id.container, fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button triggers back navigation, but the call to super still decides the
            // returned value.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPaymentError(code: Int, response: String?, data: PaymentData?) {
        // The fragment is looked up in the container rather than taken from the field, since the
        // fragment there can be a different instance, such as one restored after recreation.
        val passListFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (passListFragment is PassListFragment)
            passListFragment.rpayPaymentError(code, response, data)
    }

    override fun onPaymentSuccess(razonpayPaymentId: String?, data: PaymentData?) {
        val passListFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (passListFragment is PassListFragment)
            passListFragment.rpayPaymentSuccess(razonpayPaymentId, data)
    }
}
