package com.talrolio.fitternity.models.accounts;

public class StreakInfoResponse {

}
