/*
 * Pages through unlocked vouchers, giving each page its own pager fragment built on demand by
 * FragmentStatePagerAdapter. Assigning data replaces the vouchers and refreshes the page count.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.notification.tenminutesbefore.Voucher
import com.talrolio.fitternity.ui.fitsquad.FitSquadVoucherUnlockedPagerFragment

class VoucherUnlockedViewPagerAdapter ( fragmentManager: FragmentManager): FragmentStatePagerAdapter(fragmentManager) {
    var data: ArrayList<Voucher> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    override fun getItem(position: Int): Fragment {
        val fragment = FitSquadVoucherUnlockedPagerFragment()
        // The voucher is passed as a JSON string under the key unLockedVoucher, so the fragment
        // receives a serialized snapshot of the entry at this position.
        fragment.arguments = Bundle().apply {
            putString("unLockedVoucher", data[position].toJson())
        }
        return fragment
    }

    override fun getCount(): Int = data.size

}
