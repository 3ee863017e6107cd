/*
 * Renders a "things to know" block: an HTML header joined from title parts and a vertical list of
 * items. Rendering happens in the data setter, which reads passType, so passType has to be set
 * before data for it to reach the adapter. Assigning null is ignored and leaves the current views
 * as they are.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.ThingsToKnowAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.onepasspre.ThingsToKnow

import kotlinx.android.synthetic.main.things_to_know_layout.view.*

class ThingsToKnowSection : LinearLayout {

    // Read only inside the data setter; changing it afterwards does not reach the adapter until
    // data is assigned again.
    var passType: String? = null

    var data: ThingsToKnow? = null
        set(value) {
            // Null returns at once, keeping the previous value and views.
            field = value ?: return

            if (value.header != null) {

                if (value.header!!.isNotEmpty()) {

                    // Header parts are joined as HTML; struck parts get their own font colour
                    var headerText = ""

                    // Plain parts are appended with no separator, while a struck part with a
                    // colour is prefixed with a space and wrapped in a font tag, e.g. "Know" +
                    // struck "this" in #0a0 gives "Know <font color=#0a0>this</font>".
                    value.header!!.forEach { headline ->

                        if (headline?.text != null) {

                            if (headline.strok != null) {
                                if (headline.strok!!) {
                                    if (headline.strokColor != null) {
                                        headerText += " <font color=${headline.strokColor}>${headline.text}</font>"

                                    } else {
                                        headerText += headline.text
                                    }
                                } else {
                                    headerText += headline.text
                                }
                            } else {

                                headerText += headline.text
                            }
                        }

                    }

                    thingsToKnowHeader.text = headerText.toHtml()
                    thingsToKnowHeader.visible()

                } else {
                    thingsToKnowHeader.gone()

                }

            } else {

                thingsToKnowHeader.gone()

            }

            // Only a non-empty list shows the RecyclerView; null or empty hides it.
            if (value.data != null && value.data!!.isNotEmpty()) {
                thingsToknowDataRV.visible()

                thingsToknowDataRV.layoutManager = LinearLayoutManager(thingsToknowDataRV.context)
                // A null passType leaves whatever the shared lazy adapter already held from an
                // earlier assignment.
                if (passType != null)
                    thingsToKnowAdapter.passType = passType!!
                thingsToknowDataRV.adapter = thingsToKnowAdapter
                // The same adapter instance is reused across assignments, and each call replaces
                // the list it shows.
                thingsToKnowAdapter.submitList(value.data!!)

            } else {
                thingsToknowDataRV.gone()
            }


        }

    private val thingsToKnowAdapter by lazy { ThingsToKnowAdapter() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.things_to_know_layout, this)

    }

}
