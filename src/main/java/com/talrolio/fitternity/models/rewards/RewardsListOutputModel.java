package com.talrolio.fitternity.models.rewards;

public class RewardsListOutputModel {

}
