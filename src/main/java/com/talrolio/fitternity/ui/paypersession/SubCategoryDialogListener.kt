/*
 * Singleton callback on a list of strings whose invoke ignores its input.
 */
package com.talrolio.fitternity.ui.paypersession

object SubCategoryDialogListener: (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
