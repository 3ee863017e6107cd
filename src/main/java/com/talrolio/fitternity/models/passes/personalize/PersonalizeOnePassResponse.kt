package com.talrolio.fitternity.models.passes.personalize


class PersonalizeOnePassResponse(

)
