package com.talrolio.fitternity.ui.search.brandsearch

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lets the user pick the outlet locations of a brand. "All Locations" leads the list; the chosen
 * names go to the listener when the user confirms.
 */
class LocationSelectionDialog : DialogFragment() {

    private var data: List<String> = arrayListOf()
    private var selected: ArrayList<String> = arrayListOf()
    private var listener: (List<String>) -> Unit = LocationSelectionDialogListener

    fun setData(data: List<String>) {
        this.data = data
    }

    fun setSelected(selected: ArrayList<String>) {
        this.selected = ArrayList(selected)
    }

    fun setListener(listener: (List<String>) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = ArrayList<String>()
        items.add(ALL_LOCATIONS)
        items.addAll(data.filter { !it.equals(ALL_LOCATIONS, true) })
        val checked = BooleanArray(items.size) { selected.contains(items[it]) }
        return AlertDialog.Builder(requireContext())
                .setTitle("Select Location")
                .setMultiChoiceItems(items.toTypedArray(), checked) { _, which, isChecked ->
                    if (isChecked) selected.add(items[which]) else selected.remove(items[which])
                }
                .setPositiveButton("Apply") { _, _ -> listener(selected) }
                .setNegativeButton("Cancel", null)
                .create()
    }

    companion object {
        const val ALL_LOCATIONS = "All Locations"
    }
}

/**
 * Function object that ignores every location list passed to it.
 */
private object LocationSelectionDialogListener : (List<String>) -> Unit {
    override fun invoke(locations: List<String>) {
      // No-Op
    }

}
