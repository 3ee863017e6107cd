package com.talrolio.fitternity.models.CategoryOfferingApiModel

/**
 * One shared holder of the category tags and their offerings, read by the search filter screen.
 */
class MappingModel private constructor() {

    var categorytagOfferings: List<CategorytagOffering>? = null

    companion object {
        private val instance = MappingModel()

        fun getInstance(): MappingModel = instance
    }
}
