/*
 * Shows a titled, horizontally scrolling row of nearby vendors with a view-all link, built from
 * the layout it inflates into itself. Callers set width and the two listener lambdas, then assign
 * data. Each assignment fills the title, hands the vendor list to a single reused adapter and
 * wires the clicks. Vendor and view-all clicks are forwarded through whatever listeners are set
 * when the click happens.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.DashboardFitnessCentresAdapter
import com.talrolio.fitternity.adapters.vendorpage.VPFitnessCentresAdapter
import com.talrolio.fitternity.models.CustomFont.NotoSansBold
import com.talrolio.fitternity.models.CustomFont.NotoSansMedium
import com.talrolio.fitternity.models.home.NearByVendor
import com.talrolio.fitternity.models.vendor.RecommendedVendor

class VPFitnessCentresNearYouSection : RelativeLayout {
    var listener : (data : NearByVendor)-> Unit = {}
    var viewAllListener : ()-> Unit = {}
    var data : RecommendedVendor? = null
        set(value) {
            // A null assignment returns here, so the previous data and views stay as they are.
            field = value ?: return
            value?.title?.let { findViewById<NotoSansBold>(R.id.vpFitnessCentresTitleTV).text = it }
            value?.nearByVendor?.let {vData ->
                if (width != null) {
                    vendorsAdapter.width = width!!
                }
                // The adapter calls through the current listener, so a listener replaced after
                // data was set still gets the clicks.
                vendorsAdapter.listener = { // pass the click to the outside as it is
                    listener.invoke(it)
                }
                findViewById<RecyclerView>(R.id.vpFitnessCentresRV).layoutManager = LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL,false)
                findViewById<RecyclerView>(R.id.vpFitnessCentresRV).adapter = vendorsAdapter
                vendorsAdapter.submitList(vData)
            }
            // This is wired even when nearByVendor is null, so view-all works without a list.
            findViewById<NotoSansMedium>(R.id.vpFitnessCentresViewAllTV).setOnClickListener { viewAllListener.invoke() }
        }

    private val fitnessCentresAdapter : DashboardFitnessCentresAdapter by lazy { DashboardFitnessCentresAdapter() }
    /**
     * Lazy and kept for the view's lifetime, so each new list goes to the same adapter.
     */
    private val vendorsAdapter  : VPFitnessCentresAdapter by lazy { VPFitnessCentresAdapter() }
    constructor(context: Context) : this(context , null)
    constructor(context: Context , attrs : AttributeSet?) : this(context , attrs , 0)
    constructor(context: Context , attrs : AttributeSet? , defStyleAttr : Int) : super(context , attrs , defStyleAttr)
    init {
        // Attaches the layout to this view, which the findViewById calls in the data setter rely
        // on.
        LayoutInflater.from(context).inflate(R.layout.vp_fitness_centres_section_layout,this)
    }

    var width : Int? = null
}
