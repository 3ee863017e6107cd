/*
 * Shows a rounded bottom sheet with a title, two text lines and two buttons, all filled from a
 * `FBottomDiaLOGModel`. The caller sets `data`, `cancelListener` and `continueListener` before the
 * view is created, because `onViewCreated` reads them only once. Each null field in the model
 * leaves the layout's own text in place.
 */
package com.talrolio.fitternity.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButton
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.FBottomDiaLOGModel
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class FitternActionBottomDialog :  RoundedBottomSheetDialogFragment() {

    /**
     * Replacing this after the view exists does not refresh the screen, though the continue button
     * still passes the newer object.
     */
    var data = FBottomDiaLOGModel()
    /**
     * Both listeners default to no-ops, and neither click handler here closes the sheet, so any
     * dismissal must happen inside the listener.
     */
    var cancelListener:()->Unit = {}
    var continueListener:(FBottomDiaLOGModel)->Unit = { _ -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setExpandedDialog()
        return inflater.inflate(R.layout.fitternity_action_bottom_dialog_layout,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each `let` runs only for a non-null field, while an empty string still overwrites the
        // text.
        data.header?.let {
            requireView().findViewById<RalewayMediumNew>(R.id.fBottomDialogTitle).text = it
        }
        data.date?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.fBottomDialogText1).text = it
        }
        data.text?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.fBottomDialogText2).text = it
        }
        data.cancelBtn?.let {
            requireView().findViewById<RalewayMediumButton>(R.id.btn1).text = it
        }
        data.continueBtn?.let {
            requireView().findViewById<RalewayMediumButton>(R.id.btn2).text = it
        }

        requireView().findViewById<RalewayMediumButton>(R.id.btn1).setOnClickListener { cancelListener() }
        // Passes the `data` object held at click time, not a copy taken when the view was created.
        requireView().findViewById<RalewayMediumButton>(R.id.btn2).setOnClickListener { continueListener(data) }
    }

}
