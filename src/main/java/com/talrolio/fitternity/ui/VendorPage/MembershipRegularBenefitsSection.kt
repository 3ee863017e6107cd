/*
 * Custom LinearLayout that binds a MembershipRegularBenefits value to a card: an HTML-rendered
 * header, optional text and background colors, and a list of benefit points shown through one
 * shared adapter. Assigning data does all the binding, and a null assignment is ignored.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import kotlinx.android.synthetic.main.membership_regular_benefits_section_layout.view.*

class MembershipRegularBenefitsSection : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.membership_regular_benefits_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)


    var data: MembershipRegularBenefits? = null
        set(value) {
            value ?: return
            field = value
            value?.apply {
                header?.let {
                    memRegularBenefitsTitleTV.text = it.toHtml()
                    memRegularBenefitsTitleTV.visible()
                } ?: memRegularBenefitsTitleTV.gone()
                // textColor and bgColor are applied only when present, so a null leaves whatever
                // color the view already had; both go through Color.parseColor, which throws on an
                // unparseable string.
                textColor?.let { memRegularBenefitsTitleTV.setTextColor(Color.parseColor(it)) }
                bgColor?.let { memRegularBenefitsCV.setCardBackgroundColor(Color.parseColor(it)) }
                benefits?.let {
                    // An empty or null benefits list hides the list rather than showing an empty
                    // one.
                    if (it.isNotEmpty()) {
                        memRegularBenefitsRV.layoutManager = LinearLayoutManager(context)
                        memRegularBenefitsRV.adapter = pointsToNoteListAdapter
                        pointsToNoteListAdapter.pointerSize = 14
                        // The same textColor string drives the header, the point text and the
                        // pointers.
                        textColor?.let {
                            pointsToNoteListAdapter.textColorString = it
                            pointsToNoteListAdapter.pointerColorString = it
                        }
                        pointsToNoteListAdapter.submitList(it)
                        memRegularBenefitsRV.visible()
                    } else {
                        memRegularBenefitsRV.gone()
                    }
                } ?: memRegularBenefitsRV.gone()
            }
        }

    // Created on the first non-empty benefits list and reused on later assignments, so every
    // rebind feeds the same adapter instance.
    private val pointsToNoteListAdapter: PointToNoteListAdapter by lazy {
        PointToNoteListAdapter()
    }
}
