/*
 * Supplies a ViewPager with one VPRatecardFragment per page, built from the matching entry of
 * dataList and titled from titles. Callers set dataList, titles and the listener properties before
 * the pager asks for pages. getItem gives each new fragment forwarding lambdas, so fragment events
 * reach whichever adapter listener is set at that moment. Page ids combine a data version counter
 * with the position, and getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the
 * pager drop and rebuild every page instead of reusing fragments made from old data.
 */
package com.talrolio.fitternity.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.talrolio.fitternity.models.BatchList
import com.talrolio.fitternity.models.vendor.AttachedPassTemplete
import com.talrolio.fitternity.models.vendor.Block
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import com.talrolio.fitternity.models.vendor.NonValidity
import com.talrolio.fitternity.models.vendor.OrderSummary
import com.talrolio.fitternity.models.vendor.PopupData
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.models.vendor.Service
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade
import com.talrolio.fitternity.ui.DynamicHeightViewPager
import com.talrolio.fitternity.ui.VendorPage.VPRatecardFragment

class DynamicHeightViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * The page count follows titles alone, so dataList must be set and hold at least as many lists
     * as titles has entries.
     */
    override fun getCount(): Int {
        return titles!!.size
    }

    /**
     * The pager calls this only when it holds no fragment for the page's current item id.
     * currentFragment is then the most recently built page, which need not be the one on screen.
     */
    override fun getItem(position: Int): Fragment {
        val frag = VPRatecardFragment()
        currentFragment = frag
        frag.frequentlyBoughtImg = frequentlyBoughtImg
        setListeners(frag)
        val args = Bundle()
        val serviceList = dataList?.get(position)
        // The cast needs each inner list to be an ArrayList. A null dataList, or another list
        // type, fails here.
        args.putParcelableArrayList("serviceList", serviceList as ArrayList<Service>)
        args.putString("title", titles[position])
        frag.arguments = args
        return frag
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Each lambda reads the adapter property when the event fires, not when the page is built, so
     * reassigning an adapter listener later still reaches existing pages.
     */
    private fun setListeners(frag: VPRatecardFragment) {
        frag.showScheeduleListener = { list, s, i ->
            showScheeduleListener.invoke(list, s, i)
        }
        frag.serviceInfoListener = {
            serviceInfoListener.invoke(it)
        }
        frag.nonValidityUpsellListener = {
            nonValidityUpsellListener.invoke(it)
        }
        frag.ppsItemListener = {
            ppsItemListener.invoke(it)
        }
        frag.ppsKnowMoreListener = {
            ppsKnowMoreListener.invoke()
        }
        frag.ppsExtendedInfoListener = { popData, isOpen ->
            ppsExtendedInfoListener.invoke(popData, isOpen)
        }
        frag.extraInfoListener = { service, onboarding ->
            extraInfoListener(service, onboarding)
        }

        frag.nonValidityInfoListener = {
            nonValidityInfoListener(it)
        }

        frag.emiInfoListener = { price, serviceName, duration, durationType, finalPrice ->
            emiInfoListener.invoke(price, serviceName, duration, durationType, finalPrice)
        }

        frag.cashbackListener = { finalPrice, serviceName, duration ->
            cashbackListener.invoke(finalPrice, serviceName, duration)
        }

        frag.onBookListener = { position, isInbody, isEx, orderSummary, maxBooks, scheeduleType ->
            onBookListener.invoke(position, isInbody, isEx, orderSummary, maxBooks, scheeduleType)
        }

        frag.onCustomLinkListener = {
            onCustomLinkListener.invoke(it)
        }

        frag.onBuyListener = { position, price, finalPrice, duration, batchList, serviceName, finalDuration,
                                durationType, orderSummary, rateCardMembershipPlus, defaultStudio,referenceId,
                                fibe_challan_id,paytm_token_id,benefits,membershipProUpgrade,serviceData ->
            onBuyListener.invoke(position, price, finalPrice, duration, batchList, serviceName, finalDuration,
                    durationType, orderSummary, rateCardMembershipPlus, defaultStudio,referenceId,
                    fibe_challan_id,paytm_token_id,benefits,membershipProUpgrade,serviceData)
        }

        frag.frequentlyBoughtListener = { item, type ->
            frequentlyBoughtListener.invoke(item, type)
        }


    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE // pages are recreated on notifyDataSetChanged
    }

    /**
     * Starts at 0, so before the first notifyDataSetChanged each item id equals its position.
     */
    private var dataVersion = 0L

    override fun notifyDataSetChanged() {
        // A new id per data version keeps the pager from re-attaching fragments built from old data.
        dataVersion++
        super.notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The version fills the high 32 bits and the position the low bits. For example, version 2
        // and position 3 give (2 shl 32) or 3 = 8589934595, which cannot match any id from version
        // 1 for a non-negative position.
        return (dataVersion shl 32) or position.toLong()
    }

    private var mCurrentPosition = -1
    lateinit var pager:DynamicHeightViewPager
    /**
     * Index i holds the services for the page titled titles[i].
     */
    var dataList: List<List<Service>>? = null
    var titles = ArrayList<String>()
    /**
     * Every listener defaults to a no-op, so events fired before a caller assigns one are silently
     * dropped.
     */
    var showScheeduleListener: (List<BatchList>?, String?, Int) -> Unit = { _, _, _ -> }
    var serviceInfoListener: (AttachedPassTemplete) -> Unit = { }
    var nonValidityUpsellListener: (Block) -> Unit = {}
    var ppsItemListener: (Ratecard) -> Unit = {}
    var ppsKnowMoreListener: () -> Unit = {}
    var ppsExtendedInfoListener: (PopupData, Boolean) -> Unit = { _, _ -> }
    var extraInfoListener: (Service,Int) -> Unit = { _,_ ->  }
    var nonValidityInfoListener: (NonValidity) -> Unit = {}
    var emiInfoListener:(String, String, String, String, Int) -> Unit = { _,_,_,_,_ ->}
    var cashbackListener:(String, String, Int) -> Unit = { _,_,_ ->}
    var onBookListener:(Int,Boolean,Boolean,OrderSummary?,Int,String?) -> Unit = { _,_,_,_,_,_ ->}
    var onCustomLinkListener:(String) -> Unit = { }
    var onBuyListener: (Int, String?, Int, Int,List<BatchList>?, String?, String?, String?,OrderSummary?,RateCardMembershipPlus?,String?,String?,String?,String?,MembershipRegularBenefits?,VPMembershipProUpgrade?,Ratecard?) -> Unit ={_,_,_,_,_,_,_,_,_,_,_,_,_,_,_,_,_ ->  }
    private lateinit var currentFragment: VPRatecardFragment
    var frequentlyBoughtListener: (Ratecard, String) -> Unit = { _,_ ->  }
    /**
     * Copied into each fragment only when it is created, so changing it later affects only pages
     * built afterwards.
     */
    var frequentlyBoughtImg:String? = null
}
