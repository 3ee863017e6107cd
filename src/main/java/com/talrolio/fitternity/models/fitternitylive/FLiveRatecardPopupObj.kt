package com.talrolio.fitternity.models.fitternitylive


class FLiveRatecardPopupObj(

)
