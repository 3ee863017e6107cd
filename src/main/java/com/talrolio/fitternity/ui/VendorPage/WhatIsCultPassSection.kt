/*
 * Custom RelativeLayout section that renders a WhatisCultPassModel as a title, a sub-title,
 * HTML-formatted info text and a list of points. Assigning data is the only entry point: the
 * setter ignores null, then shows each part whose field is non-null and hides the rest. The points
 * go through a PointToNoteListAdapter, which is given a fixed pointer size and colours before it
 * is attached and fed the list.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayBoldNew
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.vendor.WhatisCultPassModel

class WhatIsCultPassSection (context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr){

    /**
     * Created on first use and kept for the life of the view, so assigning data again reuses it
     * and replaces its list through submitList.
     */
    private val pointsAdapter by lazy {
        PointToNoteListAdapter()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // attachToRoot is true, so the inflated children become direct children of this layout and
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.what_is_cult_pass_section_layout, this, true)
    }

    var data: WhatisCultPassModel? = null
        set(value) {
            // Assigning null is ignored, so the previous value and the views it bound stay on
            // screen.
            value ?: return
            field = value
            value.let{ data->
                if (data != null) {
                    // titlw is the model's field name and is used as it stands; a null value hides
                    // the title view.
                    data.titlw?.let{
                        findViewById<RalewayBoldNew>(R.id.whatIsCultpassTitleTV).text = it
                        findViewById<RalewayBoldNew>(R.id.whatIsCultpassTitleTV).visible()
                    } ?: kotlin.run {
                        findViewById<RalewayBoldNew>(R.id.whatIsCultpassTitleTV).gone()
                    }

                    // subTitle is shown in the header text view, not in the title view.
                    data.subTitle?.let{
                        findViewById<RalewayBoldNew>(R.id.whatIsCultpassHeaderTV).text = it
                        findViewById<RalewayBoldNew>(R.id.whatIsCultpassHeaderTV).visible()
                    } ?: kotlin.run {
                        findViewById<RalewayBoldNew>(R.id.whatIsCultpassHeaderTV).gone()
                    }

                    // Only info is passed through toHtml, so markup is rendered there, while the
                    // title and sub-title show their strings unchanged.
                    data.info?.let{
                        findViewById<RobotoRegular>(R.id.whatIsCultpassSubTextTV).text = it.toHtml()
                        findViewById<RobotoRegular>(R.id.whatIsCultpassSubTextTV).visible()
                    } ?: kotlin.run {
                        findViewById<RobotoRegular>(R.id.whatIsCultpassSubTextTV).gone()
                    }
                    // A non-null but empty list still makes the RecyclerView visible; only a null
                    // list hides it.
                    data.data?.let{
                        findViewById<RecyclerView>(R.id.whatIsCultPassPointsRV).layoutManager = LinearLayoutManager(context)
                        // The styling is set before the adapter is attached and the list is
                        // submitted, so the first rows are already drawn with these values.
                        pointsAdapter.pointerSize = 14
                        pointsAdapter.textColorString = "#4d4d4d"
                        pointsAdapter.pointerColorString = "#707070"
                        findViewById<RecyclerView>(R.id.whatIsCultPassPointsRV).adapter = pointsAdapter
                        pointsAdapter.submitList(it)
                        findViewById<RecyclerView>(R.id.whatIsCultPassPointsRV).visible()
                    } ?: kotlin.run {
                        findViewById<RecyclerView>(R.id.whatIsCultPassPointsRV).gone()
                    }
                }
            }

        }
}
