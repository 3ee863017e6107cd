/*
 * Custom RelativeLayout that shows an optional description and an optional call-to-action button
 * from VPExploreData, styling the button from the CTA's text, text colour and background colour.
 * Tapping the button passes the CTA url, together with the action "explore", to exploreListener. A
 * null assignment is ignored.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VPExploreData
import kotlinx.android.synthetic.main.vp_explore_section_layout.view.*

class VPExploreSection : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.vp_explore_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    var data: VPExploreData? = null
        set(value) {
            value?.let {
                field = it
                if (field == null) return

                field?.let {
                    // Both views are hidden first and shown again only when their data is present,
                    // so a new model without text or cta clears what the previous one showed.
                    vpExploreDescTV.gone()
                    it.text?.let {
                        vpExploreDescTV.text = it
                        vpExploreDescTV.visible()
                    }

                    vpExploreBtn.gone()
                    it.cta?.let {
                        // If the CTA has no url, the tap does nothing. exploreListener is read
                        // when the tap happens, not when this click listener is set.
                        vpExploreBtn.setOnClickListener { view ->
                            it.url?.let {
                                url -> exploreListener(url,"explore")
                            }
                        }
                        // A missing text, text_color or bg_color leaves the button with whatever
                        // it had before.
                        it.text?.let {
                            vpExploreBtn.text = it
                        }
                        it.text_color?.let {
                            vpExploreBtn.setTextColor(Color.parseColor(it))
                        }
                        it.bg_color?.let {
                            vpExploreBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(it)))
                        }
                        vpExploreBtn.visible()
                    }
                }
            }

        }

    var exploreListener: (url: String, action: String) -> Unit = { _, _ ->

    }

}
