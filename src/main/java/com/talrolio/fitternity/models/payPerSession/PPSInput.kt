/*
 * Models a pay-per-session search request as a Gson-mapped data class whose properties become JSON
 * keys through @SerializedName. Offset, sort and keys always start with values, since Offset(),
 * Sort() and a fixed list of field names are their defaults. The date, location, category, time,
 * price, pass, session-type, paging-flag, city and covid filters start as null until the caller
 * sets them.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class PPSInput(@SerializedName("date")
                    var date: String? = null,
                    @SerializedName("offset")
                    var offset: Offset = Offset(),
                    @SerializedName("location")
                    var location: Location? = null,
                    @SerializedName("sort")
                    var  sort: Sort = Sort(),
                    @SerializedName("category")
                    var category: ArrayList<Category>? = null,
                    @SerializedName("time_tag")
                    var timeTag: String? = null,
                    @SerializedName("skipTimings")
                    val skipTimeings: Boolean = false,
                    @SerializedName("price_range")
                    var priceRange: ArrayList<String>? = null,
                    @SerializedName("onepass_available")
                    var onePassAvailable: Boolean? = null,
                    @SerializedName("session_type")
                    var sessionType: String? = null,
                    @SerializedName("need_next_page")
                    var needNextPage: Boolean? = null,
                    @SerializedName("city")
                    var city: String? = null,
                    var covidFilterMap: HashMap<String, String>? = null,
                        @SerializedName("keys")
                        var keys: ArrayList<String> = arrayListOf("id",
                                "address",
                                "average_rating",
                                "category",
                                "commercial_type",
                                "geolocation",
                                "location",
                                "name",
                                "slug",
                                "total_rating_count",
                                "slots",
                                "vendor_name",
                                "price",
                                "special_price",
                                "coverimage",
                                "total_slots",
                                "next_slot",
                                "vendor_slug",
                                "overlayimage" ,"trial_header" , "membership_header")
)
