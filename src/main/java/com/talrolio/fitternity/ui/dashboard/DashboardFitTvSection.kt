/*
 * Turns a FitTv model into a dashboard section: the layout is inflated into this view, and
 * assigning fitTv fills its title, button text, description, video list and campaign strip. Taps
 * on list items pass the tapped item to fitTvItemClickListener, and the view-all text passes null
 * instead. A campaign tap pushes a "HomePage" CleverTap event built from eventSource and
 * sessionType, then gives the campaign url to campaignListener. The listeners and the two strings
 * are read only when a tap happens, so they can be set before or after fitTv.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.FitTvListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.FitTv
import com.talrolio.fitternity.models.home.FitTvDataItem
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.dashboard_fit_tv_section_new_layout.view.*

class DashboardFitTvSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_fit_tv_section_new_layout, this, true)
    }

    var fitTv: FitTv? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves every view showing what it showed before.
            // Likewise, a null title, button text or description keeps the earlier text.
            value?.let { fitTv ->
                fitTv.title?.let { fitTvTitle ->
                    dashFitTvTitleTV.text = fitTvTitle
                }

                fitTv.buttonText?.let {
                    dashFitTvViewAllTV.text = it
                }

                fitTv.description?.let {
                    dashFitTvSubHeaderTV.text = it
                }

                // A fresh adapter is made on every assignment with items. A null or empty list
                // keeps the previous adapter and the previous view-all listener.
                fitTv.data?.let { list ->
                    if(list.isNotEmpty()){
                        val adapter = FitTvListAdapter()
                        adapter.submitList(list)
                        dashFitTvRV.adapter = adapter
                        // The wrapper reads fitTvItemClickListener at tap time, so the listener
                        // can be replaced later.
                        adapter.itemClickListener = {
                            fitTvItemClickListener(it)
                        }

                        dashFitTvViewAllTV.setOnClickListener {
                            fitTvItemClickListener(null)
                        }
                    }
                }

                // A null campaign hides the strip through the elvis branch below.
                fitTv.campaign?.let {
                    campaignStripSection.data = it
                    campaignStripSection.setOnClickListener { view ->
                        val clevertapHashMap = CleverTapObjectModel.cleverTap()
                        clevertapHashMap.eventSource = eventSource
                        clevertapHashMap.eventType = "Click"
                        clevertapHashMap.eventInit = "campaign"
                        clevertapHashMap.workout_type = sessionType
                        clevertapHashMap.url = it.url
                        Utils.pushCleverTap("HomePage", clevertapHashMap, context)
                        // The event is pushed even when url is null, but campaignListener is
                        // called only with a non-null url.
                        it.url?.let { url ->
                            campaignListener(url)
                        }
                    }
                    campaignStripSection.visible()
                } ?: campaignStripSection.gone()
            }
        }

    // Defaults to a no-op so that taps before it is set do nothing.
    var fitTvItemClickListener: (FitTvDataItem?) -> Unit = {}

    var campaignListener: (String) -> Unit = { _ -> }

    // Both stay empty until the host sets them. Whatever they hold at tap time goes into the
    // CleverTap event.
    var eventSource = ""
    var sessionType = ""

}
