/*
 * Custom LinearLayout section that inflates its own layout and fills it whenever data is assigned.
 * It shows a header built from text segments, an optional header image, a vertical list fed to one
 * lazily created adapter, and an info icon. All rendering happens in the data setter, which reads
 * showInfoButton at that moment, so the flag must be set before data; changing it later has no
 * effect until data is assigned again.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.WhyOnePassAwesomeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.home.onepasspre.WhyOnePassAwesome
import com.facebook.drawee.view.SimpleDraweeView

class WhyOnePassAwesomeSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: WhyOnePassAwesome? = null
        set(value) {
            // Null is ignored, leaving the earlier content shown.
            if(value == null) return
            field = value
            value?.let { whyOnePassAwesome ->
                whyOnePassAwesome.header?.takeIf{it.isNotEmpty()}?.run{
                    // Highlighted parts with a colour become an HTML font tag
                    val headerText = with(StringBuilder()){
                        // Segments with null text are skipped, and stroked segments with a colour
                        // are wrapped in a font tag with a leading space. All other segments are
                        // appended as they are.
                        this@run.forEach{ header ->
                            header.text?.let { headerTxt ->
                                if (header.stroke == true) {
                                    header.color?.run {
                                        append(" <font color=${this}>${headerTxt}</font>")
                                    } ?: append(headerTxt)
                                } else {
                                    append(headerTxt)
                                }
                            }
                        }
                        toString()
                    }

                    findViewById<RalewayMediumNew>(R.id.whyOnePassAwesomeTitle).setText(toHtml(headerText))
                }
                // When the mobile header image URL is present, the image view is shown and loaded
                // with it; when it is null, the view is hidden. An empty string still counts as
                // present.
                whyOnePassAwesome.header_img_mobile?.run{
                    findViewById<SimpleDraweeView>(R.id.whyOnePassAwesomeHeaderImg).visible()
                    // Returns the URL so the following let receives it rather than the result of
                    // visible().
                    this
                }?.let {
                    findViewById<SimpleDraweeView>(R.id.whyOnePassAwesomeHeaderImg).setImageURI(it)
                } ?: findViewById<SimpleDraweeView>(R.id.whyOnePassAwesomeHeaderImg).gone()

                // A null or empty list skips the update, so any earlier rows remain.
                whyOnePassAwesome.data?.takeIf { it.isNullOrEmpty().not() }?.run {
                    findViewById<RecyclerView>(R.id.whyOnePassAwesomeRV).run {
                        layoutManager = LinearLayoutManager(context)
                        adapter = whyOnePassAwesomeAdapter
                    }
                    whyOnePassAwesomeAdapter.submitList(this)
                }

                if (showInfoButton) {
                    // The click lambda reads infoListener at tap time, so a listener assigned
                    // after data still takes effect.
                    findViewById<ImageView>(R.id.whyPassAwesomeInfoIV).setOnClickListener {
                        infoListener.invoke()
                    }
                    findViewById<ImageView>(R.id.whyPassAwesomeInfoIV).visible()
                } else {
                    findViewById<ImageView>(R.id.whyPassAwesomeInfoIV).gone()
                }
            }
        }
    var showInfoButton: Boolean = false
    var infoListener: () -> Unit = {}

    private val whyOnePassAwesomeAdapter by lazy{ WhyOnePassAwesomeAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.why_one_pass_awesome_section_layout, this)
    }

}
