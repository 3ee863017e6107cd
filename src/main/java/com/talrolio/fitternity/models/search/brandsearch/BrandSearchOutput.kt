/*
 * Pairs a brand with the JSON "finders" results as a CategorySearchOutput; either one is null when
 * absent.
 */
package com.talrolio.fitternity.models.search.brandsearch

import com.talrolio.fitternity.models.search.CategorySearchOutput
import com.google.gson.annotations.SerializedName

data class BrandSearchOutput(
        @SerializedName("brand") val brand: Brand? = null,
        @SerializedName("finders") val output: CategorySearchOutput? = null)
