/*
 * Shows one testimonial page: onViewCreated reads the "testimonial" TestimonialItem from the
 * arguments and binds its image and three texts to the inflated layout.
 */
package com.talrolio.fitternity.ui.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.models.passes.hometab.TestimonialItem
import com.talrolio.fitternity.ui.BaseFragment

/**
 * One page of the OnePass testimonials pager: the "testimonial" item's picture, words, name and
 * designation.
 */
class PassesTestimonialFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_passes_testimonial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument it returns before touching any view, so the page stays as inflated.
        val item = arguments?.getParcelable<TestimonialItem>("testimonial") ?: return
        val image = view.findViewById<SimpleDraweeView>(R.id.testimonialImage)
        // With no image URI the picture is hidden.
        item.image?.let { image.setImageURI(it) } ?: image.gone()
        // Null texts leave the matching TextView empty.
        view.findViewById<TextView>(R.id.testimonialText).text = item.text
        view.findViewById<TextView>(R.id.testimonialName).text = item.name
        view.findViewById<TextView>(R.id.testimonialDesignation).text = item.designation
    }
}
