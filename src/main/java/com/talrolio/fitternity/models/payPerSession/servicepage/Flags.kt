/*
 * Holds fitcash settings read by Gson, made Parcelable so it can go into an Android Bundle or
 * Intent.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable and have no default.
 */
@Parcelize
data class Flags(@SerializedName("fitcash_usage_limit")
                 val fitcashUsageLimit: Int?,

                 @SerializedName("fitcash_applicable")
                 val fitcashApplicable: Boolean?) : Parcelable
