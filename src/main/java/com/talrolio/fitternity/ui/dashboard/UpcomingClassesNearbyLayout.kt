/*
 * A dashboard section view that inflates one fixed layout and fills its title, optional header,
 * underlined view-all link and horizontal list from one of two models. Assigning `challenge` fills
 * the list through the challenge adapter and hides the header. Assigning
 * `upcomingClassesNearbyLayout` fills an optional banner, the header and the upcoming-classes
 * list. Both setters write to the same title, link and RecyclerView, so the latest assignment
 * decides what is shown. `llp` and `onePassBannerData` are read when a setter runs, so they must
 * be set before the data; the click listeners and `isFitnessCenters` are read only at click time.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.DashboardChallengeAdapter
import com.talrolio.fitternity.adapters.dashboard.UpcomingClassesNearbyAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.NotoSansBold
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.home.Challenge
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.talrolio.fitternity.models.home.UpcomingClassesNearYou
import com.talrolio.fitternity.models.home.onepasspre.Description
import com.talrolio.fitternity.models.passes.hometab.onepasspost.OnePassPostBanner
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class UpcomingClassesNearbyLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attributeSet, defStyle) {
    init {
        // Attaching the inflated children to this view lets the setters find them with
        // findViewById.
        LayoutInflater.from(context)
            .inflate(R.layout.upcoming_classes_near_you_layout, this)
    }

    var brandsList: List<Description>? = null
    /**
     * Assigning null stores null but leaves every view as it was.
     */
    var challenge: Challenge? = null
        set(value) {
            field=value
            value?.let {
                // A challenge never shows the header or its underline, even if an earlier
                // upcoming-classes assignment showed them.
                findViewById<NotoSansBold>(R.id.nearByHeader).gone()
                findViewById<MaterialCardView>(R.id.underLineWhyPassHeader).gone()
                // A null title keeps whatever title text was there before.
                it.title?.let{
                    findViewById<NotoSansBold>(R.id.dashUpcomingNearTitleTV).text = it
                }
                it.buttonText?.let{
                    findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).text = it
                    // Assigning replaces the whole flag set with only the underline flag.
                    findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).visible()
                }?: run {
                    findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).gone()
                }
                val classes = it.data
                // A null or empty list leaves the RecyclerView with its previous adapter and
                // items.
                if (classes != null && classes.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.dashUpcomingNearRV).apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // The current `llp` is copied, null included, so later changes to `llp` do
                        // not reach this adapter.
                        challengeAdapter.llp = llp
                        // The lambda looks up `challengeClickListener` on each click, so
                        // reassigning it later still takes effect.
                        challengeAdapter.clickListener = { link, info ->
                            challengeClickListener(link, info)
                        }
                        adapter = challengeAdapter
                        challengeAdapter.submitList(classes)
                    }
                }
            }
        }
    var upcomingClassClickListener: (UpcomingClassData) -> Unit = {}
    var viewAllClickListener: (String) -> Unit = {}
    var challengeClickListener: (String, String?) -> Unit = { _, _ ->
    }
    var campaignListener: (String) -> Unit = {}
    var eventSource = ""
    var isLiveUpcomingClassData = false
    var onePassBannerListener: (url: String, isExternal: Boolean) -> Unit = { _, _ ->

    }
    var onePassBannerData: OnePassPostBanner? = null
    /**
     * Both adapters are created on first use and then reused by every later assignment.
     */
    private val upcomingClassesNearbyAdapter by lazy { UpcomingClassesNearbyAdapter() }
    private val challengeAdapter by lazy { DashboardChallengeAdapter() }
    var llp:LayoutParams? = null

    var upcomingClassesNearbyLayout: UpcomingClassesNearYou? = null
        set(value) {
            // A null assignment returns before storing, so the old value and all views stay
            // unchanged.
            field=value ?:return
            value?.let{
                // The banner is hidden first and shown again only when `onePassBannerData` is
                // already set at this moment.
                findViewById<SimpleDraweeView>(R.id.vendorSrpBannerImageView).gone()
                onePassBannerData?.let {
                    findViewById<SimpleDraweeView>(R.id.vendorSrpBannerImageView).setImageURI(it.image_url)
                    findViewById<SimpleDraweeView>(R.id.vendorSrpBannerImageView).setOnClickListener{ _ ->
                        it.click_url?.let{ url ->
                            if(it.click_url_type?.isNotEmpty() == true
                                && it.click_url_type.equals("External",true)){
                                onePassBannerListener.invoke(url,true)
                            } else {
                                onePassBannerListener.invoke(url,false)
                            }
                        }
                    }
                    findViewById<SimpleDraweeView>(R.id.vendorSrpBannerImageView).visible()
                }
                it.header?.let{
                    findViewById<NotoSansBold>(R.id.nearByHeader).text = it
                    findViewById<NotoSansBold>(R.id.nearByHeader).visible()
                    findViewById<MaterialCardView>(R.id.underLineWhyPassHeader).visible()
                } ?: run {
                    findViewById<NotoSansBold>(R.id.nearByHeader).gone()
                    findViewById<MaterialCardView>(R.id.underLineWhyPassHeader).gone()
                }
                it.title?.let{
                    findViewById<NotoSansBold>(R.id.dashUpcomingNearTitleTV).text = it
                }
                it.buttonText?.let{
                    // An empty button text hides the link just as a null one does.
                    if (it.isNotEmpty()){
                        findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).text = it
                        findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).setOnClickListener {
                            // For fitness centres the listener gets "", otherwise it gets the
                            // model's sessionType; a null sessionType makes the click do nothing.
                            if (isFitnessCenters) {
                                viewAllClickListener.invoke("")
                            } else {
                                value?.sessionType?.let { type -> viewAllClickListener.invoke(type) }
                            }
                        }
                        findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).visible()
                    } else {
                        findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).gone()
                    }
                } ?: run {
                    findViewById<RobotoRegular>(R.id.dashUpcomingNearViewAllTV).gone()
                }

                // A null list keeps the previous adapter and items.
                it.upcomingClassesNearYou?.let {list->
                    findViewById<RecyclerView>(R.id.dashUpcomingNearRV).apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = upcomingClassesNearbyAdapter
                        // Only a non-null `llp` replaces the adapter's value, so clearing `llp`
                        // keeps the last one.
                        llp?.let {
                            upcomingClassesNearbyAdapter.llp = it
                        }
                        upcomingClassesNearbyAdapter.itemClickListener = {
                            upcomingClassClickListener.invoke(it)
                        }
                        upcomingClassesNearbyAdapter.submitList(list)
                    }
                }
            }
        }
    /**
     * Read when the view-all link is clicked, so changing it after assignment changes the value
     * passed to `viewAllClickListener`.
     */
    var isFitnessCenters: Boolean = false
    var sessionType: String = ""
}
