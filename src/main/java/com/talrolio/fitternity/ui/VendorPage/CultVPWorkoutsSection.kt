/*
 * Shows a workouts block from a CultVPWorkouts model. Assigning workouts puts header into the
 * section title view and title into the text view, hiding either when null. It also fills a
 * horizontal list whose item width follows the screen width, or hides the list when data is null
 * or empty. Views come from the layout inflated in the three-argument constructor, which the other
 * two constructors delegate to.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CultVpWorkoutsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPWorkouts
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.cult_vp_workouts_section_layout.view.*

class CultVPWorkoutsSection : RelativeLayout {

    var workouts: CultVPWorkouts? = null
        set(value) {
            // A null assignment returns before storing, so the last shown workouts remain.
            field = value ?: return
            field?.apply {
                if (header == null){
                    cultVpWorkoutsSectionTitleTV.gone()
                }else{
                    cultVpWorkoutsSectionTitleTV.visible()
                    cultVpWorkoutsSectionTitleTV.text = header
                }
                if (title == null){
                    cultVpWorkoutsSectionTextTV.gone()
                }else{
                    cultVpWorkoutsSectionTextTV.visible()
                    cultVpWorkoutsSectionTextTV.text = title
                }
                if (data.isNullOrEmpty()){
                    cultVPWorkoutsRV.gone()
                }else{
                    cultVPWorkoutsRV.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
                    // Casting context to Activity requires an Activity context. On a 1080 px wide
                    // screen each item is 1080 / 2.6 = 415 px wide, so about two and a half items
                    // fit per screen.
                    val width = Utils.getScreenWidth(context as Activity)
                    cultVpWorkoutsAdapter.width = (width/2.6).toInt()
                    cultVPWorkoutsRV.adapter = cultVpWorkoutsAdapter
                    cultVpWorkoutsAdapter.submitList(data)
                    // Shown again in case an earlier empty model hid it.
                    cultVPWorkoutsRV.visible()
                }

            }
        }

    private val cultVpWorkoutsAdapter by lazy { CultVpWorkoutsAdapter() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        LayoutInflater.from(context)
                .inflate(R.layout.cult_vp_workouts_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
}
