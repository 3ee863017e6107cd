/*
 * A RelativeLayout that inflates an amenities section and fills it from a CultVPAmenitiesModel
 * assigned to data. Each assignment first hides every sub-view. It then shows only the parts whose
 * model fields are present and non-empty: header and title text, a two-column grid of primary
 * amenities, chips for secondary amenities, a styled button and an info text. fragmentManager must
 * be set before the button is tapped, because a tap opens a bottom sheet with the full amenities
 * list and then calls allAmenitiesListener.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.AmenitiesDetailBottomSheetDialog
import com.talrolio.fitternity.adapters.vendorpage.CultVpAmenitiesAdapter
import com.talrolio.fitternity.adapters.vendorpage.VPSecondaryAmenitiesAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.AmenitiesWIthTitleModel
import com.talrolio.fitternity.models.vendor.CultVPAmenitiesModel
import com.plumillonforge.android.chipview.Chip
import com.plumillonforge.android.chipview.ChipViewAdapter
import kotlinx.android.synthetic.main.cult_vp_ammenities_section_layout.view.*

class CultVPAmmenitiesSecton: RelativeLayout {

    var data: CultVPAmenitiesModel? = null
        set(value) {
            // A null assignment returns before storing, so the previous model and views stay as
            // they were.
            value?:return
            field = value
            value?.let{

                // Each view is hidden before it is checked, so a part shown for an earlier model
                // disappears when the new model lacks that field.
                cultVpAmmenitiesTitleTV.gone()

                value.header?.let{//title

                    cultVpAmmenitiesTitleTV.text = it
                    cultVpAmmenitiesTitleTV.visible()
                }

                cultVpAmmenitiesSubTitleTV.gone()
                value.title?.let{//title

                    cultVpAmmenitiesSubTitleTV.text = it
                    cultVpAmmenitiesSubTitleTV.visible()
                }

                cultVpAmmenitiesPrimaryRV.gone()
                value.primaryAmenities?.let{ primaryAmenities ->

                    if(primaryAmenities.isNotEmpty()) {
                        // The layout manager and adapter are reattached on every assignment. The
                        // lazy adapter is shared across assignments, so submitList replaces the
                        // earlier items.
                        cultVpAmmenitiesPrimaryRV.layoutManager =
                                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        cultVpAmmenitiesPrimaryRV.adapter = cultVpAmenitiesAdapterPrimary
                        cultVpAmenitiesAdapterPrimary.submitList(primaryAmenities)

                        cultVpAmmenitiesPrimaryRV.visible()
                    }
                }

                cultVpAmmenitiesSecondaryList.gone()
                value.secondaryAmenities?.let{ secondaryAmenities ->

                    if(secondaryAmenities.isNotEmpty()) {
                        // Each secondary string becomes one Chip, in list order; three strings
                        // give three chips.
                        val secondaryList = ArrayList<Chip>()
                        for(str in secondaryAmenities) {

                            secondaryList.add(Chip{str})
                        }
                        cultVpAmmenitiesSecondaryList.adapter = cultVpAmenitiesAdapterSecondary as ChipViewAdapter
                        cultVpAmenitiesAdapterSecondary.setChipList(secondaryList)

                        cultVpAmmenitiesSecondaryList.visible()
                    }
                }

                viewAllAmenitiesBBtn.gone()
                value.button?.let { button ->

                    button.text?.let { text ->

                        viewAllAmenitiesBBtn.text = text
                    }

                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so color, border_color and info.color must be valid color strings
                    // such as "#FF0000".
                    button.color?.let { color ->

                        viewAllAmenitiesBBtn.setTextColor(Color.parseColor(color))
                    }

                    button.border_color?.let { border_color ->

                        viewAllAmenitiesBBtn.strokeColor = ColorStateList.valueOf(Color.parseColor(border_color))

                    }

                    // The click handler reads the value captured at this assignment. If
                    // allAmenitiesData is null, a tap does nothing and the callback is not fired.
                    viewAllAmenitiesBBtn.setOnClickListener {

                        value?.allAmenitiesData?.let{ allAmenitiesData ->

                            val bottomSheet = AmenitiesDetailBottomSheetDialog()
                            val args = Bundle()
                            args.putParcelableArrayList("allAmenitiesData", allAmenitiesData as ArrayList<AmenitiesWIthTitleModel>)
                            bottomSheet.allAmenitiesData = allAmenitiesData
                            // fragmentManager is lateinit, so a tap before it is assigned throws
                            // UninitializedPropertyAccessException.
                            bottomSheet.show(fragmentManager, "")

                            // The callback runs only after show has been requested, and only when
                            // amenity data exists.
                            allAmenitiesListener.invoke()
                        }
                    }

                    viewAllAmenitiesBBtn.visible()

                }

                cultVpAmenitiesAboutTV.gone()
                value?.info?.let{info ->

                    info.text?.let{ text ->

                        cultVpAmenitiesAboutTV.text = text
                        // The info view becomes visible only when info.text is present, and its
                        // color is applied only in that case.
                        cultVpAmenitiesAboutTV.visible()

                        info.color?.let{ color ->

                            cultVpAmenitiesAboutTV.setTextColor(Color.parseColor(color))
                        }
                    }
                }
            }
        }

    // Both adapters are created on first use, so they are not built until primary or secondary
    // amenities are first shown.
    private val cultVpAmenitiesAdapterPrimary: CultVpAmenitiesAdapter by lazy {CultVpAmenitiesAdapter()}
    private val cultVpAmenitiesAdapterSecondary: VPSecondaryAmenitiesAdapter by lazy {VPSecondaryAmenitiesAdapter(context)}

    // The default is a no-op, so callers need not set a listener.
    var allAmenitiesListener: () -> Unit = {}

    lateinit var fragmentManager: FragmentManager

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {

        // Inflating with this as the root attaches the layout's views directly to this view. The
        // synthetic view properties used by the data setter resolve only after this call.
        LayoutInflater.from(context).inflate(R.layout.cult_vp_ammenities_section_layout, this)
    }
}
