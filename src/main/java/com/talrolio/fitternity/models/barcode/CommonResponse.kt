package com.talrolio.fitternity.models.barcode


class CommonResponse(

)
