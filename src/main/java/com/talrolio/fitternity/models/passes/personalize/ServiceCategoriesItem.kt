package com.talrolio.fitternity.models.passes.personalize


class ServiceCategoriesItem(

)
