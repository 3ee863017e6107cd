package com.talrolio.fitternity.models.payPerSession.output.aggregations


class Aggregations(

)
