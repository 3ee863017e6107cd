/*
 * Custom LinearLayout that inflates its section layout and, each time a non-null value is assigned
 * to data, fills a title view and two horizontal RecyclerViews. Items are split by their isLarge
 * flag: true goes to the large-cell list, and false or null goes to the small-cell list, each
 * keeping its input order. Each list has its own lazily created adapter, a cell width derived from
 * the screen width and the item count, and a click handler that forwards the clicked string to
 * itemClickListener and then pushes a CleverTap "Click" event. The view must be created with an
 * Activity context, because the setter casts context to Activity to read the screen width.
 */
package com.talrolio.fitternity.ui.dashboard

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.DashboardStayFitAtHomeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.DashboardStayFitAtHome
import com.talrolio.fitternity.models.home.DashboardStayFitAtHomeList
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.dashboard_stay_fit_at_home_section_layout.view.*

class DashboardStayFitAtHomeSection : LinearLayout {

    // Only this constructor inflates; the other two delegate here, so every construction path
    // inflates the layout.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as root attaches the inflated children directly to this layout, which is
        // where the synthetic view references used in the data setter are looked up.
        LayoutInflater
            .from(context)
            .inflate(R.layout.dashboard_stay_fit_at_home_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context) : this(context, null)

    // A null assignment returns before field is set, so the stored value and the views keep
    // showing the previous section.
    var data: DashboardStayFitAtHome? = null
        set(value) {
            if (value == null)
                return

            field = value
            //set title
            value.title.let {
                // A null title hides the title view instead of leaving old text visible.
                if (it != null) {
                    dashStayFitAtHomeTitleTV.text = it
                    dashStayFitAtHomeTitleTV.visible()
                } else {
                    dashStayFitAtHomeTitleTV.gone()
                }
            }
            //Set List

            value.data.let { stayAtHomeItems ->
                if (stayAtHomeItems != null) {
                    // An empty or null item list hides both recyclers, and the adapters are left
                    // untouched.
                    if (stayAtHomeItems.isNotEmpty()) {
                        val stayFitAtLargeCellData =
                            ArrayList<DashboardStayFitAtHomeList>()
                        val stayFitAtSmallCellData =
                            ArrayList<DashboardStayFitAtHomeList>()
                        // Example: the flags [true, false, null] put item 0 in the large list and
                        // items 1 and 2 in the small list.
                        for (i in 0 until stayAtHomeItems.size) {
                            stayAtHomeItems[i].isLarge.let { isLarge ->
                                if (isLarge != null) {
                                    if (isLarge) {
                                        stayFitAtLargeCellData.add(stayAtHomeItems[i])
                                    } else {
                                        stayFitAtSmallCellData.add(stayAtHomeItems[i])
                                    }
                                } else {
                                    stayFitAtSmallCellData.add(stayAtHomeItems[i])
                                }
                            }
                        }

                        if (stayFitAtLargeCellData.isNotEmpty()) {
                            dashStayFitAtHomeLargeCellRV.layoutManager = LinearLayoutManager(
                                context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                            val screenWidth: Int = Utils.getScreenWidth(
                                context as Activity
                            )
                            var cellScreenWidth = 0
                            // With a single large item, cellScreenWidth stays 0 and the adapter's
                            // width is not assigned. For a screen 1080 px wide with two or more
                            // items, the cell width is (1080 / 1.2).toInt() = 900.
                            if (stayFitAtLargeCellData.size > 1) {
                                cellScreenWidth = (screenWidth / 1.2).toInt()
                            }
                            if (cellScreenWidth > 0)
                                stayFitLargeCellAdapter.width = cellScreenWidth
                            dashStayFitAtHomeLargeCellRV.adapter = stayFitLargeCellAdapter
                            stayFitLargeCellAdapter.isLarge = true
                            // The listener lambda calls itemClickListener when a click happens, so
                            // the host may set itemClickListener after data.
                            stayFitLargeCellAdapter.itemClickListener = {
                                itemClickListener(it)
                                val cleverTapObjectModel: CleverTapObjectModel =
                                    CleverTapObjectModel.cleverTap()
                                cleverTapObjectModel.eventType = "Click"
                                cleverTapObjectModel.eventSource = "HomePage"
                                cleverTapObjectModel.url = it
                                cleverTapObjectModel.eventInit = "stay_fit_at_home"
                                Utils.pushCleverTap("HomePage", cleverTapObjectModel, context)
                            }
                            stayFitLargeCellAdapter.submitList(stayFitAtLargeCellData)
                            dashStayFitAtHomeLargeCellRV.visible()
                        } else {
                            dashStayFitAtHomeLargeCellRV.gone()
                        }

                        // The small recycler is configured and made visible whenever the section
                        // has any items. If every item is large, it receives an empty list.
                        dashStayFitAtHomeSmallCellRV.layoutManager = LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        val screenWidth: Int = Utils.getScreenWidth(
                            context as Activity
                        )
                        var cellScreenWidth = 0
                        if (stayFitAtSmallCellData.isNotEmpty()) {
                            // On a screen 1080 px wide, two items give (1080 / 2.2).toInt() = 490
                            // and three or more give (1080 / 2.4).toInt() = 450. A single item
                            // leaves the width at 0, so the adapter's width is not assigned.
                            if (stayFitAtSmallCellData.size == 2) {
                                cellScreenWidth = (screenWidth / 2.2).toInt()
                            } else if (stayFitAtSmallCellData.size > 2) {
                                cellScreenWidth = (screenWidth / 2.4).toInt()
                            }
                        }
                        if (cellScreenWidth > 0)
                            stayFitSmallCellAdapter.width = cellScreenWidth
                        stayFitSmallCellAdapter.itemClickListener = {
                            itemClickListener(it)
                            val cleverTapObjectModel: CleverTapObjectModel =
                                CleverTapObjectModel.cleverTap()
                            cleverTapObjectModel.eventType = "Click"
                            cleverTapObjectModel.eventSource = "HomePage"
                            cleverTapObjectModel.url = it
                            cleverTapObjectModel.eventInit = "stay_fit_at_home"
                            Utils.pushCleverTap("HomePage", cleverTapObjectModel, context)
                        }
                        dashStayFitAtHomeSmallCellRV.adapter = stayFitSmallCellAdapter
                        stayFitSmallCellAdapter.isLarge = false
                        stayFitSmallCellAdapter.submitList(stayFitAtSmallCellData)
                        dashStayFitAtHomeSmallCellRV.visible()
                    } else {
                        dashStayFitAtHomeLargeCellRV.gone()
                        dashStayFitAtHomeSmallCellRV.gone()
                    }
                } else {
                    dashStayFitAtHomeLargeCellRV.gone()
                    dashStayFitAtHomeSmallCellRV.gone()
                }
            }
        }

    // The default is a no-op, so clicks before a listener is set only send the CleverTap event.
    var itemClickListener: (String) -> Unit = { _ -> }

    // Separate adapter instances let the large and small lists keep their own width and isLarge
    // settings. Each is created on first use inside the data setter.
    private val stayFitLargeCellAdapter: DashboardStayFitAtHomeAdapter by lazy {
        DashboardStayFitAtHomeAdapter()
    }

    private val stayFitSmallCellAdapter: DashboardStayFitAtHomeAdapter by lazy {
        DashboardStayFitAtHomeAdapter()
    }


}
