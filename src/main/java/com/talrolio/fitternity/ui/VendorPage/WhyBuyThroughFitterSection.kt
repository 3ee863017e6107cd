/*
 * Renders one vendor-page block from a VendorWhyBuyThroughFitter model onto an inflated layout.
 * All view work happens in the setter of whyBuyThroughFitter. Each optional part of the model
 * (background, header, know-more link, card list, title, footer) styles and shows its views when
 * present and hides them when absent. isVertical and cardWidth are read at the moment the model is
 * assigned, so they must be set before it. listener is read only when the know-more icon is
 * tapped.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.WhyBuyThroughFitterAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.VendorWhyBuyThroughFitter
import com.google.android.material.card.MaterialCardView

class WhyBuyThroughFitterSection : LinearLayout {

    /**
     * Assigning null is ignored, so the views keep whatever the previous model set. Every color
     * string goes through Color.parseColor, which throws IllegalArgumentException for a string it
     * cannot parse.
     */
    var whyBuyThroughFitter: VendorWhyBuyThroughFitter? = null
        set(value) {
            if (value == null)
                return
            field = value

            // The background color is applied only when one is given; otherwise the layout's
            // existing background stays.
            value?.bgColor?.let {
                findViewById<LinearLayout>(R.id.whyFitternityMainLayout)
                        .setBackgroundColor(Color.parseColor(it))
            }

            // The header card is shown whenever a header object exists, even if its text and
            // colors are all null. Each of those fields is applied on its own.
            value?.header?.let {
                it.text?.let { findViewById<RalewayMediumNew>(R.id.whyBuyThroughFitterHeader).text = it }
                it.textColor?.let { findViewById<RalewayMediumNew>(R.id.whyBuyThroughFitterHeader).setTextColor(Color.parseColor(it)) }
                it.bgColor?.let { findViewById<MaterialCardView>(R.id.whyFitternityFooterHeaderCard).setCardBackgroundColor(Color.parseColor(it)) }
                findViewById<MaterialCardView>(R.id.whyFitternityFooterHeaderCard).visible()
            } ?: findViewById<MaterialCardView>(R.id.whyFitternityFooterHeaderCard).gone()

            // The click handler passes the know-more URL string to listener. It reads listener at
            // click time, so the listener may be replaced after the model is set.
            value?.knowMoreUrl?.apply {
                findViewById<ImageView>(R.id.whyBuyThroughFitterKnowMore).visible()
                adapter.isVertical = isVertical
                findViewById<ImageView>(R.id.whyBuyThroughFitterKnowMore).setOnClickListener {
                    listener.invoke(this)
                }
            } ?: findViewById<ImageView>(R.id.whyBuyThroughFitterKnowMore).gone()

            // A new horizontal LinearLayoutManager is attached on each assignment, but the same
            // adapter is reused, so submitList replaces the cards shown before.
            value?.data?.apply {
                findViewById<RecyclerView>(R.id.whyBuyThroughFitterRV).visible()
                findViewById<RecyclerView>(R.id.whyBuyThroughFitterRV)
                        .layoutManager = LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.whyBuyThroughFitterRV).adapter = adapter
                // The width is truncated to an Int, so 120.7f becomes 120. A null cardWidth leaves
                // the adapter's width as it was.
                cardWidth?.let { adapter.width = it.toInt() }
                adapter.submitList(this)
            } ?: findViewById<RecyclerView>(R.id.whyBuyThroughFitterRV).gone()

            // Title text and color are handled separately. A title object without text hides the
            // title view but still applies its color if one is given.
            value?.title?.let {
                it.text?.apply {
                    findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterTitle).text = it.text
                    findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterTitle).visible()
                } ?: findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterTitle).gone()

                it.textColor?.apply {
                    findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterTitle).setTextColor(Color.parseColor(it.textColor))
                }

            } ?: findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterTitle).gone()

            // Whether the footer card is visible depends on the footer text alone. Its text color
            // and card background are applied whenever they are given.
            value?.footer?.let {
                it.text?.apply {
                    findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterFooterTV).text = it.text
                    findViewById<MaterialCardView>(R.id.whyFitternityFooterCard).visible()
                } ?: findViewById<MaterialCardView>(R.id.whyFitternityFooterCard).gone()

                it.textColor?.apply {
                    findViewById<RalewayRegularNew>(R.id.whyBuyThroughFitterFooterTV).setTextColor(Color.parseColor(it.textColor))
                }

                it.bgColor?.let {
                    findViewById<MaterialCardView>(R.id.whyFitternityFooterCard).setCardBackgroundColor(Color.parseColor(it))
                }
            } ?: findViewById<MaterialCardView>(R.id.whyFitternityFooterCard).gone()
        }


    /**
     * Receives the know-more URL when the icon is tapped. By default it does nothing.
     */
    var listener: (String) -> Unit = {}
    var isVertical = false
    /**
     * Optional card width, passed to the adapter when a model with data is assigned.
     */
    var cardWidth: Float? = null

    /**
     * Created on first use and kept for the life of this view.
     */
    private val adapter by lazy {
        WhyBuyThroughFitterAdapter()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All constructors end here. The layout is inflated as children of this view so the setter's
     * findViewById lookups can find them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.why_buy_through_fitter_layout, this)
    }
}
