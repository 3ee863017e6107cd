/*
 * Adds one CheckBox per DataItem to subCatList and tags it with the item's slug, or its name when
 * the slug is null. A box starts ticked when selected holds that tag in any letter case. Done
 * passes the tags of the ticked boxes to listener and does not dismiss the dialog itself. title,
 * data, selected and listener are read in onViewCreated, so they must be set before the view is
 * created.
 */
package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.output.aggregations.DataItem
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

/**
 * Picks the subtypes of one category in the pay-per-session filter: one tick box per subtype,
 * pre-ticked from selected; "Done" hands the ticked slugs to listener.
 */
class SubCategoryDialog : RoundedBottomSheetDialogFragment() {

    var title: String = ""
    var data: ArrayList<DataItem> = arrayListOf()
    var selected: ArrayList<String> = arrayListOf()
    var listener: (List<String>) -> Unit = SubCategoryDialogListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_sub_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.subCatTitle).text = title
        val list = view.findViewById<LinearLayout>(R.id.subCatList)
        val boxes = data.map { item ->
            CheckBox(requireContext()).apply {
                text = item.name
                tag = item.slug ?: item.name
                isChecked = selected.any { it.equals(tag as String?, ignoreCase = true) }
                list.addView(this)
            }
        }
        view.findViewById<View>(R.id.subCatDone).setOnClickListener {
            // mapNotNull drops any box whose item had neither a slug nor a name.
            listener(boxes.filter { it.isChecked }.mapNotNull { it.tag as String? })
        }
    }
}
