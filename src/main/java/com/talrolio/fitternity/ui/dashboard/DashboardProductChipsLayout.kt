/*
 * Shows a horizontal row of product chips in a RecyclerView whenever data is set to a non-empty
 * list. Setting data wires the adapter's click callback, which forwards the chip's string to
 * listener and then pushes a HomePage click event to CleverTap. It also sizes the chips from the
 * screen width and the chip count, then submits the list to a single adapter that is created
 * lazily.
 */
package com.talrolio.fitternity.ui.dashboard

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.DashboardProductChipsAdapter
import com.talrolio.fitternity.models.home.ProductChips
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.dashboard_prdouct_options_layout.view.*

class DashboardProductChipsLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_prdouct_options_layout, this)
    }

    var listener: (String) -> Unit = { _ -> }
    // Because this is lazy, every later assignment of data reuses the same adapter instance.
    private val dashboardProductChipsAdapter by lazy {
        DashboardProductChipsAdapter()
    }
    var data: ArrayList<ProductChips>? = null
        set(value) {
            field = value
            // A null or empty list is stored, but the RecyclerView keeps whatever it showed
            // before.
            if (!value.isNullOrEmpty()) {
                with(dashboardProductChipsRV) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // This is reassigned on every set. The lambda calls the outer listener first
                    // and reads it at click time.
                    dashboardProductChipsAdapter.listener = {
                        listener(it)

                        val cleverTapObjectModel: CleverTapObjectModel = CleverTapObjectModel.cleverTap()
                        cleverTapObjectModel.eventType = "Click"
                        cleverTapObjectModel.eventSource = "HomePage"
                        cleverTapObjectModel.url = it
                        cleverTapObjectModel.eventInit = "top_chip"
                        Utils.pushCleverTap("HomePage", cleverTapObjectModel, context)
                    }
                    // Chip size depends on how many chips are shown
                    var width = (Utils.getScreenWidth(context as Activity) / 3.7).toInt()
                    var height: Int? = null

                    // On a screen 1080 px wide, one chip is 1080 wide by 308 high and two chips
                    // are 490 by 308. Three chips are 308 wide, and four or more stay 291 wide.
                    // From three chips up, the height stays null.
                    if (value.size == 1){
                        // Here context is the RecyclerView's own, and the cast throws
                        // ClassCastException unless the view sits in an Activity.
                        height = (Utils.getScreenWidth(context as Activity) / 3.5).toInt()
                        width = Utils.getScreenWidth(context as Activity)
                    }else if (value.size == 2){
                        height = (Utils.getScreenWidth(context as Activity) / 3.5).toInt()
                        width = (Utils.getScreenWidth(context as Activity) / 2.2).toInt()
                    }else if (value.size == 3){
                        width = (Utils.getScreenWidth(context as Activity) / 3.5).toInt()
                    }
                    dashboardProductChipsAdapter.width = width
                    dashboardProductChipsAdapter.height = height
                    adapter = dashboardProductChipsAdapter


                    dashboardProductChipsAdapter.submitList(value)
                }
            }
        }
}
