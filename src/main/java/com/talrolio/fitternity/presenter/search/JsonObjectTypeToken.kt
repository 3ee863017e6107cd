/*
 * Supplies the Gson type token used to parse JSON into a JsonObject.
 */
package com.talrolio.fitternity.presenter.search

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class JsonObjectTypeToken : TypeToken<JsonObject>()
