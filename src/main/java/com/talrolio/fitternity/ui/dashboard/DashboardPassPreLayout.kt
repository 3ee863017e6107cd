/*
 * Shows a pre-purchase pass card, inflated from its own layout and filled in whenever onePassPre
 * is assigned. The setter checks each optional field of the model and of its passes object. When
 * the field is present it sets the text or image and shows the view, and when it is null it hides
 * the view, so no view keeps content for a missing field. Clicks on the button and on the card go
 * out through passExploreListener, with true for the button and false for the card, along with the
 * pass type.
 */
package com.talrolio.fitternity.ui.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.onepasspre.OnepassPre
import kotlinx.android.synthetic.main.dashboard_pass_pre_purchase_layout.view.*

@SuppressLint("SetTextI18n")
class DashboardPassPreLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // This attaches the layout's children directly to this LinearLayout, which is where the
        // synthetic view properties used by the setter find them.
        LayoutInflater.from(context).inflate(R.layout.dashboard_pass_pre_purchase_layout, this)
    }

    // The no-op defaults let the card be bound before a host sets the callbacks. The click lambdas
    // read this property at click time, so a listener assigned after onePassPre is still the one
    // that gets called.
    var passExploreListener:(Boolean, String?) -> Unit = { _, _ -> }
    var campaignListener:(String) -> Unit = { _ -> }

    var sessionType = ""
    var eventSource = ""

    var onePassPre: OnepassPre? = null
        set(value) {
            field = value
            // A null model is stored, but every view is left as it was.
            if(value != null){

                if(value.headerImg != null){
                    onePassPreHeaderIV.setImageURI(value.headerImg)
                    onePassPreHeaderIV.visible()
                } else onePassPreHeaderIV.gone()


                if(value.buttonText != null){
                    onePassPreKnowMoreTV.text = value.buttonText
                    onePassPreKnowMoreTV.setOnClickListener { passExploreListener(true, value.passes?.onepassType) }
                    onePassPreKnowMoreTV.visible()
                } else onePassPreKnowMoreTV.gone()



                if(value.passes?.image != null){
                    onePassPreCardIV.setImageURI(value.passes.image)
                    onePassPreCardIV.visible()
                    onePassPreCardCV.setOnClickListener { passExploreListener(false, value.passes.onepassType) }
                } else {
                    onePassPreCardIV.gone()
                    // Clearing the listener stops a click handler from an earlier binding that had
                    // an image from firing for a pass that has none.
                    onePassPreCardCV.setOnClickListener(null)
                }



                // The title is shown only when both halves exist; if either is missing, the whole
                // header view is hidden.
                if(value.passes?.header1 != null && value.passes.header2 != null){
                    if(value.passes.header1Color != null){
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse. This color applies to the whole title, while header2Color below
                        // overrides only the second part.
                        onePassPreCardHeaderTV.setTextColor(Color.parseColor(value.passes.header1Color))
                    }

                    if(value.passes.header2Color != null) {
                        // For example, "One" + "Pass" with "#FF0000" gives "One <font
                        // color=#FF0000>Pass</font>", which renders the second word red. Without
                        // header2Color both parts are shown as plain text.
                        val title =
                            value.passes.header1 + " <font color=${value.passes.header2Color}>" + value.passes.header2 + "</font>"
                        onePassPreCardHeaderTV.setText(title.toHtml(), TextView.BufferType.SPANNABLE)
                    } else {
                        onePassPreCardHeaderTV.text = value.passes.header1 + " " + value.passes.header2
                    }

                    onePassPreCardHeaderTV.visible()
                } else onePassPreCardHeaderTV.gone()


                if(value.passes?.descHeader != null){
                    onePassPreCardServiceTV.text = value.passes.descHeader
                    onePassPreCardServiceTV.visible()
                } else onePassPreCardServiceTV.gone()


                if(value.passes?.subheader != null){
                    onePassPreCardAccessTV.text = value.passes.subheader
                    onePassPreCardAccessTV.visible()
                } else onePassPreCardAccessTV.gone()


                if(value.passes?.description != null){
                    onePassPreDescTV.text = value.passes.description
                    onePassPreDescTV.visible()
                } else onePassPreDescTV.gone()


                if(value.passes?.subtitle != null){
                    onePassPreFlexiMembershipTV.text = value.passes.subtitle
                    onePassPreFlexiMembershipTV.visible()
                } else onePassPreFlexiMembershipTV.gone()
            }
        }
}
