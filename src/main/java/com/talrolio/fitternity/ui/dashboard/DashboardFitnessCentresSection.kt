/*
 * Shows a titled, horizontally scrolling list of upcoming classes near the user. Each non-null
 * assignment to data toggles the title and view-all visibility, and underlines the view-all text.
 * That assignment also hands the class list to a single lazily created adapter. width must be set
 * before data to reach that adapter. Item taps forward to fitnessCentresClickListener, and
 * view-all taps call viewAllClickListener with an empty string.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.DashboardFitnessCentresAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.talrolio.fitternity.models.home.UpcomingClassesNearYou
import kotlinx.android.synthetic.main.home_fitness_centres_section_layout.view.*

class DashboardFitnessCentresSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_fitness_centres_section_layout, this, true)
    }

    // Lazy, so one adapter instance serves this view for its whole life and later lists are
    // resubmitted to it.
    private val fitnessCentresAdapter by lazy {
        DashboardFitnessCentresAdapter()
    }

    // This value is copied into the adapter only while the data setter handles a non-empty list.
    // Setting it afterwards has no effect until data is assigned again.
    var width: Int? = null

    var data: UpcomingClassesNearYou? = null
        set(value) {
            // A null value keeps the previously shown data
            if (value == null) return
            field = value
            value?.let { data ->
                data.title?.let {
                    fitnessCentresTitleTV.text = it
                    fitnessCentresTitleTV.visible()
                } ?: fitnessCentresTitleTV.gone()

                data.buttonText?.let {
                    fitnessCentresViewAllTV.text = it
                    fitnessCentresViewAllTV.setOnClickListener {
                        viewAllClickListener("")
                    }
                    // Or-ing keeps the existing paint flags, and repeating it on later assignments
                    // leaves the underline set just once.
                    fitnessCentresViewAllTV.paintFlags = fitnessCentresViewAllTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    fitnessCentresViewAllTV.visible()
                } ?: fitnessCentresViewAllTV.gone()

                // The list is hidden first, so a null or empty list stays hidden. It is shown
                // again below only when there are items.
                fitnessCentresRV.gone()

                data.upcomingClassesNearYou?.let {
                    if (it.isNotEmpty()) {
                        fitnessCentresRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        width?.let {
                            fitnessCentresAdapter.width = it
                        }
                        // The wrapper reads fitnessCentresClickListener at tap time, so a listener
                        // assigned after data still receives taps.
                        fitnessCentresAdapter.itemClickListener = { item ->
                            fitnessCentresClickListener(item)
                        }
                        fitnessCentresRV.adapter = fitnessCentresAdapter
                        fitnessCentresAdapter.submitList(it)
                        fitnessCentresRV.visible()
                    }
                }
            }
        }

    // Both default to no-ops, so taps before the host assigns them are ignored.
    var fitnessCentresClickListener: (UpcomingClassData) -> Unit = { _ -> }
    var viewAllClickListener:(String) -> Unit = { _ -> }

}
