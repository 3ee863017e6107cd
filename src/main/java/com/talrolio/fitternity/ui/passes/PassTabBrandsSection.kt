/*
 * Fills the things_to_know layout from a Brands value. The title goes into the header, and the
 * brand list goes into a horizontal grid RecyclerView backed by one lazily created adapter. Each
 * view is hidden when its data is null, and the list is also hidden when empty. Assigning null is
 * ignored, so earlier content stays on screen.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.PassTabBrandsListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.home.onepasspre.Brands

class PassTabBrandsSection : LinearLayout {

    /**
     * Created on first use and reused by every later assignment, where submitList replaces its
     * list.
     */
    private val passTabBrandListAdapter by lazy { PassTabBrandsListAdapter() }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context,
            attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.things_to_know_layout, this)
    }

    var brands: Brands? = null
        set(value) {
            // A null value returns before field is set, so brands and the views keep their
            // previous state.
            value ?: return
            field = value
            value.title?.apply {
                findViewById<RalewayMediumNew>(R.id.thingsToKnowHeader).setText(this)
                findViewById<RalewayMediumNew>(R.id.thingsToKnowHeader).visible()
            } ?: findViewById<RalewayMediumNew>(R.id.thingsToKnowHeader).gone()
            value.barndsList?.let { brandList ->
                if (brandList.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.thingsToknowDataRV).apply {
                        visible()
                        // More than seven brands lay out in two horizontal rows; eight brands
                        // become two rows of four columns. Seven or fewer sit in a single row.
                        layoutManager = if (brandList.size > 7) GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL,
                                false)
                        else GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL,
                                false)
                        adapter = passTabBrandListAdapter
                    }
                    passTabBrandListAdapter.submitList(brandList)

                } else {
                    findViewById<RecyclerView>(R.id.thingsToknowDataRV).gone()
                }

            } ?: findViewById<RecyclerView>(R.id.thingsToknowDataRV).gone()

        }
}
