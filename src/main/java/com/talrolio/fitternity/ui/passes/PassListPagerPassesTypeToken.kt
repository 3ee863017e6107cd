/*
 * Captures the type Passes so that Gson can read JSON into it.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Passes
import com.google.gson.reflect.TypeToken

class PassListPagerPassesTypeToken : TypeToken<Passes>()
