/*
 * Custom RelativeLayout that inflates the unlimited-access layout into itself and fills it from
 * the CultVPHowItWorks assigned to unlimitedAccess. All view updates happen in that setter: the
 * title goes to both the header and footer text views, and the data list feeds a lazily created
 * CultVpHowItWorksAdapter on the RecyclerView.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CultVpHowItWorksAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPHowItWorks
import kotlinx.android.synthetic.main.cult_vp_unlimited_access_section_layout.view.*

class CultVpAccessSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Assigning null is ignored, so the previous value and its views stay as they were. The
    // initializer null writes the backing field without running the setter.
    var unlimitedAccess: CultVPHowItWorks? = null
        set(value) {
            value ?: return
            field = value
            value ?: return

            // Header and footer always share the same text and visibility: both show the title, or
            // both are gone when it is null.
            value.title?.let { title ->
                cultVpAccessHeaderTV.setText(title)
                cultVpAccessFooterTV.setText(title)
                cultVpAccessFooterTV.visible()
                cultVpAccessHeaderTV.visible()
            } ?: run {
                cultVpAccessFooterTV.gone()
                cultVpAccessHeaderTV.gone()
            }

            // A null or empty list hides the RecyclerView. A non-empty one sets the layout manager
            // and adapter again on each assignment, then submits the new list.
            value.data?.let { data ->
                if(data.isNotEmpty()) {
                    cultVPAccessRV.layoutManager = LinearLayoutManager(context)
                    with(cultVpHowItWorksAdapter) {
                        isHowItWorks = false
                    }
                    cultVPAccessRV.adapter = cultVpHowItWorksAdapter
                    cultVpHowItWorksAdapter.submitList(data)
                    cultVPAccessRV.visible()
                } else {
                    cultVPAccessRV.gone()
                }
            } ?: run {
                cultVPAccessRV.gone()
            }
        }

    private val cultVpHowItWorksAdapter: CultVpHowItWorksAdapter by lazy {
        CultVpHowItWorksAdapter()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.cult_vp_unlimited_access_section_layout,this)
    }

}
