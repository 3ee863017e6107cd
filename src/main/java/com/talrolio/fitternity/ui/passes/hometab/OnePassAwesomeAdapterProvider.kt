/*
 * Singleton no-argument factory whose every invoke constructs a separate OnePassAwesomeAdapter
 * instance.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.OnePassAwesomeAdapter
import kotlin.jvm.internal.Lambda

internal object OnePassAwesomeAdapterProvider : Lambda<OnePassAwesomeAdapter>(0), () -> OnePassAwesomeAdapter {
    override fun invoke(): OnePassAwesomeAdapter {
        return OnePassAwesomeAdapter()
    }
}
