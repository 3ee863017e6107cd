/*
 * A RelativeLayout that shows an active pass in four views: an icon, a title, a text and a button
 * label. Setting `active` shows each view only when its field is present and hides it otherwise.
 * The text and button-label colors come from optional strings that are parsed as colors.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.DashboardOnePassActive
import kotlinx.android.synthetic.main.dashboard_one_pass_post_purchase_section_layout.view.*

class DashboardOnePassPostPurchaseSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
                defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    // This init block runs before any setter call, so the views exist when `active` is bound.
    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_one_pass_post_purchase_section_layout, this)
    }

    var active: DashboardOnePassActive? = null
    set(value) {
        // The elvis return ignores null, so the previous binding stays on screen.
        field = value ?: return
        active?.let {
            it.image?.let {
                dashboardOnePassActiveIcon.setImageURI(it)
                dashboardOnePassActiveIcon.visible()
            } ?:run {
                dashboardOnePassActiveIcon.gone()
            }
            it.title?.let {
                dashboardOnePassActiveTitleTV.text = it
                dashboardOnePassActiveTitleTV.visible()
            } ?:run {
                dashboardOnePassActiveTitleTV.gone()
            }

            it.text?.let {
                dashboardOnePassActiveTextTV.text = it
                // The color is applied only when text is present. Color.parseColor accepts forms
                // like "#RRGGBB" or "#AARRGGBB", for example "#80FFFFFF" for half-transparent
                // white, and throws IllegalArgumentException on other strings. When text_color is
                // absent, any color from an earlier binding remains.
                value.text_color?.let {
                    dashboardOnePassActiveTextTV.setTextColor(Color.parseColor(it))
                }
                dashboardOnePassActiveTextTV.visible()

            } ?:run {
                dashboardOnePassActiveTextTV.gone()
            }

            // The button label follows the same show-or-hide and color rules as the text, and no
            // click handler is set here.
            it.btn_text?.let {
                dashboardOnePassActiveBookBtnTV.text = it
                value.btn_text_color?.let {
                    dashboardOnePassActiveBookBtnTV.setTextColor(Color.parseColor(it))
                }
                dashboardOnePassActiveBookBtnTV.visible()

            } ?:run {
                dashboardOnePassActiveBookBtnTV.gone()
            }
        }

    }
}
