/*
 * Gson-decoded manage-pass response: an optional button label and nested data, both left null when
 * their JSON keys are absent.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagePass(@SerializedName("button_text")
val buttonText: String? = null,
@SerializedName("data")
val data: ManagePassData? = null) : Parcelable
