package com.talrolio.fitternity.ui.fitsquad

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.adapters.fitsquad.VoucherUnlockedViewPagerAdapter
import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse

/**
 * Shows the vouchers a FitSquad claim unlocked ("unLockedVoucher"), one page each. Closing it
 * reports RESULT_OK, so the landing page reloads with the claim done.
 */
class FitSquadVoucherUnlockedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fit_squad_voucher_unlocked)
        setResult(Activity.RESULT_OK)
        val adapter = VoucherUnlockedViewPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.voucherPager).adapter = adapter
        intent.getParcelableExtra<ClaimVoucherResponse>("unLockedVoucher")?.let {
            adapter.data = ArrayList(it.voucherList)
        }
        findViewById<View>(R.id.close).setOnClickListener { finish() }
    }
}
