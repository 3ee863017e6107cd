/*
 * Reads one voucher from its arguments once the view is made, and fills the texts, the image, the
 * terms and the guide list from it. The voucher's tnc text is split into lines, and those lines
 * become the guide steps. If the argument is missing, the layout stays as inflated.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.fitsquad.VoucherUnlockedGuideAdapter
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.notification.tenminutesbefore.Voucher
import com.talrolio.fitternity.ui.BaseFragment
import com.google.gson.Gson

/**
 * One unlocked voucher, given as JSON under "unLockedVoucher": its header, the coupon and the
 * steps of its terms; the button closes the voucher screen.
 */
class FitSquadVoucherUnlockedPagerFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fit_squad_voucher_unlocked_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gson gives null for a missing or empty argument, and then the view keeps its layout
        // defaults.
        val voucher = Gson().fromJson(arguments?.getString("unLockedVoucher"), Voucher::class.java) ?: return
        view.findViewById<TextView>(R.id.voucherHeader).text = voucher.header
        view.findViewById<TextView>(R.id.voucherSubHeader).text = voucher.subHeader
        // With no image URL, the coupon image is left as it is.
        voucher.couponImage?.let { view.findViewById<SimpleDraweeView>(R.id.couponImage).setImageURI(it) }
        view.findViewById<TextView>(R.id.couponTitle).text = voucher.couponTitle
        view.findViewById<TextView>(R.id.couponText).text = voucher.couponText
        view.findViewById<TextView>(R.id.couponSubtext).text = voucher.couponSubtext
        // termsText is shown as formatted HTML, not as raw tags.
        view.findViewById<TextView>(R.id.termsText).text = voucher.termsText.toHtml()
        val guide = VoucherUnlockedGuideAdapter()
        // Each non-blank line of tnc becomes one step: "Show code\n\nValid once" gives two steps,
        // and a null tnc gives none.
        guide.data.addAll(voucher.tnc?.split("\n")?.filter { it.isNotBlank() } ?: emptyList())
        view.findViewById<RecyclerView>(R.id.voucherGuide).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = guide
        }
        view.findViewById<TextView>(R.id.voucherCta).apply {
            // "DONE" is shown when the server sends no button text.
            text = voucher.buttonText ?: "DONE"
            // Finishes the hosting activity, so the button closes every voucher page at once.
            setOnClickListener { activity?.finish() }
        }
    }
}
