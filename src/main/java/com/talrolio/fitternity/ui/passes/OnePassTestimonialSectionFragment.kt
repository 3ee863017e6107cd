/*
 * Displays a single testimonial from a TestimonialItem parcel passed under
 * "testimonial_item_bundle". onCreate stores the parcel, and onViewCreated binds its image, text,
 * name and designation, hiding each view whose value is missing. Image, name and designation are
 * shown only when non-blank, while text only needs to be non-null. The surrounding imageCv card is
 * shown or hidden together with the image.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.TestimonialItem
import com.talrolio.fitternity.ui.BaseFragment
import com.koushikdutta.ion.Ion

class OnePassTestimonialSectionFragment : BaseFragment() {

    private var testimonialItem: TestimonialItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no parcel, testimonialItem stays null and onViewCreated changes no view,
            // leaving the layout defaults.
            if (it.getParcelable<TestimonialItem>("testimonial_item_bundle") != null) {
                testimonialItem = it.getParcelable("testimonial_item_bundle")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        testimonialItem?.let { item ->
            requireView().findViewById<ImageView>(R.id.imageIv).apply {
                // A null or blank image hides both the ImageView and its CardView, so no empty
                // card frame is left on screen.
                item.image?.takeIf { it.isNotBlank() }?.let {
                    setImageURI(Uri.parse(it))
                    Ion.with(this).load(it)
                    visible()

                    requireView().findViewById<CardView>(R.id.imageCv).visible()
                } ?: run {
                    gone()
                    requireView().findViewById<CardView>(R.id.imageCv).gone()
                }
            }

            requireView().findViewById<RalewayRegularNew>(R.id.textTV).apply {
                // Only null hides the text; an empty string is still set and shown, unlike name
                // and designation.
                item.text?.let {
                    text = it
                    visible()
                } ?: gone()
            }

            requireView().findViewById<RalewayMediumNew>(R.id.nameTV).apply {
                item.name?.takeIf { it.isNotBlank() }?.let {
                    text = it
                    visible()
                } ?: gone()
            }

            requireView().findViewById<RalewayMediumNew>(R.id.designationTV).apply {
                item.designation?.takeIf { it.isNotBlank() }?.let {
                    text = it
                    visible()
                } ?: gone()
            }
        }

    }

    /**
     * Inflated with attachToRoot false; the fragment manager attaches the returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_one_pass_testimonial_section, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): OnePassTestimonialSectionFragment {
            return OnePassTestimonialSectionFragment()
        }
    }
}
