package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.google.gson.reflect.TypeToken

/**
 * The subclass records SlotsItem as a runtime generic type that Gson can read.
 */
internal class SlotsItemTypeToken : TypeToken<SlotsItem>()
