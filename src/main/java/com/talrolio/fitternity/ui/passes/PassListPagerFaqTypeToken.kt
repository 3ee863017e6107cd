/*
 * Captures the type Faq so that Gson can read JSON into it.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.models.passes.Faq
import com.google.gson.reflect.TypeToken

class PassListPagerFaqTypeToken : TypeToken<Faq>()
