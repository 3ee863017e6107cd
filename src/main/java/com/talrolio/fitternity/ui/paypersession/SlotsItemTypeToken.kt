package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.google.gson.reflect.TypeToken

/**
 * The subclass records SlotsItem as a runtime generic type that Gson can read.
 * Gson reads SlotsItem from this subclass's generic supertype; it holds no state.
 */
internal class SlotsItemTypeToken : TypeToken<SlotsItem>()
