/*
 * Holds one keyword-search result that Gson fills from JSON, each property bound to a snake_case
 * key. Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call.
 */
package com.talrolio.fitternity.models.payPerSession.keywordsearch

import com.google.gson.annotations.SerializedName

data class ResultsItem(@SerializedName(value = "name")
                  val name:String?=null,
                  @SerializedName(value = "vendor_name")
val vendorName:String?=null,
                  @SerializedName(value = "vendor_slug")
val vendorSlug:String?=null,
                  @SerializedName(value = "slug")
val slug:String?=null,
                  @SerializedName(value = "image")
val image:String="",
                  @SerializedName(value = "location")
val location:String?=null,
                  @SerializedName(value = "session_type")
var sessionType:String?=null)
