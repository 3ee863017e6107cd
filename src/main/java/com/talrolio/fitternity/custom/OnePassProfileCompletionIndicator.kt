/*
 * Shows a progress fraction both as text and as a progress bar. Setting either max or progress
 * rewrites all three view values, so the text and the bar stay in step whatever order the two are
 * set in.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import kotlinx.android.synthetic.main.one_pass_completion_layout.view.*

class OnePassProfileCompletionIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var max: Int = 3
        set(value) {
            field = value
            setValues()
        }

    var progress: Int = 0
        set(value) {
            field = value
            setValues()
        }

    private fun setValues() {
        // For progress 2 and max 3 the text reads 2/3; no bounds are checked here.
        valuesText.text = "$progress/$max"
        progressBar.max = max
        progressBar.progress = progress
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.one_pass_completion_layout, this)
    }
}
