package com.talrolio.fitternity.models.notification.threehoursbefore.gotyoucovered;

public class GotYouCoveredResponse {

}
