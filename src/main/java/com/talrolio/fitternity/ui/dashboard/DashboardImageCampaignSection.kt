/*
 * A LinearLayout that shows one dashboard campaign image and passes the campaign's url to
 * `listener` when the card is tapped. Each assignment to `data` hides both image views, loads the
 * image with Glide only when the model has one, and replaces the card's click handler.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.DashboardImageCampaignModel
import kotlinx.android.synthetic.main.dashboard_image_campaign_layout.view.*

class DashboardImageCampaignSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    var listener = { _: String -> }
    var data: DashboardImageCampaignModel? = null
        set(value) {
            // A null assignment is ignored, so the previous campaign and its click handler stay in
            // place.
            if (value == null)
                return
            field = value

            data?.let {
                // Both views are hidden before every bind, so a campaign without an image shows no
                // image at all.
                dashboardImageCampaignWV.gone()
                dashboardImageCampaignIV.gone()
                if(it.image != null) {
                    Glide.with(context).load(it.image).into(dashboardImageCampaignWV)
                    dashboardImageCampaignWV.visible()
                }
                // The url is read from the bound model at tap time, and a model without a url
                // makes the tap do nothing.
                dashboardImageCampaignCV.setOnClickListener { _ ->
                    it.url?.let {
                        listener(it)
                    }
                }
            }
        }

    init {
        // Inflating into this view in init lets the synthetic view references in the `data` setter
        // resolve.
        LayoutInflater.from(context).inflate(R.layout.dashboard_image_campaign_layout, this)
    }
}
