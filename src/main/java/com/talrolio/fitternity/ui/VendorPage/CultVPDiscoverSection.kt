/*
 * Renders a discover block from a CultVPDiscover model. Assigning discover fills the title and a
 * horizontal gym list whose item size follows the screen width, and wires item taps and the
 * location row to the listener and openLocationScreenListener callbacks. The layout is inflated in
 * the constructor, so the synthetic views exist before any assignment. setChangedLocation updates
 * only the location label.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CultVPServicesDiscoverGymsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPDiscover
import com.talrolio.fitternity.models.vendor.CultVPDiscoverData
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.cult_vp_discover_section_layout.view.*

class CultVPDiscoverSection : LinearLayout {

    var discover: CultVPDiscover? = null
        set(value) {
            // A null assignment returns before storing, so the previous model and its views stay
            // as they were.
            field = value ?: return
            field?.apply {
                if (title == null){
                   cultVPDiscoverTitleTV.gone()
                }else{
                    cultVPDiscoverTitleTV.visible()
                    cultVPDiscoverTitleTV.text = title
                }
                // With null or empty data the RecyclerView is left untouched, keeping any earlier
                // adapter and list.
                if (!data.isNullOrEmpty()) {
                    cultVPDiscoverRV.layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // The context is cast to Activity, so this view must be created with an
                    // Activity context.
                    val width = Utils.getScreenWidth(this@CultVPDiscoverSection.context as Activity)
                    // On a 1080 px wide screen items become 1080 / 2.4 = 450 px wide and 1080 /
                    // 3.4 = 317 px high.
                    cultDiscoverAdapter.width = (width / 2.4).toInt()
                    cultDiscoverAdapter.height = (width / 3.4).toInt()
                    // Goes through the current listener so a later reassignment still applies
                    cultDiscoverAdapter.listener = { listener(it) }
                    cultVPDiscoverRV.adapter = cultDiscoverAdapter
                    cultDiscoverAdapter.submitList(data)
                }
                // The lambda reads openLocationScreenListener at tap time, so assigning it after
                // discover still takes effect.
                cultVPDiscoverLocationMainLayout.setOnClickListener {
                    openLocationScreenListener()
                }
            }
        }

    // Created on the first assignment with data and reused by every later one.
    private val cultDiscoverAdapter by lazy { CultVPServicesDiscoverGymsAdapter() }

    var listener: (CultVPDiscoverData) -> Unit = {

    }

    var openLocationScreenListener :() -> Unit = {

    }

    var userSelectedLocation : String? = null


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        LayoutInflater.from(context)
                .inflate(R.layout.cult_vp_discover_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun setChangedLocation(loc: String) {
        cultVpLocNameTV.text = loc
    }
}
