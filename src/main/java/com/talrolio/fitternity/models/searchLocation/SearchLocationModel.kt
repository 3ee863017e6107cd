package com.talrolio.fitternity.models.searchLocation


class SearchLocationModel(

)
