/*
 * Custom RelativeLayout that inflates the order summary layout and fills it from a
 * MembershipSummaryInfo. setSummary stores the model and applies the background colour. It then
 * shows the regular and special prices and builds a title plus a combined HTML body from the
 * summary text entries. A null model is ignored and leaves the current display untouched.
 */
package com.talrolio.fitternity.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import android.widget.RelativeLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.MembershipSummaryInfo
import com.talrolio.fitternity.models.vendor.MembershipSummaryInfoText
import kotlinx.android.synthetic.main.order_buying_summary_layout.view.*

//This class is used in order summary buying screen
class BookingOrderSummarySection : RelativeLayout {
    // @JvmOverloads generates the one- and two-argument constructors used from Java and XML
    // inflation, both delegating with defStyle 0.
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.order_buying_summary_layout, this)
    }

    fun getSummary(): MembershipSummaryInfo? {
        return summary
    }

    fun setSummary(value: MembershipSummaryInfo?) {
        if(value == null)
            return
        summary = value
        if (value != null) {
            val bgColor = value.bg_color
            if (bgColor != null) {
                // bg_color must be a format Color.parseColor accepts, such as "#FFFFFF"; otherwise
                // it throws IllegalArgumentException.
                bookingOrderSummaryMainLayout.setBackgroundColor(Color.parseColor(bgColor))
            }

            //Setting price

            when {
                value.price != null -> {
                    orderSummaryStrickedPriceTV.setText(value.price)
                    orderSummaryStrickedPriceTV.setTextColor(ContextCompat.getColor(context, R.color.raisin_black))
                    orderSummaryPriceTV.gone()
                    // The special price is shown only when it is non-empty and differs from price
                    // ignoring case, and then the regular price turns grey and is struck through.
                    // For example, price "2000" with special "1500" shows 2000 struck through next
                    // to 1500, while special "2000" shows 2000 alone.
                    if (value.special_price != null && value.special_price!!.isNotEmpty()&& !value.special_price!!.equals(value.price, ignoreCase = true)) {
                        orderSummaryPriceTV.setText(value.special_price)
                        orderSummaryStrickedPriceTV.setTextColor(ContextCompat.getColor(context, R.color.mat_grey))
                        orderSummaryStrickedPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        orderSummaryPriceTV.visible()
                    }
                    orderSummaryStrickedPriceTV.visible()
                }
                else -> orderSummaryStrickedPriceTV.gone()
            }


            val summaryListInfo: List<MembershipSummaryInfoText>? = value.summary
            if (summaryListInfo != null) {
                if (summaryListInfo.isNotEmpty()) {
                    var mergedStr = ""

                    // Entry 0 goes to the title view, and later entries are joined into one HTML
                    // string for the body. Entries with null text are skipped, so a null first
                    // entry leaves the title unchanged but still made visible.
                    for (i in summaryListInfo.indices) {
                        if (summaryListInfo[i].text == null)
                            continue

                        if (summaryListInfo[i].text_color != null) {
                            if(summaryListInfo[i].is_bold==true) {
                                // With a colour, entry 1 starts mergedStr and later entries append
                                // on a new line via <br>; bold entries use <bold>, others <small>.
                                // For [A bold #000, B #333, C uncoloured] the body becomes <font
                                // color=#333><small>B</small></font> C.
                                if(i==0)orderSummaryTitleTV.setText(("<font color=" + summaryListInfo[0].text_color + "><bold>" + summaryListInfo[0].text + "</bold></font>").toHtml())
                                else if (i == 1) mergedStr = "<font color=" + summaryListInfo[1].text_color + "><bold>" + summaryListInfo[1].text + "</bold></font>"
                                else    mergedStr += "<br><font color=" + summaryListInfo[i].text_color + "><bold>" + summaryListInfo[i].text + "</bold></font></br>"
                            } else{
                                if(i==0)orderSummaryTitleTV.setText(("<font color=" + summaryListInfo[0].text_color + ">" + summaryListInfo[0].text + "</font>").toHtml())
                                else if (i == 1) mergedStr = "<font color=" + summaryListInfo[1].text_color + "><small>" + summaryListInfo[1].text + "</small></font>"
                                else    mergedStr += "<br><font color=" + summaryListInfo[i].text_color + "><small>" + summaryListInfo[i].text + "</small></font></br>"
                            }
                        } else {
                            // Without a colour the text is used raw: the title takes it as is, and
                            // body entries are appended after a single space.
                            if(i==0)
                                orderSummaryTitleTV.setText(summaryListInfo[0].text)
                            else{
                                mergedStr += " " + summaryListInfo[i].text

                            }
                        }
                    }
                    orderSummaryVendorMemTextTV.setText(mergedStr.toHtml())
                    orderSummaryVendorMemTextTV.visible()
                    orderSummaryTitleTV.visible()
                } else {
                    orderSummaryVendorMemTextTV.gone()
                    orderSummaryTitleTV.gone()
                }
            } else {
                orderSummaryVendorMemTextTV.gone()
                orderSummaryTitleTV.gone()
            }
        }
    }

    private var summary: MembershipSummaryInfo? = null
}
