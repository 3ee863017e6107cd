/*
 * Shows a title, a description and a grid of items from a WhyChooseCultBlackModel on an inflated
 * RelativeLayout. Assigning whyCult sets the title and description text and hides each one that is
 * null. It then fills a three-column vertical grid through one lazily created list adapter.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.WhyChooseCultListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.WhyChooseCultBlackModel

class WhyChooseCultSection : RelativeLayout {

    /**
     * Null assignments are ignored, so the views keep the previous model's content.
     */
    var whyCult: WhyChooseCultBlackModel? = null
    set(value) {
        if(value == null)return
        field = value

        value?.title?.apply {
            findViewById<RalewayMediumNew>(R.id.whyCultPassTitleTV).text = this
            findViewById<RalewayMediumNew>(R.id.whyCultPassTitleTV).visible()
        } ?: findViewById<RalewayMediumNew>(R.id.whyCultPassTitleTV).gone()

        value?.description?.apply {
            findViewById<RalewayRegularNew>(R.id.whyCultPassSubTextTV).text = this
            findViewById<RalewayRegularNew>(R.id.whyCultPassSubTextTV).visible()
        }?: findViewById<RalewayRegularNew>(R.id.whyCultPassSubTextTV).gone()

        // With no data, the grid is neither filled nor hidden and keeps its earlier state. Items
        // fill rows of three from top to bottom, so seven items give rows of 3, 3 and 1.
        value?.data?.apply {
            findViewById<RecyclerView>(R.id.whyCultPassRV).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.whyCultPassRV).adapter = whyCultAdapter
            whyCultAdapter.submitList(this)
        }
    }

    /**
     * There is one adapter per view, so a later assignment replaces the list shown.
     */
    private val whyCultAdapter by lazy {
        WhyChooseCultListAdapter()
    }


    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    /**
     * Every constructor ends here. The layout is inflated before any model can be assigned.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.why_choose_cult_section_layout,this)
    }
}
