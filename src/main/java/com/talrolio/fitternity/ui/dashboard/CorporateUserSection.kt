/*
 * Shows a corporate-user banner whose image, title, text and colours come from the CorporateUser
 * assigned to userData. Each optional field either fills and shows its view or hides it. A tap on
 * the banner hands that item's details to listener.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.CorporateUser
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopupObject

class CorporateUserSection @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        val inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.corporate_user_layout, this)
    }
    var listener:(VendorPagRatecardCashbackPopupObject)->Unit = {}
    var userData: CorporateUser? = null
        set(value) {
            // A null assignment is ignored and leaves the previous content on screen.
            value?: return
            field = value
            value.image?.let {
                findViewById<ImageView>(R.id.imageIV).visible()
                Glide.with(context).load(it).into(findViewById<ImageView>(R.id.imageIV))
            } ?: run {
                findViewById<ImageView>(R.id.imageIV).gone()
            }

            value.title?.let {
                findViewById<RalewayMediumNew>(R.id.titleTV).text = it
                findViewById<RalewayMediumNew>(R.id.titleTV).visible()
            } ?: run {
                findViewById<RalewayMediumNew>(R.id.titleTV).gone()
            }

            value.text?.let {
                findViewById<RalewayRegularNew>(R.id.textTV).text = it
                findViewById<RalewayRegularNew>(R.id.textTV).visible()
            } ?: run {
                findViewById<RalewayRegularNew>(R.id.textTV).gone()
            }

            // Colour strings must be in a form Color.parseColor accepts, such as #RRGGBB; one
            // colour is applied to both title and body text.
            value.text_color?.let {
                findViewById<RalewayMediumNew>(R.id.titleTV).setTextColor(ColorStateList.valueOf(Color.parseColor(it)))
                findViewById<RalewayRegularNew>(R.id.textTV).setTextColor(ColorStateList.valueOf(Color.parseColor(it)))
            }

            // Without bg_color, or text_color above, the colours left by a previous assignment or
            // by the layout stay in place.
            value.bg_color?.let {
                findViewById<RelativeLayout>(R.id.corporateSectionParent).setBackgroundColor(Color.parseColor(it))
            }


            // The handler reads listener at tap time, so listener may be set after userData; taps
            // do nothing when details is null.
            findViewById<RelativeLayout>(R.id.corporateSectionParent).setOnClickListener {
                value.details?.let {
                    listener(it)
                }
            }
        }
}
