package com.talrolio.fitternity.models.vendor


class VerifiedTag(

)
