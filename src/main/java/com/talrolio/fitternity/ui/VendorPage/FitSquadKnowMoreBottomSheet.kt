/*
 * Shows a bottom sheet about the squad feature, filled from a Popup stored in the arguments under
 * "POP_UP". onCreateView only inflates the layout and looks up four views. onViewCreated loads the
 * image, then builds HTML strings for the header lines and the step list and renders them through
 * toHtml.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.vendor.Popup
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.koushikdutta.ion.Ion

class FitSquadKnowMoreBottomSheet: RoundedBottomSheetDialogFragment() {

    init {
        arguments = Bundle()
    }

    /**
     * Lazy: it is read in onViewCreated and throws if "POP_UP" is missing or holds another type.
     */
    val data by lazy { arguments!!.get("POP_UP") as Popup }

    lateinit var image: ImageView

    lateinit var header: TextView

    lateinit var title: TextView

    lateinit var steps: TextView

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setExpandedDialog()
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.fitsquad_know_more_sheet, container,false)
        image = view.findViewById(R.id.image)
        header = view.findViewById(R.id.headerText)
        title = view.findViewById(R.id.stepsTitle)
        steps = view.findViewById(R.id.stepText)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Ion.with(image).load(data.image)
        data.headers.apply {
            var string = ""
            // Example: line1="A", line2="B", line3=null gives "A<br/>B <br/>". Any line that is
            // null is skipped, and a null headers gives an empty header.
            string += this?.line1?.let{"$it<br/>"} ?: ""
            string += this?.line2?.let{"$it <br/>"} ?: ""
            string += this?.line3?.let{it} ?: ""
            header.text = string.toHtml()
        }

        title.text = data.title.toHtml()
        // Example: steps ["x","y"] build "x <br/>y <br/>", and the trim below leaves "x <br/>y".
        // An empty list stays "" because the index is clamped at 0.
        var s = ""
        for (item in data.steps){
            s += "$item <br/>"
        }
        // Drop the trailing " <br/>" (6 characters)
        val lastIndex = (s.length - 6).coerceAtLeast(0)
        s = s.removeRange(lastIndex until s.length).toString()
        steps.text = s.toHtml()
    }
}
