/*
 * Shows a testimonials block: a header built from styled title parts and a swipeable pager with
 * one fragment per testimonial. All the work happens when testimonials is assigned, and it builds
 * the pager through childFragmentManager, so that property must be set first. A null assignment is
 * ignored and keeps the previous value and views. The three constructors funnel into one that
 * inflates the layout into this view.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.FitternityFragmentAdapter
import com.talrolio.fitternity.adapters.passes.PassTabTestimonialsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.hometab.Testimonials

import kotlinx.android.synthetic.main.testimonials_section_layout.view.*

class PassTabTestimonialsSection : LinearLayout {

    var testimonials: Testimonials? = null
        set(value) {
            // A null value returns before any view is touched, so passing null never clears or
            // hides what is already shown.
            field = value ?: return

            if (value.title != null) {

                if (value.title!!.isNotEmpty()) {

                    // Header parts are joined as HTML; struck parts get their own font colour
                    var headerText = ""

                    // Parts are joined with no separator, except that a struck part with a colour
                    // gets a leading space. For example, parts "Hear" (strok false) and "members"
                    // (strok true, colour #f00) give "Hear <font color=#f00>members</font>". Parts
                    // whose text is null are skipped.
                    value.title!!.forEach { headline ->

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

                    testimonialsHeader.text = headerText.toHtml()
                    testimonialsHeader.visible()

                } else {
                    // An empty title list hides the header, just as a null one does below.
                    testimonialsHeader.gone()

                }

            } else {

                testimonialsHeader.gone()

            }

            // Missing data hides both the pager and its indicator and stops here.
            if (value.data == null) {
                genericPagerIndicator.gone()
                genericPager.gone()
                return
            }

            // An empty list returns without touching the pager, so whatever it showed before stays
            // visible.
            if (value.data!!.isEmpty()) return

            // The !! throws if childFragmentManager was not set before testimonials. A new adapter
            // is built on each assignment, so the clears act on the fresh instance.
            adapter = FitternityFragmentAdapter(childFragmentManager!!)
            adapter.titles.clear()
            adapter.fragments.clear()

            for (i in 0 until value.data!!.size) {
                val mTestimonialFragment = PassesTestimonialFragment()
                val bundle = Bundle()


                // Each fragment receives its own testimonial as a Parcelable under the key
                // "testimonial". No titles are added, so adapter.titles stays empty.
                bundle.putParcelable("testimonial", value.data!![i])
                mTestimonialFragment.arguments = bundle

                adapter.fragments.add(mTestimonialFragment)

            }

            genericPager.adapter = adapter
            // The indicator is bound after the pager has its adapter, so it can read the page
            // count.
            genericPagerIndicator.setViewPager(genericPager)
            genericPagerIndicator.visible()
            genericPager.visible()

        }

    private lateinit var adapter: FitternityFragmentAdapter

    // Must be assigned before testimonials; the setter dereferences it with !!.
    var childFragmentManager: FragmentManager? = null

    private val testimonialsAdapter by lazy { PassTabTestimonialsAdapter() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.testimonials_section_layout, this)

    }

}
