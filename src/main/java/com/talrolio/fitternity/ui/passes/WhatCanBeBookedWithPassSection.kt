/*
 * Custom LinearLayout section that inflates its own layout and fills it whenever data is assigned.
 * It shows a header built from text segments and a horizontal list of bookable items, fed to one
 * lazily created adapter. The data setter does all the rendering and reads screenwidth only at
 * that moment, so screenwidth must be set before data.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.WhatCanBookPassAdapter
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.passes.hometab.WhatCanIBook

class WhatCanBeBookedWithPassSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    var screenwidth: Int = 0

    var data: WhatCanIBook? = null
        set(value) {
            // Null is ignored, so the previous data and views stay as they were.
            if(value == null) return
            field = value
            value?.let { whatCanIBook ->

                whatCanIBook.header?.takeIf{it.isNotEmpty()}?.run{
                    // Highlighted parts with a colour become an HTML font tag
                    val headerText = with(StringBuilder()){
                        // Segments with null text are skipped, and a stroked segment with a colour
                        // gets a leading space. For example, "Book " plain followed by "anything"
                        // stroked with #f00 gives "Book  <font color=#f00>anything</font>".
                        this@run.forEach{ header ->
                            header.text?.let { textHeader ->
                                if (header.stroke == true) {
                                    header.color?.let{color ->
                                        append(" <font color=${color}>${textHeader}</font>")
                                    } ?: append(textHeader)
                                } else {
                                    append(textHeader)
                                }
                            }
                        }
                        toString()
                    }
                    findViewById<RalewayMediumNew>(R.id.whatCanBuyViaFitterHeader).setText(toHtml(headerText))
                }

                // A null or empty list leaves the RecyclerView untouched, so any earlier items
                // remain shown.
                whatCanIBook.data?.takeIf{it.isNotEmpty()}?.run{
                    whatCanIBookListAdapter.width = screenwidth
                    findViewById<RecyclerView>(R.id.whatCanBuyViaFitterRV).run {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = whatCanIBookListAdapter
                    }
                    whatCanIBookListAdapter.submitList(this)
                }
            }
        }

    /**
     * Created on the first assignment of non-empty data and reused afterwards, so each later
     * submitList replaces the earlier list in the same adapter.
     */
    private val whatCanIBookListAdapter by lazy { WhatCanBookPassAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.what_can_be_booked_with_pass_layout, this)
    }

}
