/*
 * Holds a sub-category's id, name and slug, mapped from snake_case JSON keys by Gson.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class SessionSubCategroyDetailsItem(

	@field:SerializedName("sub_category_id")
	val subCategoryId: Int? = null,

	@field:SerializedName("sub_category_name")
	val subCategoryName: String? = null,

	@field:SerializedName("sub_category_slug")
	val subCategorySlug: String? = null
)
