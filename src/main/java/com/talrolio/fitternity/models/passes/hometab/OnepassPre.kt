/*
 * Maps one JSON response onto a nested model through Gson's SerializedName keys, then makes it
 * Parcelable so it can travel in an Android Bundle or Intent. Every property is nullable with a
 * null default, so any absent key leaves its property null and readers must null-check each one.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.talrolio.fitternity.models.home.NoData
import com.talrolio.fitternity.models.home.onepasspre.PassesItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each nested type used
 * here must itself be parcelable. The var properties can be reassigned after parsing.
 */
@Parcelize
data class OnepassPre(
    @SerializedName("headerview")
    val headerView: HeaderView? = null,
    @SerializedName("passes_header")
    val passesHeader: String? = null,
    @SerializedName("passes")
    val passes: List<PassesItem>? = null,
    @SerializedName("offers")
    val offers: Offers? = null,
    @SerializedName("checkout_button_text")
    val checkoutButtonText: String? = null,
    @SerializedName("faq")
    val faq: Faq? = null,
    @SerializedName("tnc")
    val tnc: Tnc? = null,
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("services")
    val services: List<Services>? = null,
    @SerializedName("privileges")
    val privileges: Privileges? = null,
    @SerializedName("nodata")
    var noData: NoData? = null,
    @SerializedName("onepass_virtual")
    var onepassVirtual: PassesItem? = null,
    @SerializedName("sub_headerview")
    var subHeaderView: List<SubHeaderView>? = null,
    @SerializedName("onepass_awesome")
    var onePassAwesome: OnePassAwesome? = null,
    @SerializedName("testimonials")
    var testimonials: Testimonials? = null,
    @SerializedName("what_can_i_book")
    var whatCanIBook: WhatCanIBook? = null
) : Parcelable
