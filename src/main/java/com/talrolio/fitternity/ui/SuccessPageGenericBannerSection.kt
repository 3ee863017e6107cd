/*
 * Provides a reusable banner view that loads a campaign image and reports its redirection link
 * through `listener` when tapped. Setting `data` loads the image and installs the click handler,
 * while null assignments are ignored.
 */
package com.talrolio.fitternity.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.success.SuccessBannerCampaign
import com.google.android.material.card.MaterialCardView

class SuccessPageGenericBannerSection @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle : Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.success_page_generic_banner_layout, this)
    }

    /**
     * Read at click time rather than at bind time, so it can be assigned before or after `data`;
     * by default a tap does nothing.
     */
    var listener: (String) -> Unit = { }
    var data: SuccessBannerCampaign? = null
        set(value) {
            if(value == null) {
                return
            }

            field = value
            value.offerImgUrl?.let {
                Glide.with(context).load(it).into(findViewById<ImageView>(R.id.successBannerIV))
            }

            // The handler is replaced on each assignment, and a null redirection link makes the
            // tap do nothing.
            findViewById<MaterialCardView>(R.id.successBannerImageCV).setOnClickListener {
                value.redirectionLink?.let {
                    listener(it)
                }
            }
        }
}
