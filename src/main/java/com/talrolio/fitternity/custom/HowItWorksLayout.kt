/*
 * Inflates a titled "how it works" section and, when data is assigned, shows its items in a
 * vertical RecyclerView or hides the whole section. The header is optional, while a null value or
 * a null or empty item list hides it.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.HowItWorksAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.servicepage.DataItem
import com.talrolio.fitternity.models.payPerSession.servicepage.WhyLiveClass
import kotlinx.android.synthetic.main.how_it_works_layout.view.*

class HowItWorksLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        LinearLayout(context, attrs, defStyleAttr) {
    // Created lazily once and reused across assignments, so each new data set replaces the
    // adapter's list instead of building a new adapter.
    private val howItWorksAdapter by lazy {
        HowItWorksAdapter()
    }
    var data: WhyLiveClass? = null
        set(value) {
            field = value
            value?.let {
                value.data?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    // A null header leaves whatever title was shown before.
                    value.header?.let {
                        howItWorksTitle.text = it
                    }
                    howItWorksAdapter.data = this as ArrayList<DataItem>
                    // A fresh LinearLayoutManager is attached on every assignment; it lays items
                    // out vertically by default.
                    val linearLayoutManager = LinearLayoutManager(context)
                    howItWorksRecycler.layoutManager = linearLayoutManager
                    howItWorksRecycler.adapter = howItWorksAdapter
                    visible(howItWorksLayout)
                }?:run {
                    gone(howItWorksLayout)
                }
            }?:run {
                gone(howItWorksLayout)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.how_it_works_layout,this@HowItWorksLayout)
    }
}
