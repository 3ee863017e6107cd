/*
 * Bottom sheet dialog whose context-only constructor applies BottomSheetDialogTheme by default.
 * The other constructors pass the caller's style, or its cancel settings, straight to
 * BottomSheetDialog.
 */
package com.talrolio.fitternity.ui.common

import android.content.Context
import android.content.DialogInterface
import com.talrolio.fitternity.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class RoundedBottomSheetDialog : BottomSheetDialog {
    constructor(context: Context) : super(context, R.style.BottomSheetDialogTheme)

    constructor(context: Context, styleId: Int) : super(context, styleId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener)
}
