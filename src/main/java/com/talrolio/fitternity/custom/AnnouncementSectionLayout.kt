/*
 * Inflates an announcement banner and fills it whenever announcementSectionData is assigned: HTML
 * text, an optional image loaded through Ion, colours and an optional close icon. isCloseBtnNeeded
 * is read inside that setter, so it must be set before the data for the close icon to appear.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.Announcements
import com.koushikdutta.ion.Ion
import kotlinx.android.synthetic.main.announcement_section_layout.view.*

class AnnouncementSectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        LinearLayout(context, attrs, defStyleAttr) {

    // A null value, blank text or a null colour leaves the matching views exactly as they were
    // before the assignment.
    var announcementSectionData: Announcements? = null
        set(value) {
            field = value
            value?.let {
                it.text?.takeIf { text -> text.isNotBlank() }?.let { text ->
                    textTV.text = toHtml(text)
                }
                it.image?.takeIf { image -> image.isNotBlank() }?.let {
                    visible(imageIV)
                    Ion.with(imageIV).load(it)
                }?:run {
                    gone(imageIV)
                }
                it.bgColor?.let {
                    try {
                        // parseColor throws IllegalArgumentException on an unreadable colour
                        // string; the catch leaves the previous background in place.
                        mainLayout.setBackgroundColor(android.graphics.Color.parseColor(it))
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                it.textColor?.let {
                    try {
                        textTV.setTextColor(android.graphics.Color.parseColor(it))
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                takeIf { isCloseBtnNeeded }?.run {
                        visible(closeIV)
                        // The listener property is read at click time, so reassigning
                        // closeButtonListener later still takes effect; it is always called with
                        // true.
                        closeIV.setOnClickListener{
                            closeButtonListener.invoke(true)
                        }
                }?:run {
                    gone(closeIV)
                }
            }
        }
    var closeButtonListener:(isClose: Boolean) -> Unit = {}
    var isCloseBtnNeeded = false

    init {
        LayoutInflater.from(context).inflate(R.layout.announcement_section_layout,this@AnnouncementSectionLayout)
    }
}
