package com.talrolio.fitternity.models.fitternitylive


class FLiveLandingPageResponse(

)
