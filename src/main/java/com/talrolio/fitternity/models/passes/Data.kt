package com.talrolio.fitternity.models.passes


class Data(

)
