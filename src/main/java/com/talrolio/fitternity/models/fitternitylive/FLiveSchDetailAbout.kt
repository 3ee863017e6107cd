package com.talrolio.fitternity.models.fitternitylive


class FLiveSchDetailAbout(

)
