package com.talrolio.fitternity.ui.search.brandsearch

/**
 * Function object that ignores every location list passed to it.
 */
private object LocationSelectionDialogListener : (List<String>) -> Unit {
    override fun invoke(locations: List<String>) {
      // No-Op
    }

}
