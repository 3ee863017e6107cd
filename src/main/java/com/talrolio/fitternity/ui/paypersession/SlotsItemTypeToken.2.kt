package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.google.gson.reflect.TypeToken

/**
 * Gson reads SlotsItem from this subclass's generic supertype; it holds no state.
 */
internal class SlotsItemTypeToken : TypeToken<SlotsItem>()
